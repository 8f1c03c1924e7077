/*
 * Wraps one inflated item_my_article_list layout in public, non-null fields for thirteen views,
 * one of which is the ConstraintLayout root itself. The inflate overloads produce the view tree
 * and call bind. bind looks up the remaining twelve views by id in a fixed order, and it casts the
 * root partway through. A binding is created only when every lookup succeeds. Otherwise the first
 * id not found is reported through a NullPointerException.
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
import com.jz.jzkjapp.widget.view.CommunityHandpickBookView;
import com.jz.jzkjapp.widget.view.PraiseView;
import com.jz.jzkjapp.widget.view.VipAvatarView;

public final class ItemMyArticleListBinding implements ViewBinding {
  /**
   * Same object as clItemCommunityHandpick2ChildRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PraiseView looked up by id; a view of another class under this id fails the implicit cast in
   * bind with ClassCastException.
   */
  @NonNull
  public final PraiseView cbViewgroupCommunityBookIslike;

  /**
   * Filled from the root itself rather than from a lookup, so bind never reports it missing.
   */
  @NonNull
  public final ConstraintLayout clItemCommunityHandpick2ChildRoot;

  @NonNull
  public final CommunityHandpickBookView flItemCommunityHandpick2ChildHeadDesc;

  @NonNull
  public final ImageView ivCommunityHandpickBookHot;

  @NonNull
  public final VipAvatarView ivItemCommunityHandpick2ChildHeadAvatar;

  @NonNull
  public final ImageView ivItemTaArticleListMore;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be a ConstraintLayout
   * or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout llCommunityHandpickBookHot;

  @NonNull
  public final LinearLayout llCommunityHandpickBookTag;

  @NonNull
  public final TextView tvCommunityHandpickBookHotContent;

  @NonNull
  public final TextView tvCommunityHandpickBookTagTitle;

  @NonNull
  public final TextView tvItemCommunityHandpick2ChildHeadDesc;

  @NonNull
  public final TextView tvItemCommunityHandpick2ChildHeadTitle;

  @NonNull
  public final TextView tvItemTaArticleListPraiseCount;

  /**
   * Private constructor; bind is its only caller, and it passes all fourteen arguments only after
   * all twelve lookups have returned non-null views.
   */
  private ItemMyArticleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PraiseView cbViewgroupCommunityBookIslike,
      @NonNull ConstraintLayout clItemCommunityHandpick2ChildRoot,
      @NonNull CommunityHandpickBookView flItemCommunityHandpick2ChildHeadDesc,
      @NonNull ImageView ivCommunityHandpickBookHot,
      @NonNull VipAvatarView ivItemCommunityHandpick2ChildHeadAvatar,
      @NonNull ImageView ivItemTaArticleListMore, @NonNull ConstraintLayout llCommunityHandpickBookHot,
      @NonNull LinearLayout llCommunityHandpickBookTag,
      @NonNull TextView tvCommunityHandpickBookHotContent,
      @NonNull TextView tvCommunityHandpickBookTagTitle,
      @NonNull TextView tvItemCommunityHandpick2ChildHeadDesc,
      @NonNull TextView tvItemCommunityHandpick2ChildHeadTitle,
      @NonNull TextView tvItemTaArticleListPraiseCount) {
    this.rootView = rootView;
    this.cbViewgroupCommunityBookIslike = cbViewgroupCommunityBookIslike;
    this.clItemCommunityHandpick2ChildRoot = clItemCommunityHandpick2ChildRoot;
    this.flItemCommunityHandpick2ChildHeadDesc = flItemCommunityHandpick2ChildHeadDesc;
    this.ivCommunityHandpickBookHot = ivCommunityHandpickBookHot;
    this.ivItemCommunityHandpick2ChildHeadAvatar = ivItemCommunityHandpick2ChildHeadAvatar;
    this.ivItemTaArticleListMore = ivItemTaArticleListMore;
    this.llCommunityHandpickBookHot = llCommunityHandpickBookHot;
    this.llCommunityHandpickBookTag = llCommunityHandpickBookTag;
    this.tvCommunityHandpickBookHotContent = tvCommunityHandpickBookHotContent;
    this.tvCommunityHandpickBookTagTitle = tvCommunityHandpickBookTagTitle;
    this.tvItemCommunityHandpick2ChildHeadDesc = tvItemCommunityHandpick2ChildHeadDesc;
    this.tvItemCommunityHandpick2ChildHeadTitle = tvItemCommunityHandpick2ChildHeadTitle;
    this.tvItemTaArticleListPraiseCount = tvItemTaArticleListPraiseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are not applied and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout root, which
    // bind requires; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_my_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyArticleListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // Checked before the root cast below. So a root with no like view is reported as a missing
      // id, even when it is also not a ConstraintLayout.
      id = R.id.cb_viewgroup_community_book_islike;
      PraiseView cbViewgroupCommunityBookIslike = rootView.findViewById(id);
      if (cbViewgroupCommunityBookIslike == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a ConstraintLayout, and it
      // happens only after the like view was found.
      ConstraintLayout clItemCommunityHandpick2ChildRoot = (ConstraintLayout) rootView;

      id = R.id.fl_item_community_handpick2_child_head_desc;
      CommunityHandpickBookView flItemCommunityHandpick2ChildHeadDesc = rootView.findViewById(id);
      if (flItemCommunityHandpick2ChildHeadDesc == null) {
        break missingId;
      }

      id = R.id.iv_community_handpick_book_hot;
      ImageView ivCommunityHandpickBookHot = rootView.findViewById(id);
      if (ivCommunityHandpickBookHot == null) {
        break missingId;
      }

      id = R.id.iv_item_community_handpick2_child_head_avatar;
      VipAvatarView ivItemCommunityHandpick2ChildHeadAvatar = rootView.findViewById(id);
      if (ivItemCommunityHandpick2ChildHeadAvatar == null) {
        break missingId;
      }

      // From here on, each lookup runs only if all earlier ones succeeded; if several views are
      // absent, only the first in this order is named.
      id = R.id.iv_item_ta_article_list_more;
      ImageView ivItemTaArticleListMore = rootView.findViewById(id);
      if (ivItemTaArticleListMore == null) {
        break missingId;
      }

      id = R.id.ll_community_handpick_book_hot;
      ConstraintLayout llCommunityHandpickBookHot = rootView.findViewById(id);
      if (llCommunityHandpickBookHot == null) {
        break missingId;
      }

      id = R.id.ll_community_handpick_book_tag;
      LinearLayout llCommunityHandpickBookTag = rootView.findViewById(id);
      if (llCommunityHandpickBookTag == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_book_hot_content;
      TextView tvCommunityHandpickBookHotContent = rootView.findViewById(id);
      if (tvCommunityHandpickBookHotContent == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_book_tag_title;
      TextView tvCommunityHandpickBookTagTitle = rootView.findViewById(id);
      if (tvCommunityHandpickBookTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_community_handpick2_child_head_desc;
      TextView tvItemCommunityHandpick2ChildHeadDesc = rootView.findViewById(id);
      if (tvItemCommunityHandpick2ChildHeadDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_community_handpick2_child_head_title;
      TextView tvItemCommunityHandpick2ChildHeadTitle = rootView.findViewById(id);
      if (tvItemCommunityHandpick2ChildHeadTitle == null) {
        break missingId;
      }

      // Last lookup; if it passes, all twelve id-based views exist and the binding is built.
      id = R.id.tv_item_ta_article_list_praise_count;
      TextView tvItemTaArticleListPraiseCount = rootView.findViewById(id);
      if (tvItemTaArticleListPraiseCount == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; the earlier cast has already
      // confirmed it is a ConstraintLayout.
      return new ItemMyArticleListBinding((ConstraintLayout) rootView, cbViewgroupCommunityBookIslike,
          clItemCommunityHandpick2ChildRoot, flItemCommunityHandpick2ChildHeadDesc,
          ivCommunityHandpickBookHot, ivItemCommunityHandpick2ChildHeadAvatar,
          ivItemTaArticleListMore, llCommunityHandpickBookHot, llCommunityHandpickBookTag,
          tvCommunityHandpickBookHotContent, tvCommunityHandpickBookTagTitle,
          tvItemCommunityHandpick2ChildHeadDesc, tvItemCommunityHandpick2ChildHeadTitle,
          tvItemTaArticleListPraiseCount);
    }
    // Resolves the id left by the failed lookup to its package:type/entry resource name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
