/*
 * Binds the activity_push_setting layout, exposing a RelativeLayout row and a text view as final
 * fields on a LinearLayout root. inflate creates the tree and delegates to bind, which looks up
 * both children by id and throws if either is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlyPushSetting;

  @NonNull
  public final TextView tvPushIsopen;

  private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlyPushSetting, @NonNull TextView tvPushIsopen) {
    this.rootView = rootView;
    this.rlyPushSetting = rlyPushSetting;
    this.tvPushIsopen = tvPushIsopen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.rly_push_setting;
      RelativeLayout rlyPushSetting = rootView.findViewById(id);
      if (rlyPushSetting == null) {
        break missingId;
      }

      // Looked up only after rly_push_setting was found. If this view is absent, id now holds
      // R.id.tv_push_isopen and that name goes into the error.
      id = R.id.tv_push_isopen;
      TextView tvPushIsopen = rootView.findViewById(id);
      if (tvPushIsopen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown after both lookups succeed.
      return new ActivityPushSettingBinding((LinearLayout) rootView, rlyPushSetting, tvPushIsopen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
