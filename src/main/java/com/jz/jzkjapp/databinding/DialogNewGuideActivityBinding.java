/*
 * Binds the views of the dialog_new_guide_activity layout to typed, final fields so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind can also be called directly on a root inflated elsewhere. bind finds the four
 * children by id and builds the holder only if all are present, otherwise it throws before any
 * binding exists. The root must be a ShapeConstraintLayout.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class DialogNewGuideActivityBinding implements ViewBinding {
  /**
   * The exact view handed to bind, exposed through getRoot so the caller can place the whole
   * layout into a dialog.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnDialogNewGuideActivity;

  @NonNull
  public final RefreshLayout refreshDialogNewGuideActivity;

  @NonNull
  public final RecyclerView rlvDialogNewGuideActivity;

  @NonNull
  public final TextView tvDialogNewGuideActivityTitle;

  private DialogNewGuideActivityBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnDialogNewGuideActivity,
      @NonNull RefreshLayout refreshDialogNewGuideActivity,
      @NonNull RecyclerView rlvDialogNewGuideActivity,
      @NonNull TextView tvDialogNewGuideActivityTitle) {
    this.rootView = rootView;
    this.btnDialogNewGuideActivity = btnDialogNewGuideActivity;
    this.refreshDialogNewGuideActivity = refreshDialogNewGuideActivity;
    this.rlvDialogNewGuideActivity = rlvDialogNewGuideActivity;
    this.tvDialogNewGuideActivityTitle = tvDialogNewGuideActivityTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller adds getRoot() wherever it is shown.
   */
  @NonNull
  public static DialogNewGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent. A
    // non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_new_guide_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGuideActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_dialog_new_guide_activity;
      ShapeTextView btnDialogNewGuideActivity = rootView.findViewById(id);
      if (btnDialogNewGuideActivity == null) {
        break missingId;
      }

      id = R.id.refresh_dialog_new_guide_activity;
      RefreshLayout refreshDialogNewGuideActivity = rootView.findViewById(id);
      if (refreshDialogNewGuideActivity == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_new_guide_activity;
      RecyclerView rlvDialogNewGuideActivity = rootView.findViewById(id);
      if (rlvDialogNewGuideActivity == null) {
        break missingId;
      }

      id = R.id.tv_dialog_new_guide_activity_title;
      TextView tvDialogNewGuideActivityTitle = rootView.findViewById(id);
      if (tvDialogNewGuideActivityTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the bound
      // root is not a ShapeConstraintLayout.
      return new DialogNewGuideActivityBinding((ShapeConstraintLayout) rootView,
          btnDialogNewGuideActivity, refreshDialogNewGuideActivity, rlvDialogNewGuideActivity,
          tvDialogNewGuideActivityTitle);
    }
    // id still holds the lookup that failed. For example, with the refresh layout missing, id is
    // R.id.refresh_dialog_new_guide_activity and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
