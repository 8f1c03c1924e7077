/*
 * Binds the item_bind_phone layout, a RelativeLayout root with a check view, an avatar ImageView
 * and two name TextViews. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the four children, then reuses the root as a fifth field named root. It throws on the
 * first child it cannot find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget class at this id is accepted. bind does no cast for it.
   */
  @NonNull
  public final View accountCliamCheckView;

  @NonNull
  public final ImageView accountCliamWechatAvatar;

  @NonNull
  public final TextView accountCliamWechatNameTipsTv;

  @NonNull
  public final TextView accountCliamWechatNameTv;

  /**
   * This field holds the same RelativeLayout instance as rootView and getRoot. It is taken from
   * the root, not found by id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull View accountCliamCheckView, @NonNull ImageView accountCliamWechatAvatar,
      @NonNull TextView accountCliamWechatNameTipsTv, @NonNull TextView accountCliamWechatNameTv,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.accountCliamCheckView = accountCliamCheckView;
    this.accountCliamWechatAvatar = accountCliamWechatAvatar;
    this.accountCliamWechatNameTipsTv = accountCliamWechatNameTipsTv;
    this.accountCliamWechatNameTv = accountCliamWechatNameTv;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that bind gets the inflated RelativeLayout. Attaching is done
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindPhoneBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_cliam_check_view;
      // This lookup has no cast, so only a missing id can make it fail. The three lookups after it
      // also fail on a type mismatch, by ClassCastException.
      View accountCliamCheckView = rootView.findViewById(id);
      if (accountCliamCheckView == null) {
        break missingId;
      }

      id = R.id.account_cliam_wechat_avatar;
      ImageView accountCliamWechatAvatar = (ImageView) rootView.findViewById(id);
      if (accountCliamWechatAvatar == null) {
        break missingId;
      }

      id = R.id.account_cliam_wechat_name_tips_tv;
      TextView accountCliamWechatNameTipsTv = (TextView) rootView.findViewById(id);
      if (accountCliamWechatNameTipsTv == null) {
        break missingId;
      }

      id = R.id.account_cliam_wechat_name_tv;
      TextView accountCliamWechatNameTv = (TextView) rootView.findViewById(id);
      if (accountCliamWechatNameTv == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out and id keeps the last child id. This
      // cast and the one in the constructor call both require a RelativeLayout root.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemBindPhoneBinding((RelativeLayout) rootView, accountCliamCheckView,
          accountCliamWechatAvatar, accountCliamWechatNameTipsTv, accountCliamWechatNameTv, root);
    }
    // This is reached only through a break. id still holds the id whose lookup returned null, and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
