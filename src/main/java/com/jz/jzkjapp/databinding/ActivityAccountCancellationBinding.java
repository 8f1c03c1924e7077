/*
 * Gives typed, non-null references to the root and ten child views of the
 * R.layout.activity_account_cancellation layout. Both inflate overloads end in bind. bind looks
 * each child up by id in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it throws at once, naming the first absent id, so a returned instance never holds a
 * null field.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityAccountCancellationBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountCancellationTipsIv;

  @NonNull
  public final LinearLayout accountCancellationTipsLl;

  @NonNull
  public final CardView bottomTelCardView;

  @NonNull
  public final FrameLayout bottomTelFl;

  @NonNull
  public final TextView contentOneTv;

  @NonNull
  public final ImageView mainIv;

  @NonNull
  public final TextView mainTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final TextView titleOneTv;

  @NonNull
  public final TextView titleTwoTv;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityAccountCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountCancellationTipsIv, @NonNull LinearLayout accountCancellationTipsLl,
      @NonNull CardView bottomTelCardView, @NonNull FrameLayout bottomTelFl,
      @NonNull TextView contentOneTv, @NonNull ImageView mainIv, @NonNull TextView mainTv,
      @NonNull View navbar, @NonNull TextView titleOneTv, @NonNull TextView titleTwoTv) {
    this.rootView = rootView;
    this.accountCancellationTipsIv = accountCancellationTipsIv;
    this.accountCancellationTipsLl = accountCancellationTipsLl;
    this.bottomTelCardView = bottomTelCardView;
    this.bottomTelFl = bottomTelFl;
    this.contentOneTv = contentOneTv;
    this.mainIv = mainIv;
    this.mainTv = mainTv;
    this.navbar = navbar;
    this.titleOneTv = titleOneTv;
    this.titleTwoTv = titleTwoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and layout attributes on the root element have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than the parent. The
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break out of the labelled block the
    // code below knows which view was absent.
    int id;
    missingId: {
      id = R.id.account_cancellation_tips_iv;
      ImageView accountCancellationTipsIv = rootView.findViewById(id);
      if (accountCancellationTipsIv == null) {
        break missingId;
      }

      id = R.id.account_cancellation_tips_ll;
      LinearLayout accountCancellationTipsLl = rootView.findViewById(id);
      if (accountCancellationTipsLl == null) {
        break missingId;
      }

      id = R.id.bottom_tel_card_view;
      CardView bottomTelCardView = rootView.findViewById(id);
      if (bottomTelCardView == null) {
        break missingId;
      }

      id = R.id.bottom_tel_fl;
      FrameLayout bottomTelFl = rootView.findViewById(id);
      if (bottomTelFl == null) {
        break missingId;
      }

      id = R.id.content_one_tv;
      TextView contentOneTv = rootView.findViewById(id);
      if (contentOneTv == null) {
        break missingId;
      }

      id = R.id.main_iv;
      ImageView mainIv = rootView.findViewById(id);
      if (mainIv == null) {
        break missingId;
      }

      id = R.id.main_tv;
      TextView mainTv = rootView.findViewById(id);
      if (mainTv == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.title_one_tv;
      TextView titleOneTv = rootView.findViewById(id);
      if (titleOneTv == null) {
        break missingId;
      }

      id = R.id.title_two_tv;
      TextView titleTwoTv = rootView.findViewById(id);
      if (titleTwoTv == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountCancellationBinding((ConstraintLayout) rootView,
          accountCancellationTipsIv, accountCancellationTipsLl, bottomTelCardView, bottomTelFl,
          contentOneTv, mainIv, mainTv, navbar, titleOneTv, titleTwoTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/navbar, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
