/*
 * Binds the activity_ebook_list layout, whose root must be a LinearLayout, to its single
 * CommonTabViewpager child. inflate builds the tree and passes it to bind, which looks the child
 * up by ID and throws a NullPointerException naming that ID if it is absent.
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

public final class ActivityEbookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabViewpager ctvEbookList;

  private ActivityEbookListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabViewpager ctvEbookList) {
    this.rootView = rootView;
    this.ctvEbookList = ctvEbookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The root is added to parent only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ctv_ebook_list;
      CommonTabViewpager ctvEbookList = rootView.findViewById(id);
      if (ctvEbookList == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityEbookListBinding((LinearLayout) rootView, ctvEbookList);
    }
    // There is only one lookup, so reaching this line means ctv_ebook_list was not found and id
    // still holds R.id.ctv_ebook_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
