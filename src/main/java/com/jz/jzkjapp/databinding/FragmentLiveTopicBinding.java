/*
 * Holds direct references to the three child views of the fragment_live_topic layout, which has a
 * FrameLayout root. Either inflate overload inflates the layout and hands its root to bind. bind
 * can also be called alone on a root that is already inflated. It looks up each required view by
 * id in a fixed order and builds the binding through the private constructor. The fields are
 * final, so one binding keeps pointing at the views of the hierarchy it was built from.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.ui.live.topic.LiveTopicListView;
import com.jz.jzkjapp.widget.view.LoadingLazyView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentLiveTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingLazyView loadingLazy;

  @NonNull
  public final RefreshLayout refreshLiveTopic;

  @NonNull
  public final LiveTopicListView rlvLiveTopic;

  private FragmentLiveTopicBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingLazyView loadingLazy, @NonNull RefreshLayout refreshLiveTopic,
      @NonNull LiveTopicListView rlvLiveTopic) {
    this.rootView = rootView;
    this.loadingLazy = loadingLazy;
    this.refreshLiveTopic = refreshLiveTopic;
    this.rlvLiveTopic = rlvLiveTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // keeps the returned view as the layout's own root; with true the inflater would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_live_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTopicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loading_lazy;
      LoadingLazyView loadingLazy = rootView.findViewById(id);
      if (loadingLazy == null) {
        break missingId;
      }

      id = R.id.refresh_live_topic;
      RefreshLayout refreshLiveTopic = rootView.findViewById(id);
      if (refreshLiveTopic == null) {
        break missingId;
      }

      id = R.id.rlv_live_topic;
      LiveTopicListView rlvLiveTopic = rootView.findViewById(id);
      if (rlvLiveTopic == null) {
        break missingId;
      }

      return new FragmentLiveTopicBinding((FrameLayout) rootView, loadingLazy, refreshLiveTopic,
          rlvLiveTopic);
    }
    // For example, if refresh_live_topic is absent, the loading_lazy lookup succeeds and id still
    // holds refresh_live_topic after the break. The message then names it as
    // package:id/refresh_live_topic, and it is always the first missing view in lookup order that
    // gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
