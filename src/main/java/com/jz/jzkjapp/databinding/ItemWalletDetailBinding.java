/*
 * Maps the item_wallet_detail layout, four TextViews for balance, count, date and title under a
 * ConstraintLayout root, onto public final fields. inflate creates the view tree and defers to
 * bind. bind finds each TextView by ID, so it can also bind an item root that was inflated
 * elsewhere. A holder is only constructed once all four views are found, which keeps the NonNull
 * annotations true.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemWalletDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from bind's lookup and never reassigned. The holder keeps pointing
   * at the same TextView for as long as the caller keeps it.
   */
  @NonNull
  public final TextView tvItemWalletDetailBalance;

  @NonNull
  public final TextView tvItemWalletDetailCount;

  @NonNull
  public final TextView tvItemWalletDetailDate;

  @NonNull
  public final TextView tvItemWalletDetailTitle;

  private ItemWalletDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemWalletDetailBalance, @NonNull TextView tvItemWalletDetailCount,
      @NonNull TextView tvItemWalletDetailDate, @NonNull TextView tvItemWalletDetailTitle) {
    this.rootView = rootView;
    this.tvItemWalletDetailBalance = tvItemWalletDetailBalance;
    this.tvItemWalletDetailCount = tvItemWalletDetailCount;
    this.tvItemWalletDetailDate = tvItemWalletDetailDate;
    this.tvItemWalletDetailTitle = tvItemWalletDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves for layout params because attachToRoot is false. This keeps the item
    // root as the value passed to bind, and the manual addView afterwards attaches it only on
    // request.
    View root = inflater.inflate(R.layout.item_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so when the block exits, id still names the failed lookup. With
    // the date view missing, for example, balance and count are found, the date lookup breaks out,
    // and the title is never looked up.
    missingId: {
      id = R.id.tv_item_wallet_detail_balance;
      TextView tvItemWalletDetailBalance = rootView.findViewById(id);
      if (tvItemWalletDetailBalance == null) {
        break missingId;
      }

      id = R.id.tv_item_wallet_detail_count;
      TextView tvItemWalletDetailCount = rootView.findViewById(id);
      if (tvItemWalletDetailCount == null) {
        break missingId;
      }

      id = R.id.tv_item_wallet_detail_date;
      TextView tvItemWalletDetailDate = rootView.findViewById(id);
      if (tvItemWalletDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_item_wallet_detail_title;
      TextView tvItemWalletDetailTitle = rootView.findViewById(id);
      if (tvItemWalletDetailTitle == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout, and the four TextViews follow the
      // constructor's parameter order.
      return new ItemWalletDetailBinding((ConstraintLayout) rootView, tvItemWalletDetailBalance,
          tvItemWalletDetailCount, tvItemWalletDetailDate, tvItemWalletDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource's name, not its number, so a missing
    // tv_item_wallet_detail_count shows up by that entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
