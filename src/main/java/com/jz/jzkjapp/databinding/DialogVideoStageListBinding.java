/*
 * Wraps the dialog_video_stage_list layout, a LinearLayout root holding a CardView and a
 * RecyclerView, so callers reach those views through typed fields instead of repeated lookups.
 * Both inflate overloads end in bind, which finds each child by id once and passes the results to
 * the private constructor, so the fields are fixed after creation.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogVideoStageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDialogPlayListClose;

  @NonNull
  public final RecyclerView rlvVideoTasks;

  private DialogVideoStageListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDialogPlayListClose, @NonNull RecyclerView rlvVideoTasks) {
    this.rootView = rootView;
    this.cvDialogPlayListClose = cvDialogPlayListClose;
    this.rlvVideoTasks = rlvVideoTasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoStageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoStageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's XML size attributes become layout
    // params for that parent, while the single addView below decides attachment.
    View root = inflater.inflate(R.layout.dialog_video_stage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoStageListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are absent the close card's id is the one
      // named in the exception.
      id = R.id.cv_dialog_play_list_close;
      CardView cvDialogPlayListClose = rootView.findViewById(id);
      if (cvDialogPlayListClose == null) {
        break missingId;
      }

      id = R.id.rlv_video_tasks;
      RecyclerView rlvVideoTasks = rootView.findViewById(id);
      if (rlvVideoTasks == null) {
        break missingId;
      }

      // The cast needs the given view to be a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new DialogVideoStageListBinding((LinearLayout) rootView, cvDialogPlayListClose,
          rlvVideoTasks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
