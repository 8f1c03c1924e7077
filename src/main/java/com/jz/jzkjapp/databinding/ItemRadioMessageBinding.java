/*
 * Binds the item_radio_message layout to seven typed views under a ConstraintLayout root: a
 * CheckBox, a SiftTagTextView, a VipAvatarView, three TextViews and a NotePicListView. inflate
 * builds the tree from the layout and forwards it to bind. bind is also the entry point for a view
 * that is already inflated. It resolves every id before constructing anything, so an instance
 * exists only when all seven views are present. A layout lacking one of them fails with a
 * NullPointerException naming that id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.NotePicListView;
import com.jz.jzkjapp.widget.view.SiftTagTextView;
import com.jz.jzkjapp.widget.view.VipAvatarView;

public final class ItemRadioMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRadioMessageLike;

  @NonNull
  public final SiftTagTextView ivRadioMessageContent;

  @NonNull
  public final VipAvatarView ivRadioMessageLogo;

  @NonNull
  public final TextView ivRadioMessageName;

  @NonNull
  public final TextView ivRadioMessageTime;

  @NonNull
  public final NotePicListView rlvItemPics;

  @NonNull
  public final TextView tvRadioMessageComment;

  /**
   * The constructor is private, so bind is the only way to build an instance. The non-null checks
   * in bind therefore hold for every field.
   */
  private ItemRadioMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbRadioMessageLike, @NonNull SiftTagTextView ivRadioMessageContent,
      @NonNull VipAvatarView ivRadioMessageLogo, @NonNull TextView ivRadioMessageName,
      @NonNull TextView ivRadioMessageTime, @NonNull NotePicListView rlvItemPics,
      @NonNull TextView tvRadioMessageComment) {
    this.rootView = rootView;
    this.cbRadioMessageLike = cbRadioMessageLike;
    this.ivRadioMessageContent = ivRadioMessageContent;
    this.ivRadioMessageLogo = ivRadioMessageLogo;
    this.ivRadioMessageName = ivRadioMessageName;
    this.ivRadioMessageTime = ivRadioMessageTime;
    this.rlvItemPics = rlvItemPics;
    this.tvRadioMessageComment = tvRadioMessageComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. Joining the parent is
    // left to addView below.
    View root = inflater.inflate(R.layout.item_radio_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the listed order and stop at the first miss. If both the CheckBox and the
    // name view were absent, only cb_radio_message_like would be reported.
    missingId: {
      id = R.id.cb_radio_message_like;
      CheckBox cbRadioMessageLike = rootView.findViewById(id);
      if (cbRadioMessageLike == null) {
        break missingId;
      }

      id = R.id.iv_radio_message_content;
      SiftTagTextView ivRadioMessageContent = rootView.findViewById(id);
      if (ivRadioMessageContent == null) {
        break missingId;
      }

      id = R.id.iv_radio_message_logo;
      VipAvatarView ivRadioMessageLogo = rootView.findViewById(id);
      if (ivRadioMessageLogo == null) {
        break missingId;
      }

      id = R.id.iv_radio_message_name;
      TextView ivRadioMessageName = rootView.findViewById(id);
      if (ivRadioMessageName == null) {
        break missingId;
      }

      id = R.id.iv_radio_message_time;
      TextView ivRadioMessageTime = rootView.findViewById(id);
      if (ivRadioMessageTime == null) {
        break missingId;
      }

      id = R.id.rlv_item_pics;
      NotePicListView rlvItemPics = rootView.findViewById(id);
      if (rlvItemPics == null) {
        break missingId;
      }

      id = R.id.tv_radio_message_comment;
      TextView tvRadioMessageComment = rootView.findViewById(id);
      if (tvRadioMessageComment == null) {
        break missingId;
      }

      return new ItemRadioMessageBinding((ConstraintLayout) rootView, cbRadioMessageLike,
          ivRadioMessageContent, ivRadioMessageLogo, ivRadioMessageName, ivRadioMessageTime,
          rlvItemPics, tvRadioMessageComment);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
