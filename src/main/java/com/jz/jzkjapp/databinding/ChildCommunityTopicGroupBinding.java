/*
 * Wraps the child_community_topic_group layout, exposing its LinearLayout root and the single
 * TextView under tv_child_community_topic_group_article. inflate creates the view, attaches it
 * only when asked, and passes it to bind. bind resolves that one child once, so callers such as
 * list item holders can keep the binding and reuse the field on every update.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ChildCommunityTopicGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildCommunityTopicGroupArticle;

  private ChildCommunityTopicGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildCommunityTopicGroupArticle) {
    this.rootView = rootView;
    this.tvChildCommunityTopicGroupArticle = tvChildCommunityTopicGroupArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildCommunityTopicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildCommunityTopicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching waits for the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.child_community_topic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildCommunityTopicGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The only required lookup, so any failure names tv_child_community_topic_group_article.
      id = R.id.tv_child_community_topic_group_article;
      TextView tvChildCommunityTopicGroupArticle = rootView.findViewById(id);
      if (tvChildCommunityTopicGroupArticle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast and for getRoot's declared type.
      return new ChildCommunityTopicGroupBinding((LinearLayout) rootView,
          tvChildCommunityTopicGroupArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
