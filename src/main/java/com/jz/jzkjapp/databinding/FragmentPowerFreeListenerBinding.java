/*
 * Binds a layout with a ConstraintLayout root that holds a content LinearLayout, a RecyclerView,
 * two TextViews and a title background ImageView. inflate loads
 * R.layout.fragment_power_free_listener and passes it to bind. bind resolves the five children by
 * id in a fixed order and throws a NullPointerException naming the first one missing. Lookups
 * search the whole subtree, so a child nested inside contentLl is found the same way as a direct
 * child of the root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentPowerFreeListenerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.content_ll and R.id.title_bg_iv are the same ids that FragmentPowerOtherBinding looks up,
   * so each binding resolves them only within its own tree.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RecyclerView freeListenerRv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final ImageView titleBgIv;

  @NonNull
  public final TextView titleTv;

  private FragmentPowerFreeListenerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull RecyclerView freeListenerRv,
      @NonNull TextView subTitleTv, @NonNull ImageView titleBgIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.freeListenerRv = freeListenerRv;
    this.subTitleTv = subTitleTv;
    this.titleBgIv = titleBgIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerFreeListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerFreeListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a parent, if given, only shapes the layout params, and
    // attachment happens below on request.
    View root = inflater.inflate(R.layout.fragment_power_free_listener, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerFreeListenerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result from any lookup leaves this block with id holding that lookup's id, so the
    // lookups after it never run.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.free_listener_rv;
      RecyclerView freeListenerRv = rootView.findViewById(id);
      if (freeListenerRv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      // findViewById returns the first view found with this id; any later view sharing the id
      // cannot be reached through this field.
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_bg_iv;
      ImageView titleBgIv = rootView.findViewById(id);
      if (titleBgIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All five lookups were non-null, so the ConstraintLayout cast is the last check that can
      // fail.
      return new FragmentPowerFreeListenerBinding((ConstraintLayout) rootView, contentLl,
          freeListenerRv, subTitleTv, titleBgIv, titleTv);
    }
    // Builds the message from the resource name of the id that failed, for example the name ending
    // in id/sub_title_tv if only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
