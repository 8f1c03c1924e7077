/*
 * Binds the close icon and RecyclerView of the dialog_live_push_single_activity layout to final
 * fields under a LinearLayout root. inflate expands the layout and passes its root to bind. bind
 * resolves both ids in order and either returns a fully populated instance or throws an exception
 * naming the first missing view. The RecyclerView arrives here without an adapter or layout
 * manager, so the code using the binding must set those before it shows any items.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogLivePushSingleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogLivePushSingleActClose;

  @NonNull
  public final RecyclerView rlvLivePushSingleAct;

  /**
   * Private, so instances exist only after bind has confirmed both views are present.
   */
  private DialogLivePushSingleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogLivePushSingleActClose,
      @NonNull RecyclerView rlvLivePushSingleAct) {
    this.rootView = rootView;
    this.ivDialogLivePushSingleActClose = ivDialogLivePushSingleActClose;
    this.rlvLivePushSingleAct = rlvLivePushSingleAct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePushSingleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePushSingleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; the parent, when given, only
    // supplies layout params, and attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_push_single_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePushSingleActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it still names the failing view.
    missingId: {
      id = R.id.iv_dialog_live_push_single_act_close;
      ImageView ivDialogLivePushSingleActClose = rootView.findViewById(id);
      if (ivDialogLivePushSingleActClose == null) {
        break missingId;
      }

      // Example: if rlv_live_push_single_act is absent while the close icon is present, id holds
      // the list's id when the break fires, and the exception names that resource.
      id = R.id.rlv_live_push_single_act;
      RecyclerView rlvLivePushSingleAct = rootView.findViewById(id);
      if (rlvLivePushSingleAct == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new DialogLivePushSingleActivityBinding((LinearLayout) rootView,
          ivDialogLivePushSingleActClose, rlvLivePushSingleAct);
    }
    // Reached only through a break; getResourceName supplies the readable package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
