/*
 * Binds the call-list layout, whose root is itself a RefreshLayout holding a RecyclerView. inflate
 * builds R.layout.fragment_live_call_list and passes it to bind, which casts the root and then
 * finds the list by id or throws, naming the missing id.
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

public final class FragmentLiveCallListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  /**
   * Same object as rootView, because bind passes the root view for both arguments.
   */
  @NonNull
  public final RefreshLayout refreshLiveCallList;

  @NonNull
  public final RecyclerView rlvLiveCallList;

  private FragmentLiveCallListBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout refreshLiveCallList, @NonNull RecyclerView rlvLiveCallList) {
    this.rootView = rootView;
    this.refreshLiveCallList = refreshLiveCallList;
    this.rlvLiveCallList = rlvLiveCallList;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the method returns the root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_live_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCallListBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RefreshLayout throws
    // ClassCastException even when the list is present.
    RefreshLayout refreshLiveCallList = (RefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rlv_live_call_list;
      RecyclerView rlvLiveCallList = rootView.findViewById(id);
      if (rlvLiveCallList == null) {
        break missingId;
      }

      return new FragmentLiveCallListBinding((RefreshLayout) rootView, refreshLiveCallList,
          rlvLiveCallList);
    }
    // Reached only when the RecyclerView lookup failed, so the message always names
    // rlv_live_call_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
