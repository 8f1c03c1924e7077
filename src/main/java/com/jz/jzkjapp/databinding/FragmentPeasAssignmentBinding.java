/*
 * Binds a layout whose root is a RefreshLayout holding a RecyclerView. The root is used twice, as
 * getRoot's value and as the refreshPeasAssignment field, so both refer to the same object. Only
 * the RecyclerView needs an id lookup, and bind throws a NullPointerException naming
 * R.id.rlv_peas_assignment if it is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentPeasAssignmentBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  /**
   * The same object as rootView, not a separately looked-up child.
   */
  @NonNull
  public final RefreshLayout refreshPeasAssignment;

  @NonNull
  public final RecyclerView rlvPeasAssignment;

  private FragmentPeasAssignmentBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout refreshPeasAssignment, @NonNull RecyclerView rlvPeasAssignment) {
    this.rootView = rootView;
    this.refreshPeasAssignment = refreshPeasAssignment;
    this.rlvPeasAssignment = rlvPeasAssignment;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeasAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeasAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only shapes the layout params, and attaching is done
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_peas_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeasAssignmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast without a lookup or null check. A root that is not a RefreshLayout fails
      // here with ClassCastException before any lookup, while a missing RecyclerView leads to the
      // NullPointerException below.
      RefreshLayout refreshPeasAssignment = (RefreshLayout) rootView;

      id = R.id.rlv_peas_assignment;
      RecyclerView rlvPeasAssignment = rootView.findViewById(id);
      if (rlvPeasAssignment == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both arguments are the same object.
      return new FragmentPeasAssignmentBinding((RefreshLayout) rootView, refreshPeasAssignment,
          rlvPeasAssignment);
    }
    // Only reachable with id equal to R.id.rlv_peas_assignment, the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
