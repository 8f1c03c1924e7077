/*
 * Holds the three text views of the layout_live_ringing tree together with its LinearLayout root.
 * The inflate overloads build the tree and funnel into bind, which looks up each view in a fixed
 * order and fails on the first one absent.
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

public final class LayoutLiveRingingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLayoutLiveRingingAgree;

  @NonNull
  public final TextView tvLayoutLiveRingingRefuse;

  @NonNull
  public final TextView tvLayoutLiveRingingTitle;

  private LayoutLiveRingingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLayoutLiveRingingAgree, @NonNull TextView tvLayoutLiveRingingRefuse,
      @NonNull TextView tvLayoutLiveRingingTitle) {
    this.rootView = rootView;
    this.tvLayoutLiveRingingAgree = tvLayoutLiveRingingAgree;
    this.tvLayoutLiveRingingRefuse = tvLayoutLiveRingingRefuse;
    this.tvLayoutLiveRingingTitle = tvLayoutLiveRingingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens in the next step, so
    // passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_live_ringing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRingingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup returns null and the block is left, it
    // still holds the id of the first missing view; for example, if the agree view is found but
    // the refuse view is not, id is R.id.tvLayoutLiveRingingRefuse when the exception is built.
    missingId: {
      id = R.id.tvLayoutLiveRingingAgree;
      TextView tvLayoutLiveRingingAgree = rootView.findViewById(id);
      if (tvLayoutLiveRingingAgree == null) {
        break missingId;
      }

      id = R.id.tvLayoutLiveRingingRefuse;
      TextView tvLayoutLiveRingingRefuse = rootView.findViewById(id);
      if (tvLayoutLiveRingingRefuse == null) {
        break missingId;
      }

      id = R.id.tvLayoutLiveRingingTitle;
      TextView tvLayoutLiveRingingTitle = rootView.findViewById(id);
      if (tvLayoutLiveRingingTitle == null) {
        break missingId;
      }

      return new LayoutLiveRingingBinding((LinearLayout) rootView, tvLayoutLiveRingingAgree,
          tvLayoutLiveRingingRefuse, tvLayoutLiveRingingTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
