/*
 * Wraps the item_popup_list layout and holds its FrameLayout root and one TextView. Both inflate
 * overloads end in bind, which finds the TextView by ID, throws if it is absent, and otherwise
 * builds the holder.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemPopupListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemPopupList;

  private ItemPopupListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvItemPopupList) {
    this.rootView = rootView;
    this.tvItemPopupList = tvItemPopupList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; the inflater leaves the view detached.
    View root = inflater.inflate(R.layout.item_popup_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupListBinding bind(@NonNull View rootView) {
    TextView tvItemPopupList = rootView.findViewById(R.id.tv_item_popup_list);
    // Throws with the ID's full resource name rather than building a holder with a null field.
    if (tvItemPopupList == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_item_popup_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemPopupListBinding((FrameLayout) rootView, tvItemPopupList);
  }
}
