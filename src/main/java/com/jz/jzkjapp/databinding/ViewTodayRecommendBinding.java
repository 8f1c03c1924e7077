/*
 * Holds typed references to the root ConstraintLayout of the view_today_recommend layout and to
 * fourteen child views found under it. Callers either inflate the layout through one of the
 * inflate methods or pass an already-inflated view to bind. Both paths end in bind, which looks up
 * every id in a fixed order and only then calls the private constructor. If any id is missing,
 * bind throws instead of returning a partly filled binding. Apart from these final references, set
 * once, an instance keeps no state.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.ui.jzvip.PlayStatusView;

public final class ViewTodayRecommendBinding implements ViewBinding {
  /**
   * The view given to bind, cast there to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once by the constructor from a lookup that bind has already
   * null-checked, so none is null on a returned binding.
   */
  @NonNull
  public final TextView bookDescTv;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final RelativeLayout bookPicFl;

  @NonNull
  public final ImageView bottomBookIv;

  @NonNull
  public final ConstraintLayout contentCsl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final PlayStatusView playStatusView;

  @NonNull
  public final TextView rightNextTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topBookIv;

  @NonNull
  public final TextView vipTagTv;

  /**
   * Only bind calls this, and only after all fourteen lookups succeeded.
   */
  private ViewTodayRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookDescTv, @NonNull TextView bookNameTv,
      @NonNull RelativeLayout bookPicFl, @NonNull ImageView bottomBookIv,
      @NonNull ConstraintLayout contentCsl, @NonNull TextView countTv,
      @NonNull ImageView imageView5, @NonNull PlayStatusView playStatusView,
      @NonNull TextView rightNextTv, @NonNull TextView subtitleTv, @NonNull LinearLayout titleLl,
      @NonNull TextView titleTv, @NonNull ImageView topBookIv, @NonNull TextView vipTagTv) {
    this.rootView = rootView;
    this.bookDescTv = bookDescTv;
    this.bookNameTv = bookNameTv;
    this.bookPicFl = bookPicFl;
    this.bottomBookIv = bottomBookIv;
    this.contentCsl = contentCsl;
    this.countTv = countTv;
    this.imageView5 = imageView5;
    this.playStatusView = playStatusView;
    this.rightNextTv = rightNextTv;
    this.subtitleTv = subtitleTv;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
    this.topBookIv = topBookIv;
    this.vipTagTv = vipTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTodayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by the next step, not here.
    View root = inflater.inflate(R.layout.view_today_recommend, parent, false);
    // addView appends the root as the parent's last child; attachToParent true needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodayRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step sets id before searching, so when a break leaves this block, id names the first
    // view not found; a full match returns from inside the block and never reaches the throw
    // below.
    missingId: {
      id = R.id.book_desc_tv;
      TextView bookDescTv = rootView.findViewById(id);
      if (bookDescTv == null) {
        break missingId;
      }

      id = R.id.book_name_tv;
      TextView bookNameTv = rootView.findViewById(id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.book_pic_fl;
      RelativeLayout bookPicFl = rootView.findViewById(id);
      if (bookPicFl == null) {
        break missingId;
      }

      id = R.id.bottom_book_iv;
      ImageView bottomBookIv = rootView.findViewById(id);
      if (bottomBookIv == null) {
        break missingId;
      }

      id = R.id.content_csl;
      ConstraintLayout contentCsl = rootView.findViewById(id);
      if (contentCsl == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.play_status_view;
      PlayStatusView playStatusView = rootView.findViewById(id);
      if (playStatusView == null) {
        break missingId;
      }

      id = R.id.right_next_tv;
      TextView rightNextTv = rootView.findViewById(id);
      if (rightNextTv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_book_iv;
      ImageView topBookIv = rootView.findViewById(id);
      if (topBookIv == null) {
        break missingId;
      }

      id = R.id.vip_tag_tv;
      TextView vipTagTv = rootView.findViewById(id);
      if (vipTagTv == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout; any other type throws ClassCastException here
      // even when every child id was found.
      return new ViewTodayRecommendBinding((ConstraintLayout) rootView, bookDescTv, bookNameTv,
          bookPicFl, bottomBookIv, contentCsl, countTv, imageView5, playStatusView, rightNextTv,
          subtitleTv, titleLl, titleTv, topBookIv, vipTagTv);
    }
    // Example: book_desc_tv is found but book_name_tv is not, so the search stops at the second
    // step with id still R.id.book_name_tv; its full resource name goes into the message, and the
    // twelve later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
