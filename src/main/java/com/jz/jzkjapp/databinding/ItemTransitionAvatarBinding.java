/*
 * Binds the item_transition_avatar layout, whose CardView root holds one CircleImageView. The
 * inflate overloads create the layout and pass it to bind. bind builds the binding only if that
 * view is found.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CircleImageView;

public final class ItemTransitionAvatarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivTransitionAvatar;

  private ItemTransitionAvatarBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivTransitionAvatar) {
    this.rootView = rootView;
    this.ivTransitionAvatar = ivTransitionAvatar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ItemTransitionAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransitionAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false gives the root the parent's layout
    // params; a true flag then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_transition_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitionAvatarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // There is a single lookup here, so any failure reports iv_transition_avatar.
    missingId: {
      id = R.id.iv_transition_avatar;
      CircleImageView ivTransitionAvatar = rootView.findViewById(id);
      if (ivTransitionAvatar == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new ItemTransitionAvatarBinding((CardView) rootView, ivTransitionAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
