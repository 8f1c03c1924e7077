/*
 * Wraps the item_common_home_tab layout so callers get its image, text and container views as
 * typed fields instead of looking them up each time. inflate builds the view tree and passes its
 * root to bind. bind finds each required child by ID and throws at the first one that is absent.
 * The resulting object only holds these view references.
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

/**
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ItemCommonHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemHomeTab;

  /**
   * Points to the same object as rootView, because bind casts the root instead of searching below
   * it.
   */
  @NonNull
  public final ConstraintLayout layoutHomeTab;

  @NonNull
  public final TextView tvItemHomeTab;

  private ItemCommonHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemHomeTab, @NonNull ConstraintLayout layoutHomeTab,
      @NonNull TextView tvItemHomeTab) {
    this.rootView = rootView;
    this.ivItemHomeTab = ivItemHomeTab;
    this.layoutHomeTab = layoutHomeTab;
    this.tvItemHomeTab = tvItemHomeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent supplies layout params and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply, then attaches
    // by hand; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_common_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonHomeTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves the ID of the first missing view for
    // the error; for example, a layout that has iv_item_home_tab but lacks tv_item_home_tab is
    // reported as tv_item_home_tab.
    missingId: {
      id = R.id.iv_item_home_tab;
      ImageView ivItemHomeTab = rootView.findViewById(id);
      if (ivItemHomeTab == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout layoutHomeTab = (ConstraintLayout) rootView;

      id = R.id.tv_item_home_tab;
      TextView tvItemHomeTab = rootView.findViewById(id);
      if (tvItemHomeTab == null) {
        break missingId;
      }

      return new ItemCommonHomeTabBinding((ConstraintLayout) rootView, ivItemHomeTab,
          layoutHomeTab, tvItemHomeTab);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
