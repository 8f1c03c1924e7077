/*
 * Holds typed references to the views of the fragment_community_handpick_head layout so callers
 * can reach them without repeated id lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up eighteen child ids in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. Only when every lookup
 * succeeds does bind cast the root to ConstraintLayout and call the private constructor, so an
 * instance never holds a null view. All fields are final and set once, so the binding stays tied
 * to the one view tree it was built from.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommunityContentTextView;
import com.jz.jzkjapp.widget.view.CommunityHandpickHeadVoteView;
import com.jz.jzkjapp.widget.view.PraiseView;
import com.jz.jzkjapp.widget.view.publish.PublishImageListView;

public final class FragmentCommunityHandpickHeadBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout. getRoot hands it out, and attaching
   * it to a container is left to the caller unless inflate was asked to attach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PraiseView cbCommunityHandpickHeadIslike;

  @NonNull
  public final ConstraintLayout clCommunityHandpickHeadHot;

  @NonNull
  public final ConstraintLayout clCommunityHandpickHeadIslikeComment;

  @NonNull
  public final CommunityHandpickHeadVoteView flCommunityHandpickHeadHotVote;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so toggling it shows or hides that set together.
   */
  @NonNull
  public final Group gCommunityHandpickHeadHot;

  @NonNull
  public final ImageView ivCommunityHandpickHeadHot;

  @NonNull
  public final RadioButton rbCommunityHandpickNew;

  @NonNull
  public final RadioButton rbCommunityHandpickRecommend;

  @NonNull
  public final RadioGroup rgCommunityHandpickRecommendNew;

  @NonNull
  public final PublishImageListView rlvCommunityHandpickHeadHotPics;

  @NonNull
  public final RecyclerView rvCommunityHandpickHeadHotTopic;

  @NonNull
  public final TextView tvCommunityHandpickHeadComment;

  @NonNull
  public final CommunityContentTextView tvCommunityHandpickHeadHotSubDetail;

  @NonNull
  public final TextView tvCommunityHandpickHeadHotSubtitle;

  @NonNull
  public final TextView tvCommunityHandpickHeadHotTitle;

  @NonNull
  public final TextView tvCommunityHandpickHeadShare;

  @NonNull
  public final TextView tvCommunityHandpickHeadTopicGroup;

  @NonNull
  public final View viewCommunityHandpickHeadHotLine;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view. The 19 arguments map one-to-one onto the fields.
   */
  private FragmentCommunityHandpickHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull PraiseView cbCommunityHandpickHeadIslike,
      @NonNull ConstraintLayout clCommunityHandpickHeadHot,
      @NonNull ConstraintLayout clCommunityHandpickHeadIslikeComment,
      @NonNull CommunityHandpickHeadVoteView flCommunityHandpickHeadHotVote,
      @NonNull Group gCommunityHandpickHeadHot, @NonNull ImageView ivCommunityHandpickHeadHot,
      @NonNull RadioButton rbCommunityHandpickNew,
      @NonNull RadioButton rbCommunityHandpickRecommend,
      @NonNull RadioGroup rgCommunityHandpickRecommendNew,
      @NonNull PublishImageListView rlvCommunityHandpickHeadHotPics,
      @NonNull RecyclerView rvCommunityHandpickHeadHotTopic,
      @NonNull TextView tvCommunityHandpickHeadComment,
      @NonNull CommunityContentTextView tvCommunityHandpickHeadHotSubDetail,
      @NonNull TextView tvCommunityHandpickHeadHotSubtitle,
      @NonNull TextView tvCommunityHandpickHeadHotTitle,
      @NonNull TextView tvCommunityHandpickHeadShare,
      @NonNull TextView tvCommunityHandpickHeadTopicGroup,
      @NonNull View viewCommunityHandpickHeadHotLine) {
    this.rootView = rootView;
    this.cbCommunityHandpickHeadIslike = cbCommunityHandpickHeadIslike;
    this.clCommunityHandpickHeadHot = clCommunityHandpickHeadHot;
    this.clCommunityHandpickHeadIslikeComment = clCommunityHandpickHeadIslikeComment;
    this.flCommunityHandpickHeadHotVote = flCommunityHandpickHeadHotVote;
    this.gCommunityHandpickHeadHot = gCommunityHandpickHeadHot;
    this.ivCommunityHandpickHeadHot = ivCommunityHandpickHeadHot;
    this.rbCommunityHandpickNew = rbCommunityHandpickNew;
    this.rbCommunityHandpickRecommend = rbCommunityHandpickRecommend;
    this.rgCommunityHandpickRecommendNew = rgCommunityHandpickRecommendNew;
    this.rlvCommunityHandpickHeadHotPics = rlvCommunityHandpickHeadHotPics;
    this.rvCommunityHandpickHeadHotTopic = rvCommunityHandpickHeadHotTopic;
    this.tvCommunityHandpickHeadComment = tvCommunityHandpickHeadComment;
    this.tvCommunityHandpickHeadHotSubDetail = tvCommunityHandpickHeadHotSubDetail;
    this.tvCommunityHandpickHeadHotSubtitle = tvCommunityHandpickHeadHotSubtitle;
    this.tvCommunityHandpickHeadHotTitle = tvCommunityHandpickHeadHotTitle;
    this.tvCommunityHandpickHeadShare = tvCommunityHandpickHeadShare;
    this.tvCommunityHandpickHeadTopicGroup = tvCommunityHandpickHeadTopicGroup;
    this.viewCommunityHandpickHeadHotLine = viewCommunityHandpickHeadHotLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers without a container: inflates detached, with no parent, so the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCommunityHandpickHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityHandpickHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // params for the root; attaching is done separately below, so root is the inflated layout and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_community_handpick_head, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent fails in addView with
    // a NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws for a missing view, root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityHandpickHeadBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block: a null lookup breaks out past the return to the throw below. Because lookups
    // run in order, only the first missing view is reported; if both the title and share views are
    // absent, the title id is named because it is checked first.
    missingId: {
      id = R.id.cb_community_handpick_head_islike;
      // findViewById searches rootView and its descendants, and the generic result is cast to the
      // local's type on assignment. A view with this id but another class therefore fails with
      // ClassCastException rather than the missing-view message.
      PraiseView cbCommunityHandpickHeadIslike = rootView.findViewById(id);
      if (cbCommunityHandpickHeadIslike == null) {
        break missingId;
      }

      id = R.id.cl_community_handpick_head_hot;
      ConstraintLayout clCommunityHandpickHeadHot = rootView.findViewById(id);
      if (clCommunityHandpickHeadHot == null) {
        break missingId;
      }

      id = R.id.cl_community_handpick_head_islike_comment;
      ConstraintLayout clCommunityHandpickHeadIslikeComment = rootView.findViewById(id);
      if (clCommunityHandpickHeadIslikeComment == null) {
        break missingId;
      }

      id = R.id.fl_community_handpick_head_hot_vote;
      CommunityHandpickHeadVoteView flCommunityHandpickHeadHotVote = rootView.findViewById(id);
      if (flCommunityHandpickHeadHotVote == null) {
        break missingId;
      }

      id = R.id.g_community_handpick_head_hot;
      Group gCommunityHandpickHeadHot = rootView.findViewById(id);
      if (gCommunityHandpickHeadHot == null) {
        break missingId;
      }

      id = R.id.iv_community_handpick_head_hot;
      ImageView ivCommunityHandpickHeadHot = rootView.findViewById(id);
      if (ivCommunityHandpickHeadHot == null) {
        break missingId;
      }

      id = R.id.rb_community_handpick_new;
      RadioButton rbCommunityHandpickNew = rootView.findViewById(id);
      if (rbCommunityHandpickNew == null) {
        break missingId;
      }

      id = R.id.rb_community_handpick_recommend;
      RadioButton rbCommunityHandpickRecommend = rootView.findViewById(id);
      if (rbCommunityHandpickRecommend == null) {
        break missingId;
      }

      id = R.id.rg_community_handpick_recommend_new;
      RadioGroup rgCommunityHandpickRecommendNew = rootView.findViewById(id);
      if (rgCommunityHandpickRecommendNew == null) {
        break missingId;
      }

      id = R.id.rlv_community_handpick_head_hot_pics;
      PublishImageListView rlvCommunityHandpickHeadHotPics = rootView.findViewById(id);
      if (rlvCommunityHandpickHeadHotPics == null) {
        break missingId;
      }

      id = R.id.rv_community_handpick_head_hot_topic;
      RecyclerView rvCommunityHandpickHeadHotTopic = rootView.findViewById(id);
      if (rvCommunityHandpickHeadHotTopic == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_head_comment;
      TextView tvCommunityHandpickHeadComment = rootView.findViewById(id);
      if (tvCommunityHandpickHeadComment == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_head_hot_sub_detail;
      CommunityContentTextView tvCommunityHandpickHeadHotSubDetail = rootView.findViewById(id);
      if (tvCommunityHandpickHeadHotSubDetail == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_head_hot_subtitle;
      TextView tvCommunityHandpickHeadHotSubtitle = rootView.findViewById(id);
      if (tvCommunityHandpickHeadHotSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_head_hot_title;
      TextView tvCommunityHandpickHeadHotTitle = rootView.findViewById(id);
      if (tvCommunityHandpickHeadHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_head_share;
      TextView tvCommunityHandpickHeadShare = rootView.findViewById(id);
      if (tvCommunityHandpickHeadShare == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_head_topic_group;
      TextView tvCommunityHandpickHeadTopicGroup = rootView.findViewById(id);
      if (tvCommunityHandpickHeadTopicGroup == null) {
        break missingId;
      }

      id = R.id.view_community_handpick_head_hot_line;
      View viewCommunityHandpickHeadHotLine = rootView.findViewById(id);
      if (viewCommunityHandpickHeadHotLine == null) {
        break missingId;
      }

      // The root's type is checked only here, after all children were found: a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentCommunityHandpickHeadBinding((ConstraintLayout) rootView,
          cbCommunityHandpickHeadIslike, clCommunityHandpickHeadHot,
          clCommunityHandpickHeadIslikeComment, flCommunityHandpickHeadHotVote,
          gCommunityHandpickHeadHot, ivCommunityHandpickHeadHot, rbCommunityHandpickNew,
          rbCommunityHandpickRecommend, rgCommunityHandpickRecommendNew,
          rlvCommunityHandpickHeadHotPics, rvCommunityHandpickHeadHotTopic,
          tvCommunityHandpickHeadComment, tvCommunityHandpickHeadHotSubDetail,
          tvCommunityHandpickHeadHotSubtitle, tvCommunityHandpickHeadHotTitle,
          tvCommunityHandpickHeadShare, tvCommunityHandpickHeadTopicGroup,
          viewCommunityHandpickHeadHotLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // the Resources object cannot resolve makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, and a layout lacking a view fails at bind time
    // rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
