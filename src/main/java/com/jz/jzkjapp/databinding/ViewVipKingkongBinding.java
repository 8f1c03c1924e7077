/*
 * Binds the CardView root of the view_vip_kingkong layout and ten child views, including a
 * RecyclerView and a VipReviewTextView, to public final fields. Both inflate methods inflate the
 * layout and hand the result to bind, and bind is also the entry point for a view that is already
 * inflated. bind checks the ids one after another and builds the binding only when all ten are
 * present. Otherwise it throws an exception naming the first missing id. The binding only stores
 * references and sets up nothing on the views, for example no adapter on the RecyclerView.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.vip.VipReviewTextView;

public final class ViewVipKingkongBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it is given to CardView, so a layout
   * with another root type fails there.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Filled once in the constructor from lookups already checked in bind; a returned binding has no
   * null field.
   */
  @NonNull
  public final ImageView vipKingkongAvatarIv;

  @NonNull
  public final ConstraintLayout vipKingkongBgCsl;

  @NonNull
  public final RecyclerView vipKingkongContentRv;

  @NonNull
  public final TextView vipKingkongDesTv;

  @NonNull
  public final ImageView vipKingkongExpandDesIv;

  @NonNull
  public final ImageView vipKingkongExpandIv;

  @NonNull
  public final TextView vipKingkongExpandTv;

  @NonNull
  public final FrameLayout vipKingkongInnerFl;

  @NonNull
  public final TextView vipKingkongNameTv;

  /**
   * The lookup is typed to VipReviewTextView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VipReviewTextView vipKingkongRenewTv;

  private ViewVipKingkongBinding(@NonNull CardView rootView,
      @NonNull ImageView vipKingkongAvatarIv, @NonNull ConstraintLayout vipKingkongBgCsl,
      @NonNull RecyclerView vipKingkongContentRv, @NonNull TextView vipKingkongDesTv,
      @NonNull ImageView vipKingkongExpandDesIv, @NonNull ImageView vipKingkongExpandIv,
      @NonNull TextView vipKingkongExpandTv, @NonNull FrameLayout vipKingkongInnerFl,
      @NonNull TextView vipKingkongNameTv, @NonNull VipReviewTextView vipKingkongRenewTv) {
    this.rootView = rootView;
    this.vipKingkongAvatarIv = vipKingkongAvatarIv;
    this.vipKingkongBgCsl = vipKingkongBgCsl;
    this.vipKingkongContentRv = vipKingkongContentRv;
    this.vipKingkongDesTv = vipKingkongDesTv;
    this.vipKingkongExpandDesIv = vipKingkongExpandDesIv;
    this.vipKingkongExpandIv = vipKingkongExpandIv;
    this.vipKingkongExpandTv = vipKingkongExpandTv;
    this.vipKingkongInnerFl = vipKingkongInnerFl;
    this.vipKingkongNameTv = vipKingkongNameTv;
    this.vipKingkongRenewTv = vipKingkongRenewTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipKingkongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipKingkongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params here; attaching is left to the following
    // check.
    View root = inflater.inflate(R.layout.view_vip_kingkong, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipKingkongBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; when
    // all lookups succeed, the return inside the block skips the throw.
    missingId: {
      id = R.id.vip_kingkong_avatar_iv;
      ImageView vipKingkongAvatarIv = rootView.findViewById(id);
      if (vipKingkongAvatarIv == null) {
        break missingId;
      }

      id = R.id.vip_kingkong_bg_csl;
      ConstraintLayout vipKingkongBgCsl = rootView.findViewById(id);
      if (vipKingkongBgCsl == null) {
        break missingId;
      }

      id = R.id.vip_kingkong_content_rv;
      RecyclerView vipKingkongContentRv = rootView.findViewById(id);
      if (vipKingkongContentRv == null) {
        break missingId;
      }

      id = R.id.vip_kingkong_des_tv;
      TextView vipKingkongDesTv = rootView.findViewById(id);
      if (vipKingkongDesTv == null) {
        break missingId;
      }

      id = R.id.vip_kingkong_expand_des_iv;
      ImageView vipKingkongExpandDesIv = rootView.findViewById(id);
      if (vipKingkongExpandDesIv == null) {
        break missingId;
      }

      id = R.id.vip_kingkong_expand_iv;
      ImageView vipKingkongExpandIv = rootView.findViewById(id);
      if (vipKingkongExpandIv == null) {
        break missingId;
      }

      id = R.id.vip_kingkong_expand_tv;
      TextView vipKingkongExpandTv = rootView.findViewById(id);
      if (vipKingkongExpandTv == null) {
        break missingId;
      }

      id = R.id.vip_kingkong_inner_fl;
      FrameLayout vipKingkongInnerFl = rootView.findViewById(id);
      if (vipKingkongInnerFl == null) {
        break missingId;
      }

      id = R.id.vip_kingkong_name_tv;
      TextView vipKingkongNameTv = rootView.findViewById(id);
      if (vipKingkongNameTv == null) {
        break missingId;
      }

      id = R.id.vip_kingkong_renew_tv;
      VipReviewTextView vipKingkongRenewTv = rootView.findViewById(id);
      if (vipKingkongRenewTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups passed; the cast requires the root to be a CardView.
      return new ViewVipKingkongBinding((CardView) rootView, vipKingkongAvatarIv,
          vipKingkongBgCsl, vipKingkongContentRv, vipKingkongDesTv, vipKingkongExpandDesIv,
          vipKingkongExpandIv, vipKingkongExpandTv, vipKingkongInnerFl, vipKingkongNameTv,
          vipKingkongRenewTv);
    }
    // Example: if the first nine views are found and only vip_kingkong_renew_tv is missing, id
    // still holds that id, and the message carries its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
