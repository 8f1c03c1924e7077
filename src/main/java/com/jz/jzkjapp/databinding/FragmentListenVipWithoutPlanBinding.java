/*
 * Wraps the fragment_listen_vip_without_plan layout, a LinearLayout root with one required
 * ImageView. Either inflate overload builds the tree and bind finds the image by ID, then stores
 * it together with the root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentListenVipWithoutPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListenVipWithoutPlan;

  private FragmentListenVipWithoutPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListenVipWithoutPlan) {
    this.rootView = rootView;
    this.ivListenVipWithoutPlan = ivListenVipWithoutPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenVipWithoutPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenVipWithoutPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that the layout root comes back for bind; attaching is done
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_listen_vip_without_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenVipWithoutPlanBinding bind(@NonNull View rootView) {
    int id = R.id.iv_listen_vip_without_plan;
    ImageView ivListenVipWithoutPlan = rootView.findViewById(id);
    // A missing image is reported by its resource name as NullPointerException, so no binding is
    // created.
    if (ivListenVipWithoutPlan == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentListenVipWithoutPlanBinding((LinearLayout) rootView, ivListenVipWithoutPlan);
  }
}
