/*
 * Binds the views of the fragment_mine_new layout to typed public fields, so callers reach each
 * view without their own lookups. Callers either pass an inflater to inflate, which inflates that
 * layout and hands its root to bind, or pass an already inflated root straight to bind. bind looks
 * up each required id in turn and builds the binding only when every view is present; otherwise it
 * throws with the name of the first missing id. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AcademyItemView;
import com.jz.jzkjapp.widget.view.NoScrollRecyclerView;
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

/**
 * Each public field is one view of the layout, declared with the class that bind casts it to, so
 * callers can use class-specific methods without casting.
 */
public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view that bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * btn_mine_vip is the first id bind checks, so a layout lacking it fails before any other lookup
   * runs.
   */
  @NonNull
  public final ShapeTextView btnMineVip;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineVipLabel;

  @NonNull
  public final LinearLayout llMineAchievement;

  @NonNull
  public final LinearLayout llMineCertificate;

  @NonNull
  public final LinearLayout llMineContentRoot;

  @NonNull
  public final LinearLayout llMineNote;

  @NonNull
  public final LinearLayout llMineStudyTime;

  @NonNull
  public final LinearLayout llMineTitleRoot;

  @NonNull
  public final AcademyItemView mineAcademyItemView;

  /**
   * Declared with the project's NoScrollRecyclerView class while rlvMineWallet is a plain
   * RecyclerView, so bind casts each to its own declared class and a swap of the two in the layout
   * would throw ClassCastException.
   */
  @NonNull
  public final NoScrollRecyclerView rlvMineVipDescWithoutVip;

  @NonNull
  public final RecyclerView rlvMineWallet;

  @NonNull
  public final ShapeConstraintLayout sclMineCheckIn;

  @NonNull
  public final ShapeConstraintLayout sclMineInvite;

  @NonNull
  public final ShapeConstraintLayout sclMinePeasShop;

  @NonNull
  public final ShapeLinearLayout sllMineCheckIn;

  @NonNull
  public final ShapeLinearLayout sllMineWallet;

  /**
   * Unlike rootView, this is found by id, so bind throws when sv_mine is absent from the layout.
   */
  @NonNull
  public final NestedScrollView svMine;

  @NonNull
  public final TextView tvMineAchievementCount;

  @NonNull
  public final TextView tvMineCertificateCount;

  @NonNull
  public final TextView tvMineExchangeCode;

  @NonNull
  public final TextView tvMineGotoFeedback;

  @NonNull
  public final TextView tvMineGotoLogistics;

  @NonNull
  public final TextView tvMineGotoSetting;

  @NonNull
  public final TextView tvMineHomepage;

  @NonNull
  public final TextView tvMineNickname;

  @NonNull
  public final TextView tvMineNoteCount;

  @NonNull
  public final TextView tvMineStudyTimeCount;

  @NonNull
  public final TextView tvMineUserId;

  /**
   * tv_mine_vip_desc_with_vip is the last id checked; reaching it means the other 29 lookups
   * already succeeded.
   */
  @NonNull
  public final TextView tvMineVipDescWithVip;

  /**
   * Private, so every instance comes from bind, directly or through inflate, after bind has
   * confirmed that each of the 30 looked-up views exists; the constructor only stores them.
   */
  private FragmentMineNewBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView btnMineVip,
      @NonNull ImageView ivMineAvatar, @NonNull ImageView ivMineVipLabel,
      @NonNull LinearLayout llMineAchievement, @NonNull LinearLayout llMineCertificate,
      @NonNull LinearLayout llMineContentRoot, @NonNull LinearLayout llMineNote,
      @NonNull LinearLayout llMineStudyTime, @NonNull LinearLayout llMineTitleRoot,
      @NonNull AcademyItemView mineAcademyItemView,
      @NonNull NoScrollRecyclerView rlvMineVipDescWithoutVip,
      @NonNull RecyclerView rlvMineWallet, @NonNull ShapeConstraintLayout sclMineCheckIn,
      @NonNull ShapeConstraintLayout sclMineInvite, @NonNull ShapeConstraintLayout sclMinePeasShop,
      @NonNull ShapeLinearLayout sllMineCheckIn, @NonNull ShapeLinearLayout sllMineWallet,
      @NonNull NestedScrollView svMine, @NonNull TextView tvMineAchievementCount,
      @NonNull TextView tvMineCertificateCount, @NonNull TextView tvMineExchangeCode,
      @NonNull TextView tvMineGotoFeedback, @NonNull TextView tvMineGotoLogistics,
      @NonNull TextView tvMineGotoSetting, @NonNull TextView tvMineHomepage,
      @NonNull TextView tvMineNickname, @NonNull TextView tvMineNoteCount,
      @NonNull TextView tvMineStudyTimeCount, @NonNull TextView tvMineUserId,
      @NonNull TextView tvMineVipDescWithVip) {
    this.rootView = rootView;
    this.btnMineVip = btnMineVip;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineVipLabel = ivMineVipLabel;
    this.llMineAchievement = llMineAchievement;
    this.llMineCertificate = llMineCertificate;
    this.llMineContentRoot = llMineContentRoot;
    this.llMineNote = llMineNote;
    this.llMineStudyTime = llMineStudyTime;
    this.llMineTitleRoot = llMineTitleRoot;
    this.mineAcademyItemView = mineAcademyItemView;
    this.rlvMineVipDescWithoutVip = rlvMineVipDescWithoutVip;
    this.rlvMineWallet = rlvMineWallet;
    this.sclMineCheckIn = sclMineCheckIn;
    this.sclMineInvite = sclMineInvite;
    this.sclMinePeasShop = sclMinePeasShop;
    this.sllMineCheckIn = sllMineCheckIn;
    this.sllMineWallet = sllMineWallet;
    this.svMine = svMine;
    this.tvMineAchievementCount = tvMineAchievementCount;
    this.tvMineCertificateCount = tvMineCertificateCount;
    this.tvMineExchangeCode = tvMineExchangeCode;
    this.tvMineGotoFeedback = tvMineGotoFeedback;
    this.tvMineGotoLogistics = tvMineGotoLogistics;
    this.tvMineGotoSetting = tvMineGotoSetting;
    this.tvMineHomepage = tvMineHomepage;
    this.tvMineNickname = tvMineNickname;
    this.tvMineNoteCount = tvMineNoteCount;
    this.tvMineStudyTimeCount = tvMineStudyTimeCount;
    this.tvMineUserId = tvMineUserId;
    this.tvMineVipDescWithVip = tvMineVipDescWithVip;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete class of the
   * root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_ attributes get no parent to build
   * layout params from and the view is left detached for the caller to attach.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true the new root is also added to
   * parent.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params suited to parent
    // while still returning the layout root itself instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    // Attaching here, after inflation, means the binding returned is the same whether or not the
    // view was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id throws from bind, so no partly filled binding is returned.
    return bind(root);
  }

  /**
   * Validates rootView against the layout by finding every required id beneath it, then wraps the
   * results; throws NullPointerException naming the first id not found.
   */
  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error message needs.
    int id;
    // Each step sets id, looks the view up and breaks out on null; lookups run in alphabetical
    // order of id name, so if both iv_mine_avatar and tv_mine_nickname are missing only
    // iv_mine_avatar is reported.
    missingId: {
      id = R.id.btn_mine_vip;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException,
      // not the missing-id error, if the id belongs to a view of another class.
      ShapeTextView btnMineVip = (ShapeTextView) rootView.findViewById(id);
      if (btnMineVip == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      ImageView ivMineAvatar = (ImageView) rootView.findViewById(id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_vip_label;
      ImageView ivMineVipLabel = (ImageView) rootView.findViewById(id);
      if (ivMineVipLabel == null) {
        break missingId;
      }

      id = R.id.ll_mine_achievement;
      LinearLayout llMineAchievement = (LinearLayout) rootView.findViewById(id);
      if (llMineAchievement == null) {
        break missingId;
      }

      id = R.id.ll_mine_certificate;
      LinearLayout llMineCertificate = (LinearLayout) rootView.findViewById(id);
      if (llMineCertificate == null) {
        break missingId;
      }

      id = R.id.ll_mine_content_root;
      LinearLayout llMineContentRoot = (LinearLayout) rootView.findViewById(id);
      if (llMineContentRoot == null) {
        break missingId;
      }

      id = R.id.ll_mine_note;
      LinearLayout llMineNote = (LinearLayout) rootView.findViewById(id);
      if (llMineNote == null) {
        break missingId;
      }

      id = R.id.ll_mine_study_time;
      LinearLayout llMineStudyTime = (LinearLayout) rootView.findViewById(id);
      if (llMineStudyTime == null) {
        break missingId;
      }

      id = R.id.ll_mine_title_root;
      LinearLayout llMineTitleRoot = (LinearLayout) rootView.findViewById(id);
      if (llMineTitleRoot == null) {
        break missingId;
      }

      id = R.id.mine_academy_item_view;
      AcademyItemView mineAcademyItemView = (AcademyItemView) rootView.findViewById(id);
      if (mineAcademyItemView == null) {
        break missingId;
      }

      id = R.id.rlv_mine_vip_desc_without_vip;
      NoScrollRecyclerView rlvMineVipDescWithoutVip = (NoScrollRecyclerView) rootView.findViewById(id);
      if (rlvMineVipDescWithoutVip == null) {
        break missingId;
      }

      id = R.id.rlv_mine_wallet;
      RecyclerView rlvMineWallet = (RecyclerView) rootView.findViewById(id);
      if (rlvMineWallet == null) {
        break missingId;
      }

      id = R.id.scl_mine_check_in;
      ShapeConstraintLayout sclMineCheckIn = (ShapeConstraintLayout) rootView.findViewById(id);
      if (sclMineCheckIn == null) {
        break missingId;
      }

      id = R.id.scl_mine_invite;
      ShapeConstraintLayout sclMineInvite = (ShapeConstraintLayout) rootView.findViewById(id);
      if (sclMineInvite == null) {
        break missingId;
      }

      id = R.id.scl_mine_peas_shop;
      ShapeConstraintLayout sclMinePeasShop = (ShapeConstraintLayout) rootView.findViewById(id);
      if (sclMinePeasShop == null) {
        break missingId;
      }

      id = R.id.sll_mine_check_in;
      ShapeLinearLayout sllMineCheckIn = (ShapeLinearLayout) rootView.findViewById(id);
      if (sllMineCheckIn == null) {
        break missingId;
      }

      id = R.id.sll_mine_wallet;
      ShapeLinearLayout sllMineWallet = (ShapeLinearLayout) rootView.findViewById(id);
      if (sllMineWallet == null) {
        break missingId;
      }

      id = R.id.sv_mine;
      NestedScrollView svMine = (NestedScrollView) rootView.findViewById(id);
      if (svMine == null) {
        break missingId;
      }

      id = R.id.tv_mine_achievement_count;
      TextView tvMineAchievementCount = (TextView) rootView.findViewById(id);
      if (tvMineAchievementCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_certificate_count;
      TextView tvMineCertificateCount = (TextView) rootView.findViewById(id);
      if (tvMineCertificateCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_exchange_code;
      TextView tvMineExchangeCode = (TextView) rootView.findViewById(id);
      if (tvMineExchangeCode == null) {
        break missingId;
      }

      id = R.id.tv_mine_goto_feedback;
      TextView tvMineGotoFeedback = (TextView) rootView.findViewById(id);
      if (tvMineGotoFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mine_goto_logistics;
      TextView tvMineGotoLogistics = (TextView) rootView.findViewById(id);
      if (tvMineGotoLogistics == null) {
        break missingId;
      }

      id = R.id.tv_mine_goto_setting;
      TextView tvMineGotoSetting = (TextView) rootView.findViewById(id);
      if (tvMineGotoSetting == null) {
        break missingId;
      }

      id = R.id.tv_mine_homepage;
      TextView tvMineHomepage = (TextView) rootView.findViewById(id);
      if (tvMineHomepage == null) {
        break missingId;
      }

      id = R.id.tv_mine_nickname;
      TextView tvMineNickname = (TextView) rootView.findViewById(id);
      if (tvMineNickname == null) {
        break missingId;
      }

      id = R.id.tv_mine_note_count;
      TextView tvMineNoteCount = (TextView) rootView.findViewById(id);
      if (tvMineNoteCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_study_time_count;
      TextView tvMineStudyTimeCount = (TextView) rootView.findViewById(id);
      if (tvMineStudyTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_id;
      TextView tvMineUserId = (TextView) rootView.findViewById(id);
      if (tvMineUserId == null) {
        break missingId;
      }

      id = R.id.tv_mine_vip_desc_with_vip;
      TextView tvMineVipDescWithVip = (TextView) rootView.findViewById(id);
      if (tvMineVipDescWithVip == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all lookups succeed, so a missing view is
      // reported before a root of the wrong class would throw ClassCastException.
      return new FragmentMineNewBinding((FrameLayout) rootView, btnMineVip, ivMineAvatar,
          ivMineVipLabel, llMineAchievement, llMineCertificate, llMineContentRoot, llMineNote,
          llMineStudyTime, llMineTitleRoot, mineAcademyItemView, rlvMineVipDescWithoutVip,
          rlvMineWallet, sclMineCheckIn, sclMineInvite, sclMinePeasShop, sllMineCheckIn,
          sllMineWallet, svMine, tvMineAchievementCount, tvMineCertificateCount, tvMineExchangeCode,
          tvMineGotoFeedback, tvMineGotoLogistics, tvMineGotoSetting, tvMineHomepage, tvMineNickname,
          tvMineNoteCount, tvMineStudyTimeCount, tvMineUserId, tvMineVipDescWithVip);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form, so the message shows a readable name such as one ending in tv_mine_user_id rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
