/*
 * Binds one inflated item_msg_text layout to six typed child views and keeps its ConstraintLayout
 * root. inflate inflates the layout and passes the result to bind. bind finds each child by id and
 * builds the binding only when all six exist, and it throws an exception naming the first missing
 * id otherwise.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.ControlClickSpanTextView;

public final class ItemMsgTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under bg_item_msg_text satisfies the lookup.
   */
  @NonNull
  public final View bgItemMsgText;

  @NonNull
  public final ImageView ivItemMsg;

  @NonNull
  public final LinearLayout llItemMsgText;

  /**
   * Despite its name, this is a LinearLayout found by id inside the tree, not the root; the root
   * is the private ConstraintLayout below.
   */
  @NonNull
  public final LinearLayout llItemMsgTextRoot;

  @NonNull
  public final TextView tvItemMsg;

  @NonNull
  public final ControlClickSpanTextView tvItemMsgWeb;

  /**
   * Private; only bind builds instances, and only after all six lookups return non-null views.
   */
  private ItemMsgTextBinding(@NonNull ConstraintLayout rootView, @NonNull View bgItemMsgText,
      @NonNull ImageView ivItemMsg, @NonNull LinearLayout llItemMsgText,
      @NonNull LinearLayout llItemMsgTextRoot, @NonNull TextView tvItemMsg,
      @NonNull ControlClickSpanTextView tvItemMsgWeb) {
    this.rootView = rootView;
    this.bgItemMsgText = bgItemMsgText;
    this.ivItemMsg = ivItemMsg;
    this.llItemMsgText = llItemMsgText;
    this.llItemMsgTextRoot = llItemMsgTextRoot;
    this.tvItemMsg = tvItemMsg;
    this.tvItemMsgWeb = tvItemMsgWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; addView below does the attaching only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTextBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    // Unlike sibling bindings, no child slot is filled from the root here, so the ConstraintLayout
    // cast happens only at the constructor call after all six lookups pass.
    missingId: {
      id = R.id.bg_item_msg_text;
      View bgItemMsgText = rootView.findViewById(id);
      if (bgItemMsgText == null) {
        break missingId;
      }

      id = R.id.iv_item_msg;
      ImageView ivItemMsg = rootView.findViewById(id);
      if (ivItemMsg == null) {
        break missingId;
      }

      id = R.id.ll_item_msg_text;
      LinearLayout llItemMsgText = rootView.findViewById(id);
      if (llItemMsgText == null) {
        break missingId;
      }

      id = R.id.ll_item_msg_text_root;
      LinearLayout llItemMsgTextRoot = rootView.findViewById(id);
      if (llItemMsgTextRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_msg;
      TextView tvItemMsg = rootView.findViewById(id);
      if (tvItemMsg == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_web;
      // findViewById casts to ControlClickSpanTextView at this assignment, so only absence is
      // checked as a missing view, not a view of another class.
      ControlClickSpanTextView tvItemMsgWeb = rootView.findViewById(id);
      if (tvItemMsgWeb == null) {
        break missingId;
      }

      return new ItemMsgTextBinding((ConstraintLayout) rootView, bgItemMsgText, ivItemMsg,
          llItemMsgText, llItemMsgTextRoot, tvItemMsg, tvItemMsgWeb);
    }
    // Converts the numeric id into its resource entry name so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
