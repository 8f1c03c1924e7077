/*
 * Turns the item_purchased_vip_week_book layout into typed view references. Both inflate overloads
 * build the view tree from that layout and pass it to bind. Code that already holds the inflated
 * view can call bind directly. bind finds an ImageView and two TextViews by id and stores them
 * with the RelativeLayout root. If any of the three ids is missing, it throws a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemPurchasedVipWeekBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final TextView tvItemProgress;

  @NonNull
  public final TextView tvItemTitle;

  private ItemPurchasedVipWeekBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemLogo, @NonNull TextView tvItemProgress,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
    this.tvItemProgress = tvItemProgress;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasedVipWeekBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasedVipWeekBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size the root from the
    // parent's layout params without adding it. The addView below does the attaching, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchased_vip_week_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasedVipWeekBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_progress;
      TextView tvItemProgress = rootView.findViewById(id);
      if (tvItemProgress == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root class makes this cast throw
      // ClassCastException.
      return new ItemPurchasedVipWeekBookBinding((RelativeLayout) rootView, ivItemLogo,
          tvItemProgress, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
