/*
 * Binds the layout_toast_complete tree, a LinearLayout root with one required text view. inflate
 * builds the tree and passes it to bind, which returns the binding or throws a
 * NullPointerException naming the missing id.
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

public final class LayoutToastCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToastCompleteContent;

  private LayoutToastCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToastCompleteContent) {
    this.rootView = rootView;
    this.tvToastCompleteContent = tvToastCompleteContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvToastCompleteContent;
      TextView tvToastCompleteContent = rootView.findViewById(id);
      if (tvToastCompleteContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutToastCompleteBinding((LinearLayout) rootView, tvToastCompleteContent);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
