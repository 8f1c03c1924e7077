/*
 * Binds the fragment_radio_message layout, a LinearLayout root with a RadioMessageListView and a
 * RefreshLayout, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind, which finds both children in order and throws on the first one missing.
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
import com.jz.jzkjapp.widget.view.RadioMessageListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentRadioMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioMessageListView lvRadioMessage;

  @NonNull
  public final RefreshLayout rlRadioMessageRefresh;

  private FragmentRadioMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioMessageListView lvRadioMessage,
      @NonNull RefreshLayout rlRadioMessageRefresh) {
    this.rootView = rootView;
    this.lvRadioMessage = lvRadioMessage;
    this.rlRadioMessageRefresh = rlRadioMessageRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioMessageBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the refresh layout, so if both are missing only
    // lv_radio_message is reported.
    missingId: {
      id = R.id.lv_radio_message;
      RadioMessageListView lvRadioMessage = rootView.findViewById(id);
      if (lvRadioMessage == null) {
        break missingId;
      }

      id = R.id.rl_radio_message_refresh;
      // The assignment casts to RefreshLayout, so a different view type under this ID throws
      // ClassCastException.
      RefreshLayout rlRadioMessageRefresh = rootView.findViewById(id);
      if (rlRadioMessageRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentRadioMessageBinding((LinearLayout) rootView, lvRadioMessage,
          rlRadioMessageRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
