/*
 * Binds the activity_academy_activity_share layout. The inflate methods build it, and bind looks
 * up its two required views, a TextView under R.id.btn_activity_share and a RecyclerView under
 * R.id.rlv_activity_share, throwing on the first one absent. The private constructor is reached
 * only through bind, so both fields and the LinearLayout root are always set.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityAcademyActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnActivityShare;

  @NonNull
  public final RecyclerView rlvActivityShare;

  private ActivityAcademyActivityShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnActivityShare, @NonNull RecyclerView rlvActivityShare) {
    this.rootView = rootView;
    this.btnActivityShare = btnActivityShare;
    this.rlvActivityShare = rlvActivityShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademyActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and parent only supplies layout parameters. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_academy_activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyActivityShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id looked up. If btn_activity_share is missing, the second lookup never
    // runs and the message names btn_activity_share.
    missingId: {
      id = R.id.btn_activity_share;
      TextView btnActivityShare = rootView.findViewById(id);
      if (btnActivityShare == null) {
        break missingId;
      }

      id = R.id.rlv_activity_share;
      RecyclerView rlvActivityShare = rootView.findViewById(id);
      if (rlvActivityShare == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityAcademyActivityShareBinding((LinearLayout) rootView, btnActivityShare,
          rlvActivityShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
