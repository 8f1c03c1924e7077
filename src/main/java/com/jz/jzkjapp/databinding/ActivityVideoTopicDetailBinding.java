/*
 * Binds the views of the activity_video_topic_detail layout to typed, final fields so callers can
 * reach each child without their own lookups. The two inflate methods build the view tree from the
 * layout resource and hand its root to bind. bind finds every required child by id, in a fixed
 * order, and passes them all to the private constructor. If any lookup comes back null, it stops
 * and throws an exception that names that id, so a binding object exists only when all of its
 * views were found. getRoot returns the layout's top-level LinearLayout.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.ui.play.video.CommonVideoPLayer;
import com.jz.jzkjapp.widget.view.BattleVoteView;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class ActivityVideoTopicDetailBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. It stays private and is reached through getRoot. bind
   * casts it to LinearLayout, so a layout whose root is some other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching R.id. The fields are
   * final and set once, so a binding keeps pointing at the views of the tree it was built from for
   * as long as it lives.
   */
  @NonNull
  public final AppBarLayout appbarBooksDetail;

  @NonNull
  public final ConstraintLayout clVideoTopicDetailSelector;

  @NonNull
  public final FrameLayout flVideoList;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view: setting its visibility changes
   * the visibility of every view it references in the layout.
   */
  @NonNull
  public final Group groupVideoTopicDetailProduct;

  @NonNull
  public final ImageView ivVideoTopicDetailDescMore;

  @NonNull
  public final ImageView ivVideoTopicDetailLogo;

  @NonNull
  public final LinearLayout llVideoTopicDetailBottomVoteRoot;

  @NonNull
  public final LinearLayout llVideoTopicDetailDescMore;

  @NonNull
  public final RelativeLayout rlVideoTopicDetailDiscussBlue;

  @NonNull
  public final RelativeLayout rlVideoTopicDetailDiscussRed;

  @NonNull
  public final RecyclerView rlvVideoTopicDetailProduct;

  @NonNull
  public final CommonTopTab tabVideoTopicDetailComment;

  @NonNull
  public final TextView tvVideoTopicDetailAddNote;

  @NonNull
  public final TextView tvVideoTopicDetailBlueView;

  @NonNull
  public final TextView tvVideoTopicDetailBlueViewDesc;

  @NonNull
  public final TextView tvVideoTopicDetailBottomTag;

  @NonNull
  public final TextView tvVideoTopicDetailBottomVoteBlue;

  @NonNull
  public final TextView tvVideoTopicDetailBottomVoteRed;

  @NonNull
  public final TextView tvVideoTopicDetailCommentHot;

  @NonNull
  public final TextView tvVideoTopicDetailCommentTime;

  @NonNull
  public final TextView tvVideoTopicDetailDesc;

  @NonNull
  public final TextView tvVideoTopicDetailDiscussDesc;

  @NonNull
  public final TextView tvVideoTopicDetailDiscussTag;

  @NonNull
  public final TextView tvVideoTopicDetailDiscussTitle;

  @NonNull
  public final TextView tvVideoTopicDetailDiscussViewNumber;

  @NonNull
  public final TextView tvVideoTopicDetailProductTitle;

  @NonNull
  public final TextView tvVideoTopicDetailRedView;

  @NonNull
  public final TextView tvVideoTopicDetailRedViewDesc;

  @NonNull
  public final TextView tvVideoTopicDetailSelectorDesc;

  @NonNull
  public final TextView tvVideoTopicDetailSelectorTitle;

  @NonNull
  public final TextView tvVideoTopicDetailTitle;

  @NonNull
  public final TextView tvVideoTopicDetailVoteBlue;

  @NonNull
  public final TextView tvVideoTopicDetailVoteRed;

  /**
   * Typed as the app's own CommonVideoPLayer. If the view under R.id.video_player_topic were some
   * other class, the typed assignment in bind would fail with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CommonVideoPLayer videoPlayerTopic;

  @NonNull
  public final BattleVoteView viewVideoTopicDetailVote;

  @NonNull
  public final CommonViewpager vpVideoTopicDetailComment;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The arguments are
   * stored as given, in the same order bind looks them up: root first, then the 36 children.
   */
  private ActivityVideoTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarBooksDetail, @NonNull ConstraintLayout clVideoTopicDetailSelector,
      @NonNull FrameLayout flVideoList, @NonNull Group groupVideoTopicDetailProduct,
      @NonNull ImageView ivVideoTopicDetailDescMore, @NonNull ImageView ivVideoTopicDetailLogo,
      @NonNull LinearLayout llVideoTopicDetailBottomVoteRoot,
      @NonNull LinearLayout llVideoTopicDetailDescMore,
      @NonNull RelativeLayout rlVideoTopicDetailDiscussBlue,
      @NonNull RelativeLayout rlVideoTopicDetailDiscussRed,
      @NonNull RecyclerView rlvVideoTopicDetailProduct, @NonNull CommonTopTab tabVideoTopicDetailComment,
      @NonNull TextView tvVideoTopicDetailAddNote, @NonNull TextView tvVideoTopicDetailBlueView,
      @NonNull TextView tvVideoTopicDetailBlueViewDesc,
      @NonNull TextView tvVideoTopicDetailBottomTag,
      @NonNull TextView tvVideoTopicDetailBottomVoteBlue,
      @NonNull TextView tvVideoTopicDetailBottomVoteRed,
      @NonNull TextView tvVideoTopicDetailCommentHot,
      @NonNull TextView tvVideoTopicDetailCommentTime, @NonNull TextView tvVideoTopicDetailDesc,
      @NonNull TextView tvVideoTopicDetailDiscussDesc,
      @NonNull TextView tvVideoTopicDetailDiscussTag, @NonNull TextView tvVideoTopicDetailDiscussTitle,
      @NonNull TextView tvVideoTopicDetailDiscussViewNumber,
      @NonNull TextView tvVideoTopicDetailProductTitle, @NonNull TextView tvVideoTopicDetailRedView,
      @NonNull TextView tvVideoTopicDetailRedViewDesc,
      @NonNull TextView tvVideoTopicDetailSelectorDesc,
      @NonNull TextView tvVideoTopicDetailSelectorTitle, @NonNull TextView tvVideoTopicDetailTitle,
      @NonNull TextView tvVideoTopicDetailVoteBlue, @NonNull TextView tvVideoTopicDetailVoteRed,
      @NonNull CommonVideoPLayer videoPlayerTopic,
      @NonNull BattleVoteView viewVideoTopicDetailVote,
      @NonNull CommonViewpager vpVideoTopicDetailComment) {
    this.rootView = rootView;
    this.appbarBooksDetail = appbarBooksDetail;
    this.clVideoTopicDetailSelector = clVideoTopicDetailSelector;
    this.flVideoList = flVideoList;
    this.groupVideoTopicDetailProduct = groupVideoTopicDetailProduct;
    this.ivVideoTopicDetailDescMore = ivVideoTopicDetailDescMore;
    this.ivVideoTopicDetailLogo = ivVideoTopicDetailLogo;
    this.llVideoTopicDetailBottomVoteRoot = llVideoTopicDetailBottomVoteRoot;
    this.llVideoTopicDetailDescMore = llVideoTopicDetailDescMore;
    this.rlVideoTopicDetailDiscussBlue = rlVideoTopicDetailDiscussBlue;
    this.rlVideoTopicDetailDiscussRed = rlVideoTopicDetailDiscussRed;
    this.rlvVideoTopicDetailProduct = rlvVideoTopicDetailProduct;
    this.tabVideoTopicDetailComment = tabVideoTopicDetailComment;
    this.tvVideoTopicDetailAddNote = tvVideoTopicDetailAddNote;
    this.tvVideoTopicDetailBlueView = tvVideoTopicDetailBlueView;
    this.tvVideoTopicDetailBlueViewDesc = tvVideoTopicDetailBlueViewDesc;
    this.tvVideoTopicDetailBottomTag = tvVideoTopicDetailBottomTag;
    this.tvVideoTopicDetailBottomVoteBlue = tvVideoTopicDetailBottomVoteBlue;
    this.tvVideoTopicDetailBottomVoteRed = tvVideoTopicDetailBottomVoteRed;
    this.tvVideoTopicDetailCommentHot = tvVideoTopicDetailCommentHot;
    this.tvVideoTopicDetailCommentTime = tvVideoTopicDetailCommentTime;
    this.tvVideoTopicDetailDesc = tvVideoTopicDetailDesc;
    this.tvVideoTopicDetailDiscussDesc = tvVideoTopicDetailDiscussDesc;
    this.tvVideoTopicDetailDiscussTag = tvVideoTopicDetailDiscussTag;
    this.tvVideoTopicDetailDiscussTitle = tvVideoTopicDetailDiscussTitle;
    this.tvVideoTopicDetailDiscussViewNumber = tvVideoTopicDetailDiscussViewNumber;
    this.tvVideoTopicDetailProductTitle = tvVideoTopicDetailProductTitle;
    this.tvVideoTopicDetailRedView = tvVideoTopicDetailRedView;
    this.tvVideoTopicDetailRedViewDesc = tvVideoTopicDetailRedViewDesc;
    this.tvVideoTopicDetailSelectorDesc = tvVideoTopicDetailSelectorDesc;
    this.tvVideoTopicDetailSelectorTitle = tvVideoTopicDetailSelectorTitle;
    this.tvVideoTopicDetailTitle = tvVideoTopicDetailTitle;
    this.tvVideoTopicDetailVoteBlue = tvVideoTopicDetailVoteBlue;
    this.tvVideoTopicDetailVoteRed = tvVideoTopicDetailVoteRed;
    this.videoPlayerTopic = videoPlayerTopic;
    this.viewVideoTopicDetailVote = viewVideoTopicDetailVote;
    this.vpVideoTopicDetailComment = vpVideoTopicDetailComment;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, already typed, so callers need no cast
   * to hand it to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the inflater cannot build
   * LayoutParams for the root from its layout attributes, so the caller is left to supply them
   * when adding the view.
   */
  @NonNull
  public static ActivityVideoTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A null parent is accepted only when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityVideoTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attachment. A non-null parent is still used to create
    // LayoutParams for the root, but the inflater returns the root itself, not the parent, so bind
    // gets the LinearLayout it expects.
    View root = inflater.inflate(R.layout.activity_video_topic_detail, parent, false);
    // Attachment happens here instead of in the inflater. If attachToParent is true while parent
    // is null, addView on the null parent throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures from bind come out of inflate unchanged; the root has already been added to
    // the parent by then when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, including one built elsewhere. It succeeds only if rootView
   * is a LinearLayout and every one of the 36 ids resolves to a view of the declared class.
   */
  @NonNull
  public static ActivityVideoTopicDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed check jump past the return straight to the throw at the
    // end. No flags or nested ifs are needed.
    missingId: {
      // id is set before each lookup, never after, so after a break it names the view that failed.
      // For example, if the app bar is found but cl_video_topic_detail_selector is not, id still
      // holds R.id.cl_video_topic_detail_selector when control leaves the block.
      id = R.id.appbar_books_detail;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // If the layout used one id twice, whichever view comes first in that search is the one
      // bound.
      AppBarLayout appbarBooksDetail = rootView.findViewById(id);
      if (appbarBooksDetail == null) {
        break missingId;
      }

      id = R.id.cl_video_topic_detail_selector;
      ConstraintLayout clVideoTopicDetailSelector = rootView.findViewById(id);
      if (clVideoTopicDetailSelector == null) {
        break missingId;
      }

      id = R.id.fl_video_list;
      FrameLayout flVideoList = rootView.findViewById(id);
      if (flVideoList == null) {
        break missingId;
      }

      id = R.id.group_video_topic_detail_product;
      Group groupVideoTopicDetailProduct = rootView.findViewById(id);
      if (groupVideoTopicDetailProduct == null) {
        break missingId;
      }

      id = R.id.iv_video_topic_detail_desc_more;
      ImageView ivVideoTopicDetailDescMore = rootView.findViewById(id);
      if (ivVideoTopicDetailDescMore == null) {
        break missingId;
      }

      id = R.id.iv_video_topic_detail_logo;
      ImageView ivVideoTopicDetailLogo = rootView.findViewById(id);
      if (ivVideoTopicDetailLogo == null) {
        break missingId;
      }

      id = R.id.ll_video_topic_detail_bottom_vote_root;
      LinearLayout llVideoTopicDetailBottomVoteRoot = rootView.findViewById(id);
      if (llVideoTopicDetailBottomVoteRoot == null) {
        break missingId;
      }

      id = R.id.ll_video_topic_detail_desc_more;
      LinearLayout llVideoTopicDetailDescMore = rootView.findViewById(id);
      if (llVideoTopicDetailDescMore == null) {
        break missingId;
      }

      id = R.id.rl_video_topic_detail_discuss_blue;
      RelativeLayout rlVideoTopicDetailDiscussBlue = rootView.findViewById(id);
      if (rlVideoTopicDetailDiscussBlue == null) {
        break missingId;
      }

      id = R.id.rl_video_topic_detail_discuss_red;
      RelativeLayout rlVideoTopicDetailDiscussRed = rootView.findViewById(id);
      if (rlVideoTopicDetailDiscussRed == null) {
        break missingId;
      }

      id = R.id.rlv_video_topic_detail_product;
      RecyclerView rlvVideoTopicDetailProduct = rootView.findViewById(id);
      if (rlvVideoTopicDetailProduct == null) {
        break missingId;
      }

      id = R.id.tab_video_topic_detail_comment;
      // CommonTopTab is the app's own view class. The typed local makes the lookup fail with
      // ClassCastException if the view under this id has another class.
      CommonTopTab tabVideoTopicDetailComment = rootView.findViewById(id);
      if (tabVideoTopicDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_add_note;
      TextView tvVideoTopicDetailAddNote = rootView.findViewById(id);
      if (tvVideoTopicDetailAddNote == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_blue_view;
      TextView tvVideoTopicDetailBlueView = rootView.findViewById(id);
      if (tvVideoTopicDetailBlueView == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_blue_view_desc;
      TextView tvVideoTopicDetailBlueViewDesc = rootView.findViewById(id);
      if (tvVideoTopicDetailBlueViewDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_bottom_tag;
      TextView tvVideoTopicDetailBottomTag = rootView.findViewById(id);
      if (tvVideoTopicDetailBottomTag == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_bottom_vote_blue;
      TextView tvVideoTopicDetailBottomVoteBlue = rootView.findViewById(id);
      if (tvVideoTopicDetailBottomVoteBlue == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_bottom_vote_red;
      TextView tvVideoTopicDetailBottomVoteRed = rootView.findViewById(id);
      if (tvVideoTopicDetailBottomVoteRed == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_comment_hot;
      TextView tvVideoTopicDetailCommentHot = rootView.findViewById(id);
      if (tvVideoTopicDetailCommentHot == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_comment_time;
      TextView tvVideoTopicDetailCommentTime = rootView.findViewById(id);
      if (tvVideoTopicDetailCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_desc;
      TextView tvVideoTopicDetailDesc = rootView.findViewById(id);
      if (tvVideoTopicDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_discuss_desc;
      TextView tvVideoTopicDetailDiscussDesc = rootView.findViewById(id);
      if (tvVideoTopicDetailDiscussDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_discuss_tag;
      TextView tvVideoTopicDetailDiscussTag = rootView.findViewById(id);
      if (tvVideoTopicDetailDiscussTag == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_discuss_title;
      TextView tvVideoTopicDetailDiscussTitle = rootView.findViewById(id);
      if (tvVideoTopicDetailDiscussTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_discuss_view_number;
      TextView tvVideoTopicDetailDiscussViewNumber = rootView.findViewById(id);
      if (tvVideoTopicDetailDiscussViewNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_product_title;
      TextView tvVideoTopicDetailProductTitle = rootView.findViewById(id);
      if (tvVideoTopicDetailProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_red_view;
      TextView tvVideoTopicDetailRedView = rootView.findViewById(id);
      if (tvVideoTopicDetailRedView == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_red_view_desc;
      TextView tvVideoTopicDetailRedViewDesc = rootView.findViewById(id);
      if (tvVideoTopicDetailRedViewDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_selector_desc;
      TextView tvVideoTopicDetailSelectorDesc = rootView.findViewById(id);
      if (tvVideoTopicDetailSelectorDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_selector_title;
      TextView tvVideoTopicDetailSelectorTitle = rootView.findViewById(id);
      if (tvVideoTopicDetailSelectorTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_title;
      TextView tvVideoTopicDetailTitle = rootView.findViewById(id);
      if (tvVideoTopicDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_vote_blue;
      TextView tvVideoTopicDetailVoteBlue = rootView.findViewById(id);
      if (tvVideoTopicDetailVoteBlue == null) {
        break missingId;
      }

      id = R.id.tv_video_topic_detail_vote_red;
      TextView tvVideoTopicDetailVoteRed = rootView.findViewById(id);
      if (tvVideoTopicDetailVoteRed == null) {
        break missingId;
      }

      // The player is looked up like every other view. Nothing here starts, prepares or configures
      // it.
      id = R.id.video_player_topic;
      CommonVideoPLayer videoPlayerTopic = rootView.findViewById(id);
      if (videoPlayerTopic == null) {
        break missingId;
      }

      id = R.id.view_video_topic_detail_vote;
      // BattleVoteView is also app-defined, and gets the same typed-assignment check as the other
      // custom views.
      BattleVoteView viewVideoTopicDetailVote = rootView.findViewById(id);
      if (viewVideoTopicDetailVote == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all 36 children were
      // found.
      id = R.id.vp_video_topic_detail_comment;
      CommonViewpager vpVideoTopicDetailComment = rootView.findViewById(id);
      if (vpVideoTopicDetailComment == null) {
        break missingId;
      }

      // The cast of rootView is the final check. It throws ClassCastException if the top-level
      // view is not a LinearLayout, even when every child was found.
      return new ActivityVideoTopicDetailBinding((LinearLayout) rootView, appbarBooksDetail,
          clVideoTopicDetailSelector, flVideoList, groupVideoTopicDetailProduct,
          ivVideoTopicDetailDescMore, ivVideoTopicDetailLogo, llVideoTopicDetailBottomVoteRoot,
          llVideoTopicDetailDescMore, rlVideoTopicDetailDiscussBlue, rlVideoTopicDetailDiscussRed,
          rlvVideoTopicDetailProduct, tabVideoTopicDetailComment, tvVideoTopicDetailAddNote,
          tvVideoTopicDetailBlueView, tvVideoTopicDetailBlueViewDesc, tvVideoTopicDetailBottomTag,
          tvVideoTopicDetailBottomVoteBlue, tvVideoTopicDetailBottomVoteRed,
          tvVideoTopicDetailCommentHot, tvVideoTopicDetailCommentTime, tvVideoTopicDetailDesc,
          tvVideoTopicDetailDiscussDesc, tvVideoTopicDetailDiscussTag,
          tvVideoTopicDetailDiscussTitle, tvVideoTopicDetailDiscussViewNumber,
          tvVideoTopicDetailProductTitle, tvVideoTopicDetailRedView, tvVideoTopicDetailRedViewDesc,
          tvVideoTopicDetailSelectorDesc, tvVideoTopicDetailSelectorTitle, tvVideoTopicDetailTitle,
          tvVideoTopicDetailVoteBlue, tvVideoTopicDetailVoteRed, videoPlayerTopic,
          viewVideoTopicDetailVote, vpVideoTopicDetailComment);
    }
    // Reached only through a break, so id is the first view that was missing; any later missing
    // ids are not looked up or reported. getResourceName gives the package:type/entry form, which
    // here ends in id/ and the view's name, e.g. id/fl_video_list.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name turns an absent view into an immediate
    // failure at bind time. Without it, the error would surface later as a null field, far from
    // its cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
