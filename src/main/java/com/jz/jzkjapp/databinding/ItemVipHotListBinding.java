/*
 * Holds typed references to the views of the item_vip_hot_list layout, whose root is a CardView
 * holding a RecyclerView, a title TextView and a FrameLayout. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up each child by ID and creates the holder
 * through the private constructor, so a holder only exists once every required view has been
 * found.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemVipHotListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView hotListContentRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout viewAllFl;

  private ItemVipHotListBinding(@NonNull CardView rootView, @NonNull RecyclerView hotListContentRv,
      @NonNull TextView titleTv, @NonNull FrameLayout viewAllFl) {
    this.rootView = rootView;
    this.hotListContentRv = hotListContentRv;
    this.titleTv = titleTv;
    this.viewAllFl = viewAllFl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the item root, while
    // attaching is left to the addView below. Passing true here would make inflate return the
    // parent rather than the item root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.item_vip_hot_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipHotListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to the shared error path with id still set to the
    // ID that was missing. For example, if title_tv is absent, the message names title_tv and
    // view_all_fl is never searched.
    missingId: {
      id = R.id.hot_list_content_rv;
      RecyclerView hotListContentRv = rootView.findViewById(id);
      if (hotListContentRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_all_fl;
      FrameLayout viewAllFl = rootView.findViewById(id);
      if (viewAllFl == null) {
        break missingId;
      }

      // The cast assumes the bound root is a CardView, and any other root type throws
      // ClassCastException.
      return new ItemVipHotListBinding((CardView) rootView, hotListContentRv, titleTv, viewAllFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
