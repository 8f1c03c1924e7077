/*
 * Wraps the item_vip_kingkong layout, a LinearLayout root with one ImageView and two TextViews, in
 * a holder with one final field per child. inflate creates the views and delegates to bind, which
 * is also the entry point for a root that is already inflated. Once built, the holder never
 * changes the references it keeps.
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

public final class ItemVipKingkongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView titleTv;

  private ItemVipKingkongBinding(@NonNull LinearLayout rootView, @NonNull ImageView contentIv,
      @NonNull TextView desTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.desTv = desTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipKingkongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipKingkongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot stays false so that the
    // item root, not the parent, is returned. Attaching then happens explicitly when asked, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_vip_kingkong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipKingkongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content_iv, des_tv, title_tv, and the first null stops the search.
    // If des_tv is missing, id holds des_tv's ID and that name appears in the exception, whatever
    // happens with title_tv.
    missingId: {
      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemVipKingkongBinding((LinearLayout) rootView, contentIv, desTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so
    // the message points at the layout entry that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
