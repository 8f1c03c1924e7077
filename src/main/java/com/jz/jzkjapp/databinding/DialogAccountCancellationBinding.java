/*
 * Binds the views of the dialog_account_cancellation layout into one object with a final field per
 * view. The root is a ConstraintLayout holding three TextViews, a CardView and an ImageView. Both
 * inflate overloads end in bind, so a tree built from the layout resource and one passed in
 * directly go through the same id checks. bind either returns a binding whose fields are all
 * non-null or throws, so callers never get a partly filled object.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogAccountCancellationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountCancellationContactTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final ImageView tipsIv;

  @NonNull
  public final TextView titleTv;

  private DialogAccountCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountCancellationContactTv, @NonNull CardView cardView,
      @NonNull TextView subTitleTv, @NonNull ImageView tipsIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountCancellationContactTv = accountCancellationContactTv;
    this.cardView = cardView;
    this.subTitleTv = subTitleTv;
    this.tipsIv = tipsIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout_ attributes become LayoutParams
   * built by that parent. Attaching is done here by addView, so the inflater returns the new root
   * instead of the parent. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static DialogAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountCancellationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if cardView is absent, id is R.id.cardView and the last three ids are
    // never searched.
    missingId: {
      id = R.id.accountCancellationContactTv;
      TextView accountCancellationContactTv = rootView.findViewById(id);
      if (accountCancellationContactTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The layout id is tips_iv while the field is tipsIv, so renaming the id in the layout means
      // changing this constant.
      id = R.id.tips_iv;
      ImageView tipsIv = rootView.findViewById(id);
      if (tipsIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogAccountCancellationBinding((ConstraintLayout) rootView,
          accountCancellationContactTv, cardView, subTitleTv, tipsIv, titleTv);
    }
    // getResourceName gives the package:type/entry form, so the message is the fixed prefix
    // followed by that name for the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
