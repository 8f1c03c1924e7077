/*
 * Gives typed access to the thirteen child views of the dialog_live_answer_question layout under a
 * ConstraintLayout root. They are two TextViews with btn ids, a ConstraintLayout Group, two
 * ImageViews, a LinearLayout, a ProgressBar, a NoScrollRecyclerView and five more TextViews.
 * inflate creates the tree and delegates to bind, which runs thirteen lookups in field order and
 * builds the binding only when every one succeeds. The instance only holds references, so text and
 * visibility live in the views themselves and are shared by any binding made from the same tree.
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
 * A view binding class for the layout:
 * dialog_live_answer_question.xml
 */
public final class DialogLiveAnswerQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the tree's top view to be a ConstraintLayout, which
   * is also the parent a ConstraintLayout Group works within.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDialogLiveAnswerQuestion;

  @NonNull
  public final TextView btnDialogLiveAnswerQuestionClose;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility sets the visibility of
   * every view it references, so it can override visibility set directly on those views.
   */
  @NonNull
  public final Group groupDialogLiveAnswerQuestion;

  @NonNull
  public final ImageView ivDialogLiveAnswerQuestionClose;

  @NonNull
  public final ImageView ivDialogLiveAnswerQuestionContentLogo;

  @NonNull
  public final LinearLayout llDialogLiveAnswerQuestionEmpty;

  @NonNull
  public final ProgressBar progressDialogLiveAnswerQuestion;

  @NonNull
  public final NoScrollRecyclerView rlvDialogLiveAnswerQuestionAnswers;

  @NonNull
  public final TextView tvDialogLiveAnswerQuestionContentText;

  @NonNull
  public final TextView tvDialogLiveAnswerQuestionCountCur;

  @NonNull
  public final TextView tvDialogLiveAnswerQuestionCountTitle;

  @NonNull
  public final TextView tvDialogLiveAnswerQuestionCountTotal;

  @NonNull
  public final TextView tvDialogLiveAnswerQuestionTitle;

  /**
   * Parameters follow the same order as bind's lookups and the fields. This matters because
   * neighbouring parameters share types, with five TextViews in a row at the end, so a swapped
   * argument would compile and bind the wrong view.
   */
  private DialogLiveAnswerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDialogLiveAnswerQuestion,
      @NonNull TextView btnDialogLiveAnswerQuestionClose,
      @NonNull Group groupDialogLiveAnswerQuestion,
      @NonNull ImageView ivDialogLiveAnswerQuestionClose,
      @NonNull ImageView ivDialogLiveAnswerQuestionContentLogo,
      @NonNull LinearLayout llDialogLiveAnswerQuestionEmpty,
      @NonNull ProgressBar progressDialogLiveAnswerQuestion,
      @NonNull NoScrollRecyclerView rlvDialogLiveAnswerQuestionAnswers,
      @NonNull TextView tvDialogLiveAnswerQuestionContentText,
      @NonNull TextView tvDialogLiveAnswerQuestionCountCur,
      @NonNull TextView tvDialogLiveAnswerQuestionCountTitle,
      @NonNull TextView tvDialogLiveAnswerQuestionCountTotal,
      @NonNull TextView tvDialogLiveAnswerQuestionTitle) {
    this.rootView = rootView;
    this.btnDialogLiveAnswerQuestion = btnDialogLiveAnswerQuestion;
    this.btnDialogLiveAnswerQuestionClose = btnDialogLiveAnswerQuestionClose;
    this.groupDialogLiveAnswerQuestion = groupDialogLiveAnswerQuestion;
    this.ivDialogLiveAnswerQuestionClose = ivDialogLiveAnswerQuestionClose;
    this.ivDialogLiveAnswerQuestionContentLogo = ivDialogLiveAnswerQuestionContentLogo;
    this.llDialogLiveAnswerQuestionEmpty = llDialogLiveAnswerQuestionEmpty;
    this.progressDialogLiveAnswerQuestion = progressDialogLiveAnswerQuestion;
    this.rlvDialogLiveAnswerQuestionAnswers = rlvDialogLiveAnswerQuestionAnswers;
    this.tvDialogLiveAnswerQuestionContentText = tvDialogLiveAnswerQuestionContentText;
    this.tvDialogLiveAnswerQuestionCountCur = tvDialogLiveAnswerQuestionCountCur;
    this.tvDialogLiveAnswerQuestionCountTitle = tvDialogLiveAnswerQuestionCountTitle;
    this.tvDialogLiveAnswerQuestionCountTotal = tvDialogLiveAnswerQuestionCountTotal;
    this.tvDialogLiveAnswerQuestionTitle = tvDialogLiveAnswerQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the ConstraintLayout root itself; if
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_live_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAnswerQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The button text view is checked first, so a tree missing several ids reports only the
      // earliest in this sequence. For example, it reports the title when the title is the only
      // one absent, but the button when both are gone.
      id = R.id.btn_dialog_live_answer_question;
      TextView btnDialogLiveAnswerQuestion = rootView.findViewById(id);
      if (btnDialogLiveAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.btn_dialog_live_answer_question_close;
      TextView btnDialogLiveAnswerQuestionClose = rootView.findViewById(id);
      if (btnDialogLiveAnswerQuestionClose == null) {
        break missingId;
      }

      // A Group is a View subclass, so findViewById finds it by id like any widget even though it
      // occupies no visible area.
      id = R.id.group_dialog_live_answer_question;
      Group groupDialogLiveAnswerQuestion = rootView.findViewById(id);
      if (groupDialogLiveAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_answer_question_close;
      ImageView ivDialogLiveAnswerQuestionClose = rootView.findViewById(id);
      if (ivDialogLiveAnswerQuestionClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_answer_question_content_logo;
      ImageView ivDialogLiveAnswerQuestionContentLogo = rootView.findViewById(id);
      if (ivDialogLiveAnswerQuestionContentLogo == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_answer_question_empty;
      LinearLayout llDialogLiveAnswerQuestionEmpty = rootView.findViewById(id);
      if (llDialogLiveAnswerQuestionEmpty == null) {
        break missingId;
      }

      id = R.id.progress_dialog_live_answer_question;
      ProgressBar progressDialogLiveAnswerQuestion = rootView.findViewById(id);
      if (progressDialogLiveAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_answer_question_answers;
      // The generic lookup is cast to NoScrollRecyclerView on assignment, so a view of another
      // class under this id throws ClassCastException here instead of reaching the null check.
      NoScrollRecyclerView rlvDialogLiveAnswerQuestionAnswers = rootView.findViewById(id);
      if (rlvDialogLiveAnswerQuestionAnswers == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_answer_question_content_text;
      TextView tvDialogLiveAnswerQuestionContentText = rootView.findViewById(id);
      if (tvDialogLiveAnswerQuestionContentText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_answer_question_count_cur;
      TextView tvDialogLiveAnswerQuestionCountCur = rootView.findViewById(id);
      if (tvDialogLiveAnswerQuestionCountCur == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_answer_question_count_title;
      TextView tvDialogLiveAnswerQuestionCountTitle = rootView.findViewById(id);
      if (tvDialogLiveAnswerQuestionCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_answer_question_count_total;
      TextView tvDialogLiveAnswerQuestionCountTotal = rootView.findViewById(id);
      if (tvDialogLiveAnswerQuestionCountTotal == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_answer_question_title;
      TextView tvDialogLiveAnswerQuestionTitle = rootView.findViewById(id);
      if (tvDialogLiveAnswerQuestionTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass, so no field of the returned binding is null.
      return new DialogLiveAnswerQuestionBinding((ConstraintLayout) rootView,
          btnDialogLiveAnswerQuestion, btnDialogLiveAnswerQuestionClose,
          groupDialogLiveAnswerQuestion, ivDialogLiveAnswerQuestionClose,
          ivDialogLiveAnswerQuestionContentLogo, llDialogLiveAnswerQuestionEmpty,
          progressDialogLiveAnswerQuestion, rlvDialogLiveAnswerQuestionAnswers,
          tvDialogLiveAnswerQuestionContentText, tvDialogLiveAnswerQuestionCountCur,
          tvDialogLiveAnswerQuestionCountTitle, tvDialogLiveAnswerQuestionCountTotal,
          tvDialogLiveAnswerQuestionTitle);
    }
    // id still holds the value from the failed step. For example, if
    // progress_dialog_live_answer_question is absent, the six earlier lookups pass, the seventh
    // breaks out, and the message ends with id/progress_dialog_live_answer_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
