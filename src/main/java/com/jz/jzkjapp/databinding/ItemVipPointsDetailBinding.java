/*
 * Gives typed access to the three TextViews of the item_vip_points_detail layout, named for date,
 * number and title, under a ConstraintLayout root. inflate builds the views and calls bind. bind
 * checks each ID in turn and either returns a complete holder or throws with the first missing
 * ID's name. No state is shared between holders, and each call to inflate or bind returns a new
 * one.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemVipPointsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById is generic, so if the view with this ID is not a TextView, the assignment in bind
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView tvItemVipPointsDetailDate;

  @NonNull
  public final TextView tvItemVipPointsDetailNumber;

  @NonNull
  public final TextView tvItemVipPointsDetailTitle;

  private ItemVipPointsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemVipPointsDetailDate, @NonNull TextView tvItemVipPointsDetailNumber,
      @NonNull TextView tvItemVipPointsDetailTitle) {
    this.rootView = rootView;
    this.tvItemVipPointsDetailDate = tvItemVipPointsDetailDate;
    this.tvItemVipPointsDetailNumber = tvItemVipPointsDetailNumber;
    this.tvItemVipPointsDetailTitle = tvItemVipPointsDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // params while still returning the item root. A null parent is accepted here, but not together
    // with attachToParent true.
    View root = inflater.inflate(R.layout.item_vip_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPointsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message: with both number and title missing, only
    // tv_item_vip_points_detail_number is reported, because the block exits at the first null.
    missingId: {
      id = R.id.tv_item_vip_points_detail_date;
      TextView tvItemVipPointsDetailDate = rootView.findViewById(id);
      if (tvItemVipPointsDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_points_detail_number;
      TextView tvItemVipPointsDetailNumber = rootView.findViewById(id);
      if (tvItemVipPointsDetailNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_points_detail_title;
      TextView tvItemVipPointsDetailTitle = rootView.findViewById(id);
      if (tvItemVipPointsDetailTitle == null) {
        break missingId;
      }

      // Every field was checked for null above, which backs the NonNull annotations on the public
      // fields.
      return new ItemVipPointsDetailBinding((ConstraintLayout) rootView, tvItemVipPointsDetailDate,
          tvItemVipPointsDetailNumber, tvItemVipPointsDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name, giving for example "Missing required
    // view with ID: " followed by a package:id/tv_item_vip_points_detail_title form name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
