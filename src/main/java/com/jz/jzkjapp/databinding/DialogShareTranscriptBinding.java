/*
 * Wraps the inflated dialog_share_transcript layout, whose CardView root holds three image views
 * and five text views, and exposes each of them as a final public field. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by ID and either returns
 * a filled binding or throws, naming the first ID it could not find. Callers reach the card
 * through getRoot and set the content of the fields themselves, since nothing here writes text or
 * images.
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

public final class DialogShareTranscriptBinding implements ViewBinding {
  /**
   * Holds the same object as cvShareTranscript, because bind passes the root view in for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvShareTranscript;

  @NonNull
  public final ImageView ivShareTranscriptBg;

  @NonNull
  public final ImageView ivShareTranscriptQrcode;

  @NonNull
  public final ImageView ivShareTranscriptUserlogo;

  @NonNull
  public final TextView tvShareTranscriptDes;

  @NonNull
  public final TextView tvShareTranscriptJoinCount;

  @NonNull
  public final TextView tvShareTranscriptScore;

  @NonNull
  public final TextView tvShareTranscriptTaskName;

  @NonNull
  public final TextView tvShareTranscriptUsername;

  private DialogShareTranscriptBinding(@NonNull CardView rootView,
      @NonNull CardView cvShareTranscript, @NonNull ImageView ivShareTranscriptBg,
      @NonNull ImageView ivShareTranscriptQrcode, @NonNull ImageView ivShareTranscriptUserlogo,
      @NonNull TextView tvShareTranscriptDes, @NonNull TextView tvShareTranscriptJoinCount,
      @NonNull TextView tvShareTranscriptScore, @NonNull TextView tvShareTranscriptTaskName,
      @NonNull TextView tvShareTranscriptUsername) {
    this.rootView = rootView;
    this.cvShareTranscript = cvShareTranscript;
    this.ivShareTranscriptBg = ivShareTranscriptBg;
    this.ivShareTranscriptQrcode = ivShareTranscriptQrcode;
    this.ivShareTranscriptUserlogo = ivShareTranscriptUserlogo;
    this.tvShareTranscriptDes = tvShareTranscriptDes;
    this.tvShareTranscriptJoinCount = tvShareTranscriptJoinCount;
    this.tvShareTranscriptScore = tvShareTranscriptScore;
    this.tvShareTranscriptTaskName = tvShareTranscriptTaskName;
    this.tvShareTranscriptUsername = tvShareTranscriptUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the layout_*
    // attributes on the root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so bind receives
    // the layout's own root and not the parent. The parent still supplies LayoutParams. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_transcript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTranscriptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was just
    // tried, and the code after the block uses it to build the message. A full pass returns from
    // inside the block and never reaches the throw.
    missingId: {
      // The card is the root itself, so no lookup is done for it. The cast throws
      // ClassCastException if the layout's root is any other type.
      CardView cvShareTranscript = (CardView) rootView;

      id = R.id.iv_share_transcript_bg;
      // findViewById searches the root and all its descendants. The result is cast to the
      // variable's type on assignment, so a view of another type carrying this ID throws
      // ClassCastException rather than taking the break.
      ImageView ivShareTranscriptBg = rootView.findViewById(id);
      if (ivShareTranscriptBg == null) {
        break missingId;
      }

      id = R.id.iv_share_transcript_qrcode;
      ImageView ivShareTranscriptQrcode = rootView.findViewById(id);
      if (ivShareTranscriptQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share_transcript_userlogo;
      ImageView ivShareTranscriptUserlogo = rootView.findViewById(id);
      if (ivShareTranscriptUserlogo == null) {
        break missingId;
      }

      id = R.id.tv_share_transcript_des;
      TextView tvShareTranscriptDes = rootView.findViewById(id);
      if (tvShareTranscriptDes == null) {
        break missingId;
      }

      id = R.id.tv_share_transcript_join_count;
      TextView tvShareTranscriptJoinCount = rootView.findViewById(id);
      if (tvShareTranscriptJoinCount == null) {
        break missingId;
      }

      id = R.id.tv_share_transcript_score;
      TextView tvShareTranscriptScore = rootView.findViewById(id);
      if (tvShareTranscriptScore == null) {
        break missingId;
      }

      id = R.id.tv_share_transcript_task_name;
      TextView tvShareTranscriptTaskName = rootView.findViewById(id);
      if (tvShareTranscriptTaskName == null) {
        break missingId;
      }

      id = R.id.tv_share_transcript_username;
      TextView tvShareTranscriptUsername = rootView.findViewById(id);
      if (tvShareTranscriptUsername == null) {
        break missingId;
      }

      return new DialogShareTranscriptBinding((CardView) rootView, cvShareTranscript,
          ivShareTranscriptBg, ivShareTranscriptQrcode, ivShareTranscriptUserlogo,
          tvShareTranscriptDes, tvShareTranscriptJoinCount, tvShareTranscriptScore,
          tvShareTranscriptTaskName, tvShareTranscriptUsername);
    }
    // getResourceName returns a package:type/entry string. For example, if the QR image is absent,
    // lookups stop at the second ID and the message ends with :id/iv_share_transcript_qrcode,
    // while the later text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
