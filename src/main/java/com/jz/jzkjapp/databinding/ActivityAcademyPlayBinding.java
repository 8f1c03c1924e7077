/*
 * Binds the views of layout activity_academy_play to typed final fields, so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds each required view by id in a fixed order, stops at the first one that is
 * absent, and throws with that view's resource name. Only when all are found does it call the
 * private constructor, which stores them. After that the object is read-only: getRoot returns the
 * LinearLayout root, and each public field points at a view inside it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AcademyBonusRankBannerView;
import com.jz.jzkjapp.widget.view.IndicatorSeekBar;

/**
 * Instances are created only through bind, since the constructor is private. Every field is final,
 * so a binding keeps pointing at the same views for its whole life and must be rebuilt with bind
 * if the layout is inflated again.
 */
public final class ActivityAcademyPlayBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. Its declared type, LinearLayout, is guaranteed by
   * the cast in bind, not by any id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarAudioPlay;

  @NonNull
  public final AppCompatCheckBox cbAudioPlayPlayOrStop;

  @NonNull
  public final ConstraintLayout clAcademyPlayRecommend;

  @NonNull
  public final ConstraintLayout clAcademyPlayRecommendContent;

  @NonNull
  public final FrameLayout flyAudioPlayNotes;

  @NonNull
  public final ImageView ivAcademyAudioPlayRecommend;

  @NonNull
  public final ImageView ivAcademyPlayClock;

  @NonNull
  public final ImageView ivAudioPlayAdvert;

  /**
   * Declared as TextView despite its prefix. The view with this id must be a TextView or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivAudioPlayBack;

  @NonNull
  public final ImageView ivAudioPlayLast;

  /**
   * Type from the SpinKit library. The view behind iv_audio_play_loading must be this class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final SpinKitView ivAudioPlayLoading;

  @NonNull
  public final ImageView ivAudioPlayLogo;

  @NonNull
  public final ImageView ivAudioPlayNext;

  @NonNull
  public final ImageView ivAudioPlayPlayOrStopBg;

  @NonNull
  public final ImageView ivAudioPlayShare;

  @NonNull
  public final ImageView ivAudioUserLogo;

  @NonNull
  public final ImageView ivAudioUserVip;

  /**
   * Also a TextView. Changing the class of this element in the layout requires changing this field
   * type and the matching variable in bind.
   */
  @NonNull
  public final TextView lineAudioPlay;

  @NonNull
  public final LinearLayout llyAudioPlayHeader;

  @NonNull
  public final LinearLayout llyAudioPlayShowPlayList;

  @NonNull
  public final LinearLayout llyAudioPlayShowTextPage;

  @NonNull
  public final RelativeLayout rlyAudioPlayPlayOrStop;

  /**
   * Project widget type. As with every field, the looked-up view is cast to it, so the layout
   * element must be this class or extend it.
   */
  @NonNull
  public final IndicatorSeekBar seekBarAudioPlay;

  @NonNull
  public final TextView tvAcademyAudioPlayRecommendDes;

  @NonNull
  public final TextView tvAcademyAudioPlayRecommendPerson;

  @NonNull
  public final TextView tvAcademyAudioPlayRecommendRefresh;

  @NonNull
  public final TextView tvAcademyAudioPlayRecommendSubtitle;

  @NonNull
  public final TextView tvAcademyAudioPlayRecommendTitle;

  @NonNull
  public final TextView tvAcademyAudioPlayRecommendUnderstand;

  @NonNull
  public final TextView tvAudioAddNote;

  @NonNull
  public final TextView tvAudioPlayBookBelong;

  @NonNull
  public final TextView tvAudioPlayEbook;

  @NonNull
  public final TextView tvAudioPlayListLabel;

  @NonNull
  public final TextView tvAudioPlayMindMap;

  @NonNull
  public final TextView tvAudioPlayName;

  @NonNull
  public final TextView tvAudioPlayPlayMode;

  @NonNull
  public final TextView tvAudioPlaySpeedBtn;

  @NonNull
  public final TextView tvAudioPlaySpeedLabel;

  @NonNull
  public final TextView tvAudioPlayTextPageLabel;

  @NonNull
  public final TextView tvAudioPlayTitle;

  /**
   * Last in declaration order and also the last lookup in bind. If the layout is missing several
   * views, this one is reported only when every earlier id was found.
   */
  @NonNull
  public final AcademyBonusRankBannerView viewAudioPlayRankBanner;

  /**
   * Private and called only from bind, which null-checks each view first, so the NonNull
   * annotations hold. Many neighbouring parameters share a type (TextView, ImageView), so swapping
   * two arguments here or in bind would still compile and would silently bind the wrong view. Keep
   * both lists in the same order.
   */
  private ActivityAcademyPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarAudioPlay, @NonNull AppCompatCheckBox cbAudioPlayPlayOrStop,
      @NonNull ConstraintLayout clAcademyPlayRecommend,
      @NonNull ConstraintLayout clAcademyPlayRecommendContent,
      @NonNull FrameLayout flyAudioPlayNotes,
      @NonNull ImageView ivAcademyAudioPlayRecommend, @NonNull ImageView ivAcademyPlayClock,
      @NonNull ImageView ivAudioPlayAdvert, @NonNull TextView ivAudioPlayBack,
      @NonNull ImageView ivAudioPlayLast, @NonNull SpinKitView ivAudioPlayLoading,
      @NonNull ImageView ivAudioPlayLogo, @NonNull ImageView ivAudioPlayNext,
      @NonNull ImageView ivAudioPlayPlayOrStopBg, @NonNull ImageView ivAudioPlayShare,
      @NonNull ImageView ivAudioUserLogo, @NonNull ImageView ivAudioUserVip,
      @NonNull TextView lineAudioPlay, @NonNull LinearLayout llyAudioPlayHeader,
      @NonNull LinearLayout llyAudioPlayShowPlayList,
      @NonNull LinearLayout llyAudioPlayShowTextPage,
      @NonNull RelativeLayout rlyAudioPlayPlayOrStop, @NonNull IndicatorSeekBar seekBarAudioPlay,
      @NonNull TextView tvAcademyAudioPlayRecommendDes,
      @NonNull TextView tvAcademyAudioPlayRecommendPerson,
      @NonNull TextView tvAcademyAudioPlayRecommendRefresh,
      @NonNull TextView tvAcademyAudioPlayRecommendSubtitle,
      @NonNull TextView tvAcademyAudioPlayRecommendTitle,
      @NonNull TextView tvAcademyAudioPlayRecommendUnderstand, @NonNull TextView tvAudioAddNote,
      @NonNull TextView tvAudioPlayBookBelong, @NonNull TextView tvAudioPlayEbook,
      @NonNull TextView tvAudioPlayListLabel, @NonNull TextView tvAudioPlayMindMap,
      @NonNull TextView tvAudioPlayName, @NonNull TextView tvAudioPlayPlayMode,
      @NonNull TextView tvAudioPlaySpeedBtn, @NonNull TextView tvAudioPlaySpeedLabel,
      @NonNull TextView tvAudioPlayTextPageLabel, @NonNull TextView tvAudioPlayTitle,
      @NonNull AcademyBonusRankBannerView viewAudioPlayRankBanner) {
    // Plain reference assignments: the fields point at the live views in the inflated hierarchy,
    // so changes made through them appear on those same views.
    this.rootView = rootView;
    this.appbarAudioPlay = appbarAudioPlay;
    this.cbAudioPlayPlayOrStop = cbAudioPlayPlayOrStop;
    this.clAcademyPlayRecommend = clAcademyPlayRecommend;
    this.clAcademyPlayRecommendContent = clAcademyPlayRecommendContent;
    this.flyAudioPlayNotes = flyAudioPlayNotes;
    this.ivAcademyAudioPlayRecommend = ivAcademyAudioPlayRecommend;
    this.ivAcademyPlayClock = ivAcademyPlayClock;
    this.ivAudioPlayAdvert = ivAudioPlayAdvert;
    this.ivAudioPlayBack = ivAudioPlayBack;
    this.ivAudioPlayLast = ivAudioPlayLast;
    this.ivAudioPlayLoading = ivAudioPlayLoading;
    this.ivAudioPlayLogo = ivAudioPlayLogo;
    this.ivAudioPlayNext = ivAudioPlayNext;
    this.ivAudioPlayPlayOrStopBg = ivAudioPlayPlayOrStopBg;
    this.ivAudioPlayShare = ivAudioPlayShare;
    this.ivAudioUserLogo = ivAudioUserLogo;
    this.ivAudioUserVip = ivAudioUserVip;
    this.lineAudioPlay = lineAudioPlay;
    this.llyAudioPlayHeader = llyAudioPlayHeader;
    this.llyAudioPlayShowPlayList = llyAudioPlayShowPlayList;
    this.llyAudioPlayShowTextPage = llyAudioPlayShowTextPage;
    this.rlyAudioPlayPlayOrStop = rlyAudioPlayPlayOrStop;
    this.seekBarAudioPlay = seekBarAudioPlay;
    this.tvAcademyAudioPlayRecommendDes = tvAcademyAudioPlayRecommendDes;
    this.tvAcademyAudioPlayRecommendPerson = tvAcademyAudioPlayRecommendPerson;
    this.tvAcademyAudioPlayRecommendRefresh = tvAcademyAudioPlayRecommendRefresh;
    this.tvAcademyAudioPlayRecommendSubtitle = tvAcademyAudioPlayRecommendSubtitle;
    this.tvAcademyAudioPlayRecommendTitle = tvAcademyAudioPlayRecommendTitle;
    this.tvAcademyAudioPlayRecommendUnderstand = tvAcademyAudioPlayRecommendUnderstand;
    this.tvAudioAddNote = tvAudioAddNote;
    this.tvAudioPlayBookBelong = tvAudioPlayBookBelong;
    this.tvAudioPlayEbook = tvAudioPlayEbook;
    this.tvAudioPlayListLabel = tvAudioPlayListLabel;
    this.tvAudioPlayMindMap = tvAudioPlayMindMap;
    this.tvAudioPlayName = tvAudioPlayName;
    this.tvAudioPlayPlayMode = tvAudioPlayPlayMode;
    this.tvAudioPlaySpeedBtn = tvAudioPlaySpeedBtn;
    this.tvAudioPlaySpeedLabel = tvAudioPlaySpeedLabel;
    this.tvAudioPlayTextPageLabel = tvAudioPlayTextPageLabel;
    this.tvAudioPlayTitle = tvAudioPlayTitle;
    this.viewAudioPlayRankBanner = viewAudioPlayRankBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that bind received, already cast to LinearLayout; no new view is
    // created.
    return rootView;
  }

  @NonNull
  public static ActivityAcademyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build LayoutParams from, so the root's layout_ attributes
    // in the XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is used only to build the root's
    // LayoutParams, and attaching is done by hand below. This keeps the returned view the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_academy_play, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because parent.addView is called
    // directly. addView appends the root after any existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is absent the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in declaration order and either returns a full
   * binding or throws. It never returns null or a partly filled binding.
   */
  @NonNull
  public static ActivityAcademyPlayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure below can name the missing view.
    int id;
    // Labelled block used as a jump target. Any failed lookup breaks out past the return below, so
    // the code after the block runs only on failure, with id still holding the id of the view that
    // was not found.
    missingId: {
      id = R.id.appbar_audio_play;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // Its result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      AppBarLayout appbarAudioPlay = rootView.findViewById(id);
      if (appbarAudioPlay == null) {
        break missingId;
      }

      id = R.id.cb_audio_play_play_or_stop;
      AppCompatCheckBox cbAudioPlayPlayOrStop = rootView.findViewById(id);
      if (cbAudioPlayPlayOrStop == null) {
        break missingId;
      }

      id = R.id.cl_academy_play_recommend;
      ConstraintLayout clAcademyPlayRecommend = rootView.findViewById(id);
      if (clAcademyPlayRecommend == null) {
        break missingId;
      }

      id = R.id.cl_academy_play_recommend_content;
      ConstraintLayout clAcademyPlayRecommendContent = rootView.findViewById(id);
      if (clAcademyPlayRecommendContent == null) {
        break missingId;
      }

      id = R.id.fly_audio_play_notes;
      FrameLayout flyAudioPlayNotes = rootView.findViewById(id);
      if (flyAudioPlayNotes == null) {
        break missingId;
      }

      id = R.id.iv_academy_audio_play_recommend;
      ImageView ivAcademyAudioPlayRecommend = rootView.findViewById(id);
      if (ivAcademyAudioPlayRecommend == null) {
        break missingId;
      }

      id = R.id.iv_academy_play_clock;
      ImageView ivAcademyPlayClock = rootView.findViewById(id);
      if (ivAcademyPlayClock == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_advert;
      ImageView ivAudioPlayAdvert = rootView.findViewById(id);
      if (ivAudioPlayAdvert == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_back;
      // Looked up as TextView to match the field. An ImageView found under this id would fail here
      // with ClassCastException.
      TextView ivAudioPlayBack = rootView.findViewById(id);
      if (ivAudioPlayBack == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_last;
      ImageView ivAudioPlayLast = rootView.findViewById(id);
      if (ivAudioPlayLast == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_loading;
      SpinKitView ivAudioPlayLoading = rootView.findViewById(id);
      if (ivAudioPlayLoading == null) {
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

      id = R.id.iv_audio_play_play_or_stop_bg;
      ImageView ivAudioPlayPlayOrStopBg = rootView.findViewById(id);
      if (ivAudioPlayPlayOrStopBg == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_share;
      ImageView ivAudioPlayShare = rootView.findViewById(id);
      if (ivAudioPlayShare == null) {
        break missingId;
      }

      id = R.id.iv_audio_user_logo;
      ImageView ivAudioUserLogo = rootView.findViewById(id);
      if (ivAudioUserLogo == null) {
        break missingId;
      }

      id = R.id.iv_audio_user_vip;
      ImageView ivAudioUserVip = rootView.findViewById(id);
      if (ivAudioUserVip == null) {
        break missingId;
      }

      id = R.id.line_audio_play;
      TextView lineAudioPlay = rootView.findViewById(id);
      if (lineAudioPlay == null) {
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

      id = R.id.lly_audio_play_show_text_page;
      LinearLayout llyAudioPlayShowTextPage = rootView.findViewById(id);
      if (llyAudioPlayShowTextPage == null) {
        break missingId;
      }

      id = R.id.rly_audio_play_play_or_stop;
      RelativeLayout rlyAudioPlayPlayOrStop = rootView.findViewById(id);
      if (rlyAudioPlayPlayOrStop == null) {
        break missingId;
      }

      id = R.id.seek_bar_audio_play;
      IndicatorSeekBar seekBarAudioPlay = rootView.findViewById(id);
      if (seekBarAudioPlay == null) {
        break missingId;
      }

      id = R.id.tv_academy_audio_play_recommend_des;
      TextView tvAcademyAudioPlayRecommendDes = rootView.findViewById(id);
      if (tvAcademyAudioPlayRecommendDes == null) {
        break missingId;
      }

      id = R.id.tv_academy_audio_play_recommend_person;
      TextView tvAcademyAudioPlayRecommendPerson = rootView.findViewById(id);
      if (tvAcademyAudioPlayRecommendPerson == null) {
        break missingId;
      }

      id = R.id.tv_academy_audio_play_recommend_refresh;
      TextView tvAcademyAudioPlayRecommendRefresh = rootView.findViewById(id);
      if (tvAcademyAudioPlayRecommendRefresh == null) {
        break missingId;
      }

      id = R.id.tv_academy_audio_play_recommend_subtitle;
      TextView tvAcademyAudioPlayRecommendSubtitle = rootView.findViewById(id);
      if (tvAcademyAudioPlayRecommendSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_academy_audio_play_recommend_title;
      TextView tvAcademyAudioPlayRecommendTitle = rootView.findViewById(id);
      if (tvAcademyAudioPlayRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_academy_audio_play_recommend_understand;
      TextView tvAcademyAudioPlayRecommendUnderstand = rootView.findViewById(id);
      if (tvAcademyAudioPlayRecommendUnderstand == null) {
        break missingId;
      }

      id = R.id.tv_audio_add_note;
      TextView tvAudioAddNote = rootView.findViewById(id);
      if (tvAudioAddNote == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_book_belong;
      TextView tvAudioPlayBookBelong = rootView.findViewById(id);
      if (tvAudioPlayBookBelong == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_ebook;
      TextView tvAudioPlayEbook = rootView.findViewById(id);
      if (tvAudioPlayEbook == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_list_label;
      TextView tvAudioPlayListLabel = rootView.findViewById(id);
      if (tvAudioPlayListLabel == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_mind_map;
      TextView tvAudioPlayMindMap = rootView.findViewById(id);
      if (tvAudioPlayMindMap == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_name;
      TextView tvAudioPlayName = rootView.findViewById(id);
      if (tvAudioPlayName == null) {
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

      id = R.id.tv_audio_play_speed_label;
      TextView tvAudioPlaySpeedLabel = rootView.findViewById(id);
      if (tvAudioPlaySpeedLabel == null) {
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

      // Final lookup; reaching the return below means every earlier check passed.
      id = R.id.view_audio_play_rank_banner;
      AcademyBonusRankBannerView viewAudioPlayRankBanner = rootView.findViewById(id);
      if (viewAudioPlayRankBanner == null) {
        break missingId;
      }

      // This cast fixes the root type. If the layout's top element is not a LinearLayout, it
      // throws ClassCastException even though every child was found. The arguments follow the
      // constructor's parameter order.
      return new ActivityAcademyPlayBinding((LinearLayout) rootView, appbarAudioPlay,
          cbAudioPlayPlayOrStop, clAcademyPlayRecommend, clAcademyPlayRecommendContent,
          flyAudioPlayNotes, ivAcademyAudioPlayRecommend, ivAcademyPlayClock, ivAudioPlayAdvert,
          ivAudioPlayBack, ivAudioPlayLast, ivAudioPlayLoading, ivAudioPlayLogo, ivAudioPlayNext,
          ivAudioPlayPlayOrStopBg, ivAudioPlayShare, ivAudioUserLogo, ivAudioUserVip, lineAudioPlay,
          llyAudioPlayHeader, llyAudioPlayShowPlayList, llyAudioPlayShowTextPage,
          rlyAudioPlayPlayOrStop, seekBarAudioPlay, tvAcademyAudioPlayRecommendDes,
          tvAcademyAudioPlayRecommendPerson, tvAcademyAudioPlayRecommendRefresh,
          tvAcademyAudioPlayRecommendSubtitle, tvAcademyAudioPlayRecommendTitle,
          tvAcademyAudioPlayRecommendUnderstand, tvAudioAddNote, tvAudioPlayBookBelong,
          tvAudioPlayEbook, tvAudioPlayListLabel, tvAudioPlayMindMap, tvAudioPlayName,
          tvAudioPlayPlayMode, tvAudioPlaySpeedBtn, tvAudioPlaySpeedLabel, tvAudioPlayTextPageLabel,
          tvAudioPlayTitle, viewAudioPlayRankBanner);
    }
    // id holds the last value assigned before the break, which is the id that failed. For example,
    // if appbar_audio_play is found but cb_audio_play_play_or_stop is not, the second check breaks
    // with id equal to R.id.cb_audio_play_play_or_stop. getResourceName then yields a name of the
    // form package:id/cb_audio_play_play_or_stop.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so the failure surfaces at bind time instead of
    // as a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
