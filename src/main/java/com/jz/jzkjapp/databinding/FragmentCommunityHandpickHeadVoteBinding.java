/*
 * Binds four child views that the fragment_community_handpick_head_vote layout adds into an
 * existing parent. Instead of returning a detached root, inflate attaches the inflated views
 * straight into the required parent and binds against that parent, so getRoot() returns the
 * caller's own ViewGroup. bind looks the ids up in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentCommunityHandpickHeadVoteBinding implements ViewBinding {
  /**
   * Plain View, never cast: it is whatever view bind was given, which after inflate is the parent
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCommunityHandpickHeadVotePeople;

  @NonNull
  public final RecyclerView rvCommunityHandpickHeadHot;

  @NonNull
  public final TextView tvCommunityHandpickHeadVoteFinish;

  @NonNull
  public final TextView tvCommunityHandpickHeadVotePeople;

  private FragmentCommunityHandpickHeadVoteBinding(@NonNull View rootView,
      @NonNull ImageView ivCommunityHandpickHeadVotePeople,
      @NonNull RecyclerView rvCommunityHandpickHeadHot,
      @NonNull TextView tvCommunityHandpickHeadVoteFinish,
      @NonNull TextView tvCommunityHandpickHeadVotePeople) {
    this.rootView = rootView;
    this.ivCommunityHandpickHeadVotePeople = ivCommunityHandpickHeadVotePeople;
    this.rvCommunityHandpickHeadHot = rvCommunityHandpickHeadHot;
    this.tvCommunityHandpickHeadVoteFinish = tvCommunityHandpickHeadVoteFinish;
    this.tvCommunityHandpickHeadVotePeople = tvCommunityHandpickHeadVotePeople;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityHandpickHeadVoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it. Its
    // return value is not kept because binding uses parent directly.
    inflater.inflate(R.layout.fragment_community_handpick_head_vote, parent);
    // bind searches the whole parent, so views already in it that share one of these ids can be
    // found in place of the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static FragmentCommunityHandpickHeadVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_community_handpick_head_vote_people;
      ImageView ivCommunityHandpickHeadVotePeople = rootView.findViewById(id);
      if (ivCommunityHandpickHeadVotePeople == null) {
        break missingId;
      }

      id = R.id.rv_community_handpick_head_hot;
      RecyclerView rvCommunityHandpickHeadHot = rootView.findViewById(id);
      if (rvCommunityHandpickHeadHot == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_head_vote_finish;
      TextView tvCommunityHandpickHeadVoteFinish = rootView.findViewById(id);
      if (tvCommunityHandpickHeadVoteFinish == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_head_vote_people;
      TextView tvCommunityHandpickHeadVotePeople = rootView.findViewById(id);
      if (tvCommunityHandpickHeadVotePeople == null) {
        break missingId;
      }

      return new FragmentCommunityHandpickHeadVoteBinding(rootView, ivCommunityHandpickHeadVotePeople, rvCommunityHandpickHeadHot, tvCommunityHandpickHeadVoteFinish, tvCommunityHandpickHeadVotePeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
