/*
 * Binds the viewgroup_guide_home_community layout, a ConstraintLayout root containing one required
 * LinearLayout, and exposes that child as a final field. Both inflate overloads build the tree and
 * route it through bind, which can also wrap an existing tree. bind finds the child by id and
 * either returns the binding or throws a NullPointerException naming the id it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewgroupGuideHomeCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewgroupGuideHomeCommunityLayout;

  private ViewgroupGuideHomeCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout viewgroupGuideHomeCommunityLayout) {
    this.rootView = rootView;
    this.viewgroupGuideHomeCommunityLayout = viewgroupGuideHomeCommunityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupGuideHomeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupGuideHomeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the actual addView happens below when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_guide_home_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupGuideHomeCommunityBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break here always means the community layout id is absent,
    // and its resource name goes into the exception message.
    missingId: {
      id = R.id.viewgroup_guide_home_community_layout;
      LinearLayout viewgroupGuideHomeCommunityLayout = rootView.findViewById(id);
      if (viewgroupGuideHomeCommunityLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewgroupGuideHomeCommunityBinding((ConstraintLayout) rootView,
          viewgroupGuideHomeCommunityLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
