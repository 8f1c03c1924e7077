/*
 * Wraps the question_detial_reply_foot layout, holding its LinearLayout root and one TextView,
 * tvQaFoot. Both inflate overloads inflate detached and hand the root to bind, which needs no
 * labeled block since there is only a single lookup.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class QuestionDetialReplyFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQaFoot;

  private QuestionDetialReplyFootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQaFoot) {
    this.rootView = rootView;
    this.tvQaFoot = tvQaFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDetialReplyFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDetialReplyFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is manual so the layout root is what
    // gets returned.
    View root = inflater.inflate(R.layout.question_detial_reply_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDetialReplyFootBinding bind(@NonNull View rootView) {
    int id = R.id.tv_qa_foot;
    TextView tvQaFoot = rootView.findViewById(id);
    // A missing tv_qa_foot throws at once with its resource name instead of yielding a binding
    // with a null field.
    if (tvQaFoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new QuestionDetialReplyFootBinding((LinearLayout) rootView, tvQaFoot);
  }
}
