/*
 * Wraps the dialog_live_recommend_detail layout so callers reach its views as typed fields instead
 * of repeated lookups. Both inflate overloads end in bind, which finds the FrameLayout under the
 * root, checks it and builds the holder. getRoot then returns the top LinearLayout to be used as
 * dialog content.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogLiveRecommendDetailBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout, so a layout whose root is any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLiveRecommendDetail;

  /**
   * Same object as rootView: bind assigns the root itself rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout llDialogLiveRecommendRoot;

  private DialogLiveRecommendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLiveRecommendDetail,
      @NonNull LinearLayout llDialogLiveRecommendRoot) {
    this.rootView = rootView;
    this.flLiveRecommendDetail = flLiveRecommendDetail;
    this.llDialogLiveRecommendRoot = llDialogLiveRecommendRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRecommendDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRecommendDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens next, and with attachToParent true a null parent would throw there.
    View root = inflater.inflate(R.layout.dialog_live_recommend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRecommendDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.fl_live_recommend_detail;
      FrameLayout flLiveRecommendDetail = rootView.findViewById(id);
      if (flLiveRecommendDetail == null) {
        break missingId;
      }

      LinearLayout llDialogLiveRecommendRoot = (LinearLayout) rootView;

      return new DialogLiveRecommendDetailBinding((LinearLayout) rootView, flLiveRecommendDetail,
          llDialogLiveRecommendRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
