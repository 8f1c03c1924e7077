/*
 * Binds the fragment_topic_more_list layout, a LinearLayout root with one FrameLayout container,
 * to a typed field, either by inflating it or from an existing tree passed to bind.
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

public final class FragmentTopicMoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view found by id inside the root; bind fails if it is absent.
   */
  @NonNull
  public final FrameLayout contentFl;

  private FragmentTopicMoreListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFl) {
    this.rootView = rootView;
    this.contentFl = contentFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.fragment_topic_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicMoreListBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: a failed lookup throws at once,
    // naming the id through getResourceName.
    int id = R.id.content_fl;
    FrameLayout contentFl = rootView.findViewById(id);
    if (contentFl == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casts the root, so a root that is not a LinearLayout throws ClassCastException.
    return new FragmentTopicMoreListBinding((LinearLayout) rootView, contentFl);
  }
}
