/*
 * Binds the item_vip_new_book layout, a ConstraintLayout root with a plain View, two TextViews, a
 * CardView and an ImageView. The two inflate methods differ only in whether a parent is used. Both
 * end in bind, which resolves all five children by ID before calling the private constructor. The
 * fields are public and final, so callers reach the views directly and cannot replace them.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemVipNewBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods through this field. The lookup in
   * bind succeeds for any view type carrying this ID.
   */
  @NonNull
  public final View bottomCoverIv;

  @NonNull
  public final TextView commonBookNumTv;

  /**
   * Both this CardView and the ImageView below are found by findViewById on the root, which
   * searches the whole subtree. The lookup does not depend on whether the ImageView sits inside
   * the card or beside it.
   */
  @NonNull
  public final CardView commonRecommendBookCardView;

  @NonNull
  public final ImageView commonRecommendBookIv;

  @NonNull
  public final TextView commonRecommendContentTv;

  private ItemVipNewBookBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomCoverIv,
      @NonNull TextView commonBookNumTv, @NonNull CardView commonRecommendBookCardView,
      @NonNull ImageView commonRecommendBookIv, @NonNull TextView commonRecommendContentTv) {
    this.rootView = rootView;
    this.bottomCoverIv = bottomCoverIv;
    this.commonBookNumTv = commonBookNumTv;
    this.commonRecommendBookCardView = commonRecommendBookCardView;
    this.commonRecommendBookIv = commonRecommendBookIv;
    this.commonRecommendContentTv = commonRecommendContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root, which bind needs to cast
    // to ConstraintLayout. Attaching is done afterwards by addView, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_vip_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipNewBookBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and each one overwrites id before searching. If
    // common_recommend_book_card_view is missing, the error names that ID, and the image and
    // content views are not searched.
    missingId: {
      id = R.id.bottom_cover_iv;
      View bottomCoverIv = rootView.findViewById(id);
      if (bottomCoverIv == null) {
        break missingId;
      }

      id = R.id.common_book_num_tv;
      TextView commonBookNumTv = rootView.findViewById(id);
      if (commonBookNumTv == null) {
        break missingId;
      }

      id = R.id.common_recommend_book_card_view;
      CardView commonRecommendBookCardView = rootView.findViewById(id);
      if (commonRecommendBookCardView == null) {
        break missingId;
      }

      id = R.id.common_recommend_book_iv;
      ImageView commonRecommendBookIv = rootView.findViewById(id);
      if (commonRecommendBookIv == null) {
        break missingId;
      }

      id = R.id.common_recommend_content_tv;
      TextView commonRecommendContentTv = rootView.findViewById(id);
      if (commonRecommendContentTv == null) {
        break missingId;
      }

      // This is reached only after all five lookups return non-null. The root cast throws
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemVipNewBookBinding((ConstraintLayout) rootView, bottomCoverIv, commonBookNumTv,
          commonRecommendBookCardView, commonRecommendBookIv, commonRecommendContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException carrying the resource name, so callers that
    // expect a different exception type will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
