/*
 * Inflates the dialog_activity_share layout and resolves seventeen descendant views by ID, so
 * callers reach them through final fields instead of repeated lookups. Both inflate overloads end
 * in bind. bind checks each required ID in a fixed order and either builds the holder or throws,
 * naming the first ID it could not find. References are set once in the private constructor, so
 * every field is non-null once bind returns, and inflate and bind are the only ways to get an
 * instance.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * Holds the LinearLayout root plus typed references to its required views; nothing in this class
 * changes those views after looking them up.
 */
public final class DialogActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDialogActivitySharePost;

  @NonNull
  public final CardView cvShareTopicDiscussComment;

  @NonNull
  public final ImageView ivDialogActivitySharePost;

  @NonNull
  public final ImageView ivShareTopicDiscussCommentBg;

  @NonNull
  public final ImageView ivShareTopicDiscussCommentUserlogo;

  @NonNull
  public final LinearLayout llyShareDialogCopyLink;

  /**
   * Typed as RelativeLayout, so the view under lly_share_dialog_root must be a RelativeLayout, or
   * the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llyShareDialogRoot;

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

  @NonNull
  public final TextView tvShareTopicDiscussCommentDes;

  @NonNull
  public final TextView tvShareTopicDiscussCommentFromDes;

  @NonNull
  public final TextView tvShareTopicDiscussCommentFromTitle;

  @NonNull
  public final TextView tvShareTopicDiscussCommentUsername;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument was
   * found; each reference is stored unchanged.
   */
  private DialogActivityShareBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDialogActivitySharePost, @NonNull CardView cvShareTopicDiscussComment,
      @NonNull ImageView ivDialogActivitySharePost, @NonNull ImageView ivShareTopicDiscussCommentBg,
      @NonNull ImageView ivShareTopicDiscussCommentUserlogo,
      @NonNull LinearLayout llyShareDialogCopyLink, @NonNull RelativeLayout llyShareDialogRoot,
      @NonNull LinearLayout llyShareDialogSaveImage, @NonNull TextView tvDialogShareClose,
      @NonNull TextView tvShareDialogCopyLink, @NonNull TextView tvShareDialogFriend,
      @NonNull TextView tvShareDialogSaveImage, @NonNull TextView tvShareDialogTrend,
      @NonNull TextView tvShareTopicDiscussCommentDes,
      @NonNull TextView tvShareTopicDiscussCommentFromDes,
      @NonNull TextView tvShareTopicDiscussCommentFromTitle,
      @NonNull TextView tvShareTopicDiscussCommentUsername) {
    this.rootView = rootView;
    this.cvDialogActivitySharePost = cvDialogActivitySharePost;
    this.cvShareTopicDiscussComment = cvShareTopicDiscussComment;
    this.ivDialogActivitySharePost = ivDialogActivitySharePost;
    this.ivShareTopicDiscussCommentBg = ivShareTopicDiscussCommentBg;
    this.ivShareTopicDiscussCommentUserlogo = ivShareTopicDiscussCommentUserlogo;
    this.llyShareDialogCopyLink = llyShareDialogCopyLink;
    this.llyShareDialogRoot = llyShareDialogRoot;
    this.llyShareDialogSaveImage = llyShareDialogSaveImage;
    this.tvDialogShareClose = tvDialogShareClose;
    this.tvShareDialogCopyLink = tvShareDialogCopyLink;
    this.tvShareDialogFriend = tvShareDialogFriend;
    this.tvShareDialogSaveImage = tvShareDialogSaveImage;
    this.tvShareDialogTrend = tvShareDialogTrend;
    this.tvShareTopicDiscussCommentDes = tvShareTopicDiscussCommentDes;
    this.tvShareTopicDiscussCommentFromDes = tvShareTopicDiscussCommentFromDes;
    this.tvShareTopicDiscussCommentFromTitle = tvShareTopicDiscussCommentFromTitle;
    this.tvShareTopicDiscussCommentUsername = tvShareTopicDiscussCommentUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, already cast to LinearLayout, so no further check
    // happens here.
    return rootView;
  }

  @NonNull
  public static DialogActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is attached nowhere;
    // the caller must add getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching: the parent still supplies layout params for the
    // root, but the inflater then returns the inflated root instead of the parent, which bind
    // needs in order to find the child IDs and cast the root.
    View root = inflater.inflate(R.layout.dialog_activity_share, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // attaching here keeps the returned binding rooted at the inflated view either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityShareBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks past the return to the throw below, so only a
    // complete set of views reaches the constructor.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // view is reported; if both cv_share_topic_discuss_comment and tv_dialog_share_close are
      // absent, the error names cv_share_topic_discuss_comment.
      id = R.id.cv_dialog_activity_share_post;
      CardView cvDialogActivitySharePost = rootView.findViewById(id);
      if (cvDialogActivitySharePost == null) {
        break missingId;
      }

      id = R.id.cv_share_topic_discuss_comment;
      CardView cvShareTopicDiscussComment = rootView.findViewById(id);
      if (cvShareTopicDiscussComment == null) {
        break missingId;
      }

      id = R.id.iv_dialog_activity_share_post;
      ImageView ivDialogActivitySharePost = rootView.findViewById(id);
      if (ivDialogActivitySharePost == null) {
        break missingId;
      }

      id = R.id.iv_share_topic_discuss_comment_bg;
      ImageView ivShareTopicDiscussCommentBg = rootView.findViewById(id);
      if (ivShareTopicDiscussCommentBg == null) {
        break missingId;
      }

      id = R.id.iv_share_topic_discuss_comment_userlogo;
      ImageView ivShareTopicDiscussCommentUserlogo = rootView.findViewById(id);
      if (ivShareTopicDiscussCommentUserlogo == null) {
        break missingId;
      }

      id = R.id.lly_share_dialog_copy_link;
      LinearLayout llyShareDialogCopyLink = rootView.findViewById(id);
      if (llyShareDialogCopyLink == null) {
        break missingId;
      }

      id = R.id.lly_share_dialog_root;
      RelativeLayout llyShareDialogRoot = rootView.findViewById(id);
      if (llyShareDialogRoot == null) {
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

      id = R.id.tv_share_topic_discuss_comment_des;
      TextView tvShareTopicDiscussCommentDes = rootView.findViewById(id);
      if (tvShareTopicDiscussCommentDes == null) {
        break missingId;
      }

      id = R.id.tv_share_topic_discuss_comment_from_des;
      TextView tvShareTopicDiscussCommentFromDes = rootView.findViewById(id);
      if (tvShareTopicDiscussCommentFromDes == null) {
        break missingId;
      }

      id = R.id.tv_share_topic_discuss_comment_from_title;
      TextView tvShareTopicDiscussCommentFromTitle = rootView.findViewById(id);
      if (tvShareTopicDiscussCommentFromTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_topic_discuss_comment_username;
      TextView tvShareTopicDiscussCommentUsername = rootView.findViewById(id);
      if (tvShareTopicDiscussCommentUsername == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type makes bind throw
      // ClassCastException here instead of the missing-view error.
      return new DialogActivityShareBinding((LinearLayout) rootView, cvDialogActivitySharePost,
          cvShareTopicDiscussComment, ivDialogActivitySharePost, ivShareTopicDiscussCommentBg,
          ivShareTopicDiscussCommentUserlogo, llyShareDialogCopyLink, llyShareDialogRoot,
          llyShareDialogSaveImage, tvDialogShareClose, tvShareDialogCopyLink, tvShareDialogFriend,
          tvShareDialogSaveImage, tvShareDialogTrend, tvShareTopicDiscussCommentDes,
          tvShareTopicDiscussCommentFromDes, tvShareTopicDiscussCommentFromTitle,
          tvShareTopicDiscussCommentUsername);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports an absent required view, not a null rootView; the label and
    // this local may share the name missingId because labels and variables live in separate
    // namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
