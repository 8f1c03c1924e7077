/*
 * Binds the activity_vip_points layout. inflate creates the tree from that resource and passes its
 * root to bind, which finds eight required views by ID in a fixed order. It then builds the
 * binding around them with the root cast to LinearLayout. bind can also be used on a tree inflated
 * elsewhere. The finished object is a set of final references and performs no further view
 * lookups.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTabViewpager;

public final class ActivityVipPointsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which declares the narrower LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVipPointsVipStatusRoot;

  @NonNull
  public final CommonTabViewpager ctvVipPoints;

  @NonNull
  public final ImageView ivVipPointsClose;

  @NonNull
  public final TextView tvVipPointsNumber;

  @NonNull
  public final TextView tvVipPointsRank;

  @NonNull
  public final TextView tvVipPointsTodayNumber;

  @NonNull
  public final TextView tvVipPointsVipBuyBtn;

  @NonNull
  public final TextView tvVipPointsVipEndDate;

  /**
   * Reached only from bind, after every argument has been checked non-null.
   */
  private ActivityVipPointsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVipPointsVipStatusRoot, @NonNull CommonTabViewpager ctvVipPoints,
      @NonNull ImageView ivVipPointsClose, @NonNull TextView tvVipPointsNumber,
      @NonNull TextView tvVipPointsRank, @NonNull TextView tvVipPointsTodayNumber,
      @NonNull TextView tvVipPointsVipBuyBtn, @NonNull TextView tvVipPointsVipEndDate) {
    this.rootView = rootView;
    this.clVipPointsVipStatusRoot = clVipPointsVipStatusRoot;
    this.ctvVipPoints = ctvVipPoints;
    this.ivVipPointsClose = ivVipPointsClose;
    this.tvVipPointsNumber = tvVipPointsNumber;
    this.tvVipPointsRank = tvVipPointsRank;
    this.tvVipPointsTodayNumber = tvVipPointsTodayNumber;
    this.tvVipPointsVipBuyBtn = tvVipPointsVipBuyBtn;
    this.tvVipPointsVipEndDate = tvVipPointsVipEndDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than parent, while a given
    // parent still sets the root's layout params; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_vip_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which ID is reported when several are missing, since the first
   * failure ends the search.
   */
  @NonNull
  public static ActivityVipPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_vip_points_vip_status_root;
      ConstraintLayout clVipPointsVipStatusRoot = rootView.findViewById(id);
      if (clVipPointsVipStatusRoot == null) {
        break missingId;
      }

      id = R.id.ctv_vip_points;
      CommonTabViewpager ctvVipPoints = rootView.findViewById(id);
      if (ctvVipPoints == null) {
        break missingId;
      }

      id = R.id.iv_vip_points_close;
      ImageView ivVipPointsClose = rootView.findViewById(id);
      if (ivVipPointsClose == null) {
        break missingId;
      }

      id = R.id.tv_vip_points_number;
      TextView tvVipPointsNumber = rootView.findViewById(id);
      if (tvVipPointsNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_points_rank;
      TextView tvVipPointsRank = rootView.findViewById(id);
      if (tvVipPointsRank == null) {
        break missingId;
      }

      id = R.id.tv_vip_points_today_number;
      TextView tvVipPointsTodayNumber = rootView.findViewById(id);
      if (tvVipPointsTodayNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_points_vip_buy_btn;
      TextView tvVipPointsVipBuyBtn = rootView.findViewById(id);
      if (tvVipPointsVipBuyBtn == null) {
        break missingId;
      }

      id = R.id.tv_vip_points_vip_end_date;
      TextView tvVipPointsVipEndDate = rootView.findViewById(id);
      if (tvVipPointsVipEndDate == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a missing view is reported before a
      // wrong root type would raise ClassCastException.
      return new ActivityVipPointsBinding((LinearLayout) rootView, clVipPointsVipStatusRoot,
          ctvVipPoints, ivVipPointsClose, tvVipPointsNumber, tvVipPointsRank, tvVipPointsTodayNumber,
          tvVipPointsVipBuyBtn, tvVipPointsVipEndDate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; for
    // example, with ctv_vip_points absent, id holds R.id.ctv_vip_points when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
