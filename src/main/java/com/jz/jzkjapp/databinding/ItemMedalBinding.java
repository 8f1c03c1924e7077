/*
 * Binds the item_medal layout: one logo image, a progress bar and three text views under a
 * RelativeLayout root. inflate creates the view tree and passes it to bind. bind checks the five
 * IDs in a fixed order and returns only once all of them are found, so every public field of a
 * returned binding is non-null. The fields are final, so a binding always points at the views
 * found when bind ran.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final ProgressBar pbItem;

  @NonNull
  public final TextView tvItemGetReward;

  @NonNull
  public final TextView tvItemIsNew;

  @NonNull
  public final TextView tvItemTitle;

  private ItemMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemLogo,
      @NonNull ProgressBar pbItem, @NonNull TextView tvItemGetReward,
      @NonNull TextView tvItemIsNew, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
    this.pbItem = pbItem;
    this.tvItemGetReward = tvItemGetReward;
    this.tvItemIsNew = tvItemIsNew;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // IDs are tried in the order below. If, say, both pb_item and tv_item_title are absent, the
    // exception names pb_item, because the block exits at the first failure.
    missingId: {
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.pb_item;
      ProgressBar pbItem = rootView.findViewById(id);
      if (pbItem == null) {
        break missingId;
      }

      id = R.id.tv_item_get_reward;
      TextView tvItemGetReward = rootView.findViewById(id);
      if (tvItemGetReward == null) {
        break missingId;
      }

      id = R.id.tv_item_is_new;
      TextView tvItemIsNew = rootView.findViewById(id);
      if (tvItemIsNew == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemMedalBinding((RelativeLayout) rootView, ivItemLogo, pbItem, tvItemGetReward,
          tvItemIsNew, tvItemTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
