/*
 * Gives typed access to the views of the dialog_exchange_code layout, including the app's own
 * SpaceEditText input. Inflating builds the layout and hands the root to bind. bind finds five
 * child ids in a fixed order and creates the holder only after all are present, throwing on the
 * first one that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.SpaceEditText;

public final class DialogExchangeCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView exchangeCodeCloseIv;

  @NonNull
  public final SpaceEditText exchangeCodeInputEt;

  @NonNull
  public final TextView exchangeCodeReceiveTv;

  @NonNull
  public final ImageView imageView;

  private DialogExchangeCodeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView exchangeCodeCloseIv, @NonNull SpaceEditText exchangeCodeInputEt,
      @NonNull TextView exchangeCodeReceiveTv, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.exchangeCodeCloseIv = exchangeCodeCloseIv;
    this.exchangeCodeInputEt = exchangeCodeInputEt;
    this.exchangeCodeReceiveTv = exchangeCodeReceiveTv;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes the root declares for a container are not
    // applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_code, parent, false);
    // attachToParent true requires a non-null parent. The inflater itself never attaches, since
    // false is always passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.exchangeCodeCloseIv;
      ImageView exchangeCodeCloseIv = rootView.findViewById(id);
      if (exchangeCodeCloseIv == null) {
        break missingId;
      }

      id = R.id.exchangeCodeInputEt;
      // The generic findViewById result is cast to the declared type. A view with this id but of
      // another class therefore fails here with ClassCastException rather than being skipped.
      SpaceEditText exchangeCodeInputEt = rootView.findViewById(id);
      if (exchangeCodeInputEt == null) {
        break missingId;
      }

      id = R.id.exchangeCodeReceiveTv;
      TextView exchangeCodeReceiveTv = rootView.findViewById(id);
      if (exchangeCodeReceiveTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new DialogExchangeCodeBinding((ConstraintLayout) rootView, cardView, exchangeCodeCloseIv, exchangeCodeInputEt,
          exchangeCodeReceiveTv, imageView);
    }
    // Reached only through a break, with id holding the last id tried. For example, id is
    // R.id.exchangeCodeReceiveTv when the first three views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
