/*
 * Holds the three TextViews of the activity_replenish_result layout under a LinearLayout root.
 * Both inflate overloads produce the root and pass it to bind. Since the constructor is private,
 * bind is the only way to get an instance. It resolves each child by ID and returns a complete
 * binding, or throws a NullPointerException naming the first absent ID, so no field is ever left
 * null.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityReplenishResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReplenishResultBack;

  @NonNull
  public final TextView tvReplenishResultDate;

  @NonNull
  public final TextView tvReplenishResultGotoPeashop;

  private ActivityReplenishResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReplenishResultBack, @NonNull TextView tvReplenishResultDate,
      @NonNull TextView tvReplenishResultGotoPeashop) {
    this.rootView = rootView;
    this.tvReplenishResultBack = tvReplenishResultBack;
    this.tvReplenishResultDate = tvReplenishResultDate;
    this.tvReplenishResultGotoPeashop = tvReplenishResultGotoPeashop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplenishResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params have no parent to resolve against, and
    // false keeps the null parent from being dereferenced in the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplenishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root and not the parent, and bind
    // always starts from that root. When attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_replenish_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplenishResultBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_replenish_result_back;
      TextView tvReplenishResultBack = rootView.findViewById(id);
      if (tvReplenishResultBack == null) {
        break missingId;
      }

      id = R.id.tv_replenish_result_date;
      TextView tvReplenishResultDate = rootView.findViewById(id);
      if (tvReplenishResultDate == null) {
        break missingId;
      }

      id = R.id.tv_replenish_result_goto_peashop;
      TextView tvReplenishResultGotoPeashop = rootView.findViewById(id);
      if (tvReplenishResultGotoPeashop == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with a
      // ClassCastException after all three lookups passed.
      return new ActivityReplenishResultBinding((LinearLayout) rootView, tvReplenishResultBack,
          tvReplenishResultDate, tvReplenishResultGotoPeashop);
    }
    // Reached only by a break; getResourceName turns the numeric ID held in id into its
    // package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
