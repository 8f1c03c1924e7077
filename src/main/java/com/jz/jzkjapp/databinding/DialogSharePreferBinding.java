/*
 * Binds the dialog_share_prefer layout, a CardView root with one image view and one text view,
 * into a holder. Both inflate methods end in bind, which finds the image first and then the text
 * view, and reports the first one that is absent.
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

public final class DialogSharePreferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSharePreferImage;

  @NonNull
  public final TextView tvSharePreferName;

  private DialogSharePreferBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSharePreferImage, @NonNull TextView tvSharePreferName) {
    this.rootView = rootView;
    this.ivSharePreferImage = ivSharePreferImage;
    this.tvSharePreferName = tvSharePreferName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePreferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePreferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; addView attaches it only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_prefer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePreferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_share_prefer_image;
      ImageView ivSharePreferImage = rootView.findViewById(id);
      if (ivSharePreferImage == null) {
        break missingId;
      }

      // Reached only once the image was found, so a failure here reports
      // R.id.tv_share_prefer_name.
      id = R.id.tv_share_prefer_name;
      TextView tvSharePreferName = rootView.findViewById(id);
      if (tvSharePreferName == null) {
        break missingId;
      }

      // The CardView cast comes after both lookups, so a wrong root type throws
      // ClassCastException, not the missing-view message.
      return new DialogSharePreferBinding((CardView) rootView, ivSharePreferImage,
          tvSharePreferName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
