/*
 * Binds the item_vip_accompany_stage_list layout, whose root is a LinearLayout, to typed fields
 * for its avatar and medal images, an inner user row and four text views. inflate builds the
 * layout and calls bind. bind resolves the children by id in order and constructs the binding, or
 * throws naming the first id it could not find. The root appears twice among the fields: once as
 * the private rootView and once as llItemVipAccompanyStageListRoot.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemVipAccompanyStageListBinding implements ViewBinding {
  /**
   * getRoot returns this view, typed LinearLayout to match the layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemVipAccompanyStageListAvatar;

  @NonNull
  public final ImageView ivItemVipAccompanyStageListMedal;

  /**
   * Same object as rootView. bind sets it by casting the root instead of by id, so it never
   * triggers the missing-view error.
   */
  @NonNull
  public final LinearLayout llItemVipAccompanyStageListRoot;

  /**
   * A child LinearLayout found by id, distinct from the root, and checked like the other children.
   */
  @NonNull
  public final LinearLayout llItemVipAccompanyStageListUserRoot;

  @NonNull
  public final TextView tvItemVipAccompanyStageListName;

  @NonNull
  public final TextView tvItemVipAccompanyStageListScore;

  @NonNull
  public final TextView tvItemVipAccompanyStageListScoreNew;

  @NonNull
  public final TextView tvItemVipAccompanyStageListUpdate;

  /**
   * Private: a binding exists only after bind has verified every view, so all fields stay non-null
   * for the life of the object.
   */
  private ItemVipAccompanyStageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemVipAccompanyStageListAvatar,
      @NonNull ImageView ivItemVipAccompanyStageListMedal,
      @NonNull LinearLayout llItemVipAccompanyStageListRoot,
      @NonNull LinearLayout llItemVipAccompanyStageListUserRoot,
      @NonNull TextView tvItemVipAccompanyStageListName,
      @NonNull TextView tvItemVipAccompanyStageListScore,
      @NonNull TextView tvItemVipAccompanyStageListScoreNew,
      @NonNull TextView tvItemVipAccompanyStageListUpdate) {
    this.rootView = rootView;
    this.ivItemVipAccompanyStageListAvatar = ivItemVipAccompanyStageListAvatar;
    this.ivItemVipAccompanyStageListMedal = ivItemVipAccompanyStageListMedal;
    this.llItemVipAccompanyStageListRoot = llItemVipAccompanyStageListRoot;
    this.llItemVipAccompanyStageListUserRoot = llItemVipAccompanyStageListUserRoot;
    this.tvItemVipAccompanyStageListName = tvItemVipAccompanyStageListName;
    this.tvItemVipAccompanyStageListScore = tvItemVipAccompanyStageListScore;
    this.tvItemVipAccompanyStageListScoreNew = tvItemVipAccompanyStageListScoreNew;
    this.tvItemVipAccompanyStageListUpdate = tvItemVipAccompanyStageListUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipAccompanyStageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching; the caller can add getRoot() to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipAccompanyStageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated LinearLayout; attaching, if wanted,
    // happens separately below.
    View root = inflater.inflate(R.layout.item_vip_accompany_stage_list, parent, false);
    // A true flag with a null parent throws NullPointerException on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAccompanyStageListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: avatar, medal, user
      // row, then the four text views.
      id = R.id.iv_item_vip_accompany_stage_list_avatar;
      ImageView ivItemVipAccompanyStageListAvatar = rootView.findViewById(id);
      if (ivItemVipAccompanyStageListAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_vip_accompany_stage_list_medal;
      ImageView ivItemVipAccompanyStageListMedal = rootView.findViewById(id);
      if (ivItemVipAccompanyStageListMedal == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind gets a view that is not a LinearLayout. It
      // runs only after the avatar and medal were found.
      LinearLayout llItemVipAccompanyStageListRoot = (LinearLayout) rootView;

      id = R.id.ll_item_vip_accompany_stage_list_user_root;
      LinearLayout llItemVipAccompanyStageListUserRoot = rootView.findViewById(id);
      if (llItemVipAccompanyStageListUserRoot == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_stage_list_name;
      TextView tvItemVipAccompanyStageListName = rootView.findViewById(id);
      if (tvItemVipAccompanyStageListName == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_stage_list_score;
      TextView tvItemVipAccompanyStageListScore = rootView.findViewById(id);
      if (tvItemVipAccompanyStageListScore == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_stage_list_score_new;
      TextView tvItemVipAccompanyStageListScoreNew = rootView.findViewById(id);
      if (tvItemVipAccompanyStageListScoreNew == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_accompany_stage_list_update;
      TextView tvItemVipAccompanyStageListUpdate = rootView.findViewById(id);
      if (tvItemVipAccompanyStageListUpdate == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same object.
      return new ItemVipAccompanyStageListBinding((LinearLayout) rootView,
          ivItemVipAccompanyStageListAvatar, ivItemVipAccompanyStageListMedal,
          llItemVipAccompanyStageListRoot, llItemVipAccompanyStageListUserRoot,
          tvItemVipAccompanyStageListName, tvItemVipAccompanyStageListScore,
          tvItemVipAccompanyStageListScoreNew, tvItemVipAccompanyStageListUpdate);
    }
    // Example: with the avatar present but the medal missing, the break leaves id set to
    // R.id.iv_item_vip_accompany_stage_list_medal. Its resource name is then appended to the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
