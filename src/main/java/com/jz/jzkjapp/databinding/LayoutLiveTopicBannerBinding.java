/*
 * Binds the layout_live_topic_banner tree to its single LiveTopicBanner child, a custom banner
 * view from the app's widget package, under a LinearLayout root. inflate builds the tree and
 * defers to bind, which finds the banner or throws an error naming its id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.banner.LiveTopicBanner;

public final class LayoutLiveTopicBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveTopicBanner bannerLiveTopic;

  private LayoutLiveTopicBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LiveTopicBanner bannerLiveTopic) {
    this.rootView = rootView;
    this.bannerLiveTopic = bannerLiveTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTopicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_topic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTopicBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id resource is banner_live_topic while the field is bannerLiveTopic, the camel-case
      // form of the id, so a text search for one will not find the other.
      id = R.id.banner_live_topic;
      LiveTopicBanner bannerLiveTopic = rootView.findViewById(id);
      if (bannerLiveTopic == null) {
        break missingId;
      }

      return new LayoutLiveTopicBannerBinding((LinearLayout) rootView, bannerLiveTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
