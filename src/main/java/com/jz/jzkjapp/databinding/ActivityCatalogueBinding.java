/*
 * Binds the activity_catalogue layout, a ConstraintLayout root holding the fl_catalogue
 * FrameLayout, a navbar view and the rly_catalogue_float_ad AdView. inflate creates the layout and
 * passes its root to bind. bind checks those three ids in that order and throws a
 * NullPointerException naming the first missing one. Otherwise it returns a binding over all four
 * views.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AdView;

public final class ActivityCatalogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCatalogue;

  /**
   * Plain View type, so any widget with the navbar id passes the lookup.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final AdView rlyCatalogueFloatAd;

  private ActivityCatalogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCatalogue, @NonNull View navbar,
      @NonNull AdView rlyCatalogueFloatAd) {
    this.rootView = rootView;
    this.flCatalogue = flCatalogue;
    this.navbar = navbar;
    this.rlyCatalogueFloatAd = rlyCatalogueFloatAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching is done separately, so bind gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.fl_catalogue;
      FrameLayout flCatalogue = rootView.findViewById(id);
      if (flCatalogue == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rly_catalogue_float_ad;
      AdView rlyCatalogueFloatAd = rootView.findViewById(id);
      if (rlyCatalogueFloatAd == null) {
        break missingId;
      }

      // The root cast runs after all three lookups and throws ClassCastException if the top view
      // is not a ConstraintLayout.
      return new ActivityCatalogueBinding((ConstraintLayout) rootView, flCatalogue, navbar,
          rlyCatalogueFloatAd);
    }
    // If fl_catalogue and rly_catalogue_float_ad are both missing, the message names only
    // fl_catalogue, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
