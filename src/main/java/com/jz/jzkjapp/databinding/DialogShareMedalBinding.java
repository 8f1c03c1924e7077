/*
 * Binds the dialog_share_medal layout to a holder with one text view and two image views, and uses
 * its root CardView also as the cvShareMedal field. Both inflate methods route through bind, which
 * casts the root first and then finds the other three children by ID.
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

public final class DialogShareMedalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so there is no separate card view
   * to look up.
   */
  @NonNull
  public final CardView cvShareMedal;

  @NonNull
  public final ImageView ivShareMdealUserlogo;

  @NonNull
  public final ImageView ivShareMedalBg;

  @NonNull
  public final TextView tvShareMedalUsername;

  private DialogShareMedalBinding(@NonNull CardView rootView, @NonNull CardView cvShareMedal,
      @NonNull ImageView ivShareMdealUserlogo, @NonNull ImageView ivShareMedalBg,
      @NonNull TextView tvShareMedalUsername) {
    this.rootView = rootView;
    this.cvShareMedal = cvShareMedal;
    this.ivShareMdealUserlogo = ivShareMdealUserlogo;
    this.ivShareMedalBg = ivShareMedalBg;
    this.tvShareMedalUsername = tvShareMedalUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; attaching,
    // when asked, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareMedalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException even when a child is also missing.
      CardView cvShareMedal = (CardView) rootView;

      id = R.id.iv_share_mdeal_userlogo;
      ImageView ivShareMdealUserlogo = rootView.findViewById(id);
      if (ivShareMdealUserlogo == null) {
        break missingId;
      }

      id = R.id.iv_share_medal_bg;
      ImageView ivShareMedalBg = rootView.findViewById(id);
      if (ivShareMedalBg == null) {
        break missingId;
      }

      id = R.id.tv_share_medal_username;
      TextView tvShareMedalUsername = rootView.findViewById(id);
      if (tvShareMedalUsername == null) {
        break missingId;
      }

      return new DialogShareMedalBinding((CardView) rootView, cvShareMedal, ivShareMdealUserlogo,
          ivShareMedalBg, tvShareMedalUsername);
    }
    // id still holds the lookup that failed, for example R.id.tv_share_medal_username when both
    // image views were found but the name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
