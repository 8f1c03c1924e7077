/*
 * Binds the viewgroup_home_listen_new_book layout, a ConstraintLayout root holding a
 * SongHeavyTextView and a TextView, and exposes both as final fields. inflate builds the view tree
 * from the resource and always passes it through bind, while bind alone can wrap a tree that
 * already exists. Both children are required, so callers get either a complete binding or a
 * NullPointerException naming the id that was missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.SongHeavyTextView;

public final class ViewgroupHomeListenNewBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SongHeavyTextView ivHomeListenNewBookTitle;

  @NonNull
  public final TextView tvHomeListenNewBookTitle;

  private ViewgroupHomeListenNewBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull SongHeavyTextView ivHomeListenNewBookTitle,
      @NonNull TextView tvHomeListenNewBookTitle) {
    this.rootView = rootView;
    this.ivHomeListenNewBookTitle = ivHomeListenNewBookTitle;
    this.tvHomeListenNewBookTitle = tvHomeListenNewBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupHomeListenNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupHomeListenNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the root pick up the parent's layout params
    // without being added; the explicit addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewgroup_home_listen_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupHomeListenNewBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, SongHeavyTextView first and TextView second. If the first is
    // missing, the second is never searched and id still names iv_home_listen_new_book_title for
    // the message.
    missingId: {
      id = R.id.iv_home_listen_new_book_title;
      SongHeavyTextView ivHomeListenNewBookTitle = rootView.findViewById(id);
      if (ivHomeListenNewBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_listen_new_book_title;
      TextView tvHomeListenNewBookTitle = rootView.findViewById(id);
      if (tvHomeListenNewBookTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with any other root type fails here
      // with ClassCastException.
      return new ViewgroupHomeListenNewBookBinding((ConstraintLayout) rootView,
          ivHomeListenNewBookTitle, tvHomeListenNewBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
