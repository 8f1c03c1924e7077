/*
 * Binds the item_vertical_banner layout, holding its LinearLayout root, an ImageView and two
 * TextViews. The inflate overloads create the view tree and pass the root to bind. bind looks up
 * each child by ID in turn and calls the private constructor only when all three are found. Fields
 * are final, so the binding stays tied to this one view tree.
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

public final class ItemVerticalBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemVerticalBanner;

  @NonNull
  public final TextView tvItemVerticalBannerContent;

  @NonNull
  public final TextView tvItemVerticalBannerNickname;

  /**
   * Private; reached only from bind once all three children are non-null.
   */
  private ItemVerticalBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemVerticalBanner, @NonNull TextView tvItemVerticalBannerContent,
      @NonNull TextView tvItemVerticalBannerNickname) {
    this.rootView = rootView;
    this.ivItemVerticalBanner = ivItemVerticalBanner;
    this.tvItemVerticalBannerContent = tvItemVerticalBannerContent;
    this.tvItemVerticalBannerNickname = tvItemVerticalBannerNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; the actual attach is the addView
    // below, which throws when the flag is true and parent is null.
    View root = inflater.inflate(R.layout.item_vertical_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // The order is image, content, nickname; a layout missing content and nickname stops at
    // content, and that is the ID named.
    missingId: {
      id = R.id.iv_item_vertical_banner;
      ImageView ivItemVerticalBanner = rootView.findViewById(id);
      if (ivItemVerticalBanner == null) {
        break missingId;
      }

      id = R.id.tv_item_vertical_banner_content;
      TextView tvItemVerticalBannerContent = rootView.findViewById(id);
      if (tvItemVerticalBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_item_vertical_banner_nickname;
      TextView tvItemVerticalBannerNickname = rootView.findViewById(id);
      if (tvItemVerticalBannerNickname == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException instead of
      // returning.
      return new ItemVerticalBannerBinding((LinearLayout) rootView, ivItemVerticalBanner,
          tvItemVerticalBannerContent, tvItemVerticalBannerNickname);
    }
    // The error carries the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
