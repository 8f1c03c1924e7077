/*
 * Wraps the tab_ta_home_page_meet layout, pairing a FrameLayout root with the TextView tabTitleTv.
 * Every path goes through bind, which throws naming tab_title_tv if that view cannot be found, so
 * no instance holds a null field.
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

public final class TabTaHomePageMeetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabTitleTv;

  private TabTaHomePageMeetBinding(@NonNull FrameLayout rootView, @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTaHomePageMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTaHomePageMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the FrameLayout root, not the parent, is returned; addView below
    // honours a true attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_ta_home_page_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTaHomePageMeetBinding bind(@NonNull View rootView) {
    int id = R.id.tab_title_tv;
    TextView tabTitleTv = rootView.findViewById(id);
    if (tabTitleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new TabTaHomePageMeetBinding((FrameLayout) rootView, tabTitleTv);
  }
}
