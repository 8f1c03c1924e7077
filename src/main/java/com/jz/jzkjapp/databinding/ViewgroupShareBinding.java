/*
 * Binds a layout whose views are inflated directly into a parent the caller supplies, so that
 * parent, not a view from the layout, becomes the binding root. inflate adds the layout's content
 * to parent and then calls bind on parent. bind resolves two LinearLayouts and five TextViews by
 * ID and builds the binding only if all seven exist. No detached inflate overload exists, because
 * without a parent the inflated views would have nowhere to go.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewgroupShareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llyShareDialogCopyLink;

  @NonNull
  public final LinearLayout llyShareDialogSaveImage;

  @NonNull
  public final TextView tvDialogShareClose;

  @NonNull
  public final TextView tvShareDialogCopyLink;

  @NonNull
  public final TextView tvShareDialogFriend;

  @NonNull
  public final TextView tvShareDialogSaveImage;

  @NonNull
  public final TextView tvShareDialogTrend;

  private ViewgroupShareBinding(@NonNull View rootView,
      @NonNull LinearLayout llyShareDialogCopyLink,
      @NonNull LinearLayout llyShareDialogSaveImage, @NonNull TextView tvDialogShareClose,
      @NonNull TextView tvShareDialogCopyLink, @NonNull TextView tvShareDialogFriend,
      @NonNull TextView tvShareDialogSaveImage, @NonNull TextView tvShareDialogTrend) {
    this.rootView = rootView;
    this.llyShareDialogCopyLink = llyShareDialogCopyLink;
    this.llyShareDialogSaveImage = llyShareDialogSaveImage;
    this.tvDialogShareClose = tvDialogShareClose;
    this.tvShareDialogCopyLink = tvShareDialogCopyLink;
    this.tvShareDialogFriend = tvShareDialogFriend;
    this.tvShareDialogSaveImage = tvShareDialogSaveImage;
    this.tvShareDialogTrend = tvShareDialogTrend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time. This check makes a null parent
    // fail with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored, and parent is bound directly.
    inflater.inflate(R.layout.viewgroup_share, parent);
    // Because parent is bound, the lookups cover all of parent's descendants, including children
    // it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewgroupShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. The first null ends the block, so the
      // later IDs are never checked.
      id = R.id.lly_share_dialog_copy_link;
      LinearLayout llyShareDialogCopyLink = rootView.findViewById(id);
      if (llyShareDialogCopyLink == null) {
        break missingId;
      }

      id = R.id.lly_share_dialog_save_image;
      LinearLayout llyShareDialogSaveImage = rootView.findViewById(id);
      if (llyShareDialogSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_share_close;
      TextView tvDialogShareClose = rootView.findViewById(id);
      if (tvDialogShareClose == null) {
        break missingId;
      }

      id = R.id.tv_share_dialog_copy_link;
      TextView tvShareDialogCopyLink = rootView.findViewById(id);
      if (tvShareDialogCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_share_dialog_friend;
      TextView tvShareDialogFriend = rootView.findViewById(id);
      if (tvShareDialogFriend == null) {
        break missingId;
      }

      id = R.id.tv_share_dialog_save_image;
      TextView tvShareDialogSaveImage = rootView.findViewById(id);
      if (tvShareDialogSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_share_dialog_trend;
      TextView tvShareDialogTrend = rootView.findViewById(id);
      if (tvShareDialogTrend == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind accepts a root of any View type.
      return new ViewgroupShareBinding(rootView, llyShareDialogCopyLink, llyShareDialogSaveImage,
          tvDialogShareClose, tvShareDialogCopyLink, tvShareDialogFriend, tvShareDialogSaveImage,
          tvShareDialogTrend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
