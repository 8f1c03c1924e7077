/*
 * Binds item_mine_wallet, a LinearLayout holding an icon, a title and a count text. Creation runs
 * from inflate to bind. bind resolves the icon, the title and then the count, and returns a
 * binding only when all three exist; otherwise it throws a NullPointerException whose message
 * names the first ID not found. The binding holds references only and sets no content on the
 * views.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMineWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconItemMineWallet;

  @NonNull
  public final TextView titleItemMineWallet;

  @NonNull
  public final TextView tvItemMineWalletCount;

  private ItemMineWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconItemMineWallet, @NonNull TextView titleItemMineWallet,
      @NonNull TextView tvItemMineWalletCount) {
    this.rootView = rootView;
    this.iconItemMineWallet = iconItemMineWallet;
    this.titleItemMineWallet = titleItemMineWallet;
    this.tvItemMineWalletCount = tvItemMineWalletCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below rather than to the inflater, so this method adds the
    // root to parent at most once.
    View root = inflater.inflate(R.layout.item_mine_wallet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.icon_item_mine_wallet;
      ImageView iconItemMineWallet = rootView.findViewById(id);
      if (iconItemMineWallet == null) {
        break missingId;
      }

      id = R.id.title_item_mine_wallet;
      TextView titleItemMineWallet = rootView.findViewById(id);
      if (titleItemMineWallet == null) {
        break missingId;
      }

      id = R.id.tv_item_mine_wallet_count;
      TextView tvItemMineWalletCount = rootView.findViewById(id);
      if (tvItemMineWalletCount == null) {
        break missingId;
      }

      // All three lookups have passed, but the cast still throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemMineWalletBinding((LinearLayout) rootView, iconItemMineWallet,
          titleItemMineWallet, tvItemMineWalletCount);
    }
    // On failure id holds the last assigned ID. For example, it is title_item_mine_wallet when the
    // icon exists and the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
