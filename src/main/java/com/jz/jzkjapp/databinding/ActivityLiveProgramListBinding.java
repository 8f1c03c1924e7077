/*
 * Inflates or wraps the live-program-list layout and keeps typed references to its RefreshLayout
 * and RecyclerView. bind finds both by ID before the private constructor runs, and getRoot returns
 * the LinearLayout root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityLiveProgramListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshLiveProgram;

  @NonNull
  public final RecyclerView rlvLiveProgramList;

  private ActivityLiveProgramListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshLiveProgram, @NonNull RecyclerView rlvLiveProgramList) {
    this.rootView = rootView;
    this.refreshLiveProgram = refreshLiveProgram;
    this.rlvLiveProgramList = rlvLiveProgramList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below because inflating with
    // attachment would hand bind the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_live_program_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveProgramListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.refreshLiveProgram;
      RefreshLayout refreshLiveProgram = rootView.findViewById(id);
      if (refreshLiveProgram == null) {
        break missingId;
      }

      id = R.id.rlvLiveProgramList;
      RecyclerView rlvLiveProgramList = rootView.findViewById(id);
      if (rlvLiveProgramList == null) {
        break missingId;
      }

      // This fails with ClassCastException unless the view given to bind is the LinearLayout root.
      return new ActivityLiveProgramListBinding((LinearLayout) rootView, refreshLiveProgram,
          rlvLiveProgramList);
    }
    // id still holds the lookup that failed. If the refresh container is found but the list is
    // not, the message names the rlvLiveProgramList resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
