/*
 * Wraps the fragment_likes layout, whose root is itself a RefreshLayout holding a RecyclerView
 * under the ID rlvLikes. inflate builds the tree and passes it to bind, which casts the root and
 * finds the list. getRoot and the refresh field both return that same root object.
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

public final class FragmentLikesBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvLikes;

  private FragmentLikesBinding(@NonNull RefreshLayout rootView, @NonNull RefreshLayout refresh,
      @NonNull RecyclerView rlvLikes) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rlvLikes = rlvLikes;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the layout root; any attaching is done below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikesBinding bind(@NonNull View rootView) {
    // refresh is not looked up by ID; it is the root itself, so the root must be a RefreshLayout
    // or this cast throws ClassCastException.
    RefreshLayout refresh = (RefreshLayout) rootView;

    int id = R.id.rlvLikes;
    RecyclerView rlvLikes = rootView.findViewById(id);
    // With one required child there is no labeled block; a missing rlvLikes is reported here by
    // resource name.
    if (rlvLikes == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentLikesBinding((RefreshLayout) rootView, refresh, rlvLikes);
  }
}
