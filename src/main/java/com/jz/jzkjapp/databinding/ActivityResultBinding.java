/*
 * Binds the activity_result layout, keeping its LinearLayout root for getRoot plus the TextViews
 * found under tv_result_close, tv_result_des and tv_result_msg. inflate produces the root
 * unattached, adds it to a parent only on request, and hands it to bind. bind looks up the three
 * IDs and calls the private constructor only when all exist. Otherwise it throws a
 * NullPointerException instead of returning a binding with a null field.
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

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResultClose;

  @NonNull
  public final TextView tvResultDes;

  @NonNull
  public final TextView tvResultMsg;

  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvResultClose,
      @NonNull TextView tvResultDes, @NonNull TextView tvResultMsg) {
    this.rootView = rootView;
    this.tvResultClose = tvResultClose;
    this.tvResultDes = tvResultDes;
    this.tvResultMsg = tvResultMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, so bind gets the
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its ID for the error message.
    int id;
    // Lookups run in the order tv_result_close, tv_result_des, tv_result_msg, and only the first
    // gap is reported. With tv_result_des and tv_result_msg both missing, the block breaks at
    // tv_result_des, never checks tv_result_msg, and the message names tv_result_des.
    missingId: {
      id = R.id.tv_result_close;
      TextView tvResultClose = rootView.findViewById(id);
      if (tvResultClose == null) {
        break missingId;
      }

      id = R.id.tv_result_des;
      TextView tvResultDes = rootView.findViewById(id);
      if (tvResultDes == null) {
        break missingId;
      }

      id = R.id.tv_result_msg;
      TextView tvResultMsg = rootView.findViewById(id);
      if (tvResultMsg == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type raises ClassCastException here
      // rather than reaching the missing-ID message.
      return new ActivityResultBinding((LinearLayout) rootView, tvResultClose, tvResultDes,
          tvResultMsg);
    }
    // getResourceName converts the numeric ID left in id into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
