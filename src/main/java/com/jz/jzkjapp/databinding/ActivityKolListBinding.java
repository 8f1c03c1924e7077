/*
 * Wraps the activity_kol_list layout, whose LinearLayout root holds a RefreshLayout and a
 * RecyclerView that bind resolves by ID. Callers either inflate through one of the two inflate
 * methods or call bind on an existing view, then reach both children through the public fields.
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

public final class ActivityKolListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshKolList;

  @NonNull
  public final RecyclerView rlvKolList;

  private ActivityKolListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshKolList, @NonNull RecyclerView rlvKolList) {
    this.rootView = rootView;
    this.refreshKolList = refreshKolList;
    this.rlvKolList = rlvKolList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_kol_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKolListBinding bind(@NonNull View rootView) {
    int id;
    // refresh_kol_list is checked before rlv_kol_list, so if both are missing the exception names
    // refresh_kol_list.
    missingId: {
      id = R.id.refresh_kol_list;
      RefreshLayout refreshKolList = rootView.findViewById(id);
      if (refreshKolList == null) {
        break missingId;
      }

      id = R.id.rlv_kol_list;
      RecyclerView rlvKolList = rootView.findViewById(id);
      if (rlvKolList == null) {
        break missingId;
      }

      return new ActivityKolListBinding((LinearLayout) rootView, refreshKolList, rlvKolList);
    }
    // getResourceName turns the failing integer ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
