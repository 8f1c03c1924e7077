/*
 * Binds a LinearLayout-rooted layout with four required children, two image views and two text
 * views, each stored in a final field after being found by ID. The inflate overloads create the
 * tree and call bind. bind checks the four IDs in order and throws with the resource name of the
 * first one missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewFlipperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flipperBigIv;

  @NonNull
  public final TextView flipperBigTv;

  @NonNull
  public final ImageView flipperSmallIv;

  @NonNull
  public final TextView flipperSmallTv;

  /**
   * Only bind calls this constructor, after all four lookups are non-null, so every field can be
   * read without a null check.
   */
  private ViewFlipperItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView flipperBigIv,
      @NonNull TextView flipperBigTv, @NonNull ImageView flipperSmallIv,
      @NonNull TextView flipperSmallTv) {
    this.rootView = rootView;
    this.flipperBigIv = flipperBigIv;
    this.flipperBigTv = flipperBigTv;
    this.flipperSmallIv = flipperSmallIv;
    this.flipperSmallTv = flipperSmallTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlipperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlipperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout attributes become layout
    // params for that parent without adding it. addView below attaches it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_flipper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlipperItemBinding bind(@NonNull View rootView) {
    // Keeps the most recently tried ID so the exception after the block can name it.
    int id;
    missingId: {
      // Lookups run in field order. If, for example, flipper_big_iv and flipper_big_tv are found
      // but flipper_small_iv is not, the loop stops there and flipper_small_tv is never searched.
      id = R.id.flipper_big_iv;
      ImageView flipperBigIv = rootView.findViewById(id);
      if (flipperBigIv == null) {
        break missingId;
      }

      id = R.id.flipper_big_tv;
      TextView flipperBigTv = rootView.findViewById(id);
      if (flipperBigTv == null) {
        break missingId;
      }

      id = R.id.flipper_small_iv;
      ImageView flipperSmallIv = rootView.findViewById(id);
      if (flipperSmallIv == null) {
        break missingId;
      }

      id = R.id.flipper_small_tv;
      TextView flipperSmallTv = rootView.findViewById(id);
      if (flipperSmallTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, and the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ViewFlipperItemBinding((LinearLayout) rootView, flipperBigIv, flipperBigTv,
          flipperSmallIv, flipperSmallTv);
    }
    // Reached only through a break; the message names the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
