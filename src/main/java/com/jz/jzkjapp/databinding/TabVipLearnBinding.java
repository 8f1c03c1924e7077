/*
 * Wraps the tab_vip_learn layout with a FrameLayout root and one TextView, tabTitleTv. Both
 * inflate overloads pass the detached root to bind, which throws naming tab_title_tv when that
 * view is missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class TabVipLearnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabTitleTv;

  private TabVipLearnBinding(@NonNull FrameLayout rootView, @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabVipLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabVipLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value as the layout root; a true flag is applied below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_vip_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabVipLearnBinding bind(@NonNull View rootView) {
    int id = R.id.tab_title_tv;
    // The search covers only this root's subtree, so the same id used by other layouts resolves to
    // this layout's own view.
    TextView tabTitleTv = rootView.findViewById(id);
    if (tabTitleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new TabVipLearnBinding((FrameLayout) rootView, tabTitleTv);
  }
}
