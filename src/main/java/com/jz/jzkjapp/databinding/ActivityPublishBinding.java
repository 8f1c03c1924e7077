/*
 * Binds the fourteen views of the activity_publish layout under a RelativeLayout root: text
 * inputs, delete and close icons, an image list, a constraint Group and several labels. The
 * inflate methods build the tree and pass its root to bind, which looks up each ID in a fixed
 * order. The first missing view stops the lookups and raises a NullPointerException naming its
 * resource entry; only a complete set reaches the private constructor. Every field is final and
 * public except the root, which callers read through getRoot.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.publish.PublishImageListView;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Exposed through getRoot, narrowed from View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPublishSubmit;

  @NonNull
  public final EditText edtPublishArticle;

  @NonNull
  public final EditText edtPublishQuestion;

  /**
   * A ConstraintLayout Group, looked up by ID like any other view, so its absence fails the
   * binding the same way.
   */
  @NonNull
  public final Group groupPublishTopicDone;

  @NonNull
  public final ImageView ivPublishClose;

  @NonNull
  public final ImageView ivPublishTopicDel;

  @NonNull
  public final ImageView ivPublishVoteDel;

  /**
   * A project view type; the lookup's inferred cast fails if the view under this ID has another
   * class.
   */
  @NonNull
  public final PublishImageListView rlvPublishImage;

  @NonNull
  public final TextView tvPublishAnonymous;

  @NonNull
  public final TextView tvPublishQuestionLimit;

  @NonNull
  public final TextView tvPublishTitle;

  @NonNull
  public final TextView tvPublishTopic;

  @NonNull
  public final TextView tvPublishTopicDone;

  @NonNull
  public final TextView tvPublishVote;

  /**
   * Takes the root plus fourteen views, in the same order as bind's lookups; only bind calls it.
   */
  private ActivityPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPublishSubmit, @NonNull EditText edtPublishArticle,
      @NonNull EditText edtPublishQuestion, @NonNull Group groupPublishTopicDone,
      @NonNull ImageView ivPublishClose, @NonNull ImageView ivPublishTopicDel,
      @NonNull ImageView ivPublishVoteDel, @NonNull PublishImageListView rlvPublishImage,
      @NonNull TextView tvPublishAnonymous, @NonNull TextView tvPublishQuestionLimit,
      @NonNull TextView tvPublishTitle, @NonNull TextView tvPublishTopic,
      @NonNull TextView tvPublishTopicDone, @NonNull TextView tvPublishVote) {
    this.rootView = rootView;
    this.btnPublishSubmit = btnPublishSubmit;
    this.edtPublishArticle = edtPublishArticle;
    this.edtPublishQuestion = edtPublishQuestion;
    this.groupPublishTopicDone = groupPublishTopicDone;
    this.ivPublishClose = ivPublishClose;
    this.ivPublishTopicDel = ivPublishTopicDel;
    this.ivPublishVoteDel = ivPublishVoteDel;
    this.rlvPublishImage = rlvPublishImage;
    this.tvPublishAnonymous = tvPublishAnonymous;
    this.tvPublishQuestionLimit = tvPublishQuestionLimit;
    this.tvPublishTitle = tvPublishTitle;
    this.tvPublishTopic = tvPublishTopic;
    this.tvPublishTopicDone = tvPublishTopicDone;
    this.tvPublishVote = tvPublishVote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a tree not yet placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater give the root fitting layout params; false keeps the
    // returned view as the layout's own root.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a true flag with a null parent throws a NullPointerException at
      // addView.
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so inflated and pre-existing trees are checked the
    // same way.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that failed.
    missingId: {
      // First in the order: if btn_publish_submit and tv_publish_vote are both absent, the message
      // names btn_publish_submit.
      id = R.id.btn_publish_submit;
      // Typed as TextView; any TextView subclass under this ID passes, while an unrelated class
      // throws a ClassCastException here.
      TextView btnPublishSubmit = rootView.findViewById(id);
      if (btnPublishSubmit == null) {
        break missingId;
      }

      id = R.id.edt_publish_article;
      EditText edtPublishArticle = rootView.findViewById(id);
      if (edtPublishArticle == null) {
        break missingId;
      }

      id = R.id.edt_publish_question;
      EditText edtPublishQuestion = rootView.findViewById(id);
      if (edtPublishQuestion == null) {
        break missingId;
      }

      id = R.id.group_publish_topic_done;
      Group groupPublishTopicDone = rootView.findViewById(id);
      if (groupPublishTopicDone == null) {
        break missingId;
      }

      id = R.id.iv_publish_close;
      ImageView ivPublishClose = rootView.findViewById(id);
      if (ivPublishClose == null) {
        break missingId;
      }

      id = R.id.iv_publish_topic_del;
      ImageView ivPublishTopicDel = rootView.findViewById(id);
      if (ivPublishTopicDel == null) {
        break missingId;
      }

      id = R.id.iv_publish_vote_del;
      ImageView ivPublishVoteDel = rootView.findViewById(id);
      if (ivPublishVoteDel == null) {
        break missingId;
      }

      id = R.id.rlv_publish_image;
      // The search covers rootView and all its descendants, not only direct children.
      PublishImageListView rlvPublishImage = rootView.findViewById(id);
      if (rlvPublishImage == null) {
        break missingId;
      }

      id = R.id.tv_publish_anonymous;
      TextView tvPublishAnonymous = rootView.findViewById(id);
      if (tvPublishAnonymous == null) {
        break missingId;
      }

      id = R.id.tv_publish_question_limit;
      TextView tvPublishQuestionLimit = rootView.findViewById(id);
      if (tvPublishQuestionLimit == null) {
        break missingId;
      }

      id = R.id.tv_publish_title;
      TextView tvPublishTitle = rootView.findViewById(id);
      if (tvPublishTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_topic;
      TextView tvPublishTopic = rootView.findViewById(id);
      if (tvPublishTopic == null) {
        break missingId;
      }

      id = R.id.tv_publish_topic_done;
      TextView tvPublishTopicDone = rootView.findViewById(id);
      if (tvPublishTopicDone == null) {
        break missingId;
      }

      // The last lookup; getting past this check means all fourteen views exist.
      id = R.id.tv_publish_vote;
      TextView tvPublishVote = rootView.findViewById(id);
      if (tvPublishVote == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout's top view is a RelativeLayout.
      return new ActivityPublishBinding((RelativeLayout) rootView, btnPublishSubmit,
          edtPublishArticle, edtPublishQuestion, groupPublishTopicDone, ivPublishClose,
          ivPublishTopicDel, ivPublishVoteDel, rlvPublishImage, tvPublishAnonymous,
          tvPublishQuestionLimit, tvPublishTitle, tvPublishTopic, tvPublishTopicDone,
          tvPublishVote);
    }
    // Reached only by a break. getResourceName throws Resources.NotFoundException for an ID
    // missing from these resources instead of returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
