/*
 * Binds the dialog_share_more_poster layout, a LinearLayout root containing a FlipViewPager and a
 * RelativeLayout, into a holder whose fields avoid repeated lookups. Both inflate methods end in
 * bind, which checks the pager first and then the RelativeLayout, and reports the first one that
 * is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.FlipViewPager;

public final class DialogShareMorePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlipViewPager fvpShareDialog;

  /**
   * A RelativeLayout found by ID under the root, distinct from the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout llyShareDialogRoot;

  private DialogShareMorePosterBinding(@NonNull LinearLayout rootView,
      @NonNull FlipViewPager fvpShareDialog, @NonNull RelativeLayout llyShareDialogRoot) {
    this.rootView = rootView;
    this.fvpShareDialog = fvpShareDialog;
    this.llyShareDialogRoot = llyShareDialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareMorePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareMorePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; with attachToParent true the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_share_more_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareMorePosterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.fvp_share_dialog;
      FlipViewPager fvpShareDialog = rootView.findViewById(id);
      if (fvpShareDialog == null) {
        break missingId;
      }

      id = R.id.lly_share_dialog_root;
      RelativeLayout llyShareDialogRoot = rootView.findViewById(id);
      if (llyShareDialogRoot == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new DialogShareMorePosterBinding((LinearLayout) rootView, fvpShareDialog,
          llyShareDialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
