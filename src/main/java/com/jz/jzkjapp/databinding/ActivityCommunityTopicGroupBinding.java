/*
 * Binds the activity_community_topic_group layout, whose root is a LinearLayout, to typed
 * references for a RefreshLayout, a RecyclerView and a TextView. inflate inflates the layout
 * unattached, adds it to a parent only when asked, and calls bind. bind looks up the three ids in
 * order and either builds the immutable binding or throws a NullPointerException naming the first
 * id it could not find.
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

public final class ActivityCommunityTopicGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshCommunityTopicGroup;

  @NonNull
  public final RecyclerView rlvCommunityTopicGroup;

  @NonNull
  public final TextView tvCommunityTopicGroup;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCommunityTopicGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshCommunityTopicGroup,
      @NonNull RecyclerView rlvCommunityTopicGroup, @NonNull TextView tvCommunityTopicGroup) {
    this.rootView = rootView;
    this.refreshCommunityTopicGroup = refreshCommunityTopicGroup;
    this.rlvCommunityTopicGroup = rlvCommunityTopicGroup;
    this.tvCommunityTopicGroup = tvCommunityTopicGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityTopicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTopicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts.
    // Attaching is done below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_community_topic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityTopicGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.refresh_community_topic_group;
      RefreshLayout refreshCommunityTopicGroup = rootView.findViewById(id);
      if (refreshCommunityTopicGroup == null) {
        break missingId;
      }

      // Example: if the refresh layout resolves but this lookup returns null, id is left at
      // R.id.rlv_community_topic_group and the exception message names it.
      id = R.id.rlv_community_topic_group;
      RecyclerView rlvCommunityTopicGroup = rootView.findViewById(id);
      if (rlvCommunityTopicGroup == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_group;
      TextView tvCommunityTopicGroup = rootView.findViewById(id);
      if (tvCommunityTopicGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new ActivityCommunityTopicGroupBinding((LinearLayout) rootView,
          refreshCommunityTopicGroup, rlvCommunityTopicGroup, tvCommunityTopicGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
