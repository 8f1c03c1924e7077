/*
 * Binds the fragment_vip_learn layout, whose LinearLayout root holds a MagicIndicator and a
 * WrapContentViewPager. Inflation goes through the inflate overloads into bind. bind looks up both
 * ids, throws an exception naming the first one that is missing, and otherwise builds the object.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.WrapContentViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds no link between the indicator and the pager; any connection between them is set up outside
 * this binding.
 */
public final class FragmentVipLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator vipLearnIndicator;

  @NonNull
  public final WrapContentViewPager vipLearnViewPager;

  private FragmentVipLearnBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator vipLearnIndicator,
      @NonNull WrapContentViewPager vipLearnViewPager) {
    this.rootView = rootView;
    this.vipLearnIndicator = vipLearnIndicator;
    this.vipLearnViewPager = vipLearnViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to generate layout params; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_vip_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipLearnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // If vip_learn_indicator is missing, the pager is never looked up and the error names the
    // indicator.
    missingId: {
      id = R.id.vip_learn_indicator;
      MagicIndicator vipLearnIndicator = rootView.findViewById(id);
      if (vipLearnIndicator == null) {
        break missingId;
      }

      id = R.id.vip_learn_view_pager;
      WrapContentViewPager vipLearnViewPager = rootView.findViewById(id);
      if (vipLearnViewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after both lookups succeed, so a root of the wrong
      // class surfaces here as ClassCastException.
      return new FragmentVipLearnBinding((LinearLayout) rootView, vipLearnIndicator,
          vipLearnViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
