/*
 * Binds the views of the dialog_pick_data layout: three WheelViews, an inner LinearLayout, a
 * RelativeLayout and two text views, all under a LinearLayout root. Both inflate methods produce
 * the root and pass it to bind. bind checks every required view in a fixed order. It returns a
 * binding only when all of them are found, and otherwise throws naming the first ID it missed.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.jz.jzkjapp.R;

/**
 * Holds final, non-null references to the bound views. A binding is only ever built by bind, after
 * every lookup has succeeded.
 */
public final class DialogPickDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final TextView tvDialogPickDataCancel;

  @NonNull
  public final TextView tvDialogPickDataConfirm;

  private DialogPickDataBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull RelativeLayout rvTopbar,
      @NonNull TextView tvDialogPickDataCancel, @NonNull TextView tvDialogPickDataConfirm) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.rvTopbar = rvTopbar;
    this.tvDialogPickDataCancel = tvDialogPickDataCancel;
    this.tvDialogPickDataConfirm = tvDialogPickDataConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added separately; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_pick_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the ID names, so when several views are missing, the
    // error names whichever comes first. Example: if options3 and rv_topbar are both absent,
    // options1 and options2 pass and the break happens at options3, so rv_topbar is never checked.
    missingId: {
      id = R.id.options1;
      // findViewById's result is cast to the declared type, so a view with this ID but another
      // class throws ClassCastException instead of breaking out.
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.rv_topbar;
      RelativeLayout rvTopbar = rootView.findViewById(id);
      if (rvTopbar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pick_data_cancel;
      TextView tvDialogPickDataCancel = rootView.findViewById(id);
      if (tvDialogPickDataCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pick_data_confirm;
      TextView tvDialogPickDataConfirm = rootView.findViewById(id);
      if (tvDialogPickDataConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogPickDataBinding((LinearLayout) rootView, options1, options2, options3,
          optionspicker, rvTopbar, tvDialogPickDataCancel, tvDialogPickDataConfirm);
    }
    // The numeric ID left in id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
