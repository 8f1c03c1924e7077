/*
 * Binds the dialog_banner_preview layout, whose root is a ConstraintLayout, to five typed child
 * views. inflate builds the hierarchy, and bind checks each child in turn before calling the
 * private constructor. Unlike some sibling bindings, the root is not also exposed as a named
 * field.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;

public final class DialogBannerPreviewBinding implements ViewBinding {
  /**
   * Reached only through getRoot; typed as ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerPreviewClose;

  @NonNull
  public final ImageView ivBannerPreviewVoice;

  /**
   * Looked up by ID like the other children. It is a LinearLayout and the root is a
   * ConstraintLayout, so it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout llBannerPreviewRoot;

  @NonNull
  public final CommonTopTab tabBannerPreview;

  @NonNull
  public final TextView tvBannerPreviewIndex;

  private DialogBannerPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerPreviewClose, @NonNull ImageView ivBannerPreviewVoice,
      @NonNull LinearLayout llBannerPreviewRoot, @NonNull CommonTopTab tabBannerPreview,
      @NonNull TextView tvBannerPreviewIndex) {
    this.rootView = rootView;
    this.ivBannerPreviewClose = ivBannerPreviewClose;
    this.ivBannerPreviewVoice = ivBannerPreviewVoice;
    this.llBannerPreviewRoot = llBannerPreviewRoot;
    this.tabBannerPreview = tabBannerPreview;
    this.tvBannerPreviewIndex = tvBannerPreviewIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not parent, because false is passed. addView then attaches it
    // only when the caller asks, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_banner_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups run close, voice, root layout, tab, index, so the earliest missing one is the one
    // reported.
    missingId: {
      id = R.id.iv_banner_preview_close;
      ImageView ivBannerPreviewClose = rootView.findViewById(id);
      if (ivBannerPreviewClose == null) {
        break missingId;
      }

      id = R.id.iv_banner_preview_voice;
      ImageView ivBannerPreviewVoice = rootView.findViewById(id);
      if (ivBannerPreviewVoice == null) {
        break missingId;
      }

      id = R.id.ll_banner_preview_root;
      LinearLayout llBannerPreviewRoot = rootView.findViewById(id);
      if (llBannerPreviewRoot == null) {
        break missingId;
      }

      id = R.id.tab_banner_preview;
      CommonTopTab tabBannerPreview = rootView.findViewById(id);
      if (tabBannerPreview == null) {
        break missingId;
      }

      id = R.id.tv_banner_preview_index;
      TextView tvBannerPreviewIndex = rootView.findViewById(id);
      if (tvBannerPreviewIndex == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed. A non-ConstraintLayout root whose
      // children are all present therefore fails here with a ClassCastException.
      return new DialogBannerPreviewBinding((ConstraintLayout) rootView, ivBannerPreviewClose,
          ivBannerPreviewVoice, llBannerPreviewRoot, tabBannerPreview, tvBannerPreviewIndex);
    }
    // The label is set by break, so id is the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
