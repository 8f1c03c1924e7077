/*
 * Binds a picture-preview layout made of a LinearLayout root with one PhotoView child. inflate
 * loads R.layout.fragment_picture_preview and passes the tree to bind. bind finds the PhotoView
 * under R.id.iv_pic_preview and throws a NullPointerException with that id's name if it is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.jz.jzkjapp.R;

public final class FragmentPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; nothing in this class sets an image on the view.
   */
  @NonNull
  public final PhotoView ivPicPreview;

  private FragmentPicturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView ivPicPreview) {
    this.rootView = rootView;
    this.ivPicPreview = ivPicPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, if given, only lets the inflater create layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_picture_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_pic_preview;
      // If the view under this id is not a PhotoView, the cast on assignment throws
      // ClassCastException instead of the missing-view exception.
      PhotoView ivPicPreview = rootView.findViewById(id);
      if (ivPicPreview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise ClassCastException is thrown even though the
      // child was found.
      return new FragmentPicturePreviewBinding((LinearLayout) rootView, ivPicPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
