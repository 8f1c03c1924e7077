/*
 * Binds a layout with a LinearLayout root that holds a TextView and a SpinKitView. The inflate
 * overloads inflate the resource and pass its root to bind, which returns a binding only when both
 * children are found by ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jz.jzkjapp.R;

public final class ViewgroupRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadMoreTipsTv;

  @NonNull
  public final SpinKitView spinKit;

  private ViewgroupRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadMoreTipsTv, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.loadMoreTipsTv = loadMoreTipsTv;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and lacks parent layout parameters until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // addView attaches it once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewgroup_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupRefreshFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are missing the exception names
      // load_more_tips_tv, the first ID tried.
      id = R.id.load_more_tips_tv;
      TextView loadMoreTipsTv = rootView.findViewById(id);
      if (loadMoreTipsTv == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // bind only works on a LinearLayout root; any other root type throws ClassCastException at
      // this cast.
      return new ViewgroupRefreshFooterBinding((LinearLayout) rootView, loadMoreTipsTv, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
