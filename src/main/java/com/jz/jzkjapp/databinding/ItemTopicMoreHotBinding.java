/*
 * Binds the item_topic_more_hot layout: the views are found by ID once, and the result holds the
 * root ConstraintLayout and five typed child views for callers to fill in. Both inflate overloads
 * end in bind. bind calls the private constructor only after every lookup succeeds, so each
 * instance holds five non-null views that never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemTopicMoreHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView ivTopicMoreHot;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topicMoreHotLl;

  @NonNull
  public final TextView tvTopicMoreHotDec;

  /**
   * Private, so bind is the only way in, and it is reached only once all five views have been
   * found.
   */
  private ItemTopicMoreHotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverIv,
      @NonNull ImageView ivTopicMoreHot, @NonNull TextView titleTv,
      @NonNull LinearLayout topicMoreHotLl, @NonNull TextView tvTopicMoreHotDec) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.ivTopicMoreHot = ivTopicMoreHot;
    this.titleTv = titleTv;
    this.topicMoreHotLl = topicMoreHotLl;
    this.tvTopicMoreHotDec = tvTopicMoreHotDec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMoreHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMoreHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching stays false here and is done by hand below when asked.
    View root = inflater.inflate(R.layout.item_topic_more_hot, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMoreHotBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // Lookups run in a fixed order, so if cover_iv and title_tv were both absent, id would still
    // hold cover_iv at the first break and the error would name that one.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.iv_topic_more_hot;
      ImageView ivTopicMoreHot = rootView.findViewById(id);
      if (ivTopicMoreHot == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topic_more_hot_ll;
      LinearLayout topicMoreHotLl = rootView.findViewById(id);
      if (topicMoreHotLl == null) {
        break missingId;
      }

      id = R.id.tv_topic_more_hot_dec;
      TextView tvTopicMoreHotDec = rootView.findViewById(id);
      if (tvTopicMoreHotDec == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, not the missing-view error.
      return new ItemTopicMoreHotBinding((ConstraintLayout) rootView, coverIv, ivTopicMoreHot,
          titleTv, topicMoreHotLl, tvTopicMoreHotDec);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
