/*
 * Holds typed references to the views of the activity_ebook_play layout, so callers reach each one
 * through a field instead of looking it up by ID. inflate builds the tree and passes it to bind.
 * bind finds 23 views by ID in a fixed order and fills one more field directly from the root. It
 * then either returns a complete binding or throws an exception naming the first missing ID. All
 * fields are final and checked before the constructor runs, so a returned binding holds no null
 * view.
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
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.IndicatorSeekBar;

/**
 * The constructor is private, so instances come only from bind. The fields point at views inside
 * the inflated tree and never change after construction.
 */
public final class ActivityEbookPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarEbookPlay;

  @NonNull
  public final AppCompatCheckBox cbEbookPlayPlayOrStop;

  @NonNull
  public final FrameLayout flyEbookPlayNotes;

  /**
   * Typed as TextView, so the view under iv_ebook_play_back must be a TextView or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView ivEbookPlayBack;

  @NonNull
  public final ImageView ivEbookPlayLast;

  @NonNull
  public final SpinKitView ivEbookPlayLoading;

  @NonNull
  public final ImageView ivEbookPlayLogo;

  @NonNull
  public final ImageView ivEbookPlayNext;

  @NonNull
  public final ImageView ivEbookPlayPlayOrStopBg;

  @NonNull
  public final ImageView ivEbookPlayShare;

  @NonNull
  public final ImageView ivEbookUserLogo;

  /**
   * Also typed as TextView, so bind requires the view under line_ebook_play to be one.
   */
  @NonNull
  public final TextView lineEbookPlay;

  @NonNull
  public final LinearLayout llyEbookPlayShowPlayList;

  @NonNull
  public final LinearLayout llyEbookPlayShowTextPage;

  @NonNull
  public final RelativeLayout rlyEbookPlayPlayOrStop;

  /**
   * Not a separate child view: bind fills this field with the root itself, so this field and
   * getRoot() return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout rlyEbookPlayRoot;

  /**
   * Typed as IndicatorSeekBar, so the view under seek_bar_ebook_play must be that type or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar seekBarEbookPlay;

  @NonNull
  public final TextView tvEbookAddNote;

  @NonNull
  public final TextView tvEbookPlayListLabel;

  @NonNull
  public final TextView tvEbookPlayName;

  @NonNull
  public final TextView tvEbookPlaySpeedBtn;

  @NonNull
  public final TextView tvEbookPlaySpeedLabel;

  @NonNull
  public final TextView tvEbookPlayTextPageLabel;

  @NonNull
  public final TextView tvEbookPlayTitle;

  /**
   * Both rootView and rlyEbookPlayRoot receive the same object from bind, so the two fields are
   * always identical.
   */
  private ActivityEbookPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarEbookPlay, @NonNull AppCompatCheckBox cbEbookPlayPlayOrStop,
      @NonNull FrameLayout flyEbookPlayNotes, @NonNull TextView ivEbookPlayBack,
      @NonNull ImageView ivEbookPlayLast, @NonNull SpinKitView ivEbookPlayLoading,
      @NonNull ImageView ivEbookPlayLogo, @NonNull ImageView ivEbookPlayNext,
      @NonNull ImageView ivEbookPlayPlayOrStopBg, @NonNull ImageView ivEbookPlayShare,
      @NonNull ImageView ivEbookUserLogo, @NonNull TextView lineEbookPlay,
      @NonNull LinearLayout llyEbookPlayShowPlayList,
      @NonNull LinearLayout llyEbookPlayShowTextPage,
      @NonNull RelativeLayout rlyEbookPlayPlayOrStop, @NonNull LinearLayout rlyEbookPlayRoot,
      @NonNull IndicatorSeekBar seekBarEbookPlay, @NonNull TextView tvEbookAddNote,
      @NonNull TextView tvEbookPlayListLabel, @NonNull TextView tvEbookPlayName,
      @NonNull TextView tvEbookPlaySpeedBtn, @NonNull TextView tvEbookPlaySpeedLabel,
      @NonNull TextView tvEbookPlayTextPageLabel, @NonNull TextView tvEbookPlayTitle) {
    this.rootView = rootView;
    this.appbarEbookPlay = appbarEbookPlay;
    this.cbEbookPlayPlayOrStop = cbEbookPlayPlayOrStop;
    this.flyEbookPlayNotes = flyEbookPlayNotes;
    this.ivEbookPlayBack = ivEbookPlayBack;
    this.ivEbookPlayLast = ivEbookPlayLast;
    this.ivEbookPlayLoading = ivEbookPlayLoading;
    this.ivEbookPlayLogo = ivEbookPlayLogo;
    this.ivEbookPlayNext = ivEbookPlayNext;
    this.ivEbookPlayPlayOrStopBg = ivEbookPlayPlayOrStopBg;
    this.ivEbookPlayShare = ivEbookPlayShare;
    this.ivEbookUserLogo = ivEbookUserLogo;
    this.lineEbookPlay = lineEbookPlay;
    this.llyEbookPlayShowPlayList = llyEbookPlayShowPlayList;
    this.llyEbookPlayShowTextPage = llyEbookPlayShowTextPage;
    this.rlyEbookPlayPlayOrStop = rlyEbookPlayPlayOrStop;
    this.rlyEbookPlayRoot = rlyEbookPlayRoot;
    this.seekBarEbookPlay = seekBarEbookPlay;
    this.tvEbookAddNote = tvEbookAddNote;
    this.tvEbookPlayListLabel = tvEbookPlayListLabel;
    this.tvEbookPlayName = tvEbookPlayName;
    this.tvEbookPlaySpeedBtn = tvEbookPlaySpeedBtn;
    this.tvEbookPlaySpeedLabel = tvEbookPlaySpeedLabel;
    this.tvEbookPlayTextPageLabel = tvEbookPlayTextPageLabel;
    this.tvEbookPlayTitle = tvEbookPlayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as rlyEbookPlayRoot.
    return rootView;
  }

  @NonNull
  public static ActivityEbookPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere. The
    // caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the layout's own root comes back instead of the
    // parent. The parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_ebook_play, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEbookPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On success the method returns from inside this labelled block. Any failed lookup breaks out
    // to the error path below, with id still set to the ID that failed.
    missingId: {
      id = R.id.appbar_ebook_play;
      AppBarLayout appbarEbookPlay = rootView.findViewById(id);
      if (appbarEbookPlay == null) {
        break missingId;
      }

      id = R.id.cb_ebook_play_play_or_stop;
      AppCompatCheckBox cbEbookPlayPlayOrStop = rootView.findViewById(id);
      if (cbEbookPlayPlayOrStop == null) {
        break missingId;
      }

      id = R.id.fly_ebook_play_notes;
      FrameLayout flyEbookPlayNotes = rootView.findViewById(id);
      if (flyEbookPlayNotes == null) {
        break missingId;
      }

      id = R.id.iv_ebook_play_back;
      TextView ivEbookPlayBack = rootView.findViewById(id);
      if (ivEbookPlayBack == null) {
        break missingId;
      }

      id = R.id.iv_ebook_play_last;
      ImageView ivEbookPlayLast = rootView.findViewById(id);
      if (ivEbookPlayLast == null) {
        break missingId;
      }

      id = R.id.iv_ebook_play_loading;
      SpinKitView ivEbookPlayLoading = rootView.findViewById(id);
      if (ivEbookPlayLoading == null) {
        break missingId;
      }

      id = R.id.iv_ebook_play_logo;
      ImageView ivEbookPlayLogo = rootView.findViewById(id);
      if (ivEbookPlayLogo == null) {
        break missingId;
      }

      id = R.id.iv_ebook_play_next;
      ImageView ivEbookPlayNext = rootView.findViewById(id);
      if (ivEbookPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_ebook_play_play_or_stop_bg;
      ImageView ivEbookPlayPlayOrStopBg = rootView.findViewById(id);
      if (ivEbookPlayPlayOrStopBg == null) {
        break missingId;
      }

      id = R.id.iv_ebook_play_share;
      ImageView ivEbookPlayShare = rootView.findViewById(id);
      if (ivEbookPlayShare == null) {
        break missingId;
      }

      id = R.id.iv_ebook_user_logo;
      ImageView ivEbookUserLogo = rootView.findViewById(id);
      if (ivEbookUserLogo == null) {
        break missingId;
      }

      id = R.id.line_ebook_play;
      TextView lineEbookPlay = rootView.findViewById(id);
      if (lineEbookPlay == null) {
        break missingId;
      }

      id = R.id.lly_ebook_play_show_play_list;
      LinearLayout llyEbookPlayShowPlayList = rootView.findViewById(id);
      if (llyEbookPlayShowPlayList == null) {
        break missingId;
      }

      id = R.id.lly_ebook_play_show_text_page;
      LinearLayout llyEbookPlayShowTextPage = rootView.findViewById(id);
      if (llyEbookPlayShowTextPage == null) {
        break missingId;
      }

      // Example: if rly_ebook_play_play_or_stop is absent, the fourteen lookups before it succeed,
      // id is left at R.id.rly_ebook_play_play_or_stop, and the eight lookups after it never run.
      id = R.id.rly_ebook_play_play_or_stop;
      RelativeLayout rlyEbookPlayPlayOrStop = rootView.findViewById(id);
      if (rlyEbookPlayPlayOrStop == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the field is the root itself. The unchecked
      // cast throws a ClassCastException at this step if the root is not a LinearLayout, before
      // the later lookups run.
      LinearLayout rlyEbookPlayRoot = (LinearLayout) rootView;

      // id is reassigned here; the root step left it unchanged, but no break can happen between
      // the two.
      id = R.id.seek_bar_ebook_play;
      IndicatorSeekBar seekBarEbookPlay = rootView.findViewById(id);
      if (seekBarEbookPlay == null) {
        break missingId;
      }

      id = R.id.tv_ebook_add_note;
      TextView tvEbookAddNote = rootView.findViewById(id);
      if (tvEbookAddNote == null) {
        break missingId;
      }

      id = R.id.tv_ebook_play_list_label;
      TextView tvEbookPlayListLabel = rootView.findViewById(id);
      if (tvEbookPlayListLabel == null) {
        break missingId;
      }

      id = R.id.tv_ebook_play_name;
      TextView tvEbookPlayName = rootView.findViewById(id);
      if (tvEbookPlayName == null) {
        break missingId;
      }

      id = R.id.tv_ebook_play_speed_btn;
      TextView tvEbookPlaySpeedBtn = rootView.findViewById(id);
      if (tvEbookPlaySpeedBtn == null) {
        break missingId;
      }

      id = R.id.tv_ebook_play_speed_label;
      TextView tvEbookPlaySpeedLabel = rootView.findViewById(id);
      if (tvEbookPlaySpeedLabel == null) {
        break missingId;
      }

      id = R.id.tv_ebook_play_text_page_label;
      TextView tvEbookPlayTextPageLabel = rootView.findViewById(id);
      if (tvEbookPlayTextPageLabel == null) {
        break missingId;
      }

      id = R.id.tv_ebook_play_title;
      TextView tvEbookPlayTitle = rootView.findViewById(id);
      if (tvEbookPlayTitle == null) {
        break missingId;
      }

      // The same rootView is cast again. It was already cast successfully for rlyEbookPlayRoot, so
      // this cast cannot fail here.
      return new ActivityEbookPlayBinding((LinearLayout) rootView, appbarEbookPlay,
          cbEbookPlayPlayOrStop, flyEbookPlayNotes, ivEbookPlayBack, ivEbookPlayLast,
          ivEbookPlayLoading, ivEbookPlayLogo, ivEbookPlayNext, ivEbookPlayPlayOrStopBg,
          ivEbookPlayShare, ivEbookUserLogo, lineEbookPlay, llyEbookPlayShowPlayList,
          llyEbookPlayShowTextPage, rlyEbookPlayPlayOrStop, rlyEbookPlayRoot, seekBarEbookPlay,
          tvEbookAddNote, tvEbookPlayListLabel, tvEbookPlayName, tvEbookPlaySpeedBtn,
          tvEbookPlaySpeedLabel, tvEbookPlayTextPageLabel, tvEbookPlayTitle);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
