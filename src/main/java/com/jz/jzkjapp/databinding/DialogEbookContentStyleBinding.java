/*
 * Gives typed access to the views of the dialog_ebook_content_style layout. The inflate methods
 * build that layout and pass its root to bind. bind looks up seven child ids in a fixed order and
 * constructs the holder only when all are found, so any returned instance has every field
 * non-null.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogEbookContentStyleBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyEbookTextPageStyle;

  @NonNull
  public final TextView tvEbookTextPageBgCareEye;

  @NonNull
  public final TextView tvEbookTextPageBgNight;

  @NonNull
  public final TextView tvEbookTextPageBgWhite;

  @NonNull
  public final TextView tvEbookTextPageBgYellow;

  @NonNull
  public final TextView tvEbookTextPageTextSizeAdd;

  @NonNull
  public final TextView tvEbookTextPageTextSizeDec;

  /**
   * Private, so bind is the only path that creates an instance, and it does so only after every
   * lookup has succeeded.
   */
  private DialogEbookContentStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyEbookTextPageStyle, @NonNull TextView tvEbookTextPageBgCareEye,
      @NonNull TextView tvEbookTextPageBgNight, @NonNull TextView tvEbookTextPageBgWhite,
      @NonNull TextView tvEbookTextPageBgYellow, @NonNull TextView tvEbookTextPageTextSizeAdd,
      @NonNull TextView tvEbookTextPageTextSizeDec) {
    this.rootView = rootView;
    this.llyEbookTextPageStyle = llyEbookTextPageStyle;
    this.tvEbookTextPageBgCareEye = tvEbookTextPageBgCareEye;
    this.tvEbookTextPageBgNight = tvEbookTextPageBgNight;
    this.tvEbookTextPageBgWhite = tvEbookTextPageBgWhite;
    this.tvEbookTextPageBgYellow = tvEbookTextPageBgYellow;
    this.tvEbookTextPageTextSizeAdd = tvEbookTextPageTextSizeAdd;
    this.tvEbookTextPageTextSizeDec = tvEbookTextPageTextSizeDec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEbookContentStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEbookContentStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here and done by hand below. The parent is still given
    // so the inflater can build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.dialog_ebook_content_style, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEbookContentStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.llyEbookTextPageStyle;
      LinearLayout llyEbookTextPageStyle = rootView.findViewById(id);
      if (llyEbookTextPageStyle == null) {
        break missingId;
      }

      id = R.id.tvEbookTextPageBgCareEye;
      TextView tvEbookTextPageBgCareEye = rootView.findViewById(id);
      if (tvEbookTextPageBgCareEye == null) {
        break missingId;
      }

      id = R.id.tvEbookTextPageBgNight;
      TextView tvEbookTextPageBgNight = rootView.findViewById(id);
      if (tvEbookTextPageBgNight == null) {
        break missingId;
      }

      id = R.id.tvEbookTextPageBgWhite;
      TextView tvEbookTextPageBgWhite = rootView.findViewById(id);
      if (tvEbookTextPageBgWhite == null) {
        break missingId;
      }

      id = R.id.tvEbookTextPageBgYellow;
      TextView tvEbookTextPageBgYellow = rootView.findViewById(id);
      if (tvEbookTextPageBgYellow == null) {
        break missingId;
      }

      id = R.id.tvEbookTextPageTextSizeAdd;
      TextView tvEbookTextPageTextSizeAdd = rootView.findViewById(id);
      if (tvEbookTextPageTextSizeAdd == null) {
        break missingId;
      }

      id = R.id.tvEbookTextPageTextSizeDec;
      TextView tvEbookTextPageTextSizeDec = rootView.findViewById(id);
      if (tvEbookTextPageTextSizeDec == null) {
        break missingId;
      }

      return new DialogEbookContentStyleBinding((LinearLayout) rootView, llyEbookTextPageStyle,
          tvEbookTextPageBgCareEye, tvEbookTextPageBgNight, tvEbookTextPageBgWhite,
          tvEbookTextPageBgYellow, tvEbookTextPageTextSizeAdd, tvEbookTextPageTextSizeDec);
    }
    // Example: if tvEbookTextPageBgNight is absent, the first two lookups succeed and the third
    // breaks with id left at R.id.tvEbookTextPageBgNight. The message then ends with that id's
    // full resource name, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
