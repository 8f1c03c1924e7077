/*
 * Binds the product classify category item: a RelativeLayout root holding a title text view and a
 * tag view. inflate or bind looks up both children in order and throws with the first missing id's
 * resource name.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemProductClassifyCateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cateTitleTv;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View tagView;

  private ItemProductClassifyCateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cateTitleTv, @NonNull View tagView) {
    this.rootView = rootView;
    this.cateTitleTv = cateTitleTv;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductClassifyCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductClassifyCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. addView runs only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_classify_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductClassifyCateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cate_title_tv;
      TextView cateTitleTv = rootView.findViewById(id);
      if (cateTitleTv == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemProductClassifyCateBinding((RelativeLayout) rootView, cateTitleTv, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
