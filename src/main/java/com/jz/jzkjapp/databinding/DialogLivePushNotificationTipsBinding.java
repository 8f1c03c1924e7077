/*
 * Binds the single button-like text view of the dialog_live_push_notification_tips layout under a
 * LinearLayout root. inflate expands the layout and passes its root to bind, which looks up that
 * one view and either returns the binding or throws naming the missing id.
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

public final class DialogLivePushNotificationTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogLivePushNotificationTipsBtn;

  private DialogLivePushNotificationTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogLivePushNotificationTipsBtn) {
    this.rootView = rootView;
    this.tvDialogLivePushNotificationTipsBtn = tvDialogLivePushNotificationTipsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePushNotificationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes are not resolved against a container, so
    // whoever adds the root elsewhere must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePushNotificationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects; attaching by hand
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_push_notification_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePushNotificationTipsBinding bind(@NonNull View rootView) {
    // With just one required view, a direct if replaces the labeled block used for multi-view
    // layouts; the failing id is still turned into its resource name for the message.
    int id = R.id.tv_dialog_live_push_notification_tips_btn;
    TextView tvDialogLivePushNotificationTipsBtn = rootView.findViewById(id);
    if (tvDialogLivePushNotificationTipsBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException even though the
    // lookup succeeded.
    return new DialogLivePushNotificationTipsBinding((LinearLayout) rootView,
        tvDialogLivePushNotificationTipsBtn);
  }
}
