/*
 * Keeps typed references to the views of the activity_community_ta_homepage layout, so callers can
 * reach them without looking them up again. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated tree to bind. Both paths end in bind, which
 * finds each required view by id and only then calls the private constructor. The result exposes
 * the root ConstraintLayout through getRoot and each child as a final field. The nav bar is
 * wrapped in its own nested binding rather than stored as a plain view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class ActivityCommunityTaHomepageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot; bind casts the view it
   * receives to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout alCommunityTaHomepage;

  @NonNull
  public final ImageView ivCommunityTaHomepageAvatar;

  @NonNull
  public final ImageView ivCommunityTaHomepageVip;

  /**
   * This is a nested binding created over the view found at ll_navbar, so that view's own children
   * are reached through this field.
   */
  @NonNull
  public final ViewgroupApplayoutImmersionTitleBinding llNavbar;

  @NonNull
  public final CommonTopTab tabCommunityTaHomepage;

  @NonNull
  public final TextView tvCommunityTaHomepageCertificate;

  @NonNull
  public final TextView tvCommunityTaHomepageExperience;

  @NonNull
  public final TextView tvCommunityTaHomepageMedal;

  @NonNull
  public final TextView tvCommunityTaHomepageNickname;

  @NonNull
  public final CommonViewpager vpCommunityTaHomepage;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; the constructor only stores the references.
   */
  private ActivityCommunityTaHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout alCommunityTaHomepage, @NonNull ImageView ivCommunityTaHomepageAvatar,
      @NonNull ImageView ivCommunityTaHomepageVip,
      @NonNull ViewgroupApplayoutImmersionTitleBinding llNavbar,
      @NonNull CommonTopTab tabCommunityTaHomepage,
      @NonNull TextView tvCommunityTaHomepageCertificate,
      @NonNull TextView tvCommunityTaHomepageExperience, @NonNull TextView tvCommunityTaHomepageMedal,
      @NonNull TextView tvCommunityTaHomepageNickname,
      @NonNull CommonViewpager vpCommunityTaHomepage) {
    this.rootView = rootView;
    this.alCommunityTaHomepage = alCommunityTaHomepage;
    this.ivCommunityTaHomepageAvatar = ivCommunityTaHomepageAvatar;
    this.ivCommunityTaHomepageVip = ivCommunityTaHomepageVip;
    this.llNavbar = llNavbar;
    this.tabCommunityTaHomepage = tabCommunityTaHomepage;
    this.tvCommunityTaHomepageCertificate = tvCommunityTaHomepageCertificate;
    this.tvCommunityTaHomepageExperience = tvCommunityTaHomepageExperience;
    this.tvCommunityTaHomepageMedal = tvCommunityTaHomepageMedal;
    this.tvCommunityTaHomepageNickname = tvCommunityTaHomepageNickname;
    this.vpCommunityTaHomepage = vpCommunityTaHomepage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityCommunityTaHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTaHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent still
    // supplies layout params for the root while the attach happens explicitly below.
    View root = inflater.inflate(R.layout.activity_community_ta_homepage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and returns a binding only if all of them are found. For
   * example, if tv_community_ta_homepage_medal is absent, id still holds that id when the block is
   * left, so the exception message names that resource.
   */
  @NonNull
  public static ActivityCommunityTaHomepageBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.al_community_ta_homepage;
      AppBarLayout alCommunityTaHomepage = rootView.findViewById(id);
      if (alCommunityTaHomepage == null) {
        break missingId;
      }

      id = R.id.iv_community_ta_homepage_avatar;
      ImageView ivCommunityTaHomepageAvatar = rootView.findViewById(id);
      if (ivCommunityTaHomepageAvatar == null) {
        break missingId;
      }

      id = R.id.iv_community_ta_homepage_vip;
      ImageView ivCommunityTaHomepageVip = rootView.findViewById(id);
      if (ivCommunityTaHomepageVip == null) {
        break missingId;
      }

      id = R.id.ll_navbar;
      View llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it is never given a null view.
      ViewgroupApplayoutImmersionTitleBinding binding_llNavbar = ViewgroupApplayoutImmersionTitleBinding.bind(llNavbar);

      id = R.id.tab_community_ta_homepage;
      CommonTopTab tabCommunityTaHomepage = rootView.findViewById(id);
      if (tabCommunityTaHomepage == null) {
        break missingId;
      }

      id = R.id.tv_community_ta_homepage_certificate;
      TextView tvCommunityTaHomepageCertificate = rootView.findViewById(id);
      if (tvCommunityTaHomepageCertificate == null) {
        break missingId;
      }

      id = R.id.tv_community_ta_homepage_experience;
      TextView tvCommunityTaHomepageExperience = rootView.findViewById(id);
      if (tvCommunityTaHomepageExperience == null) {
        break missingId;
      }

      id = R.id.tv_community_ta_homepage_medal;
      TextView tvCommunityTaHomepageMedal = rootView.findViewById(id);
      if (tvCommunityTaHomepageMedal == null) {
        break missingId;
      }

      id = R.id.tv_community_ta_homepage_nickname;
      TextView tvCommunityTaHomepageNickname = rootView.findViewById(id);
      if (tvCommunityTaHomepageNickname == null) {
        break missingId;
      }

      id = R.id.vp_community_ta_homepage;
      CommonViewpager vpCommunityTaHomepage = rootView.findViewById(id);
      if (vpCommunityTaHomepage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCommunityTaHomepageBinding((ConstraintLayout) rootView, alCommunityTaHomepage,
          ivCommunityTaHomepageAvatar, ivCommunityTaHomepageVip, binding_llNavbar, tabCommunityTaHomepage,
          tvCommunityTaHomepageCertificate, tvCommunityTaHomepageExperience, tvCommunityTaHomepageMedal,
          tvCommunityTaHomepageNickname, vpCommunityTaHomepage);
    }
    // Runs only after a break, and turns the numeric id of the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
