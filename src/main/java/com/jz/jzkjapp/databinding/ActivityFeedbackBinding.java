/*
 * Binds the feedback form layout: two text inputs, two length labels, a picture picker list, a
 * tips label and a BottomView under a LinearLayout root. Callers get an instance from inflate or
 * bind; bind looks up all seven views by ID in declaration order and either returns a fully filled
 * object or throws NullPointerException naming the first ID it could not find. All references are
 * final and set once in the private constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;
import com.jz.jzkjapp.widget.view.PickPicListView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the layout must declare an EditText or a subclass at this ID; any other
   * widget type fails at the assignment in bind.
   */
  @NonNull
  public final EditText edtFeedbackInputContent;

  @NonNull
  public final EditText edtFeedbackInputTel;

  /**
   * Typed as the app's BottomView, so the widget at lly_feedback_bottom must be that class for
   * bind to succeed.
   */
  @NonNull
  public final BottomView llyFeedbackBottom;

  @NonNull
  public final PickPicListView rlvFeedbackPickPic;

  @NonNull
  public final TextView tvFeedbackInputLength;

  @NonNull
  public final TextView tvFeedbackPicLength;

  @NonNull
  public final TextView tvFeedbackTips;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtFeedbackInputContent, @NonNull EditText edtFeedbackInputTel,
      @NonNull BottomView llyFeedbackBottom, @NonNull PickPicListView rlvFeedbackPickPic,
      @NonNull TextView tvFeedbackInputLength, @NonNull TextView tvFeedbackPicLength,
      @NonNull TextView tvFeedbackTips) {
    this.rootView = rootView;
    this.edtFeedbackInputContent = edtFeedbackInputContent;
    this.edtFeedbackInputTel = edtFeedbackInputTel;
    this.llyFeedbackBottom = llyFeedbackBottom;
    this.rlvFeedbackPickPic = rlvFeedbackPickPic;
    this.tvFeedbackInputLength = tvFeedbackInputLength;
    this.tvFeedbackPicLength = tvFeedbackPicLength;
    this.tvFeedbackTips = tvFeedbackTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes take effect only once the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Adding by hand after inflating with attachToRoot false keeps the returned view the layout
    // root; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_feedback_input_content;
      EditText edtFeedbackInputContent = rootView.findViewById(id);
      if (edtFeedbackInputContent == null) {
        break missingId;
      }

      id = R.id.edt_feedback_input_tel;
      EditText edtFeedbackInputTel = rootView.findViewById(id);
      if (edtFeedbackInputTel == null) {
        break missingId;
      }

      id = R.id.lly_feedback_bottom;
      BottomView llyFeedbackBottom = rootView.findViewById(id);
      if (llyFeedbackBottom == null) {
        break missingId;
      }

      // This ID mixes case, and the R field name must match it exactly, so renaming the ID in the
      // layout means updating this line too.
      id = R.id.rlv_feedback_pickPic;
      PickPicListView rlvFeedbackPickPic = rootView.findViewById(id);
      if (rlvFeedbackPickPic == null) {
        break missingId;
      }

      id = R.id.tv_feedback_input_length;
      TextView tvFeedbackInputLength = rootView.findViewById(id);
      if (tvFeedbackInputLength == null) {
        break missingId;
      }

      id = R.id.tv_feedback_pic_length;
      TextView tvFeedbackPicLength = rootView.findViewById(id);
      if (tvFeedbackPicLength == null) {
        break missingId;
      }

      id = R.id.tv_feedback_tips;
      TextView tvFeedbackTips = rootView.findViewById(id);
      if (tvFeedbackTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edtFeedbackInputContent,
          edtFeedbackInputTel, llyFeedbackBottom, rlvFeedbackPickPic, tvFeedbackInputLength,
          tvFeedbackPicLength, tvFeedbackTips);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
