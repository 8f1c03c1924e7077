/*
 * Holds typed references to the views of the activity_audio_play layout, so callers can reach them
 * as final fields instead of looking each one up by ID. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated view tree to bind, and both
 * inflate paths end in bind. bind looks up every required view under the root, stops at the first
 * one it cannot find and throws. Otherwise it passes all of them to the private constructor, which
 * only stores them. The root must be a LinearLayout, and it is exposed twice, through getRoot and
 * through rlyAudioPlayRoot.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.IndicatorSeekBar;
import com.jz.jzkjapp.widget.view.RefreshLayout;

/**
 * Instances exist only through bind, since the constructor is private. Every field is set once and
 * never reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as rlyAudioPlayRoot, because
   * bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyAudioPlayNotes;

  @NonNull
  public final ImageView ivAudioPlayBack;

  @NonNull
  public final ImageView ivAudioPlayLast;

  /**
   * Each control that has a Collapsed twin is looked up separately, and bind requires both copies
   * to be present; removing either one from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivAudioPlayLastCollapsed;

  /**
   * Typed as SpinKitView rather than ImageView despite the iv prefix. If the layout swaps this
   * view for a plain ImageView, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SpinKitView ivAudioPlayLoading;

  @NonNull
  public final SpinKitView ivAudioPlayLoadingCollapsed;

  @NonNull
  public final ImageView ivAudioPlayLogo;

  @NonNull
  public final ImageView ivAudioPlayNext;

  @NonNull
  public final ImageView ivAudioPlayNextCollapsed;

  @NonNull
  public final ImageView ivAudioPlayPlayOrStop;

  @NonNull
  public final ImageView ivAudioPlayPlayOrStopCollapsed;

  @NonNull
  public final ImageView ivAudioPlayShare;

  @NonNull
  public final LinearLayout llAudioPlayPlayMode;

  @NonNull
  public final LinearLayout llyAudioPlayHeader;

  @NonNull
  public final LinearLayout llyAudioPlayShowPlayList;

  @NonNull
  public final LinearLayout llyAudioPlayShowPlayListCollapsed;

  @NonNull
  public final LinearLayout llyAudioPlayShowTextPage;

  @NonNull
  public final LinearLayout llyAudioPlayShowTextPageCollapsed;

  @NonNull
  public final RadioButton rbAudioPlayNew;

  @NonNull
  public final RadioButton rbAudioPlayRecommend;

  @NonNull
  public final RefreshLayout refreshAudioPlay;

  @NonNull
  public final RadioGroup rgAudioPlayRecommendNew;

  @NonNull
  public final RelativeLayout rlAudioPlayControl;

  @NonNull
  public final RelativeLayout rlAudioPlayControlCollapsed;

  @NonNull
  public final RelativeLayout rlAudioPlayHead;

  @NonNull
  public final RelativeLayout rlyAudioPlayPlayOrStop;

  @NonNull
  public final RelativeLayout rlyAudioPlayPlayOrStopCollapsed;

  /**
   * Unlike the other fields, this one is not found by ID. bind fills it with the root view itself,
   * so it always refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlyAudioPlayRoot;

  @NonNull
  public final IndicatorSeekBar seekBarAudioPlay;

  @NonNull
  public final NestedScrollView svAudioPlay;

  @NonNull
  public final TextView tvAudioAddNote;

  @NonNull
  public final TextView tvAudioAddQuestion;

  @NonNull
  public final TextView tvAudioPlayBookBelong;

  @NonNull
  public final TextView tvAudioPlayGotoHomework;

  @NonNull
  public final TextView tvAudioPlayListLabel;

  @NonNull
  public final TextView tvAudioPlayName;

  @NonNull
  public final TextView tvAudioPlayNoteAmount;

  @NonNull
  public final TextView tvAudioPlayPlayMode;

  @NonNull
  public final TextView tvAudioPlaySpeedBtn;

  @NonNull
  public final TextView tvAudioPlayTextPageLabel;

  @NonNull
  public final TextView tvAudioPlayTitle;

  /**
   * A ViewStub removes itself from the hierarchy when it is inflated, so afterwards this field
   * still points at the detached stub. Code that needs the inflated content should keep the view
   * that ViewStub.inflate() returns.
   */
  @NonNull
  public final ViewStub vsAudioCheckInCountDown;

  @NonNull
  public final ViewStub vsPeasGetHit;

  /**
   * Performs no checks of its own; it relies on bind having already verified that none of the
   * looked-up arguments is null.
   */
  private ActivityAudioPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyAudioPlayNotes, @NonNull ImageView ivAudioPlayBack,
      @NonNull ImageView ivAudioPlayLast, @NonNull ImageView ivAudioPlayLastCollapsed,
      @NonNull SpinKitView ivAudioPlayLoading, @NonNull SpinKitView ivAudioPlayLoadingCollapsed,
      @NonNull ImageView ivAudioPlayLogo, @NonNull ImageView ivAudioPlayNext,
      @NonNull ImageView ivAudioPlayNextCollapsed, @NonNull ImageView ivAudioPlayPlayOrStop,
      @NonNull ImageView ivAudioPlayPlayOrStopCollapsed, @NonNull ImageView ivAudioPlayShare,
      @NonNull LinearLayout llAudioPlayPlayMode, @NonNull LinearLayout llyAudioPlayHeader,
      @NonNull LinearLayout llyAudioPlayShowPlayList,
      @NonNull LinearLayout llyAudioPlayShowPlayListCollapsed,
      @NonNull LinearLayout llyAudioPlayShowTextPage,
      @NonNull LinearLayout llyAudioPlayShowTextPageCollapsed,
      @NonNull RadioButton rbAudioPlayNew, @NonNull RadioButton rbAudioPlayRecommend,
      @NonNull RefreshLayout refreshAudioPlay, @NonNull RadioGroup rgAudioPlayRecommendNew,
      @NonNull RelativeLayout rlAudioPlayControl,
      @NonNull RelativeLayout rlAudioPlayControlCollapsed, @NonNull RelativeLayout rlAudioPlayHead,
      @NonNull RelativeLayout rlyAudioPlayPlayOrStop,
      @NonNull RelativeLayout rlyAudioPlayPlayOrStopCollapsed,
      @NonNull LinearLayout rlyAudioPlayRoot, @NonNull IndicatorSeekBar seekBarAudioPlay,
      @NonNull NestedScrollView svAudioPlay, @NonNull TextView tvAudioAddNote,
      @NonNull TextView tvAudioAddQuestion, @NonNull TextView tvAudioPlayBookBelong,
      @NonNull TextView tvAudioPlayGotoHomework, @NonNull TextView tvAudioPlayListLabel,
      @NonNull TextView tvAudioPlayName, @NonNull TextView tvAudioPlayNoteAmount,
      @NonNull TextView tvAudioPlayPlayMode, @NonNull TextView tvAudioPlaySpeedBtn,
      @NonNull TextView tvAudioPlayTextPageLabel, @NonNull TextView tvAudioPlayTitle,
      @NonNull ViewStub vsAudioCheckInCountDown, @NonNull ViewStub vsPeasGetHit) {
    this.rootView = rootView;
    this.flyAudioPlayNotes = flyAudioPlayNotes;
    this.ivAudioPlayBack = ivAudioPlayBack;
    this.ivAudioPlayLast = ivAudioPlayLast;
    this.ivAudioPlayLastCollapsed = ivAudioPlayLastCollapsed;
    this.ivAudioPlayLoading = ivAudioPlayLoading;
    this.ivAudioPlayLoadingCollapsed = ivAudioPlayLoadingCollapsed;
    this.ivAudioPlayLogo = ivAudioPlayLogo;
    this.ivAudioPlayNext = ivAudioPlayNext;
    this.ivAudioPlayNextCollapsed = ivAudioPlayNextCollapsed;
    this.ivAudioPlayPlayOrStop = ivAudioPlayPlayOrStop;
    this.ivAudioPlayPlayOrStopCollapsed = ivAudioPlayPlayOrStopCollapsed;
    this.ivAudioPlayShare = ivAudioPlayShare;
    this.llAudioPlayPlayMode = llAudioPlayPlayMode;
    this.llyAudioPlayHeader = llyAudioPlayHeader;
    this.llyAudioPlayShowPlayList = llyAudioPlayShowPlayList;
    this.llyAudioPlayShowPlayListCollapsed = llyAudioPlayShowPlayListCollapsed;
    this.llyAudioPlayShowTextPage = llyAudioPlayShowTextPage;
    this.llyAudioPlayShowTextPageCollapsed = llyAudioPlayShowTextPageCollapsed;
    this.rbAudioPlayNew = rbAudioPlayNew;
    this.rbAudioPlayRecommend = rbAudioPlayRecommend;
    this.refreshAudioPlay = refreshAudioPlay;
    this.rgAudioPlayRecommendNew = rgAudioPlayRecommendNew;
    this.rlAudioPlayControl = rlAudioPlayControl;
    this.rlAudioPlayControlCollapsed = rlAudioPlayControlCollapsed;
    this.rlAudioPlayHead = rlAudioPlayHead;
    this.rlyAudioPlayPlayOrStop = rlyAudioPlayPlayOrStop;
    this.rlyAudioPlayPlayOrStopCollapsed = rlyAudioPlayPlayOrStopCollapsed;
    this.rlyAudioPlayRoot = rlyAudioPlayRoot;
    this.seekBarAudioPlay = seekBarAudioPlay;
    this.svAudioPlay = svAudioPlay;
    this.tvAudioAddNote = tvAudioAddNote;
    this.tvAudioAddQuestion = tvAudioAddQuestion;
    this.tvAudioPlayBookBelong = tvAudioPlayBookBelong;
    this.tvAudioPlayGotoHomework = tvAudioPlayGotoHomework;
    this.tvAudioPlayListLabel = tvAudioPlayListLabel;
    this.tvAudioPlayName = tvAudioPlayName;
    this.tvAudioPlayNoteAmount = tvAudioPlayNoteAmount;
    this.tvAudioPlayPlayMode = tvAudioPlayPlayMode;
    this.tvAudioPlaySpeedBtn = tvAudioPlaySpeedBtn;
    this.tvAudioPlayTextPageLabel = tvAudioPlayTextPageLabel;
    this.tvAudioPlayTitle = tvAudioPlayTitle;
    this.vsAudioCheckInCountDown = vsAudioCheckInCountDown;
    this.vsPeasGetHit = vsPeasGetHit;
  }

  /**
   * Returns the LinearLayout that was passed to bind, not a copy. Handing it to setContentView
   * therefore attaches the very tree whose children these fields reference.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent yet: the root is inflated without layout params from a parent and
   * left detached, ready to be handed straight to an activity.
   */
  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. With a null parent and true, parent.addView
   * throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the call returns the layout's own root rather
    // than the parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    // Attaching by hand here, instead of letting the inflater do it, keeps root pointing at the
    // inflated LinearLayout that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception comes when the
    // inflated tree is already attached to the parent, and it stays attached.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one produced by the inflate methods. findViewById searches
   * rootView and all its descendants, so the required views may sit at any depth below it.
   */
  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below. The only normal exit is the return at the end of the block.
    missingId: {
      // Lookups run in field-name order, and the first missing view ends the search. For example,
      // if both iv_audio_play_back and tv_audio_play_title were absent, the message would name
      // only iv_audio_play_back; the second would surface only after the first is restored.
      id = R.id.fly_audio_play_notes;
      FrameLayout flyAudioPlayNotes = rootView.findViewById(id);
      // findViewById returns null when no view with the ID exists under rootView. A view of the
      // wrong class is not null; it fails the implicit cast on assignment with a
      // ClassCastException instead.
      if (flyAudioPlayNotes == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_back;
      ImageView ivAudioPlayBack = rootView.findViewById(id);
      if (ivAudioPlayBack == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_last;
      ImageView ivAudioPlayLast = rootView.findViewById(id);
      if (ivAudioPlayLast == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_last_collapsed;
      ImageView ivAudioPlayLastCollapsed = rootView.findViewById(id);
      if (ivAudioPlayLastCollapsed == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_loading;
      SpinKitView ivAudioPlayLoading = rootView.findViewById(id);
      if (ivAudioPlayLoading == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_loading_collapsed;
      SpinKitView ivAudioPlayLoadingCollapsed = rootView.findViewById(id);
      if (ivAudioPlayLoadingCollapsed == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_logo;
      ImageView ivAudioPlayLogo = rootView.findViewById(id);
      if (ivAudioPlayLogo == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_next;
      ImageView ivAudioPlayNext = rootView.findViewById(id);
      if (ivAudioPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_next_collapsed;
      ImageView ivAudioPlayNextCollapsed = rootView.findViewById(id);
      if (ivAudioPlayNextCollapsed == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_play_or_stop;
      ImageView ivAudioPlayPlayOrStop = rootView.findViewById(id);
      if (ivAudioPlayPlayOrStop == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_play_or_stop_collapsed;
      ImageView ivAudioPlayPlayOrStopCollapsed = rootView.findViewById(id);
      if (ivAudioPlayPlayOrStopCollapsed == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_share;
      ImageView ivAudioPlayShare = rootView.findViewById(id);
      if (ivAudioPlayShare == null) {
        break missingId;
      }

      id = R.id.ll_audio_play_play_mode;
      LinearLayout llAudioPlayPlayMode = rootView.findViewById(id);
      if (llAudioPlayPlayMode == null) {
        break missingId;
      }

      id = R.id.lly_audio_play_header;
      LinearLayout llyAudioPlayHeader = rootView.findViewById(id);
      if (llyAudioPlayHeader == null) {
        break missingId;
      }

      id = R.id.lly_audio_play_show_play_list;
      LinearLayout llyAudioPlayShowPlayList = rootView.findViewById(id);
      if (llyAudioPlayShowPlayList == null) {
        break missingId;
      }

      id = R.id.lly_audio_play_show_play_list_collapsed;
      LinearLayout llyAudioPlayShowPlayListCollapsed = rootView.findViewById(id);
      if (llyAudioPlayShowPlayListCollapsed == null) {
        break missingId;
      }

      id = R.id.lly_audio_play_show_text_page;
      LinearLayout llyAudioPlayShowTextPage = rootView.findViewById(id);
      if (llyAudioPlayShowTextPage == null) {
        break missingId;
      }

      id = R.id.lly_audio_play_show_text_page_collapsed;
      LinearLayout llyAudioPlayShowTextPageCollapsed = rootView.findViewById(id);
      if (llyAudioPlayShowTextPageCollapsed == null) {
        break missingId;
      }

      id = R.id.rb_audio_play_new;
      RadioButton rbAudioPlayNew = rootView.findViewById(id);
      if (rbAudioPlayNew == null) {
        break missingId;
      }

      id = R.id.rb_audio_play_recommend;
      RadioButton rbAudioPlayRecommend = rootView.findViewById(id);
      if (rbAudioPlayRecommend == null) {
        break missingId;
      }

      id = R.id.refresh_audio_play;
      RefreshLayout refreshAudioPlay = rootView.findViewById(id);
      if (refreshAudioPlay == null) {
        break missingId;
      }

      id = R.id.rg_audio_play_recommend_new;
      RadioGroup rgAudioPlayRecommendNew = rootView.findViewById(id);
      if (rgAudioPlayRecommendNew == null) {
        break missingId;
      }

      id = R.id.rl_audio_play_control;
      RelativeLayout rlAudioPlayControl = rootView.findViewById(id);
      if (rlAudioPlayControl == null) {
        break missingId;
      }

      id = R.id.rl_audio_play_control_collapsed;
      RelativeLayout rlAudioPlayControlCollapsed = rootView.findViewById(id);
      if (rlAudioPlayControlCollapsed == null) {
        break missingId;
      }

      id = R.id.rl_audio_play_head;
      RelativeLayout rlAudioPlayHead = rootView.findViewById(id);
      if (rlAudioPlayHead == null) {
        break missingId;
      }

      id = R.id.rly_audio_play_play_or_stop;
      RelativeLayout rlyAudioPlayPlayOrStop = rootView.findViewById(id);
      if (rlyAudioPlayPlayOrStop == null) {
        break missingId;
      }

      id = R.id.rly_audio_play_play_or_stop_collapsed;
      RelativeLayout rlyAudioPlayPlayOrStopCollapsed = rootView.findViewById(id);
      if (rlyAudioPlayPlayOrStopCollapsed == null) {
        break missingId;
      }

      // No lookup is needed because the field refers to the root itself. The cast throws
      // ClassCastException here if rootView is not a LinearLayout, before the remaining lookups
      // run.
      LinearLayout rlyAudioPlayRoot = (LinearLayout) rootView;

      id = R.id.seek_bar_audio_play;
      IndicatorSeekBar seekBarAudioPlay = rootView.findViewById(id);
      if (seekBarAudioPlay == null) {
        break missingId;
      }

      id = R.id.sv_audio_play;
      NestedScrollView svAudioPlay = rootView.findViewById(id);
      if (svAudioPlay == null) {
        break missingId;
      }

      id = R.id.tv_audio_add_note;
      TextView tvAudioAddNote = rootView.findViewById(id);
      if (tvAudioAddNote == null) {
        break missingId;
      }

      id = R.id.tv_audio_add_question;
      TextView tvAudioAddQuestion = rootView.findViewById(id);
      if (tvAudioAddQuestion == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_book_belong;
      TextView tvAudioPlayBookBelong = rootView.findViewById(id);
      if (tvAudioPlayBookBelong == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_goto_homework;
      TextView tvAudioPlayGotoHomework = rootView.findViewById(id);
      if (tvAudioPlayGotoHomework == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_list_label;
      TextView tvAudioPlayListLabel = rootView.findViewById(id);
      if (tvAudioPlayListLabel == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_name;
      TextView tvAudioPlayName = rootView.findViewById(id);
      if (tvAudioPlayName == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_note_amount;
      TextView tvAudioPlayNoteAmount = rootView.findViewById(id);
      if (tvAudioPlayNoteAmount == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_play_mode;
      TextView tvAudioPlayPlayMode = rootView.findViewById(id);
      if (tvAudioPlayPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_speed_btn;
      TextView tvAudioPlaySpeedBtn = rootView.findViewById(id);
      if (tvAudioPlaySpeedBtn == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_text_page_label;
      TextView tvAudioPlayTextPageLabel = rootView.findViewById(id);
      if (tvAudioPlayTextPageLabel == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_title;
      TextView tvAudioPlayTitle = rootView.findViewById(id);
      if (tvAudioPlayTitle == null) {
        break missingId;
      }

      // If this stub has already been inflated and so removed from the tree, the lookup can return
      // null, and bind then throws for this ID.
      id = R.id.vs_audio_check_in_count_down;
      ViewStub vsAudioCheckInCountDown = rootView.findViewById(id);
      if (vsAudioCheckInCountDown == null) {
        break missingId;
      }

      id = R.id.vs_peas_get_hit;
      ViewStub vsPeasGetHit = rootView.findViewById(id);
      if (vsPeasGetHit == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast once more for the private
      // rootView field, so both root references hold the same object.
      return new ActivityAudioPlayBinding((LinearLayout) rootView, flyAudioPlayNotes,
          ivAudioPlayBack, ivAudioPlayLast, ivAudioPlayLastCollapsed, ivAudioPlayLoading,
          ivAudioPlayLoadingCollapsed, ivAudioPlayLogo, ivAudioPlayNext, ivAudioPlayNextCollapsed,
          ivAudioPlayPlayOrStop, ivAudioPlayPlayOrStopCollapsed, ivAudioPlayShare,
          llAudioPlayPlayMode, llyAudioPlayHeader, llyAudioPlayShowPlayList,
          llyAudioPlayShowPlayListCollapsed, llyAudioPlayShowTextPage,
          llyAudioPlayShowTextPageCollapsed, rbAudioPlayNew, rbAudioPlayRecommend,
          refreshAudioPlay, rgAudioPlayRecommendNew, rlAudioPlayControl,
          rlAudioPlayControlCollapsed, rlAudioPlayHead, rlyAudioPlayPlayOrStop,
          rlyAudioPlayPlayOrStopCollapsed, rlyAudioPlayRoot, seekBarAudioPlay, svAudioPlay,
          tvAudioAddNote, tvAudioAddQuestion, tvAudioPlayBookBelong, tvAudioPlayGotoHomework,
          tvAudioPlayListLabel, tvAudioPlayName, tvAudioPlayNoteAmount, tvAudioPlayPlayMode,
          tvAudioPlaySpeedBtn, tvAudioPlayTextPageLabel, tvAudioPlayTitle, vsAudioCheckInCountDown,
          vsPeasGetHit);
    }
    // getResourceName turns the numeric ID into its qualified resource name, one ending in
    // id/vs_peas_get_hit for the last lookup, so the message names the layout ID rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null or a partial binding, means a caller that gets a
    // binding back can treat every field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
