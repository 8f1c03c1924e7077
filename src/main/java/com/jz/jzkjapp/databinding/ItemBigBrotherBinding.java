/*
 * Binds the item_big_brother layout, a ConstraintLayout holding a BigBrotherAvatarView, an inner
 * RecyclerView and two text views. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the four children in order and throws as soon as one is missing. The binding
 * only holds the views: filling the avatar view and giving the RecyclerView an adapter and layout
 * manager is left to the caller.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.vip.BigBrotherAvatarView;

public final class ItemBigBrotherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has an app-specific view type, so the layout must declare that exact class at this
   * id, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final BigBrotherAvatarView bigBrotherAvatarView;

  /**
   * This nested list is only located here. Nothing in this class gives it an adapter or a layout
   * manager, so it stays empty until the caller sets them.
   */
  @NonNull
  public final RecyclerView innerBigBrotherRv;

  @NonNull
  public final TextView introduceTv;

  @NonNull
  public final TextView titleTv;

  private ItemBigBrotherBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigBrotherAvatarView bigBrotherAvatarView, @NonNull RecyclerView innerBigBrotherRv,
      @NonNull TextView introduceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bigBrotherAvatarView = bigBrotherAvatarView;
    this.innerBigBrotherRv = innerBigBrotherRv;
    this.introduceTv = introduceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigBrotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigBrotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root, not the parent. Attaching is
    // done through addView, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_big_brother, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigBrotherBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a lookup fails the message names exactly the
      // view that was missing. For example, a missing introduce_tv breaks with id set to
      // R.id.introduce_tv, after the avatar view and the RecyclerView have been found.
      id = R.id.big_brother_avatar_view;
      BigBrotherAvatarView bigBrotherAvatarView = (BigBrotherAvatarView) rootView.findViewById(id);
      if (bigBrotherAvatarView == null) {
        break missingId;
      }

      id = R.id.inner_big_brother_rv;
      RecyclerView innerBigBrotherRv = (RecyclerView) rootView.findViewById(id);
      if (innerBigBrotherRv == null) {
        break missingId;
      }

      id = R.id.introduce_tv;
      TextView introduceTv = (TextView) rootView.findViewById(id);
      if (introduceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The root must be a
      // ConstraintLayout, or the cast throws.
      return new ItemBigBrotherBinding((ConstraintLayout) rootView, bigBrotherAvatarView,
          innerBigBrotherRv, introduceTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
