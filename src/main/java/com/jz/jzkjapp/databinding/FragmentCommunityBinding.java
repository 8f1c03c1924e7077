/*
 * Binds the community layout, whose root is a RelativeLayout, to eight typed child fields: images,
 * text views, a tab view, a task view and a view pager. Callers get the tree from either inflate,
 * which passes the inflated root to bind. bind looks up all eight ids in a fixed order and throws,
 * naming the first id not found. Only after that does it build the instance through the private
 * constructor, so a partly filled binding is never returned.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.CommunityTaskView;

public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommunityMsg;

  @NonNull
  public final ImageView ivCommunitySearch;

  @NonNull
  public final RelativeLayout rlCommunityHead;

  @NonNull
  public final CommonTopTab tabCommunity;

  @NonNull
  public final TextView tvCommunityMsgUnread;

  @NonNull
  public final TextView tvCommunityPublish;

  @NonNull
  public final CommunityTaskView viewCommunityTask;

  @NonNull
  public final CommonViewpager vpCommunity;

  /**
   * Private, reached only from bind once all eight lookups have returned a view.
   */
  private FragmentCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommunityMsg, @NonNull ImageView ivCommunitySearch,
      @NonNull RelativeLayout rlCommunityHead, @NonNull CommonTopTab tabCommunity,
      @NonNull TextView tvCommunityMsgUnread, @NonNull TextView tvCommunityPublish,
      @NonNull CommunityTaskView viewCommunityTask, @NonNull CommonViewpager vpCommunity) {
    this.rootView = rootView;
    this.ivCommunityMsg = ivCommunityMsg;
    this.ivCommunitySearch = ivCommunitySearch;
    this.rlCommunityHead = rlCommunityHead;
    this.tabCommunity = tabCommunity;
    this.tvCommunityMsgUnread = tvCommunityMsgUnread;
    this.tvCommunityPublish = tvCommunityPublish;
    this.viewCommunityTask = viewCommunityTask;
    this.vpCommunity = vpCommunity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets the root take layout params meant for that
   * container; addView then attaches it when asked, which requires a non-null parent.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from iv_community_msg to vp_community. For example, if tab_community and
   * vp_community are both absent, the first three lookups pass, id stops at R.id.tab_community,
   * and vp_community is never looked up.
   */
  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.iv_community_msg;
      ImageView ivCommunityMsg = rootView.findViewById(id);
      if (ivCommunityMsg == null) {
        break missingId;
      }

      id = R.id.iv_community_search;
      ImageView ivCommunitySearch = rootView.findViewById(id);
      if (ivCommunitySearch == null) {
        break missingId;
      }

      id = R.id.rl_community_head;
      RelativeLayout rlCommunityHead = rootView.findViewById(id);
      if (rlCommunityHead == null) {
        break missingId;
      }

      id = R.id.tab_community;
      CommonTopTab tabCommunity = rootView.findViewById(id);
      if (tabCommunity == null) {
        break missingId;
      }

      id = R.id.tv_community_msg_unread;
      TextView tvCommunityMsgUnread = rootView.findViewById(id);
      if (tvCommunityMsgUnread == null) {
        break missingId;
      }

      id = R.id.tv_community_publish;
      TextView tvCommunityPublish = rootView.findViewById(id);
      if (tvCommunityPublish == null) {
        break missingId;
      }

      id = R.id.view_community_task;
      CommunityTaskView viewCommunityTask = rootView.findViewById(id);
      if (viewCommunityTask == null) {
        break missingId;
      }

      id = R.id.vp_community;
      CommonViewpager vpCommunity = rootView.findViewById(id);
      if (vpCommunity == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout here means a root of another type throws
      // ClassCastException even when all eight children are present.
      return new FragmentCommunityBinding((RelativeLayout) rootView, ivCommunityMsg,
          ivCommunitySearch, rlCommunityHead, tabCommunity, tvCommunityMsgUnread,
          tvCommunityPublish, viewCommunityTask, vpCommunity);
    }
    // Converts the numeric id into its resource name so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
