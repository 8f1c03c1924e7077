/*
 * Binds the RelativeLayout root of the view_vip_title_bar layout and four child views to public
 * final fields. inflate builds the layout, optionally adds it to a parent, and passes it to bind,
 * which checks the four ids in order. If one is missing, bind throws an exception naming it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewVipTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleBarBackTv;

  /**
   * Declared as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View titleBarDivider;

  @NonNull
  public final TextView titleBarRightTv;

  @NonNull
  public final TextView titleBarTitleTv;

  private ViewVipTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleBarBackTv,
      @NonNull View titleBarDivider, @NonNull TextView titleBarRightTv,
      @NonNull TextView titleBarTitleTv) {
    this.rootView = rootView;
    this.titleBarBackTv = titleBarBackTv;
    this.titleBarDivider = titleBarDivider;
    this.titleBarRightTv = titleBarRightTv;
    this.titleBarTitleTv = titleBarTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; with attachToParent true the next step adds
    // the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_vip_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipTitleBarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // A break leaves this block with id set to the view that was not found; the return at its end
    // skips the throw when all four are present.
    missingId: {
      id = R.id.title_bar_back_tv;
      TextView titleBarBackTv = rootView.findViewById(id);
      if (titleBarBackTv == null) {
        break missingId;
      }

      id = R.id.title_bar_divider;
      View titleBarDivider = rootView.findViewById(id);
      if (titleBarDivider == null) {
        break missingId;
      }

      id = R.id.title_bar_right_tv;
      TextView titleBarRightTv = rootView.findViewById(id);
      if (titleBarRightTv == null) {
        break missingId;
      }

      id = R.id.title_bar_title_tv;
      TextView titleBarTitleTv = rootView.findViewById(id);
      if (titleBarTitleTv == null) {
        break missingId;
      }

      // The given root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewVipTitleBarBinding((RelativeLayout) rootView, titleBarBackTv, titleBarDivider,
          titleBarRightTv, titleBarTitleTv);
    }
    // Example: if title_bar_back_tv and title_bar_divider are found but title_bar_right_tv is
    // missing, id holds that third id, and its name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
