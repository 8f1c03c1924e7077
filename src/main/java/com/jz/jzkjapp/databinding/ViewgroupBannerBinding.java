/*
 * Binds a banner layout that is inflated directly into a required parent, which then becomes the
 * binding's root. bind finds a card, a horizontal banner list and two indicator lists by id, in
 * that order, and throws a NullPointerException naming the first id that has no view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView;

public final class ViewgroupBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView bannerCardview;

  @NonNull
  public final HorizontalRecyclerView rlvBanner;

  @NonNull
  public final RecyclerView rlvBannerIndicator;

  @NonNull
  public final RecyclerView rlvBannerOutIndicator;

  private ViewgroupBannerBinding(@NonNull View rootView, @NonNull CardView bannerCardview,
      @NonNull HorizontalRecyclerView rlvBanner, @NonNull RecyclerView rlvBannerIndicator,
      @NonNull RecyclerView rlvBannerOutIndicator) {
    this.rootView = rootView;
    this.bannerCardview = bannerCardview;
    this.rlvBanner = rlvBanner;
    this.rlvBannerIndicator = rlvBannerIndicator;
    this.rlvBannerOutIndicator = rlvBannerOutIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is mandatory because the layout's views are attached into it, not returned as a
   * separate root.
   */
  @NonNull
  public static ViewgroupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This run-time check backs up the annotation, so a null parent fails with the message
    // "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is unused because bind
    // searches from parent.
    inflater.inflate(R.layout.viewgroup_banner, parent);
    return ViewgroupBannerBinding.bind(parent);
  }

  @NonNull
  public static ViewgroupBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner_cardview;
      CardView bannerCardview = rootView.findViewById(id);
      if (bannerCardview == null) {
        break missingId;
      }

      id = R.id.rlv_banner;
      // The field is typed as HorizontalRecyclerView, so a plain RecyclerView under this id fails
      // the assignment with a ClassCastException instead of the missing-view error.
      HorizontalRecyclerView rlvBanner = rootView.findViewById(id);
      if (rlvBanner == null) {
        break missingId;
      }

      id = R.id.rlv_banner_indicator;
      RecyclerView rlvBannerIndicator = rootView.findViewById(id);
      if (rlvBannerIndicator == null) {
        break missingId;
      }

      id = R.id.rlv_banner_out_indicator;
      RecyclerView rlvBannerOutIndicator = rootView.findViewById(id);
      if (rlvBannerOutIndicator == null) {
        break missingId;
      }

      // Reached only when all four views are present; after inflate, rootView is the parent
      // itself.
      return new ViewgroupBannerBinding(rootView, bannerCardview, rlvBanner, rlvBannerIndicator,
          rlvBannerOutIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
