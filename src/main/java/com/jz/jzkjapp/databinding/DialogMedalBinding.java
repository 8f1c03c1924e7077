/*
 * Collects the views of the dialog_medal layout, whose root is a RelativeLayout rather than a
 * LinearLayout. The views are a Banner from the com.youth.banner library, the Last and Next
 * images, a close image and five TextViews. inflate produces the tree and passes it to bind, which
 * finds each child by id in declaration order and throws on the first absent one. getRoot returns
 * the RelativeLayout, typed as such, so callers can use it as dialog content without a cast.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.youth.banner.Banner;

public final class DialogMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Banner is held as-is; this class sets no adapter or data on it.
   */
  @NonNull
  public final Banner bannerMedalDetail;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogMedalLast;

  @NonNull
  public final ImageView ivDialogMedalNext;

  @NonNull
  public final TextView tvDialogMedalDes;

  @NonNull
  public final TextView tvDialogMedalGotoReward;

  @NonNull
  public final TextView tvDialogMedalLevel;

  @NonNull
  public final TextView tvDialogMedalName;

  @NonNull
  public final TextView tvDialogMedalTitle;

  /**
   * Parameters follow field order. The five TextView and three ImageView parameters are
   * interchangeable to the compiler, so bind, the only caller, must keep positions aligned.
   */
  private DialogMedalBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerMedalDetail,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogMedalLast,
      @NonNull ImageView ivDialogMedalNext, @NonNull TextView tvDialogMedalDes,
      @NonNull TextView tvDialogMedalGotoReward, @NonNull TextView tvDialogMedalLevel,
      @NonNull TextView tvDialogMedalName, @NonNull TextView tvDialogMedalTitle) {
    this.rootView = rootView;
    this.bannerMedalDetail = bannerMedalDetail;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogMedalLast = ivDialogMedalLast;
    this.ivDialogMedalNext = ivDialogMedalNext;
    this.tvDialogMedalDes = tvDialogMedalDes;
    this.tvDialogMedalGotoReward = tvDialogMedalGotoReward;
    this.tvDialogMedalLevel = tvDialogMedalLevel;
    this.tvDialogMedalName = tvDialogMedalName;
    this.tvDialogMedalTitle = tvDialogMedalTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so RelativeLayout methods are
   * available without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attachment is done by the addView that
    // follows, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The Banner is checked first, so a layout missing it reports banner_medal_detail even if
      // other views are also absent.
      id = R.id.banner_medal_detail;
      Banner bannerMedalDetail = rootView.findViewById(id);
      if (bannerMedalDetail == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_medal_last;
      ImageView ivDialogMedalLast = rootView.findViewById(id);
      if (ivDialogMedalLast == null) {
        break missingId;
      }

      id = R.id.iv_dialog_medal_next;
      ImageView ivDialogMedalNext = rootView.findViewById(id);
      if (ivDialogMedalNext == null) {
        break missingId;
      }

      id = R.id.tv_dialog_medal_des;
      TextView tvDialogMedalDes = rootView.findViewById(id);
      if (tvDialogMedalDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_medal_goto_reward;
      TextView tvDialogMedalGotoReward = rootView.findViewById(id);
      if (tvDialogMedalGotoReward == null) {
        break missingId;
      }

      id = R.id.tv_dialog_medal_level;
      TextView tvDialogMedalLevel = rootView.findViewById(id);
      if (tvDialogMedalLevel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_medal_name;
      TextView tvDialogMedalName = rootView.findViewById(id);
      if (tvDialogMedalName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_medal_title;
      TextView tvDialogMedalTitle = rootView.findViewById(id);
      if (tvDialogMedalTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all nine children were found. A different root
      // type throws ClassCastException here, not the missing-view error.
      return new DialogMedalBinding((RelativeLayout) rootView, bannerMedalDetail, ivDialogClose,
          ivDialogMedalLast, ivDialogMedalNext, tvDialogMedalDes, tvDialogMedalGotoReward,
          tvDialogMedalLevel, tvDialogMedalName, tvDialogMedalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
