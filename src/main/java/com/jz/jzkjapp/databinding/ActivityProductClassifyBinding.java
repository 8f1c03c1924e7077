/*
 * Gives typed access to the views of the activity_product_classify layout: two RecyclerViews, a
 * refresh container, an empty-state view, type and rank controls, and a navbar. The inflate
 * methods build the tree and call bind, which looks up all eleven IDs in order. The first absent
 * one ends the lookups with a NullPointerException carrying its resource name; otherwise the
 * private constructor stores every reference in a final field. The root and clProductClassifyType
 * are both ConstraintLayouts, but they are separate views: the root comes from getRoot, and the
 * other field is a child found by ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.EmptyView;
import com.jz.jzkjapp.widget.view.RadiusCardView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityProductClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusCardView cardCateRv;

  @NonNull
  public final RecyclerView cateRv;

  /**
   * A child ConstraintLayout found by ID; it is a different view from rootView even though the
   * type is the same.
   */
  @NonNull
  public final ConstraintLayout clProductClassifyType;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ImageView ivProductClassifyRank;

  @NonNull
  public final ImageView ivProductClassifyType;

  /**
   * Declared as View, so whatever class carries the navbar ID is accepted.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final EmptyView productClassifyEmpty;

  @NonNull
  public final RefreshLayout rlContentRv;

  @NonNull
  public final TextView tvProductClassifyRank;

  @NonNull
  public final TextView tvProductClassifyType;

  /**
   * Reached only from bind once all eleven views have been found.
   */
  private ActivityProductClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusCardView cardCateRv, @NonNull RecyclerView cateRv,
      @NonNull ConstraintLayout clProductClassifyType, @NonNull RecyclerView contentRv,
      @NonNull ImageView ivProductClassifyRank, @NonNull ImageView ivProductClassifyType,
      @NonNull View navbar, @NonNull EmptyView productClassifyEmpty,
      @NonNull RefreshLayout rlContentRv, @NonNull TextView tvProductClassifyRank,
      @NonNull TextView tvProductClassifyType) {
    this.rootView = rootView;
    this.cardCateRv = cardCateRv;
    this.cateRv = cateRv;
    this.clProductClassifyType = clProductClassifyType;
    this.contentRv = contentRv;
    this.ivProductClassifyRank = ivProductClassifyRank;
    this.ivProductClassifyType = ivProductClassifyType;
    this.navbar = navbar;
    this.productClassifyEmpty = productClassifyEmpty;
    this.rlContentRv = rlContentRv;
    this.tvProductClassifyRank = tvProductClassifyRank;
    this.tvProductClassifyType = tvProductClassifyType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater builds the root's layout params from it; the false
    // argument keeps the inflater from adding the view itself.
    View root = inflater.inflate(R.layout.activity_product_classify, parent, false);
    // A null parent combined with true here throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block skips the constructor call and goes to the throw, with id set
    // to the lookup that failed.
    missingId: {
      // Lookups run in this fixed order; if both cate_rv and content_rv are missing, the message
      // names cate_rv because it is tried first.
      id = R.id.card_cate_rv;
      RadiusCardView cardCateRv = rootView.findViewById(id);
      if (cardCateRv == null) {
        break missingId;
      }

      id = R.id.cate_rv;
      RecyclerView cateRv = rootView.findViewById(id);
      if (cateRv == null) {
        break missingId;
      }

      id = R.id.cl_product_classify_type;
      // Resolves within the tree under rootView; if a view of another class carries this ID, the
      // assignment throws a ClassCastException.
      ConstraintLayout clProductClassifyType = rootView.findViewById(id);
      if (clProductClassifyType == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.iv_product_classify_rank;
      ImageView ivProductClassifyRank = rootView.findViewById(id);
      if (ivProductClassifyRank == null) {
        break missingId;
      }

      id = R.id.iv_product_classify_type;
      ImageView ivProductClassifyType = rootView.findViewById(id);
      if (ivProductClassifyType == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.product_classify_empty;
      // EmptyView is a project class; the inferred cast fails if the view with this ID has a
      // different type.
      EmptyView productClassifyEmpty = rootView.findViewById(id);
      if (productClassifyEmpty == null) {
        break missingId;
      }

      id = R.id.rl_content_rv;
      RefreshLayout rlContentRv = rootView.findViewById(id);
      if (rlContentRv == null) {
        break missingId;
      }

      id = R.id.tv_product_classify_rank;
      TextView tvProductClassifyRank = rootView.findViewById(id);
      if (tvProductClassifyRank == null) {
        break missingId;
      }

      id = R.id.tv_product_classify_type;
      TextView tvProductClassifyType = rootView.findViewById(id);
      if (tvProductClassifyType == null) {
        break missingId;
      }

      // The final cast assumes a ConstraintLayout at the top of the layout and throws a
      // ClassCastException if it is not one.
      return new ActivityProductClassifyBinding((ConstraintLayout) rootView, cardCateRv, cateRv,
          clProductClassifyType, contentRv, ivProductClassifyRank, ivProductClassifyType, navbar,
          productClassifyEmpty, rlContentRv, tvProductClassifyRank, tvProductClassifyType);
    }
    // getResourceName gives the full package:type/entry form and throws
    // Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
