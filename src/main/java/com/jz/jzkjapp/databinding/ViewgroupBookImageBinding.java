/*
 * Binds a book image layout that is inflated straight into a required parent, which becomes the
 * binding's root. bind looks up the book image and its board image in that order and throws a
 * NullPointerException naming the first id that has no view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewgroupBookImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBookImage;

  @NonNull
  public final ImageView ivBookImageBoard;

  private ViewgroupBookImageBinding(@NonNull View rootView, @NonNull ImageView ivBookImage,
      @NonNull ImageView ivBookImageBoard) {
    this.rootView = rootView;
    this.ivBookImage = ivBookImage;
    this.ivBookImageBoard = ivBookImageBoard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupBookImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at run time as well as by annotation, so a null parent fails at once with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind is given parent and searches
    // its whole subtree.
    inflater.inflate(R.layout.viewgroup_book_image, parent);
    return ViewgroupBookImageBinding.bind(parent);
  }

  @NonNull
  public static ViewgroupBookImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_book_image;
      ImageView ivBookImage = rootView.findViewById(id);
      if (ivBookImage == null) {
        break missingId;
      }

      id = R.id.iv_book_image_board;
      ImageView ivBookImageBoard = rootView.findViewById(id);
      if (ivBookImageBoard == null) {
        break missingId;
      }

      // Reached only when both images were found.
      return new ViewgroupBookImageBinding(rootView, ivBookImage, ivBookImageBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
