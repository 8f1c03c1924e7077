/*
 * Binds the check-in detail layout to two typed fields, a BottomView and a FixWebView under a
 * ConstraintLayout root, along the same inflate-then-bind path: inflate builds the tree, and bind
 * looks up both ids and throws on the first one missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;
import com.melrenia.des.views.FixWebView;

public final class FragmentCheckInDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomView tvCheckInDetail;

  @NonNull
  public final FixWebView webCheckInDetail;

  private FragmentCheckInDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomView tvCheckInDetail, @NonNull FixWebView webCheckInDetail) {
    this.rootView = rootView;
    this.tvCheckInDetail = tvCheckInDetail;
    this.webCheckInDetail = webCheckInDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_check_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // tvCheckInDetail is checked before webCheckInDetail, so when both are absent the message
    // names tv_check_in_detail.
    missingId: {
      id = R.id.tv_check_in_detail;
      BottomView tvCheckInDetail = rootView.findViewById(id);
      if (tvCheckInDetail == null) {
        break missingId;
      }

      id = R.id.web_check_in_detail;
      FixWebView webCheckInDetail = rootView.findViewById(id);
      if (webCheckInDetail == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentCheckInDetailBinding((ConstraintLayout) rootView, tvCheckInDetail,
          webCheckInDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
