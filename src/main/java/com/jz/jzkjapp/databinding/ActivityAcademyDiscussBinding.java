/*
 * Inflates or wraps the activity_academy_discuss layout and keeps final references to its
 * LinearLayout root and ten child views, among them five ImageViews, one LinearLayout and four
 * TextViews. The two inflate overloads inflate without attaching, optionally add the root to a
 * parent, and then hand it to bind. bind checks each id in a fixed order and stops at the first
 * miss. Only a fully resolved set of views reaches the private constructor, so no field is ever
 * null.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityAcademyDiscussBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout, the type bind casts the inflated root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAcademyDiscussAvatar;

  @NonNull
  public final ImageView ivAcademyDiscussClock;

  @NonNull
  public final ImageView ivAcademyDiscussRule;

  @NonNull
  public final ImageView ivAcademyGuideVoice;

  @NonNull
  public final ImageView ivAcademyGuideVoicePoint;

  /**
   * Looked up by id like the leaf views; finding this container does not check its children, which
   * are checked by their own ids.
   */
  @NonNull
  public final LinearLayout llAcademyGuideVoice;

  @NonNull
  public final TextView tvAcademyDiscussBtn;

  @NonNull
  public final TextView tvAcademyDiscussDesc;

  @NonNull
  public final TextView tvAcademyDiscussTitle;

  @NonNull
  public final TextView tvAcademyGuideVoiceTime;

  /**
   * Private, so bind is the only path to an instance; it receives views that were already found
   * and only stores them.
   */
  private ActivityAcademyDiscussBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAcademyDiscussAvatar, @NonNull ImageView ivAcademyDiscussClock,
      @NonNull ImageView ivAcademyDiscussRule, @NonNull ImageView ivAcademyGuideVoice,
      @NonNull ImageView ivAcademyGuideVoicePoint, @NonNull LinearLayout llAcademyGuideVoice,
      @NonNull TextView tvAcademyDiscussBtn, @NonNull TextView tvAcademyDiscussDesc,
      @NonNull TextView tvAcademyDiscussTitle, @NonNull TextView tvAcademyGuideVoiceTime) {
    this.rootView = rootView;
    this.ivAcademyDiscussAvatar = ivAcademyDiscussAvatar;
    this.ivAcademyDiscussClock = ivAcademyDiscussClock;
    this.ivAcademyDiscussRule = ivAcademyDiscussRule;
    this.ivAcademyGuideVoice = ivAcademyGuideVoice;
    this.ivAcademyGuideVoicePoint = ivAcademyGuideVoicePoint;
    this.llAcademyGuideVoice = llAcademyGuideVoice;
    this.tvAcademyDiscussBtn = tvAcademyDiscussBtn;
    this.tvAcademyDiscussDesc = tvAcademyDiscussDesc;
    this.tvAcademyDiscussTitle = tvAcademyDiscussTitle;
    this.tvAcademyGuideVoiceTime = tvAcademyGuideVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademyDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes get no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only shapes the layout params before
    // the manual attach below.
    View root = inflater.inflate(R.layout.activity_academy_discuss, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; binding comes after attaching, so it
      // looks up views in the same tree in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyDiscussBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Example: if only the avatar and clock images exist, the block is left at the rule check with
    // id = R.id.iv_academy_discuss_rule, and the seven later ids are never checked.
    missingId: {
      id = R.id.iv_academy_discuss_avatar;
      ImageView ivAcademyDiscussAvatar = rootView.findViewById(id);
      if (ivAcademyDiscussAvatar == null) {
        break missingId;
      }

      id = R.id.iv_academy_discuss_clock;
      ImageView ivAcademyDiscussClock = rootView.findViewById(id);
      if (ivAcademyDiscussClock == null) {
        break missingId;
      }

      id = R.id.iv_academy_discuss_rule;
      ImageView ivAcademyDiscussRule = rootView.findViewById(id);
      if (ivAcademyDiscussRule == null) {
        break missingId;
      }

      id = R.id.iv_academy_guide_voice;
      ImageView ivAcademyGuideVoice = rootView.findViewById(id);
      if (ivAcademyGuideVoice == null) {
        break missingId;
      }

      id = R.id.iv_academy_guide_voice_point;
      ImageView ivAcademyGuideVoicePoint = rootView.findViewById(id);
      if (ivAcademyGuideVoicePoint == null) {
        break missingId;
      }

      id = R.id.ll_academy_guide_voice;
      LinearLayout llAcademyGuideVoice = rootView.findViewById(id);
      if (llAcademyGuideVoice == null) {
        break missingId;
      }

      id = R.id.tv_academy_discuss_btn;
      TextView tvAcademyDiscussBtn = rootView.findViewById(id);
      if (tvAcademyDiscussBtn == null) {
        break missingId;
      }

      id = R.id.tv_academy_discuss_desc;
      TextView tvAcademyDiscussDesc = rootView.findViewById(id);
      if (tvAcademyDiscussDesc == null) {
        break missingId;
      }

      id = R.id.tv_academy_discuss_title;
      TextView tvAcademyDiscussTitle = rootView.findViewById(id);
      if (tvAcademyDiscussTitle == null) {
        break missingId;
      }

      id = R.id.tv_academy_guide_voice_time;
      TextView tvAcademyGuideVoiceTime = rootView.findViewById(id);
      if (tvAcademyGuideVoiceTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException after all lookups passed.
      return new ActivityAcademyDiscussBinding((LinearLayout) rootView, ivAcademyDiscussAvatar,
          ivAcademyDiscussClock, ivAcademyDiscussRule, ivAcademyGuideVoice,
          ivAcademyGuideVoicePoint, llAcademyGuideVoice, tvAcademyDiscussBtn, tvAcademyDiscussDesc,
          tvAcademyDiscussTitle, tvAcademyGuideVoiceTime);
    }
    // getResourceName gives the package:type/entry form of the one id that failed, not a list of
    // every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
