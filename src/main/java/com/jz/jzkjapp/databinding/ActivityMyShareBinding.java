/*
 * Binds the activity_my_share layout, exposing a TextView named btnMyShare, a RecyclerView and a
 * second TextView under a LinearLayout root. Either inflate method builds the root and passes it
 * to bind, which looks up the three IDs in turn and throws a NullPointerException naming the first
 * missing one.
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

public final class ActivityMyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind accepts a TextView or any subclass carrying ID btn_my_share.
   */
  @NonNull
  public final TextView btnMyShare;

  @NonNull
  public final RecyclerView rlvMyShare;

  @NonNull
  public final TextView tvMyShareDes;

  private ActivityMyShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMyShare,
      @NonNull RecyclerView rlvMyShare, @NonNull TextView tvMyShareDes) {
    this.rootView = rootView;
    this.btnMyShare = btnMyShare;
    this.rlvMyShare = rlvMyShare;
    this.tvMyShareDes = tvMyShareDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater only uses parent for layout params; attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.activity_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShareBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor; id then names the lookup that returned null.
    missingId: {
      id = R.id.btn_my_share;
      TextView btnMyShare = rootView.findViewById(id);
      if (btnMyShare == null) {
        break missingId;
      }

      id = R.id.rlv_my_share;
      RecyclerView rlvMyShare = rootView.findViewById(id);
      if (rlvMyShare == null) {
        break missingId;
      }

      id = R.id.tv_my_share_des;
      TextView tvMyShareDes = rootView.findViewById(id);
      if (tvMyShareDes == null) {
        break missingId;
      }

      return new ActivityMyShareBinding((LinearLayout) rootView, btnMyShare, rlvMyShare,
          tvMyShareDes);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
