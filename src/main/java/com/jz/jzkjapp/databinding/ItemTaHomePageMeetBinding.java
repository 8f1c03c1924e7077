/*
 * Binds the item_ta_home_page_meet layout to typed final fields: an inner ConstraintLayout, two
 * VipAvatarView fields and six TextViews, plus the root exposed a second time. Each inflate
 * overload creates the layout and passes its root to bind. bind resolves the children by id in a
 * fixed order and throws on the first one missing; the private constructor is reached only when
 * all are found. The public root field is not looked up but taken from the argument, so it and
 * getRoot() return one view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.VipAvatarView;

public final class ItemTaHomePageMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemTaHomePageMeet;

  /**
   * Holds the same object as rootView. bind assigns it from the cast argument rather than by
   * lookup, so the two fields always agree.
   */
  @NonNull
  public final ConstraintLayout clItemTaHomePageMeetRoot;

  /**
   * Each of the two avatar fields has its own id, and each id must resolve to a VipAvatarView or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VipAvatarView ivItemTaHomePageMeetAvatar;

  @NonNull
  public final VipAvatarView ivItemTaHomePageMeetContentAvatar;

  @NonNull
  public final TextView tvItemTaHomePageMeetContent;

  @NonNull
  public final TextView tvItemTaHomePageMeetContentContent;

  @NonNull
  public final TextView tvItemTaHomePageMeetContentTitle;

  @NonNull
  public final TextView tvItemTaHomePageMeetDesc;

  @NonNull
  public final TextView tvItemTaHomePageMeetTime;

  @NonNull
  public final TextView tvItemTaHomePageMeetTitle;

  /**
   * Receives the root twice, as rootView and as clItemTaHomePageMeetRoot; bind passes the same
   * cast argument for both.
   */
  private ItemTaHomePageMeetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemTaHomePageMeet,
      @NonNull ConstraintLayout clItemTaHomePageMeetRoot,
      @NonNull VipAvatarView ivItemTaHomePageMeetAvatar,
      @NonNull VipAvatarView ivItemTaHomePageMeetContentAvatar,
      @NonNull TextView tvItemTaHomePageMeetContent,
      @NonNull TextView tvItemTaHomePageMeetContentContent,
      @NonNull TextView tvItemTaHomePageMeetContentTitle,
      @NonNull TextView tvItemTaHomePageMeetDesc, @NonNull TextView tvItemTaHomePageMeetTime,
      @NonNull TextView tvItemTaHomePageMeetTitle) {
    this.rootView = rootView;
    this.clItemTaHomePageMeet = clItemTaHomePageMeet;
    this.clItemTaHomePageMeetRoot = clItemTaHomePageMeetRoot;
    this.ivItemTaHomePageMeetAvatar = ivItemTaHomePageMeetAvatar;
    this.ivItemTaHomePageMeetContentAvatar = ivItemTaHomePageMeetContentAvatar;
    this.tvItemTaHomePageMeetContent = tvItemTaHomePageMeetContent;
    this.tvItemTaHomePageMeetContentContent = tvItemTaHomePageMeetContentContent;
    this.tvItemTaHomePageMeetContentTitle = tvItemTaHomePageMeetContentTitle;
    this.tvItemTaHomePageMeetDesc = tvItemTaHomePageMeetDesc;
    this.tvItemTaHomePageMeetTime = tvItemTaHomePageMeetTime;
    this.tvItemTaHomePageMeetTitle = tvItemTaHomePageMeetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaHomePageMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adding the view after inflating with attachToRoot false keeps bind's argument the inflated
   * root, since LayoutInflater would otherwise return the parent. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static ItemTaHomePageMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ta_home_page_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes between the first and second lookups. A missing inner layout is reported
   * first. After that, a root that is not a ConstraintLayout throws ClassCastException before any
   * other child is checked.
   */
  @NonNull
  public static ItemTaHomePageMeetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_item_ta_home_page_meet;
      ConstraintLayout clItemTaHomePageMeet = rootView.findViewById(id);
      if (clItemTaHomePageMeet == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used directly, so id keeps the previous lookup's
      // value and this step can never take the missing-id path.
      ConstraintLayout clItemTaHomePageMeetRoot = (ConstraintLayout) rootView;

      id = R.id.iv_item_ta_home_page_meet_avatar;
      VipAvatarView ivItemTaHomePageMeetAvatar = rootView.findViewById(id);
      if (ivItemTaHomePageMeetAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_ta_home_page_meet_content_avatar;
      VipAvatarView ivItemTaHomePageMeetContentAvatar = rootView.findViewById(id);
      if (ivItemTaHomePageMeetContentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_ta_home_page_meet_content;
      TextView tvItemTaHomePageMeetContent = rootView.findViewById(id);
      if (tvItemTaHomePageMeetContent == null) {
        break missingId;
      }

      id = R.id.tv_item_ta_home_page_meet_content_content;
      TextView tvItemTaHomePageMeetContentContent = rootView.findViewById(id);
      if (tvItemTaHomePageMeetContentContent == null) {
        break missingId;
      }

      id = R.id.tv_item_ta_home_page_meet_content_title;
      TextView tvItemTaHomePageMeetContentTitle = rootView.findViewById(id);
      if (tvItemTaHomePageMeetContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_ta_home_page_meet_desc;
      TextView tvItemTaHomePageMeetDesc = rootView.findViewById(id);
      if (tvItemTaHomePageMeetDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_ta_home_page_meet_time;
      TextView tvItemTaHomePageMeetTime = rootView.findViewById(id);
      if (tvItemTaHomePageMeetTime == null) {
        break missingId;
      }

      id = R.id.tv_item_ta_home_page_meet_title;
      TextView tvItemTaHomePageMeetTitle = rootView.findViewById(id);
      if (tvItemTaHomePageMeetTitle == null) {
        break missingId;
      }

      // Casts the same argument again, so the first two constructor arguments are one instance.
      return new ItemTaHomePageMeetBinding((ConstraintLayout) rootView, clItemTaHomePageMeet,
          clItemTaHomePageMeetRoot, ivItemTaHomePageMeetAvatar, ivItemTaHomePageMeetContentAvatar,
          tvItemTaHomePageMeetContent, tvItemTaHomePageMeetContentContent,
          tvItemTaHomePageMeetContentTitle, tvItemTaHomePageMeetDesc, tvItemTaHomePageMeetTime,
          tvItemTaHomePageMeetTitle);
    }
    // Example: if only tv_item_ta_home_page_meet_time is missing, every lookup before it passes
    // and id holds that id at the break. The message names that entry, and the title lookup after
    // it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
