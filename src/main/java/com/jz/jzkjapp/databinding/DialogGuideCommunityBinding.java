/*
 * Gives typed access to the twelve child views of the dialog_guide_community layout under a
 * CardView root. The inflate methods build the layout and pass its root to bind, which looks up
 * each snake_case id in a fixed order. The holder is built only when all twelve views are present.
 * A missing view stops the lookups at that point and raises an exception naming it, so callers
 * never see a partly filled instance.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogGuideCommunityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDialogGuideCommunityAdd;

  @NonNull
  public final ImageView ivDialogGuideCommunityAfterDay;

  @NonNull
  public final ImageView ivDialogGuideCommunityCurDay;

  @NonNull
  public final TextView tvDialogGuideCommunityAfterPeas;

  @NonNull
  public final TextView tvDialogGuideCommunityAfterPeas2;

  /**
   * Declared as ImageView despite its tv prefix. It must stay an ImageView in the layout, because
   * bind casts the lookup result to this type.
   */
  @NonNull
  public final ImageView tvDialogGuideCommunityBg;

  @NonNull
  public final TextView tvDialogGuideCommunityCancel;

  /**
   * Also an ImageView; a TextView under tv_dialog_guide_community_confirm would fail the cast in
   * bind.
   */
  @NonNull
  public final ImageView tvDialogGuideCommunityConfirm;

  @NonNull
  public final TextView tvDialogGuideCommunityCurPeas;

  @NonNull
  public final TextView tvDialogGuideCommunityCurPeas2;

  @NonNull
  public final TextView tvDialogGuideCommunityMsg;

  @NonNull
  public final TextView tvDialogGuideCommunityTitle;

  /**
   * Private, with parameters in the same order as the lookups in bind, which is its only caller.
   */
  private DialogGuideCommunityBinding(@NonNull CardView rootView,
      @NonNull ImageView ivDialogGuideCommunityAdd,
      @NonNull ImageView ivDialogGuideCommunityAfterDay,
      @NonNull ImageView ivDialogGuideCommunityCurDay,
      @NonNull TextView tvDialogGuideCommunityAfterPeas,
      @NonNull TextView tvDialogGuideCommunityAfterPeas2,
      @NonNull ImageView tvDialogGuideCommunityBg,
      @NonNull TextView tvDialogGuideCommunityCancel,
      @NonNull ImageView tvDialogGuideCommunityConfirm,
      @NonNull TextView tvDialogGuideCommunityCurPeas,
      @NonNull TextView tvDialogGuideCommunityCurPeas2,
      @NonNull TextView tvDialogGuideCommunityMsg, @NonNull TextView tvDialogGuideCommunityTitle) {
    this.rootView = rootView;
    this.ivDialogGuideCommunityAdd = ivDialogGuideCommunityAdd;
    this.ivDialogGuideCommunityAfterDay = ivDialogGuideCommunityAfterDay;
    this.ivDialogGuideCommunityCurDay = ivDialogGuideCommunityCurDay;
    this.tvDialogGuideCommunityAfterPeas = tvDialogGuideCommunityAfterPeas;
    this.tvDialogGuideCommunityAfterPeas2 = tvDialogGuideCommunityAfterPeas2;
    this.tvDialogGuideCommunityBg = tvDialogGuideCommunityBg;
    this.tvDialogGuideCommunityCancel = tvDialogGuideCommunityCancel;
    this.tvDialogGuideCommunityConfirm = tvDialogGuideCommunityConfirm;
    this.tvDialogGuideCommunityCurPeas = tvDialogGuideCommunityCurPeas;
    this.tvDialogGuideCommunityCurPeas2 = tvDialogGuideCommunityCurPeas2;
    this.tvDialogGuideCommunityMsg = tvDialogGuideCommunityMsg;
    this.tvDialogGuideCommunityTitle = tvDialogGuideCommunityTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's own layout params are not resolved against any container
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params of the parent's type for
    // the root without adding it. The addView below then attaches the root only on request.
    View root = inflater.inflate(R.layout.dialog_guide_community, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the id just tried, so the code after this block knows which view was
    // missing.
    missingId: {
      // The ids are the layout's snake_case names, each mapped to the camel-case field made of the
      // same words.
      id = R.id.iv_dialog_guide_community_add;
      ImageView ivDialogGuideCommunityAdd = rootView.findViewById(id);
      if (ivDialogGuideCommunityAdd == null) {
        break missingId;
      }

      id = R.id.iv_dialog_guide_community_after_day;
      ImageView ivDialogGuideCommunityAfterDay = rootView.findViewById(id);
      if (ivDialogGuideCommunityAfterDay == null) {
        break missingId;
      }

      id = R.id.iv_dialog_guide_community_cur_day;
      ImageView ivDialogGuideCommunityCurDay = rootView.findViewById(id);
      if (ivDialogGuideCommunityCurDay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_guide_community_after_peas;
      TextView tvDialogGuideCommunityAfterPeas = rootView.findViewById(id);
      if (tvDialogGuideCommunityAfterPeas == null) {
        break missingId;
      }

      id = R.id.tv_dialog_guide_community_after_peas2;
      TextView tvDialogGuideCommunityAfterPeas2 = rootView.findViewById(id);
      if (tvDialogGuideCommunityAfterPeas2 == null) {
        break missingId;
      }

      // Looked up as ImageView. findViewById's generic result is cast to the variable type, so a
      // view of another class under this id throws ClassCastException.
      id = R.id.tv_dialog_guide_community_bg;
      ImageView tvDialogGuideCommunityBg = rootView.findViewById(id);
      if (tvDialogGuideCommunityBg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_guide_community_cancel;
      TextView tvDialogGuideCommunityCancel = rootView.findViewById(id);
      if (tvDialogGuideCommunityCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_guide_community_confirm;
      ImageView tvDialogGuideCommunityConfirm = rootView.findViewById(id);
      if (tvDialogGuideCommunityConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_guide_community_cur_peas;
      TextView tvDialogGuideCommunityCurPeas = rootView.findViewById(id);
      if (tvDialogGuideCommunityCurPeas == null) {
        break missingId;
      }

      id = R.id.tv_dialog_guide_community_cur_peas2;
      TextView tvDialogGuideCommunityCurPeas2 = rootView.findViewById(id);
      if (tvDialogGuideCommunityCurPeas2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_guide_community_msg;
      TextView tvDialogGuideCommunityMsg = rootView.findViewById(id);
      if (tvDialogGuideCommunityMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_guide_community_title;
      TextView tvDialogGuideCommunityTitle = rootView.findViewById(id);
      if (tvDialogGuideCommunityTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root cast to CardView can
      // still fail with ClassCastException if the root is of another type.
      return new DialogGuideCommunityBinding((CardView) rootView, ivDialogGuideCommunityAdd,
          ivDialogGuideCommunityAfterDay, ivDialogGuideCommunityCurDay,
          tvDialogGuideCommunityAfterPeas, tvDialogGuideCommunityAfterPeas2, tvDialogGuideCommunityBg,
          tvDialogGuideCommunityCancel, tvDialogGuideCommunityConfirm, tvDialogGuideCommunityCurPeas,
          tvDialogGuideCommunityCurPeas2, tvDialogGuideCommunityMsg, tvDialogGuideCommunityTitle);
    }
    // Example: if tv_dialog_guide_community_cancel is missing, six lookups succeed and the seventh
    // breaks with id set to that id. getResourceName turns it into the full name used in the
    // message, and the remaining five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
