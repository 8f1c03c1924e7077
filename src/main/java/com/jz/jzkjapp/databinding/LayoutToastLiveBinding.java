/*
 * Binds the layout_toast_live tree, a LinearLayout root holding an icon image view and a title
 * text view. Both inflate overloads end in bind, which looks up the icon and then the title and
 * throws on the first one absent.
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

public final class LayoutToastLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToastLiveIcon;

  @NonNull
  public final TextView tvToastLiveTitle;

  private LayoutToastLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToastLiveIcon,
      @NonNull TextView tvToastLiveTitle) {
    this.rootView = rootView;
    this.ivToastLiveIcon = ivToastLiveIcon;
    this.tvToastLiveTitle = tvToastLiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens just below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toast_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivToastLiveIcon;
      ImageView ivToastLiveIcon = rootView.findViewById(id);
      if (ivToastLiveIcon == null) {
        break missingId;
      }

      // Reached only once the icon is found, so a layout missing both views reports the icon id,
      // not this one.
      id = R.id.tvToastLiveTitle;
      TextView tvToastLiveTitle = rootView.findViewById(id);
      if (tvToastLiveTitle == null) {
        break missingId;
      }

      return new LayoutToastLiveBinding((LinearLayout) rootView, ivToastLiveIcon, tvToastLiveTitle);
    }
    // id still holds the id of the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
