/*
 * Holds the root LinearLayout and ten child views of the item_test_qa layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind can also be called directly on a tree that is already inflated. bind finds every child by
 * id in a fixed order and only then calls the private constructor, so an instance exists only when
 * all ten views were found. Every field is final and set once, so the references never change
 * afterwards.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemTestQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtItemInput;

  @NonNull
  public final LinearLayout llyItemInput;

  @NonNull
  public final LinearLayout llyTestQaAnalyze;

  @NonNull
  public final Space spageItem;

  @NonNull
  public final TextView tvItemInputLength;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTestQaMe;

  @NonNull
  public final TextView tvTestQaRight;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemTestQaBinding(@NonNull LinearLayout rootView, @NonNull EditText edtItemInput,
      @NonNull LinearLayout llyItemInput, @NonNull LinearLayout llyTestQaAnalyze,
      @NonNull Space spageItem, @NonNull TextView tvItemInputLength, @NonNull TextView tvItemTitle,
      @NonNull TextView tvTestQaMe, @NonNull TextView tvTestQaRight, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.edtItemInput = edtItemInput;
    this.llyItemInput = llyItemInput;
    this.llyTestQaAnalyze = llyTestQaAnalyze;
    this.spageItem = spageItem;
    this.tvItemInputLength = tvItemInputLength;
    this.tvItemTitle = tvItemTitle;
    this.tvTestQaMe = tvTestQaMe;
    this.tvTestQaRight = tvTestQaRight;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestQaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not build LayoutParams for the root from its XML width
    // and height. The caller must set them or rely on the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that fit the parent's type
    // without attaching the view. addView then attaches it only when asked. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_test_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestQaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break happens it still holds the id that
      // was just not found.
      id = R.id.edt_item_input;
      EditText edtItemInput = rootView.findViewById(id);
      if (edtItemInput == null) {
        break missingId;
      }

      id = R.id.lly_item_input;
      LinearLayout llyItemInput = rootView.findViewById(id);
      if (llyItemInput == null) {
        break missingId;
      }

      id = R.id.lly_test_qa_analyze;
      LinearLayout llyTestQaAnalyze = rootView.findViewById(id);
      if (llyTestQaAnalyze == null) {
        break missingId;
      }

      id = R.id.spage_item;
      Space spageItem = rootView.findViewById(id);
      if (spageItem == null) {
        break missingId;
      }

      id = R.id.tv_item_input_length;
      TextView tvItemInputLength = rootView.findViewById(id);
      if (tvItemInputLength == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_qa_me;
      TextView tvTestQaMe = rootView.findViewById(id);
      if (tvTestQaMe == null) {
        break missingId;
      }

      id = R.id.tv_test_qa_right;
      TextView tvTestQaRight = rootView.findViewById(id);
      if (tvTestQaRight == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the passed view itself to be
      // a LinearLayout, else a ClassCastException is thrown.
      return new ItemTestQaBinding((LinearLayout) rootView, edtItemInput, llyItemInput,
          llyTestQaAnalyze, spageItem, tvItemInputLength, tvItemTitle, tvTestQaMe, tvTestQaRight,
          vLine1, vLine2);
    }
    // Example: if edt_item_input is found but lly_item_input is not, id is R.id.lly_item_input,
    // and getResourceName yields a name ending in "id/lly_item_input" that goes into the message.
    // Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
