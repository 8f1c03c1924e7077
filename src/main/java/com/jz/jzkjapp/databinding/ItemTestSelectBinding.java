/*
 * Holds the root LinearLayout and ten child views of the item_test_select layout, including a
 * RecyclerView for the answers. Both inflate overloads build the tree and delegate to bind. bind
 * looks each child up by id in a fixed order, stops at the first one that is absent, and builds
 * the immutable holder only when all were found. Several ids, such as spage_item, tv_item_title
 * and the two line ids, also appear in the item_test_qa layout. Each lookup is scoped to the given
 * root, so the shared constants do not clash.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemTestSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIsright;

  @NonNull
  public final LinearLayout llyTestSelectAnalyze;

  @NonNull
  public final RecyclerView rlvItemAnswers;

  @NonNull
  public final Space spageItem;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTestSelectAnalyze;

  @NonNull
  public final TextView tvTestSelectMe;

  @NonNull
  public final TextView tvTestSelectRight;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Reachable only through bind, so every argument has passed a null check first.
   */
  private ItemTestSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemIsright,
      @NonNull LinearLayout llyTestSelectAnalyze, @NonNull RecyclerView rlvItemAnswers,
      @NonNull Space spageItem, @NonNull TextView tvItemTitle, @NonNull TextView tvTestSelectAnalyze,
      @NonNull TextView tvTestSelectMe, @NonNull TextView tvTestSelectRight, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivItemIsright = ivItemIsright;
    this.llyTestSelectAnalyze = llyTestSelectAnalyze;
    this.rlvItemAnswers = rlvItemAnswers;
    this.spageItem = spageItem;
    this.tvItemTitle = tvItemTitle;
    this.tvTestSelectAnalyze = tvTestSelectAnalyze;
    this.tvTestSelectMe = tvTestSelectMe;
    this.tvTestSelectRight = tvTestSelectRight;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root's XML layout sizes are then not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the view, while parent still lets it create
    // LayoutParams of the parent's type. Attaching happens below only on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_test_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order. id is reassigned before each one, so a break leaves the
      // failing id in place for the error message.
      id = R.id.iv_item_isright;
      ImageView ivItemIsright = rootView.findViewById(id);
      if (ivItemIsright == null) {
        break missingId;
      }

      id = R.id.lly_test_select_analyze;
      LinearLayout llyTestSelectAnalyze = rootView.findViewById(id);
      if (llyTestSelectAnalyze == null) {
        break missingId;
      }

      id = R.id.rlv_item_answers;
      // findViewById is generic: the result is cast to RecyclerView, so the layout's element with
      // this id must be a RecyclerView or one of its subclasses, else a ClassCastException is
      // thrown.
      RecyclerView rlvItemAnswers = rootView.findViewById(id);
      if (rlvItemAnswers == null) {
        break missingId;
      }

      id = R.id.spage_item;
      Space spageItem = rootView.findViewById(id);
      if (spageItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_select_analyze;
      TextView tvTestSelectAnalyze = rootView.findViewById(id);
      if (tvTestSelectAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_test_select_me;
      TextView tvTestSelectMe = rootView.findViewById(id);
      if (tvTestSelectMe == null) {
        break missingId;
      }

      id = R.id.tv_test_select_right;
      TextView tvTestSelectRight = rootView.findViewById(id);
      if (tvTestSelectRight == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Runs only when none of the ten lookups broke out. The cast throws a ClassCastException if
      // the given root is not a LinearLayout.
      return new ItemTestSelectBinding((LinearLayout) rootView, ivItemIsright, llyTestSelectAnalyze,
          rlvItemAnswers, spageItem, tvItemTitle, tvTestSelectAnalyze, tvTestSelectMe,
          tvTestSelectRight, vLine1, vLine2);
    }
    // Example: if iv_item_isright is missing, the first check breaks at once with id =
    // R.id.iv_item_isright. The exception text then ends in "id/iv_item_isright". The later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
