/*
 * Wraps the fragment_live_intro layout, whose root is a RelativeLayout, and exposes 24 child views
 * as typed final fields. Among them are an AvatarGroup, a CardView, image and text views, linear
 * layouts and a FixWebView. Both inflate overloads inflate the layout without attaching it,
 * optionally add the root to a parent, and pass it to bind. bind looks up each id in a fixed order
 * and jumps to a single error path at the first missing one; otherwise it calls the private
 * constructor with all of them. A returned binding is never partly filled: either all 24
 * references are set or an exception is thrown.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AvatarGroup;
import com.melrenia.des.views.FixWebView;

public final class FragmentLiveIntroBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to RelativeLayout, so a
   * layout whose root has another type would fail with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. bind has already checked it
   * against null, so holders of the binding can use it directly.
   */
  @NonNull
  public final AvatarGroup agLiveIntroBookAvatar;

  @NonNull
  public final CardView cvLiveAddGroup;

  @NonNull
  public final ImageView ivLiveDetailTeacherImage;

  @NonNull
  public final ImageView ivLiveIntroDesMore;

  @NonNull
  public final ImageView ivLiveIntroPlayBackLimitTips;

  @NonNull
  public final LinearLayout llLiveIntroBook;

  @NonNull
  public final LinearLayout llLiveIntroDesMore;

  @NonNull
  public final LinearLayout llLiveIntroPlayBackLimit;

  @NonNull
  public final TextView tvLiveDetailTeacherDes;

  @NonNull
  public final TextView tvLiveDetailTeacherName;

  @NonNull
  public final TextView tvLiveIntroBook;

  /**
   * Day, hour, minute and second are four separate TextViews, each found through its own id.
   */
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
  public final TextView tvLiveIntroDes;

  @NonNull
  public final TextView tvLiveIntroDesMore;

  @NonNull
  public final TextView tvLiveIntroDetailTitle;

  @NonNull
  public final TextView tvLiveIntroPlayBackLimitDesc;

  @NonNull
  public final TextView tvLiveIntroTitle;

  /**
   * Found and checked like the other views. bind does nothing with it beyond the lookup, so any
   * setup such as loading content falls to the code that holds the binding.
   */
  @NonNull
  public final FixWebView webLiveDetail;

  /**
   * Takes 25 arguments, the root plus 24 views, in field order. Fifteen of them are TextViews, so
   * a reordered argument in bind would still compile but put a view into the wrong field.
   */
  private FragmentLiveIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarGroup agLiveIntroBookAvatar, @NonNull CardView cvLiveAddGroup,
      @NonNull ImageView ivLiveDetailTeacherImage, @NonNull ImageView ivLiveIntroDesMore,
      @NonNull ImageView ivLiveIntroPlayBackLimitTips, @NonNull LinearLayout llLiveIntroBook,
      @NonNull LinearLayout llLiveIntroDesMore, @NonNull LinearLayout llLiveIntroPlayBackLimit,
      @NonNull TextView tvLiveDetailTeacherDes, @NonNull TextView tvLiveDetailTeacherName,
      @NonNull TextView tvLiveIntroBook, @NonNull TextView tvLiveIntroBookDay,
      @NonNull TextView tvLiveIntroBookHour, @NonNull TextView tvLiveIntroBookInvite,
      @NonNull TextView tvLiveIntroBookMinute, @NonNull TextView tvLiveIntroBookPerson,
      @NonNull TextView tvLiveIntroBookSecond, @NonNull TextView tvLiveIntroBookTitle,
      @NonNull TextView tvLiveIntroDes, @NonNull TextView tvLiveIntroDesMore,
      @NonNull TextView tvLiveIntroDetailTitle, @NonNull TextView tvLiveIntroPlayBackLimitDesc,
      @NonNull TextView tvLiveIntroTitle, @NonNull FixWebView webLiveDetail) {
    this.rootView = rootView;
    this.agLiveIntroBookAvatar = agLiveIntroBookAvatar;
    this.cvLiveAddGroup = cvLiveAddGroup;
    this.ivLiveDetailTeacherImage = ivLiveDetailTeacherImage;
    this.ivLiveIntroDesMore = ivLiveIntroDesMore;
    this.ivLiveIntroPlayBackLimitTips = ivLiveIntroPlayBackLimitTips;
    this.llLiveIntroBook = llLiveIntroBook;
    this.llLiveIntroDesMore = llLiveIntroDesMore;
    this.llLiveIntroPlayBackLimit = llLiveIntroPlayBackLimit;
    this.tvLiveDetailTeacherDes = tvLiveDetailTeacherDes;
    this.tvLiveDetailTeacherName = tvLiveDetailTeacherName;
    this.tvLiveIntroBook = tvLiveIntroBook;
    this.tvLiveIntroBookDay = tvLiveIntroBookDay;
    this.tvLiveIntroBookHour = tvLiveIntroBookHour;
    this.tvLiveIntroBookInvite = tvLiveIntroBookInvite;
    this.tvLiveIntroBookMinute = tvLiveIntroBookMinute;
    this.tvLiveIntroBookPerson = tvLiveIntroBookPerson;
    this.tvLiveIntroBookSecond = tvLiveIntroBookSecond;
    this.tvLiveIntroBookTitle = tvLiveIntroBookTitle;
    this.tvLiveIntroDes = tvLiveIntroDes;
    this.tvLiveIntroDesMore = tvLiveIntroDesMore;
    this.tvLiveIntroDetailTitle = tvLiveIntroDetailTitle;
    this.tvLiveIntroPlayBackLimitDesc = tvLiveIntroPlayBackLimitDesc;
    this.tvLiveIntroTitle = tvLiveIntroTitle;
    this.webLiveDetail = webLiveDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentLiveIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. attachToRoot is
    // false so the call returns the layout root itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_live_intro, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. With attachToParent true, the parent must be
      // non-null, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveIntroBinding bind(@NonNull View rootView) {
    // Holds the id of the view being searched. It is set before each findViewById, so when a
    // lookup fails it still names that view for the error message.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the throw below.
    // Control never falls off the block's end, because the block ends in a return.
    missingId: {
      id = R.id.ag_live_intro_book_avatar;
      // findViewById searches rootView and all its descendants. The result is cast to AvatarGroup,
      // so a view of another class under this id throws ClassCastException.
      AvatarGroup agLiveIntroBookAvatar = rootView.findViewById(id);
      if (agLiveIntroBookAvatar == null) {
        break missingId;
      }

      id = R.id.cv_live_add_group;
      CardView cvLiveAddGroup = rootView.findViewById(id);
      if (cvLiveAddGroup == null) {
        break missingId;
      }

      id = R.id.iv_live_detail_teacher_image;
      ImageView ivLiveDetailTeacherImage = rootView.findViewById(id);
      if (ivLiveDetailTeacherImage == null) {
        break missingId;
      }

      id = R.id.iv_live_intro_des_more;
      ImageView ivLiveIntroDesMore = rootView.findViewById(id);
      if (ivLiveIntroDesMore == null) {
        break missingId;
      }

      id = R.id.iv_live_intro_play_back_limit_tips;
      ImageView ivLiveIntroPlayBackLimitTips = rootView.findViewById(id);
      if (ivLiveIntroPlayBackLimitTips == null) {
        break missingId;
      }

      id = R.id.ll_live_intro_book;
      LinearLayout llLiveIntroBook = rootView.findViewById(id);
      if (llLiveIntroBook == null) {
        break missingId;
      }

      id = R.id.ll_live_intro_des_more;
      LinearLayout llLiveIntroDesMore = rootView.findViewById(id);
      if (llLiveIntroDesMore == null) {
        break missingId;
      }

      id = R.id.ll_live_intro_play_back_limit;
      LinearLayout llLiveIntroPlayBackLimit = rootView.findViewById(id);
      if (llLiveIntroPlayBackLimit == null) {
        break missingId;
      }

      id = R.id.tv_live_detail_teacher_des;
      TextView tvLiveDetailTeacherDes = rootView.findViewById(id);
      if (tvLiveDetailTeacherDes == null) {
        break missingId;
      }

      id = R.id.tv_live_detail_teacher_name;
      TextView tvLiveDetailTeacherName = rootView.findViewById(id);
      if (tvLiveDetailTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_book;
      TextView tvLiveIntroBook = rootView.findViewById(id);
      if (tvLiveIntroBook == null) {
        break missingId;
      }

      // Missing views are reported only in this lookup order. If the day, hour and minute views
      // were all absent, the message would name tv_live_intro_book_day alone.
      id = R.id.tv_live_intro_book_day;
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

      id = R.id.tv_live_intro_des;
      TextView tvLiveIntroDes = rootView.findViewById(id);
      if (tvLiveIntroDes == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_des_more;
      TextView tvLiveIntroDesMore = rootView.findViewById(id);
      if (tvLiveIntroDesMore == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_detail_title;
      TextView tvLiveIntroDetailTitle = rootView.findViewById(id);
      if (tvLiveIntroDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_play_back_limit_desc;
      TextView tvLiveIntroPlayBackLimitDesc = rootView.findViewById(id);
      if (tvLiveIntroPlayBackLimitDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_intro_title;
      TextView tvLiveIntroTitle = rootView.findViewById(id);
      if (tvLiveIntroTitle == null) {
        break missingId;
      }

      id = R.id.web_live_detail;
      // Last lookup; reaching the constructor call below means all 24 views were found.
      FixWebView webLiveDetail = rootView.findViewById(id);
      if (webLiveDetail == null) {
        break missingId;
      }

      // The argument order here must follow the constructor's parameter order exactly.
      return new FragmentLiveIntroBinding((RelativeLayout) rootView, agLiveIntroBookAvatar,
          cvLiveAddGroup, ivLiveDetailTeacherImage, ivLiveIntroDesMore, ivLiveIntroPlayBackLimitTips,
          llLiveIntroBook, llLiveIntroDesMore, llLiveIntroPlayBackLimit, tvLiveDetailTeacherDes,
          tvLiveDetailTeacherName, tvLiveIntroBook, tvLiveIntroBookDay, tvLiveIntroBookHour,
          tvLiveIntroBookInvite, tvLiveIntroBookMinute, tvLiveIntroBookPerson,
          tvLiveIntroBookSecond, tvLiveIntroBookTitle, tvLiveIntroDes, tvLiveIntroDesMore,
          tvLiveIntroDetailTitle, tvLiveIntroPlayBackLimitDesc, tvLiveIntroTitle, webLiveDetail);
    }
    // Converts the numeric id to its package:type/entry name so the message is readable, for
    // example ending in id/web_live_detail if that view were the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
