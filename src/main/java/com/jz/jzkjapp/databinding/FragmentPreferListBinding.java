/*
 * Binds a layout whose root LinearLayout is also exposed as llPreferList and which holds a
 * BookListView child. inflate loads R.layout.fragment_prefer_list and calls bind. bind makes one
 * lookup, for R.id.rlv_prefer_list, and throws a NullPointerException naming that id if it is
 * absent.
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
import com.jz.jzkjapp.widget.view.BookListView;

public final class FragmentPreferListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: the root serves as both the binding root and this field.
   */
  @NonNull
  public final LinearLayout llPreferList;

  @NonNull
  public final BookListView rlvPreferList;

  private FragmentPreferListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPreferList, @NonNull BookListView rlvPreferList) {
    this.rootView = rootView;
    this.llPreferList = llPreferList;
    this.rlvPreferList = rlvPreferList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_prefer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast directly, so a root of another type throws ClassCastException here,
      // before the list is looked up.
      LinearLayout llPreferList = (LinearLayout) rootView;

      id = R.id.rlv_prefer_list;
      // The cast on assignment throws ClassCastException if the view under this id is not a
      // BookListView, rather than reporting it as missing.
      BookListView rlvPreferList = rootView.findViewById(id);
      if (rlvPreferList == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same object.
      return new FragmentPreferListBinding((LinearLayout) rootView, llPreferList, rlvPreferList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only with id equal to R.id.rlv_prefer_list, the only lookup that can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
