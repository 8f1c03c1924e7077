/*
 * Turns the activity_payfor layout into a typed holder for its LinearLayout root, two ImageViews
 * and six TextViews. Both inflate overloads finish in bind, so every way of getting an instance
 * runs the same ID checks. bind looks the eight children up in a fixed order and builds the holder
 * only once all are non-null. The first missing one ends the search with a NullPointerException
 * carrying its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityPayforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayforGoodsLogo;

  @NonNull
  public final ImageView ivPayforUserlogo;

  @NonNull
  public final TextView tvPayforGoodsName;

  @NonNull
  public final TextView tvPayforGoodsPrice;

  @NonNull
  public final TextView tvPayforHour;

  @NonNull
  public final TextView tvPayforMinute;

  @NonNull
  public final TextView tvPayforSecond;

  @NonNull
  public final TextView tvPayforShare;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPayforBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayforGoodsLogo, @NonNull ImageView ivPayforUserlogo,
      @NonNull TextView tvPayforGoodsName, @NonNull TextView tvPayforGoodsPrice,
      @NonNull TextView tvPayforHour, @NonNull TextView tvPayforMinute,
      @NonNull TextView tvPayforSecond, @NonNull TextView tvPayforShare) {
    this.rootView = rootView;
    this.ivPayforGoodsLogo = ivPayforGoodsLogo;
    this.ivPayforUserlogo = ivPayforUserlogo;
    this.tvPayforGoodsName = tvPayforGoodsName;
    this.tvPayforGoodsPrice = tvPayforGoodsPrice;
    this.tvPayforHour = tvPayforHour;
    this.tvPayforMinute = tvPayforMinute;
    this.tvPayforSecond = tvPayforSecond;
    this.tvPayforShare = tvPayforShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_payfor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayforBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order the constructor takes its arguments. The labeled block lets any
    // null jump straight to the shared error path while id names the view that was missing.
    missingId: {
      id = R.id.iv_payfor_goods_logo;
      ImageView ivPayforGoodsLogo = rootView.findViewById(id);
      if (ivPayforGoodsLogo == null) {
        break missingId;
      }

      id = R.id.iv_payfor_userlogo;
      ImageView ivPayforUserlogo = rootView.findViewById(id);
      if (ivPayforUserlogo == null) {
        break missingId;
      }

      id = R.id.tv_payfor_goods_name;
      TextView tvPayforGoodsName = rootView.findViewById(id);
      if (tvPayforGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_payfor_goods_price;
      TextView tvPayforGoodsPrice = rootView.findViewById(id);
      if (tvPayforGoodsPrice == null) {
        break missingId;
      }

      // The hour, minute and second TextViews are checked separately, so a layout missing only one
      // of them fails at that one. Without tv_payfor_minute, for example, id is left at
      // R.id.tv_payfor_minute and that name is reported.
      id = R.id.tv_payfor_hour;
      TextView tvPayforHour = rootView.findViewById(id);
      if (tvPayforHour == null) {
        break missingId;
      }

      id = R.id.tv_payfor_minute;
      TextView tvPayforMinute = rootView.findViewById(id);
      if (tvPayforMinute == null) {
        break missingId;
      }

      id = R.id.tv_payfor_second;
      TextView tvPayforSecond = rootView.findViewById(id);
      if (tvPayforSecond == null) {
        break missingId;
      }

      id = R.id.tv_payfor_share;
      TextView tvPayforShare = rootView.findViewById(id);
      if (tvPayforShare == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root view to be the
      // layout's LinearLayout.
      return new ActivityPayforBinding((LinearLayout) rootView, ivPayforGoodsLogo, ivPayforUserlogo,
          tvPayforGoodsName, tvPayforGoodsPrice, tvPayforHour, tvPayforMinute, tvPayforSecond,
          tvPayforShare);
    }
    // getResourceName gives the package:type/entry form, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
