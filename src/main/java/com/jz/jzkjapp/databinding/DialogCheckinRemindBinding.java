/*
 * Wraps the dialog_checkin_remind layout: a RelativeLayout root containing a FrameLayout, a
 * RecyclerView and a text view, each exposed as a typed field. inflate builds the tree and passes
 * it to bind. bind checks the three ids in order and either builds the binding or throws naming
 * the first one it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogCheckinRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDialogCheckinRemind;

  /**
   * The binding sets nothing on this list, such as an adapter, so any list setup belongs to the
   * caller.
   */
  @NonNull
  public final RecyclerView rlvDialogCheckinRemind;

  @NonNull
  public final TextView tvCheckinRemindHadRead;

  /**
   * Private, so instances come only from bind after its null checks. The argument order must
   * follow bind's call.
   */
  private DialogCheckinRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDialogCheckinRemind, @NonNull RecyclerView rlvDialogCheckinRemind,
      @NonNull TextView tvCheckinRemindHadRead) {
    this.rootView = rootView;
    this.flDialogCheckinRemind = flDialogCheckinRemind;
    this.rlvDialogCheckinRemind = rlvDialogCheckinRemind;
    this.tvCheckinRemindHadRead = tvCheckinRemindHadRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckinRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckinRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters are built for parent when one is given, but attaching waits for the
    // addView below. Passing true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_checkin_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckinRemindBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // These ids are camel-case entries that match the field names, unlike the snake-case ids
      // used for other dialogs. The R.id name must be kept exactly as the layout declares it.
      id = R.id.flDialogCheckinRemind;
      FrameLayout flDialogCheckinRemind = rootView.findViewById(id);
      if (flDialogCheckinRemind == null) {
        break missingId;
      }

      id = R.id.rlvDialogCheckinRemind;
      RecyclerView rlvDialogCheckinRemind = rootView.findViewById(id);
      if (rlvDialogCheckinRemind == null) {
        break missingId;
      }

      id = R.id.tvCheckinRemindHadRead;
      TextView tvCheckinRemindHadRead = rootView.findViewById(id);
      if (tvCheckinRemindHadRead == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogCheckinRemindBinding((RelativeLayout) rootView, flDialogCheckinRemind,
          rlvDialogCheckinRemind, tvCheckinRemindHadRead);
    }
    // Reports just the first id in the order above that could not be found, resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
