/*
 * Binds the partner-plan layout's views to typed final fields, so callers reach them without
 * repeated lookups. inflate adds the layout straight into a parent supplied by the caller, and
 * that parent becomes the binding root. bind then finds twenty-two child views by resource ID, in
 * a fixed order. The constructor runs only after every lookup has succeeded, so each public field
 * holds a non-null view for the life of the binding. If any ID is absent, bind throws a
 * NullPointerException that names that ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BookImageView;
import com.jz.jzkjapp.widget.view.SongBoldTextView;
import com.jz.jzkjapp.widget.view.TransitionAvatarView;

public final class ViewPartnerPlanBinding implements ViewBinding {
  /**
   * Typed only as View because, when built through inflate, the root is the caller's parent rather
   * than a view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clViewPartnerPlanBookRoot;

  @NonNull
  public final DanMuView danmakuViewPartnerPlan;

  @NonNull
  public final DanMuParentView dpvBroadcast;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * changing this field's visibility affects several views at once.
   */
  @NonNull
  public final Group groupViewPartnerPlanKelly;

  @NonNull
  public final ImageView ivViewPartnerPlanKelly;

  @NonNull
  public final ImageView ivViewPartnerPlanKellyAvatar;

  @NonNull
  public final ImageView ivViewPartnerPlanNoteDetail;

  @NonNull
  public final RelativeLayout rlViewPartnerPlanNoteDetail;

  /**
   * This is the androidx.legacy Space, not android.widget.Space, so the cast in bind succeeds only
   * if the layout declares this class under that ID.
   */
  @NonNull
  public final Space spaceViewPartnerPlanBookCover;

  @NonNull
  public final TextView tvViewPartnerPlanBookDetail;

  @NonNull
  public final TextView tvViewPartnerPlanBookName;

  @NonNull
  public final TextView tvViewPartnerPlanDetail;

  @NonNull
  public final TextView tvViewPartnerPlanNoteDetail;

  @NonNull
  public final SongBoldTextView tvViewPartnerPlanNoteTitle;

  @NonNull
  public final TextView tvViewPartnerPlanNum;

  @NonNull
  public final TextView tvViewPartnerPlanState;

  @NonNull
  public final TextView tvViewPartnerPlanTitle;

  /**
   * Both mask fields and the click field are plain View, so bind accepts any view class under
   * those IDs without a cast.
   */
  @NonNull
  public final View viewPartnerPlanMask;

  @NonNull
  public final View viewPartnerPlanMask2;

  @NonNull
  public final BookImageView viewViewPartnerPlanBookCover;

  @NonNull
  public final View viewViewPartnerPlanClick;

  @NonNull
  public final TransitionAvatarView viewViewPartnerPlanOnlineUserAvatar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and checks nothing itself.
   */
  private ViewPartnerPlanBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clViewPartnerPlanBookRoot,
      @NonNull DanMuView danmakuViewPartnerPlan, @NonNull DanMuParentView dpvBroadcast,
      @NonNull Group groupViewPartnerPlanKelly, @NonNull ImageView ivViewPartnerPlanKelly,
      @NonNull ImageView ivViewPartnerPlanKellyAvatar,
      @NonNull ImageView ivViewPartnerPlanNoteDetail,
      @NonNull RelativeLayout rlViewPartnerPlanNoteDetail,
      @NonNull Space spaceViewPartnerPlanBookCover, @NonNull TextView tvViewPartnerPlanBookDetail,
      @NonNull TextView tvViewPartnerPlanBookName, @NonNull TextView tvViewPartnerPlanDetail,
      @NonNull TextView tvViewPartnerPlanNoteDetail,
      @NonNull SongBoldTextView tvViewPartnerPlanNoteTitle, @NonNull TextView tvViewPartnerPlanNum,
      @NonNull TextView tvViewPartnerPlanState, @NonNull TextView tvViewPartnerPlanTitle,
      @NonNull View viewPartnerPlanMask, @NonNull View viewPartnerPlanMask2,
      @NonNull BookImageView viewViewPartnerPlanBookCover,
      @NonNull View viewViewPartnerPlanClick,
      @NonNull TransitionAvatarView viewViewPartnerPlanOnlineUserAvatar) {
    this.rootView = rootView;
    this.clViewPartnerPlanBookRoot = clViewPartnerPlanBookRoot;
    this.danmakuViewPartnerPlan = danmakuViewPartnerPlan;
    this.dpvBroadcast = dpvBroadcast;
    this.groupViewPartnerPlanKelly = groupViewPartnerPlanKelly;
    this.ivViewPartnerPlanKelly = ivViewPartnerPlanKelly;
    this.ivViewPartnerPlanKellyAvatar = ivViewPartnerPlanKellyAvatar;
    this.ivViewPartnerPlanNoteDetail = ivViewPartnerPlanNoteDetail;
    this.rlViewPartnerPlanNoteDetail = rlViewPartnerPlanNoteDetail;
    this.spaceViewPartnerPlanBookCover = spaceViewPartnerPlanBookCover;
    this.tvViewPartnerPlanBookDetail = tvViewPartnerPlanBookDetail;
    this.tvViewPartnerPlanBookName = tvViewPartnerPlanBookName;
    this.tvViewPartnerPlanDetail = tvViewPartnerPlanDetail;
    this.tvViewPartnerPlanNoteDetail = tvViewPartnerPlanNoteDetail;
    this.tvViewPartnerPlanNoteTitle = tvViewPartnerPlanNoteTitle;
    this.tvViewPartnerPlanNum = tvViewPartnerPlanNum;
    this.tvViewPartnerPlanState = tvViewPartnerPlanState;
    this.tvViewPartnerPlanTitle = tvViewPartnerPlanTitle;
    this.viewPartnerPlanMask = viewPartnerPlanMask;
    this.viewPartnerPlanMask2 = viewPartnerPlanMask2;
    this.viewViewPartnerPlanBookCover = viewViewPartnerPlanBookCover;
    this.viewViewPartnerPlanClick = viewViewPartnerPlanClick;
    this.viewViewPartnerPlanOnlineUserAvatar = viewViewPartnerPlanOnlineUserAvatar;
  }

  /**
   * For a binding built by inflate, this returns the parent that was passed in, which may also
   * hold views that are not part of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the views are attached to it during inflation and the
   * parent then serves as the root; there is no detached variant.
   */
  @NonNull
  public static ViewPartnerPlanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails with a clear message
    // before the inflater uses parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // and returns parent, so the return value can be ignored and parent is bound directly.
    inflater.inflate(R.layout.view_partner_plan, parent);
    // findViewById searches parent's whole subtree and returns the first match, so each ID must be
    // unique within parent for the fields to point at this layout's views.
    return bind(parent);
  }

  /**
   * Finds each required view in field order, writing the current ID into id before every lookup,
   * so that id always holds the ID being checked.
   */
  @NonNull
  public static ViewPartnerPlanBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this labeled block with id still set; for example, if
    // dpv_broadcast is absent, two lookups succeed, the third breaks, and the message names
    // dpv_broadcast.
    missingId: {
      id = R.id.cl_view_partner_plan_book_root;
      // If a view exists under the ID but has a different class, the cast throws
      // ClassCastException instead of the missing-view NullPointerException.
      ConstraintLayout clViewPartnerPlanBookRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clViewPartnerPlanBookRoot == null) {
        break missingId;
      }

      id = R.id.danmaku_view_partner_plan;
      DanMuView danmakuViewPartnerPlan = (DanMuView) rootView.findViewById(id);
      if (danmakuViewPartnerPlan == null) {
        break missingId;
      }

      id = R.id.dpv_broadcast;
      DanMuParentView dpvBroadcast = (DanMuParentView) rootView.findViewById(id);
      if (dpvBroadcast == null) {
        break missingId;
      }

      id = R.id.group_view_partner_plan_kelly;
      Group groupViewPartnerPlanKelly = (Group) rootView.findViewById(id);
      if (groupViewPartnerPlanKelly == null) {
        break missingId;
      }

      id = R.id.iv_view_partner_plan_kelly;
      ImageView ivViewPartnerPlanKelly = (ImageView) rootView.findViewById(id);
      if (ivViewPartnerPlanKelly == null) {
        break missingId;
      }

      id = R.id.iv_view_partner_plan_kelly_avatar;
      ImageView ivViewPartnerPlanKellyAvatar = (ImageView) rootView.findViewById(id);
      if (ivViewPartnerPlanKellyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_view_partner_plan_note_detail;
      ImageView ivViewPartnerPlanNoteDetail = (ImageView) rootView.findViewById(id);
      if (ivViewPartnerPlanNoteDetail == null) {
        break missingId;
      }

      id = R.id.rl_view_partner_plan_note_detail;
      RelativeLayout rlViewPartnerPlanNoteDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlViewPartnerPlanNoteDetail == null) {
        break missingId;
      }

      id = R.id.space_view_partner_plan_book_cover;
      Space spaceViewPartnerPlanBookCover = (Space) rootView.findViewById(id);
      if (spaceViewPartnerPlanBookCover == null) {
        break missingId;
      }

      id = R.id.tv_view_partner_plan_book_detail;
      TextView tvViewPartnerPlanBookDetail = (TextView) rootView.findViewById(id);
      if (tvViewPartnerPlanBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_partner_plan_book_name;
      TextView tvViewPartnerPlanBookName = (TextView) rootView.findViewById(id);
      if (tvViewPartnerPlanBookName == null) {
        break missingId;
      }

      id = R.id.tv_view_partner_plan_detail;
      TextView tvViewPartnerPlanDetail = (TextView) rootView.findViewById(id);
      if (tvViewPartnerPlanDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_partner_plan_note_detail;
      TextView tvViewPartnerPlanNoteDetail = (TextView) rootView.findViewById(id);
      if (tvViewPartnerPlanNoteDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_partner_plan_note_title;
      SongBoldTextView tvViewPartnerPlanNoteTitle = (SongBoldTextView) rootView.findViewById(id);
      if (tvViewPartnerPlanNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_partner_plan_num;
      TextView tvViewPartnerPlanNum = (TextView) rootView.findViewById(id);
      if (tvViewPartnerPlanNum == null) {
        break missingId;
      }

      id = R.id.tv_view_partner_plan_state;
      TextView tvViewPartnerPlanState = (TextView) rootView.findViewById(id);
      if (tvViewPartnerPlanState == null) {
        break missingId;
      }

      id = R.id.tv_view_partner_plan_title;
      TextView tvViewPartnerPlanTitle = (TextView) rootView.findViewById(id);
      if (tvViewPartnerPlanTitle == null) {
        break missingId;
      }

      id = R.id.view_partner_plan_mask;
      View viewPartnerPlanMask = rootView.findViewById(id);
      if (viewPartnerPlanMask == null) {
        break missingId;
      }

      id = R.id.view_partner_plan_mask2;
      View viewPartnerPlanMask2 = rootView.findViewById(id);
      if (viewPartnerPlanMask2 == null) {
        break missingId;
      }

      id = R.id.view_view_partner_plan_book_cover;
      BookImageView viewViewPartnerPlanBookCover = (BookImageView) rootView.findViewById(id);
      if (viewViewPartnerPlanBookCover == null) {
        break missingId;
      }

      id = R.id.view_view_partner_plan_click;
      View viewViewPartnerPlanClick = rootView.findViewById(id);
      if (viewViewPartnerPlanClick == null) {
        break missingId;
      }

      id = R.id.view_view_partner_plan_online_user_avatar;
      TransitionAvatarView viewViewPartnerPlanOnlineUserAvatar = (TransitionAvatarView) rootView.findViewById(id);
      if (viewViewPartnerPlanOnlineUserAvatar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views.
      return new ViewPartnerPlanBinding(rootView, clViewPartnerPlanBookRoot, danmakuViewPartnerPlan,
          dpvBroadcast, groupViewPartnerPlanKelly, ivViewPartnerPlanKelly,
          ivViewPartnerPlanKellyAvatar, ivViewPartnerPlanNoteDetail, rlViewPartnerPlanNoteDetail,
          spaceViewPartnerPlanBookCover, tvViewPartnerPlanBookDetail, tvViewPartnerPlanBookName,
          tvViewPartnerPlanDetail, tvViewPartnerPlanNoteDetail, tvViewPartnerPlanNoteTitle,
          tvViewPartnerPlanNum, tvViewPartnerPlanState, tvViewPartnerPlanTitle, viewPartnerPlanMask,
          viewPartnerPlanMask2, viewViewPartnerPlanBookCover, viewViewPartnerPlanClick,
          viewViewPartnerPlanOnlineUserAvatar);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the layout element rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
