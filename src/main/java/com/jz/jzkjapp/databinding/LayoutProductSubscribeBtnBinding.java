/*
 * Binds the layout_product_subscribe_btn tree: a LinearLayout root holding a nested LinearLayout,
 * an image view and two text views. The inflate overloads produce the tree and pass it to bind.
 * bind resolves each view in field order and throws on the first one absent, so a returned binding
 * always has all four fields set.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class LayoutProductSubscribeBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by its own id. findViewById also checks the view it is called on, so this
   * is the same object as getRoot() only if the root itself carries this id.
   */
  @NonNull
  public final LinearLayout btnProductSubscribe;

  @NonNull
  public final ImageView iconProductSubscribeBtnComplete;

  @NonNull
  public final TextView tvProductSubscribeBtnDesc;

  @NonNull
  public final TextView tvProductSubscribeBtnTitle;

  private LayoutProductSubscribeBtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnProductSubscribe, @NonNull ImageView iconProductSubscribeBtnComplete,
      @NonNull TextView tvProductSubscribeBtnDesc, @NonNull TextView tvProductSubscribeBtnTitle) {
    this.rootView = rootView;
    this.btnProductSubscribe = btnProductSubscribe;
    this.iconProductSubscribeBtnComplete = iconProductSubscribeBtnComplete;
    this.tvProductSubscribeBtnDesc = tvProductSubscribeBtnDesc;
    this.tvProductSubscribeBtnTitle = tvProductSubscribeBtnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSubscribeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSubscribeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is attached just below and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_subscribe_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSubscribeBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnProductSubscribe;
      LinearLayout btnProductSubscribe = rootView.findViewById(id);
      if (btnProductSubscribe == null) {
        break missingId;
      }

      // If btnProductSubscribe was found but this view is not, id holds
      // R.id.iconProductSubscribeBtnComplete at the break, and the message names the icon view.
      id = R.id.iconProductSubscribeBtnComplete;
      ImageView iconProductSubscribeBtnComplete = rootView.findViewById(id);
      if (iconProductSubscribeBtnComplete == null) {
        break missingId;
      }

      id = R.id.tvProductSubscribeBtnDesc;
      TextView tvProductSubscribeBtnDesc = rootView.findViewById(id);
      if (tvProductSubscribeBtnDesc == null) {
        break missingId;
      }

      id = R.id.tvProductSubscribeBtnTitle;
      TextView tvProductSubscribeBtnTitle = rootView.findViewById(id);
      if (tvProductSubscribeBtnTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayoutProductSubscribeBtnBinding((LinearLayout) rootView, btnProductSubscribe,
          iconProductSubscribeBtnComplete, tvProductSubscribeBtnDesc, tvProductSubscribeBtnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
