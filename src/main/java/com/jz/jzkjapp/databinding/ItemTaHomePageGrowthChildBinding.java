/*
 * Binds the item_ta_home_page_growth_child layout, a ConstraintLayout root with five named
 * children, to typed final fields. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves the children in a fixed order and either builds the binding through the
 * private constructor or throws, naming the first absent id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonHomeTabView;

public final class ItemTaHomePageGrowthChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTaHomePageGrowthChild;

  @NonNull
  public final Space spaceTaHomePageGrowthChild;

  @NonNull
  public final TextView tvTaHomePageGrowthChildContent;

  @NonNull
  public final TextView tvTaHomePageGrowthChildTitle;

  /**
   * Typed as CommonHomeTabView, so the layout's view with this id must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonHomeTabView viewTaHomePageGrowthChildPics;

  private ItemTaHomePageGrowthChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaHomePageGrowthChild,
      @NonNull Space spaceTaHomePageGrowthChild,
      @NonNull TextView tvTaHomePageGrowthChildContent,
      @NonNull TextView tvTaHomePageGrowthChildTitle,
      @NonNull CommonHomeTabView viewTaHomePageGrowthChildPics) {
    this.rootView = rootView;
    this.clTaHomePageGrowthChild = clTaHomePageGrowthChild;
    this.spaceTaHomePageGrowthChild = spaceTaHomePageGrowthChild;
    this.tvTaHomePageGrowthChildContent = tvTaHomePageGrowthChildContent;
    this.tvTaHomePageGrowthChildTitle = tvTaHomePageGrowthChildTitle;
    this.viewTaHomePageGrowthChildPics = viewTaHomePageGrowthChildPics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false: the root is returned
   * detached.
   */
  @NonNull
  public static ItemTaHomePageGrowthChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the view afterwards keeps bind's argument the
   * inflated root, not the parent. A true attachToParent with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ItemTaHomePageGrowthChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ta_home_page_growth_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaHomePageGrowthChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before each lookup, so after a break it names only the view that failed,
    // never an earlier one.
    missingId: {
      id = R.id.cl_ta_home_page_growth_child;
      ConstraintLayout clTaHomePageGrowthChild = rootView.findViewById(id);
      if (clTaHomePageGrowthChild == null) {
        break missingId;
      }

      id = R.id.space_ta_home_page_growth_child;
      Space spaceTaHomePageGrowthChild = rootView.findViewById(id);
      if (spaceTaHomePageGrowthChild == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_child_content;
      TextView tvTaHomePageGrowthChildContent = rootView.findViewById(id);
      if (tvTaHomePageGrowthChildContent == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_child_title;
      TextView tvTaHomePageGrowthChildTitle = rootView.findViewById(id);
      if (tvTaHomePageGrowthChildTitle == null) {
        break missingId;
      }

      id = R.id.view_ta_home_page_growth_child__pics;
      CommonHomeTabView viewTaHomePageGrowthChildPics = rootView.findViewById(id);
      if (viewTaHomePageGrowthChildPics == null) {
        break missingId;
      }

      // The root cast runs only after all five children were found, and it needs rootView to be a
      // ConstraintLayout.
      return new ItemTaHomePageGrowthChildBinding((ConstraintLayout) rootView,
          clTaHomePageGrowthChild, spaceTaHomePageGrowthChild, tvTaHomePageGrowthChildContent,
          tvTaHomePageGrowthChildTitle, viewTaHomePageGrowthChildPics);
    }
    // Resolves the stored id to its full resource name for the message. An id with no resource
    // entry would instead throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
