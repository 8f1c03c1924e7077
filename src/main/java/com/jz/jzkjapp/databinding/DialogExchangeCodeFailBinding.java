/*
 * Gives typed access to the views of the dialog_exchange_code_fail layout. The inflate methods
 * build it and pass the root to bind. bind looks up six child ids in order and constructs the
 * holder only if every one is found, so no field of a returned instance is null.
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

public final class DialogExchangeCodeFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contactCustomerServiceTv;

  @NonNull
  public final ImageView exchangeCodeFailCloseIv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final ImageView tipsIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind calls it only after all six lookups have succeeded.
   */
  private DialogExchangeCodeFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView contactCustomerServiceTv,
      @NonNull ImageView exchangeCodeFailCloseIv, @NonNull TextView subTitleTv,
      @NonNull ImageView tipsIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contactCustomerServiceTv = contactCustomerServiceTv;
    this.exchangeCodeFailCloseIv = exchangeCodeFailCloseIv;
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
  public static DialogExchangeCodeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeCodeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to produce layout params for the root. Attachment
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exchange_code_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCodeFailBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id set to the id that failed. That id
    // becomes the exception message after the block.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contactCustomerServiceTv;
      TextView contactCustomerServiceTv = rootView.findViewById(id);
      if (contactCustomerServiceTv == null) {
        break missingId;
      }

      id = R.id.exchangeCodeFailCloseIv;
      ImageView exchangeCodeFailCloseIv = rootView.findViewById(id);
      if (exchangeCodeFailCloseIv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      // Looked up under the id tips_iv, which is spelled differently from the field tipsIv. This
      // reference follows the layout's id, not the field name.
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

      return new DialogExchangeCodeFailBinding((ConstraintLayout) rootView, cardView,
          contactCustomerServiceTv, exchangeCodeFailCloseIv, subTitleTv, tipsIv, titleTv);
    }
    // Example: a layout lacking subTitleTv passes the first three lookups and throws with
    // subTitleTv's full resource name; titleTv is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
