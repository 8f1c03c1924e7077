/*
 * Gives typed access to the five child views of the item_live_topic_banner layout. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every child by ID, stops at the
 * first one that is absent, and otherwise calls the private constructor. bind also works on a tree
 * inflated elsewhere. The resulting object only holds references fixed at construction.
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
import com.jz.jzkjapp.widget.view.MusicPlayAnimView;
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout;

public final class ItemLiveTopicBannerBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts it to ConstraintLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MusicPlayAnimView animItemLiveTopicBanner;

  @NonNull
  public final ImageView ivItemLiveTopicBannerCover;

  @NonNull
  public final ShapeLinearLayout sllItemLiveTopicBannerLabelRoot;

  @NonNull
  public final TextView tvItemLiveTopicBannerLabel;

  @NonNull
  public final TextView tvItemLiveTopicBannerTeacher;

  private ItemLiveTopicBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicPlayAnimView animItemLiveTopicBanner,
      @NonNull ImageView ivItemLiveTopicBannerCover,
      @NonNull ShapeLinearLayout sllItemLiveTopicBannerLabelRoot,
      @NonNull TextView tvItemLiveTopicBannerLabel, @NonNull TextView tvItemLiveTopicBannerTeacher) {
    this.rootView = rootView;
    this.animItemLiveTopicBanner = animItemLiveTopicBanner;
    this.ivItemLiveTopicBannerCover = ivItemLiveTopicBannerCover;
    this.sllItemLiveTopicBannerLabelRoot = sllItemLiveTopicBannerLabelRoot;
    this.tvItemLiveTopicBannerLabel = tvItemLiveTopicBannerLabel;
    this.tvItemLiveTopicBannerTeacher = tvItemLiveTopicBannerTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTopicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, while still using parent
    // to build its layout parameters. Attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_live_topic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTopicBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before the lookup, so a break leaves id naming the first
    // missing view in this order. If the animation view exists but the cover ImageView does not,
    // id holds the cover ID when the block exits.
    missingId: {
      id = R.id.anim_item_live_topic_banner;
      MusicPlayAnimView animItemLiveTopicBanner = rootView.findViewById(id);
      if (animItemLiveTopicBanner == null) {
        break missingId;
      }

      id = R.id.iv_item_live_topic_banner_cover;
      ImageView ivItemLiveTopicBannerCover = rootView.findViewById(id);
      if (ivItemLiveTopicBannerCover == null) {
        break missingId;
      }

      id = R.id.sll_item_live_topic_banner_label_root;
      ShapeLinearLayout sllItemLiveTopicBannerLabelRoot = rootView.findViewById(id);
      if (sllItemLiveTopicBannerLabelRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_live_topic_banner_label;
      TextView tvItemLiveTopicBannerLabel = rootView.findViewById(id);
      if (tvItemLiveTopicBannerLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_live_topic_banner_teacher;
      TextView tvItemLiveTopicBannerTeacher = rootView.findViewById(id);
      if (tvItemLiveTopicBannerTeacher == null) {
        break missingId;
      }

      return new ItemLiveTopicBannerBinding((ConstraintLayout) rootView, animItemLiveTopicBanner,
          ivItemLiveTopicBannerCover, sllItemLiveTopicBannerLabelRoot,
          tvItemLiveTopicBannerLabel, tvItemLiveTopicBannerTeacher);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
