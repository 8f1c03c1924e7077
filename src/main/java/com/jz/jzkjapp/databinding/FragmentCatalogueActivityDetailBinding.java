/*
 * Holds the fragment_catalogue_activity_detail layout: a NestedScrollView root with a single
 * FixWebView. inflate creates the tree and bind finds the web view by ID. bind returns a binding
 * only when that view exists, and otherwise throws an exception naming the missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.melrenia.des.views.FixWebView;

public final class FragmentCatalogueActivityDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FixWebView webCatalogueActivityDetail;

  private FragmentCatalogueActivityDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FixWebView webCatalogueActivityDetail) {
    this.rootView = rootView;
    this.webCatalogueActivityDetail = webCatalogueActivityDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogueActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogueActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout parameters but not attached. The
    // flag below decides attachment, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.fragment_catalogue_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogueActivityDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.web_catalogue_activity_detail;
      FixWebView webCatalogueActivityDetail = rootView.findViewById(id);
      if (webCatalogueActivityDetail == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a NestedScrollView.
      return new FragmentCatalogueActivityDetailBinding((NestedScrollView) rootView,
          webCatalogueActivityDetail);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
