/*
 * Binds the dialog_share_trend layout, whose CardView root holds two image views, a RecyclerView
 * and four text views, to final public fields. inflate builds the tree and hands its root to bind,
 * which checks the children in a fixed order and returns a binding only when all of them are
 * found. A missing child ends the check with a NullPointerException that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class DialogShareTrendBinding implements ViewBinding {
  /**
   * Holds the same object as cvShareTrend, which bind takes from the root view rather than from a
   * lookup.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvShareTrend;

  @NonNull
  public final ImageView ivShareTrendQrcode;

  @NonNull
  public final ImageView ivShareTrendUserlogo;

  /**
   * Only the RecyclerView itself is held here. Its adapter and layout manager are left for callers
   * to set.
   */
  @NonNull
  public final RecyclerView rlvShareDialogTrendPics;

  @NonNull
  public final TextView tvShareTrendDes;

  @NonNull
  public final TextView tvShareTrendFromDes;

  @NonNull
  public final TextView tvShareTrendFromTitle;

  @NonNull
  public final TextView tvShartTrendUsername;

  /**
   * Private, so bind is the only route to an instance, and every argument it passes has already
   * been null-checked.
   */
  private DialogShareTrendBinding(@NonNull CardView rootView, @NonNull CardView cvShareTrend,
      @NonNull ImageView ivShareTrendQrcode, @NonNull ImageView ivShareTrendUserlogo,
      @NonNull RecyclerView rlvShareDialogTrendPics, @NonNull TextView tvShareTrendDes,
      @NonNull TextView tvShareTrendFromDes, @NonNull TextView tvShareTrendFromTitle,
      @NonNull TextView tvShartTrendUsername) {
    this.rootView = rootView;
    this.cvShareTrend = cvShareTrend;
    this.ivShareTrendQrcode = ivShareTrendQrcode;
    this.ivShareTrendUserlogo = ivShareTrendUserlogo;
    this.rlvShareDialogTrendPics = rlvShareDialogTrendPics;
    this.tvShareTrendDes = tvShareTrendDes;
    this.tvShareTrendFromDes = tvShareTrendFromDes;
    this.tvShareTrendFromTitle = tvShareTrendFromTitle;
    this.tvShartTrendUsername = tvShartTrendUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps bind pointed at the inflated root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_share_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTrendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block means that id names the lookup that failed. Returning from inside it
    // skips the throw entirely.
    missingId: {
      // Cast rather than looked up, because the card is the root; a non-CardView root throws
      // ClassCastException here before any ID is checked.
      CardView cvShareTrend = (CardView) rootView;

      id = R.id.iv_share_trend_qrcode;
      ImageView ivShareTrendQrcode = rootView.findViewById(id);
      if (ivShareTrendQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share_trend_userlogo;
      ImageView ivShareTrendUserlogo = rootView.findViewById(id);
      if (ivShareTrendUserlogo == null) {
        break missingId;
      }

      id = R.id.rlv_share_dialog_trend_pics;
      // If a view with this ID exists but is not a RecyclerView, the assignment cast throws
      // ClassCastException instead of reporting a missing ID.
      RecyclerView rlvShareDialogTrendPics = rootView.findViewById(id);
      if (rlvShareDialogTrendPics == null) {
        break missingId;
      }

      id = R.id.tv_share_trend_des;
      TextView tvShareTrendDes = rootView.findViewById(id);
      if (tvShareTrendDes == null) {
        break missingId;
      }

      id = R.id.tv_share_trend_from_des;
      TextView tvShareTrendFromDes = rootView.findViewById(id);
      if (tvShareTrendFromDes == null) {
        break missingId;
      }

      id = R.id.tv_share_trend_from_title;
      TextView tvShareTrendFromTitle = rootView.findViewById(id);
      if (tvShareTrendFromTitle == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are missing. The username view
      // comes last, so it is named only when all the other views were found.
      id = R.id.tv_shart_trend_username;
      TextView tvShartTrendUsername = rootView.findViewById(id);
      if (tvShartTrendUsername == null) {
        break missingId;
      }

      return new DialogShareTrendBinding((CardView) rootView, cvShareTrend, ivShareTrendQrcode,
          ivShareTrendUserlogo, rlvShareDialogTrendPics, tvShareTrendDes, tvShareTrendFromDes,
          tvShareTrendFromTitle, tvShartTrendUsername);
    }
    // Turns the int ID into its package:type/entry name, so the message reads as, for example,
    // Missing required view with ID: followed by the package and :id/tv_share_trend_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
