/*
 * Binds the fragment_academy_home layout, whose root is a RelativeLayout, to typed references for
 * three of its child views. Both inflate methods finish in bind, which finds each child by id in a
 * fixed order and throws a NullPointerException naming the first id not found; only a complete
 * lookup reaches the private constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentAcademyHomeBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout only after the three children are found, so a root of another type
   * surfaces as a ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAcademyHome;

  @NonNull
  public final RefreshLayout refreshAcademyHome;

  @NonNull
  public final NestedScrollView svAcademyHome;

  private FragmentAcademyHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAcademyHome, @NonNull RefreshLayout refreshAcademyHome,
      @NonNull NestedScrollView svAcademyHome) {
    this.rootView = rootView;
    this.flAcademyHome = flAcademyHome;
    this.refreshAcademyHome = refreshAcademyHome;
    this.svAcademyHome = svAcademyHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView instead of the inflate flag so that bind gets the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_academy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademyHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // For example, if fl_academy_home and refresh_academy_home are found but sv_academy_home is
    // not, id holds R.id.sv_academy_home when the break lands on the error below.
    missingId: {
      id = R.id.fl_academy_home;
      FrameLayout flAcademyHome = (FrameLayout) rootView.findViewById(id);
      if (flAcademyHome == null) {
        break missingId;
      }

      id = R.id.refresh_academy_home;
      RefreshLayout refreshAcademyHome = (RefreshLayout) rootView.findViewById(id);
      if (refreshAcademyHome == null) {
        break missingId;
      }

      id = R.id.sv_academy_home;
      NestedScrollView svAcademyHome = (NestedScrollView) rootView.findViewById(id);
      if (svAcademyHome == null) {
        break missingId;
      }

      return new FragmentAcademyHomeBinding((RelativeLayout) rootView, flAcademyHome,
          refreshAcademyHome, svAcademyHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
