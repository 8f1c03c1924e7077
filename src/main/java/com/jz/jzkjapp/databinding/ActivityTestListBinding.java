/*
 * Gives typed access to the root LinearLayout, a BottomView and a TestListView of the
 * activity_test_list layout. inflate builds the view tree and passes it to bind, which checks the
 * BottomView first and the TestListView second before the private constructor runs.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;
import com.jz.jzkjapp.widget.view.TestListView;

public final class ActivityTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomView blyTestListSubmit;

  @NonNull
  public final TestListView rlvTestList;

  private ActivityTestListBinding(@NonNull LinearLayout rootView,
      @NonNull BottomView blyTestListSubmit, @NonNull TestListView rlvTestList) {
    this.rootView = rootView;
    this.blyTestListSubmit = blyTestListSubmit;
    this.rlvTestList = rlvTestList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the inflated root itself, which bind needs;
    // had it attached, the return value would be the parent.
    View root = inflater.inflate(R.layout.activity_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This view is checked first, so when both children are missing the error names
      // R.id.bly_test_list_submit, and rlvTestList is never looked up.
      id = R.id.bly_test_list_submit;
      BottomView blyTestListSubmit = (BottomView) rootView.findViewById(id);
      if (blyTestListSubmit == null) {
        break missingId;
      }

      id = R.id.rlv_test_list;
      TestListView rlvTestList = (TestListView) rootView.findViewById(id);
      if (rlvTestList == null) {
        break missingId;
      }

      // Both children are non-null here; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new ActivityTestListBinding((LinearLayout) rootView, blyTestListSubmit, rlvTestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
