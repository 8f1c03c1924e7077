/*
 * Binds the twelve required views of the activity_catalogue_activity_detail layout, whose root is
 * a ConstraintLayout, into public final fields. inflate builds the layout and passes its root to
 * bind. bind checks the ids in a fixed order and throws a NullPointerException naming the first
 * missing one. Otherwise it hands all views to the private constructor. Ids such as
 * appbar_books_detail and navbar also appear in other binding classes, but each lookup searches
 * only the root given to bind, so the layouts do not clash.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AvatarGroup;
import com.jz.jzkjapp.widget.view.BottomView;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

/**
 * Built only through bind, so every field refers to a view found in the bound tree.
 */
public final class ActivityCatalogueActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarGroup agCatalogueActivityDetailAvatar;

  /**
   * Named after the appbar_books_detail id it is looked up by, although this binding serves a
   * different layout.
   */
  @NonNull
  public final AppBarLayout appbarBooksDetail;

  @NonNull
  public final BottomView btCatalogueActivityDetailJoin;

  @NonNull
  public final ImageView ivCatalogueActivityDetailBanner;

  /**
   * Typed as plain View, so the lookup only requires that some widget carries the navbar id. The
   * same holds for the two View fields further down.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final Space sCatalogueActivityDetailBannerSpace;

  @NonNull
  public final CommonTopTab tabCatalogueActivityDetail;

  @NonNull
  public final TextView tvCatalogueActivityDetailStudyNum;

  @NonNull
  public final TextView tvCatalogueActivityDetailTitle;

  @NonNull
  public final View vCatalogueActivityDetailContent;

  @NonNull
  public final View vCatalogueActivityDetailTabLine;

  @NonNull
  public final CommonViewpager vpCatalogueActivityDetail;

  /**
   * Parameters follow the lookup order in bind. Nothing is validated here, because bind has
   * already rejected nulls.
   */
  private ActivityCatalogueActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarGroup agCatalogueActivityDetailAvatar, @NonNull AppBarLayout appbarBooksDetail,
      @NonNull BottomView btCatalogueActivityDetailJoin,
      @NonNull ImageView ivCatalogueActivityDetailBanner, @NonNull View navbar,
      @NonNull Space sCatalogueActivityDetailBannerSpace,
      @NonNull CommonTopTab tabCatalogueActivityDetail,
      @NonNull TextView tvCatalogueActivityDetailStudyNum,
      @NonNull TextView tvCatalogueActivityDetailTitle,
      @NonNull View vCatalogueActivityDetailContent, @NonNull View vCatalogueActivityDetailTabLine,
      @NonNull CommonViewpager vpCatalogueActivityDetail) {
    this.rootView = rootView;
    this.agCatalogueActivityDetailAvatar = agCatalogueActivityDetailAvatar;
    this.appbarBooksDetail = appbarBooksDetail;
    this.btCatalogueActivityDetailJoin = btCatalogueActivityDetailJoin;
    this.ivCatalogueActivityDetailBanner = ivCatalogueActivityDetailBanner;
    this.navbar = navbar;
    this.sCatalogueActivityDetailBannerSpace = sCatalogueActivityDetailBannerSpace;
    this.tabCatalogueActivityDetail = tabCatalogueActivityDetail;
    this.tvCatalogueActivityDetailStudyNum = tvCatalogueActivityDetailStudyNum;
    this.tvCatalogueActivityDetailTitle = tvCatalogueActivityDetailTitle;
    this.vCatalogueActivityDetailContent = vCatalogueActivityDetailContent;
    this.vCatalogueActivityDetailTabLine = vCatalogueActivityDetailTabLine;
    this.vpCatalogueActivityDetail = vpCatalogueActivityDetail;
  }

  /**
   * Returns the root already typed as ConstraintLayout, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogueActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogueActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound. parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_catalogue_activity_detail, parent, false);
    // Attaching is optional and done by hand, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogueActivityDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // First lookup in the sequence. If ag_catalogue_activity_detail_avatar and
      // vp_catalogue_activity_detail are both absent, the exception names
      // ag_catalogue_activity_detail_avatar alone.
      id = R.id.ag_catalogue_activity_detail_avatar;
      // The result of findViewById is cast to AvatarGroup, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      AvatarGroup agCatalogueActivityDetailAvatar = rootView.findViewById(id);
      if (agCatalogueActivityDetailAvatar == null) {
        break missingId;
      }

      id = R.id.appbar_books_detail;
      AppBarLayout appbarBooksDetail = rootView.findViewById(id);
      if (appbarBooksDetail == null) {
        break missingId;
      }

      id = R.id.bt_catalogue_activity_detail_join;
      BottomView btCatalogueActivityDetailJoin = rootView.findViewById(id);
      if (btCatalogueActivityDetailJoin == null) {
        break missingId;
      }

      id = R.id.iv_catalogue_activity_detail_banner;
      ImageView ivCatalogueActivityDetailBanner = rootView.findViewById(id);
      if (ivCatalogueActivityDetailBanner == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.s_catalogue_activity_detail_banner_space;
      Space sCatalogueActivityDetailBannerSpace = rootView.findViewById(id);
      if (sCatalogueActivityDetailBannerSpace == null) {
        break missingId;
      }

      id = R.id.tab_catalogue_activity_detail;
      CommonTopTab tabCatalogueActivityDetail = rootView.findViewById(id);
      if (tabCatalogueActivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_activity_detail_study_num;
      TextView tvCatalogueActivityDetailStudyNum = rootView.findViewById(id);
      if (tvCatalogueActivityDetailStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_activity_detail_title;
      TextView tvCatalogueActivityDetailTitle = rootView.findViewById(id);
      if (tvCatalogueActivityDetailTitle == null) {
        break missingId;
      }

      id = R.id.v_catalogue_activity_detail_content;
      View vCatalogueActivityDetailContent = rootView.findViewById(id);
      if (vCatalogueActivityDetailContent == null) {
        break missingId;
      }

      id = R.id.v_catalogue_activity_detail_tab_line;
      View vCatalogueActivityDetailTabLine = rootView.findViewById(id);
      if (vCatalogueActivityDetailTabLine == null) {
        break missingId;
      }

      id = R.id.vp_catalogue_activity_detail;
      CommonViewpager vpCatalogueActivityDetail = rootView.findViewById(id);
      if (vpCatalogueActivityDetail == null) {
        break missingId;
      }

      // Reached only when all twelve ids resolve. The root cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new ActivityCatalogueActivityDetailBinding((ConstraintLayout) rootView,
          agCatalogueActivityDetailAvatar, appbarBooksDetail, btCatalogueActivityDetailJoin,
          ivCatalogueActivityDetailBanner, navbar, sCatalogueActivityDetailBannerSpace,
          tabCatalogueActivityDetail, tvCatalogueActivityDetailStudyNum,
          tvCatalogueActivityDetailTitle, vCatalogueActivityDetailContent,
          vCatalogueActivityDetailTabLine, vpCatalogueActivityDetail);
    }
    // Turns the failing id into its full resource name for the message, such as one ending in
    // id/navbar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
