/*
 * Binds fragment_hot_topic: a LinearLayout root containing a TextView, a RefreshLayout and a
 * RecyclerView. bind finds the three by ID in that order and throws on the first absent one,
 * naming it. The private constructor is reached only after all three are found, so each public
 * field is non-null. inflate builds the tree from the layout and delegates to bind.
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

public final class FragmentHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotTopicNumTv;

  @NonNull
  public final RefreshLayout hotTopicRefreshLayout;

  @NonNull
  public final RecyclerView hotTopicRv;

  private FragmentHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotTopicNumTv, @NonNull RefreshLayout hotTopicRefreshLayout,
      @NonNull RecyclerView hotTopicRv) {
    this.rootView = rootView;
    this.hotTopicNumTv = hotTopicNumTv;
    this.hotTopicRefreshLayout = hotTopicRefreshLayout;
    this.hotTopicRv = hotTopicRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a null result, the break leaves it naming
      // the view that was not found.
      id = R.id.hot_topic_num_tv;
      TextView hotTopicNumTv = rootView.findViewById(id);
      if (hotTopicNumTv == null) {
        break missingId;
      }

      // The ID name mixes case as hot_topic_refreshLayout, and the lookup succeeds only if the
      // layout declares it with exactly that spelling.
      id = R.id.hot_topic_refreshLayout;
      RefreshLayout hotTopicRefreshLayout = rootView.findViewById(id);
      if (hotTopicRefreshLayout == null) {
        break missingId;
      }

      id = R.id.hot_topic_rv;
      RecyclerView hotTopicRv = rootView.findViewById(id);
      if (hotTopicRv == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all three lookups, so a missing child is reported before
      // a wrong root type would throw ClassCastException.
      return new FragmentHotTopicBinding((LinearLayout) rootView, hotTopicNumTv,
          hotTopicRefreshLayout, hotTopicRv);
    }
    // For example, a layout lacking hot_topic_rv passes the first two lookups, breaks at the
    // third, and the message ends with that ID's package:id/hot_topic_rv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
