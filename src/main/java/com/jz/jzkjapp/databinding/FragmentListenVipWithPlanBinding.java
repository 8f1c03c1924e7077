/*
 * Gives typed access to the seven child views of the fragment_listen_vip_with_plan layout, three
 * ImageViews and four TextViews under a ConstraintLayout root. Either inflate overload builds the
 * tree from that layout and hands its root to bind. bind finds every child by ID and passes them
 * to the private constructor, and it can also wrap a tree inflated elsewhere. All fields are
 * final, so a binding keeps pointing at the same views for as long as it exists.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentListenVipWithPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgListenVipWithPlanHead;

  @NonNull
  public final ImageView ivListenVipWithPlanImage;

  @NonNull
  public final ImageView ivListenVipWithPlanVipLogo;

  @NonNull
  public final TextView tvListenVipWithPlanBtn;

  @NonNull
  public final TextView tvListenVipWithPlanName;

  @NonNull
  public final TextView tvListenVipWithPlanRenew;

  @NonNull
  public final TextView tvListenVipWithPlanVipTimeLeft;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded; it only
   * stores the references.
   */
  private FragmentListenVipWithPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgListenVipWithPlanHead, @NonNull ImageView ivListenVipWithPlanImage,
      @NonNull ImageView ivListenVipWithPlanVipLogo, @NonNull TextView tvListenVipWithPlanBtn,
      @NonNull TextView tvListenVipWithPlanName, @NonNull TextView tvListenVipWithPlanRenew,
      @NonNull TextView tvListenVipWithPlanVipTimeLeft) {
    this.rootView = rootView;
    this.bgListenVipWithPlanHead = bgListenVipWithPlanHead;
    this.ivListenVipWithPlanImage = ivListenVipWithPlanImage;
    this.ivListenVipWithPlanVipLogo = ivListenVipWithPlanVipLogo;
    this.tvListenVipWithPlanBtn = tvListenVipWithPlanBtn;
    this.tvListenVipWithPlanName = tvListenVipWithPlanName;
    this.tvListenVipWithPlanRenew = tvListenVipWithPlanRenew;
    this.tvListenVipWithPlanVipTimeLeft = tvListenVipWithPlanVipTimeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenVipWithPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenVipWithPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the layout root, which bind needs; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_listen_vip_with_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenVipWithPlanBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the ID that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block and skips the return, falling through to the
    // exception below.
    missingId: {
      // Lookups run in this order, so if both the head background and the renew text are missing,
      // only bg_listen_vip_with_plan_head is reported.
      id = R.id.bg_listen_vip_with_plan_head;
      // The generic findViewById result is cast to ImageView here, so a view of another class
      // under this ID throws ClassCastException.
      ImageView bgListenVipWithPlanHead = rootView.findViewById(id);
      if (bgListenVipWithPlanHead == null) {
        break missingId;
      }

      id = R.id.iv_listen_vip_with_plan_image;
      ImageView ivListenVipWithPlanImage = rootView.findViewById(id);
      if (ivListenVipWithPlanImage == null) {
        break missingId;
      }

      id = R.id.iv_listen_vip_with_plan_vip_logo;
      ImageView ivListenVipWithPlanVipLogo = rootView.findViewById(id);
      if (ivListenVipWithPlanVipLogo == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_with_plan_btn;
      TextView tvListenVipWithPlanBtn = rootView.findViewById(id);
      if (tvListenVipWithPlanBtn == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_with_plan_name;
      TextView tvListenVipWithPlanName = rootView.findViewById(id);
      if (tvListenVipWithPlanName == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_with_plan_renew;
      TextView tvListenVipWithPlanRenew = rootView.findViewById(id);
      if (tvListenVipWithPlanRenew == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_with_plan_vip_time_left;
      TextView tvListenVipWithPlanVipTimeLeft = rootView.findViewById(id);
      if (tvListenVipWithPlanVipTimeLeft == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentListenVipWithPlanBinding((ConstraintLayout) rootView,
          bgListenVipWithPlanHead, ivListenVipWithPlanImage, ivListenVipWithPlanVipLogo,
          tvListenVipWithPlanBtn, tvListenVipWithPlanName, tvListenVipWithPlanRenew,
          tvListenVipWithPlanVipTimeLeft);
    }
    // Converts the failed numeric ID into its resource name so the message states which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
