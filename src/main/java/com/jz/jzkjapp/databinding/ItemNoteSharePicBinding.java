/*
 * Binds a layout rooted at a RelativeLayout that contains one required ImageView. inflate creates
 * the view and passes it to bind. bind resolves the image by id, casts the root, and returns the
 * pair. A missing image ends in an exception instead of a binding with a null field.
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

public final class ItemNoteSharePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  private ItemNoteSharePicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemLogo) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteSharePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteSharePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a null parent with attachToParent true reaches
    // parent.addView and fails there.
    View root = inflater.inflate(R.layout.item_note_share_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteSharePicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      // If the view passed to bind is not a RelativeLayout, this cast throws ClassCastException
      // even though the image was found.
      return new ItemNoteSharePicBinding((RelativeLayout) rootView, ivItemLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
