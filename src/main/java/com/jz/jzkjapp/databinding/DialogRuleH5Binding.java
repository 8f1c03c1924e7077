/*
 * Binds the views of the dialog_rule_h5 layout: a CardView, a FrameLayout, a text view and one
 * plain View under a LinearLayout root. The inflate methods inflate the layout and call bind. bind
 * checks each view by ID and returns a binding holding all four, or throws with the resource name
 * of the first view it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * H5 rule.
 */
public final class DialogRuleH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDialogRuleH5Close;

  /**
   * A FrameLayout bound as a container, so callers can add child views to it at run time.
   */
  @NonNull
  public final FrameLayout flDialogRuleH5;

  @NonNull
  public final TextView tvDialogRuleH5Title;

  /**
   * Declared as plain View, so any view type with this ID passes the lookup.
   */
  @NonNull
  public final View viewDialogRuleH5;

  private DialogRuleH5Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDialogRuleH5Close, @NonNull FrameLayout flDialogRuleH5,
      @NonNull TextView tvDialogRuleH5Title, @NonNull View viewDialogRuleH5) {
    this.rootView = rootView;
    this.cvDialogRuleH5Close = cvDialogRuleH5Close;
    this.flDialogRuleH5 = flDialogRuleH5;
    this.tvDialogRuleH5Title = tvDialogRuleH5Title;
    this.viewDialogRuleH5 = viewDialogRuleH5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleH5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and takes no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout params. attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rule_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleH5Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the missing ID in it. Example: if
    // fl_dialog_rule_h5 is absent, the close card passes, the break happens there, and the title
    // and view lookups never run.
    missingId: {
      id = R.id.cv_dialog_rule_h5_close;
      CardView cvDialogRuleH5Close = rootView.findViewById(id);
      if (cvDialogRuleH5Close == null) {
        break missingId;
      }

      id = R.id.fl_dialog_rule_h5;
      FrameLayout flDialogRuleH5 = rootView.findViewById(id);
      if (flDialogRuleH5 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rule_h5_title;
      TextView tvDialogRuleH5Title = rootView.findViewById(id);
      if (tvDialogRuleH5Title == null) {
        break missingId;
      }

      id = R.id.view_dialog_rule_h5;
      View viewDialogRuleH5 = rootView.findViewById(id);
      if (viewDialogRuleH5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogRuleH5Binding((LinearLayout) rootView, cvDialogRuleH5Close, flDialogRuleH5,
          tvDialogRuleH5Title, viewDialogRuleH5);
    }
    // Turns the numeric ID into its resource name so the error shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
