/*
 * Inflates or wraps the logistics layout and holds typed references to its twelve required
 * children, including a constraint Group, a nested ConstraintLayout, a RefreshLayout with a
 * RecyclerView, and a plain View. bind looks each child up by ID in a fixed order and passes all
 * of them to the private constructor, so an instance exists only when every lookup succeeded. The
 * inflate overloads inflate the layout and then call bind, and getRoot returns the
 * ConstraintLayout root.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references.
   * Changing its visibility therefore changes those views together, not a container that wraps
   * them.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final ConstraintLayout cslHeadLogtics;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llLogisticNamePhone;

  /**
   * This field is held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final RefreshLayout refreshLayoutLogistics;

  @NonNull
  public final RecyclerView rlvLogistics;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvLogisticDefaultAddress;

  @NonNull
  public final TextView tvLogisticManagerAddress;

  @NonNull
  public final TextView tvLogisticPhone;

  @NonNull
  public final TextView tvLogisticsName;

  private ActivityLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addressGroup, @NonNull ConstraintLayout cslHeadLogtics,
      @NonNull ImageView imageView3, @NonNull LinearLayout llLogisticNamePhone, @NonNull View navbar,
      @NonNull RefreshLayout refreshLayoutLogistics, @NonNull RecyclerView rlvLogistics,
      @NonNull TextView textView25, @NonNull TextView tvLogisticDefaultAddress,
      @NonNull TextView tvLogisticManagerAddress, @NonNull TextView tvLogisticPhone,
      @NonNull TextView tvLogisticsName) {
    this.rootView = rootView;
    this.addressGroup = addressGroup;
    this.cslHeadLogtics = cslHeadLogtics;
    this.imageView3 = imageView3;
    this.llLogisticNamePhone = llLogisticNamePhone;
    this.navbar = navbar;
    this.refreshLayoutLogistics = refreshLayoutLogistics;
    this.rlvLogistics = rlvLogistics;
    this.textView25 = textView25;
    this.tvLogisticDefaultAddress = tvLogisticDefaultAddress;
    this.tvLogisticManagerAddress = tvLogisticManagerAddress;
    this.tvLogisticPhone = tvLogisticPhone;
    this.tvLogisticsName = tvLogisticsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout
    // root's own size attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately because inflating with attachment would return the parent,
    // while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addressGroup;
      // addressGroup is checked first, so a layout missing both it and later views reports only
      // addressGroup. The later gaps show up one at a time as each earlier view is restored.
      Group addressGroup = rootView.findViewById(id);
      if (addressGroup == null) {
        break missingId;
      }

      // The layout ID is csl_head_logtics while the field is cslHeadLogtics, so searching the
      // layout for the field name will not find this view.
      id = R.id.csl_head_logtics;
      ConstraintLayout cslHeadLogtics = rootView.findViewById(id);
      if (cslHeadLogtics == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_logistic_name_phone;
      LinearLayout llLogisticNamePhone = rootView.findViewById(id);
      if (llLogisticNamePhone == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.refreshLayoutLogistics;
      RefreshLayout refreshLayoutLogistics = rootView.findViewById(id);
      if (refreshLayoutLogistics == null) {
        break missingId;
      }

      id = R.id.rlvLogistics;
      RecyclerView rlvLogistics = rootView.findViewById(id);
      if (rlvLogistics == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tvLogisticDefaultAddress;
      TextView tvLogisticDefaultAddress = rootView.findViewById(id);
      if (tvLogisticDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tvLogisticManagerAddress;
      TextView tvLogisticManagerAddress = rootView.findViewById(id);
      if (tvLogisticManagerAddress == null) {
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

      // This throws ClassCastException unless the view handed to bind is a ConstraintLayout.
      return new ActivityLogisticsBinding((ConstraintLayout) rootView, addressGroup, cslHeadLogtics,
          imageView3, llLogisticNamePhone, navbar, refreshLayoutLogistics, rlvLogistics, textView25,
          tvLogisticDefaultAddress, tvLogisticManagerAddress, tvLogisticPhone, tvLogisticsName);
    }
    // id holds the first lookup that failed. If only tvLogisticsName is absent, eleven lookups
    // pass and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
