/*
 * Wraps the item_wallet_exchange_list layout, whose ConstraintLayout root holds an ImageView and
 * four TextViews, one of them named as a button. Both inflate methods create the layout and call
 * bind. bind looks up five children by ID and reuses the root itself as a sixth reference. The
 * holder therefore exposes the root twice: once through getRoot and once as a public field. All
 * references are fixed at construction.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemWalletExchangeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemWalletExchangeListExchange;

  @NonNull
  public final ImageView ivItemWalletExchangeList;

  /**
   * Holds the same object that getRoot returns, so changes made through either reference affect
   * the same view.
   */
  @NonNull
  public final ConstraintLayout layoutItemPeasShop;

  @NonNull
  public final TextView tvItemWalletExchangeListPerson;

  @NonNull
  public final TextView tvItemWalletExchangeListPrice;

  @NonNull
  public final TextView tvItemWalletExchangeListTitle;

  private ItemWalletExchangeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemWalletExchangeListExchange,
      @NonNull ImageView ivItemWalletExchangeList,
      @NonNull ConstraintLayout layoutItemPeasShop,
      @NonNull TextView tvItemWalletExchangeListPerson,
      @NonNull TextView tvItemWalletExchangeListPrice,
      @NonNull TextView tvItemWalletExchangeListTitle) {
    this.rootView = rootView;
    this.btnItemWalletExchangeListExchange = btnItemWalletExchangeListExchange;
    this.ivItemWalletExchangeList = ivItemWalletExchangeList;
    this.layoutItemPeasShop = layoutItemPeasShop;
    this.tvItemWalletExchangeListPerson = tvItemWalletExchangeListPerson;
    this.tvItemWalletExchangeListPrice = tvItemWalletExchangeListPrice;
    this.tvItemWalletExchangeListTitle = tvItemWalletExchangeListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, which bind needs for both the
    // root field and the layoutItemPeasShop field. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_wallet_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletExchangeListBinding bind(@NonNull View rootView) {
    int id;
    // Only the five children found by ID can end the block early. The first null among them
    // decides which name is reported, for example the exchange TextView before the image when both
    // are missing.
    missingId: {
      id = R.id.btn_item_wallet_exchange_list_exchange;
      TextView btnItemWalletExchangeListExchange = rootView.findViewById(id);
      if (btnItemWalletExchangeListExchange == null) {
        break missingId;
      }

      id = R.id.iv_item_wallet_exchange_list;
      ImageView ivItemWalletExchangeList = rootView.findViewById(id);
      if (ivItemWalletExchangeList == null) {
        break missingId;
      }

      // The shop layout is the root view itself
      ConstraintLayout layoutItemPeasShop = (ConstraintLayout) rootView;

      // Unlike the other fields, layoutItemPeasShop has no lookup and no null check, so it never
      // triggers the missing-view exception. It can only fail through its cast, with
      // ClassCastException, when the root is not a ConstraintLayout.
      id = R.id.tv_item_wallet_exchange_list_person;
      TextView tvItemWalletExchangeListPerson = rootView.findViewById(id);
      if (tvItemWalletExchangeListPerson == null) {
        break missingId;
      }

      id = R.id.tv_item_wallet_exchange_list_price;
      TextView tvItemWalletExchangeListPrice = rootView.findViewById(id);
      if (tvItemWalletExchangeListPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_wallet_exchange_list_title;
      TextView tvItemWalletExchangeListTitle = rootView.findViewById(id);
      if (tvItemWalletExchangeListTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed alongside layoutItemPeasShop, so both
      // constructor arguments end up as the same instance.
      return new ItemWalletExchangeListBinding((ConstraintLayout) rootView,
          btnItemWalletExchangeListExchange, ivItemWalletExchangeList, layoutItemPeasShop,
          tvItemWalletExchangeListPerson, tvItemWalletExchangeListPrice,
          tvItemWalletExchangeListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing child, taken from the id variable last
    // set before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
