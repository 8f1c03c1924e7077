/*
 * Holds typed references into the dialog_pay_academy layout, whose root is a RelativeLayout.
 * inflate creates the layout and passes its root to bind, or bind is used on an existing root.
 * bind finds four children by id and also exposes the root a second time as rlyDialogPayBg. It
 * builds the holder only when all four lookups succeed; the first missing id ends the process with
 * a NullPointerException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;
import com.jz.jzkjapp.widget.view.PayWayListView;

public final class DialogPayAcademyBinding implements ViewBinding {
  /**
   * The root as given to bind. rlyDialogPayBg refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomView blyDialogPaySubmit;

  @NonNull
  public final PayWayListView rlvDialogPayWays;

  /**
   * Not looked up by id: it is the root itself, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout rlyDialogPayBg;

  @NonNull
  public final TextView tvDialogPayAcademyTitle;

  @NonNull
  public final TextView tvDialogPayMoney;

  private DialogPayAcademyBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomView blyDialogPaySubmit, @NonNull PayWayListView rlvDialogPayWays,
      @NonNull RelativeLayout rlyDialogPayBg, @NonNull TextView tvDialogPayAcademyTitle,
      @NonNull TextView tvDialogPayMoney) {
    this.rootView = rootView;
    this.blyDialogPaySubmit = blyDialogPaySubmit;
    this.rlvDialogPayWays = rlvDialogPayWays;
    this.rlyDialogPayBg = rlyDialogPayBg;
    this.tvDialogPayAcademyTitle = tvDialogPayAcademyTitle;
    this.tvDialogPayMoney = tvDialogPayMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller must attach getRoot().
   */
  @NonNull
  public static DialogPayAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.dialog_pay_academy, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayAcademyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bly_dialog_pay_submit;
      BottomView blyDialogPaySubmit = rootView.findViewById(id);
      if (blyDialogPaySubmit == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_pay_ways;
      PayWayListView rlvDialogPayWays = rootView.findViewById(id);
      if (rlvDialogPayWays == null) {
        break missingId;
      }

      // Set from the root by a cast, not by a lookup, so no null check is needed. id is left
      // unchanged at this step.
      RelativeLayout rlyDialogPayBg = (RelativeLayout) rootView;

      id = R.id.tv_dialog_pay_academy_title;
      TextView tvDialogPayAcademyTitle = rootView.findViewById(id);
      if (tvDialogPayAcademyTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_money;
      TextView tvDialogPayMoney = rootView.findViewById(id);
      if (tvDialogPayMoney == null) {
        break missingId;
      }

      // The root is cast twice to the same RelativeLayout, once for rootView and once above for
      // rlyDialogPayBg. Any other root class fails with ClassCastException.
      return new DialogPayAcademyBinding((RelativeLayout) rootView, blyDialogPaySubmit,
          rlvDialogPayWays, rlyDialogPayBg, tvDialogPayAcademyTitle, tvDialogPayMoney);
    }
    // For example, a layout missing tv_dialog_pay_money leaves id at that value, and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
