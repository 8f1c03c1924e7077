/*
 * Binds the fragment_radio_detail layout, a LinearLayout root with one FixWebView child, to typed
 * fields. bind finds that single child or throws, naming it; the inflate overloads inflate the
 * layout and end in bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.melrenia.des.views.FixWebView;

public final class FragmentRadioDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixWebView webRadioDetail;

  private FragmentRadioDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FixWebView webRadioDetail) {
    this.rootView = rootView;
    this.webRadioDetail = webRadioDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching, when requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure reports web_radio_detail.
      id = R.id.web_radio_detail;
      FixWebView webRadioDetail = rootView.findViewById(id);
      if (webRadioDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentRadioDetailBinding((LinearLayout) rootView, webRadioDetail);
    }
    // The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
