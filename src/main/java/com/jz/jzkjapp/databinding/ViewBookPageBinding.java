/*
 * Wraps an inflated page layout by finding each required child view once and keeping it in a final
 * field, so callers read views without searching again. Both inflate overloads build the view tree
 * and pass it to bind. bind can also be used on a tree inflated elsewhere. It checks the IDs in a
 * fixed order and throws at the first one it cannot find, naming that ID. The root must be a
 * LinearLayout because bind casts it, and that same object serves as both the root and the page
 * panel.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.page.BatteryView;
import com.jz.jzkjapp.widget.view.page.ContentTextView;

/**
 * Instances are created only through bind, which null-checks every lookup first, so every public
 * field is non-null once an instance exists.
 */
public final class ViewBookPageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatteryView bvFooterLeft;

  @NonNull
  public final BatteryView bvHeaderLeft;

  @NonNull
  public final ContentTextView contentTextView;

  @NonNull
  public final ConstraintLayout llFooter;

  @NonNull
  public final ConstraintLayout llHeader;

  /**
   * Not found by ID: bind sets it from the root cast, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout pagePanel;

  @NonNull
  public final BatteryView tvFooterLeft;

  @NonNull
  public final BatteryView tvFooterMiddle;

  @NonNull
  public final BatteryView tvFooterRight;

  @NonNull
  public final BatteryView tvHeaderLeft;

  @NonNull
  public final BatteryView tvHeaderMiddle;

  @NonNull
  public final BatteryView tvHeaderRight;

  @NonNull
  public final View vwBottomDivider;

  @NonNull
  public final View vwTopDivider;

  private ViewBookPageBinding(@NonNull LinearLayout rootView, @NonNull BatteryView bvFooterLeft,
      @NonNull BatteryView bvHeaderLeft, @NonNull ContentTextView contentTextView,
      @NonNull ConstraintLayout llFooter, @NonNull ConstraintLayout llHeader,
      @NonNull LinearLayout pagePanel, @NonNull BatteryView tvFooterLeft,
      @NonNull BatteryView tvFooterMiddle, @NonNull BatteryView tvFooterRight,
      @NonNull BatteryView tvHeaderLeft, @NonNull BatteryView tvHeaderMiddle,
      @NonNull BatteryView tvHeaderRight, @NonNull View vwBottomDivider, @NonNull View vwTopDivider) {
    this.rootView = rootView;
    this.bvFooterLeft = bvFooterLeft;
    this.bvHeaderLeft = bvHeaderLeft;
    this.contentTextView = contentTextView;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.pagePanel = pagePanel;
    this.tvFooterLeft = tvFooterLeft;
    this.tvFooterMiddle = tvFooterMiddle;
    this.tvFooterRight = tvFooterRight;
    this.tvHeaderLeft = tvHeaderLeft;
    this.tvHeaderMiddle = tvHeaderMiddle;
    this.tvHeaderRight = tvHeaderRight;
    this.vwBottomDivider = vwBottomDivider;
    this.vwTopDivider = vwTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent,
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // that parent type from the root's layout attributes. Attaching is left to the addView call
    // below, which runs only when asked.
    View root = inflater.inflate(R.layout.view_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID whose lookup
    // failed, and the exception message is built from it.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // below. For example, if bv_footer_left is found but bv_header_left is not, id equals
    // R.id.bv_header_left when the block exits.
    missingId: {
      id = R.id.bv_footer_left;
      // findViewById checks the view itself and then its descendants, so each ID is searched
      // across the whole inflated tree.
      BatteryView bvFooterLeft = rootView.findViewById(id);
      if (bvFooterLeft == null) {
        break missingId;
      }

      id = R.id.bv_header_left;
      BatteryView bvHeaderLeft = rootView.findViewById(id);
      if (bvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      ContentTextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      ConstraintLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      // No lookup is done here. The cast throws ClassCastException if the root is not a
      // LinearLayout, before any of the IDs below are checked.
      LinearLayout pagePanel = (LinearLayout) rootView;

      id = R.id.tv_footer_left;
      BatteryView tvFooterLeft = rootView.findViewById(id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_footer_middle;
      BatteryView tvFooterMiddle = rootView.findViewById(id);
      if (tvFooterMiddle == null) {
        break missingId;
      }

      id = R.id.tv_footer_right;
      BatteryView tvFooterRight = rootView.findViewById(id);
      if (tvFooterRight == null) {
        break missingId;
      }

      id = R.id.tv_header_left;
      BatteryView tvHeaderLeft = rootView.findViewById(id);
      if (tvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.tv_header_middle;
      BatteryView tvHeaderMiddle = rootView.findViewById(id);
      if (tvHeaderMiddle == null) {
        break missingId;
      }

      id = R.id.tv_header_right;
      BatteryView tvHeaderRight = rootView.findViewById(id);
      if (tvHeaderRight == null) {
        break missingId;
      }

      id = R.id.vw_bottom_divider;
      View vwBottomDivider = rootView.findViewById(id);
      if (vwBottomDivider == null) {
        break missingId;
      }

      id = R.id.vw_top_divider;
      View vwTopDivider = rootView.findViewById(id);
      if (vwTopDivider == null) {
        break missingId;
      }

      return new ViewBookPageBinding((LinearLayout) rootView, bvFooterLeft, bvHeaderLeft,
          contentTextView, llFooter, llHeader, pagePanel, tvFooterLeft, tvFooterMiddle,
          tvFooterRight, tvHeaderLeft, tvHeaderMiddle, tvHeaderRight, vwBottomDivider, vwTopDivider);
    }
    // getResourceName turns the integer into a package:type/entry string, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
