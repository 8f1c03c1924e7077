/*
 * Binds the item_course_free_get layout, a ConstraintLayout with one ImageView and three
 * TextViews, to final fields. inflate builds the tree, and bind finds each view by id before
 * calling the private constructor. The first id not found raises a NullPointerException that names
 * it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemCourseFreeGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView freeTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Declared as TextView, so the element with id title_iv must be a TextView or a subclass, or
   * bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final TextView titleIv;

  private ItemCourseFreeGetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverIv,
      @NonNull TextView freeTv, @NonNull TextView priceTv, @NonNull TextView titleIv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.freeTv = freeTv;
    this.priceTv = priceTv;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFreeGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFreeGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the item root; adding it to parent happens only below, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_free_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFreeGetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, so the message below
    // names exactly that view.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.free_tv;
      TextView freeTv = rootView.findViewById(id);
      if (freeTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      TextView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      return new ItemCourseFreeGetBinding((ConstraintLayout) rootView, coverIv, freeTv, priceTv,
          titleIv);
    }
    // For a missing free_tv, getResourceName gives a package:id/free_tv string, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
