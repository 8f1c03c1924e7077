/*
 * Exposes the fragment_catalogue_advance layout through seventeen typed fields on a
 * NestedScrollView root: buttons, images, text views and container layouts. The two inflate
 * overloads create the view tree, optionally attach it, and hand the root to bind. bind looks up
 * each ID in a fixed sequence and stops at the first one not found. It builds an instance only
 * after all seventeen lookups succeed. Code that adds or removes a view in this layout must keep
 * the fields, constructor parameters, lookups and constructor call in the same order.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;

public final class FragmentCatalogueAdvanceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A plain Button, unlike btCatalogueAdvanceStart, which is a BottomView and so offers only that
   * view's API.
   */
  @NonNull
  public final Button btCatalogueAdvanceClassJoin;

  /**
   * Typed as BottomView rather than Button, so Button-specific calls are not available through
   * this field.
   */
  @NonNull
  public final BottomView btCatalogueAdvanceStart;

  /**
   * A FrameLayout container, so content placed in it is added as child views rather than set as
   * text.
   */
  @NonNull
  public final FrameLayout flCatalogueAdvanceGetBonusDetail;

  @NonNull
  public final ImageView ivCatalogueAdvanceAvatar;

  @NonNull
  public final ImageView ivCatalogueAdvanceClassDetail;

  @NonNull
  public final ImageView ivCatalogueAdvanceVoice;

  @NonNull
  public final ImageView ivCatalogueAdvanceVoicePoint;

  /**
   * Typed as LinearLayout, while the similarly named llCatalogueAdvanceClass is a
   * ConstraintLayout. Each field must be used as its declared type.
   */
  @NonNull
  public final LinearLayout llCatalogueAdvance;

  /**
   * Declared as ConstraintLayout, so treating it as a LinearLayout would fail to compile or cast.
   */
  @NonNull
  public final ConstraintLayout llCatalogueAdvanceClass;

  @NonNull
  public final TextView tvCatalogueAdvanceClassDetail;

  @NonNull
  public final TextView tvCatalogueAdvanceClassTitle;

  @NonNull
  public final TextView tvCatalogueAdvanceContent;

  @NonNull
  public final TextView tvCatalogueAdvanceDetail;

  @NonNull
  public final TextView tvCatalogueAdvanceGetBonusTitle;

  @NonNull
  public final TextView tvCatalogueAdvanceName;

  @NonNull
  public final TextView tvCatalogueAdvanceVoiceTime;

  @NonNull
  public final TextView tvCatalogueAdvanceVoiceTitle;

  /**
   * Private, and reached only from bind after every lookup has returned a view. Parameter order
   * must match the argument list in bind exactly, because most adjacent parameters share a type
   * and a swap would still compile.
   */
  private FragmentCatalogueAdvanceBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btCatalogueAdvanceClassJoin, @NonNull BottomView btCatalogueAdvanceStart,
      @NonNull FrameLayout flCatalogueAdvanceGetBonusDetail,
      @NonNull ImageView ivCatalogueAdvanceAvatar,
      @NonNull ImageView ivCatalogueAdvanceClassDetail, @NonNull ImageView ivCatalogueAdvanceVoice,
      @NonNull ImageView ivCatalogueAdvanceVoicePoint, @NonNull LinearLayout llCatalogueAdvance,
      @NonNull ConstraintLayout llCatalogueAdvanceClass,
      @NonNull TextView tvCatalogueAdvanceClassDetail,
      @NonNull TextView tvCatalogueAdvanceClassTitle, @NonNull TextView tvCatalogueAdvanceContent,
      @NonNull TextView tvCatalogueAdvanceDetail,
      @NonNull TextView tvCatalogueAdvanceGetBonusTitle, @NonNull TextView tvCatalogueAdvanceName,
      @NonNull TextView tvCatalogueAdvanceVoiceTime,
      @NonNull TextView tvCatalogueAdvanceVoiceTitle) {
    // Every field is final and set once here, so the binding always refers to the same view
    // objects it was created with.
    this.rootView = rootView;
    this.btCatalogueAdvanceClassJoin = btCatalogueAdvanceClassJoin;
    this.btCatalogueAdvanceStart = btCatalogueAdvanceStart;
    this.flCatalogueAdvanceGetBonusDetail = flCatalogueAdvanceGetBonusDetail;
    this.ivCatalogueAdvanceAvatar = ivCatalogueAdvanceAvatar;
    this.ivCatalogueAdvanceClassDetail = ivCatalogueAdvanceClassDetail;
    this.ivCatalogueAdvanceVoice = ivCatalogueAdvanceVoice;
    this.ivCatalogueAdvanceVoicePoint = ivCatalogueAdvanceVoicePoint;
    this.llCatalogueAdvance = llCatalogueAdvance;
    this.llCatalogueAdvanceClass = llCatalogueAdvanceClass;
    this.tvCatalogueAdvanceClassDetail = tvCatalogueAdvanceClassDetail;
    this.tvCatalogueAdvanceClassTitle = tvCatalogueAdvanceClassTitle;
    this.tvCatalogueAdvanceContent = tvCatalogueAdvanceContent;
    this.tvCatalogueAdvanceDetail = tvCatalogueAdvanceDetail;
    this.tvCatalogueAdvanceGetBonusTitle = tvCatalogueAdvanceGetBonusTitle;
    this.tvCatalogueAdvanceName = tvCatalogueAdvanceName;
    this.tvCatalogueAdvanceVoiceTime = tvCatalogueAdvanceVoiceTime;
    this.tvCatalogueAdvanceVoiceTitle = tvCatalogueAdvanceVoiceTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received and cast. This is the view a fragment would
    // return as its content.
    return rootView;
  }

  @NonNull
  public static FragmentCatalogueAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root then carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogueAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching below means addView runs only when
    // attachToParent is true. If parent is null and the flag is true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_catalogue_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogueAdvanceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run from the join button to the voice title text. id is overwritten before each
      // one, so when a check breaks out, id names exactly the view that was not found.
      id = R.id.bt_catalogue_advance_class_join;
      Button btCatalogueAdvanceClassJoin = rootView.findViewById(id);
      if (btCatalogueAdvanceClassJoin == null) {
        break missingId;
      }

      id = R.id.bt_catalogue_advance_start;
      BottomView btCatalogueAdvanceStart = rootView.findViewById(id);
      if (btCatalogueAdvanceStart == null) {
        break missingId;
      }

      id = R.id.fl_catalogue_advance_get_bonus_detail;
      FrameLayout flCatalogueAdvanceGetBonusDetail = rootView.findViewById(id);
      if (flCatalogueAdvanceGetBonusDetail == null) {
        break missingId;
      }

      id = R.id.iv_catalogue_advance_avatar;
      ImageView ivCatalogueAdvanceAvatar = rootView.findViewById(id);
      if (ivCatalogueAdvanceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_catalogue_advance_class_detail;
      ImageView ivCatalogueAdvanceClassDetail = rootView.findViewById(id);
      if (ivCatalogueAdvanceClassDetail == null) {
        break missingId;
      }

      id = R.id.iv_catalogue_advance_voice;
      ImageView ivCatalogueAdvanceVoice = rootView.findViewById(id);
      if (ivCatalogueAdvanceVoice == null) {
        break missingId;
      }

      // iv_catalogue_advance_voice_point is checked after iv_catalogue_advance_voice. If both are
      // absent, the error reports only iv_catalogue_advance_voice.
      id = R.id.iv_catalogue_advance_voice_point;
      ImageView ivCatalogueAdvanceVoicePoint = rootView.findViewById(id);
      if (ivCatalogueAdvanceVoicePoint == null) {
        break missingId;
      }

      id = R.id.ll_catalogue_advance;
      LinearLayout llCatalogueAdvance = rootView.findViewById(id);
      if (llCatalogueAdvance == null) {
        break missingId;
      }

      id = R.id.ll_catalogue_advance_class;
      ConstraintLayout llCatalogueAdvanceClass = rootView.findViewById(id);
      if (llCatalogueAdvanceClass == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_advance_class_detail;
      TextView tvCatalogueAdvanceClassDetail = rootView.findViewById(id);
      if (tvCatalogueAdvanceClassDetail == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_advance_class_title;
      TextView tvCatalogueAdvanceClassTitle = rootView.findViewById(id);
      if (tvCatalogueAdvanceClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_advance_content;
      TextView tvCatalogueAdvanceContent = rootView.findViewById(id);
      if (tvCatalogueAdvanceContent == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_advance_detail;
      TextView tvCatalogueAdvanceDetail = rootView.findViewById(id);
      if (tvCatalogueAdvanceDetail == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_advance_get_bonus_title;
      TextView tvCatalogueAdvanceGetBonusTitle = rootView.findViewById(id);
      if (tvCatalogueAdvanceGetBonusTitle == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_advance_name;
      TextView tvCatalogueAdvanceName = rootView.findViewById(id);
      if (tvCatalogueAdvanceName == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_advance_voice_time;
      TextView tvCatalogueAdvanceVoiceTime = rootView.findViewById(id);
      if (tvCatalogueAdvanceVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_advance_voice_title;
      TextView tvCatalogueAdvanceVoiceTitle = rootView.findViewById(id);
      if (tvCatalogueAdvanceVoiceTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen locals are non-null. The root is cast to NestedScrollView,
      // and a layout with another root type throws ClassCastException here.
      return new FragmentCatalogueAdvanceBinding((NestedScrollView) rootView,
          btCatalogueAdvanceClassJoin, btCatalogueAdvanceStart, flCatalogueAdvanceGetBonusDetail,
          ivCatalogueAdvanceAvatar, ivCatalogueAdvanceClassDetail, ivCatalogueAdvanceVoice,
          ivCatalogueAdvanceVoicePoint, llCatalogueAdvance, llCatalogueAdvanceClass,
          tvCatalogueAdvanceClassDetail, tvCatalogueAdvanceClassTitle, tvCatalogueAdvanceContent,
          tvCatalogueAdvanceDetail, tvCatalogueAdvanceGetBonusTitle, tvCatalogueAdvanceName,
          tvCatalogueAdvanceVoiceTime, tvCatalogueAdvanceVoiceTitle);
    }
    // Control arrives here only through a break, so id holds the failed lookup. For example, with
    // iv_catalogue_advance_voice and tv_catalogue_advance_name both missing, the loop of checks
    // stops at the voice image, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
