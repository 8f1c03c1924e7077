/*
 * Binds the play-history layout, a LinearLayout root with a BottomView, a RefreshLayout and a
 * RecyclerView. inflate loads R.layout.fragment_play_history and hands the tree to bind. bind
 * looks the three children up in declaration order and throws a NullPointerException naming the
 * first id it cannot resolve. An instance therefore carries non-null references to all three.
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
import com.jz.jzkjapp.widget.view.BottomView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentPlayHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is the app's BottomView, not a platform Button, although it sits under a btn_ id.
   */
  @NonNull
  public final BottomView btnPlayHistoryMadePost;

  @NonNull
  public final RefreshLayout refreshPlayHistory;

  @NonNull
  public final RecyclerView rlvPlayHistory;

  private FragmentPlayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BottomView btnPlayHistoryMadePost, @NonNull RefreshLayout refreshPlayHistory,
      @NonNull RecyclerView rlvPlayHistory) {
    this.rootView = rootView;
    this.btnPlayHistoryMadePost = btnPlayHistoryMadePost;
    this.refreshPlayHistory = refreshPlayHistory;
    this.rlvPlayHistory = rlvPlayHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when a parent is given it only supplies layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_play_history, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id left on that view's id. For example, if
    // only rlv_play_history is absent, the first two lookups succeed and the message names
    // rlv_play_history.
    missingId: {
      id = R.id.btn_play_history_made_post;
      BottomView btnPlayHistoryMadePost = rootView.findViewById(id);
      if (btnPlayHistoryMadePost == null) {
        break missingId;
      }

      id = R.id.refresh_play_history;
      RefreshLayout refreshPlayHistory = rootView.findViewById(id);
      if (refreshPlayHistory == null) {
        break missingId;
      }

      id = R.id.rlv_play_history;
      RecyclerView rlvPlayHistory = rootView.findViewById(id);
      if (rlvPlayHistory == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here, after all three lookups, and throws
      // ClassCastException for a root of another type.
      return new FragmentPlayHistoryBinding((LinearLayout) rootView, btnPlayHistoryMadePost,
          refreshPlayHistory, rlvPlayHistory);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
