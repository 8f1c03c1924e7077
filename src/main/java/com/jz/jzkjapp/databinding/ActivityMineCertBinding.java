/*
 * Holds typed references to the views of the activity_mine_cert layout, so callers reach them
 * without their own findViewById calls. Both inflate variants inflate that layout and hand the
 * root to bind. bind looks up five children by ID in a fixed order and builds the instance only if
 * all of them are found. The head group and the navbar are passed to their own binding classes'
 * bind and kept as those objects rather than as raw views. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityMineCertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made from the cl_mine_cert_root view, not the view itself.
   */
  @NonNull
  public final ViewgroupMedalListHeadBinding clMineCertRoot;

  @NonNull
  public final ImageView ivMineCertBg;

  @NonNull
  public final ViewgroupImmersionTitleBinding llNavbar;

  @NonNull
  public final RecyclerView rlvMineCert;

  @NonNull
  public final NestedScrollView svMineCert;

  private ActivityMineCertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupMedalListHeadBinding clMineCertRoot, @NonNull ImageView ivMineCertBg,
      @NonNull ViewgroupImmersionTitleBinding llNavbar, @NonNull RecyclerView rlvMineCert,
      @NonNull NestedScrollView svMineCert) {
    this.rootView = rootView;
    this.clMineCertRoot = clMineCertRoot;
    this.ivMineCertBg = ivMineCertBg;
    this.llNavbar = llNavbar;
    this.rlvMineCert = rlvMineCert;
    this.svMineCert = svMineCert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does that, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_mine_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCertBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view; for example, if
    // iv_mine_cert_bg is absent, ll_navbar and the later IDs are never checked and the message
    // names iv_mine_cert_bg.
    missingId: {
      id = R.id.cl_mine_cert_root;
      View clMineCertRoot = rootView.findViewById(id);
      if (clMineCertRoot == null) {
        break missingId;
      }
      ViewgroupMedalListHeadBinding binding_clMineCertRoot = ViewgroupMedalListHeadBinding.bind(clMineCertRoot);

      id = R.id.iv_mine_cert_bg;
      ImageView ivMineCertBg = rootView.findViewById(id);
      if (ivMineCertBg == null) {
        break missingId;
      }

      id = R.id.ll_navbar;
      View llNavbar = rootView.findViewById(id);
      if (llNavbar == null) {
        break missingId;
      }
      ViewgroupImmersionTitleBinding binding_llNavbar = ViewgroupImmersionTitleBinding.bind(llNavbar);

      id = R.id.rlv_mine_cert;
      RecyclerView rlvMineCert = rootView.findViewById(id);
      if (rlvMineCert == null) {
        break missingId;
      }

      id = R.id.sv_mine_cert;
      NestedScrollView svMineCert = rootView.findViewById(id);
      if (svMineCert == null) {
        break missingId;
      }

      return new ActivityMineCertBinding((ConstraintLayout) rootView, binding_clMineCertRoot,
          ivMineCertBg, binding_llNavbar, rlvMineCert, svMineCert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
