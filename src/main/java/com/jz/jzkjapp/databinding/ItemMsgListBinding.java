/*
 * Exposes the six child views of the item_msg_list layout, rooted in a CardView, as typed fields.
 * The two inflate overloads differ only in whether a parent is given and the view attached; both
 * end in bind. bind checks the required ids in a fixed sequence and throws on the first absent
 * one. A returned binding therefore always has all six views, held in final fields set by the
 * private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMsgListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemMsgListTitleLogo;

  @NonNull
  public final LinearLayout llItemMsgListRoot;

  @NonNull
  public final TextView tvItemMsgListDate;

  @NonNull
  public final TextView tvItemMsgListDesc;

  @NonNull
  public final TextView tvItemMsgListNext;

  @NonNull
  public final TextView tvItemMsgListTitle;

  /**
   * Private, so values arrive only through bind after all six lookups succeed.
   */
  private ItemMsgListBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemMsgListTitleLogo, @NonNull LinearLayout llItemMsgListRoot,
      @NonNull TextView tvItemMsgListDate, @NonNull TextView tvItemMsgListDesc,
      @NonNull TextView tvItemMsgListNext, @NonNull TextView tvItemMsgListTitle) {
    this.rootView = rootView;
    this.ivItemMsgListTitleLogo = ivItemMsgListTitleLogo;
    this.llItemMsgListRoot = llItemMsgListRoot;
    this.tvItemMsgListDate = tvItemMsgListDate;
    this.tvItemMsgListDesc = tvItemMsgListDesc;
    this.tvItemMsgListNext = tvItemMsgListNext;
    this.tvItemMsgListTitle = tvItemMsgListTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places getRoot into a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root matching layout params without adding it.
    // Adding here as well as below would insert it twice.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths give the same result.
    return bind(root);
  }

  @NonNull
  public static ItemMsgListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The sequence is logo, root LinearLayout, date, desc, next, title. The first failure ends the
    // block with id set to that view's id. For example, a missing tv_item_msg_list_next leaves
    // title unchecked.
    missingId: {
      id = R.id.iv_item_msg_list_title_logo;
      ImageView ivItemMsgListTitleLogo = rootView.findViewById(id);
      if (ivItemMsgListTitleLogo == null) {
        break missingId;
      }

      // The field name says root, but this view is found by id like the others and is stored apart
      // from the CardView returned by getRoot.
      id = R.id.ll_item_msg_list_root;
      LinearLayout llItemMsgListRoot = rootView.findViewById(id);
      if (llItemMsgListRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_date;
      TextView tvItemMsgListDate = rootView.findViewById(id);
      if (tvItemMsgListDate == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_desc;
      TextView tvItemMsgListDesc = rootView.findViewById(id);
      if (tvItemMsgListDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_next;
      TextView tvItemMsgListNext = rootView.findViewById(id);
      if (tvItemMsgListNext == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_list_title;
      TextView tvItemMsgListTitle = rootView.findViewById(id);
      if (tvItemMsgListTitle == null) {
        break missingId;
      }

      // Casting to CardView ties this binding to a layout whose top element is a CardView.
      return new ItemMsgListBinding((CardView) rootView, ivItemMsgListTitleLogo, llItemMsgListRoot,
          tvItemMsgListDate, tvItemMsgListDesc, tvItemMsgListNext, tvItemMsgListTitle);
    }
    // Builds the message from the resource name of the view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
