/*
 * Binds the fragment_home_training layout, a FrameLayout root holding a FrameLayout container and
 * a LoadingLazyView. inflate builds the tree and passes it to bind, which finds both children by
 * ID and constructs the binding only when both exist. The first absent child ends the search and
 * is named in a NullPointerException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LoadingLazyView;

public final class FragmentHomeTrainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHomeTraining;

  @NonNull
  public final LoadingLazyView loadingLazy;

  private FragmentHomeTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHomeTraining, @NonNull LoadingLazyView loadingLazy) {
    this.rootView = rootView;
    this.flHomeTraining = flHomeTraining;
    this.loadingLazy = loadingLazy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Passing false to the inflater lets
    // the parent supply layout params without attaching twice.
    View root = inflater.inflate(R.layout.fragment_home_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTrainingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // fl_home_training is checked first, so if both views are absent the error names
      // fl_home_training and loading_lazy is never looked up.
      id = R.id.fl_home_training;
      FrameLayout flHomeTraining = rootView.findViewById(id);
      if (flHomeTraining == null) {
        break missingId;
      }

      id = R.id.loading_lazy;
      LoadingLazyView loadingLazy = rootView.findViewById(id);
      if (loadingLazy == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root is another type, but only
      // after both children were found.
      return new FragmentHomeTrainingBinding((FrameLayout) rootView, flHomeTraining, loadingLazy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
