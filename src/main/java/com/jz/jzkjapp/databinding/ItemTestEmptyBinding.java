/*
 * Binds the item_test_empty layout, a LinearLayout root with a Space, a TextView and two Views, to
 * final fields. Both inflate overloads create the layout and call bind. bind resolves the four ids
 * in order and builds the binding through the private constructor, or throws a
 * NullPointerException naming the first absent id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemTestEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is android.widget.Space, unlike the androidx.legacy Space in the growth bindings, so the
   * view with id spage_item must be that class or a subclass.
   */
  @NonNull
  public final Space spageItem;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private ItemTestEmptyBinding(@NonNull LinearLayout rootView, @NonNull Space spageItem,
      @NonNull TextView tvItemTitle, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.spageItem = spageItem;
    this.tvItemTitle = tvItemTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent and false: the root is returned detached, with no parent layout
   * params.
   */
  @NonNull
  public static ItemTestEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // v_line_1 and v_line_2 are separate ids with separate checks, so either one missing is
      // reported by its own name.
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

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemTestEmptyBinding((LinearLayout) rootView, spageItem, tvItemTitle, vLine1,
          vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
