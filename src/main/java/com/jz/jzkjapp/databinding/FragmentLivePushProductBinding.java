/*
 * Wraps the fragment_live_push_product layout in a binding with one final field per child view,
 * seven in all, plus the ConstraintLayout root. Callers create it through inflate, which inflates
 * then binds, or through bind on an existing root. bind checks the children in declaration order
 * and throws on the first missing one, so a successful return guarantees every field is non-null.
 * The children mirror a filter header (image, text, two LinearLayouts), a filter RecyclerView, a
 * RefreshLayout and a main RecyclerView.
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

public final class FragmentLivePushProductBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the root to ConstraintLayout, so its type is
   * fixed by that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogLivePushProductFilter;

  @NonNull
  public final LinearLayout llDialogLivePushProductFilter;

  @NonNull
  public final LinearLayout llDialogLivePushProductFilterList;

  @NonNull
  public final RefreshLayout refreshLivePushProduct;

  @NonNull
  public final RecyclerView rlvDialogLivePushProductFilter;

  @NonNull
  public final RecyclerView rlvLivePushProduct;

  @NonNull
  public final TextView tvDialogLivePushProductFilter;

  /**
   * The constructor is private; its sole caller is bind, once every lookup has succeeded.
   */
  private FragmentLivePushProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogLivePushProductFilter,
      @NonNull LinearLayout llDialogLivePushProductFilter,
      @NonNull LinearLayout llDialogLivePushProductFilterList,
      @NonNull RefreshLayout refreshLivePushProduct,
      @NonNull RecyclerView rlvDialogLivePushProductFilter, @NonNull RecyclerView rlvLivePushProduct,
      @NonNull TextView tvDialogLivePushProductFilter) {
    this.rootView = rootView;
    this.ivDialogLivePushProductFilter = ivDialogLivePushProductFilter;
    this.llDialogLivePushProductFilter = llDialogLivePushProductFilter;
    this.llDialogLivePushProductFilterList = llDialogLivePushProductFilterList;
    this.refreshLivePushProduct = refreshLivePushProduct;
    this.rlvDialogLivePushProductFilter = rlvDialogLivePushProductFilter;
    this.rlvLivePushProduct = rlvLivePushProduct;
    this.tvDialogLivePushProductFilter = tvDialogLivePushProductFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePushProductBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the returned root is detached and has
    // no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePushProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand afterwards keeps the view returned by
    // inflate equal to the layout root. That root is what bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_live_push_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePushProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported. If
    // ll_dialog_live_push_product_filter_list is missing, the first two views have already been
    // found, the break leaves id holding that list's id, and the last four are never searched.
    missingId: {
      id = R.id.iv_dialog_live_push_product_filter;
      ImageView ivDialogLivePushProductFilter = rootView.findViewById(id);
      if (ivDialogLivePushProductFilter == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_push_product_filter;
      LinearLayout llDialogLivePushProductFilter = rootView.findViewById(id);
      if (llDialogLivePushProductFilter == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_push_product_filter_list;
      LinearLayout llDialogLivePushProductFilterList = rootView.findViewById(id);
      if (llDialogLivePushProductFilterList == null) {
        break missingId;
      }

      id = R.id.refresh_live_push_product;
      RefreshLayout refreshLivePushProduct = rootView.findViewById(id);
      if (refreshLivePushProduct == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_push_product_filter;
      RecyclerView rlvDialogLivePushProductFilter = rootView.findViewById(id);
      if (rlvDialogLivePushProductFilter == null) {
        break missingId;
      }

      id = R.id.rlv_live_push_product;
      RecyclerView rlvLivePushProduct = rootView.findViewById(id);
      if (rlvLivePushProduct == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_push_product_filter;
      TextView tvDialogLivePushProductFilter = rootView.findViewById(id);
      if (tvDialogLivePushProductFilter == null) {
        break missingId;
      }

      // Every lookup succeeded. A root that is not a ConstraintLayout still fails here with
      // ClassCastException.
      return new FragmentLivePushProductBinding((ConstraintLayout) rootView,
          ivDialogLivePushProductFilter, llDialogLivePushProductFilter,
          llDialogLivePushProductFilterList, refreshLivePushProduct,
          rlvDialogLivePushProductFilter, rlvLivePushProduct, tvDialogLivePushProductFilter);
    }
    // Resolves the int id of the first missing view to its resource name, so the thrown message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
