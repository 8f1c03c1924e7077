/*
 * Wraps the item_power_free_listener layout and holds its LinearLayout root, a TextView and a
 * RecyclerView. Both inflate overloads inflate without attaching, add the view to a parent only if
 * asked, and then pass the root to bind. bind resolves the two children in a fixed order and fails
 * on the first one missing, so a holder is only returned when every field is set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemPowerFreeListenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moduleTv;

  @NonNull
  public final RecyclerView powerFreeListenerRv;

  private ItemPowerFreeListenerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moduleTv, @NonNull RecyclerView powerFreeListenerRv) {
    this.rootView = rootView;
    this.moduleTv = moduleTv;
    this.powerFreeListenerRv = powerFreeListenerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerFreeListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerFreeListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by hand after this.
    View root = inflater.inflate(R.layout.item_power_free_listener, parent, false);
    // This branch calls addView on parent, so it must not be null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerFreeListenerBinding bind(@NonNull View rootView) {
    // The TextView is checked before the RecyclerView; when both are missing, only module_tv is
    // named.
    TextView moduleTv = rootView.findViewById(R.id.module_tv);
    if (moduleTv == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.module_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findViewById searches the whole tree under the root, so the list may be nested at any depth.
    RecyclerView powerFreeListenerRv = rootView.findViewById(R.id.power_free_listener_rv);
    if (powerFreeListenerRv == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.power_free_listener_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; another type throws ClassCastException after both lookups
    // have passed.
    return new ItemPowerFreeListenerBinding((LinearLayout) rootView, moduleTv, powerFreeListenerRv);
  }
}
