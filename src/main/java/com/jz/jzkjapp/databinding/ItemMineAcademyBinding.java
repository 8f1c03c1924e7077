/*
 * Binds item_mine_academy, a LinearLayout holding a description text, an image and a title text.
 * bind looks up the two text views and the image by ID. It takes itemMineAcademyRootLl directly
 * from the root instead of searching for it, so getRoot() and that field return the same object.
 * Any absent ID ends in a NullPointerException naming it; otherwise all four fields are filled.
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

public final class ItemMineAcademyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMineAcademyDescTv;

  @NonNull
  public final ImageView itemMineAcademyIv;

  /**
   * This is the same instance as rootView; no separate lookup backs it.
   */
  @NonNull
  public final LinearLayout itemMineAcademyRootLl;

  @NonNull
  public final TextView itemMineAcademyTitleTv;

  private ItemMineAcademyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMineAcademyDescTv, @NonNull ImageView itemMineAcademyIv,
      @NonNull LinearLayout itemMineAcademyRootLl, @NonNull TextView itemMineAcademyTitleTv) {
    this.rootView = rootView;
    this.itemMineAcademyDescTv = itemMineAcademyDescTv;
    this.itemMineAcademyIv = itemMineAcademyIv;
    this.itemMineAcademyRootLl = itemMineAcademyRootLl;
    this.itemMineAcademyTitleTv = itemMineAcademyTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_academy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAcademyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.item_mine_academy_desc_tv;
      TextView itemMineAcademyDescTv = rootView.findViewById(id);
      if (itemMineAcademyDescTv == null) {
        break missingId;
      }

      id = R.id.item_mine_academy_iv;
      ImageView itemMineAcademyIv = rootView.findViewById(id);
      if (itemMineAcademyIv == null) {
        break missingId;
      }

      // The root itself is the view that carries this name, so it is cast rather than found. This
      // step sets no id and cannot fail, except with ClassCastException when the root is not a
      // LinearLayout.
      LinearLayout itemMineAcademyRootLl = (LinearLayout) rootView;

      id = R.id.item_mine_academy_title_tv;
      TextView itemMineAcademyTitleTv = rootView.findViewById(id);
      if (itemMineAcademyTitleTv == null) {
        break missingId;
      }

      return new ItemMineAcademyBinding((LinearLayout) rootView, itemMineAcademyDescTv,
          itemMineAcademyIv, itemMineAcademyRootLl, itemMineAcademyTitleTv);
    }
    // The reported name is whichever ID was last assigned before the break. For example, it is
    // item_mine_academy_iv when the description was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
