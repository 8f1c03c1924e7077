/*
 * Inflates the live-list layout, or wraps an already inflated copy, and holds typed references to
 * its eight required child views so callers avoid repeated lookups. Both inflate overloads end in
 * bind, which finds every child by ID before the private constructor runs, so an instance exists
 * only when all eight were found. getRoot returns the LinearLayout that the layout was inflated
 * from.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AvatarGroup;
import com.jz.jzkjapp.widget.view.CommonTabViewpager;

public final class ActivityLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarGroup avatarGroup;

  @NonNull
  public final ImageView liveListCoverIv;

  @NonNull
  public final TextView liveListEnterTv;

  @NonNull
  public final FrameLayout liveListLivingTipsFl;

  @NonNull
  public final TextView liveListPeopleTv;

  @NonNull
  public final TextView liveListTitleTv;

  @NonNull
  public final CommonTabViewpager viewPager;

  /**
   * This field holds the stub itself. Once the stub is inflated, it removes itself from the
   * hierarchy, so from then on this field no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub vsLiveListBackToCalendar;

  private ActivityLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarGroup avatarGroup, @NonNull ImageView liveListCoverIv,
      @NonNull TextView liveListEnterTv, @NonNull FrameLayout liveListLivingTipsFl,
      @NonNull TextView liveListPeopleTv, @NonNull TextView liveListTitleTv,
      @NonNull CommonTabViewpager viewPager, @NonNull ViewStub vsLiveListBackToCalendar) {
    this.rootView = rootView;
    this.avatarGroup = avatarGroup;
    this.liveListCoverIv = liveListCoverIv;
    this.liveListEnterTv = liveListEnterTv;
    this.liveListLivingTipsFl = liveListLivingTipsFl;
    this.liveListPeopleTv = liveListPeopleTv;
    this.liveListTitleTv = liveListTitleTv;
    this.viewPager = viewPager;
    this.vsLiveListBackToCalendar = vsLiveListBackToCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout
    // root's own width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below because inflating with attachment returns the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_live_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatarGroup;
      AvatarGroup avatarGroup = rootView.findViewById(id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = R.id.liveListCoverIv;
      ImageView liveListCoverIv = rootView.findViewById(id);
      if (liveListCoverIv == null) {
        break missingId;
      }

      id = R.id.liveListEnterTv;
      TextView liveListEnterTv = rootView.findViewById(id);
      if (liveListEnterTv == null) {
        break missingId;
      }

      id = R.id.liveListLivingTipsFl;
      FrameLayout liveListLivingTipsFl = rootView.findViewById(id);
      if (liveListLivingTipsFl == null) {
        break missingId;
      }

      id = R.id.liveListPeopleTv;
      TextView liveListPeopleTv = rootView.findViewById(id);
      if (liveListPeopleTv == null) {
        break missingId;
      }

      id = R.id.liveListTitleTv;
      TextView liveListTitleTv = rootView.findViewById(id);
      if (liveListTitleTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CommonTabViewpager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vsLiveListBackToCalendar;
      ViewStub vsLiveListBackToCalendar = rootView.findViewById(id);
      if (vsLiveListBackToCalendar == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the view given to bind is a LinearLayout, so
      // bind expects the layout's own root, not a parent or a child.
      return new ActivityLiveListBinding((LinearLayout) rootView, avatarGroup, liveListCoverIv,
          liveListEnterTv, liveListLivingTipsFl, liveListPeopleTv, liveListTitleTv, viewPager,
          vsLiveListBackToCalendar);
    }
    // This line is reached only through a break, so id still holds the ID of the first view that
    // was not found. For example, if only the view pager is absent, the first six lookups succeed
    // and the message carries the viewPager resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
