/*
 * Binds fragment_inter_locution, a FrameLayout root holding an ErrorView, a RefreshLayout and a
 * RecyclerView. inflate creates the tree and hands it to bind, which looks the three up by ID in
 * that order. Construction happens only after all are found, so each public field is non-null. The
 * first absent view stops the search and is named in a NullPointerException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.ErrorView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentInterLocutionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorLayout;

  @NonNull
  public final RefreshLayout refreshAnsLayout;

  @NonNull
  public final RecyclerView rlvAnswersRecycle;

  private FragmentInterLocutionBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView errorLayout, @NonNull RefreshLayout refreshAnsLayout,
      @NonNull RecyclerView rlvAnswersRecycle) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.refreshAnsLayout = refreshAnsLayout;
    this.rlvAnswersRecycle = rlvAnswersRecycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterLocutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterLocutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching; addView then attaches only
    // when asked, and fails if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.fragment_inter_locution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterLocutionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups stop at the first null. If error_layout and rlv_answers_recycle are both absent,
      // only error_layout is reported, because the loop never reaches the later IDs.
      id = R.id.error_layout;
      ErrorView errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      // Unlike the other IDs here, refreshAnsLayout is written in mixed case, and the layout must
      // declare it with exactly that name.
      id = R.id.refreshAnsLayout;
      RefreshLayout refreshAnsLayout = rootView.findViewById(id);
      if (refreshAnsLayout == null) {
        break missingId;
      }

      id = R.id.rlv_answers_recycle;
      RecyclerView rlvAnswersRecycle = rootView.findViewById(id);
      if (rlvAnswersRecycle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, so ClassCastException for a wrong root type can
      // arise only once all three children exist.
      return new FragmentInterLocutionBinding((FrameLayout) rootView, errorLayout,
          refreshAnsLayout, rlvAnswersRecycle);
    }
    // getResourceName turns the integer in id into its package:id/name form, such as
    // package:id/refreshAnsLayout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
