/*
 * Gives typed access to the root LinearLayout and six TextViews of the activity_setting layout.
 * Both inflate overloads build the view tree and pass it to bind. bind is the only caller of the
 * private constructor, and it looks up every view before building, so no field of a binding is
 * ever null.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSettingGotoAbout;

  @NonNull
  public final TextView tvSettingGotoAccount;

  @NonNull
  public final TextView tvSettingGotoLogout;

  @NonNull
  public final TextView tvSettingGotoPrivacy;

  @NonNull
  public final TextView tvSettingGotoPush;

  @NonNull
  public final TextView tvSettingGotoUpdate;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSettingGotoAbout, @NonNull TextView tvSettingGotoAccount,
      @NonNull TextView tvSettingGotoLogout, @NonNull TextView tvSettingGotoPrivacy,
      @NonNull TextView tvSettingGotoPush, @NonNull TextView tvSettingGotoUpdate) {
    this.rootView = rootView;
    this.tvSettingGotoAbout = tvSettingGotoAbout;
    this.tvSettingGotoAccount = tvSettingGotoAccount;
    this.tvSettingGotoLogout = tvSettingGotoLogout;
    this.tvSettingGotoPrivacy = tvSettingGotoPrivacy;
    this.tvSettingGotoPush = tvSettingGotoPush;
    this.tvSettingGotoUpdate = tvSettingGotoUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater take layout params from
    // the parent without adding the root. The add happens below instead, so the returned root is
    // always the inflated layout. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and breaking out of this block skips the constructor, so the
    // first absent view is the one reported. Example: if about and account are found but logout is
    // not, id is R.id.tv_setting_goto_logout, and privacy, push and update are never looked up.
    missingId: {
      id = R.id.tv_setting_goto_about;
      TextView tvSettingGotoAbout = (TextView) rootView.findViewById(id);
      if (tvSettingGotoAbout == null) {
        break missingId;
      }

      id = R.id.tv_setting_goto_account;
      TextView tvSettingGotoAccount = (TextView) rootView.findViewById(id);
      if (tvSettingGotoAccount == null) {
        break missingId;
      }

      id = R.id.tv_setting_goto_logout;
      TextView tvSettingGotoLogout = (TextView) rootView.findViewById(id);
      if (tvSettingGotoLogout == null) {
        break missingId;
      }

      id = R.id.tv_setting_goto_privacy;
      TextView tvSettingGotoPrivacy = (TextView) rootView.findViewById(id);
      if (tvSettingGotoPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_setting_goto_push;
      TextView tvSettingGotoPush = (TextView) rootView.findViewById(id);
      if (tvSettingGotoPush == null) {
        break missingId;
      }

      id = R.id.tv_setting_goto_update;
      TextView tvSettingGotoUpdate = (TextView) rootView.findViewById(id);
      if (tvSettingGotoUpdate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a different root type fails
      // with ClassCastException instead of the missing-view error.
      return new ActivitySettingBinding((LinearLayout) rootView, tvSettingGotoAbout,
          tvSettingGotoAccount, tvSettingGotoLogout, tvSettingGotoPrivacy, tvSettingGotoPush,
          tvSettingGotoUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
