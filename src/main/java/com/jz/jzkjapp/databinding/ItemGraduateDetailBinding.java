/*
 * Binds the item_graduate_detail layout, a LinearLayout root with two inner LinearLayouts, three
 * TextViews and a plain View. The inflate overloads create the tree and pass its root to bind.
 * bind finds the six children by ID in order and constructs the binding only when every one is
 * present. On the first missing ID it throws a NullPointerException naming that resource, so a
 * returned binding has no null fields.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemGraduateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyItemDetail;

  @NonNull
  public final LinearLayout llyItemMid;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vItemLine;

  private ItemGraduateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyItemDetail, @NonNull LinearLayout llyItemMid,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemDate, @NonNull TextView tvItemTitle,
      @NonNull View vItemLine) {
    this.rootView = rootView;
    this.llyItemDetail = llyItemDetail;
    this.llyItemMid = llyItemMid;
    this.tvItemContent = tvItemContent;
    this.tvItemDate = tvItemDate;
    this.tvItemTitle = tvItemTitle;
    this.vItemLine = vItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraduateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraduateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the separate addView keeps the inflated root, not
    // the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.item_graduate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraduateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in sequence; the first null breaks out with id set to that view's ID, which
    // the code after the block turns into a resource name.
    missingId: {
      id = R.id.lly_item_detail;
      LinearLayout llyItemDetail = rootView.findViewById(id);
      if (llyItemDetail == null) {
        break missingId;
      }

      id = R.id.lly_item_mid;
      LinearLayout llyItemMid = rootView.findViewById(id);
      if (llyItemMid == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_date;
      TextView tvItemDate = rootView.findViewById(id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.v_item_line;
      View vItemLine = rootView.findViewById(id);
      if (vItemLine == null) {
        break missingId;
      }

      return new ItemGraduateDetailBinding((LinearLayout) rootView, llyItemDetail, llyItemMid,
          tvItemContent, tvItemDate, tvItemTitle, vItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
