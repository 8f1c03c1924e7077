/*
 * Exposes the seven named views of the dialog_input layout as final public fields on a
 * LinearLayout root, among them an EditText for content, a PickPicSmallListView, a CardView and
 * three TextViews. Creation runs from inflate to bind to the private constructor. bind fetches
 * each view by id in declaration order and stops at the first one absent from the tree. Fields are
 * set once in the constructor and never reassigned, so a binding keeps pointing at the same views
 * for its whole lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.PickPicSmallListView;

/**
 * A view binding class for the layout:
 * dialog_input.xml
 */
public final class DialogInputBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, which the cast in
   * bind guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvInputDialogClose;

  @NonNull
  public final EditText edtInputDialogContent;

  /**
   * Declared as a plain View, so a widget of any class carrying the line_title id satisfies the
   * lookup.
   */
  @NonNull
  public final View lineTitle;

  @NonNull
  public final PickPicSmallListView rlvInputDialogPics;

  @NonNull
  public final TextView tvInputDialogInputLength;

  @NonNull
  public final TextView tvInputDialogSend;

  @NonNull
  public final TextView tvInputDialogTitle;

  private DialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvInputDialogClose, @NonNull EditText edtInputDialogContent,
      @NonNull View lineTitle, @NonNull PickPicSmallListView rlvInputDialogPics,
      @NonNull TextView tvInputDialogInputLength, @NonNull TextView tvInputDialogSend,
      @NonNull TextView tvInputDialogTitle) {
    this.rootView = rootView;
    this.cvInputDialogClose = cvInputDialogClose;
    this.edtInputDialogContent = edtInputDialogContent;
    this.lineTitle = lineTitle;
    this.rlvInputDialogPics = rlvInputDialogPics;
    this.tvInputDialogInputLength = tvInputDialogInputLength;
    this.tvInputDialogSend = tvInputDialogSend;
    this.tvInputDialogTitle = tvInputDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the unattached layout root because attachToRoot is false; a non-null
    // parent only lends its layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cv_input_dialog_close;
      CardView cvInputDialogClose = rootView.findViewById(id);
      if (cvInputDialogClose == null) {
        break missingId;
      }

      id = R.id.edt_input_dialog_content;
      EditText edtInputDialogContent = rootView.findViewById(id);
      if (edtInputDialogContent == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.rlv_input_dialog_pics;
      // findViewById's generic result is cast to PickPicSmallListView on assignment, so a view of
      // another class under this id fails here with ClassCastException rather than reaching the
      // null check.
      PickPicSmallListView rlvInputDialogPics = rootView.findViewById(id);
      if (rlvInputDialogPics == null) {
        break missingId;
      }

      id = R.id.tv_input_dialog_input_length;
      TextView tvInputDialogInputLength = rootView.findViewById(id);
      if (tvInputDialogInputLength == null) {
        break missingId;
      }

      id = R.id.tv_input_dialog_send;
      TextView tvInputDialogSend = rootView.findViewById(id);
      if (tvInputDialogSend == null) {
        break missingId;
      }

      id = R.id.tv_input_dialog_title;
      TextView tvInputDialogTitle = rootView.findViewById(id);
      if (tvInputDialogTitle == null) {
        break missingId;
      }

      // All seven lookups have passed at this point, so the constructor receives no null argument;
      // the argument order must match the constructor's, and three TextViews sit side by side,
      // where a swap would still compile.
      return new DialogInputBinding((LinearLayout) rootView, cvInputDialogClose,
          edtInputDialogContent, lineTitle, rlvInputDialogPics, tvInputDialogInputLength,
          tvInputDialogSend, tvInputDialogTitle);
    }
    // Reached only through a break. If only the length counter were absent, the first four lookups
    // would pass and the message would end with the name ending id/tv_input_dialog_input_length.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
