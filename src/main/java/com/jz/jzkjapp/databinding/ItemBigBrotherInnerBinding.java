/*
 * Binds the item_big_brother_inner layout, whose root is a CardView holding a cover ImageView and
 * three TextViews. The inflate overloads build the tree and call bind. bind looks up each child in
 * turn and raises NullPointerException, naming the first absent id.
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

public final class ItemBigBrotherInnerBinding implements ViewBinding {
  /**
   * getRoot returns the CardView itself, so card-level settings are reached through it rather than
   * through a separate field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bookCoverIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView titleTv;

  private ItemBigBrotherInnerBinding(@NonNull CardView rootView, @NonNull ImageView bookCoverIv,
      @NonNull TextView descTv, @NonNull TextView numTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bookCoverIv = bookCoverIv;
    this.descTv = descTv;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigBrotherInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigBrotherInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself. Attaching afterwards through addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_big_brother_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigBrotherInnerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // The four lookups run in a fixed order, and the message reports only the first id that is
      // missing, even if later ones are absent too.
      id = R.id.book_cover_iv;
      ImageView bookCoverIv = (ImageView) rootView.findViewById(id);
      if (bookCoverIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = (TextView) rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = (TextView) rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      // Other layouts here also use title_tv, but findViewById searches only under rootView, so
      // this lookup finds the title inside this card.
      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemBigBrotherInnerBinding((CardView) rootView, bookCoverIv, descTv, numTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
