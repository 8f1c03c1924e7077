/*
 * Binds the dialog_bottom_list layout, a LinearLayout root with three required children, to typed
 * fields. inflate creates the views, and bind checks the children and builds the binding. bind can
 * also be called directly on a root that was already inflated elsewhere.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomListView;

public final class DialogBottomListBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from bind's argument after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDialogBottomListClose;

  @NonNull
  public final BottomListView rlvDialogBottomList;

  @NonNull
  public final TextView tvBottomListTitle;

  private DialogBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDialogBottomListClose, @NonNull BottomListView rlvDialogBottomList,
      @NonNull TextView tvBottomListTitle) {
    this.rootView = rootView;
    this.cvDialogBottomListClose = cvDialogBottomListClose;
    this.rlvDialogBottomList = rlvDialogBottomList;
    this.tvBottomListTitle = tvBottomListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind. parent may be null only
    // when attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Checks the close card, list and title in that order. The first null ends the block, and its
    // ID is reported.
    missingId: {
      id = R.id.cv_dialog_bottom_list_close;
      CardView cvDialogBottomListClose = rootView.findViewById(id);
      if (cvDialogBottomListClose == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_bottom_list;
      BottomListView rlvDialogBottomList = rootView.findViewById(id);
      if (rlvDialogBottomList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_list_title;
      TextView tvBottomListTitle = rootView.findViewById(id);
      if (tvBottomListTitle == null) {
        break missingId;
      }

      // The root cast comes last. A root of the wrong type with all children present fails with a
      // ClassCastException, not a missing-view error.
      return new DialogBottomListBinding((LinearLayout) rootView, cvDialogBottomListClose,
          rlvDialogBottomList, tvBottomListTitle);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
