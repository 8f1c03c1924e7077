/*
 * Gives typed access to the root LinearLayout, a nested LinearLayout and six TextViews of the
 * activity_test_home layout. inflate builds the view tree and passes it to bind. bind finds the
 * seven children one by one, keeps each only after its null check, and builds the binding from all
 * of them at once through the private constructor.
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

public final class ActivityTestHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyTestHomeHadTested;

  @NonNull
  public final TextView tvTestHomeGotoAnalyze;

  @NonNull
  public final TextView tvTestHomeGotoTest;

  @NonNull
  public final TextView tvTestHomeRule;

  @NonNull
  public final TextView tvTestHomeTestAgain;

  @NonNull
  public final TextView tvTestHomeTitle;

  @NonNull
  public final TextView tvTestHomeUsername;

  /**
   * This constructor is private, so bind's null checks are the only path to a binding. Every field
   * is final, so the references stay fixed for the binding's life.
   */
  private ActivityTestHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyTestHomeHadTested, @NonNull TextView tvTestHomeGotoAnalyze,
      @NonNull TextView tvTestHomeGotoTest, @NonNull TextView tvTestHomeRule,
      @NonNull TextView tvTestHomeTestAgain, @NonNull TextView tvTestHomeTitle,
      @NonNull TextView tvTestHomeUsername) {
    this.rootView = rootView;
    this.llyTestHomeHadTested = llyTestHomeHadTested;
    this.tvTestHomeGotoAnalyze = tvTestHomeGotoAnalyze;
    this.tvTestHomeGotoTest = tvTestHomeGotoTest;
    this.tvTestHomeRule = tvTestHomeRule;
    this.tvTestHomeTestAgain = tvTestHomeTestAgain;
    this.tvTestHomeTitle = tvTestHomeTitle;
    this.tvTestHomeUsername = tvTestHomeUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute layout params. Attachment is done by hand with addView,
    // so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_test_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // llyTestHomeHadTested is the only child bound as a LinearLayout rather than a TextView, so
      // a layout that changes its element type fails this cast with ClassCastException.
      id = R.id.lly_test_home_had_tested;
      LinearLayout llyTestHomeHadTested = (LinearLayout) rootView.findViewById(id);
      if (llyTestHomeHadTested == null) {
        break missingId;
      }

      id = R.id.tv_test_home_goto_analyze;
      TextView tvTestHomeGotoAnalyze = (TextView) rootView.findViewById(id);
      if (tvTestHomeGotoAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_test_home_goto_test;
      TextView tvTestHomeGotoTest = (TextView) rootView.findViewById(id);
      if (tvTestHomeGotoTest == null) {
        break missingId;
      }

      id = R.id.tv_test_home_rule;
      TextView tvTestHomeRule = (TextView) rootView.findViewById(id);
      if (tvTestHomeRule == null) {
        break missingId;
      }

      id = R.id.tv_test_home_test_again;
      TextView tvTestHomeTestAgain = (TextView) rootView.findViewById(id);
      if (tvTestHomeTestAgain == null) {
        break missingId;
      }

      id = R.id.tv_test_home_title;
      TextView tvTestHomeTitle = (TextView) rootView.findViewById(id);
      if (tvTestHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_home_username;
      TextView tvTestHomeUsername = (TextView) rootView.findViewById(id);
      if (tvTestHomeUsername == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. Casting rootView to LinearLayout requires
      // the layout's top element to be one.
      return new ActivityTestHomeBinding((LinearLayout) rootView, llyTestHomeHadTested,
          tvTestHomeGotoAnalyze, tvTestHomeGotoTest, tvTestHomeRule, tvTestHomeTestAgain,
          tvTestHomeTitle, tvTestHomeUsername);
    }
    // Example: with the first four views present and tv_test_home_test_again absent, id is
    // R.id.tv_test_home_test_again and the message names that resource. The title and username
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
