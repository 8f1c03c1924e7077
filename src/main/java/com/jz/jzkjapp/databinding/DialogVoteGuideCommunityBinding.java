/*
 * Binds the dialog_vote_guide_community layout, a FrameLayout root with three TextViews. bind
 * reuses the root itself as flDialogVoteGuideCommunityRoot and finds the three text views by id,
 * so only those three can cause a missing-view failure; both inflate overloads end in bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogVoteGuideCommunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final FrameLayout flDialogVoteGuideCommunityRoot;

  @NonNull
  public final TextView tvDialogVoteGuideCommunityCancel;

  @NonNull
  public final TextView tvDialogVoteGuideCommunityConfirm;

  @NonNull
  public final TextView tvDialogVoteGuideCommunityDescribe;

  private DialogVoteGuideCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogVoteGuideCommunityRoot,
      @NonNull TextView tvDialogVoteGuideCommunityCancel,
      @NonNull TextView tvDialogVoteGuideCommunityConfirm,
      @NonNull TextView tvDialogVoteGuideCommunityDescribe) {
    this.rootView = rootView;
    this.flDialogVoteGuideCommunityRoot = flDialogVoteGuideCommunityRoot;
    this.tvDialogVoteGuideCommunityCancel = tvDialogVoteGuideCommunityCancel;
    this.tvDialogVoteGuideCommunityConfirm = tvDialogVoteGuideCommunityConfirm;
    this.tvDialogVoteGuideCommunityDescribe = tvDialogVoteGuideCommunityDescribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteGuideCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML size attributes yield no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteGuideCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the result is the layout's FrameLayout root, not the parent; addView
    // below performs the optional attachment.
    View root = inflater.inflate(R.layout.dialog_vote_guide_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteGuideCommunityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // Taken from the root by cast before any id is assigned; this compiles because each break
      // below follows an id assignment, so id is set whenever the error path reads it.
      FrameLayout flDialogVoteGuideCommunityRoot = (FrameLayout) rootView;

      id = R.id.tv_dialog_vote_guide_community_cancel;
      TextView tvDialogVoteGuideCommunityCancel = rootView.findViewById(id);
      if (tvDialogVoteGuideCommunityCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_vote_guide_community_confirm;
      TextView tvDialogVoteGuideCommunityConfirm = rootView.findViewById(id);
      if (tvDialogVoteGuideCommunityConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_vote_guide_community_describe;
      TextView tvDialogVoteGuideCommunityDescribe = rootView.findViewById(id);
      if (tvDialogVoteGuideCommunityDescribe == null) {
        break missingId;
      }

      return new DialogVoteGuideCommunityBinding((FrameLayout) rootView,
          flDialogVoteGuideCommunityRoot, tvDialogVoteGuideCommunityCancel,
          tvDialogVoteGuideCommunityConfirm, tvDialogVoteGuideCommunityDescribe);
    }
    // Reached only by a break; a wrong root type never gets here, since the cast at the top of the
    // block throws ClassCastException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
