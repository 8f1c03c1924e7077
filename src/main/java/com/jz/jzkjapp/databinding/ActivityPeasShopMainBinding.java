/*
 * Gives typed access to the views of the activity_peas_shop_main layout. Either inflate method
 * builds the view tree and hands its root to bind, or a caller passes an already inflated tree to
 * bind directly. bind looks up the eleven child views by ID in a fixed order and stops at the
 * first one that is absent, throwing an exception that names that ID. Only when every lookup
 * succeeds does it call the private constructor, so a finished instance never holds a null field.
 * All fields are final, so each instance stays tied to the one tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

/**
 * The public fields point straight into the tree under rootView rather than at copies, so a change
 * made through any of them shows wherever that tree is displayed.
 */
public final class ActivityPeasShopMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPeasShopMain;

  @NonNull
  public final ImageView ivPeasShopMainCheckIn;

  @NonNull
  public final ImageView ivPeasShopMainRules;

  /**
   * Typed as plain View, so any view class carrying the navbar ID passes the lookup.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final LinearLayout peasShowTobevipLl;

  @NonNull
  public final TextView peasShowVipGetTv;

  @NonNull
  public final CommonTopTab tabPeasShopMain;

  @NonNull
  public final TextView tvPeasShopMainCheckIn;

  @NonNull
  public final TextView tvPeasShopMainMyPeas;

  @NonNull
  public final TextView tvPeasShopMainNumber;

  @NonNull
  public final CommonViewpager vpPeasShopMain;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * every argument has been checked for null.
   */
  private ActivityPeasShopMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPeasShopMain, @NonNull ImageView ivPeasShopMainCheckIn,
      @NonNull ImageView ivPeasShopMainRules, @NonNull View navbar,
      @NonNull LinearLayout peasShowTobevipLl, @NonNull TextView peasShowVipGetTv,
      @NonNull CommonTopTab tabPeasShopMain, @NonNull TextView tvPeasShopMainCheckIn,
      @NonNull TextView tvPeasShopMainMyPeas, @NonNull TextView tvPeasShopMainNumber,
      @NonNull CommonViewpager vpPeasShopMain) {
    this.rootView = rootView;
    this.ivPeasShopMain = ivPeasShopMain;
    this.ivPeasShopMainCheckIn = ivPeasShopMainCheckIn;
    this.ivPeasShopMainRules = ivPeasShopMainRules;
    this.navbar = navbar;
    this.peasShowTobevipLl = peasShowTobevipLl;
    this.peasShowVipGetTv = peasShowVipGetTv;
    this.tabPeasShopMain = tabPeasShopMain;
    this.tvPeasShopMainCheckIn = tvPeasShopMainCheckIn;
    this.tvPeasShopMainMyPeas = tvPeasShopMainMyPeas;
    this.tvPeasShopMainNumber = tvPeasShopMainNumber;
    this.vpPeasShopMain = vpPeasShopMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeasShopMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeasShopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params from parent but not
    // add the view, so the returned View is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.activity_peas_shop_main, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeasShopMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and id still holds the ID
    // that failed.
    missingId: {
      // The lookup order decides which ID is reported when several are missing; if both
      // iv_peas_shop_main and vp_peas_shop_main are absent, only iv_peas_shop_main is named.
      id = R.id.iv_peas_shop_main;
      // findViewById searches rootView and its descendants; if the view found under this ID is not
      // an ImageView, the assignment throws a ClassCastException instead of breaking out.
      ImageView ivPeasShopMain = rootView.findViewById(id);
      if (ivPeasShopMain == null) {
        break missingId;
      }

      id = R.id.iv_peas_shop_main_check_in;
      ImageView ivPeasShopMainCheckIn = rootView.findViewById(id);
      if (ivPeasShopMainCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_peas_shop_main_rules;
      ImageView ivPeasShopMainRules = rootView.findViewById(id);
      if (ivPeasShopMainRules == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.peas_show_tobevip_ll;
      LinearLayout peasShowTobevipLl = rootView.findViewById(id);
      if (peasShowTobevipLl == null) {
        break missingId;
      }

      id = R.id.peas_show_vip_get_tv;
      TextView peasShowVipGetTv = rootView.findViewById(id);
      if (peasShowVipGetTv == null) {
        break missingId;
      }

      id = R.id.tab_peas_shop_main;
      CommonTopTab tabPeasShopMain = rootView.findViewById(id);
      if (tabPeasShopMain == null) {
        break missingId;
      }

      id = R.id.tv_peas_shop_main_check_in;
      TextView tvPeasShopMainCheckIn = rootView.findViewById(id);
      if (tvPeasShopMainCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_peas_shop_main_my_peas;
      TextView tvPeasShopMainMyPeas = rootView.findViewById(id);
      if (tvPeasShopMainMyPeas == null) {
        break missingId;
      }

      id = R.id.tv_peas_shop_main_number;
      TextView tvPeasShopMainNumber = rootView.findViewById(id);
      if (tvPeasShopMainNumber == null) {
        break missingId;
      }

      id = R.id.vp_peas_shop_main;
      CommonViewpager vpPeasShopMain = rootView.findViewById(id);
      if (vpPeasShopMain == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's outermost view is not a
      // ConstraintLayout.
      return new ActivityPeasShopMainBinding((ConstraintLayout) rootView, ivPeasShopMain,
          ivPeasShopMainCheckIn, ivPeasShopMainRules, navbar, peasShowTobevipLl, peasShowVipGetTv,
          tabPeasShopMain, tvPeasShopMainCheckIn, tvPeasShopMainMyPeas, tvPeasShopMainNumber,
          vpPeasShopMain);
    }
    // This line is reached only through a break. getResourceName turns id into its full
    // package:type/entry name, and it throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
