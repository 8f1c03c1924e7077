/*
 * Keeps typed references to the views of the activity_community_topic layout, so callers can use
 * the app bar, topic icon, tabs, pager and text views directly. The inflate overloads produce the
 * view tree and pass it to bind, and callers that already hold the tree can call bind themselves.
 * bind resolves every required id and builds the object only when none is missing; otherwise it
 * throws, naming the first id it could not find. The nav bar is exposed as a nested binding rather
 * than a raw view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BookImageView;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class ActivityCommunityTopicBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout and stores it here, so the layout's root
   * must be that type; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout alCommunityTopic;

  @NonNull
  public final BookImageView ivCommunityTopicIcon;

  /**
   * Built by binding the view at ll_navbar, giving access to that sub-layout's children through a
   * second binding object.
   */
  @NonNull
  public final ViewgroupApplayoutImmersionTitleBinding llNavbar;

  /**
   * A Space view is included like the others, so a layout without space_community_topic_icon fails
   * bind just as a missing text view would.
   */
  @NonNull
  public final Space spaceCommunityTopicIcon;

  @NonNull
  public final CommonTopTab tabCommunityTopic;

  @NonNull
  public final TextView tvCommunityHandpickIssue;

  @NonNull
  public final TextView tvCommunityTopicDetail;

  @NonNull
  public final TextView tvCommunityTopicHot;

  @NonNull
  public final TextView tvCommunityTopicTitle;

  @NonNull
  public final CommonViewpager vpCommunityTopic;

  /**
   * Private, so the only way to get an instance is through bind, once all lookups have succeeded.
   */
  private ActivityCommunityTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout alCommunityTopic, @NonNull BookImageView ivCommunityTopicIcon,
      @NonNull ViewgroupApplayoutImmersionTitleBinding llNavbar,
      @NonNull Space spaceCommunityTopicIcon, @NonNull CommonTopTab tabCommunityTopic,
      @NonNull TextView tvCommunityHandpickIssue, @NonNull TextView tvCommunityTopicDetail,
      @NonNull TextView tvCommunityTopicHot, @NonNull TextView tvCommunityTopicTitle,
      @NonNull CommonViewpager vpCommunityTopic) {
    this.rootView = rootView;
    this.alCommunityTopic = alCommunityTopic;
    this.ivCommunityTopicIcon = ivCommunityTopicIcon;
    this.llNavbar = llNavbar;
    this.spaceCommunityTopicIcon = spaceCommunityTopicIcon;
    this.tabCommunityTopic = tabCommunityTopic;
    this.tvCommunityHandpickIssue = tvCommunityHandpickIssue;
    this.tvCommunityTopicDetail = tvCommunityTopicDetail;
    this.tvCommunityTopicHot = tvCommunityTopicHot;
    this.tvCommunityTopicTitle = tvCommunityTopicTitle;
    this.vpCommunityTopic = vpCommunityTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither given container layout
    // params nor added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the attach below happens only when
    // asked for, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_community_topic, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the lookups in declaration order. For example, if tab_community_topic is missing, the
   * earlier lookups succeed, id is left holding tab_community_topic, and the exception names that
   * resource.
   */
  @NonNull
  public static ActivityCommunityTopicBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.al_community_topic;
      AppBarLayout alCommunityTopic = rootView.findViewById(id);
      if (alCommunityTopic == null) {
        break missingId;
      }

      id = R.id.iv_community_topic_icon;
      BookImageView ivCommunityTopicIcon = rootView.findViewById(id);
      if (ivCommunityTopicIcon == null) {
        break missingId;
      }

      id = R.id.ll_navbar;
      View llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }
      // Done after the null check, so the nested bind receives only a found view.
      ViewgroupApplayoutImmersionTitleBinding binding_llNavbar = ViewgroupApplayoutImmersionTitleBinding.bind(llNavbar);

      id = R.id.space_community_topic_icon;
      Space spaceCommunityTopicIcon = rootView.findViewById(id);
      if (spaceCommunityTopicIcon == null) {
        break missingId;
      }

      id = R.id.tab_community_topic;
      CommonTopTab tabCommunityTopic = rootView.findViewById(id);
      if (tabCommunityTopic == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_issue;
      TextView tvCommunityHandpickIssue = rootView.findViewById(id);
      if (tvCommunityHandpickIssue == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_detail;
      TextView tvCommunityTopicDetail = rootView.findViewById(id);
      if (tvCommunityTopicDetail == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_hot;
      TextView tvCommunityTopicHot = rootView.findViewById(id);
      if (tvCommunityTopicHot == null) {
        break missingId;
      }

      id = R.id.tv_community_topic_title;
      TextView tvCommunityTopicTitle = rootView.findViewById(id);
      if (tvCommunityTopicTitle == null) {
        break missingId;
      }

      id = R.id.vp_community_topic;
      CommonViewpager vpCommunityTopic = rootView.findViewById(id);
      if (vpCommunityTopic == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast fails with ClassCastException if the
      // layout's root is another type.
      return new ActivityCommunityTopicBinding((ConstraintLayout) rootView, alCommunityTopic,
          ivCommunityTopicIcon, binding_llNavbar, spaceCommunityTopicIcon, tabCommunityTopic,
          tvCommunityHandpickIssue, tvCommunityTopicDetail, tvCommunityTopicHot, tvCommunityTopicTitle,
          vpCommunityTopic);
    }
    // Only reachable through a break, with id holding the failing lookup; getResourceName gives
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
