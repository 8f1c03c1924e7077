/*
 * Maps the item_month_free_get layout, whose root is a CardView, onto four typed child views.
 * inflate creates the tree and defers to bind. bind resolves each child by id and fails on the
 * first one it cannot find, so a returned binding never has a missing view. Fields are final and
 * are set only through the private constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMonthFreeGetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clickGetTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ItemMonthFreeGetBinding(@NonNull CardView rootView, @NonNull TextView clickGetTv,
      @NonNull ImageView coverIv, @NonNull TextView priceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clickGetTv = clickGetTv;
    this.coverIv = coverIv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthFreeGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthFreeGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches the view itself. Attaching is done
    // explicitly just after, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_month_free_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthFreeGetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order click_get_tv, cover_iv, price_tv, title_tv. If both cover_iv and
    // title_tv are missing, only cover_iv is reported.
    missingId: {
      id = R.id.click_get_tv;
      TextView clickGetTv = rootView.findViewById(id);
      if (clickGetTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws.
      return new ItemMonthFreeGetBinding((CardView) rootView, clickGetTv, coverIv, priceTv, titleTv);
    }
    // id holds the first unresolved view, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
