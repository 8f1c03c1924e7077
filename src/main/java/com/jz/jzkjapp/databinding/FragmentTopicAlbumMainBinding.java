/*
 * Binds the fragment_topic_album_main layout, a ConstraintLayout root, to typed fields for a
 * divider, an image, a tab strip and a view pager. Both inflate overloads hand the new tree to
 * bind, which looks up the four children by id in order and throws a NullPointerException naming
 * the first one it cannot find, so a returned binding has every field set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class FragmentTopicAlbumMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any kind of view with this id and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivTopicVideoMain;

  @NonNull
  public final CommonTopTab tabTopicVideoMain;

  @NonNull
  public final CommonViewpager vpTopicVideoMain;

  private FragmentTopicAlbumMainBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivTopicVideoMain, @NonNull CommonTopTab tabTopicVideoMain,
      @NonNull CommonViewpager vpTopicVideoMain) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivTopicVideoMain = ivTopicVideoMain;
    this.tabTopicVideoMain = tabTopicVideoMain;
    this.vpTopicVideoMain = vpTopicVideoMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicAlbumMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicAlbumMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_topic_album_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicAlbumMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run divider, image, tab, pager; if the tab is missing, the first two pass, id is
    // left on tab_topic_video_main, and the pager is never searched.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_topic_video_main;
      ImageView ivTopicVideoMain = rootView.findViewById(id);
      if (ivTopicVideoMain == null) {
        break missingId;
      }

      id = R.id.tab_topic_video_main;
      CommonTopTab tabTopicVideoMain = rootView.findViewById(id);
      if (tabTopicVideoMain == null) {
        break missingId;
      }

      id = R.id.vp_topic_video_main;
      CommonViewpager vpTopicVideoMain = rootView.findViewById(id);
      if (vpTopicVideoMain == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException rather
      // than the missing-view error.
      return new FragmentTopicAlbumMainBinding((ConstraintLayout) rootView, divider,
          ivTopicVideoMain, tabTopicVideoMain, vpTopicVideoMain);
    }
    // Resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
