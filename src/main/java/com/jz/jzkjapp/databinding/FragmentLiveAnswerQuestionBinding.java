/*
 * Holds typed references to the thirteen child views of the answer-question layout, plus its
 * ConstraintLayout root, so callers reach them as fields instead of repeating lookups. Callers get
 * an instance either from inflate, which inflates R.layout.fragment_live_answer_question and hands
 * the result to bind, or by calling bind on a view they already have. bind looks up each id in
 * turn and stops at the first one not found, throwing with that id's resource name. It builds the
 * object only when every lookup succeeds. All fields are final and set once in the private
 * constructor, so the references stay fixed for the life of the instance.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.NoScrollRecyclerView;

/**
 * The ViewBinding contract is met by getRoot, which returns the same ConstraintLayout that bind
 * received.
 */
public final class FragmentLiveAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLiveAnswerQuestion;

  @NonNull
  public final TextView btnLiveAnswerQuestionClose;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * changing it can show or hide several of these views together.
   */
  @NonNull
  public final Group groupLiveAnswerQuestion;

  @NonNull
  public final ImageView ivLiveAnswerQuestionClose;

  @NonNull
  public final ImageView ivLiveAnswerQuestionContentLogo;

  @NonNull
  public final LinearLayout llLiveAnswerQuestionEmpty;

  @NonNull
  public final ProgressBar progressLiveAnswerQuestion;

  @NonNull
  public final NoScrollRecyclerView rlvLiveAnswerQuestionAnswers;

  @NonNull
  public final TextView tvLiveAnswerQuestionContentText;

  @NonNull
  public final TextView tvLiveAnswerQuestionCountCur;

  @NonNull
  public final TextView tvLiveAnswerQuestionCountTitle;

  @NonNull
  public final TextView tvLiveAnswerQuestionCountTotal;

  @NonNull
  public final TextView tvLiveAnswerQuestionTitle;

  /**
   * Private, so instances come only from bind, where every argument has already been checked as
   * non-null.
   */
  private FragmentLiveAnswerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLiveAnswerQuestion, @NonNull TextView btnLiveAnswerQuestionClose,
      @NonNull Group groupLiveAnswerQuestion, @NonNull ImageView ivLiveAnswerQuestionClose,
      @NonNull ImageView ivLiveAnswerQuestionContentLogo,
      @NonNull LinearLayout llLiveAnswerQuestionEmpty,
      @NonNull ProgressBar progressLiveAnswerQuestion,
      @NonNull NoScrollRecyclerView rlvLiveAnswerQuestionAnswers,
      @NonNull TextView tvLiveAnswerQuestionContentText,
      @NonNull TextView tvLiveAnswerQuestionCountCur,
      @NonNull TextView tvLiveAnswerQuestionCountTitle,
      @NonNull TextView tvLiveAnswerQuestionCountTotal,
      @NonNull TextView tvLiveAnswerQuestionTitle) {
    this.rootView = rootView;
    this.btnLiveAnswerQuestion = btnLiveAnswerQuestion;
    this.btnLiveAnswerQuestionClose = btnLiveAnswerQuestionClose;
    this.groupLiveAnswerQuestion = groupLiveAnswerQuestion;
    this.ivLiveAnswerQuestionClose = ivLiveAnswerQuestionClose;
    this.ivLiveAnswerQuestionContentLogo = ivLiveAnswerQuestionContentLogo;
    this.llLiveAnswerQuestionEmpty = llLiveAnswerQuestionEmpty;
    this.progressLiveAnswerQuestion = progressLiveAnswerQuestion;
    this.rlvLiveAnswerQuestionAnswers = rlvLiveAnswerQuestionAnswers;
    this.tvLiveAnswerQuestionContentText = tvLiveAnswerQuestionContentText;
    this.tvLiveAnswerQuestionCountCur = tvLiveAnswerQuestionCountCur;
    this.tvLiveAnswerQuestionCountTitle = tvLiveAnswerQuestionCountTitle;
    this.tvLiveAnswerQuestionCountTotal = tvLiveAnswerQuestionCountTotal;
    this.tvLiveAnswerQuestionTitle = tvLiveAnswerQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated without parent layout params and is left
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching is done by hand below, so the returned
    // view is the layout root rather than the parent; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_live_answer_question, parent, false);
    // With attachToParent true and a null parent, the addView call fails with
    // NullPointerException, so the flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAnswerQuestionBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, landing on the
    // error path below; the block itself cannot finish normally because it ends in return.
    missingId: {
      id = R.id.btn_live_answer_question;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id. A view with the right id but the wrong class fails with ClassCastException at this
      // assignment instead.
      TextView btnLiveAnswerQuestion = rootView.findViewById(id);
      if (btnLiveAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.btn_live_answer_question_close;
      TextView btnLiveAnswerQuestionClose = rootView.findViewById(id);
      if (btnLiveAnswerQuestionClose == null) {
        break missingId;
      }

      id = R.id.group_live_answer_question;
      Group groupLiveAnswerQuestion = rootView.findViewById(id);
      if (groupLiveAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.iv_live_answer_question_close;
      ImageView ivLiveAnswerQuestionClose = rootView.findViewById(id);
      if (ivLiveAnswerQuestionClose == null) {
        break missingId;
      }

      id = R.id.iv_live_answer_question_content_logo;
      ImageView ivLiveAnswerQuestionContentLogo = rootView.findViewById(id);
      if (ivLiveAnswerQuestionContentLogo == null) {
        break missingId;
      }

      id = R.id.ll_live_answer_question_empty;
      LinearLayout llLiveAnswerQuestionEmpty = rootView.findViewById(id);
      if (llLiveAnswerQuestionEmpty == null) {
        break missingId;
      }

      id = R.id.progress_live_answer_question;
      ProgressBar progressLiveAnswerQuestion = rootView.findViewById(id);
      if (progressLiveAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.rlv_live_answer_question_answers;
      NoScrollRecyclerView rlvLiveAnswerQuestionAnswers = rootView.findViewById(id);
      if (rlvLiveAnswerQuestionAnswers == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_question_content_text;
      TextView tvLiveAnswerQuestionContentText = rootView.findViewById(id);
      if (tvLiveAnswerQuestionContentText == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_question_count_cur;
      TextView tvLiveAnswerQuestionCountCur = rootView.findViewById(id);
      if (tvLiveAnswerQuestionCountCur == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_question_count_title;
      TextView tvLiveAnswerQuestionCountTitle = rootView.findViewById(id);
      if (tvLiveAnswerQuestionCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_question_count_total;
      TextView tvLiveAnswerQuestionCountTotal = rootView.findViewById(id);
      if (tvLiveAnswerQuestionCountTotal == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_question_title;
      TextView tvLiveAnswerQuestionTitle = rootView.findViewById(id);
      if (tvLiveAnswerQuestionTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type holding all
      // thirteen ids throws ClassCastException here.
      return new FragmentLiveAnswerQuestionBinding((ConstraintLayout) rootView,
          btnLiveAnswerQuestion, btnLiveAnswerQuestionClose, groupLiveAnswerQuestion,
          ivLiveAnswerQuestionClose, ivLiveAnswerQuestionContentLogo, llLiveAnswerQuestionEmpty,
          progressLiveAnswerQuestion, rlvLiveAnswerQuestionAnswers, tvLiveAnswerQuestionContentText,
          tvLiveAnswerQuestionCountCur, tvLiveAnswerQuestionCountTitle,
          tvLiveAnswerQuestionCountTotal, tvLiveAnswerQuestionTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException from bind, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
