/*
 * Binds the fragment_video_list layout, a LinearLayout root holding a count label, a refresh
 * layout and a video RecyclerView, to typed fields. Both inflate overloads hand the new tree to
 * bind, which looks up the three children by id in order, throws a NullPointerException naming the
 * first one missing, and otherwise builds the binding with every field set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain TextView; bind only checks that it exists, and setting its text is left to the caller.
   */
  @NonNull
  public final TextView videoListNumTv;

  @NonNull
  public final RefreshLayout videoListRefreshLayout;

  @NonNull
  public final RecyclerView videoListRv;

  private FragmentVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoListNumTv, @NonNull RefreshLayout videoListRefreshLayout,
      @NonNull RecyclerView videoListRv) {
    this.rootView = rootView;
    this.videoListNumTv = videoListNumTv;
    this.videoListRefreshLayout = videoListRefreshLayout;
    this.videoListRv = videoListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run num_tv, refresh_layout, rv; if the refresh layout is missing, the first passes,
    // the second breaks with id left on video_list_refresh_layout, and the list is never searched.
    missingId: {
      id = R.id.video_list_num_tv;
      TextView videoListNumTv = rootView.findViewById(id);
      if (videoListNumTv == null) {
        break missingId;
      }

      id = R.id.video_list_refresh_layout;
      RefreshLayout videoListRefreshLayout = rootView.findViewById(id);
      if (videoListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.video_list_rv;
      RecyclerView videoListRv = rootView.findViewById(id);
      if (videoListRv == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout throws ClassCastException instead of
      // the missing-view error.
      return new FragmentVideoListBinding((LinearLayout) rootView, videoListNumTv,
          videoListRefreshLayout, videoListRv);
    }
    // Resolves the id left by the break to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
