/*
 * Binds a ConstraintLayout row that shows a text label next to a hook ImageView, exposing both as
 * final fields. inflate builds the view and delegates to bind, which looks each child up once by
 * id and throws if either is absent.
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

public final class ItemYearPlanSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemYearPlanSelectHook;

  @NonNull
  public final TextView tvItemYearPlanSelect;

  private ItemYearPlanSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemYearPlanSelectHook, @NonNull TextView tvItemYearPlanSelect) {
    this.rootView = rootView;
    this.ivItemYearPlanSelectHook = ivItemYearPlanSelectHook;
    this.tvItemYearPlanSelect = tvItemYearPlanSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearPlanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller is left to
    // add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false sizes the root's layout params for that parent,
    // while the code below decides whether to add it.
    View root = inflater.inflate(R.layout.item_year_plan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearPlanSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order, hook then text; if both are absent, only the hook's id
    // reaches the error message.
    missingId: {
      id = R.id.iv_item_year_plan_select_hook;
      ImageView ivItemYearPlanSelectHook = rootView.findViewById(id);
      if (ivItemYearPlanSelectHook == null) {
        break missingId;
      }

      id = R.id.tv_item_year_plan_select;
      TextView tvItemYearPlanSelect = rootView.findViewById(id);
      if (tvItemYearPlanSelect == null) {
        break missingId;
      }

      return new ItemYearPlanSelectBinding((ConstraintLayout) rootView, ivItemYearPlanSelectHook,
          tvItemYearPlanSelect);
    }
    // getResourceName turns the int id into a package:type/name string, so the message shows which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
