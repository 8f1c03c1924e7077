/*
 * Binds the dialog_download layout, a LinearLayout root holding one ProgressBar. Both inflate
 * overloads end in bind, which returns the binding or throws if the bar is missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbDialog;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbDialog) {
    this.rootView = rootView;
    this.pbDialog = pbDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root here. It is attached below on request, and a null parent with
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // With only one view to find, bind checks it inline without a labeled block. A missing bar
    // throws a NullPointerException whose message holds the resource name, e.g. "...:
    // com.jz.jzkjapp:id/pb_dialog".
    int id = R.id.pb_dialog;
    ProgressBar pbDialog = (ProgressBar) rootView.findViewById(id);
    if (pbDialog == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails here with ClassCastException, after the ProgressBar
    // lookup has succeeded.
    return new DialogDownloadBinding((LinearLayout) rootView, pbDialog);
  }
}
