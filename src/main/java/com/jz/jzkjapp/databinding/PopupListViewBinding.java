/*
 * Wraps the popup_list_view layout, inflating or binding it and keeping its LinearLayout root, a
 * plain View and a RecyclerView in final fields. Inflation always routes through bind, which
 * checks both children before construction and otherwise throws naming the missing id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class PopupListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View popupListEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupListViewBinding(@NonNull LinearLayout rootView, @NonNull View popupListEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.popupListEmpty = popupListEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so the returned View is the layout root, not the parent; the
    // caller's flag is applied by the addView below.
    View root = inflater.inflate(R.layout.popup_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.popup_list_empty;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View popupListEmpty = rootView.findViewById(id);
      if (popupListEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Checked after popup_list_empty, so when both are absent the error names popup_list_empty.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new PopupListViewBinding((LinearLayout) rootView, popupListEmpty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
