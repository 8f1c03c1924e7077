/*
 * Binds the item_book_list_tab layout, a ConstraintLayout with one ImageView and two TextViews.
 * The root is also exposed as layoutItemBookListTab. The inflate overloads inflate the layout and
 * pass it to bind. bind looks up the three children in order and reports the first one missing by
 * its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemBookListTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemBookListTab;

  /**
   * This field refers to the same view that getRoot returns. bind fills it from the root, not by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutItemBookListTab;

  @NonNull
  public final TextView tvItemBookListTab;

  @NonNull
  public final TextView tvItemBookListTabCount;

  private ItemBookListTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemBookListTab, @NonNull ConstraintLayout layoutItemBookListTab,
      @NonNull TextView tvItemBookListTab, @NonNull TextView tvItemBookListTabCount) {
    this.rootView = rootView;
    this.ivItemBookListTab = ivItemBookListTab;
    this.layoutItemBookListTab = layoutItemBookListTab;
    this.tvItemBookListTab = tvItemBookListTab;
    this.tvItemBookListTabCount = tvItemBookListTabCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the tab root itself. Attaching afterwards
    // through addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListTabBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_item_book_list_tab;
      ImageView ivItemBookListTab = (ImageView) rootView.findViewById(id);
      if (ivItemBookListTab == null) {
        break missingId;
      }

      // This is placed between the lookups, but it does not touch id and cannot fail as a null. If
      // tv_item_book_list_tab is missing next, the message still names that id. A root that is not
      // a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout layoutItemBookListTab = (ConstraintLayout) rootView;

      id = R.id.tv_item_book_list_tab;
      TextView tvItemBookListTab = (TextView) rootView.findViewById(id);
      if (tvItemBookListTab == null) {
        break missingId;
      }

      id = R.id.tv_item_book_list_tab_count;
      TextView tvItemBookListTabCount = (TextView) rootView.findViewById(id);
      if (tvItemBookListTabCount == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed. The root appears twice in the
      // constructor call.
      return new ItemBookListTabBinding((ConstraintLayout) rootView, ivItemBookListTab,
          layoutItemBookListTab, tvItemBookListTab, tvItemBookListTabCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
