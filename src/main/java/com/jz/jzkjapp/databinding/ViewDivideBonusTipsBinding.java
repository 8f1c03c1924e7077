/*
 * Binds a LinearLayout-rooted layout with one required child text view, and keeps the root under a
 * second name as well. Having only one lookup, bind checks for null and throws inline instead of
 * using a labeled block.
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

public final class ViewDivideBonusTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divideBonusLl;

  @NonNull
  public final TextView divideBonusTv;

  private ViewDivideBonusTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divideBonusLl, @NonNull TextView divideBonusTv) {
    this.rootView = rootView;
    this.divideBonusLl = divideBonusLl;
    this.divideBonusTv = divideBonusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDivideBonusTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDivideBonusTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_divide_bonus_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDivideBonusTipsBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the text view is checked.
    LinearLayout divideBonusLl = (LinearLayout) rootView;

    // This is the only ID checked, so it is the only one that can appear in the exception message
    // below.
    int id = R.id.divide_bonus_tv;
    TextView divideBonusTv = rootView.findViewById(id);
    if (divideBonusTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root goes in twice, as rootView and as divideBonusLl, so getRoot() and divideBonusLl
    // refer to the same view.
    return new ViewDivideBonusTipsBinding((LinearLayout) rootView, divideBonusLl, divideBonusTv);
  }
}
