/*
 * Inflates a layout straight into a caller-supplied parent and binds that parent, so the parent
 * itself becomes this binding's root. With no standalone inflate, the parent is required; it is
 * null-checked explicitly, and the layout's views are added directly under it. bind then finds
 * seven required children by ID anywhere under the given view and throws at the first one missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;

public final class ViewCollapsinigCoordinatorLayoutBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view was passed to bind. From inflate, that is the
   * caller's parent, not a view made by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout collapsingCommonAppbar;

  @NonNull
  public final ImageView collapsingCommonBackIv;

  @NonNull
  public final TextView collapsingCommonContentDesTv;

  @NonNull
  public final TextView collapsingCommonContentTitleTv;

  @NonNull
  public final View collapsingCommonDivider;

  @NonNull
  public final ConstraintLayout collapsingCommonTitleCtl;

  @NonNull
  public final TextView collapsingCommonTitleTv;

  private ViewCollapsinigCoordinatorLayoutBinding(@NonNull View rootView,
      @NonNull AppBarLayout collapsingCommonAppbar, @NonNull ImageView collapsingCommonBackIv,
      @NonNull TextView collapsingCommonContentDesTv, @NonNull TextView collapsingCommonContentTitleTv,
      @NonNull View collapsingCommonDivider, @NonNull ConstraintLayout collapsingCommonTitleCtl,
      @NonNull TextView collapsingCommonTitleTv) {
    this.rootView = rootView;
    this.collapsingCommonAppbar = collapsingCommonAppbar;
    this.collapsingCommonBackIv = collapsingCommonBackIv;
    this.collapsingCommonContentDesTv = collapsingCommonContentDesTv;
    this.collapsingCommonContentTitleTv = collapsingCommonContentTitleTv;
    this.collapsingCommonDivider = collapsingCommonDivider;
    this.collapsingCommonTitleCtl = collapsingCommonTitleCtl;
    this.collapsingCommonTitleTv = collapsingCommonTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the inflated views are added into the parent and
   * the parent is what gets bound.
   */
  @NonNull
  public static ViewCollapsinigCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null from a caller that ignores annotations
    // fails with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate call attaches the inflated views to
    // the parent.
    inflater.inflate(R.layout.view_collapsinig_coordinator_layout, parent);
    // Binding the parent means the lookups search its entire subtree, not only the views just
    // inflated, and getRoot returns the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewCollapsinigCoordinatorLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the one that
    // failed.
    int id;
    // A break from any null check below skips the return and falls through to the throw.
    missingId: {
      id = R.id.collapsing_common_appbar;
      AppBarLayout collapsingCommonAppbar = rootView.findViewById(id);
      if (collapsingCommonAppbar == null) {
        break missingId;
      }

      id = R.id.collapsing_common_back_iv;
      ImageView collapsingCommonBackIv = rootView.findViewById(id);
      if (collapsingCommonBackIv == null) {
        break missingId;
      }

      id = R.id.collapsing_common_content_des_tv;
      TextView collapsingCommonContentDesTv = rootView.findViewById(id);
      if (collapsingCommonContentDesTv == null) {
        break missingId;
      }

      id = R.id.collapsing_common_content_title_tv;
      TextView collapsingCommonContentTitleTv = rootView.findViewById(id);
      if (collapsingCommonContentTitleTv == null) {
        break missingId;
      }

      id = R.id.collapsing_common_divider;
      View collapsingCommonDivider = rootView.findViewById(id);
      if (collapsingCommonDivider == null) {
        break missingId;
      }

      id = R.id.collapsing_common_title_ctl;
      ConstraintLayout collapsingCommonTitleCtl = rootView.findViewById(id);
      if (collapsingCommonTitleCtl == null) {
        break missingId;
      }

      id = R.id.collapsing_common_title_tv;
      TextView collapsingCommonTitleTv = rootView.findViewById(id);
      if (collapsingCommonTitleTv == null) {
        break missingId;
      }

      // The root is passed without a cast, so bind accepts any View as long as all seven IDs are
      // found under it.
      return new ViewCollapsinigCoordinatorLayoutBinding(rootView, collapsingCommonAppbar,
          collapsingCommonBackIv, collapsingCommonContentDesTv, collapsingCommonContentTitleTv,
          collapsingCommonDivider, collapsingCommonTitleCtl, collapsingCommonTitleTv);
    }
    // Builds the message from the resource name of the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
