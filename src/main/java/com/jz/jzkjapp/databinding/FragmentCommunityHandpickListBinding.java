/*
 * Binds the fragment_community_handpick_list layout, whose root is a RefreshLayout holding one
 * RecyclerView. bind casts the root first, then looks up the list by id and throws a
 * NullPointerException naming it if absent. rootView and rlCommunityHandpick end up as the same
 * object.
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

public final class FragmentCommunityHandpickListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RefreshLayout rlCommunityHandpick;

  @NonNull
  public final RecyclerView rvCommunityHandpick;

  private FragmentCommunityHandpickListBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout rlCommunityHandpick, @NonNull RecyclerView rvCommunityHandpick) {
    this.rootView = rootView;
    this.rlCommunityHandpick = rlCommunityHandpick;
    this.rvCommunityHandpick = rvCommunityHandpick;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityHandpickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityHandpickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if non-null, only supplies layout params. addView below attaches
    // the root when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_handpick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityHandpickListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RefreshLayout throws
    // ClassCastException even when the list view exists.
    RefreshLayout rlCommunityHandpick = (RefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_community_handpick;
      RecyclerView rvCommunityHandpick = rootView.findViewById(id);
      if (rvCommunityHandpick == null) {
        break missingId;
      }

      // The same RefreshLayout is passed for both the root and the named field.
      return new FragmentCommunityHandpickListBinding((RefreshLayout) rootView, rlCommunityHandpick,
          rvCommunityHandpick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
