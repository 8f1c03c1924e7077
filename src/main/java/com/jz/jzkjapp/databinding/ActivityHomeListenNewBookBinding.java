/*
 * Binds the activity_home_listen_new_book layout: bind finds a header image, a navigation bar, a
 * refresh layout and a recycler view under a ConstraintLayout root and packs them into one holder.
 * The navigation bar is passed to ViewgroupImmersionTitleBinding.bind, and that nested object, not
 * the raw view, is what gets stored. Any missing ID stops construction with an exception that
 * names it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityHomeListenNewBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeListenNewBookHeadBg;

  @NonNull
  public final ViewgroupImmersionTitleBinding llNavbar;

  @NonNull
  public final RefreshLayout rlHomeListenNewBookRecommendRefresh;

  @NonNull
  public final RecyclerView rvHomeListenNewBookRecommend;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityHomeListenNewBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeListenNewBookHeadBg,
      @NonNull ViewgroupImmersionTitleBinding llNavbar,
      @NonNull RefreshLayout rlHomeListenNewBookRecommendRefresh,
      @NonNull RecyclerView rvHomeListenNewBookRecommend) {
    this.rootView = rootView;
    this.ivHomeListenNewBookHeadBg = ivHomeListenNewBookHeadBg;
    this.llNavbar = llNavbar;
    this.rlHomeListenNewBookRecommendRefresh = rlHomeListenNewBookRecommendRefresh;
    this.rvHomeListenNewBookRecommend = rvHomeListenNewBookRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeListenNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeListenNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_listen_new_book, parent, false);
    // Callers that pass true must also pass a parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeListenNewBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so after a break, id still holds the one that
    // failed. The checks stop at the first gap: if both the refresh layout and the recycler view
    // are absent, only rlHomeListenNewBookRecommendRefresh is reported.
    missingId: {
      id = R.id.ivHomeListenNewBookHeadBg;
      ImageView ivHomeListenNewBookHeadBg = rootView.findViewById(id);
      if (ivHomeListenNewBookHeadBg == null) {
        break missingId;
      }

      id = R.id.llNavbar;
      View llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never gets null. Anything it
      // throws leaves this method unchanged, since nothing here catches it.
      ViewgroupImmersionTitleBinding llNavbarBinding = ViewgroupImmersionTitleBinding.bind(llNavbar);

      id = R.id.rlHomeListenNewBookRecommendRefresh;
      RefreshLayout rlHomeListenNewBookRecommendRefresh = rootView.findViewById(id);
      if (rlHomeListenNewBookRecommendRefresh == null) {
        break missingId;
      }

      id = R.id.rvHomeListenNewBookRecommend;
      RecyclerView rvHomeListenNewBookRecommend = rootView.findViewById(id);
      if (rvHomeListenNewBookRecommend == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, not the missing-ID error.
      return new ActivityHomeListenNewBookBinding((ConstraintLayout) rootView,
          ivHomeListenNewBookHeadBg, llNavbarBinding, rlHomeListenNewBookRecommendRefresh,
          rvHomeListenNewBookRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
