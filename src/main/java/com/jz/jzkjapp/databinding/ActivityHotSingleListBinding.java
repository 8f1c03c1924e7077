/*
 * Gives the activity_hot_single_list screen typed access to its app bar, empty-state view, header
 * image, tab strip, big title, view pager and embedded navigation bar, all inside a
 * ConstraintLayout root. bind resolves them one by one and wraps the navigation bar in its own
 * ViewgroupApplayoutImmersionTitleBinding. The inflate overloads create the view tree and pass its
 * root to bind. A returned instance has every field filled; otherwise an exception reports the
 * first absent ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.EmptyView;
import com.jz.jzkjapp.widget.view.SongHeavyTextView;

public final class ActivityHotSingleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout alHotSingleAppBar;

  @NonNull
  public final EmptyView emptyHotSingleList;

  @NonNull
  public final ImageView ivHotSingleHeadBg;

  /**
   * Holds the nested binding built from the view with ID llNavbar, so that bar's children are
   * reached through this object rather than through this class.
   */
  @NonNull
  public final ViewgroupApplayoutImmersionTitleBinding llNavbar;

  @NonNull
  public final CommonTopTab tabHotSingleList;

  @NonNull
  public final SongHeavyTextView tvHotSingleBigTitle;

  @NonNull
  public final CommonViewpager vpHotSingleList;

  private ActivityHotSingleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout alHotSingleAppBar, @NonNull EmptyView emptyHotSingleList,
      @NonNull ImageView ivHotSingleHeadBg,
      @NonNull ViewgroupApplayoutImmersionTitleBinding llNavbar,
      @NonNull CommonTopTab tabHotSingleList, @NonNull SongHeavyTextView tvHotSingleBigTitle,
      @NonNull CommonViewpager vpHotSingleList) {
    this.rootView = rootView;
    this.alHotSingleAppBar = alHotSingleAppBar;
    this.emptyHotSingleList = emptyHotSingleList;
    this.ivHotSingleHeadBg = ivHotSingleHeadBg;
    this.llNavbar = llNavbar;
    this.tabHotSingleList = tabHotSingleList;
    this.tvHotSingleBigTitle = tvHotSingleBigTitle;
    this.vpHotSingleList = vpHotSingleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityHotSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hot_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSingleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Most IDs here are snake_case while the fields are camelCase; for example,
      // R.id.al_hot_single_app_bar fills alHotSingleAppBar. Renaming an ID in the layout renames
      // the R constant this lookup depends on.
      id = R.id.al_hot_single_app_bar;
      AppBarLayout alHotSingleAppBar = rootView.findViewById(id);
      if (alHotSingleAppBar == null) {
        break missingId;
      }

      id = R.id.empty_hot_single_list;
      EmptyView emptyHotSingleList = rootView.findViewById(id);
      if (emptyHotSingleList == null) {
        break missingId;
      }

      id = R.id.iv_hot_single_head_bg;
      ImageView ivHotSingleHeadBg = rootView.findViewById(id);
      if (ivHotSingleHeadBg == null) {
        break missingId;
      }

      id = R.id.llNavbar;
      View llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }
      // Called only once the raw view is known to be non-null. Any exception from the nested bind
      // escapes this method directly instead of reaching the missing-ID message below.
      ViewgroupApplayoutImmersionTitleBinding llNavbarBinding = ViewgroupApplayoutImmersionTitleBinding.bind(llNavbar);

      id = R.id.tab_hot_single_list;
      CommonTopTab tabHotSingleList = rootView.findViewById(id);
      if (tabHotSingleList == null) {
        break missingId;
      }

      id = R.id.tv_hot_single_big_title;
      SongHeavyTextView tvHotSingleBigTitle = rootView.findViewById(id);
      if (tvHotSingleBigTitle == null) {
        break missingId;
      }

      id = R.id.vp_hot_single_list;
      CommonViewpager vpHotSingleList = rootView.findViewById(id);
      if (vpHotSingleList == null) {
        break missingId;
      }

      // The cast is unchecked: if the layout root is not a ConstraintLayout, this throws
      // ClassCastException even though every ID was found.
      return new ActivityHotSingleListBinding((ConstraintLayout) rootView, alHotSingleAppBar,
          emptyHotSingleList, ivHotSingleHeadBg, llNavbarBinding, tabHotSingleList,
          tvHotSingleBigTitle, vpHotSingleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
