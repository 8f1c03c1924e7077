/*
 * Binds the views of the item_ta_home_page_growth layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind can also be called on a root inflated elsewhere. It looks up eleven child views by id
 * and passes them, with the root, to the private constructor. A binding is either complete or not
 * created at all, because bind throws on the first id it cannot find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.publish.PublishImageListView;

public final class ItemTaHomePageGrowthBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and returned by getRoot; it is the
   * view a caller attaches to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTaHomePageGrowth;

  @NonNull
  public final Group groupTaHomePageGrowthFirst;

  @NonNull
  public final Space spaceTaHomePageGrowth;

  @NonNull
  public final TextView tvTaHomePageGrowthBookName;

  @NonNull
  public final TextView tvTaHomePageGrowthContent;

  @NonNull
  public final TextView tvTaHomePageGrowthTitle;

  @NonNull
  public final TextView tvTaHomePageGrowthTrack;

  @NonNull
  public final View viewTaHomePageGrowthLine;

  @NonNull
  public final View viewTaHomePageGrowthLineTop;

  @NonNull
  public final PublishImageListView viewTaHomePageGrowthPics;

  @NonNull
  public final View viewTaHomePageGrowthPoint;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field really is
   * non-null as annotated.
   */
  private ItemTaHomePageGrowthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaHomePageGrowth,
      @NonNull Group groupTaHomePageGrowthFirst, @NonNull Space spaceTaHomePageGrowth,
      @NonNull TextView tvTaHomePageGrowthBookName, @NonNull TextView tvTaHomePageGrowthContent,
      @NonNull TextView tvTaHomePageGrowthTitle, @NonNull TextView tvTaHomePageGrowthTrack,
      @NonNull View viewTaHomePageGrowthLine, @NonNull View viewTaHomePageGrowthLineTop,
      @NonNull PublishImageListView viewTaHomePageGrowthPics,
      @NonNull View viewTaHomePageGrowthPoint) {
    this.rootView = rootView;
    this.clTaHomePageGrowth = clTaHomePageGrowth;
    this.groupTaHomePageGrowthFirst = groupTaHomePageGrowthFirst;
    this.spaceTaHomePageGrowth = spaceTaHomePageGrowth;
    this.tvTaHomePageGrowthBookName = tvTaHomePageGrowthBookName;
    this.tvTaHomePageGrowthContent = tvTaHomePageGrowthContent;
    this.tvTaHomePageGrowthTitle = tvTaHomePageGrowthTitle;
    this.tvTaHomePageGrowthTrack = tvTaHomePageGrowthTrack;
    this.viewTaHomePageGrowthLine = viewTaHomePageGrowthLine;
    this.viewTaHomePageGrowthLineTop = viewTaHomePageGrowthLineTop;
    this.viewTaHomePageGrowthPics = viewTaHomePageGrowthPics;
    this.viewTaHomePageGrowthPoint = viewTaHomePageGrowthPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static ItemTaHomePageGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to inflate only to build the root's layout params. attachToRoot stays
   * false there, because LayoutInflater would otherwise return the parent rather than the inflated
   * root. Attaching is then done by addView. attachToParent true needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static ItemTaHomePageGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ta_home_page_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id in id before its lookup, so a failure can report which view was absent. A found
   * view whose class does not match its field type throws ClassCastException at that assignment.
   */
  @NonNull
  public static ItemTaHomePageGrowthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_ta_home_page_growth;
      ConstraintLayout clTaHomePageGrowth = rootView.findViewById(id);
      if (clTaHomePageGrowth == null) {
        break missingId;
      }

      id = R.id.group_ta_home_page_growth_first;
      Group groupTaHomePageGrowthFirst = rootView.findViewById(id);
      if (groupTaHomePageGrowthFirst == null) {
        break missingId;
      }

      id = R.id.space_ta_home_page_growth;
      Space spaceTaHomePageGrowth = rootView.findViewById(id);
      if (spaceTaHomePageGrowth == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_book_name;
      TextView tvTaHomePageGrowthBookName = rootView.findViewById(id);
      if (tvTaHomePageGrowthBookName == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_content;
      TextView tvTaHomePageGrowthContent = rootView.findViewById(id);
      if (tvTaHomePageGrowthContent == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_title;
      TextView tvTaHomePageGrowthTitle = rootView.findViewById(id);
      if (tvTaHomePageGrowthTitle == null) {
        break missingId;
      }

      id = R.id.tv_ta_home_page_growth_track;
      TextView tvTaHomePageGrowthTrack = rootView.findViewById(id);
      if (tvTaHomePageGrowthTrack == null) {
        break missingId;
      }

      id = R.id.view_ta_home_page_growth_line;
      View viewTaHomePageGrowthLine = rootView.findViewById(id);
      if (viewTaHomePageGrowthLine == null) {
        break missingId;
      }

      id = R.id.view_ta_home_page_growth_line_top;
      View viewTaHomePageGrowthLineTop = rootView.findViewById(id);
      if (viewTaHomePageGrowthLineTop == null) {
        break missingId;
      }

      id = R.id.view_ta_home_page_growth__pics;
      PublishImageListView viewTaHomePageGrowthPics = rootView.findViewById(id);
      if (viewTaHomePageGrowthPics == null) {
        break missingId;
      }

      id = R.id.view_ta_home_page_growth_point;
      View viewTaHomePageGrowthPoint = rootView.findViewById(id);
      if (viewTaHomePageGrowthPoint == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. rootView must be a
      // ConstraintLayout, or this cast throws ClassCastException instead of the missing-view
      // error.
      return new ItemTaHomePageGrowthBinding((ConstraintLayout) rootView, clTaHomePageGrowth,
          groupTaHomePageGrowthFirst, spaceTaHomePageGrowth, tvTaHomePageGrowthBookName,
          tvTaHomePageGrowthContent, tvTaHomePageGrowthTitle, tvTaHomePageGrowthTrack,
          viewTaHomePageGrowthLine, viewTaHomePageGrowthLineTop, viewTaHomePageGrowthPics,
          viewTaHomePageGrowthPoint);
    }
    // Example: if only the content TextView is absent, id still holds
    // R.id.tv_ta_home_page_growth_content at the break. getResourceName turns it into its
    // package:id/tv_ta_home_page_growth_content form, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
