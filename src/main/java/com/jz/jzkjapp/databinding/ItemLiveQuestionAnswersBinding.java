/*
 * Wraps the item_live_question_answers layout, whose root is a LinearLayout, and holds direct
 * references to its state image, its content and position text views, and the root itself. Both
 * inflate overloads end in bind, and bind can also wrap a view that is already inflated. bind
 * looks up each child by id once and stores it in a final field, so later access needs no tree
 * search. A missing child stops construction with an exception that names its id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemLiveQuestionAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLiveQuestionAnswersState;

  /**
   * Same object as rootView: bind fills this field by casting the layout root itself, not by
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llItemLiveQuestionAnswersRoot;

  @NonNull
  public final TextView tvItemLiveQuestionAnswersContent;

  @NonNull
  public final TextView tvItemLiveQuestionAnswersPosition;

  private ItemLiveQuestionAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLiveQuestionAnswersState,
      @NonNull LinearLayout llItemLiveQuestionAnswersRoot,
      @NonNull TextView tvItemLiveQuestionAnswersContent,
      @NonNull TextView tvItemLiveQuestionAnswersPosition) {
    this.rootView = rootView;
    this.ivItemLiveQuestionAnswersState = ivItemLiveQuestionAnswersState;
    this.llItemLiveQuestionAnswersRoot = llItemLiveQuestionAnswersRoot;
    this.tvItemLiveQuestionAnswersContent = tvItemLiveQuestionAnswersContent;
    this.tvItemLiveQuestionAnswersPosition = tvItemLiveQuestionAnswersPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so the parent only supplies layout parameters,
   * then adds the view by hand when asked. With attachToParent true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ItemLiveQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_question_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveQuestionAnswersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the first
      // view found missing.
      id = R.id.iv_item_live_question_answers_state;
      ImageView ivItemLiveQuestionAnswersState = rootView.findViewById(id);
      if (ivItemLiveQuestionAnswersState == null) {
        break missingId;
      }

      LinearLayout llItemLiveQuestionAnswersRoot = (LinearLayout) rootView;

      id = R.id.tv_item_live_question_answers_content;
      TextView tvItemLiveQuestionAnswersContent = rootView.findViewById(id);
      if (tvItemLiveQuestionAnswersContent == null) {
        break missingId;
      }

      id = R.id.tv_item_live_question_answers_position;
      TextView tvItemLiveQuestionAnswersPosition = rootView.findViewById(id);
      if (tvItemLiveQuestionAnswersPosition == null) {
        break missingId;
      }

      return new ItemLiveQuestionAnswersBinding((LinearLayout) rootView,
          ivItemLiveQuestionAnswersState, llItemLiveQuestionAnswersRoot,
          tvItemLiveQuestionAnswersContent, tvItemLiveQuestionAnswersPosition);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
