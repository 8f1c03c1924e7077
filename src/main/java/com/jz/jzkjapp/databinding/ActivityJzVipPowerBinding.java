/*
 * Inflates or wraps the activity_jz_vip_power layout and looks up its five child views once,
 * keeping them in final fields so callers don't search the tree again. Both inflate overloads end
 * in bind, which checks each required ID in turn. It then either builds the binding or throws an
 * exception naming the first ID it could not find. getRoot returns the RelativeLayout at the top
 * of that tree.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityJzVipPowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JzVipTitleBar jzVipTitleBar;

  @NonNull
  public final TextView otherBottomTv;

  @NonNull
  public final CommonViewpager powViewPager;

  @NonNull
  public final MagicIndicator powerIndicator;

  @NonNull
  public final LinearLayout topContentLl;

  private ActivityJzVipPowerBinding(@NonNull RelativeLayout rootView,
      @NonNull JzVipTitleBar jzVipTitleBar, @NonNull TextView otherBottomTv,
      @NonNull CommonViewpager powViewPager, @NonNull MagicIndicator powerIndicator,
      @NonNull LinearLayout topContentLl) {
    this.rootView = rootView;
    this.jzVipTitleBar = jzVipTitleBar;
    this.otherBottomTv = otherBottomTv;
    this.powViewPager = powViewPager;
    this.powerIndicator = powerIndicator;
    this.topContentLl = topContentLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJzVipPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is neither attached nor given container layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzVipPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root below still lets the inflater build layout params from
    // parent, and the root is added at most once; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jz_vip_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJzVipPowerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still holding the ID that failed.
    missingId: {
      id = R.id.jz_vip_title_bar;
      JzVipTitleBar jzVipTitleBar = rootView.findViewById(id);
      if (jzVipTitleBar == null) {
        break missingId;
      }

      id = R.id.other_bottom_tv;
      TextView otherBottomTv = rootView.findViewById(id);
      if (otherBottomTv == null) {
        break missingId;
      }

      id = R.id.pow_viewPager;
      CommonViewpager powViewPager = rootView.findViewById(id);
      if (powViewPager == null) {
        break missingId;
      }

      id = R.id.power_indicator;
      MagicIndicator powerIndicator = rootView.findViewById(id);
      if (powerIndicator == null) {
        break missingId;
      }

      id = R.id.top_content_ll;
      LinearLayout topContentLl = rootView.findViewById(id);
      if (topContentLl == null) {
        break missingId;
      }

      return new ActivityJzVipPowerBinding((RelativeLayout) rootView, jzVipTitleBar, otherBottomTv,
          powViewPager, powerIndicator, topContentLl);
    }
    // Example: if other_bottom_tv is absent, the title bar lookup has passed, id holds
    // R.id.other_bottom_tv, and the message ends with a name of the form
    // package:id/other_bottom_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
