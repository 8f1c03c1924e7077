/*
 * Gives typed access to the four views of the dialog_live_im_forbid layout under a LinearLayout
 * root. Both inflate overloads produce the view tree and pass it to bind, which checks every
 * required view before the private constructor runs. As a result a binding either holds all four
 * references or is never created.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.EmptyView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class DialogLiveImForbidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyDialogLiveImForbid;

  @NonNull
  public final LinearLayoutCompat llyClassQrcodeRoot;

  @NonNull
  public final RefreshLayout refreshDialogLiveImForbid;

  @NonNull
  public final RecyclerView rlvDialogLiveImForbid;

  /**
   * Called only from bind once each lookup has returned a view; the fields are final and never
   * change afterwards.
   */
  private DialogLiveImForbidBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyDialogLiveImForbid, @NonNull LinearLayoutCompat llyClassQrcodeRoot,
      @NonNull RefreshLayout refreshDialogLiveImForbid, @NonNull RecyclerView rlvDialogLiveImForbid) {
    this.rootView = rootView;
    this.emptyDialogLiveImForbid = emptyDialogLiveImForbid;
    this.llyClassQrcodeRoot = llyClassQrcodeRoot;
    this.refreshDialogLiveImForbid = refreshDialogLiveImForbid;
    this.rlvDialogLiveImForbid = rlvDialogLiveImForbid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveImForbidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveImForbidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next step
    // so it stays under attachToParent's control.
    View root = inflater.inflate(R.layout.dialog_live_im_forbid, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveImForbidBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order, so with several views missing the one reported is the
    // earliest; for example, if both the RecyclerView and the EmptyView are absent the message
    // names empty_dialog_live_im_forbid.
    missingId: {
      id = R.id.empty_dialog_live_im_forbid;
      EmptyView emptyDialogLiveImForbid = rootView.findViewById(id);
      if (emptyDialogLiveImForbid == null) {
        break missingId;
      }

      id = R.id.lly_class_qrcode_root;
      LinearLayoutCompat llyClassQrcodeRoot = rootView.findViewById(id);
      if (llyClassQrcodeRoot == null) {
        break missingId;
      }

      id = R.id.refresh_dialog_live_im_forbid;
      RefreshLayout refreshDialogLiveImForbid = rootView.findViewById(id);
      if (refreshDialogLiveImForbid == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_im_forbid;
      RecyclerView rlvDialogLiveImForbid = rootView.findViewById(id);
      if (rlvDialogLiveImForbid == null) {
        break missingId;
      }

      // The cast needs the passed root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogLiveImForbidBinding((LinearLayout) rootView, emptyDialogLiveImForbid,
          llyClassQrcodeRoot, refreshDialogLiveImForbid, rlvDialogLiveImForbid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
