/*
 * Binds the activity_celebrity_book layout by holding its RelativeLayout root, refresh container,
 * list and title bar in one holder. Both inflate overloads build a new tree and then call bind.
 * Callers that already have the tree call bind directly. bind looks up the three views by id and
 * either returns the filled holder or throws.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar;

/**
 * Only bind can construct an instance, and only after every lookup succeeded, so each public field
 * is non-null for the holder's whole life.
 */
public final class ActivityCelebrityBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RefreshLayout celebrityBookRefresh;

  @NonNull
  public final RecyclerView celebrityBookRv;

  @NonNull
  public final JzVipTitleBar jzVipTitleBar;

  private ActivityCelebrityBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RefreshLayout celebrityBookRefresh, @NonNull RecyclerView celebrityBookRv,
      @NonNull JzVipTitleBar jzVipTitleBar) {
    this.rootView = rootView;
    this.celebrityBookRefresh = celebrityBookRefresh;
    this.celebrityBookRv = celebrityBookRv;
    this.jzVipTitleBar = jzVipTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCelebrityBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCelebrityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. attachToRoot
    // stays false, so inflate returns the layout root itself rather than the parent, and bind
    // always receives that root.
    View root = inflater.inflate(R.layout.activity_celebrity_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCelebrityBookBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.celebrity_book_refresh;
      RefreshLayout celebrityBookRefresh = (RefreshLayout) rootView.findViewById(id);
      if (celebrityBookRefresh == null) {
        break missingId;
      }

      id = R.id.celebrity_book_rv;
      RecyclerView celebrityBookRv = (RecyclerView) rootView.findViewById(id);
      if (celebrityBookRv == null) {
        break missingId;
      }

      id = R.id.jz_vip_title_bar;
      JzVipTitleBar jzVipTitleBar = (JzVipTitleBar) rootView.findViewById(id);
      if (jzVipTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when all three ids were found.
      return new ActivityCelebrityBookBinding((RelativeLayout) rootView, celebrityBookRefresh,
          celebrityBookRv, jzVipTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
