/*
 * Binds the second sift-tag layout, which has a LinearLayout root, to a text view and a plain
 * spacer view. The inflate overloads create the layout and pass its root to bind. bind finds both
 * children by ID and fails with a NullPointerException naming the first missing one.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewSiftTag2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, so any view class placed under this ID is accepted without a cast.
   */
  @NonNull
  public final View space;

  private ViewSiftTag2Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull View space) {
    this.rootView = rootView;
    this.content = content;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSiftTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSiftTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sift_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSiftTag2Binding bind(@NonNull View rootView) {
    int id;
    // content is looked up before space, so if both are missing, the message names content.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Both children were found by this point; the root cast requires a LinearLayout.
      return new ViewSiftTag2Binding((LinearLayout) rootView, content, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
