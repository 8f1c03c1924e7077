/*
 * Binds the item_msg_img layout, whose root is a LinearLayout, to two ImageViews and one TextView.
 * inflate creates the tree, and bind resolves the three children by id in order. bind returns a
 * binding only when every child is found and throws otherwise. All fields are final and set once.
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

public final class ItemMsgImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemMsg;

  @NonNull
  public final ImageView ivItemMsgImage;

  @NonNull
  public final TextView tvItemMsg;

  /**
   * Callable only from bind, so a constructed binding always has all three views.
   */
  private ItemMsgImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemMsg,
      @NonNull ImageView ivItemMsgImage, @NonNull TextView tvItemMsg) {
    this.rootView = rootView;
    this.ivItemMsg = ivItemMsg;
    this.ivItemMsgImage = ivItemMsgImage;
    this.tvItemMsg = tvItemMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check that follows.
    View root = inflater.inflate(R.layout.item_msg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // ivItemMsg and ivItemMsgImage are both ImageViews under different ids, so each lookup must
    // use its own id. If iv_item_msg_image is missing, tv_item_msg is never searched.
    missingId: {
      id = R.id.iv_item_msg;
      ImageView ivItemMsg = rootView.findViewById(id);
      if (ivItemMsg == null) {
        break missingId;
      }

      id = R.id.iv_item_msg_image;
      ImageView ivItemMsgImage = rootView.findViewById(id);
      if (ivItemMsgImage == null) {
        break missingId;
      }

      id = R.id.tv_item_msg;
      TextView tvItemMsg = rootView.findViewById(id);
      if (tvItemMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ItemMsgImgBinding((LinearLayout) rootView, ivItemMsg, ivItemMsgImage, tvItemMsg);
    }
    // The id of the failing lookup becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
