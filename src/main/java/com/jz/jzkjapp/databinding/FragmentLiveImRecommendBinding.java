/*
 * Binds the recommend panel layout, R.layout.fragment_live_im_recommend, to four typed view fields
 * plus its LinearLayout root. inflate creates the tree, and bind checks every id before
 * constructing the instance. A missing id ends in a NullPointerException carrying that id's
 * resource name.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LiveRecommendListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentLiveImRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLiveImRecommendClose;

  @NonNull
  public final RefreshLayout refreshLiveImRecommend;

  @NonNull
  public final LiveRecommendListView rlvLiveImRecommend;

  /**
   * Private, so bind is the only caller. The order of the four arguments must match the call in
   * bind.
   */
  private FragmentLiveImRecommendBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivLiveImRecommendClose, @NonNull RefreshLayout refreshLiveImRecommend,
      @NonNull LiveRecommendListView rlvLiveImRecommend) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivLiveImRecommendClose = ivLiveImRecommendClose;
    this.refreshLiveImRecommend = refreshLiveImRecommend;
    this.rlvLiveImRecommend = rlvLiveImRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveImRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveImRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the returned view the layout root rather than parent. Attaching happens
    // below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_live_im_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveImRecommendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.divider;
      // Looked up as a plain View, so any widget with this id passes.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_live_im_recommend_close;
      ImageView ivLiveImRecommendClose = rootView.findViewById(id);
      if (ivLiveImRecommendClose == null) {
        break missingId;
      }

      id = R.id.refresh_live_im_recommend;
      RefreshLayout refreshLiveImRecommend = rootView.findViewById(id);
      if (refreshLiveImRecommend == null) {
        break missingId;
      }

      id = R.id.rlv_live_im_recommend;
      // Cast on assignment: a view with this id that is not a LiveRecommendListView throws
      // ClassCastException instead of the missing-id error.
      LiveRecommendListView rlvLiveImRecommend = rootView.findViewById(id);
      if (rlvLiveImRecommend == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of another class
      // fails here.
      return new FragmentLiveImRecommendBinding((LinearLayout) rootView, divider,
          ivLiveImRecommendClose, refreshLiveImRecommend, rlvLiveImRecommend);
    }
    // id still holds the lookup that failed, so this names the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
