/*
 * Gives typed access to the views of the dialog_get_peas layout, whose root is a CardView. The
 * inflate methods build the layout and pass its root to bind. bind looks up four child ids in
 * order and throws on the first missing one; otherwise it returns a holder with every field set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogGetPeasBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDialogGetPeasClose;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogGetPeasCount;

  @NonNull
  public final TextView tvDialogGetPeasTotal;

  private DialogGetPeasBinding(@NonNull CardView rootView,
      @NonNull ImageView ivDialogGetPeasClose, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogGetPeasCount, @NonNull TextView tvDialogGetPeasTotal) {
    this.rootView = rootView;
    this.ivDialogGetPeasClose = ivDialogGetPeasClose;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogGetPeasCount = tvDialogGetPeasCount;
    this.tvDialogGetPeasTotal = tvDialogGetPeasTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPeasBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so attaching is done only by the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_peas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPeasBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it names the view that was not found.
    missingId: {
      id = R.id.ivDialogGetPeasClose;
      ImageView ivDialogGetPeasClose = rootView.findViewById(id);
      if (ivDialogGetPeasClose == null) {
        break missingId;
      }

      id = R.id.tvDialogConfirm;
      TextView tvDialogConfirm = rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogGetPeasCount;
      TextView tvDialogGetPeasCount = rootView.findViewById(id);
      if (tvDialogGetPeasCount == null) {
        break missingId;
      }

      id = R.id.tvDialogGetPeasTotal;
      TextView tvDialogGetPeasTotal = rootView.findViewById(id);
      if (tvDialogGetPeasTotal == null) {
        break missingId;
      }

      // The cast to CardView assumes the root type. A different root throws ClassCastException
      // here, even after all lookups have passed.
      return new DialogGetPeasBinding((CardView) rootView, ivDialogGetPeasClose, tvDialogConfirm,
          tvDialogGetPeasCount, tvDialogGetPeasTotal);
    }
    // Example: if only tvDialogGetPeasTotal is absent, three lookups succeed and the message names
    // that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
