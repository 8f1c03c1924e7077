/*
 * Binds the two text views of the activity_bind_wechat layout to typed fields. Each inflate
 * overload inflates that layout and passes its root to bind, which finds both views by id and
 * throws naming the first one missing. Only after both lookups succeed does bind call the private
 * constructor, so both fields are non-null.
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

public final class ActivityBindWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneOperateTitleTv;

  @NonNull
  public final TextView tvBindWechatSubmit;

  private ActivityBindWechatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneOperateTitleTv, @NonNull TextView tvBindWechatSubmit) {
    this.rootView = rootView;
    this.phoneOperateTitleTv = phoneOperateTitleTv;
    this.tvBindWechatSubmit = tvBindWechatSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; with attachToParent true it must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWechatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.phone_operate_title_tv;
      TextView phoneOperateTitleTv = rootView.findViewById(id);
      if (phoneOperateTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat_submit;
      TextView tvBindWechatSubmit = rootView.findViewById(id);
      if (tvBindWechatSubmit == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivityBindWechatBinding((LinearLayout) rootView, phoneOperateTitleTv,
          tvBindWechatSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
