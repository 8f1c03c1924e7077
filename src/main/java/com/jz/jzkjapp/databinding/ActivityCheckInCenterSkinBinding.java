/*
 * Gives typed, non-null access to the five views of the activity_check_in_center_skin layout and
 * to its ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. Bind finds each view by ID and throws, naming the first absent one. Otherwise it stores
 * all the references once through the private constructor, and the object keeps no other state.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityCheckInCenterSkinBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final CardView cvCheckInCenterSkinPoster;

  @NonNull
  public final FrameLayout flCheckInCenterSkinPoster;

  @NonNull
  public final View navbar;

  @NonNull
  public final RecyclerView rvCheckInCenterSkinPoster;

  @NonNull
  public final TextView tvCheckInCenterSkinSavePoster;

  /**
   * Only bind calls this, and only after all five lookups succeed, so no field is ever null.
   */
  private ActivityCheckInCenterSkinBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull CardView cvCheckInCenterSkinPoster,
      @NonNull FrameLayout flCheckInCenterSkinPoster, @NonNull View navbar,
      @NonNull RecyclerView rvCheckInCenterSkinPoster,
      @NonNull TextView tvCheckInCenterSkinSavePoster) {
    this.rootView = rootView;
    this.cvCheckInCenterSkinPoster = cvCheckInCenterSkinPoster;
    this.flCheckInCenterSkinPoster = flCheckInCenterSkinPoster;
    this.navbar = navbar;
    this.rvCheckInCenterSkinPoster = rvCheckInCenterSkinPoster;
    this.tvCheckInCenterSkinSavePoster = tvCheckInCenterSkinSavePoster;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInCenterSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInCenterSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; attaching here
    // would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_check_in_center_skin, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInCenterSkinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups follow field order: with both fl_check_in_center_skin_poster and navbar missing, the
    // exception names fl_check_in_center_skin_poster.
    missingId: {
      id = R.id.cv_check_in_center_skin_poster;
      CardView cvCheckInCenterSkinPoster = rootView.findViewById(id);
      if (cvCheckInCenterSkinPoster == null) {
        break missingId;
      }

      id = R.id.fl_check_in_center_skin_poster;
      FrameLayout flCheckInCenterSkinPoster = rootView.findViewById(id);
      if (flCheckInCenterSkinPoster == null) {
        break missingId;
      }

      id = R.id.navbar;
      // Typed as plain View, so the lookup accepts any view class that carries this ID.
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rv_check_in_center_skin_poster;
      RecyclerView rvCheckInCenterSkinPoster = rootView.findViewById(id);
      if (rvCheckInCenterSkinPoster == null) {
        break missingId;
      }

      id = R.id.tv_check_in_center_skin_save_poster;
      TextView tvCheckInCenterSkinSavePoster = rootView.findViewById(id);
      if (tvCheckInCenterSkinSavePoster == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here, after
      // all lookups have passed.
      return new ActivityCheckInCenterSkinBinding((ConstraintLayout) rootView,
          cvCheckInCenterSkinPoster, flCheckInCenterSkinPoster, navbar, rvCheckInCenterSkinPoster,
          tvCheckInCenterSkinSavePoster);
    }
    // id still holds the ID of the failed lookup, and getResourceName expands it to a name such as
    // com.jz.jzkjapp:id/navbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
