/*
 * Binds the dialog_ebook_catalog layout, a RelativeLayout root around one FrameLayout, into final
 * fields. Both inflate overloads end in bind. bind checks only the FrameLayout by id and takes the
 * root itself as the second field, so the only failures are a missing FrameLayout, reported by
 * name, or a root of another type.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogEbookCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * flDialogEbookCatalog is a FrameLayout, a plain container, so whatever it shows is placed into
   * it rather than held by this binding.
   */
  @NonNull
  public final FrameLayout flDialogEbookCatalog;

  @NonNull
  public final RelativeLayout rlyDialogEbookCatalogBg;

  private DialogEbookCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDialogEbookCatalog, @NonNull RelativeLayout rlyDialogEbookCatalogBg) {
    this.rootView = rootView;
    this.flDialogEbookCatalog = flDialogEbookCatalog;
    this.rlyDialogEbookCatalogBg = rlyDialogEbookCatalogBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEbookCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEbookCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false sizes the root without attaching it. The view is
    // attached only below, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ebook_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEbookCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this view is looked up by id. When it is absent, the break sends control to the code
      // below, which reports "com.jz.jzkjapp:id/fl_dialog_ebook_catalog".
      id = R.id.fl_dialog_ebook_catalog;
      FrameLayout flDialogEbookCatalog = (FrameLayout) rootView.findViewById(id);
      if (flDialogEbookCatalog == null) {
        break missingId;
      }

      // The background field is the root view itself, not a child, so it and getRoot return the
      // same object, and no lookup can fail for it.
      RelativeLayout rlyDialogEbookCatalogBg = (RelativeLayout) rootView;

      return new DialogEbookCatalogBinding((RelativeLayout) rootView, flDialogEbookCatalog,
          rlyDialogEbookCatalogBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
