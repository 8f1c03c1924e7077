/*
 * Binds the fragment_topic_discuss_list layout, whose root is a RefreshLayout wrapping one
 * RecyclerView, to typed fields. Both inflate overloads end in bind, which takes the refresh
 * layout from the root itself and finds the list by id, throwing a NullPointerException naming it
 * if absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentTopicDiscussListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  /**
   * Same object as the root, exposed under a descriptive name for the refresh control.
   */
  @NonNull
  public final RefreshLayout refreshTopicDiscussList;

  @NonNull
  public final RecyclerView rlvTopicDiscussList;

  private FragmentTopicDiscussListBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout refreshTopicDiscussList, @NonNull RecyclerView rlvTopicDiscussList) {
    this.rootView = rootView;
    this.refreshTopicDiscussList = refreshTopicDiscussList;
    this.rlvTopicDiscussList = rlvTopicDiscussList;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDiscussListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDiscussListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_topic_discuss_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDiscussListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by casting the root, not by lookup, so a root of another type throws
      // ClassCastException here. Only the next lookup can break out, and id is set just before it,
      // so id is assigned whenever the error path runs.
      RefreshLayout refreshTopicDiscussList = (RefreshLayout) rootView;

      id = R.id.rlvTopicDiscussList;
      RecyclerView rlvTopicDiscussList = rootView.findViewById(id);
      if (rlvTopicDiscussList == null) {
        break missingId;
      }

      return new FragmentTopicDiscussListBinding((RefreshLayout) rootView, refreshTopicDiscussList,
          rlvTopicDiscussList);
    }
    // id here is always R.id.rlvTopicDiscussList, the one view that can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
