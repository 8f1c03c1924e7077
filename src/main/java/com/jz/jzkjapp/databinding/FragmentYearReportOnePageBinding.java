/*
 * Gives typed access to the views of the fragment_year_report_one_page layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one it cannot find. When every lookup succeeds, bind
 * hands the views to the private constructor. The root is stored twice, as rootView and as
 * clYearReportOnePageShare, so getRoot() and that field return the same ConstraintLayout.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AvatarGroup;

/**
 * Every view field is final and set once, so a binding reflects the tree as bind found it; views
 * swapped into the layout later are not seen through these fields.
 */
public final class FragmentYearReportOnePageBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind passes the same object for clYearReportOnePageShare.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not found by id. bind casts the root view itself into it.
   */
  @NonNull
  public final ConstraintLayout clYearReportOnePageShare;

  @NonNull
  public final ImageView ivYearReportOnePageAvatar;

  @NonNull
  public final ImageView ivYearReportOnePageCode;

  @NonNull
  public final ImageView ivYearReportOnePageImage1;

  @NonNull
  public final ImageView ivYearReportOnePageKeyword;

  @NonNull
  public final ImageView ivYearReportOnePageNoData;

  @NonNull
  public final ImageView ivYearReportOnePageStamp;

  /**
   * Declared as a TextView. The element with this id must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivYearReportOnePageStudyDescribe;

  @NonNull
  public final TextView ivYearReportOnePageUserCount;

  @NonNull
  public final TextView tvYearReportOnePageDetail;

  @NonNull
  public final TextView tvYearReportOnePageTitle;

  @NonNull
  public final AvatarGroup viewYearReportAvatar;

  /**
   * Private, so instances come only from bind, which has already rejected every missing view.
   */
  private FragmentYearReportOnePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clYearReportOnePageShare, @NonNull ImageView ivYearReportOnePageAvatar,
      @NonNull ImageView ivYearReportOnePageCode, @NonNull ImageView ivYearReportOnePageImage1,
      @NonNull ImageView ivYearReportOnePageKeyword, @NonNull ImageView ivYearReportOnePageNoData,
      @NonNull ImageView ivYearReportOnePageStamp,
      @NonNull TextView ivYearReportOnePageStudyDescribe,
      @NonNull TextView ivYearReportOnePageUserCount, @NonNull TextView tvYearReportOnePageDetail,
      @NonNull TextView tvYearReportOnePageTitle, @NonNull AvatarGroup viewYearReportAvatar) {
    this.rootView = rootView;
    this.clYearReportOnePageShare = clYearReportOnePageShare;
    this.ivYearReportOnePageAvatar = ivYearReportOnePageAvatar;
    this.ivYearReportOnePageCode = ivYearReportOnePageCode;
    this.ivYearReportOnePageImage1 = ivYearReportOnePageImage1;
    this.ivYearReportOnePageKeyword = ivYearReportOnePageKeyword;
    this.ivYearReportOnePageNoData = ivYearReportOnePageNoData;
    this.ivYearReportOnePageStamp = ivYearReportOnePageStamp;
    this.ivYearReportOnePageStudyDescribe = ivYearReportOnePageStudyDescribe;
    this.ivYearReportOnePageUserCount = ivYearReportOnePageUserCount;
    this.tvYearReportOnePageDetail = tvYearReportOnePageDetail;
    this.tvYearReportOnePageTitle = tvYearReportOnePageTitle;
    this.viewYearReportAvatar = viewYearReportAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's XML layout_ attributes into LayoutParams,
   * so the caller must supply params when attaching the root.
   */
  @NonNull
  public static FragmentYearReportOnePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, because it is used for addView.
   */
  @NonNull
  public static FragmentYearReportOnePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent without attaching it.
    // This also keeps inflate returning the layout root rather than parent, which bind needs.
    // Attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_year_report_one_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. If any listed child is absent, bind throws instead
   * of returning a partial binding.
   */
  @NonNull
  public static FragmentYearReportOnePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing-view check.
      ConstraintLayout clYearReportOnePageShare = (ConstraintLayout) rootView;

      // The order of the lookups decides which id the error names. If both the avatar and the
      // stamp views are absent, the message names iv_year_report_one_page_avatar.
      id = R.id.iv_year_report_one_page_avatar;
      ImageView ivYearReportOnePageAvatar = rootView.findViewById(id);
      if (ivYearReportOnePageAvatar == null) {
        break missingId;
      }

      id = R.id.iv_year_report_one_page_code;
      ImageView ivYearReportOnePageCode = rootView.findViewById(id);
      if (ivYearReportOnePageCode == null) {
        break missingId;
      }

      id = R.id.iv_year_report_one_page_image1;
      ImageView ivYearReportOnePageImage1 = rootView.findViewById(id);
      if (ivYearReportOnePageImage1 == null) {
        break missingId;
      }

      id = R.id.iv_year_report_one_page_keyword;
      ImageView ivYearReportOnePageKeyword = rootView.findViewById(id);
      if (ivYearReportOnePageKeyword == null) {
        break missingId;
      }

      id = R.id.iv_year_report_one_page_no_data;
      ImageView ivYearReportOnePageNoData = rootView.findViewById(id);
      if (ivYearReportOnePageNoData == null) {
        break missingId;
      }

      id = R.id.iv_year_report_one_page_stamp;
      ImageView ivYearReportOnePageStamp = rootView.findViewById(id);
      if (ivYearReportOnePageStamp == null) {
        break missingId;
      }

      id = R.id.iv_year_report_one_page_study_describe;
      TextView ivYearReportOnePageStudyDescribe = rootView.findViewById(id);
      if (ivYearReportOnePageStudyDescribe == null) {
        break missingId;
      }

      id = R.id.iv_year_report_one_page_user_count;
      TextView ivYearReportOnePageUserCount = rootView.findViewById(id);
      if (ivYearReportOnePageUserCount == null) {
        break missingId;
      }

      id = R.id.tv_year_report_one_page_detail;
      TextView tvYearReportOnePageDetail = rootView.findViewById(id);
      if (tvYearReportOnePageDetail == null) {
        break missingId;
      }

      id = R.id.tv_year_report_one_page_title;
      TextView tvYearReportOnePageTitle = rootView.findViewById(id);
      if (tvYearReportOnePageTitle == null) {
        break missingId;
      }

      // The same id is looked up by the two-page binding. The ids do not clash, because
      // findViewById searches only the root and its descendants.
      id = R.id.view_year_report_avatar;
      AvatarGroup viewYearReportAvatar = rootView.findViewById(id);
      if (viewYearReportAvatar == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new FragmentYearReportOnePageBinding((ConstraintLayout) rootView,
          clYearReportOnePageShare, ivYearReportOnePageAvatar, ivYearReportOnePageCode,
          ivYearReportOnePageImage1, ivYearReportOnePageKeyword, ivYearReportOnePageNoData,
          ivYearReportOnePageStamp, ivYearReportOnePageStudyDescribe, ivYearReportOnePageUserCount,
          tvYearReportOnePageDetail, tvYearReportOnePageTitle, viewYearReportAvatar);
    }
    // Reached only through a break, so id holds the first id whose view was absent.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
