/*
 * Binds the graduate detail layout: a BottomView, a user image, a RecyclerView and a rank label
 * under a LinearLayout root. The inflate overloads inflate the layout and pass its root to bind,
 * the only caller of the private constructor. bind checks the four IDs in order and throws naming
 * the first one missing, so a returned object never holds a null field.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;

public final class ActivityGraduateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's BottomView, so the view at bly_graduate_detail_get_cert must be that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final BottomView blyGraduateDetailGetCert;

  @NonNull
  public final ImageView ivGraduateDetailUserlogo;

  @NonNull
  public final RecyclerView rlvGraduateDetail;

  @NonNull
  public final TextView tvGraduateDetailRank;

  private ActivityGraduateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BottomView blyGraduateDetailGetCert, @NonNull ImageView ivGraduateDetailUserlogo,
      @NonNull RecyclerView rlvGraduateDetail, @NonNull TextView tvGraduateDetailRank) {
    this.rootView = rootView;
    this.blyGraduateDetailGetCert = blyGraduateDetailGetCert;
    this.ivGraduateDetailUserlogo = ivGraduateDetailUserlogo;
    this.rlvGraduateDetail = rlvGraduateDetail;
    this.tvGraduateDetailRank = tvGraduateDetailRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraduateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraduateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done by hand below, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.activity_graduate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraduateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: with all four views present, the block reaches the return and the throw below is
    // skipped; if only tv_graduate_detail_rank is missing, id holds its value when the block
    // exits.
    missingId: {
      id = R.id.bly_graduate_detail_get_cert;
      BottomView blyGraduateDetailGetCert = rootView.findViewById(id);
      if (blyGraduateDetailGetCert == null) {
        break missingId;
      }

      id = R.id.iv_graduate_detail_userlogo;
      ImageView ivGraduateDetailUserlogo = rootView.findViewById(id);
      if (ivGraduateDetailUserlogo == null) {
        break missingId;
      }

      id = R.id.rlv_graduate_detail;
      RecyclerView rlvGraduateDetail = rootView.findViewById(id);
      if (rlvGraduateDetail == null) {
        break missingId;
      }

      id = R.id.tv_graduate_detail_rank;
      TextView tvGraduateDetailRank = rootView.findViewById(id);
      if (tvGraduateDetailRank == null) {
        break missingId;
      }

      return new ActivityGraduateDetailBinding((LinearLayout) rootView, blyGraduateDetailGetCert,
          ivGraduateDetailUserlogo, rlvGraduateDetail, tvGraduateDetailRank);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID is unknown to the
    // root's resources, which replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
