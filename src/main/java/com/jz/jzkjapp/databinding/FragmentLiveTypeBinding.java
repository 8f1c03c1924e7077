/*
 * Binds the fragment_live_type layout, a FrameLayout root holding a RefreshLayout and a
 * RecyclerView, to typed fields. inflate produces the root view and delegates to bind. bind
 * resolves the two ids in order and either returns a finished binding or throws, naming the first
 * id not found under the root.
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
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentLiveTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RefreshLayout liveTypeRefresh;

  @NonNull
  public final RecyclerView liveTypeRv;

  private FragmentLiveTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RefreshLayout liveTypeRefresh, @NonNull RecyclerView liveTypeRv) {
    this.rootView = rootView;
    this.liveTypeRefresh = liveTypeRefresh;
    this.liveTypeRv = liveTypeRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. Any layout_ attributes
    // on the layout's root are then dropped until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_type, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws a
      // NullPointerException. The add happens after inflation, so bind still receives the layout's
      // own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.live_type_refresh;
      RefreshLayout liveTypeRefresh = rootView.findViewById(id);
      if (liveTypeRefresh == null) {
        break missingId;
      }

      id = R.id.live_type_rv;
      RecyclerView liveTypeRv = rootView.findViewById(id);
      if (liveTypeRv == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout and throws ClassCastException if it is not.
      return new FragmentLiveTypeBinding((FrameLayout) rootView, liveTypeRefresh, liveTypeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
