/*
 * Binds the activity_question_detial_activity layout, whose root is a RelativeLayout, to
 * twenty-six public final view fields. Among them are an AppBarLayout with a
 * CollapsingToolbarLayout and Toolbar, a RecyclerView, and several project widget classes. inflate
 * builds the tree and passes it to bind. bind looks up the children by id in a fixed order, aborts
 * at the first one missing, and only then calls the private constructor with all of them. Because
 * findViewById searches the root and every descendant, views nested inside the app bar or other
 * containers are found regardless of depth.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.ui.main.community.interlocution.ui.shadowlayout.ShadowLayout;
import com.jz.jzkjapp.widget.view.ErrorView;
import com.jz.jzkjapp.widget.view.PraiseView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.VipAvatarView;
import com.jz.jzkjapp.widget.view.publish.PublishImageListView;

public final class ActivityQuestionDetialActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind's cast means the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerCreateTime;

  @NonNull
  public final LinearLayout answerLayout;

  /**
   * Typed to a project class. The view carrying this id in the layout must be a ShadowLayout, or
   * assigning the findViewById result fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final ShadowLayout cardViewQa;

  @NonNull
  public final PraiseView cbQaDetailIslike;

  @NonNull
  public final AppBarLayout detailAppbarLayout;

  @NonNull
  public final LinearLayout detailBackLayout;

  @NonNull
  public final ErrorView detailErrorLayout;

  @NonNull
  public final ImageView imBackIcon;

  @NonNull
  public final VipAvatarView ivAnswerHead;

  @NonNull
  public final ImageView ivHotSingleHeadBg;

  @NonNull
  public final ImageView qaDetailBtn;

  @NonNull
  public final TextView qaDetailCommentNum;

  @NonNull
  public final TextView qaDetailContent;

  @NonNull
  public final TextView qaDetailCourseTitle;

  @NonNull
  public final LinearLayout qaDetailTopicLayout;

  /**
   * This is the AndroidX Toolbar, not the framework one, and the view with qa_toolbar must be of
   * this class for the lookup to succeed.
   */
  @NonNull
  public final Toolbar qaToolbar;

  /**
   * Only a reference is bound here. No scrolling or collapsing behaviour is configured by this
   * class.
   */
  @NonNull
  public final CollapsingToolbarLayout qaToolbarLayout;

  @NonNull
  public final RecyclerView recycleQaDetail;

  @NonNull
  public final RefreshLayout refreshQaDetail;

  @NonNull
  public final PublishImageListView rlvItemAnswersPics;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView tvAnswerBtn;

  @NonNull
  public final TextView tvAnswerCommentNum;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerName;

  @NonNull
  public final TextView tvQadetailTitle;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   * Parameters are positional and many share a type, such as the nine TextView and three ImageView
   * parameters. Reordering them here or in bind's call would swap views without any compile error.
   */
  private ActivityQuestionDetialActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerCreateTime, @NonNull LinearLayout answerLayout,
      @NonNull ShadowLayout cardViewQa, @NonNull PraiseView cbQaDetailIslike,
      @NonNull AppBarLayout detailAppbarLayout, @NonNull LinearLayout detailBackLayout,
      @NonNull ErrorView detailErrorLayout, @NonNull ImageView imBackIcon,
      @NonNull VipAvatarView ivAnswerHead, @NonNull ImageView ivHotSingleHeadBg,
      @NonNull ImageView qaDetailBtn, @NonNull TextView qaDetailCommentNum,
      @NonNull TextView qaDetailContent, @NonNull TextView qaDetailCourseTitle,
      @NonNull LinearLayout qaDetailTopicLayout, @NonNull Toolbar qaToolbar,
      @NonNull CollapsingToolbarLayout qaToolbarLayout, @NonNull RecyclerView recycleQaDetail,
      @NonNull RefreshLayout refreshQaDetail, @NonNull PublishImageListView rlvItemAnswersPics,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView tvAnswerBtn,
      @NonNull TextView tvAnswerCommentNum, @NonNull TextView tvAnswerContent,
      @NonNull TextView tvAnswerName, @NonNull TextView tvQadetailTitle) {
    this.rootView = rootView;
    this.answerCreateTime = answerCreateTime;
    this.answerLayout = answerLayout;
    this.cardViewQa = cardViewQa;
    this.cbQaDetailIslike = cbQaDetailIslike;
    this.detailAppbarLayout = detailAppbarLayout;
    this.detailBackLayout = detailBackLayout;
    this.detailErrorLayout = detailErrorLayout;
    this.imBackIcon = imBackIcon;
    this.ivAnswerHead = ivAnswerHead;
    this.ivHotSingleHeadBg = ivHotSingleHeadBg;
    this.qaDetailBtn = qaDetailBtn;
    this.qaDetailCommentNum = qaDetailCommentNum;
    this.qaDetailContent = qaDetailContent;
    this.qaDetailCourseTitle = qaDetailCourseTitle;
    this.qaDetailTopicLayout = qaDetailTopicLayout;
    this.qaToolbar = qaToolbar;
    this.qaToolbarLayout = qaToolbarLayout;
    this.recycleQaDetail = recycleQaDetail;
    this.refreshQaDetail = refreshQaDetail;
    this.rlvItemAnswersPics = rlvItemAnswersPics;
    this.titleBarLayout = titleBarLayout;
    this.tvAnswerBtn = tvAnswerBtn;
    this.tvAnswerCommentNum = tvAnswerCommentNum;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerName = tvAnswerName;
    this.tvQadetailTitle = tvQadetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree, and the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true, the addView below runs
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_detial_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetialActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.answer_create_time;
      TextView answerCreateTime = rootView.findViewById(id);
      if (answerCreateTime == null) {
        break missingId;
      }

      // This id constant is spelled in camel case, unlike most ids here, and it must match the id
      // in the layout exactly.
      id = R.id.answerLayout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.cardView_qa;
      ShadowLayout cardViewQa = rootView.findViewById(id);
      if (cardViewQa == null) {
        break missingId;
      }

      // The lookup's result is assigned to PraiseView, so a view of another class under this id
      // throws ClassCastException here, before the null check runs.
      id = R.id.cb_qaDetail_islike;
      PraiseView cbQaDetailIslike = rootView.findViewById(id);
      if (cbQaDetailIslike == null) {
        break missingId;
      }

      id = R.id.detail_appbar_layout;
      AppBarLayout detailAppbarLayout = rootView.findViewById(id);
      if (detailAppbarLayout == null) {
        break missingId;
      }

      id = R.id.detail_back_layout;
      LinearLayout detailBackLayout = rootView.findViewById(id);
      if (detailBackLayout == null) {
        break missingId;
      }

      id = R.id.detail_error_layout;
      ErrorView detailErrorLayout = rootView.findViewById(id);
      if (detailErrorLayout == null) {
        break missingId;
      }

      id = R.id.im_back_icon;
      ImageView imBackIcon = rootView.findViewById(id);
      if (imBackIcon == null) {
        break missingId;
      }

      // The same type rule applies to VipAvatarView: the id must exist and also be of this class.
      id = R.id.iv_answer_head;
      VipAvatarView ivAnswerHead = rootView.findViewById(id);
      if (ivAnswerHead == null) {
        break missingId;
      }

      id = R.id.iv_hot_single_head_bg;
      ImageView ivHotSingleHeadBg = rootView.findViewById(id);
      if (ivHotSingleHeadBg == null) {
        break missingId;
      }

      id = R.id.qa_detail_btn;
      ImageView qaDetailBtn = rootView.findViewById(id);
      if (qaDetailBtn == null) {
        break missingId;
      }

      id = R.id.qa_detail_comment_num;
      TextView qaDetailCommentNum = rootView.findViewById(id);
      if (qaDetailCommentNum == null) {
        break missingId;
      }

      id = R.id.qa_detail_content;
      TextView qaDetailContent = rootView.findViewById(id);
      if (qaDetailContent == null) {
        break missingId;
      }

      id = R.id.qa_detail_course_title;
      TextView qaDetailCourseTitle = rootView.findViewById(id);
      if (qaDetailCourseTitle == null) {
        break missingId;
      }

      id = R.id.qa_detail_topic_layout;
      LinearLayout qaDetailTopicLayout = rootView.findViewById(id);
      if (qaDetailTopicLayout == null) {
        break missingId;
      }

      id = R.id.qa_toolbar;
      Toolbar qaToolbar = rootView.findViewById(id);
      if (qaToolbar == null) {
        break missingId;
      }

      id = R.id.qa_toolbar_layout;
      CollapsingToolbarLayout qaToolbarLayout = rootView.findViewById(id);
      if (qaToolbarLayout == null) {
        break missingId;
      }

      // The list and the RefreshLayout below are found independently by id, so their nesting in
      // the layout can change without affecting bind.
      id = R.id.recycle_qa_detail;
      RecyclerView recycleQaDetail = rootView.findViewById(id);
      if (recycleQaDetail == null) {
        break missingId;
      }

      id = R.id.refresh_qa_detail;
      RefreshLayout refreshQaDetail = rootView.findViewById(id);
      if (refreshQaDetail == null) {
        break missingId;
      }

      id = R.id.rlv_item_answers_pics;
      PublishImageListView rlvItemAnswersPics = rootView.findViewById(id);
      if (rlvItemAnswersPics == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_answer_btn;
      TextView tvAnswerBtn = rootView.findViewById(id);
      if (tvAnswerBtn == null) {
        break missingId;
      }

      id = R.id.tv_answer_comment_num;
      TextView tvAnswerCommentNum = rootView.findViewById(id);
      if (tvAnswerCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = rootView.findViewById(id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      TextView tvAnswerName = rootView.findViewById(id);
      if (tvAnswerName == null) {
        break missingId;
      }

      // Last of the twenty-six lookups. Even if only this one is absent, bind still fails as a
      // whole, so no id is optional.
      id = R.id.tv_qadetail_title;
      TextView tvQadetailTitle = rootView.findViewById(id);
      if (tvQadetailTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, which gives the @NonNull annotations on the
      // fields real backing.
      return new ActivityQuestionDetialActivityBinding((RelativeLayout) rootView, answerCreateTime,
          answerLayout, cardViewQa, cbQaDetailIslike, detailAppbarLayout, detailBackLayout,
          detailErrorLayout, imBackIcon, ivAnswerHead, ivHotSingleHeadBg, qaDetailBtn,
          qaDetailCommentNum, qaDetailContent, qaDetailCourseTitle, qaDetailTopicLayout, qaToolbar,
          qaToolbarLayout, recycleQaDetail, refreshQaDetail, rlvItemAnswersPics, titleBarLayout,
          tvAnswerBtn, tvAnswerCommentNum, tvAnswerContent, tvAnswerName, tvQadetailTitle);
    }
    // For example, if the layout lacked detail_error_layout, the seventh lookup breaks out with id
    // equal to R.id.detail_error_layout. The nineteen later lookups never run, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked, so callers are not forced to catch it. A layout mismatch surfaces at
    // inflate or bind time, not at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
