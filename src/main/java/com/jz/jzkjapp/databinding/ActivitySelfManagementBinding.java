/*
 * Binds the activity_self_management layout, whose root is a CollapsingCoordinatorLayout. It
 * exposes a RecyclerView, a RefreshLayout, and the root itself a second time as selfManagerCdl.
 * inflate creates the root unattached, optionally adds it to a parent and calls bind. bind looks
 * up the two children by ID and throws a NullPointerException naming the first one that is absent.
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
import com.jz.jzkjapp.widget.view.CollapsingCoordinatorLayout;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivitySelfManagementBinding implements ViewBinding {
  @NonNull
  private final CollapsingCoordinatorLayout rootView;

  @NonNull
  public final RecyclerView selfManagementRv;

  /**
   * The same object as rootView; bind takes it from the root by a cast, not a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final CollapsingCoordinatorLayout selfManagerCdl;

  @NonNull
  public final RefreshLayout selfManagerRefreshLayout;

  private ActivitySelfManagementBinding(@NonNull CollapsingCoordinatorLayout rootView,
      @NonNull RecyclerView selfManagementRv, @NonNull CollapsingCoordinatorLayout selfManagerCdl,
      @NonNull RefreshLayout selfManagerRefreshLayout) {
    this.rootView = rootView;
    this.selfManagementRv = selfManagementRv;
    this.selfManagerCdl = selfManagerCdl;
    this.selfManagerRefreshLayout = selfManagerRefreshLayout;
  }

  @Override
  @NonNull
  public CollapsingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root so the cast in bind applies to it;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_self_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.self_management_rv;
      RecyclerView selfManagementRv = rootView.findViewById(id);
      if (selfManagementRv == null) {
        break missingId;
      }

      // No ID lookup and no reassignment of id here, so a root of another type fails this cast
      // with a ClassCastException instead of the missing-ID path.
      CollapsingCoordinatorLayout selfManagerCdl = (CollapsingCoordinatorLayout) rootView;

      // Resolved after the root cast, so a wrong root type is reported before a missing
      // self_manager_refresh_Layout.
      id = R.id.self_manager_refresh_Layout;
      RefreshLayout selfManagerRefreshLayout = rootView.findViewById(id);
      if (selfManagerRefreshLayout == null) {
        break missingId;
      }

      // rootView and selfManagerCdl receive the same view, so getRoot() and selfManagerCdl return
      // one object.
      return new ActivitySelfManagementBinding((CollapsingCoordinatorLayout) rootView,
          selfManagementRv, selfManagerCdl, selfManagerRefreshLayout);
    }
    // getResourceName converts the numeric ID held in id into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
