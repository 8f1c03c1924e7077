/*
 * Wraps the viewgroup_empty_mine_share_tv layout, a ConstraintLayout root holding one TextView, so
 * callers reach that view through a typed field. Both inflate overloads pass the new tree to bind.
 * bind looks the TextView up once and either returns a filled binding or throws, naming the absent
 * id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ViewgroupEmptyMineShareTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmptyMsg;

  private ViewgroupEmptyMineShareTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupEmptyMineShareTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupEmptyMineShareTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params resolve against it, but attachToRoot stays
    // false; attaching happens below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewgroup_empty_mine_share_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupEmptyMineShareTvBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the lookup that failed, which the code after this block turns into
    // a resource name for the exception.
    missingId: {
      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = rootView.findViewById(id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      return new ViewgroupEmptyMineShareTvBinding((ConstraintLayout) rootView, tvEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
