/*
 * Binds a ConstraintLayout root to three child views, an image, a linear layout and a text view,
 * found by id. The inflate methods build the layout and pass it to bind, which either returns a
 * binding holding all three or throws naming the first missing id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewAnnualBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView annualBenefitsContentIv;

  @NonNull
  public final LinearLayout annualBenefitsTitleLl;

  @NonNull
  public final TextView annualBenefitsTitleTv;

  /**
   * Only bind calls this, after every view has passed its null check, so no field of an instance
   * is null.
   */
  private ViewAnnualBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView annualBenefitsContentIv, @NonNull LinearLayout annualBenefitsTitleLl,
      @NonNull TextView annualBenefitsTitleTv) {
    this.rootView = rootView;
    this.annualBenefitsContentIv = annualBenefitsContentIv;
    this.annualBenefitsTitleLl = annualBenefitsTitleLl;
    this.annualBenefitsTitleTv = annualBenefitsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnualBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnnualBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_annual_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnnualBenefitsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id left in "id".
    int id;
    // The three lookups run in field order; a missing annual_benefits_title_ll, for example, stops
    // the block there, and the error names that id even if the title text view is missing too.
    missingId: {
      id = R.id.annual_benefits_content_iv;
      ImageView annualBenefitsContentIv = rootView.findViewById(id);
      if (annualBenefitsContentIv == null) {
        break missingId;
      }

      id = R.id.annual_benefits_title_ll;
      LinearLayout annualBenefitsTitleLl = rootView.findViewById(id);
      if (annualBenefitsTitleLl == null) {
        break missingId;
      }

      id = R.id.annual_benefits_title_tv;
      TextView annualBenefitsTitleTv = rootView.findViewById(id);
      if (annualBenefitsTitleTv == null) {
        break missingId;
      }

      return new ViewAnnualBenefitsBinding((ConstraintLayout) rootView, annualBenefitsContentIv,
          annualBenefitsTitleLl, annualBenefitsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
