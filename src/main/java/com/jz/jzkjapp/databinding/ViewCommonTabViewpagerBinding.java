/*
 * Binds a layout rooted in a LinearLayout that holds two required children found by ID, a
 * CommonTopTab and a CommonViewpager. The inflate overloads create the tree and call bind, which
 * checks both IDs in order and throws at the first one missing.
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
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class ViewCommonTabViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopTab tabCommonTabViewpager;

  @NonNull
  public final CommonViewpager vpCommonTabViewpager;

  /**
   * Private; bind calls it only after both lookups have returned non-null views.
   */
  private ViewCommonTabViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopTab tabCommonTabViewpager, @NonNull CommonViewpager vpCommonTabViewpager) {
    this.rootView = rootView;
    this.tabCommonTabViewpager = tabCommonTabViewpager;
    this.vpCommonTabViewpager = vpCommonTabViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTabViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTabViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params for the root here. Attaching it is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.view_common_tab_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTabViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // If the tab lookup fails, the break happens before the pager is looked up, so the exception
    // names the tab ID even if both views are missing.
    missingId: {
      id = R.id.tab_common_tab_viewpager;
      CommonTopTab tabCommonTabViewpager = rootView.findViewById(id);
      if (tabCommonTabViewpager == null) {
        break missingId;
      }

      id = R.id.vp_common_tab_viewpager;
      CommonViewpager vpCommonTabViewpager = rootView.findViewById(id);
      if (vpCommonTabViewpager == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ViewCommonTabViewpagerBinding((LinearLayout) rootView, tabCommonTabViewpager,
          vpCommonTabViewpager);
    }
    // id still holds the ID that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
