/*
 * Wraps the dialog_class_qrcode layout: a LinearLayout root with an image, a LinearLayoutCompat
 * container and two text views. Inflating and binding directly both end in bind. bind resolves the
 * four children in a fixed order and either builds the binding or throws naming the first missing
 * id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogClassQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClassDialogQrcode;

  /**
   * This is a descendant of the root, not the root itself: LinearLayoutCompat does not extend
   * LinearLayout, and the root must cast to LinearLayout. Despite the name, getRoot returns the
   * outer LinearLayout, not this view.
   */
  @NonNull
  public final LinearLayoutCompat llyClassQrcodeRoot;

  @NonNull
  public final TextView tvClassQrcodeDes;

  @NonNull
  public final TextView tvClassQrcodeTitle;

  /**
   * Private, so instances come only through bind once every view is non-null. The two TextView
   * parameters must stay in this order.
   */
  private DialogClassQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClassDialogQrcode, @NonNull LinearLayoutCompat llyClassQrcodeRoot,
      @NonNull TextView tvClassQrcodeDes, @NonNull TextView tvClassQrcodeTitle) {
    this.rootView = rootView;
    this.ivClassDialogQrcode = ivClassDialogQrcode;
    this.llyClassQrcodeRoot = llyClassQrcodeRoot;
    this.tvClassQrcodeDes = tvClassQrcodeDes;
    this.tvClassQrcodeTitle = tvClassQrcodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters are built for parent when one is given, while attaching is done by the
    // addView below. If attachToParent is true with a null parent, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_class_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassQrcodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivClassDialogQrcode;
      ImageView ivClassDialogQrcode = rootView.findViewById(id);
      if (ivClassDialogQrcode == null) {
        break missingId;
      }

      id = R.id.llyClassQrcodeRoot;
      // Because of the generic findViewById, a view with this id that is not a LinearLayoutCompat
      // throws ClassCastException here rather than being reported as missing.
      LinearLayoutCompat llyClassQrcodeRoot = rootView.findViewById(id);
      if (llyClassQrcodeRoot == null) {
        break missingId;
      }

      id = R.id.tvClassQrcodeDes;
      TextView tvClassQrcodeDes = rootView.findViewById(id);
      if (tvClassQrcodeDes == null) {
        break missingId;
      }

      id = R.id.tvClassQrcodeTitle;
      TextView tvClassQrcodeTitle = rootView.findViewById(id);
      if (tvClassQrcodeTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new DialogClassQrcodeBinding((LinearLayout) rootView, ivClassDialogQrcode,
          llyClassQrcodeRoot, tvClassQrcodeDes, tvClassQrcodeTitle);
    }
    // id holds the first id that findViewById could not find. Its resource name goes into the
    // message, and any later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
