/*
 * Holds the LinearLayout root of R.layout.activity_add_class with its ImageView and TextView
 * children, found by id. Either inflate overload ends in bind. bind checks both lookups in turn
 * and throws NullPointerException naming the first id it cannot find, so both fields are non-null
 * on any returned instance.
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

public final class ActivityAddClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddClassQrcode;

  @NonNull
  public final TextView tvAddClassCourseName;

  private ActivityAddClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddClassQrcode, @NonNull TextView tvAddClassCourseName) {
    this.rootView = rootView;
    this.ivAddClassQrcode = ivAddClassQrcode;
    this.tvAddClassCourseName = tvAddClassCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_class, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_class_qrcode;
      // If this lookup fails, the break leaves id at R.id.iv_add_class_qrcode and the second view
      // is never searched for.
      ImageView ivAddClassQrcode = rootView.findViewById(id);
      if (ivAddClassQrcode == null) {
        break missingId;
      }

      id = R.id.tv_add_class_course_name;
      TextView tvAddClassCourseName = rootView.findViewById(id);
      if (tvAddClassCourseName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; calling bind on any other view
      // type throws ClassCastException.
      return new ActivityAddClassBinding((LinearLayout) rootView, ivAddClassQrcode,
          tvAddClassCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
