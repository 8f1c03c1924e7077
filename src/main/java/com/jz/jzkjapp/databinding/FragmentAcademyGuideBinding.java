/*
 * Holds typed references to the views of the fragment_academy_guide layout, whose root is a
 * NestedScrollView, so callers reach each child without their own findViewById calls. A caller
 * either inflates the layout through one of the two inflate methods or hands an already inflated
 * view to bind. Both paths end in bind, which looks up every child by its id and only then builds
 * the object through the private constructor. Every child is required: the first id not found
 * under the root stops the lookup and raises a NullPointerException naming that id. Once built,
 * the references never change.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.StrokeDividerView;

public final class FragmentAcademyGuideBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * receives to NestedScrollView, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to the views it references by id
   * rather than to children of its own.
   */
  @NonNull
  public final Group gAcademyTwoGuide;

  @NonNull
  public final ImageView ivAcademyGuideUserImage;

  @NonNull
  public final ImageView ivAcademyGuideVoice;

  @NonNull
  public final ImageView ivAcademyGuideVoicePoint;

  @NonNull
  public final ImageView ivMultiAcademyGuideClockInDetail;

  @NonNull
  public final StrokeDividerView lineAcademyGuideGroup;

  @NonNull
  public final LinearLayout llAcademyGuideClockInDetail;

  @NonNull
  public final LinearLayout llAcademyGuideVoice;

  @NonNull
  public final Space sAcademyGuideCardBtn;

  @NonNull
  public final TextView tvAcademyGuideCardBtn;

  @NonNull
  public final TextView tvAcademyGuideCardLabel;

  @NonNull
  public final TextView tvAcademyGuideCardTitle;

  @NonNull
  public final TextView tvAcademyGuideContent;

  @NonNull
  public final TextView tvAcademyGuideGroupBtn;

  @NonNull
  public final TextView tvAcademyGuideGroupLabel;

  @NonNull
  public final TextView tvAcademyGuideGroupTitle;

  @NonNull
  public final TextView tvAcademyGuideStartBtn;

  @NonNull
  public final TextView tvAcademyGuideStartLabel;

  @NonNull
  public final TextView tvAcademyGuideStartLearn;

  @NonNull
  public final TextView tvAcademyGuideStartTitle;

  @NonNull
  public final TextView tvAcademyGuideUserName;

  @NonNull
  public final TextView tvAcademyGuideVoiceTime;

  @NonNull
  public final TextView tvAcademyGuideWelcomeText;

  /**
   * Private, so instances come only from bind, which passes a view found for every id; the
   * parameter order must match the argument order of the call in bind, and each field is assigned
   * exactly once here.
   */
  private FragmentAcademyGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull Group gAcademyTwoGuide, @NonNull ImageView ivAcademyGuideUserImage,
      @NonNull ImageView ivAcademyGuideVoice, @NonNull ImageView ivAcademyGuideVoicePoint,
      @NonNull ImageView ivMultiAcademyGuideClockInDetail,
      @NonNull StrokeDividerView lineAcademyGuideGroup,
      @NonNull LinearLayout llAcademyGuideClockInDetail,
      @NonNull LinearLayout llAcademyGuideVoice, @NonNull Space sAcademyGuideCardBtn,
      @NonNull TextView tvAcademyGuideCardBtn, @NonNull TextView tvAcademyGuideCardLabel,
      @NonNull TextView tvAcademyGuideCardTitle, @NonNull TextView tvAcademyGuideContent,
      @NonNull TextView tvAcademyGuideGroupBtn, @NonNull TextView tvAcademyGuideGroupLabel,
      @NonNull TextView tvAcademyGuideGroupTitle, @NonNull TextView tvAcademyGuideStartBtn,
      @NonNull TextView tvAcademyGuideStartLabel, @NonNull TextView tvAcademyGuideStartLearn,
      @NonNull TextView tvAcademyGuideStartTitle, @NonNull TextView tvAcademyGuideUserName,
      @NonNull TextView tvAcademyGuideVoiceTime, @NonNull TextView tvAcademyGuideWelcomeText) {
    this.rootView = rootView;
    this.gAcademyTwoGuide = gAcademyTwoGuide;
    this.ivAcademyGuideUserImage = ivAcademyGuideUserImage;
    this.ivAcademyGuideVoice = ivAcademyGuideVoice;
    this.ivAcademyGuideVoicePoint = ivAcademyGuideVoicePoint;
    this.ivMultiAcademyGuideClockInDetail = ivMultiAcademyGuideClockInDetail;
    this.lineAcademyGuideGroup = lineAcademyGuideGroup;
    this.llAcademyGuideClockInDetail = llAcademyGuideClockInDetail;
    this.llAcademyGuideVoice = llAcademyGuideVoice;
    this.sAcademyGuideCardBtn = sAcademyGuideCardBtn;
    this.tvAcademyGuideCardBtn = tvAcademyGuideCardBtn;
    this.tvAcademyGuideCardLabel = tvAcademyGuideCardLabel;
    this.tvAcademyGuideCardTitle = tvAcademyGuideCardTitle;
    this.tvAcademyGuideContent = tvAcademyGuideContent;
    this.tvAcademyGuideGroupBtn = tvAcademyGuideGroupBtn;
    this.tvAcademyGuideGroupLabel = tvAcademyGuideGroupLabel;
    this.tvAcademyGuideGroupTitle = tvAcademyGuideGroupTitle;
    this.tvAcademyGuideStartBtn = tvAcademyGuideStartBtn;
    this.tvAcademyGuideStartLabel = tvAcademyGuideStartLabel;
    this.tvAcademyGuideStartLearn = tvAcademyGuideStartLearn;
    this.tvAcademyGuideStartTitle = tvAcademyGuideStartTitle;
    this.tvAcademyGuideUserName = tvAcademyGuideUserName;
    this.tvAcademyGuideVoiceTime = tvAcademyGuideVoiceTime;
    this.tvAcademyGuideWelcomeText = tvAcademyGuideWelcomeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root with its concrete NestedScrollView type, narrower than the View that
    // the ViewBinding interface declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAcademyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when a parent is given: the parent still supplies layout
    // params for the root, and attaching is left to the addView below so that inflate returns the
    // layout's own root, not the parent, for bind to search.
    View root = inflater.inflate(R.layout.fragment_academy_guide, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademyGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error at the
    // end; id is set before every findViewById so that it still holds the failing id after the
    // break.
    missingId: {
      id = R.id.g_academy_two_guide;
      // findViewById searches the root and all its descendants; the cast assumes the layout gives
      // this id a Group, so a different view type throws ClassCastException here instead of the
      // missing-view error.
      Group gAcademyTwoGuide = (Group) rootView.findViewById(id);
      if (gAcademyTwoGuide == null) {
        break missingId;
      }

      id = R.id.iv_academy_guide_user_image;
      ImageView ivAcademyGuideUserImage = (ImageView) rootView.findViewById(id);
      if (ivAcademyGuideUserImage == null) {
        break missingId;
      }

      id = R.id.iv_academy_guide_voice;
      ImageView ivAcademyGuideVoice = (ImageView) rootView.findViewById(id);
      if (ivAcademyGuideVoice == null) {
        break missingId;
      }

      id = R.id.iv_academy_guide_voice_point;
      ImageView ivAcademyGuideVoicePoint = (ImageView) rootView.findViewById(id);
      if (ivAcademyGuideVoicePoint == null) {
        break missingId;
      }

      id = R.id.iv_multi_academy_guide_clock_in_detail;
      ImageView ivMultiAcademyGuideClockInDetail = (ImageView) rootView.findViewById(id);
      if (ivMultiAcademyGuideClockInDetail == null) {
        break missingId;
      }

      id = R.id.line_academy_guide_group;
      StrokeDividerView lineAcademyGuideGroup = (StrokeDividerView) rootView.findViewById(id);
      if (lineAcademyGuideGroup == null) {
        break missingId;
      }

      id = R.id.ll_academy_guide_clock_in_detail;
      LinearLayout llAcademyGuideClockInDetail = (LinearLayout) rootView.findViewById(id);
      if (llAcademyGuideClockInDetail == null) {
        break missingId;
      }

      id = R.id.ll_academy_guide_voice;
      LinearLayout llAcademyGuideVoice = (LinearLayout) rootView.findViewById(id);
      if (llAcademyGuideVoice == null) {
        break missingId;
      }

      id = R.id.s_academy_guide_card_btn;
      Space sAcademyGuideCardBtn = (Space) rootView.findViewById(id);
      if (sAcademyGuideCardBtn == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_card_btn;
      TextView tvAcademyGuideCardBtn = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideCardBtn == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_card_label;
      TextView tvAcademyGuideCardLabel = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_card_title;
      TextView tvAcademyGuideCardTitle = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_content;
      TextView tvAcademyGuideContent = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_group_btn;
      TextView tvAcademyGuideGroupBtn = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideGroupBtn == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_group_label;
      TextView tvAcademyGuideGroupLabel = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideGroupLabel == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_group_title;
      TextView tvAcademyGuideGroupTitle = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_start_btn;
      TextView tvAcademyGuideStartBtn = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideStartBtn == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_start_label;
      TextView tvAcademyGuideStartLabel = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideStartLabel == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_start_learn;
      TextView tvAcademyGuideStartLearn = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideStartLearn == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_start_title;
      TextView tvAcademyGuideStartTitle = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_user_name;
      TextView tvAcademyGuideUserName = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideUserName == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_voice_time;
      TextView tvAcademyGuideVoiceTime = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_welcome_text;
      TextView tvAcademyGuideWelcomeText = (TextView) rootView.findViewById(id);
      if (tvAcademyGuideWelcomeText == null) {
        break missingId;
      }

      // Reached only when all the lookups above returned non-null; the root is cast only here,
      // after the children, so a wrong root type shows up only once every child was found.
      return new FragmentAcademyGuideBinding((NestedScrollView) rootView, gAcademyTwoGuide,
          ivAcademyGuideUserImage, ivAcademyGuideVoice, ivAcademyGuideVoicePoint,
          ivMultiAcademyGuideClockInDetail, lineAcademyGuideGroup, llAcademyGuideClockInDetail,
          llAcademyGuideVoice, sAcademyGuideCardBtn, tvAcademyGuideCardBtn, tvAcademyGuideCardLabel,
          tvAcademyGuideCardTitle, tvAcademyGuideContent, tvAcademyGuideGroupBtn,
          tvAcademyGuideGroupLabel, tvAcademyGuideGroupTitle, tvAcademyGuideStartBtn,
          tvAcademyGuideStartLabel, tvAcademyGuideStartLearn, tvAcademyGuideStartTitle,
          tvAcademyGuideUserName, tvAcademyGuideVoiceTime, tvAcademyGuideWelcomeText);
    }
    // Turns the numeric id left by the break into a resource name of the form package:type/entry;
    // for example, if every lookup before tv_academy_guide_card_label succeeds and that one
    // returns null, the message ends with :id/tv_academy_guide_card_label and the later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; a layout lacking several views
    // reveals the next one only after the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
