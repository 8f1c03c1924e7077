/*
 * Binds the dialog_update_v2 layout, whose root is a ConstraintLayout, to four typed fields: a
 * close icon, a confirm label, a height-limited message list and a title. inflate builds the view
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves each id in turn. Any
 * absent view stops the process with an exception naming that id, so a returned binding always has
 * all four views.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.MaxHeightRecyclerView;

@SuppressWarnings("usage")
public final class DialogUpdateV2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type. bind requires the bound view to be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView updateCloseIv;

  @NonNull
  public final TextView updateConfirmTv;

  @NonNull
  public final MaxHeightRecyclerView updateMsgRv;

  @NonNull
  public final TextView updateTitleTv;

  /**
   * Private, so callers go through bind and never receive a binding with missing views.
   */
  private DialogUpdateV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView updateCloseIv, @NonNull TextView updateConfirmTv,
      @NonNull MaxHeightRecyclerView updateMsgRv, @NonNull TextView updateTitleTv) {
    this.rootView = rootView;
    this.updateCloseIv = updateCloseIv;
    this.updateConfirmTv = updateConfirmTv;
    this.updateMsgRv = updateMsgRv;
    this.updateTitleTv = updateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and its root has no parent-built layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Adding to the parent, if requested, happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateV2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id always holds the id of the current lookup. If update_confirm_tv is absent, the break
    // carries R.id.update_confirm_tv out of the block, and update_msg_rv and update_title_tv are
    // never searched.
    missingId: {
      id = R.id.update_close_iv;
      ImageView updateCloseIv = rootView.findViewById(id);
      if (updateCloseIv == null) {
        break missingId;
      }

      id = R.id.update_confirm_tv;
      TextView updateConfirmTv = rootView.findViewById(id);
      if (updateConfirmTv == null) {
        break missingId;
      }

      id = R.id.update_msg_rv;
      MaxHeightRecyclerView updateMsgRv = rootView.findViewById(id);
      if (updateMsgRv == null) {
        break missingId;
      }

      id = R.id.update_title_tv;
      TextView updateTitleTv = rootView.findViewById(id);
      if (updateTitleTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of any other type.
      return new DialogUpdateV2Binding((ConstraintLayout) rootView, updateCloseIv, updateConfirmTv,
          updateMsgRv, updateTitleTv);
    }
    // Only reached after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
