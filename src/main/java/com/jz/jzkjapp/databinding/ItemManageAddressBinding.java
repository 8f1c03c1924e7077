/*
 * Gives typed access to the eight child views of the item_manage_address layout, whose root is a
 * RelativeLayout. Both inflate overloads produce the tree and pass it to bind. bind searches for
 * each child by ID and aborts on the first null with a NullPointerException naming that ID.
 * Otherwise it constructs the binding with all references fixed.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * 地址list item
 */
public final class ItemManageAddressBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout. The cast in bind requires the layout
   * root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView editTV;

  @NonNull
  public final LinearLayout namePhoneLayout;

  @NonNull
  public final TextView surnameTv;

  @NonNull
  public final TextView tvLogisticDefaultAddress;

  @NonNull
  public final TextView tvLogisticPhone;

  @NonNull
  public final TextView tvLogisticsName;

  private ItemManageAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIv,
      @NonNull View divider, @NonNull TextView editTV, @NonNull LinearLayout namePhoneLayout,
      @NonNull TextView surnameTv, @NonNull TextView tvLogisticDefaultAddress,
      @NonNull TextView tvLogisticPhone, @NonNull TextView tvLogisticsName) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.divider = divider;
    this.editTV = editTV;
    this.namePhoneLayout = namePhoneLayout;
    this.surnameTv = surnameTv;
    this.tvLogisticDefaultAddress = tvLogisticDefaultAddress;
    this.tvLogisticPhone = tvLogisticPhone;
    this.tvLogisticsName = tvLogisticsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so nothing is added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which keeps the return value as the item
    // root. A true flag then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_manage_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each sets id first. If both surnameTv and
    // tvLogisticPhone are missing, the block exits at surnameTv and only that ID is reported.
    missingId: {
      id = R.id.checkIv;
      ImageView checkIv = rootView.findViewById(id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTV;
      TextView editTV = rootView.findViewById(id);
      if (editTV == null) {
        break missingId;
      }

      id = R.id.namePhoneLayout;
      LinearLayout namePhoneLayout = rootView.findViewById(id);
      if (namePhoneLayout == null) {
        break missingId;
      }

      id = R.id.surnameTv;
      TextView surnameTv = rootView.findViewById(id);
      if (surnameTv == null) {
        break missingId;
      }

      id = R.id.tvLogisticDefaultAddress;
      TextView tvLogisticDefaultAddress = rootView.findViewById(id);
      if (tvLogisticDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tvLogisticPhone;
      TextView tvLogisticPhone = rootView.findViewById(id);
      if (tvLogisticPhone == null) {
        break missingId;
      }

      id = R.id.tvLogisticsName;
      TextView tvLogisticsName = rootView.findViewById(id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every constructor argument
      // satisfies its @NonNull annotation.
      return new ItemManageAddressBinding((RelativeLayout) rootView, checkIv, divider, editTV,
          namePhoneLayout, surnameTv, tvLogisticDefaultAddress, tvLogisticPhone, tvLogisticsName);
    }
    // getResourceName converts the int held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
