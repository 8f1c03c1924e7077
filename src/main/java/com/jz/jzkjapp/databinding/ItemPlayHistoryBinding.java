/*
 * Wraps the item_play_history layout, holding its ConstraintLayout root, an ImageView, a plain
 * View, a RecyclerView and a TextView. Both inflate overloads inflate without attaching, add the
 * view to a parent only on request, and pass the root to bind. bind casts the root first, then
 * resolves the four children in a fixed order, throwing on the first missing one.
 * clItemPlayHistory and the private rootView hold the same object.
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

public final class ItemPlayHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child; it is exposed publicly because rootView is private.
   */
  @NonNull
  public final ConstraintLayout clItemPlayHistory;

  @NonNull
  public final ImageView ivItemPlayHistoryTag;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View lineItemPlayHistory;

  @NonNull
  public final RecyclerView rlvItemPlayHistory;

  @NonNull
  public final TextView tvItemPlayHistoryDate;

  private ItemPlayHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemPlayHistory, @NonNull ImageView ivItemPlayHistoryTag,
      @NonNull View lineItemPlayHistory, @NonNull RecyclerView rlvItemPlayHistory,
      @NonNull TextView tvItemPlayHistoryDate) {
    this.rootView = rootView;
    this.clItemPlayHistory = clItemPlayHistory;
    this.ivItemPlayHistoryTag = ivItemPlayHistoryTag;
    this.lineItemPlayHistory = lineItemPlayHistory;
    this.rlvItemPlayHistory = rlvItemPlayHistory;
    this.tvItemPlayHistoryDate = tvItemPlayHistoryDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done by hand below.
    View root = inflater.inflate(R.layout.item_play_history, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayHistoryBinding bind(@NonNull View rootView) {
    // This needs no lookup and cannot be missing; it is just the root cast, so a
    // non-ConstraintLayout root throws ClassCastException here, before any child is checked.
    ConstraintLayout clItemPlayHistory = (ConstraintLayout) rootView;

    // The lookups run tag, line, list, date; the first null ends bind with that ID's resource name
    // in the message.
    ImageView ivItemPlayHistoryTag = rootView.findViewById(R.id.iv_item_play_history_tag);
    if (ivItemPlayHistoryTag == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_item_play_history_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View lineItemPlayHistory = rootView.findViewById(R.id.line_item_play_history);
    if (lineItemPlayHistory == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.line_item_play_history);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RecyclerView rlvItemPlayHistory = rootView.findViewById(R.id.rlv_item_play_history);
    if (rlvItemPlayHistory == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.rlv_item_play_history);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The date TextView is checked last, so it is reported only when the three earlier children
    // are all present.
    TextView tvItemPlayHistoryDate = rootView.findViewById(R.id.tv_item_play_history_date);
    if (tvItemPlayHistoryDate == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_item_play_history_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object is passed twice, once as the private root and once as
    // clItemPlayHistory.
    return new ItemPlayHistoryBinding((ConstraintLayout) rootView, clItemPlayHistory,
        ivItemPlayHistoryTag, lineItemPlayHistory, rlvItemPlayHistory, tvItemPlayHistoryDate);
  }
}
