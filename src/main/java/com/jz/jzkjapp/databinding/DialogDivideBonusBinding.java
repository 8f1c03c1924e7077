/*
 * Binds the dialog_divide_bonus layout, a ConstraintLayout holding a content container, close,
 * finger and number images, a bottom text, and two sets of views suffixed TypeYes and TypeNo, each
 * set paired with a Group. Both inflate overloads end in bind, which checks thirteen ids in a
 * fixed order and builds the binding only when every view is found. The first missing view raises
 * a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogDivideBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bonusNumLlTypeYes is a LinearLayout, so any text it shows is set on its children, not through
   * this field.
   */
  @NonNull
  public final LinearLayout bonusNumLlTypeYes;

  @NonNull
  public final ConstraintLayout contentCsl;

  @NonNull
  public final TextView divideBonusBottomTv;

  @NonNull
  public final ImageView divideBonusCloseIv;

  @NonNull
  public final ImageView divideBonusFingerIv;

  @NonNull
  public final ImageView divideBonusNumIv;

  @NonNull
  public final TextView timeTypeYes;

  @NonNull
  public final TextView tips1TypeNo;

  /**
   * tips2TypeNo is a LinearLayout while tips1TypeNo is a TextView, so the second tip's content is
   * reached through its children rather than with setText here.
   */
  @NonNull
  public final LinearLayout tips2TypeNo;

  @NonNull
  public final TextView titleTypeNo;

  @NonNull
  public final TextView titleTypeYes;

  /**
   * Setting visibility on either Group changes every view it references, so the TypeNo and TypeYes
   * sets can be switched without touching each child field.
   */
  @NonNull
  public final Group typeNoGroup;

  @NonNull
  public final Group typeYesGroup;

  private DialogDivideBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bonusNumLlTypeYes, @NonNull ConstraintLayout contentCsl,
      @NonNull TextView divideBonusBottomTv, @NonNull ImageView divideBonusCloseIv,
      @NonNull ImageView divideBonusFingerIv, @NonNull ImageView divideBonusNumIv,
      @NonNull TextView timeTypeYes, @NonNull TextView tips1TypeNo,
      @NonNull LinearLayout tips2TypeNo, @NonNull TextView titleTypeNo,
      @NonNull TextView titleTypeYes, @NonNull Group typeNoGroup, @NonNull Group typeYesGroup) {
    this.rootView = rootView;
    this.bonusNumLlTypeYes = bonusNumLlTypeYes;
    this.contentCsl = contentCsl;
    this.divideBonusBottomTv = divideBonusBottomTv;
    this.divideBonusCloseIv = divideBonusCloseIv;
    this.divideBonusFingerIv = divideBonusFingerIv;
    this.divideBonusNumIv = divideBonusNumIv;
    this.timeTypeYes = timeTypeYes;
    this.tips1TypeNo = tips1TypeNo;
    this.tips2TypeNo = tips2TypeNo;
    this.titleTypeNo = titleTypeNo;
    this.titleTypeYes = titleTypeYes;
    this.typeNoGroup = typeNoGroup;
    this.typeYesGroup = typeYesGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDivideBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDivideBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false sizes the root from the parent's layout parameters
    // without attaching it. The attach happens only below, and fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_divide_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDivideBonusBinding bind(@NonNull View rootView) {
    // id always tracks the lookup in progress, so the code after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when both groups are missing the exception reports
      // type_no_group, because it is checked before type_yes_group.
      id = R.id.bonus_num_ll_type_yes;
      LinearLayout bonusNumLlTypeYes = (LinearLayout) rootView.findViewById(id);
      if (bonusNumLlTypeYes == null) {
        break missingId;
      }

      id = R.id.content_csl;
      ConstraintLayout contentCsl = (ConstraintLayout) rootView.findViewById(id);
      if (contentCsl == null) {
        break missingId;
      }

      id = R.id.divide_bonus_bottom_tv;
      TextView divideBonusBottomTv = (TextView) rootView.findViewById(id);
      if (divideBonusBottomTv == null) {
        break missingId;
      }

      id = R.id.divide_bonus_close_iv;
      ImageView divideBonusCloseIv = (ImageView) rootView.findViewById(id);
      if (divideBonusCloseIv == null) {
        break missingId;
      }

      id = R.id.divide_bonus_finger_iv;
      ImageView divideBonusFingerIv = (ImageView) rootView.findViewById(id);
      if (divideBonusFingerIv == null) {
        break missingId;
      }

      id = R.id.divide_bonus_num_iv;
      ImageView divideBonusNumIv = (ImageView) rootView.findViewById(id);
      if (divideBonusNumIv == null) {
        break missingId;
      }

      id = R.id.time_type_yes;
      TextView timeTypeYes = (TextView) rootView.findViewById(id);
      if (timeTypeYes == null) {
        break missingId;
      }

      id = R.id.tips1_type_no;
      TextView tips1TypeNo = (TextView) rootView.findViewById(id);
      if (tips1TypeNo == null) {
        break missingId;
      }

      id = R.id.tips2_type_no;
      LinearLayout tips2TypeNo = (LinearLayout) rootView.findViewById(id);
      if (tips2TypeNo == null) {
        break missingId;
      }

      id = R.id.title_type_no;
      TextView titleTypeNo = (TextView) rootView.findViewById(id);
      if (titleTypeNo == null) {
        break missingId;
      }

      id = R.id.title_type_yes;
      TextView titleTypeYes = (TextView) rootView.findViewById(id);
      if (titleTypeYes == null) {
        break missingId;
      }

      id = R.id.type_no_group;
      Group typeNoGroup = (Group) rootView.findViewById(id);
      if (typeNoGroup == null) {
        break missingId;
      }

      id = R.id.type_yes_group;
      Group typeYesGroup = (Group) rootView.findViewById(id);
      if (typeYesGroup == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all thirteen lookups succeed, so a root of
      // another type gives ClassCastException, not the missing-view message.
      return new DialogDivideBonusBinding((ConstraintLayout) rootView, bonusNumLlTypeYes,
          contentCsl, divideBonusBottomTv, divideBonusCloseIv, divideBonusFingerIv,
          divideBonusNumIv, timeTypeYes, tips1TypeNo, tips2TypeNo, titleTypeNo, titleTypeYes,
          typeNoGroup, typeYesGroup);
    }
    // getResourceName gives a readable name such as "com.jz.jzkjapp:id/title_type_yes" for the
    // message instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
