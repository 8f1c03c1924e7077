/*
 * Gives typed, final references to the views of the activity_community_topic_detail layout, whose
 * root is a ConstraintLayout. Either inflate overload inflates that layout without attaching it,
 * adds the result to a parent only when asked, and hands the root to bind. bind looks up each
 * required id under the root in a fixed order. When all are found it passes them to the private
 * constructor, which only stores them. If any lookup returns null, no binding is built and bind
 * throws a NullPointerException carrying that id's resource name.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommunityHandpickBookView;
import com.jz.jzkjapp.widget.view.PraiseView;
import com.jz.jzkjapp.widget.view.VipAvatarView;

/**
 * Each instance is immutable: every field is final and set once in the constructor, so a binding
 * keeps pointing at the same view objects for its whole life.
 */
public final class ActivityCommunityTopicDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout alCommunityTopicDetail;

  @NonNull
  public final CommunityHandpickBookView bookviewCommunityTopicDetailProduct;

  @NonNull
  public final PraiseView cbCommunityTopicDetailLike;

  @NonNull
  public final ConstraintLayout clCommunityTopicDetailComment;

  @NonNull
  public final FrameLayout flCommunityTopicDetailNote;

  @NonNull
  public final VipAvatarView ivCommunityTopicDetail;

  @NonNull
  public final ImageView ivItemCommunityTopicBack;

  /**
   * Typed as RelativeLayout, so the layout must use that class or a subclass for this id, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCommunityTopicDetailTag;

  @NonNull
  public final RadioButton rbCommunityTopicDetailNew;

  @NonNull
  public final RadioButton rbCommunityTopicDetailRecommend;

  @NonNull
  public final RadioGroup rgCommunityTopicDetailRecommendNew;

  @NonNull
  public final Space spaceCommunityTopicDetail;

  @NonNull
  public final TextView tvCommunityTopicDetailComment;

  @NonNull
  public final TextView tvCommunityTopicDetailCommentAmount;

  @NonNull
  public final TextView tvCommunityTopicDetailCommentString;

  @NonNull
  public final TextView tvCommunityTopicDetailDesc;

  @NonNull
  public final TextView tvCommunityTopicDetailLikeNum;

  @NonNull
  public final TextView tvCommunityTopicDetailPublish;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvCommunityTopicDetailPublishLine;

  @NonNull
  public final TextView tvCommunityTopicDetailRead;

  @NonNull
  public final TextView tvCommunityTopicDetailShare;

  @NonNull
  public final TextView tvCommunityTopicDetailTagTitle;

  @NonNull
  public final TextView tvCommunityTopicDetailTitle;

  @NonNull
  public final View vCommunityTopicDetailTag;

  @NonNull
  public final View viewCommunityTopicDetailCommentBg;

  /**
   * Private, so bind is the only way to get an instance. It does no null checks of its own and
   * relies on bind having found every view first. Arguments follow the field order, so adding a
   * view means changing the parameter list, the assignments and the call in bind together.
   */
  private ActivityCommunityTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout alCommunityTopicDetail,
      @NonNull CommunityHandpickBookView bookviewCommunityTopicDetailProduct,
      @NonNull PraiseView cbCommunityTopicDetailLike,
      @NonNull ConstraintLayout clCommunityTopicDetailComment,
      @NonNull FrameLayout flCommunityTopicDetailNote,
      @NonNull VipAvatarView ivCommunityTopicDetail, @NonNull ImageView ivItemCommunityTopicBack,
      @NonNull RelativeLayout llCommunityTopicDetailTag,
      @NonNull RadioButton rbCommunityTopicDetailNew,
      @NonNull RadioButton rbCommunityTopicDetailRecommend,
      @NonNull RadioGroup rgCommunityTopicDetailRecommendNew,
      @NonNull Space spaceCommunityTopicDetail, @NonNull TextView tvCommunityTopicDetailComment,
      @NonNull TextView tvCommunityTopicDetailCommentAmount,
      @NonNull TextView tvCommunityTopicDetailCommentString,
      @NonNull TextView tvCommunityTopicDetailDesc,
      @NonNull TextView tvCommunityTopicDetailLikeNum,
      @NonNull TextView tvCommunityTopicDetailPublish, @NonNull View tvCommunityTopicDetailPublishLine,
      @NonNull TextView tvCommunityTopicDetailRead, @NonNull TextView tvCommunityTopicDetailShare,
      @NonNull TextView tvCommunityTopicDetailTagTitle,
      @NonNull TextView tvCommunityTopicDetailTitle, @NonNull View vCommunityTopicDetailTag,
      @NonNull View viewCommunityTopicDetailCommentBg) {
    // The root's static type is ConstraintLayout because bind casts the inflated root to that
    // class before calling here.
    this.rootView = rootView;
    this.alCommunityTopicDetail = alCommunityTopicDetail;
    this.bookviewCommunityTopicDetailProduct = bookviewCommunityTopicDetailProduct;
    this.cbCommunityTopicDetailLike = cbCommunityTopicDetailLike;
    this.clCommunityTopicDetailComment = clCommunityTopicDetailComment;
    this.flCommunityTopicDetailNote = flCommunityTopicDetailNote;
    this.ivCommunityTopicDetail = ivCommunityTopicDetail;
    this.ivItemCommunityTopicBack = ivItemCommunityTopicBack;
    this.llCommunityTopicDetailTag = llCommunityTopicDetailTag;
    this.rbCommunityTopicDetailNew = rbCommunityTopicDetailNew;
    this.rbCommunityTopicDetailRecommend = rbCommunityTopicDetailRecommend;
    this.rgCommunityTopicDetailRecommendNew = rgCommunityTopicDetailRecommendNew;
    this.spaceCommunityTopicDetail = spaceCommunityTopicDetail;
    this.tvCommunityTopicDetailComment = tvCommunityTopicDetailComment;
    this.tvCommunityTopicDetailCommentAmount = tvCommunityTopicDetailCommentAmount;
    this.tvCommunityTopicDetailCommentString = tvCommunityTopicDetailCommentString;
    this.tvCommunityTopicDetailDesc = tvCommunityTopicDetailDesc;
    this.tvCommunityTopicDetailLikeNum = tvCommunityTopicDetailLikeNum;
    this.tvCommunityTopicDetailPublish = tvCommunityTopicDetailPublish;
    this.tvCommunityTopicDetailPublishLine = tvCommunityTopicDetailPublishLine;
    this.tvCommunityTopicDetailRead = tvCommunityTopicDetailRead;
    this.tvCommunityTopicDetailShare = tvCommunityTopicDetailShare;
    this.tvCommunityTopicDetailTagTitle = tvCommunityTopicDetailTagTitle;
    this.tvCommunityTopicDetailTitle = tvCommunityTopicDetailTitle;
    this.vCommunityTopicDetailTag = vCommunityTopicDetailTag;
    this.viewCommunityTopicDetailCommentBg = viewCommunityTopicDetailCommentBg;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater
   * cannot turn the root's own layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivityCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true, the
    // inflater would return the parent instead of the layout's root, and bind would search and
    // cast the wrong view. Passing parent still lets the inflater build LayoutParams that match
    // it.
    View root = inflater.inflate(R.layout.activity_community_topic_detail, parent, false);
    // Attaching is done by hand, so a true flag with a null parent throws NullPointerException on
    // the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent when bind runs, so a missing id throws after the parent
    // has been changed.
    return bind(root);
  }

  /**
   * findViewById matches the root itself or any descendant, so lookups cover the whole tree. The
   * root must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static ActivityCommunityTopicDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // construction, without nesting the checks.
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was not
      // found; views already found are simply discarded.
      id = R.id.al_community_topic_detail;
      // findViewById is generic, so this assignment casts the result. A view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      AppBarLayout alCommunityTopicDetail = rootView.findViewById(id);
      if (alCommunityTopicDetail == null) {
        break missingId;
      }

      // Example: if the app bar is found but this lookup returns null, id still holds
      // R.id.bookview_community_topic_detail_product, the break skips every later check, and the
      // thrown message ends with that entry name.
      id = R.id.bookview_community_topic_detail_product;
      CommunityHandpickBookView bookviewCommunityTopicDetailProduct = rootView.findViewById(id);
      if (bookviewCommunityTopicDetailProduct == null) {
        break missingId;
      }

      id = R.id.cb_community_topic_detail_like;
      PraiseView cbCommunityTopicDetailLike = rootView.findViewById(id);
      if (cbCommunityTopicDetailLike == null) {
        break missingId;
      }

      id = R.id.cl_community_topic_detail_comment;
      ConstraintLayout clCommunityTopicDetailComment = rootView.findViewById(id);
      if (clCommunityTopicDetailComment == null) {
        break missingId;
      }

      id = R.id.fl_community_topic_detail_note;
      FrameLayout flCommunityTopicDetailNote = rootView.findViewById(id);
      if (flCommunityTopicDetailNote == null) {
        break missingId;
      }

      id = R.id.iv_community_topic_detail;
      VipAvatarView ivCommunityTopicDetail = rootView.findViewById(id);
      if (ivCommunityTopicDetail == null) {
        break missingId;
      }

      id = R.id.iv_item_community_topic_back;
      ImageView ivItemCommunityTopicBack = rootView.findViewById(id);
      if (ivItemCommunityTopicBack == null) {
        break missingId;
      }

      id = R.id.ll_community_topic_detail_tag;
      RelativeLayout llCommunityTopicDetailTag = rootView.findViewById(id);
      if (llCommunityTopicDetailTag == null) {
        break missingId;
      }

      // The two radio buttons and their group are each looked up directly from the root, so each
      // must carry its own id in the layout.
      id = R.id.rb_community_topic_detail_new;
      RadioButton rbCommunityTopicDetailNew = rootView.findViewById(id);
      if (rbCommunityTopicDetailNew == null) {
        break missingId;
      }

      id = R.id.rb_community_topic_detail_recommend;
      RadioButton rbCommunityTopicDetailRecommend = rootView.findViewById(id);
      if (rbCommunityTopicDetailRecommend == null) {
        break missingId;
      }

      id = R.id.rg_community_topic_detail_recommend_new;
      RadioGroup rgCommunityTopicDetailRecommendNew = rootView.findViewById(id);
      if (rgCommunityTopicDetailRecommendNew == null) {
        break missingId;
      }

      id = R.id.space_community_topic_detail;
      Space spaceCommunityTopicDetail = rootView.findViewById(id);
      if (spaceCommunityTopicDetail == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_comment;
      TextView tvCommunityTopicDetailComment = rootView.findViewById(id);
      if (tvCommunityTopicDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_comment_amount;
      TextView tvCommunityTopicDetailCommentAmount = rootView.findViewById(id);
      if (tvCommunityTopicDetailCommentAmount == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_comment_string;
      TextView tvCommunityTopicDetailCommentString = rootView.findViewById(id);
      if (tvCommunityTopicDetailCommentString == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_desc;
      TextView tvCommunityTopicDetailDesc = rootView.findViewById(id);
      if (tvCommunityTopicDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_like_num;
      TextView tvCommunityTopicDetailLikeNum = rootView.findViewById(id);
      if (tvCommunityTopicDetailLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_publish;
      TextView tvCommunityTopicDetailPublish = rootView.findViewById(id);
      if (tvCommunityTopicDetailPublish == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      id = R.id.tv_community_topic_detail_publish_line;
      View tvCommunityTopicDetailPublishLine = rootView.findViewById(id);
      if (tvCommunityTopicDetailPublishLine == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_read;
      TextView tvCommunityTopicDetailRead = rootView.findViewById(id);
      if (tvCommunityTopicDetailRead == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_share;
      TextView tvCommunityTopicDetailShare = rootView.findViewById(id);
      if (tvCommunityTopicDetailShare == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_tag_title;
      TextView tvCommunityTopicDetailTagTitle = rootView.findViewById(id);
      if (tvCommunityTopicDetailTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail_title;
      TextView tvCommunityTopicDetailTitle = rootView.findViewById(id);
      if (tvCommunityTopicDetailTitle == null) {
        break missingId;
      }

      id = R.id.v_community_topic_detail_tag;
      View vCommunityTopicDetailTag = rootView.findViewById(id);
      if (vCommunityTopicDetailTag == null) {
        break missingId;
      }

      // Last check; getting past it means every required view exists.
      id = R.id.view_community_topic_detail_comment_bg;
      View viewCommunityTopicDetailCommentBg = rootView.findViewById(id);
      if (viewCommunityTopicDetailCommentBg == null) {
        break missingId;
      }

      // Reached only when no break happened. The cast throws ClassCastException if bind was given
      // a root that is not a ConstraintLayout.
      return new ActivityCommunityTopicDetailBinding((ConstraintLayout) rootView,
          alCommunityTopicDetail, bookviewCommunityTopicDetailProduct, cbCommunityTopicDetailLike,
          clCommunityTopicDetailComment, flCommunityTopicDetailNote, ivCommunityTopicDetail,
          ivItemCommunityTopicBack, llCommunityTopicDetailTag, rbCommunityTopicDetailNew,
          rbCommunityTopicDetailRecommend, rgCommunityTopicDetailRecommendNew,
          spaceCommunityTopicDetail, tvCommunityTopicDetailComment,
          tvCommunityTopicDetailCommentAmount, tvCommunityTopicDetailCommentString,
          tvCommunityTopicDetailDesc, tvCommunityTopicDetailLikeNum, tvCommunityTopicDetailPublish,
          tvCommunityTopicDetailPublishLine, tvCommunityTopicDetailRead, tvCommunityTopicDetailShare,
          tvCommunityTopicDetailTagTitle, tvCommunityTopicDetailTitle, vCommunityTopicDetailTag,
          viewCommunityTopicDetailCommentBg);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, so the
    // message names the view instead of a raw number. It throws Resources.NotFoundException if the
    // id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing hard here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
