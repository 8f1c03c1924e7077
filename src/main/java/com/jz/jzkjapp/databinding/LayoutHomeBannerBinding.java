/*
 * Gives typed access to the single NewBanner inside a ConstraintLayout, NewBanner coming from the
 * app's own banner widget package. inflate creates the layout and passes it to bind, which finds
 * the banner by id or throws.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.banner.NewBanner;

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewBanner rlvHomeBanner;

  private LayoutHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewBanner rlvHomeBanner) {
    this.rootView = rootView;
    this.rlvHomeBanner = rlvHomeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the returned view is always this layout's
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is one lookup, so any failure reports rlv_home_banner.
    missingId: {
      id = R.id.rlv_home_banner;
      NewBanner rlvHomeBanner = rootView.findViewById(id);
      if (rlvHomeBanner == null) {
        break missingId;
      }

      // The cast runs only after the banner is found; another root type throws ClassCastException.
      return new LayoutHomeBannerBinding((ConstraintLayout) rootView, rlvHomeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
