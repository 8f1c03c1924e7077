/*
 * Binds fragment_community_topic_note_list, a RefreshLayout root with a RecyclerView inside. The
 * root doubles as the rlCommunityTopicNoteList field, so only rv_community_topic_note_list is
 * looked up by id. When it is absent, bind throws a NullPointerException carrying its resource
 * name.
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

public final class FragmentCommunityTopicNoteListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  /**
   * Same instance as rootView; both names reach the RefreshLayout.
   */
  @NonNull
  public final RefreshLayout rlCommunityTopicNoteList;

  @NonNull
  public final RecyclerView rvCommunityTopicNoteList;

  private FragmentCommunityTopicNoteListBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout rlCommunityTopicNoteList,
      @NonNull RecyclerView rvCommunityTopicNoteList) {
    this.rootView = rootView;
    this.rlCommunityTopicNoteList = rlCommunityTopicNoteList;
    this.rvCommunityTopicNoteList = rvCommunityTopicNoteList;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityTopicNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityTopicNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_topic_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityTopicNoteListBinding bind(@NonNull View rootView) {
    // Casting up front means a wrong root type fails with ClassCastException before the id check.
    RefreshLayout rlCommunityTopicNoteList = (RefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_community_topic_note_list;
      RecyclerView rvCommunityTopicNoteList = rootView.findViewById(id);
      if (rvCommunityTopicNoteList == null) {
        break missingId;
      }

      return new FragmentCommunityTopicNoteListBinding((RefreshLayout) rootView,
          rlCommunityTopicNoteList, rvCommunityTopicNoteList);
    }
    // Reached only through the break. id still holds rv_community_topic_note_list, the one id
    // looked up, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
