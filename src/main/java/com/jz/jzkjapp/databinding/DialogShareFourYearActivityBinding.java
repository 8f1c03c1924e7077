/*
 * Binds the four-year-activity share layout: a ConstraintLayout root holding a CardView and an
 * image view. Both inflate forms end in bind, which finds the card and then the image by ID. bind
 * throws a NullPointerException naming the first one absent, and only after both are found does it
 * cast the root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogShareFourYearActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFourYearActivity;

  @NonNull
  public final ImageView dialogShareFourYearActivityImg;

  private DialogShareFourYearActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFourYearActivity, @NonNull ImageView dialogShareFourYearActivityImg) {
    this.rootView = rootView;
    this.cvFourYearActivity = cvFourYearActivity;
    this.dialogShareFourYearActivityImg = dialogShareFourYearActivityImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFourYearActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFourYearActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_share_four_year_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFourYearActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Here the CardView is a child found by ID, not the root itself, so it is one of the two
      // required lookups.
      id = R.id.cv_four_year_activity;
      CardView cvFourYearActivity = rootView.findViewById(id);
      if (cvFourYearActivity == null) {
        break missingId;
      }

      id = R.id.dialog_share_four_year_activity_img;
      ImageView dialogShareFourYearActivityImg = rootView.findViewById(id);
      if (dialogShareFourYearActivityImg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new DialogShareFourYearActivityBinding((ConstraintLayout) rootView, cvFourYearActivity,
          dialogShareFourYearActivityImg);
    }
    // If both children are missing, only cv_four_year_activity is reported, because its check runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
