/*
 * Binds the item_free_listene_content layout, a LinearLayout root with two TextViews and a nested
 * RecyclerView. Both inflate overloads go through bind. bind finds the children in a fixed order
 * and builds the binding only when all three exist; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemFreeListeneContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  /**
   * Only the reference is kept; this class sets no adapter on it, which is left to the caller.
   */
  @NonNull
  public final RecyclerView innerContentRv;

  @NonNull
  public final TextView titleTv;

  private ItemFreeListeneContentBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull RecyclerView innerContentRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.innerContentRv = innerContentRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeListeneContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeListeneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root, which bind casts to
    // LinearLayout; a true flag would return parent instead.
    View root = inflater.inflate(R.layout.item_free_listene_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeListeneContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.inner_content_rv;
      RecyclerView innerContentRv = rootView.findViewById(id);
      if (innerContentRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all three lookups succeeded.
      return new ItemFreeListeneContentBinding((LinearLayout) rootView, descTv, innerContentRv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
