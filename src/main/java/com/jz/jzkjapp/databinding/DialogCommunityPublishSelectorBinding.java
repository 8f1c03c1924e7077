/*
 * Wraps the layout dialog_community_publish_selector, exposing three image views for article,
 * close and question alongside the ConstraintLayout root. Both inflate overloads route through
 * bind. bind fetches the three images in order and aborts with a NullPointerException on the first
 * one missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogCommunityPublishSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogCommunityPublishArticle;

  @NonNull
  public final ImageView ivDialogCommunityPublishClose;

  @NonNull
  public final ImageView ivDialogCommunityPublishQuestion;

  private DialogCommunityPublishSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogCommunityPublishArticle,
      @NonNull ImageView ivDialogCommunityPublishClose,
      @NonNull ImageView ivDialogCommunityPublishQuestion) {
    this.rootView = rootView;
    this.ivDialogCommunityPublishArticle = ivDialogCommunityPublishArticle;
    this.ivDialogCommunityPublishClose = ivDialogCommunityPublishClose;
    this.ivDialogCommunityPublishQuestion = ivDialogCommunityPublishQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityPublishSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityPublishSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of the parent. Attaching is
    // handled in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_community_publish_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityPublishSelectorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_dialog_community_publish_article;
      ImageView ivDialogCommunityPublishArticle = rootView.findViewById(id);
      if (ivDialogCommunityPublishArticle == null) {
        break missingId;
      }

      id = R.id.iv_dialog_community_publish_close;
      ImageView ivDialogCommunityPublishClose = rootView.findViewById(id);
      if (ivDialogCommunityPublishClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_community_publish_question;
      ImageView ivDialogCommunityPublishQuestion = rootView.findViewById(id);
      if (ivDialogCommunityPublishQuestion == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; with any other root type this throws
      // ClassCastException even when all three images are found.
      return new DialogCommunityPublishSelectorBinding((ConstraintLayout) rootView,
          ivDialogCommunityPublishArticle, ivDialogCommunityPublishClose,
          ivDialogCommunityPublishQuestion);
    }
    // Example: a layout lacking only iv_dialog_community_publish_question passes two lookups and
    // reports that id, since it was the value assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
