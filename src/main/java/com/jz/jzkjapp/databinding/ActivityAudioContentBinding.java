/*
 * Binds R.layout.activity_audio_content, a LinearLayout root holding two FrameLayout containers, a
 * user image, a NestedScrollView and three text views. The inflate overloads create the tree,
 * attach it to a parent only on request, and delegate to bind. bind finds the seven children by id
 * one after another. On the first miss it leaves the labelled block and throws
 * NullPointerException naming that id, so a constructed binding always holds all seven views.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityAudioContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, a container, so callers place content into it rather than reading from
   * it.
   */
  @NonNull
  public final FrameLayout flAudioContentH5;

  @NonNull
  public final FrameLayout flAudioContentNote;

  @NonNull
  public final ImageView ivAudioUserLogo;

  @NonNull
  public final NestedScrollView nrlvAudioContent;

  @NonNull
  public final TextView tvAudioAddNote;

  @NonNull
  public final TextView tvAudioContentGotoHomework;

  @NonNull
  public final TextView tvAudioContentSubtitle;

  /**
   * Private; only bind creates instances, passing views it has already confirmed exist.
   */
  private ActivityAudioContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAudioContentH5, @NonNull FrameLayout flAudioContentNote,
      @NonNull ImageView ivAudioUserLogo, @NonNull NestedScrollView nrlvAudioContent,
      @NonNull TextView tvAudioAddNote, @NonNull TextView tvAudioContentGotoHomework,
      @NonNull TextView tvAudioContentSubtitle) {
    this.rootView = rootView;
    this.flAudioContentH5 = flAudioContentH5;
    this.flAudioContentNote = flAudioContentNote;
    this.ivAudioUserLogo = ivAudioUserLogo;
    this.nrlvAudioContent = nrlvAudioContent;
    this.tvAudioAddNote = tvAudioAddNote;
    this.tvAudioContentGotoHomework = tvAudioContentGotoHomework;
    this.tvAudioContentSubtitle = tvAudioContentSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns this layout's root view, which bind
    // needs, even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_audio_content, parent, false);
    // Attaching by hand requires a non-null parent; a null one throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioContentBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so whichever lookup fails, id still names that view
    // when control lands after the block.
    missingId: {
      id = R.id.fl_audio_content_h5;
      FrameLayout flAudioContentH5 = rootView.findViewById(id);
      if (flAudioContentH5 == null) {
        break missingId;
      }

      id = R.id.fl_audio_content_note;
      FrameLayout flAudioContentNote = rootView.findViewById(id);
      if (flAudioContentNote == null) {
        break missingId;
      }

      id = R.id.iv_audio_user_logo;
      ImageView ivAudioUserLogo = rootView.findViewById(id);
      if (ivAudioUserLogo == null) {
        break missingId;
      }

      id = R.id.nrlv_audio_content;
      // If the view at this id is some other type, the assignment throws ClassCastException rather
      // than yielding null, so the break below is never reached.
      NestedScrollView nrlvAudioContent = rootView.findViewById(id);
      if (nrlvAudioContent == null) {
        break missingId;
      }

      id = R.id.tv_audio_add_note;
      TextView tvAudioAddNote = rootView.findViewById(id);
      if (tvAudioAddNote == null) {
        break missingId;
      }

      id = R.id.tv_audio_content_goto_homework;
      TextView tvAudioContentGotoHomework = rootView.findViewById(id);
      if (tvAudioContentGotoHomework == null) {
        break missingId;
      }

      id = R.id.tv_audio_content_subtitle;
      TextView tvAudioContentSubtitle = rootView.findViewById(id);
      if (tvAudioContentSubtitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the view passed to bind is a
      // LinearLayout.
      return new ActivityAudioContentBinding((LinearLayout) rootView, flAudioContentH5,
          flAudioContentNote, ivAudioUserLogo, nrlvAudioContent, tvAudioAddNote,
          tvAudioContentGotoHomework, tvAudioContentSubtitle);
    }
    // Only runs after a break; it converts the id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
