/*
 * Binds the fragment_partner_plan_banner layout: a CardView root holding a title, content text, a
 * completion tag image and a button text. inflate inflates that layout and hands its root to bind,
 * which finds the four views in order and either wraps them in a binding or throws naming the
 * first missing id. Fields are final and set once, so a binding always refers to the same views.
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

/**
 * The root CardView is not looked up by id; bind only casts it, after all four lookups succeed.
 */
public final class FragmentPartnerPlanBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a plain TextView despite its prefix; bind casts the view at
   * btn_partner_plan_banner to TextView, so any TextView subclass placed there, such as a Button,
   * fits.
   */
  @NonNull
  public final TextView btnPartnerPlanBanner;

  @NonNull
  public final ImageView ivPartnerPlanBannerCompleteTag;

  @NonNull
  public final TextView tvPartnerPlanBannerContent;

  @NonNull
  public final TextView tvPartnerPlanBannerTitle;

  /**
   * Private, so instances come only from bind once each of the four views has been found.
   */
  private FragmentPartnerPlanBannerBinding(@NonNull CardView rootView,
      @NonNull TextView btnPartnerPlanBanner, @NonNull ImageView ivPartnerPlanBannerCompleteTag,
      @NonNull TextView tvPartnerPlanBannerContent, @NonNull TextView tvPartnerPlanBannerTitle) {
    this.rootView = rootView;
    this.btnPartnerPlanBanner = btnPartnerPlanBanner;
    this.ivPartnerPlanBannerCompleteTag = ivPartnerPlanBannerCompleteTag;
    this.tvPartnerPlanBannerContent = tvPartnerPlanBannerContent;
    this.tvPartnerPlanBannerTitle = tvPartnerPlanBannerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerPlanBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerPlanBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partner_plan_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerPlanBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so after a break id holds the failing one; lookups run
    // in alphabetical order of id name, so if both the content and title texts are missing only
    // the content id is reported.
    missingId: {
      id = R.id.btn_partner_plan_banner;
      TextView btnPartnerPlanBanner = (TextView) rootView.findViewById(id);
      if (btnPartnerPlanBanner == null) {
        break missingId;
      }

      id = R.id.iv_partner_plan_banner_complete_tag;
      ImageView ivPartnerPlanBannerCompleteTag = (ImageView) rootView.findViewById(id);
      if (ivPartnerPlanBannerCompleteTag == null) {
        break missingId;
      }

      id = R.id.tv_partner_plan_banner_content;
      TextView tvPartnerPlanBannerContent = (TextView) rootView.findViewById(id);
      if (tvPartnerPlanBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_partner_plan_banner_title;
      TextView tvPartnerPlanBannerTitle = (TextView) rootView.findViewById(id);
      if (tvPartnerPlanBannerTitle == null) {
        break missingId;
      }

      // The CardView cast comes last, so a missing view is reported before a root of the wrong
      // class would throw ClassCastException.
      return new FragmentPartnerPlanBannerBinding((CardView) rootView, btnPartnerPlanBanner,
          ivPartnerPlanBannerCompleteTag, tvPartnerPlanBannerContent, tvPartnerPlanBannerTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failing id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
