/*
 * Binds the LinearLayout root of the view_welfare_agency layout, a RecyclerView and a TextView to
 * public final fields. The inflate methods create the view and call bind, which checks both ids
 * before building the binding. If either id is missing, bind throws an exception naming it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewWelfareAgencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView welfareAgencyContentRv;

  @NonNull
  public final TextView welfareAgencyTv;

  private ViewWelfareAgencyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView welfareAgencyContentRv, @NonNull TextView welfareAgencyTv) {
    this.rootView = rootView;
    this.welfareAgencyContentRv = welfareAgencyContentRv;
    this.welfareAgencyTv = welfareAgencyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelfareAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelfareAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; adding the root to it happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_welfare_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelfareAgencyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The two lookups run in order, and id holds the one that failed when a break exits the block.
    missingId: {
      id = R.id.welfare_agency_content_rv;
      RecyclerView welfareAgencyContentRv = rootView.findViewById(id);
      if (welfareAgencyContentRv == null) {
        break missingId;
      }

      id = R.id.welfare_agency_tv;
      TextView welfareAgencyTv = rootView.findViewById(id);
      if (welfareAgencyTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ViewWelfareAgencyBinding((LinearLayout) rootView, welfareAgencyContentRv,
          welfareAgencyTv);
    }
    // Example: if welfare_agency_content_rv is found but welfare_agency_tv is missing, id is
    // R.id.welfare_agency_tv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
