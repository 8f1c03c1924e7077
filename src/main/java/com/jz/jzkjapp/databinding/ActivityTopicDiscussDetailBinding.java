/*
 * Binds the views of the activity_topic_discuss_detail layout to typed, final fields so callers
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the view
 * tree and hands its root to bind, or they call bind directly on a tree they already inflated.
 * bind looks up all 29 child views by id, one after another, and builds the object only when every
 * one is found; otherwise it throws, naming the first id that was absent. The root must be a
 * LinearLayout, and getRoot returns it as the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BattleVoteView;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

/**
 * The constructor is private and called only from bind, which passes it views it has already
 * checked for null, so every field of an instance refers to a view that was found.
 */
public final class ActivityTopicDiscussDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same object that was passed to bind,
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.appbar_books_detail, whose name has a books prefix unlike the
   * topic_discuss_detail ids used for every other view here, so search for that name when tracing
   * it in the layout XML.
   */
  @NonNull
  public final AppBarLayout appbarBooksDetail;

  @NonNull
  public final ConstraintLayout clTopicDiscussDetailVideo;

  /**
   * Looked up by R.id.cv_topic_discuss_detail_vote_toot; renaming this field does not change the
   * lookup, which goes by that id.
   */
  @NonNull
  public final CardView cvTopicDiscussDetailVoteToot;

  @NonNull
  public final ImageView ivTopicDiscussDetailLogo;

  @NonNull
  public final ImageView ivTopicDiscussDetailVideoCover;

  @NonNull
  public final LinearLayout llTopicDiscussDetailBottomVoteRoot;

  /**
   * The blue and red relative layouts form a pair bound from ids that differ only in blue or red,
   * like the view, view description, vote and bottom vote text fields below.
   */
  @NonNull
  public final RelativeLayout rlTopicDiscussDetailBlue;

  @NonNull
  public final RelativeLayout rlTopicDiscussDetailRed;

  /**
   * Typed as the app's CommonTopTab, so the view under this id in the layout must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonTopTab tabTopicDiscussDetailComment;

  /**
   * Its id, tv_topic_discuss_detail_addNote, keeps a capital N instead of an underscore, which is
   * why the field name ends in AddNote.
   */
  @NonNull
  public final TextView tvTopicDiscussDetailAddNote;

  /**
   * Blue counterpart of tvTopicDiscussDetailRedView; both are looked up in bind with ids that
   * differ only in the colour word.
   */
  @NonNull
  public final TextView tvTopicDiscussDetailBlueView;

  @NonNull
  public final TextView tvTopicDiscussDetailBlueViewDesc;

  @NonNull
  public final TextView tvTopicDiscussDetailBottomTag;

  @NonNull
  public final TextView tvTopicDiscussDetailBottomVoteBlue;

  @NonNull
  public final TextView tvTopicDiscussDetailBottomVoteRed;

  @NonNull
  public final TextView tvTopicDiscussDetailCommentHot;

  @NonNull
  public final TextView tvTopicDiscussDetailCommentTime;

  @NonNull
  public final TextView tvTopicDiscussDetailDesc;

  @NonNull
  public final TextView tvTopicDiscussDetailNumber;

  @NonNull
  public final TextView tvTopicDiscussDetailRedView;

  @NonNull
  public final TextView tvTopicDiscussDetailRedViewDesc;

  @NonNull
  public final TextView tvTopicDiscussDetailTag;

  @NonNull
  public final TextView tvTopicDiscussDetailTitle;

  @NonNull
  public final TextView tvTopicDiscussDetailVideoDesc;

  @NonNull
  public final TextView tvTopicDiscussDetailVideoTitle;

  @NonNull
  public final TextView tvTopicDiscussDetailVoteBlue;

  @NonNull
  public final TextView tvTopicDiscussDetailVoteRed;

  /**
   * Typed as the app's BattleVoteView; if the layout puts another view class under this id, the
   * assignment in bind throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final BattleVoteView viewTopicDiscussDetailVote;

  /**
   * Typed as the app's CommonViewpager and bound right after the comment tab, the last of the 29
   * lookups in bind.
   */
  @NonNull
  public final CommonViewpager vpTopicDiscussDetailComment;

  /**
   * Only stores its arguments. The order must match the call at the end of bind: most parameters
   * share the TextView type, so swapping two of them would still compile but would bind the wrong
   * views.
   */
  private ActivityTopicDiscussDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarBooksDetail, @NonNull ConstraintLayout clTopicDiscussDetailVideo,
      @NonNull CardView cvTopicDiscussDetailVoteToot, @NonNull ImageView ivTopicDiscussDetailLogo,
      @NonNull ImageView ivTopicDiscussDetailVideoCover,
      @NonNull LinearLayout llTopicDiscussDetailBottomVoteRoot,
      @NonNull RelativeLayout rlTopicDiscussDetailBlue,
      @NonNull RelativeLayout rlTopicDiscussDetailRed,
      @NonNull CommonTopTab tabTopicDiscussDetailComment,
      @NonNull TextView tvTopicDiscussDetailAddNote, @NonNull TextView tvTopicDiscussDetailBlueView,
      @NonNull TextView tvTopicDiscussDetailBlueViewDesc,
      @NonNull TextView tvTopicDiscussDetailBottomTag,
      @NonNull TextView tvTopicDiscussDetailBottomVoteBlue,
      @NonNull TextView tvTopicDiscussDetailBottomVoteRed,
      @NonNull TextView tvTopicDiscussDetailCommentHot,
      @NonNull TextView tvTopicDiscussDetailCommentTime,
      @NonNull TextView tvTopicDiscussDetailDesc, @NonNull TextView tvTopicDiscussDetailNumber,
      @NonNull TextView tvTopicDiscussDetailRedView,
      @NonNull TextView tvTopicDiscussDetailRedViewDesc,
      @NonNull TextView tvTopicDiscussDetailTag, @NonNull TextView tvTopicDiscussDetailTitle,
      @NonNull TextView tvTopicDiscussDetailVideoDesc,
      @NonNull TextView tvTopicDiscussDetailVideoTitle,
      @NonNull TextView tvTopicDiscussDetailVoteBlue,
      @NonNull TextView tvTopicDiscussDetailVoteRed,
      @NonNull BattleVoteView viewTopicDiscussDetailVote,
      @NonNull CommonViewpager vpTopicDiscussDetailComment) {
    this.rootView = rootView;
    this.appbarBooksDetail = appbarBooksDetail;
    this.clTopicDiscussDetailVideo = clTopicDiscussDetailVideo;
    this.cvTopicDiscussDetailVoteToot = cvTopicDiscussDetailVoteToot;
    this.ivTopicDiscussDetailLogo = ivTopicDiscussDetailLogo;
    this.ivTopicDiscussDetailVideoCover = ivTopicDiscussDetailVideoCover;
    this.llTopicDiscussDetailBottomVoteRoot = llTopicDiscussDetailBottomVoteRoot;
    this.rlTopicDiscussDetailBlue = rlTopicDiscussDetailBlue;
    this.rlTopicDiscussDetailRed = rlTopicDiscussDetailRed;
    this.tabTopicDiscussDetailComment = tabTopicDiscussDetailComment;
    this.tvTopicDiscussDetailAddNote = tvTopicDiscussDetailAddNote;
    this.tvTopicDiscussDetailBlueView = tvTopicDiscussDetailBlueView;
    this.tvTopicDiscussDetailBlueViewDesc = tvTopicDiscussDetailBlueViewDesc;
    this.tvTopicDiscussDetailBottomTag = tvTopicDiscussDetailBottomTag;
    this.tvTopicDiscussDetailBottomVoteBlue = tvTopicDiscussDetailBottomVoteBlue;
    this.tvTopicDiscussDetailBottomVoteRed = tvTopicDiscussDetailBottomVoteRed;
    this.tvTopicDiscussDetailCommentHot = tvTopicDiscussDetailCommentHot;
    this.tvTopicDiscussDetailCommentTime = tvTopicDiscussDetailCommentTime;
    this.tvTopicDiscussDetailDesc = tvTopicDiscussDetailDesc;
    this.tvTopicDiscussDetailNumber = tvTopicDiscussDetailNumber;
    this.tvTopicDiscussDetailRedView = tvTopicDiscussDetailRedView;
    this.tvTopicDiscussDetailRedViewDesc = tvTopicDiscussDetailRedViewDesc;
    this.tvTopicDiscussDetailTag = tvTopicDiscussDetailTag;
    this.tvTopicDiscussDetailTitle = tvTopicDiscussDetailTitle;
    this.tvTopicDiscussDetailVideoDesc = tvTopicDiscussDetailVideoDesc;
    this.tvTopicDiscussDetailVideoTitle = tvTopicDiscussDetailVideoTitle;
    this.tvTopicDiscussDetailVoteBlue = tvTopicDiscussDetailVoteBlue;
    this.tvTopicDiscussDetailVoteRed = tvTopicDiscussDetailVoteRed;
    this.viewTopicDiscussDetailVote = viewTopicDiscussDetailVote;
    this.vpTopicDiscussDetailComment = vpTopicDiscussDetailComment;
  }

  /**
   * Returns the stored root itself rather than a copy, so changes made through it show in the live
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityTopicDiscussDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityTopicDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters for the
    // root from parent, but leaves the attaching to the check below.
    View root = inflater.inflate(R.layout.activity_topic_discuss_detail, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the layout parameters the inflater created. Unlike inflating
      // with attachToRoot true, the value handed on is the inflated view, not the parent.
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so its LinearLayout cast
    // applies to the layout's top element.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which holds all 29 ids. If every
   * lookup succeeds but the root is another type, the cast in the final call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityTopicDiscussDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block, so only one id
    // reaches the error even when several views are missing.
    missingId: {
      // findViewById searches rootView and all its descendants, so a view nested at any depth is
      // found; if two views share an id, the first one the search reaches is taken.
      id = R.id.appbar_books_detail;
      AppBarLayout appbarBooksDetail = rootView.findViewById(id);
      if (appbarBooksDetail == null) {
        break missingId;
      }

      id = R.id.cl_topic_discuss_detail_video;
      ConstraintLayout clTopicDiscussDetailVideo = rootView.findViewById(id);
      if (clTopicDiscussDetailVideo == null) {
        break missingId;
      }

      id = R.id.cv_topic_discuss_detail_vote_toot;
      CardView cvTopicDiscussDetailVoteToot = rootView.findViewById(id);
      if (cvTopicDiscussDetailVoteToot == null) {
        break missingId;
      }

      id = R.id.iv_topic_discuss_detail_logo;
      ImageView ivTopicDiscussDetailLogo = rootView.findViewById(id);
      if (ivTopicDiscussDetailLogo == null) {
        break missingId;
      }

      id = R.id.iv_topic_discuss_detail_video_cover;
      ImageView ivTopicDiscussDetailVideoCover = rootView.findViewById(id);
      if (ivTopicDiscussDetailVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_topic_discuss_detail_bottom_vote_root;
      LinearLayout llTopicDiscussDetailBottomVoteRoot = rootView.findViewById(id);
      if (llTopicDiscussDetailBottomVoteRoot == null) {
        break missingId;
      }

      id = R.id.rl_topic_discuss_detail_blue;
      RelativeLayout rlTopicDiscussDetailBlue = rootView.findViewById(id);
      if (rlTopicDiscussDetailBlue == null) {
        break missingId;
      }

      id = R.id.rl_topic_discuss_detail_red;
      RelativeLayout rlTopicDiscussDetailRed = rootView.findViewById(id);
      if (rlTopicDiscussDetailRed == null) {
        break missingId;
      }

      id = R.id.tab_topic_discuss_detail_comment;
      CommonTopTab tabTopicDiscussDetailComment = rootView.findViewById(id);
      if (tabTopicDiscussDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_addNote;
      TextView tvTopicDiscussDetailAddNote = rootView.findViewById(id);
      if (tvTopicDiscussDetailAddNote == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_blue_view;
      TextView tvTopicDiscussDetailBlueView = rootView.findViewById(id);
      if (tvTopicDiscussDetailBlueView == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_blue_view_desc;
      TextView tvTopicDiscussDetailBlueViewDesc = rootView.findViewById(id);
      if (tvTopicDiscussDetailBlueViewDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_bottom_tag;
      TextView tvTopicDiscussDetailBottomTag = rootView.findViewById(id);
      if (tvTopicDiscussDetailBottomTag == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_bottom_vote_blue;
      TextView tvTopicDiscussDetailBottomVoteBlue = rootView.findViewById(id);
      if (tvTopicDiscussDetailBottomVoteBlue == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_bottom_vote_red;
      TextView tvTopicDiscussDetailBottomVoteRed = rootView.findViewById(id);
      if (tvTopicDiscussDetailBottomVoteRed == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_comment_hot;
      TextView tvTopicDiscussDetailCommentHot = rootView.findViewById(id);
      if (tvTopicDiscussDetailCommentHot == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_comment_time;
      TextView tvTopicDiscussDetailCommentTime = rootView.findViewById(id);
      if (tvTopicDiscussDetailCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_desc;
      TextView tvTopicDiscussDetailDesc = rootView.findViewById(id);
      if (tvTopicDiscussDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_number;
      TextView tvTopicDiscussDetailNumber = rootView.findViewById(id);
      if (tvTopicDiscussDetailNumber == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_red_view;
      TextView tvTopicDiscussDetailRedView = rootView.findViewById(id);
      if (tvTopicDiscussDetailRedView == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_red_view_desc;
      TextView tvTopicDiscussDetailRedViewDesc = rootView.findViewById(id);
      if (tvTopicDiscussDetailRedViewDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_tag;
      TextView tvTopicDiscussDetailTag = rootView.findViewById(id);
      if (tvTopicDiscussDetailTag == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_title;
      TextView tvTopicDiscussDetailTitle = rootView.findViewById(id);
      if (tvTopicDiscussDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_video_desc;
      TextView tvTopicDiscussDetailVideoDesc = rootView.findViewById(id);
      if (tvTopicDiscussDetailVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_video_title;
      TextView tvTopicDiscussDetailVideoTitle = rootView.findViewById(id);
      if (tvTopicDiscussDetailVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_vote_blue;
      TextView tvTopicDiscussDetailVoteBlue = rootView.findViewById(id);
      if (tvTopicDiscussDetailVoteBlue == null) {
        break missingId;
      }

      id = R.id.tv_topic_discuss_detail_vote_red;
      TextView tvTopicDiscussDetailVoteRed = rootView.findViewById(id);
      if (tvTopicDiscussDetailVoteRed == null) {
        break missingId;
      }

      id = R.id.view_topic_discuss_detail_vote;
      BattleVoteView viewTopicDiscussDetailVote = rootView.findViewById(id);
      if (viewTopicDiscussDetailVote == null) {
        break missingId;
      }

      // Last lookup; getting past its null check means all 29 views were found.
      id = R.id.vp_topic_discuss_detail_comment;
      CommonViewpager vpTopicDiscussDetailComment = rootView.findViewById(id);
      if (vpTopicDiscussDetailComment == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with the root first, narrowed
      // to LinearLayout.
      return new ActivityTopicDiscussDetailBinding((LinearLayout) rootView, appbarBooksDetail,
          clTopicDiscussDetailVideo, cvTopicDiscussDetailVoteToot, ivTopicDiscussDetailLogo,
          ivTopicDiscussDetailVideoCover, llTopicDiscussDetailBottomVoteRoot, rlTopicDiscussDetailBlue,
          rlTopicDiscussDetailRed, tabTopicDiscussDetailComment, tvTopicDiscussDetailAddNote,
          tvTopicDiscussDetailBlueView, tvTopicDiscussDetailBlueViewDesc, tvTopicDiscussDetailBottomTag,
          tvTopicDiscussDetailBottomVoteBlue, tvTopicDiscussDetailBottomVoteRed,
          tvTopicDiscussDetailCommentHot, tvTopicDiscussDetailCommentTime, tvTopicDiscussDetailDesc,
          tvTopicDiscussDetailNumber, tvTopicDiscussDetailRedView, tvTopicDiscussDetailRedViewDesc,
          tvTopicDiscussDetailTag, tvTopicDiscussDetailTitle, tvTopicDiscussDetailVideoDesc,
          tvTopicDiscussDetailVideoTitle, tvTopicDiscussDetailVoteBlue, tvTopicDiscussDetailVoteRed,
          viewTopicDiscussDetailVote, vpTopicDiscussDetailComment);
    }
    // Reached only through a break, with id still holding the absent view's id; getResourceName
    // turns it into a readable package:id/entry name, so a missing title view would report its
    // tv_topic_discuss_detail_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never gets a binding with an empty
    // field; the message carries the resource name worked out above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
