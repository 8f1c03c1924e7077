/*
 * Binds the fragment_rank_hot_listen layout, a RefreshLayout root holding a RecyclerView, to typed
 * fields. bind takes the root as the refresh layout and looks up only the RecyclerView.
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

public final class FragmentRankHotListenBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RefreshLayout hotListenRefresh;

  @NonNull
  public final RecyclerView hotListenRv;

  private FragmentRankHotListenBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout hotListenRefresh, @NonNull RecyclerView hotListenRv) {
    this.rootView = rootView;
    this.hotListenRefresh = hotListenRefresh;
    this.hotListenRv = hotListenRv;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankHotListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankHotListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_hot_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankHotListenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any ID is recorded: a root that is not a RefreshLayout throws
      // ClassCastException here, never the missing-view error.
      RefreshLayout hotListenRefresh = (RefreshLayout) rootView;

      // hot_listen_rv is the single lookup, so it is the only name the error below can carry.
      id = R.id.hot_listen_rv;
      RecyclerView hotListenRv = rootView.findViewById(id);
      if (hotListenRv == null) {
        break missingId;
      }

      return new FragmentRankHotListenBinding((RefreshLayout) rootView, hotListenRefresh,
          hotListenRv);
    }
    // The ID becomes a package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
