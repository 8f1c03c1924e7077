/*
 * Binds the dialog_account_claim layout into final public fields. The root is a ConstraintLayout
 * with an ImageView, a CardView, a TextView and a RecyclerView. inflate builds the tree and
 * delegates to bind, which resolves every child by id and either returns the full binding or
 * throws naming the first id not found. The RecyclerView is only located here; giving it an
 * adapter or layout manager is left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogAccountClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountClaimCloseTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView confirmAccountTv;

  @NonNull
  public final RecyclerView wechatInfoRv;

  private DialogAccountClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountClaimCloseTv, @NonNull CardView cardView,
      @NonNull TextView confirmAccountTv, @NonNull RecyclerView wechatInfoRv) {
    this.rootView = rootView;
    this.accountClaimCloseTv = accountClaimCloseTv;
    this.cardView = cardView;
    this.confirmAccountTv = confirmAccountTv;
    this.wechatInfoRv = wechatInfoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while giving the inflater attachToRoot false makes the root get LayoutParams
   * from parent, yet the returned view stays the root itself. When attachToParent is true, parent
   * must not be null because addView is called on it.
   */
  @NonNull
  public static DialogAccountClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountClaimBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so only that one id reaches the
    // exception message.
    missingId: {
      id = R.id.accountClaimCloseTv;
      ImageView accountClaimCloseTv = rootView.findViewById(id);
      if (accountClaimCloseTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirmAccountTv;
      TextView confirmAccountTv = rootView.findViewById(id);
      if (confirmAccountTv == null) {
        break missingId;
      }

      // findViewById is generic, so if the view with this id is not a RecyclerView, the assignment
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.wechatInfoRv;
      RecyclerView wechatInfoRv = rootView.findViewById(id);
      if (wechatInfoRv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type fails here,
      // after all four children were already found.
      return new DialogAccountClaimBinding((ConstraintLayout) rootView, accountClaimCloseTv,
          cardView, confirmAccountTv, wechatInfoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
