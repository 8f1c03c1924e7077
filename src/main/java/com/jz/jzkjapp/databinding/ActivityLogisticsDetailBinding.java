/*
 * Ties the views of the activity_logistics_detail layout to typed final fields so an activity can
 * reach them without its own lookups. Both inflate overloads end in bind. bind finds each required
 * child of the root by id in a fixed order, casts it to its field type and passes them all to the
 * private constructor, so every instance comes from bind. An absent child stops binding with a
 * NullPointerException naming its id. A child of another type fails its cast with a
 * ClassCastException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityLogisticsDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so callers must cast it themselves to use anything more specific.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final RecyclerView rlvLogisticsDetail;

  @NonNull
  public final RelativeLayout rlvLogisticsDetailHead;

  @NonNull
  public final TextView tvLogisticsDetailCom;

  @NonNull
  public final TextView tvLogisticsDetailComTips;

  @NonNull
  public final TextView tvLogisticsDetailNum;

  @NonNull
  public final TextView tvLogisticsDetailNumTips;

  private ActivityLogisticsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View navbar, @NonNull RecyclerView rlvLogisticsDetail,
      @NonNull RelativeLayout rlvLogisticsDetailHead, @NonNull TextView tvLogisticsDetailCom,
      @NonNull TextView tvLogisticsDetailComTips, @NonNull TextView tvLogisticsDetailNum,
      @NonNull TextView tvLogisticsDetailNumTips) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.rlvLogisticsDetail = rlvLogisticsDetail;
    this.rlvLogisticsDetailHead = rlvLogisticsDetailHead;
    this.tvLogisticsDetailCom = tvLogisticsDetailCom;
    this.tvLogisticsDetailComTips = tvLogisticsDetailComTips;
    this.tvLogisticsDetailNum = tvLogisticsDetailNum;
    this.tvLogisticsDetailNumTips = tvLogisticsDetailNumTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent. A non-null parent still supplies layout params, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_logistics_detail, parent, false);
    // Precondition: passing true requires a non-null parent, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. If navbar and
      // rlv_logistics_detail exist but rlv_logistics_detail_head does not, id stays at
      // R.id.rlv_logistics_detail_head and the four TextViews are never looked up.
      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rlv_logistics_detail;
      RecyclerView rlvLogisticsDetail = (RecyclerView) rootView.findViewById(id);
      if (rlvLogisticsDetail == null) {
        break missingId;
      }

      id = R.id.rlv_logistics_detail_head;
      RelativeLayout rlvLogisticsDetailHead = (RelativeLayout) rootView.findViewById(id);
      if (rlvLogisticsDetailHead == null) {
        break missingId;
      }

      id = R.id.tv_logistics_detail_com;
      TextView tvLogisticsDetailCom = (TextView) rootView.findViewById(id);
      if (tvLogisticsDetailCom == null) {
        break missingId;
      }

      id = R.id.tv_logistics_detail_com_tips;
      TextView tvLogisticsDetailComTips = (TextView) rootView.findViewById(id);
      if (tvLogisticsDetailComTips == null) {
        break missingId;
      }

      id = R.id.tv_logistics_detail_num;
      TextView tvLogisticsDetailNum = (TextView) rootView.findViewById(id);
      if (tvLogisticsDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_logistics_detail_num_tips;
      TextView tvLogisticsDetailNumTips = (TextView) rootView.findViewById(id);
      if (tvLogisticsDetailNumTips == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The cast requires the layout's root
      // itself to be a ConstraintLayout, or a ClassCastException is thrown instead of the
      // missing-view error.
      return new ActivityLogisticsDetailBinding((ConstraintLayout) rootView, navbar,
          rlvLogisticsDetail, rlvLogisticsDetailHead, tvLogisticsDetailCom, tvLogisticsDetailComTips,
          tvLogisticsDetailNum, tvLogisticsDetailNumTips);
    }
    // Only a break reaches this line, since the block otherwise ends in a return. getResourceName
    // turns the int kept in id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
