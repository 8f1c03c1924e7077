/*
 * Holds typed references to the views of the dialog_h5 layout: a LinearLayout root, a FrameLayout,
 * a close ImageView, a title TextView and a plain View. Both inflate overloads lead into bind,
 * which looks up each child by resource id in a fixed order and only then builds the instance
 * through the private constructor. A binding either has every field non-null or is never created,
 * because the first absent id ends bind with a NullPointerException naming that resource.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * A view binding class for the layout:
 * dialog_h5.xml
 */
public final class DialogH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDialogH5;

  @NonNull
  public final ImageView ivDialogH5Close;

  @NonNull
  public final TextView tvDialogH5Title;

  @NonNull
  public final View viewDialogH5;

  private DialogH5Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDialogH5,
      @NonNull ImageView ivDialogH5Close, @NonNull TextView tvDialogH5Title,
      @NonNull View viewDialogH5) {
    this.rootView = rootView;
    this.flDialogH5 = flDialogH5;
    this.ivDialogH5Close = ivDialogH5Close;
    this.tvDialogH5Title = tvDialogH5Title;
    this.viewDialogH5 = viewDialogH5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the layout's own root
    // rather than the parent, which is what bind casts; a given parent only supplies layout
    // params. With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogH5Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.fl_dialog_h5;
      FrameLayout flDialogH5 = rootView.findViewById(id);
      if (flDialogH5 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_h5_close;
      ImageView ivDialogH5Close = rootView.findViewById(id);
      if (ivDialogH5Close == null) {
        break missingId;
      }

      id = R.id.tv_dialog_h5_title;
      TextView tvDialogH5Title = rootView.findViewById(id);
      if (tvDialogH5Title == null) {
        break missingId;
      }

      id = R.id.view_dialog_h5;
      View viewDialogH5 = rootView.findViewById(id);
      if (viewDialogH5 == null) {
        break missingId;
      }

      return new DialogH5Binding((LinearLayout) rootView, flDialogH5, ivDialogH5Close,
          tvDialogH5Title, viewDialogH5);
    }
    // Turns the numeric id left by the failed step into its resource name, so when only the title
    // is absent the message ends with id/tv_dialog_h5_title instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
