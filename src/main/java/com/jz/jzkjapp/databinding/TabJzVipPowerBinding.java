/*
 * Wraps the tab_jz_vip_power layout, holding its FrameLayout root, three ImageViews and a TextView
 * in final fields. bind serves both inflate overloads: it finds the four views in order, leaves
 * the labeled block at the first null and throws with that id's name, constructing the binding
 * only when all four exist.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class TabJzVipPowerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView titleArrowIv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView titleTv;

  private TabJzVipPowerBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverIv,
      @NonNull ImageView titleArrowIv, @NonNull ImageView titleIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.titleArrowIv = titleArrowIv;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabJzVipPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabJzVipPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root rather than the parent; addView
    // below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_jz_vip_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabJzVipPowerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Order is cover, arrow, title image, title text; e.g. if only title_iv is missing, id ends on
    // title_iv and the message names it.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.title_arrow_iv;
      ImageView titleArrowIv = rootView.findViewById(id);
      if (titleArrowIv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Root must be a FrameLayout for this cast.
      return new TabJzVipPowerBinding((FrameLayout) rootView, coverIv, titleArrowIv, titleIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
