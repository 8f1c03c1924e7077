/*
 * Gives typed access to the root LinearLayout, a TestListView and two TextViews of the
 * activity_test_analyze layout. Both inflate overloads end in bind, which finds the three children
 * in a fixed order and constructs the binding only when all are present. Otherwise it throws
 * NullPointerException naming the first missing id.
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
import com.jz.jzkjapp.widget.view.TestListView;

public final class ActivityTestAnalyzeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TestListView rlvTestList;

  @NonNull
  public final TextView tvTestAnalyzeBack;

  @NonNull
  public final TextView tvTestAnalyzeShowTranscript;

  private ActivityTestAnalyzeBinding(@NonNull LinearLayout rootView,
      @NonNull TestListView rlvTestList, @NonNull TextView tvTestAnalyzeBack,
      @NonNull TextView tvTestAnalyzeShowTranscript) {
    this.rootView = rootView;
    this.rlvTestList = rlvTestList;
    this.tvTestAnalyzeBack = tvTestAnalyzeBack;
    this.tvTestAnalyzeShowTranscript = tvTestAnalyzeShowTranscript;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither added anywhere
    // nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAnalyzeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ActivityTestListBinding also looks up this id. findViewById only searches under the given
      // rootView, so the two layouts' views do not clash.
      id = R.id.rlv_test_list;
      TestListView rlvTestList = (TestListView) rootView.findViewById(id);
      if (rlvTestList == null) {
        break missingId;
      }

      id = R.id.tv_test_analyze_back;
      TextView tvTestAnalyzeBack = (TextView) rootView.findViewById(id);
      if (tvTestAnalyzeBack == null) {
        break missingId;
      }

      id = R.id.tv_test_analyze_show_transcript;
      TextView tvTestAnalyzeShowTranscript = (TextView) rootView.findViewById(id);
      if (tvTestAnalyzeShowTranscript == null) {
        break missingId;
      }

      return new ActivityTestAnalyzeBinding((LinearLayout) rootView, rlvTestList, tvTestAnalyzeBack,
          tvTestAnalyzeShowTranscript);
    }
    // If rlvTestList is found but tvTestAnalyzeBack is not, id holds R.id.tv_test_analyze_back
    // here, and the transcript view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
