/*
 * Wraps a RelativeLayout-rooted layout that has a single required ImageView. inflate builds the
 * tree and passes it to bind, which checks for that one view and throws if it is absent. A
 * returned binding therefore has both of its references set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemNoteEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  private ItemNoteEmojiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemLogo) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_note_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteEmojiBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so whenever the block is left, id is iv_item_logo and the message
    // names that id.
    missingId: {
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      return new ItemNoteEmojiBinding((RelativeLayout) rootView, ivItemLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
