/*
 * Wraps the activity_withdrawal_scholarship layout: a LinearLayout root with a FrameLayout and two
 * TextViews. The inflate overloads create the tree and delegate to bind. bind resolves all three
 * ids in declaration order before building the binding, so either every field is set or nothing is
 * returned and an exception names the first id not found.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityWithdrawalScholarshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWithdrawalScholarshipContent;

  @NonNull
  public final TextView tvWithdrawalScholarshipBtn;

  @NonNull
  public final TextView tvWithdrawalScholarshipNumber;

  private ActivityWithdrawalScholarshipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWithdrawalScholarshipContent,
      @NonNull TextView tvWithdrawalScholarshipBtn,
      @NonNull TextView tvWithdrawalScholarshipNumber) {
    this.rootView = rootView;
    this.flWithdrawalScholarshipContent = flWithdrawalScholarshipContent;
    this.tvWithdrawalScholarshipBtn = tvWithdrawalScholarshipBtn;
    this.tvWithdrawalScholarshipNumber = tvWithdrawalScholarshipNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false whatever the flag says, then attaches by hand, so bind
    // sees the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_withdrawal_scholarship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalScholarshipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. With the FrameLayout present and both TextViews missing,
      // the message names tv_withdrawal_scholarship_btn, the second lookup.
      id = R.id.fl_withdrawal_scholarship_content;
      FrameLayout flWithdrawalScholarshipContent = rootView.findViewById(id);
      if (flWithdrawalScholarshipContent == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_scholarship_btn;
      TextView tvWithdrawalScholarshipBtn = rootView.findViewById(id);
      if (tvWithdrawalScholarshipBtn == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_scholarship_number;
      TextView tvWithdrawalScholarshipNumber = rootView.findViewById(id);
      if (tvWithdrawalScholarshipNumber == null) {
        break missingId;
      }

      // All three lookups succeeded by now; the cast throws ClassCastException unless the layout's
      // root is a LinearLayout.
      return new ActivityWithdrawalScholarshipBinding((LinearLayout) rootView,
          flWithdrawalScholarshipContent, tvWithdrawalScholarshipBtn, tvWithdrawalScholarshipNumber);
    }
    // Resources.getResourceName yields the package:id/entry form, which is what ends up after the
    // fixed prefix in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
