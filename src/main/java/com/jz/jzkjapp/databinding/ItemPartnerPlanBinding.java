/*
 * Binds a partner-plan card whose root is a CardView: three ImageViews, three TextViews, and a
 * field that refers back to the root itself. inflate builds the tree and passes it to bind. bind
 * resolves the six children by id in a fixed order and takes the card reference from the root
 * instead of searching for it. The binding is returned only when all six lookups succeed,
 * otherwise bind throws with the first missing id. The fields are final and are set once by the
 * private constructor.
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

public final class ItemPartnerPlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemPartnerPlanBanner;

  @NonNull
  public final ImageView ivItemPartnerPlanNew;

  @NonNull
  public final ImageView ivItemPartnerPlanPurchased;

  /**
   * The same object as rootView, exposed under a second name; it is never null because it comes
   * from the root, not from a lookup.
   */
  @NonNull
  public final CardView layoutItemPartnerPlan;

  @NonNull
  public final TextView tvItemPartnerPlanListenAndDay;

  @NonNull
  public final TextView tvItemPartnerPlanPrice;

  @NonNull
  public final TextView tvItemPartnerPlanTitle;

  private ItemPartnerPlanBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemPartnerPlanBanner, @NonNull ImageView ivItemPartnerPlanNew,
      @NonNull ImageView ivItemPartnerPlanPurchased, @NonNull CardView layoutItemPartnerPlan,
      @NonNull TextView tvItemPartnerPlanListenAndDay, @NonNull TextView tvItemPartnerPlanPrice,
      @NonNull TextView tvItemPartnerPlanTitle) {
    this.rootView = rootView;
    this.ivItemPartnerPlanBanner = ivItemPartnerPlanBanner;
    this.ivItemPartnerPlanNew = ivItemPartnerPlanNew;
    this.ivItemPartnerPlanPurchased = ivItemPartnerPlanPurchased;
    this.layoutItemPartnerPlan = layoutItemPartnerPlan;
    this.tvItemPartnerPlanListenAndDay = tvItemPartnerPlanListenAndDay;
    this.tvItemPartnerPlanPrice = tvItemPartnerPlanPrice;
    this.tvItemPartnerPlanTitle = tvItemPartnerPlanTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call; addView runs only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_partner_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its null check, so a break leaves id naming the first absent child.
    // For example, if banner and new are found but purchased is missing, id is
    // iv_item_partner_plan_purchased and no text view is searched.
    missingId: {
      id = R.id.iv_item_partner_plan_banner;
      ImageView ivItemPartnerPlanBanner = rootView.findViewById(id);
      if (ivItemPartnerPlanBanner == null) {
        break missingId;
      }

      id = R.id.iv_item_partner_plan_new;
      ImageView ivItemPartnerPlanNew = rootView.findViewById(id);
      if (ivItemPartnerPlanNew == null) {
        break missingId;
      }

      id = R.id.iv_item_partner_plan_purchased;
      ImageView ivItemPartnerPlanPurchased = rootView.findViewById(id);
      if (ivItemPartnerPlanPurchased == null) {
        break missingId;
      }

      // Taken by casting the root, so there is no id to record and no null check. A root that is
      // not a CardView throws ClassCastException here, before the three text lookups run.
      CardView layoutItemPartnerPlan = (CardView) rootView;

      id = R.id.tv_item_partner_plan_listen_and_day;
      TextView tvItemPartnerPlanListenAndDay = rootView.findViewById(id);
      if (tvItemPartnerPlanListenAndDay == null) {
        break missingId;
      }

      id = R.id.tv_item_partner_plan_price;
      TextView tvItemPartnerPlanPrice = rootView.findViewById(id);
      if (tvItemPartnerPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_partner_plan_title;
      TextView tvItemPartnerPlanTitle = rootView.findViewById(id);
      if (tvItemPartnerPlanTitle == null) {
        break missingId;
      }

      // Casts the root to CardView a second time; the result is the same object that was stored in
      // layoutItemPartnerPlan.
      return new ItemPartnerPlanBinding((CardView) rootView, ivItemPartnerPlanBanner,
          ivItemPartnerPlanNew, ivItemPartnerPlanPurchased, layoutItemPartnerPlan,
          tvItemPartnerPlanListenAndDay, tvItemPartnerPlanPrice, tvItemPartnerPlanTitle);
    }
    // The message names only the id that caused the break, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
