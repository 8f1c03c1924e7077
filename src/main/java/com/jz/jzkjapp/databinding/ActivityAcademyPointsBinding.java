/*
 * Holds typed references to the four required views of layout activity_academy_points under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * checks each id in turn and throws, naming the first one that is absent; otherwise it builds the
 * binding through the private constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTabViewpager;

public final class ActivityAcademyPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabViewpager ctvAcademyPoints;

  @NonNull
  public final TextView tvAcademyPointsNumber;

  @NonNull
  public final TextView tvAcademyPointsRank;

  @NonNull
  public final TextView tvAcademyPointsTodayNumber;

  private ActivityAcademyPointsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabViewpager ctvAcademyPoints, @NonNull TextView tvAcademyPointsNumber,
      @NonNull TextView tvAcademyPointsRank, @NonNull TextView tvAcademyPointsTodayNumber) {
    this.rootView = rootView;
    this.ctvAcademyPoints = ctvAcademyPoints;
    this.tvAcademyPointsNumber = tvAcademyPointsNumber;
    this.tvAcademyPointsRank = tvAcademyPointsRank;
    this.tvAcademyPointsTodayNumber = tvAcademyPointsTodayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding wraps the layout's own root. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_academy_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyPointsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks to the lines after this block with id set to the missing view's id.
    // Success returns from inside the block.
    missingId: {
      id = R.id.ctv_academy_points;
      CommonTabViewpager ctvAcademyPoints = rootView.findViewById(id);
      if (ctvAcademyPoints == null) {
        break missingId;
      }

      id = R.id.tv_academy_points_number;
      TextView tvAcademyPointsNumber = rootView.findViewById(id);
      if (tvAcademyPointsNumber == null) {
        break missingId;
      }

      id = R.id.tv_academy_points_rank;
      TextView tvAcademyPointsRank = rootView.findViewById(id);
      if (tvAcademyPointsRank == null) {
        break missingId;
      }

      id = R.id.tv_academy_points_today_number;
      TextView tvAcademyPointsTodayNumber = rootView.findViewById(id);
      if (tvAcademyPointsTodayNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout. The three
      // TextView arguments are interchangeable to the compiler, so their order must match the
      // constructor by hand.
      return new ActivityAcademyPointsBinding((LinearLayout) rootView, ctvAcademyPoints,
          tvAcademyPointsNumber, tvAcademyPointsRank, tvAcademyPointsTodayNumber);
    }
    // Example: if tv_academy_points_rank is absent, id was set to R.id.tv_academy_points_rank just
    // before the break, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
