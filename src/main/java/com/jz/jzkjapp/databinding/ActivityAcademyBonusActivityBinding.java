/*
 * Binds the activity_academy_bonus_activity layout, rooted in a ConstraintLayout, to three
 * required views: a FrameLayout, a plain View under R.id.navbar and the app's own RefreshLayout.
 * inflate builds the tree and passes it to bind. bind looks the views up in that order and throws
 * on the first absent id, so instances exist only with all fields set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityAcademyBonusActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAcademyBonus;

  /**
   * Typed as View, so a view of any class under R.id.navbar satisfies bind. Callers that need a
   * specific subclass must cast it.
   */
  @NonNull
  public final View navbar;

  /**
   * RefreshLayout comes from com.jz.jzkjapp.widget.view. The lookup is cast to it, so another view
   * type under this id raises ClassCastException.
   */
  @NonNull
  public final RefreshLayout refreshAcademyBonus;

  private ActivityAcademyBonusActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAcademyBonus, @NonNull View navbar,
      @NonNull RefreshLayout refreshAcademyBonus) {
    this.rootView = rootView;
    this.flAcademyBonus = flAcademyBonus;
    this.navbar = navbar;
    this.refreshAcademyBonus = refreshAcademyBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademyBonusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyBonusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_academy_bonus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyBonusActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_academy_bonus;
      FrameLayout flAcademyBonus = rootView.findViewById(id);
      if (flAcademyBonus == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.refresh_academy_bonus;
      RefreshLayout refreshAcademyBonus = rootView.findViewById(id);
      if (refreshAcademyBonus == null) {
        break missingId;
      }

      return new ActivityAcademyBonusActivityBinding((ConstraintLayout) rootView, flAcademyBonus,
          navbar, refreshAcademyBonus);
    }
    // For example, if fl_academy_bonus and navbar are found but refresh_academy_bonus is absent,
    // id holds R.id.refresh_academy_bonus and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
