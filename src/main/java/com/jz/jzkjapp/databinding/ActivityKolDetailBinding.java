/*
 * Builds a typed holder for the activity_kol_detail layout. Either inflate overload creates the
 * view tree and passes it to bind, which looks up eight required children by ID and stores them
 * alongside the LinearLayout root. The fields are final, so a binding can be kept for as long as
 * its views live. A missing child aborts the whole binding with an exception instead of leaving a
 * null field.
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
import com.jz.jzkjapp.widget.view.BookListView;

public final class ActivityKolDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookListView blKolDetail;

  @NonNull
  public final ImageView ivKolDetailImage;

  @NonNull
  public final LinearLayout layoutKolDetailListenPerson;

  @NonNull
  public final TextView tvKolDetailBookCount;

  @NonNull
  public final TextView tvKolDetailDescription;

  @NonNull
  public final TextView tvKolDetailMore;

  @NonNull
  public final TextView tvKolDetailName;

  @NonNull
  public final TextView tvKolDetailReadCount;

  /**
   * Only bind calls this private constructor, and only after every argument has been checked
   * non-null, which is what makes the NonNull marks on the fields hold.
   */
  private ActivityKolDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BookListView blKolDetail, @NonNull ImageView ivKolDetailImage,
      @NonNull LinearLayout layoutKolDetailListenPerson, @NonNull TextView tvKolDetailBookCount,
      @NonNull TextView tvKolDetailDescription, @NonNull TextView tvKolDetailMore,
      @NonNull TextView tvKolDetailName, @NonNull TextView tvKolDetailReadCount) {
    this.rootView = rootView;
    this.blKolDetail = blKolDetail;
    this.ivKolDetailImage = ivKolDetailImage;
    this.layoutKolDetailListenPerson = layoutKolDetailListenPerson;
    this.tvKolDetailBookCount = tvKolDetailBookCount;
    this.tvKolDetailDescription = tvKolDetailDescription;
    this.tvKolDetailMore = tvKolDetailMore;
    this.tvKolDetailName = tvKolDetailName;
    this.tvKolDetailReadCount = tvKolDetailReadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately below, and a true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_kol_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKolDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and findViewById searches rootView and all its descendants. The
    // first null result leaves this block and skips the return.
    missingId: {
      id = R.id.bl_kol_detail;
      BookListView blKolDetail = rootView.findViewById(id);
      if (blKolDetail == null) {
        break missingId;
      }

      id = R.id.iv_kol_detail_image;
      ImageView ivKolDetailImage = rootView.findViewById(id);
      if (ivKolDetailImage == null) {
        break missingId;
      }

      id = R.id.layout_kol_detail_listen_person;
      LinearLayout layoutKolDetailListenPerson = rootView.findViewById(id);
      if (layoutKolDetailListenPerson == null) {
        break missingId;
      }

      id = R.id.tv_kol_detail_book_count;
      TextView tvKolDetailBookCount = rootView.findViewById(id);
      if (tvKolDetailBookCount == null) {
        break missingId;
      }

      id = R.id.tv_kol_detail_description;
      TextView tvKolDetailDescription = rootView.findViewById(id);
      if (tvKolDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_kol_detail_more;
      TextView tvKolDetailMore = rootView.findViewById(id);
      if (tvKolDetailMore == null) {
        break missingId;
      }

      id = R.id.tv_kol_detail_name;
      TextView tvKolDetailName = rootView.findViewById(id);
      if (tvKolDetailName == null) {
        break missingId;
      }

      id = R.id.tv_kol_detail_read_count;
      TextView tvKolDetailReadCount = rootView.findViewById(id);
      if (tvKolDetailReadCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityKolDetailBinding((LinearLayout) rootView, blKolDetail, ivKolDetailImage,
          layoutKolDetailListenPerson, tvKolDetailBookCount, tvKolDetailDescription,
          tvKolDetailMore, tvKolDetailName, tvKolDetailReadCount);
    }
    // id still holds the last ID tried, which is the missing one. For example, if only
    // tv_kol_detail_more is absent, the first five lookups pass and the message names
    // tv_kol_detail_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
