/*
 * Gives typed access to the seven child views of the fragment_live_push_coupon layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate that layout and delegate to bind. bind
 * locates every child by id, fails fast on the first one missing, and otherwise builds one
 * immutable binding whose fields point at the views found at that moment. The children are a
 * filter row (an ImageView, a TextView and two LinearLayouts), a filter RecyclerView, a
 * RefreshLayout and the main RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentLivePushCouponBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot. Its type matches the cast in bind, so a
   * layout with a different root class cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogLivePushCouponFilter;

  @NonNull
  public final LinearLayout llDialogLivePushCouponFilter;

  @NonNull
  public final LinearLayout llDialogLivePushCouponFilterList;

  @NonNull
  public final RefreshLayout refreshLivePushCoupon;

  @NonNull
  public final RecyclerView rlvDialogLivePushCouponFilter;

  @NonNull
  public final RecyclerView rlvLivePushCoupon;

  @NonNull
  public final TextView tvDialogLivePushCouponFilter;

  /**
   * Only bind calls this constructor, after confirming each argument is non-null, which is why the
   * NonNull annotations hold for every field.
   */
  private FragmentLivePushCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogLivePushCouponFilter,
      @NonNull LinearLayout llDialogLivePushCouponFilter,
      @NonNull LinearLayout llDialogLivePushCouponFilterList,
      @NonNull RefreshLayout refreshLivePushCoupon,
      @NonNull RecyclerView rlvDialogLivePushCouponFilter, @NonNull RecyclerView rlvLivePushCoupon,
      @NonNull TextView tvDialogLivePushCouponFilter) {
    this.rootView = rootView;
    this.ivDialogLivePushCouponFilter = ivDialogLivePushCouponFilter;
    this.llDialogLivePushCouponFilter = llDialogLivePushCouponFilter;
    this.llDialogLivePushCouponFilterList = llDialogLivePushCouponFilterList;
    this.refreshLivePushCoupon = refreshLivePushCoupon;
    this.rlvDialogLivePushCouponFilter = rlvDialogLivePushCouponFilter;
    this.rlvLivePushCoupon = rlvLivePushCoupon;
    this.tvDialogLivePushCouponFilter = tvDialogLivePushCouponFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePushCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for no parent and no attach, so the caller owns adding the
    // returned root to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePushCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root's layout_ attributes
    // resolve against that parent without adding it. The explicit addView then attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_live_push_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePushCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable records the view being searched before each findViewById. For
    // example, if the first three views resolve but refresh_live_push_coupon returns null, the
    // break leaves id equal to that id and the exception reports it.
    missingId: {
      id = R.id.iv_dialog_live_push_coupon_filter;
      ImageView ivDialogLivePushCouponFilter = rootView.findViewById(id);
      if (ivDialogLivePushCouponFilter == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_push_coupon_filter;
      LinearLayout llDialogLivePushCouponFilter = rootView.findViewById(id);
      if (llDialogLivePushCouponFilter == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_push_coupon_filter_list;
      LinearLayout llDialogLivePushCouponFilterList = rootView.findViewById(id);
      if (llDialogLivePushCouponFilterList == null) {
        break missingId;
      }

      id = R.id.refresh_live_push_coupon;
      RefreshLayout refreshLivePushCoupon = rootView.findViewById(id);
      if (refreshLivePushCoupon == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_push_coupon_filter;
      RecyclerView rlvDialogLivePushCouponFilter = rootView.findViewById(id);
      if (rlvDialogLivePushCouponFilter == null) {
        break missingId;
      }

      id = R.id.rlv_live_push_coupon;
      RecyclerView rlvLivePushCoupon = rootView.findViewById(id);
      if (rlvLivePushCoupon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_push_coupon_filter;
      TextView tvDialogLivePushCouponFilter = rootView.findViewById(id);
      if (tvDialogLivePushCouponFilter == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentLivePushCouponBinding((ConstraintLayout) rootView,
          ivDialogLivePushCouponFilter, llDialogLivePushCouponFilter,
          llDialogLivePushCouponFilterList, refreshLivePushCoupon, rlvDialogLivePushCouponFilter,
          rlvLivePushCoupon, tvDialogLivePushCouponFilter);
    }
    // getResourceName turns the int id into a package-qualified name for the message. The error is
    // raised as NullPointerException rather than returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
