/*
 * Inflates or wraps the live-topic-detail layout and keeps typed references to its eight required
 * children: an ImageView, a RefreshLayout, a RecyclerView, a ShapeTextView and four TextViews. The
 * two inflate overloads end in bind, which looks each child up by ID in a fixed order and hands
 * them to the private constructor, so every field is non-null once an instance exists. getRoot
 * returns the LinearLayout the layout was inflated from.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class ActivityLiveTopicDetailBinding implements ViewBinding {
  /**
   * The root is private and typed as the layout's root LinearLayout, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveTopicDetailCover;

  @NonNull
  public final RefreshLayout refreshLiveTopicDetail;

  @NonNull
  public final RecyclerView rlvLiveTopicDetail;

  @NonNull
  public final ShapeTextView stvLiveTopicDetailFilter;

  @NonNull
  public final TextView tvLiveTopicDetailDesc;

  @NonNull
  public final TextView tvLiveTopicDetailLiveCount;

  @NonNull
  public final TextView tvLiveTopicDetailPerson;

  @NonNull
  public final TextView tvLiveTopicDetailTitle;

  private ActivityLiveTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveTopicDetailCover, @NonNull RefreshLayout refreshLiveTopicDetail,
      @NonNull RecyclerView rlvLiveTopicDetail, @NonNull ShapeTextView stvLiveTopicDetailFilter,
      @NonNull TextView tvLiveTopicDetailDesc, @NonNull TextView tvLiveTopicDetailLiveCount,
      @NonNull TextView tvLiveTopicDetailPerson, @NonNull TextView tvLiveTopicDetailTitle) {
    this.rootView = rootView;
    this.ivLiveTopicDetailCover = ivLiveTopicDetailCover;
    this.refreshLiveTopicDetail = refreshLiveTopicDetail;
    this.rlvLiveTopicDetail = rlvLiveTopicDetail;
    this.stvLiveTopicDetailFilter = stvLiveTopicDetailFilter;
    this.tvLiveTopicDetailDesc = tvLiveTopicDetailDesc;
    this.tvLiveTopicDetailLiveCount = tvLiveTopicDetailLiveCount;
    this.tvLiveTopicDetailPerson = tvLiveTopicDetailPerson;
    this.tvLiveTopicDetailTitle = tvLiveTopicDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params from, so the layout
    // root's own width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call because inflating with attachment returns the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_live_topic_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTopicDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivLiveTopicDetailCover;
      // findViewById searches the root and all of its descendants, so a matching ID anywhere
      // inside the layout satisfies this check.
      ImageView ivLiveTopicDetailCover = rootView.findViewById(id);
      if (ivLiveTopicDetailCover == null) {
        break missingId;
      }

      id = R.id.refreshLiveTopicDetail;
      RefreshLayout refreshLiveTopicDetail = rootView.findViewById(id);
      if (refreshLiveTopicDetail == null) {
        break missingId;
      }

      id = R.id.rlvLiveTopicDetail;
      RecyclerView rlvLiveTopicDetail = rootView.findViewById(id);
      if (rlvLiveTopicDetail == null) {
        break missingId;
      }

      id = R.id.stvLiveTopicDetailFilter;
      ShapeTextView stvLiveTopicDetailFilter = rootView.findViewById(id);
      if (stvLiveTopicDetailFilter == null) {
        break missingId;
      }

      id = R.id.tvLiveTopicDetailDesc;
      TextView tvLiveTopicDetailDesc = rootView.findViewById(id);
      if (tvLiveTopicDetailDesc == null) {
        break missingId;
      }

      id = R.id.tvLiveTopicDetailLiveCount;
      TextView tvLiveTopicDetailLiveCount = rootView.findViewById(id);
      if (tvLiveTopicDetailLiveCount == null) {
        break missingId;
      }

      id = R.id.tvLiveTopicDetailPerson;
      TextView tvLiveTopicDetailPerson = rootView.findViewById(id);
      if (tvLiveTopicDetailPerson == null) {
        break missingId;
      }

      id = R.id.tvLiveTopicDetailTitle;
      TextView tvLiveTopicDetailTitle = rootView.findViewById(id);
      if (tvLiveTopicDetailTitle == null) {
        break missingId;
      }

      // This throws ClassCastException unless the view given to bind is a LinearLayout.
      return new ActivityLiveTopicDetailBinding((LinearLayout) rootView, ivLiveTopicDetailCover,
          refreshLiveTopicDetail, rlvLiveTopicDetail, stvLiveTopicDetailFilter, tvLiveTopicDetailDesc,
          tvLiveTopicDetailLiveCount, tvLiveTopicDetailPerson, tvLiveTopicDetailTitle);
    }
    // The labeled block is left only through a break, so id names the first lookup that failed. If
    // only the title view is missing, seven lookups succeed and the message carries the
    // tvLiveTopicDetailTitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
