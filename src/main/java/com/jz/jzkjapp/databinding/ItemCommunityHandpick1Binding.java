/*
 * Wraps the item_community_handpick1 layout as typed references to a horizontal list view and a
 * title text view. inflate creates the tree and hands its root to bind. bind looks up both
 * children and throws, naming the ID, if either is absent. The object holds only these final
 * references and the root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView;

/**
 * Only inflate or bind can create it, and both go through the null checks in bind.
 */
public final class ItemCommunityHandpick1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's HorizontalRecyclerView, so the view under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final HorizontalRecyclerView rvItemCommunityHandpick1;

  @NonNull
  public final TextView tvItemCommunityHandpick1Title;

  private ItemCommunityHandpick1Binding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalRecyclerView rvItemCommunityHandpick1,
      @NonNull TextView tvItemCommunityHandpick1Title) {
    this.rootView = rootView;
    this.rvItemCommunityHandpick1 = rvItemCommunityHandpick1;
    this.tvItemCommunityHandpick1Title = tvItemCommunityHandpick1Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHandpick1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityHandpick1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps its layout params; attaching happens in the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_handpick1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHandpick1Binding bind(@NonNull View rootView) {
    int id;
    // The list is checked first, so if both children are missing the error names
    // rv_item_community_handpick1; if only the title is missing, id has moved on and the error
    // names tv_item_community_handpick1_title.
    missingId: {
      id = R.id.rv_item_community_handpick1;
      HorizontalRecyclerView rvItemCommunityHandpick1 = rootView.findViewById(id);
      if (rvItemCommunityHandpick1 == null) {
        break missingId;
      }

      id = R.id.tv_item_community_handpick1_title;
      TextView tvItemCommunityHandpick1Title = rootView.findViewById(id);
      if (tvItemCommunityHandpick1Title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed; another root type
      // throws ClassCastException.
      return new ItemCommunityHandpick1Binding((ConstraintLayout) rootView,
          rvItemCommunityHandpick1, tvItemCommunityHandpick1Title);
    }
    // Reached only by a break, with id still set to the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
