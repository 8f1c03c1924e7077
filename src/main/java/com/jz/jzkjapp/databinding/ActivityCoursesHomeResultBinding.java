/*
 * Binds the courses home result layout: a LinearLayout root holding one required RecyclerView. The
 * inflate overloads create the tree from activity_courses_home_result and pass the root to bind.
 * bind looks up the RecyclerView and either stores both views in a new binding or reports the
 * missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityCoursesHomeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvCoursesHomeResult;

  private ActivityCoursesHomeResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvCoursesHomeResult) {
    this.rootView = rootView;
    this.rlvCoursesHomeResult = rlvCoursesHomeResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursesHomeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent and no parent-derived
    // layout parameters, so the caller places it, for example by passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursesHomeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_courses_home_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursesHomeResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives lookup failure one exit: a null result breaks out to the throw
    // below, while a successful lookup returns from inside the block.
    missingId: {
      id = R.id.rlv_courses_home_result;
      RecyclerView rlvCoursesHomeResult = rootView.findViewById(id);
      if (rlvCoursesHomeResult == null) {
        break missingId;
      }

      // A root element of any type other than LinearLayout fails here with ClassCastException
      // rather than with the missing-ID error.
      return new ActivityCoursesHomeResultBinding((LinearLayout) rootView, rlvCoursesHomeResult);
    }
    // Reached only through the break, with id still holding the ID whose lookup returned null, so
    // the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
