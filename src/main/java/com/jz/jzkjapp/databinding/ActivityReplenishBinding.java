/*
 * Binds the activity_replenish layout, a LinearLayout holding four text views. inflate builds the
 * tree and passes it to bind, which checks the four ids in order, throws for the first absent one,
 * and otherwise calls the private constructor.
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

public final class ActivityReplenishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReplenishDate;

  @NonNull
  public final TextView tvReplenishFeedback;

  @NonNull
  public final TextView tvReplenishSubmit;

  @NonNull
  public final TextView tvReplenishTip;

  /**
   * Private, so bind is the only way in. All four parameters share the TextView type, so the
   * argument order in bind's call must match this list exactly, or fields swap silently.
   */
  private ActivityReplenishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReplenishDate, @NonNull TextView tvReplenishFeedback,
      @NonNull TextView tvReplenishSubmit, @NonNull TextView tvReplenishTip) {
    this.rootView = rootView;
    this.tvReplenishDate = tvReplenishDate;
    this.tvReplenishFeedback = tvReplenishFeedback;
    this.tvReplenishSubmit = tvReplenishSubmit;
    this.tvReplenishTip = tvReplenishTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplenishBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplenishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_replenish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplenishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.tv_replenish_date;
      TextView tvReplenishDate = rootView.findViewById(id);
      if (tvReplenishDate == null) {
        break missingId;
      }

      id = R.id.tv_replenish_feedback;
      TextView tvReplenishFeedback = rootView.findViewById(id);
      if (tvReplenishFeedback == null) {
        break missingId;
      }

      id = R.id.tv_replenish_submit;
      TextView tvReplenishSubmit = rootView.findViewById(id);
      if (tvReplenishSubmit == null) {
        break missingId;
      }

      // Last lookup. All four ids are required, and a layout missing any of them cannot be bound.
      id = R.id.tv_replenish_tip;
      TextView tvReplenishTip = rootView.findViewById(id);
      if (tvReplenishTip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityReplenishBinding((LinearLayout) rootView, tvReplenishDate,
          tvReplenishFeedback, tvReplenishSubmit, tvReplenishTip);
    }
    // For example, with tv_replenish_date and tv_replenish_feedback present but
    // tv_replenish_submit absent, id holds R.id.tv_replenish_submit, tv_replenish_tip is not
    // looked up, and the message names tv_replenish_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
