/*
 * Binds the activity_books_list layout, which has a LinearLayout root and one required view, the
 * ctv_books_list CommonTabViewpager. inflate creates the layout and hands its root to bind. bind
 * throws a NullPointerException naming ctv_books_list if that id is absent, and otherwise wraps
 * both views.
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
import com.jz.jzkjapp.widget.view.CommonTabViewpager;

public final class ActivityBooksListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabViewpager ctvBooksList;

  private ActivityBooksListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabViewpager ctvBooksList) {
    this.rootView = rootView;
    this.ctvBooksList = ctvBooksList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBooksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching happens below, so bind receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_books_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBooksListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.ctv_books_list;
      CommonTabViewpager ctvBooksList = rootView.findViewById(id);
      if (ctvBooksList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout. It runs
      // only after the lookup has succeeded.
      return new ActivityBooksListBinding((LinearLayout) rootView, ctvBooksList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
