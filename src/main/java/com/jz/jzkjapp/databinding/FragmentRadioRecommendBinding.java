/*
 * Binds the fragment_radio_recommend layout, whose root is a RefreshLayout around a
 * RadioRecommendListView, to typed fields. bind looks up only the list; the refresh field is the
 * root itself.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RadioRecommendListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentRadioRecommendBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RadioRecommendListView lvRadioRecommend;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RefreshLayout rlRadioRecommendRefresh;

  private FragmentRadioRecommendBinding(@NonNull RefreshLayout rootView,
      @NonNull RadioRecommendListView lvRadioRecommend,
      @NonNull RefreshLayout rlRadioRecommendRefresh) {
    this.rootView = rootView;
    this.lvRadioRecommend = lvRadioRecommend;
    this.rlRadioRecommendRefresh = rlRadioRecommendRefresh;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_radio_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any missing-view error names lv_radio_recommend.
      id = R.id.lv_radio_recommend;
      RadioRecommendListView lvRadioRecommend = rootView.findViewById(id);
      if (lvRadioRecommend == null) {
        break missingId;
      }

      // No findViewById here: the refresh layout is the root, so it cannot be missing. A root of
      // another type fails with ClassCastException rather than the missing-view error.
      RefreshLayout rlRadioRecommendRefresh = (RefreshLayout) rootView;

      return new FragmentRadioRecommendBinding((RefreshLayout) rootView, lvRadioRecommend,
          rlRadioRecommendRefresh);
    }
    // Reached only when the list lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
