/*
 * Collects the seven child views of the item_vip_recommend_vertical layout under a
 * ConstraintLayout root. They are one ImageView, five TextViews and one AvatarGroup from the app's
 * widget package. Both inflate overloads create the layout and hand it to bind. bind resolves
 * every ID in a fixed order and builds the holder only when all seven are present. Otherwise it
 * throws a NullPointerException naming the first absent ID. The holder is then read field by field
 * by whatever fills the item.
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
import com.jz.jzkjapp.widget.view.AvatarGroup;

public final class ItemVipRecommendVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vipFreeRightTv;

  /**
   * The only field typed with an app widget class. findViewById casts to the declared type without
   * a check, so a view with this ID of another class fails at the assignment with
   * ClassCastException.
   */
  @NonNull
  public final AvatarGroup vipRecommendVerticalAvatarGroup;

  @NonNull
  public final ImageView vipRecommendVerticalCoverIv;

  @NonNull
  public final TextView vipRecommendVerticalDesTv;

  @NonNull
  public final TextView vipRecommendVerticalNumTv;

  @NonNull
  public final TextView vipRecommendVerticalTagTv;

  @NonNull
  public final TextView vipRecommendVerticalTitleTv;

  private ItemVipRecommendVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vipFreeRightTv, @NonNull AvatarGroup vipRecommendVerticalAvatarGroup,
      @NonNull ImageView vipRecommendVerticalCoverIv, @NonNull TextView vipRecommendVerticalDesTv,
      @NonNull TextView vipRecommendVerticalNumTv, @NonNull TextView vipRecommendVerticalTagTv,
      @NonNull TextView vipRecommendVerticalTitleTv) {
    this.rootView = rootView;
    this.vipFreeRightTv = vipFreeRightTv;
    this.vipRecommendVerticalAvatarGroup = vipRecommendVerticalAvatarGroup;
    this.vipRecommendVerticalCoverIv = vipRecommendVerticalCoverIv;
    this.vipRecommendVerticalDesTv = vipRecommendVerticalDesTv;
    this.vipRecommendVerticalNumTv = vipRecommendVerticalNumTv;
    this.vipRecommendVerticalTagTv = vipRecommendVerticalTagTv;
    this.vipRecommendVerticalTitleTv = vipRecommendVerticalTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRecommendVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRecommendVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, which bind casts to
    // ConstraintLayout. When attachToParent is true, the root is added to parent here, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_vip_recommend_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRecommendVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run from vip_free_right_tv to vip_recommend_vertical_title_tv, each first
    // setting id. If only the cover ImageView were missing, the first two lookups would succeed,
    // the third would break out, and the message would name vip_recommend_vertical_cover_iv. The
    // last four would not be searched.
    missingId: {
      id = R.id.vip_free_right_tv;
      TextView vipFreeRightTv = rootView.findViewById(id);
      if (vipFreeRightTv == null) {
        break missingId;
      }

      id = R.id.vip_recommend_vertical_avatar_group;
      AvatarGroup vipRecommendVerticalAvatarGroup = rootView.findViewById(id);
      if (vipRecommendVerticalAvatarGroup == null) {
        break missingId;
      }

      id = R.id.vip_recommend_vertical_cover_iv;
      ImageView vipRecommendVerticalCoverIv = rootView.findViewById(id);
      if (vipRecommendVerticalCoverIv == null) {
        break missingId;
      }

      id = R.id.vip_recommend_vertical_des_tv;
      TextView vipRecommendVerticalDesTv = rootView.findViewById(id);
      if (vipRecommendVerticalDesTv == null) {
        break missingId;
      }

      id = R.id.vip_recommend_vertical_num_tv;
      TextView vipRecommendVerticalNumTv = rootView.findViewById(id);
      if (vipRecommendVerticalNumTv == null) {
        break missingId;
      }

      id = R.id.vip_recommend_vertical_tag_tv;
      TextView vipRecommendVerticalTagTv = rootView.findViewById(id);
      if (vipRecommendVerticalTagTv == null) {
        break missingId;
      }

      id = R.id.vip_recommend_vertical_title_tv;
      TextView vipRecommendVerticalTitleTv = rootView.findViewById(id);
      if (vipRecommendVerticalTitleTv == null) {
        break missingId;
      }

      // All seven references are non-null at this point. The constructor stores them in the same
      // order as its parameters, so a new child needs a field, a parameter, a lookup and an
      // argument added together.
      return new ItemVipRecommendVerticalBinding((ConstraintLayout) rootView, vipFreeRightTv,
          vipRecommendVerticalAvatarGroup, vipRecommendVerticalCoverIv, vipRecommendVerticalDesTv,
          vipRecommendVerticalNumTv, vipRecommendVerticalTagTv, vipRecommendVerticalTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the root's Resources, so id must be a resource ID those Resources know.
    // Otherwise getResourceName throws its own exception before this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
