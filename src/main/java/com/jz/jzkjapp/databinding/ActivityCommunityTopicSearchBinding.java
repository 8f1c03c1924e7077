/*
 * Binds the activity_community_topic_search layout, rooted at a LinearLayout, to typed references
 * for an EditText, an ImageView, a RefreshLayout, a RecyclerView and three TextViews. Both inflate
 * overloads end in bind, which checks the seven ids one after another. The first null lookup stops
 * the search and throws a NullPointerException with that id's resource name. Full success passes
 * everything to the private constructor. The binding holds no other state, and its references
 * never change after construction.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityCommunityTopicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCommunityTopicSearch;

  @NonNull
  public final ImageView ivCommunityTopicSearchDel;

  @NonNull
  public final RefreshLayout refreshCommunityTopicSearch;

  @NonNull
  public final RecyclerView rlvCommunityTopicSearch;

  @NonNull
  public final TextView tvCommunityTopicSearchClose;

  @NonNull
  public final TextView tvCommunityTopicSearchSubtitle;

  @NonNull
  public final TextView tvCommunityTopicSearchTitle;

  /**
   * Parameter order matches bind's call and the field order; every argument has been checked for
   * null before this runs.
   */
  private ActivityCommunityTopicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCommunityTopicSearch, @NonNull ImageView ivCommunityTopicSearchDel,
      @NonNull RefreshLayout refreshCommunityTopicSearch,
      @NonNull RecyclerView rlvCommunityTopicSearch,
      @NonNull TextView tvCommunityTopicSearchClose,
      @NonNull TextView tvCommunityTopicSearchSubtitle,
      @NonNull TextView tvCommunityTopicSearchTitle) {
    this.rootView = rootView;
    this.edtCommunityTopicSearch = edtCommunityTopicSearch;
    this.ivCommunityTopicSearchDel = ivCommunityTopicSearchDel;
    this.refreshCommunityTopicSearch = refreshCommunityTopicSearch;
    this.rlvCommunityTopicSearch = rlvCommunityTopicSearch;
    this.tvCommunityTopicSearchClose = tvCommunityTopicSearchClose;
    this.tvCommunityTopicSearchSubtitle = tvCommunityTopicSearchSubtitle;
    this.tvCommunityTopicSearchTitle = tvCommunityTopicSearchTitle;
  }

  /**
   * Returns the root as a LinearLayout, so no cast is needed to use it as one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static ActivityCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. A true
    // attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_community_topic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids may sit on the root or anywhere beneath it, but the root itself must be a
   * LinearLayout.
   */
  @NonNull
  public static ActivityCommunityTopicSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, for the error message.
    int id;
    missingId: {
      // The edit text is checked first; when it is missing, id still names it and none of the
      // later ids are looked up.
      id = R.id.edt_community_topic_search;
      EditText edtCommunityTopicSearch = rootView.findViewById(id);
      if (edtCommunityTopicSearch == null) {
        break missingId;
      }

      id = R.id.iv_community_topic_search_del;
      ImageView ivCommunityTopicSearchDel = rootView.findViewById(id);
      if (ivCommunityTopicSearchDel == null) {
        break missingId;
      }

      id = R.id.refresh_community_topic_search;
      RefreshLayout refreshCommunityTopicSearch = rootView.findViewById(id);
      if (refreshCommunityTopicSearch == null) {
        break missingId;
      }

      // Typed lookup: a view under this id that is not a RecyclerView throws ClassCastException
      // rather than being reported as missing.
      id = R.id.rlv_community_topic_search;
      RecyclerView rlvCommunityTopicSearch = rootView.findViewById(id);
      if (rlvCommunityTopicSearch == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_search_close;
      TextView tvCommunityTopicSearchClose = rootView.findViewById(id);
      if (tvCommunityTopicSearchClose == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_search_subtitle;
      TextView tvCommunityTopicSearchSubtitle = rootView.findViewById(id);
      if (tvCommunityTopicSearchSubtitle == null) {
        break missingId;
      }

      // Last of the seven checks; passing it means the constructor receives only non-null views.
      id = R.id.tv_community_topic_search_title;
      TextView tvCommunityTopicSearchTitle = rootView.findViewById(id);
      if (tvCommunityTopicSearchTitle == null) {
        break missingId;
      }

      return new ActivityCommunityTopicSearchBinding((LinearLayout) rootView,
          edtCommunityTopicSearch, ivCommunityTopicSearchDel, refreshCommunityTopicSearch,
          rlvCommunityTopicSearch, tvCommunityTopicSearchClose, tvCommunityTopicSearchSubtitle,
          tvCommunityTopicSearchTitle);
    }
    // Turns the failing int id into its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
