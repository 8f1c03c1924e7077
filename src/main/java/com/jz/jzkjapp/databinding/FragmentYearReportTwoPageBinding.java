/*
 * Gives typed access to the four required views of the fragment_year_report_two_page layout. The
 * inflate overloads build the tree and defer to bind. bind checks each id in order and fails on
 * the first one it cannot find; otherwise it returns a binding holding the root and the found
 * views.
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

public final class FragmentYearReportTwoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYearReportTwoPageCode;

  @NonNull
  public final ImageView ivYearReportTwoPageImage1;

  @NonNull
  public final TextView ivYearReportTwoPageUserCount;

  @NonNull
  public final AvatarGroup viewYearReportAvatar;

  /**
   * Private, so every instance comes from bind with all four views confirmed present.
   */
  private FragmentYearReportTwoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivYearReportTwoPageCode, @NonNull ImageView ivYearReportTwoPageImage1,
      @NonNull TextView ivYearReportTwoPageUserCount, @NonNull AvatarGroup viewYearReportAvatar) {
    this.rootView = rootView;
    this.ivYearReportTwoPageCode = ivYearReportTwoPageCode;
    this.ivYearReportTwoPageImage1 = ivYearReportTwoPageImage1;
    this.ivYearReportTwoPageUserCount = ivYearReportTwoPageUserCount;
    this.viewYearReportAvatar = viewYearReportAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearReportTwoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearReportTwoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. With true, the inflater would return parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_year_report_two_page, parent, false);
    // parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearReportTwoPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If several ids are absent, the exception names the first in this sequence, starting with
      // iv_year_report_two_page_code.
      id = R.id.iv_year_report_two_page_code;
      ImageView ivYearReportTwoPageCode = rootView.findViewById(id);
      if (ivYearReportTwoPageCode == null) {
        break missingId;
      }

      id = R.id.iv_year_report_two_page_image1;
      ImageView ivYearReportTwoPageImage1 = rootView.findViewById(id);
      if (ivYearReportTwoPageImage1 == null) {
        break missingId;
      }

      id = R.id.iv_year_report_two_page_user_count;
      TextView ivYearReportTwoPageUserCount = rootView.findViewById(id);
      if (ivYearReportTwoPageUserCount == null) {
        break missingId;
      }

      id = R.id.view_year_report_avatar;
      AvatarGroup viewYearReportAvatar = rootView.findViewById(id);
      if (viewYearReportAvatar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing view therefore throws
      // NullPointerException before a root of the wrong type can throw ClassCastException.
      return new FragmentYearReportTwoPageBinding((ConstraintLayout) rootView, ivYearReportTwoPageCode,
          ivYearReportTwoPageImage1, ivYearReportTwoPageUserCount, viewYearReportAvatar);
    }
    // id still holds the value assigned just before the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
