/*
 * Binds the activity_academy layout, whose LinearLayout root must contain a FrameLayout under
 * R.id.fl_academy. inflate builds the tree, and bind checks that one view, throwing a
 * NullPointerException that names fl_academy if it is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityAcademyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAcademy;

  private ActivityAcademyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAcademy) {
    this.rootView = rootView;
    this.flAcademy = flAcademy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the layout root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_academy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_academy;
      FrameLayout flAcademy = rootView.findViewById(id);
      if (flAcademy == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a tree rooted in another view type fails here even
      // when fl_academy exists.
      return new ActivityAcademyBinding((LinearLayout) rootView, flAcademy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
