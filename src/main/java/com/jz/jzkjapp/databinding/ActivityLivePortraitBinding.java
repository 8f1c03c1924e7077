/*
 * Binds the views of the activity_live_portrait layout to typed, final fields, so callers can
 * reach them without repeated lookups. A caller either hands a LayoutInflater to one of the
 * inflate methods, which builds the view tree and passes its root to bind, or passes an existing
 * root straight to bind. bind looks up each required id under that root in a fixed order and hands
 * the results to the private constructor, which only stores them. A missing id ends the lookup at
 * once and throws a NullPointerException naming that id. A binding is therefore only returned with
 * every field set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.likeanim.LikeAnimView;
import com.jz.jzkjapp.widget.view.AvatarGroup;
import com.jz.jzkjapp.widget.view.MsgListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

/**
 * Every field is final and assigned once, in the constructor. A binding keeps pointing at the
 * views it found at bind time. If views are later removed from the tree or replaced, these fields
 * are not refreshed and still refer to the old objects.
 */
public final class ActivityLivePortraitBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout whose root is any other class fails there with
   * ClassCastException before the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's AvatarGroup widget. bind assigns the found view to this type, so a view of
   * another class under this id throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final AvatarGroup agLiveIntroBookAvatar;

  @NonNull
  public final ImageView animViewLivePortraitInviteEntrance;

  /**
   * Must be a LottieAnimationView at runtime. The neighbouring invite entrance field is only an
   * ImageView, so the two cannot be swapped in the layout without breaking bind.
   */
  @NonNull
  public final LottieAnimationView animViewLivePortraitRaffleEntrance;

  @NonNull
  public final TextView btnLivePortraitCustomRaffleEvent;

  @NonNull
  public final TextView btnLivePortraitQuestionnaire;

  /**
   * Held as a CheckBox, so callers can read or change its checked state directly through this
   * reference.
   */
  @NonNull
  public final CheckBox cbLiveImAsk;

  @NonNull
  public final ConstraintLayout clLivePortraitQuestionnaireRoot;

  /**
   * findViewById also tests the view it is called on. If the root itself carries this id, this
   * field is the same object as rootView; otherwise it is a descendant of it.
   */
  @NonNull
  public final ConstraintLayout clLivePortraitRoot;

  @NonNull
  public final CardView cvLiveImRecommendCourseRoot;

  @NonNull
  public final FrameLayout flLiveDialog;

  @NonNull
  public final FrameLayout flLivePortrait;

  @NonNull
  public final ImageView ivLiveCall;

  /**
   * Typed as LottieAnimationView rather than ImageView. A plain ImageView under this id makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivLiveImBottomRecommend;

  @NonNull
  public final ImageView ivLiveImLike;

  @NonNull
  public final ImageView ivLivePortraitBg;

  @NonNull
  public final ImageView ivLivePortraitClose;

  @NonNull
  public final ImageView ivLivePortraitCustomEvent;

  @NonNull
  public final ImageView ivLivePortraitPlayBackLimit;

  @NonNull
  public final ImageView ivLivePortraitQuestionnaireAvatar;

  @NonNull
  public final ImageView ivLivePortraitQuestionnaireClose;

  @NonNull
  public final ImageView ivLivePortraitRank;

  /**
   * Typed as the app's LikeAnimView. bind checks it against the runtime class of the view found
   * under this id.
   */
  @NonNull
  public final LikeAnimView likeViewLiveIm;

  /**
   * Held as a RelativeLayout. The assignment in bind checks this against the runtime class of the
   * view with this id.
   */
  @NonNull
  public final RelativeLayout llLiveImEdt;

  @NonNull
  public final LinearLayout llLiveImEdtRoot;

  @NonNull
  public final LinearLayout llLiveIntroBook;

  @NonNull
  public final LinearLayout llLivePortraitCustomEvent;

  @NonNull
  public final LinearLayout llLivePortraitCustomRaffleEvent;

  /**
   * LinearLayoutCompat comes from androidx appcompat and is a distinct class from the framework
   * LinearLayout, so a framework LinearLayout under this id fails the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat llLivePortraitDefinitionAndPerson;

  @NonNull
  public final LinearLayout lvLiveImRecommendCourseRoot;

  /**
   * Typed as plain View, so any widget class under this id binds without a cast failure. Callers
   * get only the View API from it unless they cast it themselves.
   */
  @NonNull
  public final View pointLiveImManage;

  /**
   * Typed as the app's RefreshLayout. The view found under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final RefreshLayout refreshLivePortraitMsg;

  @NonNull
  public final ImageView ringLivePortraitQuestionnaire;

  @NonNull
  public final RelativeLayout rlLiveImManage;

  @NonNull
  public final RelativeLayout rlLivePortraitDisconnect;

  /**
   * Typed as the app's MsgListView. The cast in bind requires exactly that class or a subclass at
   * runtime.
   */
  @NonNull
  public final MsgListView rlvLivePortraitMsg;

  @NonNull
  public final TextView tvLiveIm;

  @NonNull
  public final TextView tvLiveImForbidStatus;

  @NonNull
  public final TextView tvLiveImLikeCount;

  @NonNull
  public final TextView tvLiveIntroBook;

  @NonNull
  public final TextView tvLiveIntroBookDay;

  @NonNull
  public final TextView tvLiveIntroBookHour;

  @NonNull
  public final TextView tvLiveIntroBookInvite;

  @NonNull
  public final TextView tvLiveIntroBookMinute;

  @NonNull
  public final TextView tvLiveIntroBookPerson;

  @NonNull
  public final TextView tvLiveIntroBookSecond;

  @NonNull
  public final TextView tvLiveIntroBookTitle;

  @NonNull
  public final TextView tvLivePortraitCustomEvent;

  @NonNull
  public final TextView tvLivePortraitCustomEventBtn;

  @NonNull
  public final TextView tvLivePortraitCustomEventNickname;

  @NonNull
  public final TextView tvLivePortraitCustomRaffleEventContent;

  @NonNull
  public final TextView tvLivePortraitDefinition;

  @NonNull
  public final TextView tvLivePortraitDisconnect;

  @NonNull
  public final TextView tvLivePortraitMsgAt;

  @NonNull
  public final TextView tvLivePortraitMsgNew;

  @NonNull
  public final TextView tvLivePortraitPerson;

  @NonNull
  public final TextView tvLivePortraitPlayBackLimit;

  @NonNull
  public final TextView tvLivePortraitQuestionnaireContent;

  /**
   * Private, so bind is the only way to build a binding. The long parameter list holds many values
   * of the same type, such as TextView and ImageView. The call in bind must keep this exact order,
   * because a swapped pair would still compile but wire each field to the wrong view.
   */
  private ActivityLivePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarGroup agLiveIntroBookAvatar,
      @NonNull ImageView animViewLivePortraitInviteEntrance,
      @NonNull LottieAnimationView animViewLivePortraitRaffleEntrance,
      @NonNull TextView btnLivePortraitCustomRaffleEvent,
      @NonNull TextView btnLivePortraitQuestionnaire, @NonNull CheckBox cbLiveImAsk,
      @NonNull ConstraintLayout clLivePortraitQuestionnaireRoot,
      @NonNull ConstraintLayout clLivePortraitRoot, @NonNull CardView cvLiveImRecommendCourseRoot,
      @NonNull FrameLayout flLiveDialog, @NonNull FrameLayout flLivePortrait,
      @NonNull ImageView ivLiveCall, @NonNull LottieAnimationView ivLiveImBottomRecommend,
      @NonNull ImageView ivLiveImLike, @NonNull ImageView ivLivePortraitBg,
      @NonNull ImageView ivLivePortraitClose, @NonNull ImageView ivLivePortraitCustomEvent,
      @NonNull ImageView ivLivePortraitPlayBackLimit,
      @NonNull ImageView ivLivePortraitQuestionnaireAvatar,
      @NonNull ImageView ivLivePortraitQuestionnaireClose, @NonNull ImageView ivLivePortraitRank,
      @NonNull LikeAnimView likeViewLiveIm, @NonNull RelativeLayout llLiveImEdt,
      @NonNull LinearLayout llLiveImEdtRoot, @NonNull LinearLayout llLiveIntroBook,
      @NonNull LinearLayout llLivePortraitCustomEvent,
      @NonNull LinearLayout llLivePortraitCustomRaffleEvent,
      @NonNull LinearLayoutCompat llLivePortraitDefinitionAndPerson,
      @NonNull LinearLayout lvLiveImRecommendCourseRoot, @NonNull View pointLiveImManage,
      @NonNull RefreshLayout refreshLivePortraitMsg,
      @NonNull ImageView ringLivePortraitQuestionnaire, @NonNull RelativeLayout rlLiveImManage,
      @NonNull RelativeLayout rlLivePortraitDisconnect, @NonNull MsgListView rlvLivePortraitMsg,
      @NonNull TextView tvLiveIm, @NonNull TextView tvLiveImForbidStatus,
      @NonNull TextView tvLiveImLikeCount, @NonNull TextView tvLiveIntroBook,
      @NonNull TextView tvLiveIntroBookDay, @NonNull TextView tvLiveIntroBookHour,
      @NonNull TextView tvLiveIntroBookInvite, @NonNull TextView tvLiveIntroBookMinute,
      @NonNull TextView tvLiveIntroBookPerson, @NonNull TextView tvLiveIntroBookSecond,
      @NonNull TextView tvLiveIntroBookTitle, @NonNull TextView tvLivePortraitCustomEvent,
      @NonNull TextView tvLivePortraitCustomEventBtn,
      @NonNull TextView tvLivePortraitCustomEventNickname,
      @NonNull TextView tvLivePortraitCustomRaffleEventContent,
      @NonNull TextView tvLivePortraitDefinition, @NonNull TextView tvLivePortraitDisconnect,
      @NonNull TextView tvLivePortraitMsgAt, @NonNull TextView tvLivePortraitMsgNew,
      @NonNull TextView tvLivePortraitPerson, @NonNull TextView tvLivePortraitPlayBackLimit,
      @NonNull TextView tvLivePortraitQuestionnaireContent) {
    // No null checks are made here. bind has already rejected every missing view before calling,
    // and that is what keeps the @NonNull annotations true.
    this.rootView = rootView;
    this.agLiveIntroBookAvatar = agLiveIntroBookAvatar;
    this.animViewLivePortraitInviteEntrance = animViewLivePortraitInviteEntrance;
    this.animViewLivePortraitRaffleEntrance = animViewLivePortraitRaffleEntrance;
    this.btnLivePortraitCustomRaffleEvent = btnLivePortraitCustomRaffleEvent;
    this.btnLivePortraitQuestionnaire = btnLivePortraitQuestionnaire;
    this.cbLiveImAsk = cbLiveImAsk;
    this.clLivePortraitQuestionnaireRoot = clLivePortraitQuestionnaireRoot;
    this.clLivePortraitRoot = clLivePortraitRoot;
    this.cvLiveImRecommendCourseRoot = cvLiveImRecommendCourseRoot;
    this.flLiveDialog = flLiveDialog;
    this.flLivePortrait = flLivePortrait;
    this.ivLiveCall = ivLiveCall;
    this.ivLiveImBottomRecommend = ivLiveImBottomRecommend;
    this.ivLiveImLike = ivLiveImLike;
    this.ivLivePortraitBg = ivLivePortraitBg;
    this.ivLivePortraitClose = ivLivePortraitClose;
    this.ivLivePortraitCustomEvent = ivLivePortraitCustomEvent;
    this.ivLivePortraitPlayBackLimit = ivLivePortraitPlayBackLimit;
    this.ivLivePortraitQuestionnaireAvatar = ivLivePortraitQuestionnaireAvatar;
    this.ivLivePortraitQuestionnaireClose = ivLivePortraitQuestionnaireClose;
    this.ivLivePortraitRank = ivLivePortraitRank;
    this.likeViewLiveIm = likeViewLiveIm;
    this.llLiveImEdt = llLiveImEdt;
    this.llLiveImEdtRoot = llLiveImEdtRoot;
    this.llLiveIntroBook = llLiveIntroBook;
    this.llLivePortraitCustomEvent = llLivePortraitCustomEvent;
    this.llLivePortraitCustomRaffleEvent = llLivePortraitCustomRaffleEvent;
    this.llLivePortraitDefinitionAndPerson = llLivePortraitDefinitionAndPerson;
    this.lvLiveImRecommendCourseRoot = lvLiveImRecommendCourseRoot;
    this.pointLiveImManage = pointLiveImManage;
    this.refreshLivePortraitMsg = refreshLivePortraitMsg;
    this.ringLivePortraitQuestionnaire = ringLivePortraitQuestionnaire;
    this.rlLiveImManage = rlLiveImManage;
    this.rlLivePortraitDisconnect = rlLivePortraitDisconnect;
    this.rlvLivePortraitMsg = rlvLivePortraitMsg;
    this.tvLiveIm = tvLiveIm;
    this.tvLiveImForbidStatus = tvLiveImForbidStatus;
    this.tvLiveImLikeCount = tvLiveImLikeCount;
    this.tvLiveIntroBook = tvLiveIntroBook;
    this.tvLiveIntroBookDay = tvLiveIntroBookDay;
    this.tvLiveIntroBookHour = tvLiveIntroBookHour;
    this.tvLiveIntroBookInvite = tvLiveIntroBookInvite;
    this.tvLiveIntroBookMinute = tvLiveIntroBookMinute;
    this.tvLiveIntroBookPerson = tvLiveIntroBookPerson;
    this.tvLiveIntroBookSecond = tvLiveIntroBookSecond;
    this.tvLiveIntroBookTitle = tvLiveIntroBookTitle;
    this.tvLivePortraitCustomEvent = tvLivePortraitCustomEvent;
    this.tvLivePortraitCustomEventBtn = tvLivePortraitCustomEventBtn;
    this.tvLivePortraitCustomEventNickname = tvLivePortraitCustomEventNickname;
    this.tvLivePortraitCustomRaffleEventContent = tvLivePortraitCustomRaffleEventContent;
    this.tvLivePortraitDefinition = tvLivePortraitDefinition;
    this.tvLivePortraitDisconnect = tvLivePortraitDisconnect;
    this.tvLivePortraitMsgAt = tvLivePortraitMsgAt;
    this.tvLivePortraitMsgNew = tvLivePortraitMsgNew;
    this.tvLivePortraitPerson = tvLivePortraitPerson;
    this.tvLivePortraitPlayBackLimit = tvLivePortraitPlayBackLimit;
    this.tvLivePortraitQuestionnaireContent = tvLivePortraitQuestionnaireContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call. It is the view passed to bind, narrowed to
    // ConstraintLayout.
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a parent and is
   * attached nowhere. The caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityLivePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch of the
    // three-argument form is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose getRoot is the inflated layout root, never the parent, whether or not
   * it was attached.
   */
  @NonNull
  public static ActivityLivePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so inflate returns the layout's own root rather than
    // the parent. When parent is non-null, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_live_portrait, parent, false);
    // Attaching by hand afterwards keeps root as the inflated view. parent must be non-null
    // whenever attachToParent is true, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the lookups in bind search only the inflated subtree rooted at
    // root, not the rest of the parent.
    return bind(root);
  }

  /**
   * Works on any already-built tree, not just one from inflate. The tree must contain every listed
   * id, each with a view of the declared class, and its root must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityLivePortraitBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. After a break it still names the view that was
    // missing, which the error path below relies on.
    int id;
    // Labeled block: any break jumps past the return to the error path below. The block ends in a
    // return, so falling off its end cannot happen.
    missingId: {
      id = R.id.ag_live_intro_book_avatar;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // is duplicated in the tree, whichever copy is found first gets bound.
      AvatarGroup agLiveIntroBookAvatar = rootView.findViewById(id);
      // A null result means no view in the tree has this id. Ids are checked one at a time, so
      // lookup stops at the first gap and later ids are never searched.
      if (agLiveIntroBookAvatar == null) {
        break missingId;
      }

      id = R.id.anim_view_live_portrait_invite_entrance;
      ImageView animViewLivePortraitInviteEntrance = rootView.findViewById(id);
      if (animViewLivePortraitInviteEntrance == null) {
        break missingId;
      }

      id = R.id.anim_view_live_portrait_raffle_entrance;
      // The generic findViewById result is cast on assignment. A view with this id that is not a
      // LottieAnimationView throws ClassCastException here, not the NullPointerException of the
      // missing-id path.
      LottieAnimationView animViewLivePortraitRaffleEntrance = rootView.findViewById(id);
      if (animViewLivePortraitRaffleEntrance == null) {
        break missingId;
      }

      id = R.id.btn_live_portrait_custom_raffle_event;
      TextView btnLivePortraitCustomRaffleEvent = rootView.findViewById(id);
      if (btnLivePortraitCustomRaffleEvent == null) {
        break missingId;
      }

      id = R.id.btn_live_portrait_questionnaire;
      TextView btnLivePortraitQuestionnaire = rootView.findViewById(id);
      if (btnLivePortraitQuestionnaire == null) {
        break missingId;
      }

      id = R.id.cb_live_im_ask;
      // The same id-then-check pattern repeats for every field. Whether an id comes earlier or
      // later in this sequence decides which one the error names when several are absent.
      CheckBox cbLiveImAsk = rootView.findViewById(id);
      if (cbLiveImAsk == null) {
        break missingId;
      }

      id = R.id.cl_live_portrait_questionnaire_root;
      ConstraintLayout clLivePortraitQuestionnaireRoot = rootView.findViewById(id);
      if (clLivePortraitQuestionnaireRoot == null) {
        break missingId;
      }

      id = R.id.cl_live_portrait_root;
      ConstraintLayout clLivePortraitRoot = rootView.findViewById(id);
      if (clLivePortraitRoot == null) {
        break missingId;
      }

      id = R.id.cv_live_im_recommend_course_root;
      CardView cvLiveImRecommendCourseRoot = rootView.findViewById(id);
      if (cvLiveImRecommendCourseRoot == null) {
        break missingId;
      }

      id = R.id.fl_live_dialog;
      FrameLayout flLiveDialog = rootView.findViewById(id);
      if (flLiveDialog == null) {
        break missingId;
      }

      id = R.id.fl_live_portrait;
      FrameLayout flLivePortrait = rootView.findViewById(id);
      if (flLivePortrait == null) {
        break missingId;
      }

      id = R.id.iv_live_call;
      ImageView ivLiveCall = rootView.findViewById(id);
      if (ivLiveCall == null) {
        break missingId;
      }

      id = R.id.iv_live_im_bottom_recommend;
      // Must be a LottieAnimationView at runtime, as with the raffle entrance lookup above.
      LottieAnimationView ivLiveImBottomRecommend = rootView.findViewById(id);
      if (ivLiveImBottomRecommend == null) {
        break missingId;
      }

      id = R.id.iv_live_im_like;
      ImageView ivLiveImLike = rootView.findViewById(id);
      if (ivLiveImLike == null) {
        break missingId;
      }

      id = R.id.iv_live_portrait_bg;
      ImageView ivLivePortraitBg = rootView.findViewById(id);
      if (ivLivePortraitBg == null) {
        break missingId;
      }

      id = R.id.iv_live_portrait_close;
      ImageView ivLivePortraitClose = rootView.findViewById(id);
      if (ivLivePortraitClose == null) {
        break missingId;
      }

      id = R.id.iv_live_portrait_custom_event;
      ImageView ivLivePortraitCustomEvent = rootView.findViewById(id);
      if (ivLivePortraitCustomEvent == null) {
        break missingId;
      }

      id = R.id.iv_live_portrait_play_back_limit;
      ImageView ivLivePortraitPlayBackLimit = rootView.findViewById(id);
      if (ivLivePortraitPlayBackLimit == null) {
        break missingId;
      }

      id = R.id.iv_live_portrait_questionnaire_avatar;
      ImageView ivLivePortraitQuestionnaireAvatar = rootView.findViewById(id);
      if (ivLivePortraitQuestionnaireAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_portrait_questionnaire_close;
      ImageView ivLivePortraitQuestionnaireClose = rootView.findViewById(id);
      if (ivLivePortraitQuestionnaireClose == null) {
        break missingId;
      }

      id = R.id.iv_live_portrait_rank;
      ImageView ivLivePortraitRank = rootView.findViewById(id);
      if (ivLivePortraitRank == null) {
        break missingId;
      }

      id = R.id.like_view_live_im;
      // Cast on assignment to the app's LikeAnimView, so a different view class under this id
      // fails with ClassCastException.
      LikeAnimView likeViewLiveIm = rootView.findViewById(id);
      if (likeViewLiveIm == null) {
        break missingId;
      }

      id = R.id.ll_live_im_edt;
      // Declared RelativeLayout even though the next lookup, for a related id, is a LinearLayout.
      // Each assignment checks only its own view's class.
      RelativeLayout llLiveImEdt = rootView.findViewById(id);
      if (llLiveImEdt == null) {
        break missingId;
      }

      id = R.id.ll_live_im_edt_root;
      LinearLayout llLiveImEdtRoot = rootView.findViewById(id);
      if (llLiveImEdtRoot == null) {
        break missingId;
      }

      id = R.id.ll_live_intro_book;
      LinearLayout llLiveIntroBook = rootView.findViewById(id);
      if (llLiveIntroBook == null) {
        break missingId;
      }

      id = R.id.ll_live_portrait_custom_event;
      LinearLayout llLivePortraitCustomEvent = rootView.findViewById(id);
      if (llLivePortraitCustomEvent == null) {
        break missingId;
      }

      id = R.id.ll_live_portrait_custom_raffle_event;
      LinearLayout llLivePortraitCustomRaffleEvent = rootView.findViewById(id);
      if (llLivePortraitCustomRaffleEvent == null) {
        break missingId;
      }

      id = R.id.ll_live_portrait_definition_and_person;
      // Requires the appcompat LinearLayoutCompat class. A framework LinearLayout under this id
      // throws ClassCastException.
      LinearLayoutCompat llLivePortraitDefinitionAndPerson = rootView.findViewById(id);
      if (llLivePortraitDefinitionAndPerson == null) {
        break missingId;
      }

      id = R.id.lv_live_im_recommend_course_root;
      LinearLayout lvLiveImRecommendCourseRoot = rootView.findViewById(id);
      if (lvLiveImRecommendCourseRoot == null) {
        break missingId;
      }

      id = R.id.point_live_im_manage;
      // Declared as plain View, so this lookup can only fail by returning null, never by a cast.
      View pointLiveImManage = rootView.findViewById(id);
      if (pointLiveImManage == null) {
        break missingId;
      }

      id = R.id.refresh_live_portrait_msg;
      // Cast on assignment to the app's RefreshLayout widget.
      RefreshLayout refreshLivePortraitMsg = rootView.findViewById(id);
      if (refreshLivePortraitMsg == null) {
        break missingId;
      }

      id = R.id.ring_live_portrait_questionnaire;
      ImageView ringLivePortraitQuestionnaire = rootView.findViewById(id);
      if (ringLivePortraitQuestionnaire == null) {
        break missingId;
      }

      id = R.id.rl_live_im_manage;
      RelativeLayout rlLiveImManage = rootView.findViewById(id);
      if (rlLiveImManage == null) {
        break missingId;
      }

      id = R.id.rl_live_portrait_disconnect;
      RelativeLayout rlLivePortraitDisconnect = rootView.findViewById(id);
      if (rlLivePortraitDisconnect == null) {
        break missingId;
      }

      id = R.id.rlv_live_portrait_msg;
      // Cast on assignment to the app's MsgListView widget.
      MsgListView rlvLivePortraitMsg = rootView.findViewById(id);
      if (rlvLivePortraitMsg == null) {
        break missingId;
      }

      id = R.id.tv_live_im;
      // From here on every lookup is a TextView. Any TextView subclass, such as a Button or
      // EditText, passes this cast.
      TextView tvLiveIm = rootView.findViewById(id);
      if (tvLiveIm == null) {
        break missingId;
      }

      id = R.id.tv_live_im_forbid_status;
      TextView tvLiveImForbidStatus = rootView.findViewById(id);
      if (tvLiveImForbidStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_im_like_count;
      TextView tvLiveImLikeCount = rootView.findViewById(id);
      if (tvLiveImLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_book;
      TextView tvLiveIntroBook = rootView.findViewById(id);
      if (tvLiveIntroBook == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_book_day;
      // The day, hour, minute and second views are each required separately. Removing any one of
      // them from the layout makes the whole bind fail.
      TextView tvLiveIntroBookDay = rootView.findViewById(id);
      if (tvLiveIntroBookDay == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_book_hour;
      TextView tvLiveIntroBookHour = rootView.findViewById(id);
      if (tvLiveIntroBookHour == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_book_invite;
      TextView tvLiveIntroBookInvite = rootView.findViewById(id);
      if (tvLiveIntroBookInvite == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_book_minute;
      TextView tvLiveIntroBookMinute = rootView.findViewById(id);
      if (tvLiveIntroBookMinute == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_book_person;
      TextView tvLiveIntroBookPerson = rootView.findViewById(id);
      if (tvLiveIntroBookPerson == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_book_second;
      TextView tvLiveIntroBookSecond = rootView.findViewById(id);
      if (tvLiveIntroBookSecond == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_book_title;
      TextView tvLiveIntroBookTitle = rootView.findViewById(id);
      if (tvLiveIntroBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_custom_event;
      TextView tvLivePortraitCustomEvent = rootView.findViewById(id);
      if (tvLivePortraitCustomEvent == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_custom_event_btn;
      TextView tvLivePortraitCustomEventBtn = rootView.findViewById(id);
      if (tvLivePortraitCustomEventBtn == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_custom_event_nickname;
      TextView tvLivePortraitCustomEventNickname = rootView.findViewById(id);
      if (tvLivePortraitCustomEventNickname == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_custom_raffle_event_content;
      TextView tvLivePortraitCustomRaffleEventContent = rootView.findViewById(id);
      if (tvLivePortraitCustomRaffleEventContent == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_definition;
      TextView tvLivePortraitDefinition = rootView.findViewById(id);
      if (tvLivePortraitDefinition == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_disconnect;
      TextView tvLivePortraitDisconnect = rootView.findViewById(id);
      if (tvLivePortraitDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_msg_at;
      TextView tvLivePortraitMsgAt = rootView.findViewById(id);
      if (tvLivePortraitMsgAt == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_msg_new;
      TextView tvLivePortraitMsgNew = rootView.findViewById(id);
      if (tvLivePortraitMsgNew == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_person;
      TextView tvLivePortraitPerson = rootView.findViewById(id);
      if (tvLivePortraitPerson == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_play_back_limit;
      // Lookup order follows the field list, so this id is checked only after every earlier id was
      // found.
      TextView tvLivePortraitPlayBackLimit = rootView.findViewById(id);
      if (tvLivePortraitPlayBackLimit == null) {
        break missingId;
      }

      id = R.id.tv_live_portrait_questionnaire_content;
      // Last lookup. If it succeeds, control falls through to the return below with all fields
      // non-null.
      TextView tvLivePortraitQuestionnaireContent = rootView.findViewById(id);
      if (tvLivePortraitQuestionnaireContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout. The argument order here must match the constructor exactly.
      return new ActivityLivePortraitBinding((ConstraintLayout) rootView, agLiveIntroBookAvatar,
          animViewLivePortraitInviteEntrance, animViewLivePortraitRaffleEntrance,
          btnLivePortraitCustomRaffleEvent, btnLivePortraitQuestionnaire, cbLiveImAsk,
          clLivePortraitQuestionnaireRoot, clLivePortraitRoot, cvLiveImRecommendCourseRoot,
          flLiveDialog, flLivePortrait, ivLiveCall, ivLiveImBottomRecommend, ivLiveImLike,
          ivLivePortraitBg, ivLivePortraitClose, ivLivePortraitCustomEvent,
          ivLivePortraitPlayBackLimit, ivLivePortraitQuestionnaireAvatar,
          ivLivePortraitQuestionnaireClose, ivLivePortraitRank, likeViewLiveIm, llLiveImEdt,
          llLiveImEdtRoot, llLiveIntroBook, llLivePortraitCustomEvent,
          llLivePortraitCustomRaffleEvent, llLivePortraitDefinitionAndPerson,
          lvLiveImRecommendCourseRoot, pointLiveImManage, refreshLivePortraitMsg,
          ringLivePortraitQuestionnaire, rlLiveImManage, rlLivePortraitDisconnect, rlvLivePortraitMsg,
          tvLiveIm, tvLiveImForbidStatus, tvLiveImLikeCount, tvLiveIntroBook, tvLiveIntroBookDay,
          tvLiveIntroBookHour, tvLiveIntroBookInvite, tvLiveIntroBookMinute, tvLiveIntroBookPerson,
          tvLiveIntroBookSecond, tvLiveIntroBookTitle, tvLivePortraitCustomEvent,
          tvLivePortraitCustomEventBtn, tvLivePortraitCustomEventNickname,
          tvLivePortraitCustomRaffleEventContent, tvLivePortraitDefinition, tvLivePortraitDisconnect,
          tvLivePortraitMsgAt, tvLivePortraitMsgNew, tvLivePortraitPerson,
          tvLivePortraitPlayBackLimit, tvLivePortraitQuestionnaireContent);
    }
    // Reached only by a break, so id holds the missing view's id. getResourceName returns the
    // package:type/entry form, for example com.jz.jzkjapp:id/tv_live_im. If the id is unknown to
    // these Resources, it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind rather than returning a partly filled binding. The message carries the
    // resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
