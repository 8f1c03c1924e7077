/*
 * Binds a layout whose content is inflated straight into a caller-supplied parent, which then acts
 * as the binding root. inflate rejects a null parent, adds the layout's views to it and calls bind
 * on that same parent. bind resolves eleven required views by ID: a ConstraintLayout Group, an
 * ImageView, six TextViews, a VipStatusView and a plain View. It throws on the first one it cannot
 * find. The resulting binding holds every reference in final, non-null fields.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.vip.VipStatusView;

public final class ViewgroupTaHomePageGrowthHeadBinding implements ViewBinding {
  /**
   * Holds the container that bind received, so it is typed as plain View rather than a specific
   * layout class.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * field shows or hides those views together.
   */
  @NonNull
  public final Group groupTaHomePageTrack;

  @NonNull
  public final ImageView ivTaHomePageGrowthStage;

  @NonNull
  public final TextView tvTaHomePageGrowthPeopleNum;

  @NonNull
  public final TextView tvTaHomePageGrowthScore;

  @NonNull
  public final TextView tvTaHomePageGrowthStage;

  @NonNull
  public final TextView tvTaHomePageGrowthStageTitle;

  @NonNull
  public final TextView tvTaHomePageGrowthTitle;

  @NonNull
  public final TextView tvTaHomePageTrackSubtitle;

  @NonNull
  public final TextView tvTaHomePageTrackTitle;

  @NonNull
  public final VipStatusView viewTaHomePageGrowthStatus;

  /**
   * Declared as View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewTaHomePageTrackLine;

  private ViewgroupTaHomePageGrowthHeadBinding(@NonNull View rootView,
      @NonNull Group groupTaHomePageTrack, @NonNull ImageView ivTaHomePageGrowthStage,
      @NonNull TextView tvTaHomePageGrowthPeopleNum, @NonNull TextView tvTaHomePageGrowthScore,
      @NonNull TextView tvTaHomePageGrowthStage, @NonNull TextView tvTaHomePageGrowthStageTitle,
      @NonNull TextView tvTaHomePageGrowthTitle, @NonNull TextView tvTaHomePageTrackSubtitle,
      @NonNull TextView tvTaHomePageTrackTitle, @NonNull VipStatusView viewTaHomePageGrowthStatus,
      @NonNull View viewTaHomePageTrackLine) {
    this.rootView = rootView;
    this.groupTaHomePageTrack = groupTaHomePageTrack;
    this.ivTaHomePageGrowthStage = ivTaHomePageGrowthStage;
    this.tvTaHomePageGrowthPeopleNum = tvTaHomePageGrowthPeopleNum;
    this.tvTaHomePageGrowthScore = tvTaHomePageGrowthScore;
    this.tvTaHomePageGrowthStage = tvTaHomePageGrowthStage;
    this.tvTaHomePageGrowthStageTitle = tvTaHomePageGrowthStageTitle;
    this.tvTaHomePageGrowthTitle = tvTaHomePageGrowthTitle;
    this.tvTaHomePageTrackSubtitle = tvTaHomePageTrackSubtitle;
    this.tvTaHomePageTrackTitle = tvTaHomePageTrackTitle;
    this.viewTaHomePageGrowthStatus = viewTaHomePageGrowthStatus;
    this.viewTaHomePageTrackLine = viewTaHomePageTrackLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupTaHomePageGrowthHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent. The returned view is not
    // used, because parent is bound directly.
    inflater.inflate(R.layout.viewgroup_ta_home_page_growth_head, parent);
    // Binding parent means the lookups search all of its descendants, including any children it
    // had before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewgroupTaHomePageGrowthHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null. For example, if only
      // view_ta_home_page_track_line is absent, the ten earlier lookups succeed and the exception
      // names that last ID.
      id = R.id.group_ta_home_page_track;
      // findViewById is generic, so each result is cast to the declared local type. A view of a
      // different class under one of these IDs throws ClassCastException instead of breaking out
      // of the block.
      Group groupTaHomePageTrack = rootView.findViewById(id);
      if (groupTaHomePageTrack == null) {
        break missingId;
      }

      id = R.id.iv_ta_home_page_growth_stage;
      ImageView ivTaHomePageGrowthStage = rootView.findViewById(id);
      if (ivTaHomePageGrowthStage == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_people_num;
      TextView tvTaHomePageGrowthPeopleNum = rootView.findViewById(id);
      if (tvTaHomePageGrowthPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_score;
      TextView tvTaHomePageGrowthScore = rootView.findViewById(id);
      if (tvTaHomePageGrowthScore == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_stage;
      TextView tvTaHomePageGrowthStage = rootView.findViewById(id);
      if (tvTaHomePageGrowthStage == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_stage_title;
      TextView tvTaHomePageGrowthStageTitle = rootView.findViewById(id);
      if (tvTaHomePageGrowthStageTitle == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_title;
      TextView tvTaHomePageGrowthTitle = rootView.findViewById(id);
      if (tvTaHomePageGrowthTitle == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_track_subtitle;
      TextView tvTaHomePageTrackSubtitle = rootView.findViewById(id);
      if (tvTaHomePageTrackSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_track_title;
      TextView tvTaHomePageTrackTitle = rootView.findViewById(id);
      if (tvTaHomePageTrackTitle == null) {
        break missingId;
      }

      id = R.id.view_ta_home_page_growth_status;
      VipStatusView viewTaHomePageGrowthStatus = rootView.findViewById(id);
      if (viewTaHomePageGrowthStatus == null) {
        break missingId;
      }

      id = R.id.view_ta_home_page_track_line;
      View viewTaHomePageTrackLine = rootView.findViewById(id);
      if (viewTaHomePageTrackLine == null) {
        break missingId;
      }

      // Unlike inflated-root bindings, rootView is passed without a cast, so bind accepts a root
      // of any View type.
      return new ViewgroupTaHomePageGrowthHeadBinding(rootView, groupTaHomePageTrack,
          ivTaHomePageGrowthStage, tvTaHomePageGrowthPeopleNum, tvTaHomePageGrowthScore,
          tvTaHomePageGrowthStage, tvTaHomePageGrowthStageTitle, tvTaHomePageGrowthTitle,
          tvTaHomePageTrackSubtitle, tvTaHomePageTrackTitle, viewTaHomePageGrowthStatus,
          viewTaHomePageTrackLine);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
