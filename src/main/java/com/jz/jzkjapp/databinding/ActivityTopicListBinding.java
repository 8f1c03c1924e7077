/*
 * Binds the activity_topic_list layout, whose root is a CoordinatorLayout, to seven typed view
 * fields. inflate builds the tree and passes its root to bind. bind looks up each id in turn and
 * constructs the object only when all seven views are present; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout topicListAppbar;

  @NonNull
  public final ImageView topicListBackIv;

  /**
   * Typed as plain View, so any view class placed under this id binds here without a cast failure.
   */
  @NonNull
  public final View topicListDivider;

  @NonNull
  public final RefreshLayout topicListRefreshLayout;

  @NonNull
  public final RecyclerView topicListRv;

  @NonNull
  public final ConstraintLayout topicListTitleCtl;

  @NonNull
  public final TextView topicListTitleTv;

  private ActivityTopicListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout topicListAppbar, @NonNull ImageView topicListBackIv,
      @NonNull View topicListDivider, @NonNull RefreshLayout topicListRefreshLayout,
      @NonNull RecyclerView topicListRv, @NonNull ConstraintLayout topicListTitleCtl,
      @NonNull TextView topicListTitleTv) {
    this.rootView = rootView;
    this.topicListAppbar = topicListAppbar;
    this.topicListBackIv = topicListBackIv;
    this.topicListDivider = topicListDivider;
    this.topicListRefreshLayout = topicListRefreshLayout;
    this.topicListRv = topicListRv;
    this.topicListTitleCtl = topicListTitleCtl;
    this.topicListTitleTv = topicListTitleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating against parent without attaching still lets parent supply the root's layout
   * parameters.
   */
  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in the listed order and stop at the first absent view, so only that id reaches
    // the error.
    missingId: {
      id = R.id.topic_list_appbar;
      AppBarLayout topicListAppbar = rootView.findViewById(id);
      if (topicListAppbar == null) {
        break missingId;
      }

      id = R.id.topic_list_back_iv;
      ImageView topicListBackIv = rootView.findViewById(id);
      if (topicListBackIv == null) {
        break missingId;
      }

      id = R.id.topic_list_divider;
      View topicListDivider = rootView.findViewById(id);
      if (topicListDivider == null) {
        break missingId;
      }

      id = R.id.topic_list_refresh_layout;
      RefreshLayout topicListRefreshLayout = rootView.findViewById(id);
      if (topicListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topic_list_rv;
      RecyclerView topicListRv = rootView.findViewById(id);
      if (topicListRv == null) {
        break missingId;
      }

      id = R.id.topic_list_title_ctl;
      ConstraintLayout topicListTitleCtl = rootView.findViewById(id);
      if (topicListTitleCtl == null) {
        break missingId;
      }

      id = R.id.topic_list_title_tv;
      TextView topicListTitleTv = rootView.findViewById(id);
      if (topicListTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after all
      // seven views are found.
      return new ActivityTopicListBinding((CoordinatorLayout) rootView, topicListAppbar,
          topicListBackIv, topicListDivider, topicListRefreshLayout, topicListRv, topicListTitleCtl,
          topicListTitleTv);
    }
    // Reached only by a break; id still holds the absent view's id, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
