/*
 * Holds typed references to the views of the abc layout, whose root must be a LinearLayout.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind resolves every listed ID under the
 * root and hands the results to the private constructor, so an instance exists only when all
 * twenty-one views were found. The references are final, so they stay tied to the one view tree
 * they were read from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonAutoFixViewpager;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.FolderTextView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.TransitionAvatarView;
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout;

/**
 * A view binding for the abc layout file. Provides direct, type-safe access to the views
 * of the root element and all views that have {@code android:id}s.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AbcBinding implements ViewBinding {
  // Root of the inflated tree, exposed through getRoot rather than as a public field.
  @NonNull
  private final LinearLayout rootView;

  // Each public view field below is set once in the constructor from a lookup in bind, and is
  // non-null because bind checked it, not merely because of the annotation.
  @NonNull
  public final AppBarLayout appbarVipAccompanyStageRank;

  @NonNull
  public final TransitionAvatarView avatarViewVipAccompany;

  @NonNull
  public final TextView btnVipAccompanyAchievement;

  @NonNull
  public final TextView btnVipAccompanyHistory;

  @NonNull
  public final ShapeLinearLayout btnVipAccompanyNote;

  @NonNull
  public final ImageView ivNavbarShare;

  @NonNull
  public final ImageView ivVipAccompanyAvatar;

  @NonNull
  public final RefreshLayout refreshVipAccompany;

  @NonNull
  public final RecyclerView rlvVipAccompanyNote;

  @NonNull
  public final CommonTopTab tabVipAccompany;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutVipAccompanyStageRank;

  @NonNull
  public final Toolbar toolbarVipAccompanyStageRank;

  @NonNull
  public final TextView tvNavbarBack;

  @NonNull
  public final TextView tvNavbarTitle;

  @NonNull
  public final TextView tvVipAccompanyDesc;

  @NonNull
  public final TextView tvVipAccompanyDescDuring;

  @NonNull
  public final TextView tvVipAccompanyLearnCount;

  @NonNull
  public final TextView tvVipAccompanyLearnCountDesc;

  @NonNull
  public final TextView tvVipAccompanyName;

  @NonNull
  public final FolderTextView tvVipAccompanyWelcomeText;

  @NonNull
  public final CommonAutoFixViewpager vpVipAccompany;

  // Private, so bind is the only way to build an instance; it stores the arguments as given and
  // does no checks of its own, relying on bind having rejected nulls.
  private AbcBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarVipAccompanyStageRank,
      @NonNull TransitionAvatarView avatarViewVipAccompany,
      @NonNull TextView btnVipAccompanyAchievement, @NonNull TextView btnVipAccompanyHistory,
      @NonNull ShapeLinearLayout btnVipAccompanyNote, @NonNull ImageView ivNavbarShare,
      @NonNull ImageView ivVipAccompanyAvatar, @NonNull RefreshLayout refreshVipAccompany,
      @NonNull RecyclerView rlvVipAccompanyNote, @NonNull CommonTopTab tabVipAccompany,
      @NonNull CollapsingToolbarLayout toolbarLayoutVipAccompanyStageRank,
      @NonNull Toolbar toolbarVipAccompanyStageRank, @NonNull TextView tvNavbarBack,
      @NonNull TextView tvNavbarTitle, @NonNull TextView tvVipAccompanyDesc,
      @NonNull TextView tvVipAccompanyDescDuring, @NonNull TextView tvVipAccompanyLearnCount,
      @NonNull TextView tvVipAccompanyLearnCountDesc, @NonNull TextView tvVipAccompanyName,
      @NonNull FolderTextView tvVipAccompanyWelcomeText,
      @NonNull CommonAutoFixViewpager vpVipAccompany) {
    this.rootView = rootView;
    this.appbarVipAccompanyStageRank = appbarVipAccompanyStageRank;
    this.avatarViewVipAccompany = avatarViewVipAccompany;
    this.btnVipAccompanyAchievement = btnVipAccompanyAchievement;
    this.btnVipAccompanyHistory = btnVipAccompanyHistory;
    this.btnVipAccompanyNote = btnVipAccompanyNote;
    this.ivNavbarShare = ivNavbarShare;
    this.ivVipAccompanyAvatar = ivVipAccompanyAvatar;
    this.refreshVipAccompany = refreshVipAccompany;
    this.rlvVipAccompanyNote = rlvVipAccompanyNote;
    this.tabVipAccompany = tabVipAccompany;
    this.toolbarLayoutVipAccompanyStageRank = toolbarLayoutVipAccompanyStageRank;
    this.toolbarVipAccompanyStageRank = toolbarVipAccompanyStageRank;
    this.tvNavbarBack = tvNavbarBack;
    this.tvNavbarTitle = tvNavbarTitle;
    this.tvVipAccompanyDesc = tvVipAccompanyDesc;
    this.tvVipAccompanyDescDuring = tvVipAccompanyDescDuring;
    this.tvVipAccompanyLearnCount = tvVipAccompanyLearnCount;
    this.tvVipAccompanyLearnCountDesc = tvVipAccompanyLearnCountDesc;
    this.tvVipAccompanyName = tvVipAccompanyName;
    this.tvVipAccompanyWelcomeText = tvVipAccompanyWelcomeText;
    this.vpVipAccompany = vpVipAccompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the inflated layout root when the
    // binding came from inflate.
    return rootView;
  }

  @NonNull
  public static AbcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's own
    // layout_ attributes are ignored and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for that parent,
    // but attaching is left false here and done by addView below, so the inflater returns the
    // layout's root rather than the parent and bind receives the right view.
    View root = inflater.inflate(R.layout.abc, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return with id still holding the ID
    // that failed; control leaves the block without returning only through break.
    missingId: {
      id = R.id.appbar_vip_accompany_stage_rank;
      // findViewById searches the root and its descendants; if a view with this ID exists but is
      // not an AppBarLayout, the implicit cast throws ClassCastException instead of reaching the
      // missing-ID path, and the same holds for every lookup below.
      AppBarLayout appbarVipAccompanyStageRank = rootView.findViewById(id);
      if (appbarVipAccompanyStageRank == null) {
        break missingId;
      }

      id = R.id.avatar_view_vip_accompany;
      TransitionAvatarView avatarViewVipAccompany = rootView.findViewById(id);
      if (avatarViewVipAccompany == null) {
        break missingId;
      }

      id = R.id.btn_vip_accompany_achievement;
      TextView btnVipAccompanyAchievement = rootView.findViewById(id);
      if (btnVipAccompanyAchievement == null) {
        break missingId;
      }

      id = R.id.btn_vip_accompany_history;
      TextView btnVipAccompanyHistory = rootView.findViewById(id);
      if (btnVipAccompanyHistory == null) {
        break missingId;
      }

      id = R.id.btn_vip_accompany_note;
      ShapeLinearLayout btnVipAccompanyNote = rootView.findViewById(id);
      if (btnVipAccompanyNote == null) {
        break missingId;
      }

      id = R.id.iv_navbar_share;
      ImageView ivNavbarShare = rootView.findViewById(id);
      if (ivNavbarShare == null) {
        break missingId;
      }

      id = R.id.iv_vip_accompany_avatar;
      ImageView ivVipAccompanyAvatar = rootView.findViewById(id);
      if (ivVipAccompanyAvatar == null) {
        break missingId;
      }

      id = R.id.refresh_vip_accompany;
      RefreshLayout refreshVipAccompany = rootView.findViewById(id);
      if (refreshVipAccompany == null) {
        break missingId;
      }

      id = R.id.rlv_vip_accompany_note;
      RecyclerView rlvVipAccompanyNote = rootView.findViewById(id);
      if (rlvVipAccompanyNote == null) {
        break missingId;
      }

      id = R.id.tab_vip_accompany;
      CommonTopTab tabVipAccompany = rootView.findViewById(id);
      if (tabVipAccompany == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_vip_accompany_stage_rank;
      CollapsingToolbarLayout toolbarLayoutVipAccompanyStageRank = rootView.findViewById(id);
      if (toolbarLayoutVipAccompanyStageRank == null) {
        break missingId;
      }

      id = R.id.toolbar_vip_accompany_stage_rank;
      Toolbar toolbarVipAccompanyStageRank = rootView.findViewById(id);
      if (toolbarVipAccompanyStageRank == null) {
        break missingId;
      }

      id = R.id.tv_navbar_back;
      TextView tvNavbarBack = rootView.findViewById(id);
      if (tvNavbarBack == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = rootView.findViewById(id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_desc;
      TextView tvVipAccompanyDesc = rootView.findViewById(id);
      if (tvVipAccompanyDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_desc_during;
      TextView tvVipAccompanyDescDuring = rootView.findViewById(id);
      if (tvVipAccompanyDescDuring == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_learn_count;
      TextView tvVipAccompanyLearnCount = rootView.findViewById(id);
      if (tvVipAccompanyLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_learn_count_desc;
      TextView tvVipAccompanyLearnCountDesc = rootView.findViewById(id);
      if (tvVipAccompanyLearnCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_name;
      TextView tvVipAccompanyName = rootView.findViewById(id);
      if (tvVipAccompanyName == null) {
        break missingId;
      }

      id = R.id.tv_vip_accompany_welcome_text;
      FolderTextView tvVipAccompanyWelcomeText = rootView.findViewById(id);
      if (tvVipAccompanyWelcomeText == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local above is non-null, which is what lets the
      // constructor call below receive them all.
      id = R.id.vp_vip_accompany;
      CommonAutoFixViewpager vpVipAccompany = rootView.findViewById(id);
      if (vpVipAccompany == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException even though every child was found.
      return new AbcBinding((LinearLayout) rootView, appbarVipAccompanyStageRank,
          avatarViewVipAccompany, btnVipAccompanyAchievement, btnVipAccompanyHistory,
          btnVipAccompanyNote, ivNavbarShare, ivVipAccompanyAvatar, refreshVipAccompany,
          rlvVipAccompanyNote, tabVipAccompany, toolbarLayoutVipAccompanyStageRank,
          toolbarVipAccompanyStageRank, tvNavbarBack, tvNavbarTitle, tvVipAccompanyDesc,
          tvVipAccompanyDescDuring, tvVipAccompanyLearnCount, tvVipAccompanyLearnCountDesc,
          tvVipAccompanyName, tvVipAccompanyWelcomeText, vpVipAccompany);
    }
    // Reached only through break, so id is the first ID in lookup order that was not found; for
    // example, if only tv_navbar_title is absent, getResourceName yields the qualified name ending
    // in id/tv_navbar_title and that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause and the failure surfaces
    // at the bind or inflate call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
