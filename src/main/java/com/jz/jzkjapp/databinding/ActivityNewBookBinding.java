/*
 * Holds typed references to the views of the activity_new_book layout, so callers do not have to
 * look them up again. Both inflate overloads inflate the layout and pass its root to bind; callers
 * that already have an inflated tree can call bind directly. bind finds ten child views by id and
 * passes them, with the root, to the private constructor, so each public field is set once and is
 * non-null afterwards. If any id is absent, no instance is built and a NullPointerException names
 * the first missing id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.NewBooKListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar;

public final class ActivityNewBookBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which meets the ViewBinding contract with the narrower
   * CoordinatorLayout return type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NewBooKListView blvNewBookMonth;

  @NonNull
  public final NewBooKListView blvNewBookMore;

  @NonNull
  public final NewBooKListView blvNewBookWeek;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout firstDivider;

  @NonNull
  public final JzVipTitleBar jzVipTitleBar;

  @NonNull
  public final AppBarLayout newBookAppbar;

  @NonNull
  public final RefreshLayout refreshNewBook;

  @NonNull
  public final LinearLayout secondDivider;

  @NonNull
  public final ImageView titleIv;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityNewBookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NewBooKListView blvNewBookMonth, @NonNull NewBooKListView blvNewBookMore,
      @NonNull NewBooKListView blvNewBookWeek, @NonNull TextView descTv,
      @NonNull LinearLayout firstDivider, @NonNull JzVipTitleBar jzVipTitleBar,
      @NonNull AppBarLayout newBookAppbar, @NonNull RefreshLayout refreshNewBook,
      @NonNull LinearLayout secondDivider, @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.blvNewBookMonth = blvNewBookMonth;
    this.blvNewBookMore = blvNewBookMore;
    this.blvNewBookWeek = blvNewBookWeek;
    this.descTv = descTv;
    this.firstDivider = firstDivider;
    this.jzVipTitleBar = jzVipTitleBar;
    this.newBookAppbar = newBookAppbar;
    this.refreshNewBook = refreshNewBook;
    this.secondDivider = secondDivider;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the
    // addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed;
    // the fixed order means that when several views are missing, only the earliest one in this
    // sequence is reported.
    missingId: {
      id = R.id.blv_new_book_month;
      NewBooKListView blvNewBookMonth = rootView.findViewById(id);
      if (blvNewBookMonth == null) {
        break missingId;
      }

      id = R.id.blv_new_book_more;
      NewBooKListView blvNewBookMore = rootView.findViewById(id);
      if (blvNewBookMore == null) {
        break missingId;
      }

      id = R.id.blv_new_book_week;
      NewBooKListView blvNewBookWeek = rootView.findViewById(id);
      if (blvNewBookWeek == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.first_divider;
      LinearLayout firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.jz_vip_title_bar;
      JzVipTitleBar jzVipTitleBar = rootView.findViewById(id);
      if (jzVipTitleBar == null) {
        break missingId;
      }

      id = R.id.new_book_appbar;
      AppBarLayout newBookAppbar = rootView.findViewById(id);
      if (newBookAppbar == null) {
        break missingId;
      }

      id = R.id.refresh_new_book;
      RefreshLayout refreshNewBook = rootView.findViewById(id);
      if (refreshNewBook == null) {
        break missingId;
      }

      id = R.id.second_divider;
      LinearLayout secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout root to be a
      // CoordinatorLayout, and any other root type throws ClassCastException here.
      return new ActivityNewBookBinding((CoordinatorLayout) rootView, blvNewBookMonth,
          blvNewBookMore, blvNewBookWeek, descTv, firstDivider, jzVipTitleBar, newBookAppbar,
          refreshNewBook, secondDivider, titleIv);
    }
    // Converts the numeric id into its full package:type/entry resource name, so a missing titleIv
    // yields a message ending in id/title_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
