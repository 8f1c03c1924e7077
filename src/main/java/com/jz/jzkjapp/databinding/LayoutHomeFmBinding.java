/*
 * Binds a ConstraintLayout card with a cover ImageView and three TextViews (description, subtitle,
 * title), and also exposes the root under a second field. bind first casts the root, then resolves
 * the four children by id in order, and only when all are found builds the binding; inflate
 * creates the card and always ends in bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class LayoutHomeFmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the cast root in bind rather than found by id, so
   * getRoot() and this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout clHomeFmRoot;

  @NonNull
  public final ImageView ivHomeFmPlayCover;

  @NonNull
  public final TextView tvHomeFmDes;

  @NonNull
  public final TextView tvHomeFmSubtitle;

  @NonNull
  public final TextView tvHomeFmTitle;

  private LayoutHomeFmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeFmRoot, @NonNull ImageView ivHomeFmPlayCover,
      @NonNull TextView tvHomeFmDes, @NonNull TextView tvHomeFmSubtitle,
      @NonNull TextView tvHomeFmTitle) {
    this.rootView = rootView;
    this.clHomeFmRoot = clHomeFmRoot;
    this.ivHomeFmPlayCover = ivHomeFmPlayCover;
    this.tvHomeFmDes = tvHomeFmDes;
    this.tvHomeFmSubtitle = tvHomeFmSubtitle;
    this.tvHomeFmTitle = tvHomeFmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; inflation never attaches, so the card is
    // added afterwards and is still what bind receives.
    View root = inflater.inflate(R.layout.layout_home_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout clHomeFmRoot = (ConstraintLayout) rootView;

    // The cast above has already run, so a root that is not a ConstraintLayout throws
    // ClassCastException before any lookup, and the id-based error below can only name one of the
    // four children.
    int id;
    missingId: {
      id = R.id.iv_home_fm_play_cover;
      ImageView ivHomeFmPlayCover = rootView.findViewById(id);
      if (ivHomeFmPlayCover == null) {
        break missingId;
      }

      id = R.id.tv_home_fm_des;
      TextView tvHomeFmDes = rootView.findViewById(id);
      if (tvHomeFmDes == null) {
        break missingId;
      }

      id = R.id.tv_home_fm_subtitle;
      TextView tvHomeFmSubtitle = rootView.findViewById(id);
      if (tvHomeFmSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_home_fm_title;
      TextView tvHomeFmTitle = rootView.findViewById(id);
      if (tvHomeFmTitle == null) {
        break missingId;
      }

      return new LayoutHomeFmBinding((ConstraintLayout) rootView, clHomeFmRoot, ivHomeFmPlayCover,
          tvHomeFmDes, tvHomeFmSubtitle, tvHomeFmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
