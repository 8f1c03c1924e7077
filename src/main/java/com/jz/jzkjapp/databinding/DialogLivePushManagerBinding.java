/*
 * Binds the three views of the dialog_live_push_manager layout to final fields: a close icon, a
 * CommonTopTab and a CommonViewpager under a LinearLayout root. inflate expands the layout and
 * passes its root to bind. bind resolves each id in order and either returns a fully populated
 * instance or throws an exception naming the first absent view. The tab and pager arrive as
 * separate fields, and nothing in this class links them; any pairing between them is left to the
 * code that uses the binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class DialogLivePushManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogLivePushManagerClose;

  @NonNull
  public final CommonTopTab tabDialogLivePushManage;

  @NonNull
  public final CommonViewpager vpDialogLivePushManage;

  /**
   * Private, so every instance comes from bind and every field is known to be non-null.
   */
  private DialogLivePushManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogLivePushManagerClose,
      @NonNull CommonTopTab tabDialogLivePushManage,
      @NonNull CommonViewpager vpDialogLivePushManage) {
    this.rootView = rootView;
    this.ivDialogLivePushManagerClose = ivDialogLivePushManagerClose;
    this.tabDialogLivePushManage = tabDialogLivePushManage;
    this.vpDialogLivePushManage = vpDialogLivePushManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePushManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePushManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; the parent, when given, only
    // supplies layout params, and attaching happens below only if requested, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_push_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePushManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    missingId: {
      id = R.id.iv_dialog_live_push_manager_close;
      ImageView ivDialogLivePushManagerClose = rootView.findViewById(id);
      if (ivDialogLivePushManagerClose == null) {
        break missingId;
      }

      id = R.id.tab_dialog_live_push_manage;
      CommonTopTab tabDialogLivePushManage = rootView.findViewById(id);
      if (tabDialogLivePushManage == null) {
        break missingId;
      }

      // Example: if the pager id is absent, the close and tab lookups succeed, id stays at
      // vp_dialog_live_push_manage, and that name appears in the exception.
      id = R.id.vp_dialog_live_push_manage;
      CommonViewpager vpDialogLivePushManage = rootView.findViewById(id);
      if (vpDialogLivePushManage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new DialogLivePushManagerBinding((LinearLayout) rootView, ivDialogLivePushManagerClose,
          tabDialogLivePushManage, vpDialogLivePushManage);
    }
    // Reached only through a break; the numeric id becomes a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
