/*
 * Ties the fragment_h5_page layout to typed view references: inflate builds the view tree, bind
 * finds the loading spinner and the web view inside it, and the private constructor stores them,
 * so each field is non-null once an instance exists. The root is itself the scroll container, so
 * nsvH5 and getRoot return the same object.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jz.jzkjapp.R;
import com.melrenia.des.views.FixWebView;

public final class FragmentH5PageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsvH5;

  @NonNull
  public final SpinKitView rlyH5PageLoading;

  @NonNull
  public final FixWebView wbH5Page;

  private FragmentH5PageBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvH5, @NonNull SpinKitView rlyH5PageLoading,
      @NonNull FixWebView wbH5Page) {
    this.rootView = rootView;
    this.nsvH5 = nsvH5;
    this.rlyH5PageLoading = rlyH5PageLoading;
    this.wbH5Page = wbH5Page;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_h5_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5PageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The root doubles as nsvH5, so a root that is not a NestedScrollView throws
      // ClassCastException here, before any lookup runs.
      NestedScrollView nsvH5 = (NestedScrollView) rootView;

      id = R.id.rly_h5_page_loading;
      SpinKitView rlyH5PageLoading = rootView.findViewById(id);
      if (rlyH5PageLoading == null) {
        break missingId;
      }

      id = R.id.wb_h5_page;
      FixWebView wbH5Page = rootView.findViewById(id);
      if (wbH5Page == null) {
        break missingId;
      }

      return new FragmentH5PageBinding((NestedScrollView) rootView, nsvH5, rlyH5PageLoading,
          wbH5Page);
    }
    // id still holds the last ID tried, so the message names the first absent view; for example, a
    // layout without wb_h5_page reports that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
