/*
 * Turns the activity_peas_detail_main layout into a typed holder for its LinearLayout root, a
 * CommonTopTab and a CommonViewpager. The inflate overloads produce the root and hand it to bind,
 * which requires both children by ID and throws with the name of the first one missing.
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

public final class ActivityPeasDetailMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopTab tabPeasDetailMain;

  @NonNull
  public final CommonViewpager vpPeasDetailMain;

  private ActivityPeasDetailMainBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopTab tabPeasDetailMain, @NonNull CommonViewpager vpPeasDetailMain) {
    this.rootView = rootView;
    this.tabPeasDetailMain = tabPeasDetailMain;
    this.vpPeasDetailMain = vpPeasDetailMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind; the bound fields all lie within its subtree.
    return rootView;
  }

  @NonNull
  public static ActivityPeasDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeasDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true then adds it to parent, which must be non-null for
    // that call.
    View root = inflater.inflate(R.layout.activity_peas_detail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeasDetailMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The tab is checked first, so when both views are missing only tab_peas_detail_main is
      // reported.
      id = R.id.tab_peas_detail_main;
      CommonTopTab tabPeasDetailMain = rootView.findViewById(id);
      if (tabPeasDetailMain == null) {
        break missingId;
      }

      id = R.id.vp_peas_detail_main;
      CommonViewpager vpPeasDetailMain = rootView.findViewById(id);
      if (vpPeasDetailMain == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a LinearLayout or the cast throws.
      return new ActivityPeasDetailMainBinding((LinearLayout) rootView, tabPeasDetailMain,
          vpPeasDetailMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
