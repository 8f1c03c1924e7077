/*
 * Wraps the dialog_deduction layout, whose root is a LinearLayout, and exposes its payment-way
 * list and back text as final fields. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind looks up each child once, and the binding then
 * only holds those references.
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
import com.jz.jzkjapp.widget.view.PayWayListView;

public final class DialogDeductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogDeductionRoot;

  @NonNull
  public final PayWayListView rlvDialogDeductionWay;

  @NonNull
  public final TextView tvDialogDeductionBack;

  private DialogDeductionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogDeductionRoot, @NonNull PayWayListView rlvDialogDeductionWay,
      @NonNull TextView tvDialogDeductionBack) {
    this.rootView = rootView;
    this.llDialogDeductionRoot = llDialogDeductionRoot;
    this.rlvDialogDeductionWay = rlvDialogDeductionWay;
    this.tvDialogDeductionBack = tvDialogDeductionBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets parent supply layout parameters without
    // attaching the view. The view is added afterwards only when asked, so true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeductionBinding bind(@NonNull View rootView) {
    // The root itself doubles as llDialogDeductionRoot, so this field and getRoot return the same
    // object. A root that is not a LinearLayout fails here with ClassCastException, before any
    // child lookup.
    LinearLayout llDialogDeductionRoot = (LinearLayout) rootView;

    int id;
    // id always holds the last id looked up, so breaking out of this block lets the code after it
    // name exactly the view that was not found.
    missingId: {
      id = R.id.rlv_dialog_deduction_way;
      PayWayListView rlvDialogDeductionWay = (PayWayListView) rootView.findViewById(id);
      if (rlvDialogDeductionWay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_deduction_back;
      TextView tvDialogDeductionBack = (TextView) rootView.findViewById(id);
      if (tvDialogDeductionBack == null) {
        break missingId;
      }

      return new DialogDeductionBinding((LinearLayout) rootView, llDialogDeductionRoot,
          rlvDialogDeductionWay, tvDialogDeductionBack);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, so a missing back
    // view reports "...: com.jz.jzkjapp:id/tv_dialog_deduction_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
