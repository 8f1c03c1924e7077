/*
 * Gives typed access to the eleven child views of the item_home_new_listen_recommend layout: six
 * image views, a RelativeLayout, an AvatarGroup and three text views under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and then call bind. bind searches for each child
 * by id in the same order as the fields and stops at the first id with no view. In that case the
 * id's resource name goes into the exception; otherwise all eleven views go to the private
 * constructor. The resulting binding holds final references into one view tree, which callers read
 * directly and through getRoot.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AvatarGroup;

public final class ItemHomeNewListenRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemHomeNewListenRecommendImageBig;

  @NonNull
  public final ImageView ivItemHomeNewListenRecommendImageMiddle;

  @NonNull
  public final ImageView ivItemHomeNewListenRecommendImageSmallFirst;

  @NonNull
  public final ImageView ivItemHomeNewListenRecommendImageSmallSecond;

  @NonNull
  public final ImageView ivItemHomeNewListenRecommendImageSmallThird;

  @NonNull
  public final ImageView ivItemHomeNewListenRecommendVipLabel;

  @NonNull
  public final RelativeLayout rlItemHomeNewListenRecommendImage;

  @NonNull
  public final AvatarGroup rlvItemHomeNewListenRecommendAvatar;

  @NonNull
  public final TextView tvItemHomeNewListenRecommendCount;

  @NonNull
  public final TextView tvItemHomeNewListenRecommendLabel;

  @NonNull
  public final TextView tvItemHomeNewListenRecommendTitle;

  /**
   * Private, so a binding can only come from bind, which guarantees that every argument passed
   * here is non-null.
   */
  private ItemHomeNewListenRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemHomeNewListenRecommendImageBig,
      @NonNull ImageView ivItemHomeNewListenRecommendImageMiddle,
      @NonNull ImageView ivItemHomeNewListenRecommendImageSmallFirst,
      @NonNull ImageView ivItemHomeNewListenRecommendImageSmallSecond,
      @NonNull ImageView ivItemHomeNewListenRecommendImageSmallThird,
      @NonNull ImageView ivItemHomeNewListenRecommendVipLabel,
      @NonNull RelativeLayout rlItemHomeNewListenRecommendImage,
      @NonNull AvatarGroup rlvItemHomeNewListenRecommendAvatar,
      @NonNull TextView tvItemHomeNewListenRecommendCount,
      @NonNull TextView tvItemHomeNewListenRecommendLabel,
      @NonNull TextView tvItemHomeNewListenRecommendTitle) {
    this.rootView = rootView;
    this.ivItemHomeNewListenRecommendImageBig = ivItemHomeNewListenRecommendImageBig;
    this.ivItemHomeNewListenRecommendImageMiddle = ivItemHomeNewListenRecommendImageMiddle;
    this.ivItemHomeNewListenRecommendImageSmallFirst = ivItemHomeNewListenRecommendImageSmallFirst;
    this.ivItemHomeNewListenRecommendImageSmallSecond = ivItemHomeNewListenRecommendImageSmallSecond;
    this.ivItemHomeNewListenRecommendImageSmallThird = ivItemHomeNewListenRecommendImageSmallThird;
    this.ivItemHomeNewListenRecommendVipLabel = ivItemHomeNewListenRecommendVipLabel;
    this.rlItemHomeNewListenRecommendImage = rlItemHomeNewListenRecommendImage;
    this.rlvItemHomeNewListenRecommendAvatar = rlvItemHomeNewListenRecommendAvatar;
    this.tvItemHomeNewListenRecommendCount = tvItemHomeNewListenRecommendCount;
    this.tvItemHomeNewListenRecommendLabel = tvItemHomeNewListenRecommendLabel;
    this.tvItemHomeNewListenRecommendTitle = tvItemHomeNewListenRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewListenRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout parameters from XML are dropped;
    // a list adapter that has its parent should call the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewListenRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout parameters; attachToRoot is false so that
    // inflate returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_home_new_listen_recommend, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, leaves root pointing at the row's own root, so the
      // cast in bind still applies.
      parent.addView(root);
    }
    // Every binding passes through bind, so a missing id shows up as soon as the row is inflated.
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewListenRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Eleven lookups follow in field order; the first null ends the block. For example, if the
      // middle image and the title are both absent, the message names the middle image, because it
      // is the second check and the title is the last.
      id = R.id.iv_item_home_new_listen_recommend_image_big;
      ImageView ivItemHomeNewListenRecommendImageBig = rootView.findViewById(id);
      if (ivItemHomeNewListenRecommendImageBig == null) {
        break missingId;
      }

      id = R.id.iv_item_home_new_listen_recommend_image_middle;
      ImageView ivItemHomeNewListenRecommendImageMiddle = rootView.findViewById(id);
      if (ivItemHomeNewListenRecommendImageMiddle == null) {
        break missingId;
      }

      id = R.id.iv_item_home_new_listen_recommend_image_small_first;
      ImageView ivItemHomeNewListenRecommendImageSmallFirst = rootView.findViewById(id);
      if (ivItemHomeNewListenRecommendImageSmallFirst == null) {
        break missingId;
      }

      id = R.id.iv_item_home_new_listen_recommend_image_small_second;
      ImageView ivItemHomeNewListenRecommendImageSmallSecond = rootView.findViewById(id);
      if (ivItemHomeNewListenRecommendImageSmallSecond == null) {
        break missingId;
      }

      id = R.id.iv_item_home_new_listen_recommend_image_small_third;
      ImageView ivItemHomeNewListenRecommendImageSmallThird = rootView.findViewById(id);
      if (ivItemHomeNewListenRecommendImageSmallThird == null) {
        break missingId;
      }

      id = R.id.iv_item_home_new_listen_recommend_vip_label;
      ImageView ivItemHomeNewListenRecommendVipLabel = rootView.findViewById(id);
      if (ivItemHomeNewListenRecommendVipLabel == null) {
        break missingId;
      }

      // Searches the whole tree under rootView, not just direct children, so each view may sit at
      // any depth in the layout.
      id = R.id.rl_item_home_new_listen_recommend_image;
      RelativeLayout rlItemHomeNewListenRecommendImage = rootView.findViewById(id);
      if (rlItemHomeNewListenRecommendImage == null) {
        break missingId;
      }

      id = R.id.rlv_item_home_new_listen_recommend_avatar;
      AvatarGroup rlvItemHomeNewListenRecommendAvatar = rootView.findViewById(id);
      if (rlvItemHomeNewListenRecommendAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_listen_recommend_count;
      TextView tvItemHomeNewListenRecommendCount = rootView.findViewById(id);
      if (tvItemHomeNewListenRecommendCount == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_listen_recommend_label;
      TextView tvItemHomeNewListenRecommendLabel = rootView.findViewById(id);
      if (tvItemHomeNewListenRecommendLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_home_new_listen_recommend_title;
      TextView tvItemHomeNewListenRecommendTitle = rootView.findViewById(id);
      if (tvItemHomeNewListenRecommendTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so every @NonNull field of the binding
      // really holds one.
      return new ItemHomeNewListenRecommendBinding((ConstraintLayout) rootView,
          ivItemHomeNewListenRecommendImageBig, ivItemHomeNewListenRecommendImageMiddle,
          ivItemHomeNewListenRecommendImageSmallFirst,
          ivItemHomeNewListenRecommendImageSmallSecond,
          ivItemHomeNewListenRecommendImageSmallThird, ivItemHomeNewListenRecommendVipLabel,
          rlItemHomeNewListenRecommendImage, rlvItemHomeNewListenRecommendAvatar,
          tvItemHomeNewListenRecommendCount, tvItemHomeNewListenRecommendLabel,
          tvItemHomeNewListenRecommendTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
