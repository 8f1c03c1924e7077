/*
 * Binds the live-IM fragment layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_live_im and hands it to bind, which looks up forty views by id under the root
 * and passes them to the private constructor. The constructor is reachable only through bind, and
 * bind stops at the first null lookup, so every public field of a finished instance holds a real
 * view. A missing id ends in a NullPointerException naming that id's resource name, never a
 * half-filled binding. All fields are final, so an instance stays tied to the one view tree it was
 * built from, and a re-inflated layout needs a new binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.likeanim.LikeAnimView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

/**
 * Holds references only and no state of its own; all behaviour lives in the static inflate and
 * bind methods.
 */
public final class FragmentLiveImBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animViewLiveImInviteEntrance;

  @NonNull
  public final LottieAnimationView animViewLiveImRaffleEntrance;

  @NonNull
  public final TextView btnLiveImMyRecord;

  @NonNull
  public final TextView btnLiveImOtherRecord;

  @NonNull
  public final TextView btnLiveImQuestionnaire;

  @NonNull
  public final CheckBox cbLiveImAsk;

  @NonNull
  public final ConstraintLayout clLiveImManage;

  @NonNull
  public final ConstraintLayout clLiveImQuestionnaireRoot;

  @NonNull
  public final CardView cvLiveImRecommendCourseRoot;

  @NonNull
  public final ImageView ivLiveImBottomRecommend;

  @NonNull
  public final ImageView ivLiveImCustomEvent;

  @NonNull
  public final ImageView ivLiveImLike;

  @NonNull
  public final ImageView ivLiveImQuestionnaireAvatar;

  @NonNull
  public final ImageView ivLiveImQuestionnaireClose;

  @NonNull
  public final LikeAnimView likeViewLiveIm;

  @NonNull
  public final LinearLayout llLiveImCustomEvent;

  @NonNull
  public final LinearLayout llLiveImEdt;

  @NonNull
  public final LinearLayout llLiveImEdtRoot;

  @NonNull
  public final LinearLayout llLiveImLike;

  @NonNull
  public final LinearLayout llLiveImMyRecord;

  @NonNull
  public final CardView llLiveImOtherRecordRoot;

  @NonNull
  public final LinearLayout lvLiveImRecommendCourseRoot;

  /**
   * Declared as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View pointLiveImManage;

  @NonNull
  public final RefreshLayout refreshLiveIm;

  @NonNull
  public final ImageView ringLiveImQuestionnaire;

  @NonNull
  public final RecyclerView rlvLiveIm;

  @NonNull
  public final TextView tvLiveIm;

  @NonNull
  public final TextView tvLiveImAtMe;

  @NonNull
  public final TextView tvLiveImCall;

  @NonNull
  public final TextView tvLiveImCustomEvent;

  @NonNull
  public final TextView tvLiveImCustomNickname;

  @NonNull
  public final TextView tvLiveImForbidStatus;

  @NonNull
  public final TextView tvLiveImInviteActShare;

  @NonNull
  public final TextView tvLiveImLikeCount;

  @NonNull
  public final TextView tvLiveImManage;

  @NonNull
  public final TextView tvLiveImMyRecordTitle;

  @NonNull
  public final TextView tvLiveImOtherRecordNickname;

  @NonNull
  public final TextView tvLiveImOtherRecordTips;

  @NonNull
  public final TextView tvLiveImQuestionnaireContent;

  @NonNull
  public final TextView tvLiveImSwitch;

  /**
   * Arguments are matched by position, and most of them share a type (fourteen are TextView).
   * Swapping two same-typed arguments here or at the call in bind would still compile but would
   * wire each field to the other's view. The constructor only stores references and does no null
   * checks, relying on bind having checked each one.
   */
  private FragmentLiveImBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animViewLiveImInviteEntrance,
      @NonNull LottieAnimationView animViewLiveImRaffleEntrance,
      @NonNull TextView btnLiveImMyRecord, @NonNull TextView btnLiveImOtherRecord,
      @NonNull TextView btnLiveImQuestionnaire, @NonNull CheckBox cbLiveImAsk,
      @NonNull ConstraintLayout clLiveImManage,
      @NonNull ConstraintLayout clLiveImQuestionnaireRoot,
      @NonNull CardView cvLiveImRecommendCourseRoot, @NonNull ImageView ivLiveImBottomRecommend,
      @NonNull ImageView ivLiveImCustomEvent, @NonNull ImageView ivLiveImLike,
      @NonNull ImageView ivLiveImQuestionnaireAvatar,
      @NonNull ImageView ivLiveImQuestionnaireClose, @NonNull LikeAnimView likeViewLiveIm,
      @NonNull LinearLayout llLiveImCustomEvent, @NonNull LinearLayout llLiveImEdt,
      @NonNull LinearLayout llLiveImEdtRoot, @NonNull LinearLayout llLiveImLike,
      @NonNull LinearLayout llLiveImMyRecord, @NonNull CardView llLiveImOtherRecordRoot,
      @NonNull LinearLayout lvLiveImRecommendCourseRoot, @NonNull View pointLiveImManage,
      @NonNull RefreshLayout refreshLiveIm, @NonNull ImageView ringLiveImQuestionnaire,
      @NonNull RecyclerView rlvLiveIm, @NonNull TextView tvLiveIm, @NonNull TextView tvLiveImAtMe,
      @NonNull TextView tvLiveImCall, @NonNull TextView tvLiveImCustomEvent,
      @NonNull TextView tvLiveImCustomNickname, @NonNull TextView tvLiveImForbidStatus,
      @NonNull TextView tvLiveImInviteActShare, @NonNull TextView tvLiveImLikeCount,
      @NonNull TextView tvLiveImManage, @NonNull TextView tvLiveImMyRecordTitle,
      @NonNull TextView tvLiveImOtherRecordNickname, @NonNull TextView tvLiveImOtherRecordTips,
      @NonNull TextView tvLiveImQuestionnaireContent, @NonNull TextView tvLiveImSwitch) {
    this.rootView = rootView;
    this.animViewLiveImInviteEntrance = animViewLiveImInviteEntrance;
    this.animViewLiveImRaffleEntrance = animViewLiveImRaffleEntrance;
    this.btnLiveImMyRecord = btnLiveImMyRecord;
    this.btnLiveImOtherRecord = btnLiveImOtherRecord;
    this.btnLiveImQuestionnaire = btnLiveImQuestionnaire;
    this.cbLiveImAsk = cbLiveImAsk;
    this.clLiveImManage = clLiveImManage;
    this.clLiveImQuestionnaireRoot = clLiveImQuestionnaireRoot;
    this.cvLiveImRecommendCourseRoot = cvLiveImRecommendCourseRoot;
    this.ivLiveImBottomRecommend = ivLiveImBottomRecommend;
    this.ivLiveImCustomEvent = ivLiveImCustomEvent;
    this.ivLiveImLike = ivLiveImLike;
    this.ivLiveImQuestionnaireAvatar = ivLiveImQuestionnaireAvatar;
    this.ivLiveImQuestionnaireClose = ivLiveImQuestionnaireClose;
    this.likeViewLiveIm = likeViewLiveIm;
    this.llLiveImCustomEvent = llLiveImCustomEvent;
    this.llLiveImEdt = llLiveImEdt;
    this.llLiveImEdtRoot = llLiveImEdtRoot;
    this.llLiveImLike = llLiveImLike;
    this.llLiveImMyRecord = llLiveImMyRecord;
    this.llLiveImOtherRecordRoot = llLiveImOtherRecordRoot;
    this.lvLiveImRecommendCourseRoot = lvLiveImRecommendCourseRoot;
    this.pointLiveImManage = pointLiveImManage;
    this.refreshLiveIm = refreshLiveIm;
    this.ringLiveImQuestionnaire = ringLiveImQuestionnaire;
    this.rlvLiveIm = rlvLiveIm;
    this.tvLiveIm = tvLiveIm;
    this.tvLiveImAtMe = tvLiveImAtMe;
    this.tvLiveImCall = tvLiveImCall;
    this.tvLiveImCustomEvent = tvLiveImCustomEvent;
    this.tvLiveImCustomNickname = tvLiveImCustomNickname;
    this.tvLiveImForbidStatus = tvLiveImForbidStatus;
    this.tvLiveImInviteActShare = tvLiveImInviteActShare;
    this.tvLiveImLikeCount = tvLiveImLikeCount;
    this.tvLiveImManage = tvLiveImManage;
    this.tvLiveImMyRecordTitle = tvLiveImMyRecordTitle;
    this.tvLiveImOtherRecordNickname = tvLiveImOtherRecordNickname;
    this.tvLiveImOtherRecordTips = tvLiveImOtherRecordTips;
    this.tvLiveImQuestionnaireContent = tvLiveImQuestionnaireContent;
    this.tvLiveImSwitch = tvLiveImSwitch;
  }

  /**
   * Returns the field itself, which is the object bind was given, so changes to it show in the
   * live view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no layout params from a container and is not attached,
   * so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves as the source of layout params even when attachToParent is false. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_live_im, parent, false);
    if (attachToParent) {
      // This runs before bind, so the view is already attached to parent even if bind then throws
      // for a missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one from inflate. Calling it twice
   * on the same tree gives two bindings that share the same view objects.
   */
  @NonNull
  public static FragmentLiveImBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error below can name it.
    int id;
    // The block's last statement is a return, so control can reach the code after the block only
    // through a break.
    missingId: {
      // findViewById matches rootView itself as well as all its descendants. Ids are tried in this
      // fixed order, so with two views missing only the earlier one in this list is reported.
      id = R.id.anim_view_live_im_invite_entrance;
      ImageView animViewLiveImInviteEntrance = rootView.findViewById(id);
      if (animViewLiveImInviteEntrance == null) {
        break missingId;
      }

      id = R.id.anim_view_live_im_raffle_entrance;
      // The generic findViewById result is cast on assignment. A view with this id but a different
      // class throws ClassCastException here rather than the missing-id error.
      LottieAnimationView animViewLiveImRaffleEntrance = rootView.findViewById(id);
      if (animViewLiveImRaffleEntrance == null) {
        break missingId;
      }

      id = R.id.btn_live_im_my_record;
      TextView btnLiveImMyRecord = rootView.findViewById(id);
      if (btnLiveImMyRecord == null) {
        break missingId;
      }

      id = R.id.btn_live_im_other_record;
      TextView btnLiveImOtherRecord = rootView.findViewById(id);
      if (btnLiveImOtherRecord == null) {
        break missingId;
      }

      id = R.id.btn_live_im_questionnaire;
      TextView btnLiveImQuestionnaire = rootView.findViewById(id);
      if (btnLiveImQuestionnaire == null) {
        break missingId;
      }

      id = R.id.cb_live_im_ask;
      CheckBox cbLiveImAsk = rootView.findViewById(id);
      if (cbLiveImAsk == null) {
        break missingId;
      }

      id = R.id.cl_live_im_manage;
      ConstraintLayout clLiveImManage = rootView.findViewById(id);
      if (clLiveImManage == null) {
        break missingId;
      }

      id = R.id.cl_live_im_questionnaire_root;
      ConstraintLayout clLiveImQuestionnaireRoot = rootView.findViewById(id);
      if (clLiveImQuestionnaireRoot == null) {
        break missingId;
      }

      id = R.id.cv_live_im_recommend_course_root;
      CardView cvLiveImRecommendCourseRoot = rootView.findViewById(id);
      if (cvLiveImRecommendCourseRoot == null) {
        break missingId;
      }

      id = R.id.iv_live_im_bottom_recommend;
      ImageView ivLiveImBottomRecommend = rootView.findViewById(id);
      if (ivLiveImBottomRecommend == null) {
        break missingId;
      }

      id = R.id.iv_live_im_custom_event;
      ImageView ivLiveImCustomEvent = rootView.findViewById(id);
      if (ivLiveImCustomEvent == null) {
        break missingId;
      }

      id = R.id.iv_live_im_like;
      ImageView ivLiveImLike = rootView.findViewById(id);
      if (ivLiveImLike == null) {
        break missingId;
      }

      id = R.id.iv_live_im_questionnaire_avatar;
      ImageView ivLiveImQuestionnaireAvatar = rootView.findViewById(id);
      if (ivLiveImQuestionnaireAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_im_questionnaire_close;
      ImageView ivLiveImQuestionnaireClose = rootView.findViewById(id);
      if (ivLiveImQuestionnaireClose == null) {
        break missingId;
      }

      id = R.id.like_view_live_im;
      LikeAnimView likeViewLiveIm = rootView.findViewById(id);
      if (likeViewLiveIm == null) {
        break missingId;
      }

      id = R.id.ll_live_im_custom_event;
      LinearLayout llLiveImCustomEvent = rootView.findViewById(id);
      if (llLiveImCustomEvent == null) {
        break missingId;
      }

      id = R.id.ll_live_im_edt;
      LinearLayout llLiveImEdt = rootView.findViewById(id);
      if (llLiveImEdt == null) {
        break missingId;
      }

      id = R.id.ll_live_im_edt_root;
      LinearLayout llLiveImEdtRoot = rootView.findViewById(id);
      if (llLiveImEdtRoot == null) {
        break missingId;
      }

      id = R.id.ll_live_im_like;
      LinearLayout llLiveImLike = rootView.findViewById(id);
      if (llLiveImLike == null) {
        break missingId;
      }

      id = R.id.ll_live_im_my_record;
      LinearLayout llLiveImMyRecord = rootView.findViewById(id);
      if (llLiveImMyRecord == null) {
        break missingId;
      }

      id = R.id.ll_live_im_other_record_root;
      CardView llLiveImOtherRecordRoot = rootView.findViewById(id);
      if (llLiveImOtherRecordRoot == null) {
        break missingId;
      }

      id = R.id.lv_live_im_recommend_course_root;
      LinearLayout lvLiveImRecommendCourseRoot = rootView.findViewById(id);
      if (lvLiveImRecommendCourseRoot == null) {
        break missingId;
      }

      id = R.id.point_live_im_manage;
      // Looked up as a plain View, so a widget of any class with this id passes the check.
      View pointLiveImManage = rootView.findViewById(id);
      if (pointLiveImManage == null) {
        break missingId;
      }

      id = R.id.refresh_live_im;
      RefreshLayout refreshLiveIm = rootView.findViewById(id);
      if (refreshLiveIm == null) {
        break missingId;
      }

      id = R.id.ring_live_im_questionnaire;
      ImageView ringLiveImQuestionnaire = rootView.findViewById(id);
      if (ringLiveImQuestionnaire == null) {
        break missingId;
      }

      id = R.id.rlv_live_im;
      RecyclerView rlvLiveIm = rootView.findViewById(id);
      if (rlvLiveIm == null) {
        break missingId;
      }

      id = R.id.tv_live_im;
      TextView tvLiveIm = rootView.findViewById(id);
      if (tvLiveIm == null) {
        break missingId;
      }

      id = R.id.tv_live_im_at_me;
      TextView tvLiveImAtMe = rootView.findViewById(id);
      if (tvLiveImAtMe == null) {
        break missingId;
      }

      id = R.id.tv_live_im_call;
      TextView tvLiveImCall = rootView.findViewById(id);
      if (tvLiveImCall == null) {
        break missingId;
      }

      id = R.id.tv_live_im_custom_event;
      TextView tvLiveImCustomEvent = rootView.findViewById(id);
      if (tvLiveImCustomEvent == null) {
        break missingId;
      }

      id = R.id.tv_live_im_custom_nickname;
      TextView tvLiveImCustomNickname = rootView.findViewById(id);
      if (tvLiveImCustomNickname == null) {
        break missingId;
      }

      id = R.id.tv_live_im_forbid_status;
      TextView tvLiveImForbidStatus = rootView.findViewById(id);
      if (tvLiveImForbidStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_im_invite_act_share;
      TextView tvLiveImInviteActShare = rootView.findViewById(id);
      if (tvLiveImInviteActShare == null) {
        break missingId;
      }

      id = R.id.tv_live_im_like_count;
      TextView tvLiveImLikeCount = rootView.findViewById(id);
      if (tvLiveImLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_live_im_manage;
      TextView tvLiveImManage = rootView.findViewById(id);
      if (tvLiveImManage == null) {
        break missingId;
      }

      id = R.id.tv_live_im_my_record_title;
      TextView tvLiveImMyRecordTitle = rootView.findViewById(id);
      if (tvLiveImMyRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_im_other_record_nickname;
      TextView tvLiveImOtherRecordNickname = rootView.findViewById(id);
      if (tvLiveImOtherRecordNickname == null) {
        break missingId;
      }

      id = R.id.tv_live_im_other_record_tips;
      TextView tvLiveImOtherRecordTips = rootView.findViewById(id);
      if (tvLiveImOtherRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_live_im_questionnaire_content;
      TextView tvLiveImQuestionnaireContent = rootView.findViewById(id);
      if (tvLiveImQuestionnaireContent == null) {
        break missingId;
      }

      // This is the last lookup, and only after it succeeds is the constructor reached. Adding a
      // view to the binding needs a lookup here, a field, and a constructor argument in the same
      // position.
      id = R.id.tv_live_im_switch;
      TextView tvLiveImSwitch = rootView.findViewById(id);
      if (tvLiveImSwitch == null) {
        break missingId;
      }

      // The LinearLayout cast is the final check. A root of another class passes all forty lookups
      // and then fails here with ClassCastException.
      return new FragmentLiveImBinding((LinearLayout) rootView, animViewLiveImInviteEntrance,
          animViewLiveImRaffleEntrance, btnLiveImMyRecord, btnLiveImOtherRecord,
          btnLiveImQuestionnaire, cbLiveImAsk, clLiveImManage, clLiveImQuestionnaireRoot,
          cvLiveImRecommendCourseRoot, ivLiveImBottomRecommend, ivLiveImCustomEvent, ivLiveImLike,
          ivLiveImQuestionnaireAvatar, ivLiveImQuestionnaireClose, likeViewLiveIm,
          llLiveImCustomEvent, llLiveImEdt, llLiveImEdtRoot, llLiveImLike, llLiveImMyRecord,
          llLiveImOtherRecordRoot, lvLiveImRecommendCourseRoot, pointLiveImManage, refreshLiveIm,
          ringLiveImQuestionnaire, rlvLiveIm, tvLiveIm, tvLiveImAtMe, tvLiveImCall,
          tvLiveImCustomEvent, tvLiveImCustomNickname, tvLiveImForbidStatus, tvLiveImInviteActShare,
          tvLiveImLikeCount, tvLiveImManage, tvLiveImMyRecordTitle, tvLiveImOtherRecordNickname,
          tvLiveImOtherRecordTips, tvLiveImQuestionnaireContent, tvLiveImSwitch);
    }
    // getResourceName gives the full name in package:type/entry form. For example, an absent
    // switch view is reported as ending in id/tv_live_im_switch rather than as its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a binding with absent
    // views, and nothing in this class catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
