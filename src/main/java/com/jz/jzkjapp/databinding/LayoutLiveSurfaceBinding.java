/*
 * Binds the layout_live_surface tree, whose root is a RelativeLayout, to twenty-one typed fields:
 * a DanMuView from the danmuku library, a checkbox, image views, text views and nested layouts.
 * The inflate overloads create the tree and pass it to bind, which resolves every field by id in
 * declaration order and either builds the binding or throws on the first absent view. All fields
 * are final and set once in the private constructor, so a binding reflects exactly the views found
 * at bind time.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anbetter.danmuku.DanMuView;
import com.jz.jzkjapp.R;

public final class LayoutLiveSurfaceBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is typed as RelativeLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLiveSurfaceAsk;

  @NonNull
  public final DanMuView dmLiveSurface;

  @NonNull
  public final TextView edtLiveSurface;

  @NonNull
  public final ImageView ivLiveSurfaceBack;

  @NonNull
  public final ImageView ivLiveSurfaceFullScreen;

  @NonNull
  public final ImageView ivLiveSurfaceImDanmuCtrl;

  @NonNull
  public final ImageView ivLiveSurfaceImType;

  @NonNull
  public final ImageView ivLiveSurfaceRecommend;

  @NonNull
  public final ImageView ivLiveSurfaceShare;

  @NonNull
  public final LinearLayout llLiveSurfaceDefinition;

  @NonNull
  public final LinearLayout llLiveSurfaceEdt;

  @NonNull
  public final LinearLayout llLiveSurfaceFullScreen;

  @NonNull
  public final RelativeLayout rlLiveSurfaceDisconnect;

  @NonNull
  public final RelativeLayout rlLiveSurfaceHead;

  @NonNull
  public final RelativeLayout rlLiveSurfaceNotFullScreen;

  @NonNull
  public final TextView tvLiveSurfaceDefinition;

  @NonNull
  public final TextView tvLiveSurfaceDisconnect;

  @NonNull
  public final TextView tvLiveSurfaceForbidStatus;

  @NonNull
  public final TextView tvLiveSurfaceFullDefinition;

  @NonNull
  public final TextView tvLiveSurfacePerson;

  @NonNull
  public final TextView tvLiveSurfaceTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the arguments follow the field order.
   */
  private LayoutLiveSurfaceBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbLiveSurfaceAsk, @NonNull DanMuView dmLiveSurface,
      @NonNull TextView edtLiveSurface, @NonNull ImageView ivLiveSurfaceBack,
      @NonNull ImageView ivLiveSurfaceFullScreen, @NonNull ImageView ivLiveSurfaceImDanmuCtrl,
      @NonNull ImageView ivLiveSurfaceImType, @NonNull ImageView ivLiveSurfaceRecommend,
      @NonNull ImageView ivLiveSurfaceShare, @NonNull LinearLayout llLiveSurfaceDefinition,
      @NonNull LinearLayout llLiveSurfaceEdt, @NonNull LinearLayout llLiveSurfaceFullScreen,
      @NonNull RelativeLayout rlLiveSurfaceDisconnect, @NonNull RelativeLayout rlLiveSurfaceHead,
      @NonNull RelativeLayout rlLiveSurfaceNotFullScreen,
      @NonNull TextView tvLiveSurfaceDefinition, @NonNull TextView tvLiveSurfaceDisconnect,
      @NonNull TextView tvLiveSurfaceForbidStatus, @NonNull TextView tvLiveSurfaceFullDefinition,
      @NonNull TextView tvLiveSurfacePerson, @NonNull TextView tvLiveSurfaceTitle) {
    this.rootView = rootView;
    this.cbLiveSurfaceAsk = cbLiveSurfaceAsk;
    this.dmLiveSurface = dmLiveSurface;
    this.edtLiveSurface = edtLiveSurface;
    this.ivLiveSurfaceBack = ivLiveSurfaceBack;
    this.ivLiveSurfaceFullScreen = ivLiveSurfaceFullScreen;
    this.ivLiveSurfaceImDanmuCtrl = ivLiveSurfaceImDanmuCtrl;
    this.ivLiveSurfaceImType = ivLiveSurfaceImType;
    this.ivLiveSurfaceRecommend = ivLiveSurfaceRecommend;
    this.ivLiveSurfaceShare = ivLiveSurfaceShare;
    this.llLiveSurfaceDefinition = llLiveSurfaceDefinition;
    this.llLiveSurfaceEdt = llLiveSurfaceEdt;
    this.llLiveSurfaceFullScreen = llLiveSurfaceFullScreen;
    this.rlLiveSurfaceDisconnect = rlLiveSurfaceDisconnect;
    this.rlLiveSurfaceHead = rlLiveSurfaceHead;
    this.rlLiveSurfaceNotFullScreen = rlLiveSurfaceNotFullScreen;
    this.tvLiveSurfaceDefinition = tvLiveSurfaceDefinition;
    this.tvLiveSurfaceDisconnect = tvLiveSurfaceDisconnect;
    this.tvLiveSurfaceForbidStatus = tvLiveSurfaceForbidStatus;
    this.tvLiveSurfaceFullDefinition = tvLiveSurfaceFullDefinition;
    this.tvLiveSurfacePerson = tvLiveSurfacePerson;
    this.tvLiveSurfaceTitle = tvLiveSurfaceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so that the inflater
    // returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_live_surface, parent, false);
    // Attaching after inflation means bind always receives the layout's own root; when
    // attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveSurfaceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup a single failure exit: a break skips the return and
    // falls through to the error path with id still naming the view that was not found.
    missingId: {
      // Lookups run in the same order as the fields, so a layout missing several views reports the
      // first one in that order; for example, if both dmLiveSurface and ivLiveSurfaceShare are
      // absent, the message names dmLiveSurface.
      id = R.id.cbLiveSurfaceAsk;
      CheckBox cbLiveSurfaceAsk = rootView.findViewById(id);
      if (cbLiveSurfaceAsk == null) {
        break missingId;
      }

      id = R.id.dmLiveSurface;
      // findViewById is generic, so its result is cast to DanMuView on assignment; a view of
      // another type under this id would throw ClassCastException instead of taking the
      // missing-view path.
      DanMuView dmLiveSurface = rootView.findViewById(id);
      if (dmLiveSurface == null) {
        break missingId;
      }

      id = R.id.edtLiveSurface;
      // Declared as TextView, so any TextView or subclass under this id is accepted; the name
      // alone does not tell which subclass the layout actually holds.
      TextView edtLiveSurface = rootView.findViewById(id);
      if (edtLiveSurface == null) {
        break missingId;
      }

      id = R.id.ivLiveSurfaceBack;
      ImageView ivLiveSurfaceBack = rootView.findViewById(id);
      if (ivLiveSurfaceBack == null) {
        break missingId;
      }

      id = R.id.ivLiveSurfaceFullScreen;
      ImageView ivLiveSurfaceFullScreen = rootView.findViewById(id);
      if (ivLiveSurfaceFullScreen == null) {
        break missingId;
      }

      id = R.id.ivLiveSurfaceImDanmuCtrl;
      ImageView ivLiveSurfaceImDanmuCtrl = rootView.findViewById(id);
      if (ivLiveSurfaceImDanmuCtrl == null) {
        break missingId;
      }

      id = R.id.ivLiveSurfaceImType;
      ImageView ivLiveSurfaceImType = rootView.findViewById(id);
      if (ivLiveSurfaceImType == null) {
        break missingId;
      }

      id = R.id.ivLiveSurfaceRecommend;
      ImageView ivLiveSurfaceRecommend = rootView.findViewById(id);
      if (ivLiveSurfaceRecommend == null) {
        break missingId;
      }

      id = R.id.ivLiveSurfaceShare;
      ImageView ivLiveSurfaceShare = rootView.findViewById(id);
      if (ivLiveSurfaceShare == null) {
        break missingId;
      }

      id = R.id.llLiveSurfaceDefinition;
      LinearLayout llLiveSurfaceDefinition = rootView.findViewById(id);
      if (llLiveSurfaceDefinition == null) {
        break missingId;
      }

      id = R.id.llLiveSurfaceEdt;
      LinearLayout llLiveSurfaceEdt = rootView.findViewById(id);
      if (llLiveSurfaceEdt == null) {
        break missingId;
      }

      id = R.id.llLiveSurfaceFullScreen;
      LinearLayout llLiveSurfaceFullScreen = rootView.findViewById(id);
      if (llLiveSurfaceFullScreen == null) {
        break missingId;
      }

      id = R.id.rlLiveSurfaceDisconnect;
      RelativeLayout rlLiveSurfaceDisconnect = rootView.findViewById(id);
      if (rlLiveSurfaceDisconnect == null) {
        break missingId;
      }

      id = R.id.rlLiveSurfaceHead;
      RelativeLayout rlLiveSurfaceHead = rootView.findViewById(id);
      if (rlLiveSurfaceHead == null) {
        break missingId;
      }

      id = R.id.rlLiveSurfaceNotFullScreen;
      RelativeLayout rlLiveSurfaceNotFullScreen = rootView.findViewById(id);
      if (rlLiveSurfaceNotFullScreen == null) {
        break missingId;
      }

      id = R.id.tvLiveSurfaceDefinition;
      TextView tvLiveSurfaceDefinition = rootView.findViewById(id);
      if (tvLiveSurfaceDefinition == null) {
        break missingId;
      }

      id = R.id.tvLiveSurfaceDisconnect;
      TextView tvLiveSurfaceDisconnect = rootView.findViewById(id);
      if (tvLiveSurfaceDisconnect == null) {
        break missingId;
      }

      id = R.id.tvLiveSurfaceForbidStatus;
      TextView tvLiveSurfaceForbidStatus = rootView.findViewById(id);
      if (tvLiveSurfaceForbidStatus == null) {
        break missingId;
      }

      id = R.id.tvLiveSurfaceFullDefinition;
      TextView tvLiveSurfaceFullDefinition = rootView.findViewById(id);
      if (tvLiveSurfaceFullDefinition == null) {
        break missingId;
      }

      id = R.id.tvLiveSurfacePerson;
      TextView tvLiveSurfacePerson = rootView.findViewById(id);
      if (tvLiveSurfacePerson == null) {
        break missingId;
      }

      id = R.id.tvLiveSurfaceTitle;
      TextView tvLiveSurfaceTitle = rootView.findViewById(id);
      if (tvLiveSurfaceTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new LayoutLiveSurfaceBinding((RelativeLayout) rootView, cbLiveSurfaceAsk,
          dmLiveSurface, edtLiveSurface, ivLiveSurfaceBack, ivLiveSurfaceFullScreen,
          ivLiveSurfaceImDanmuCtrl, ivLiveSurfaceImType, ivLiveSurfaceRecommend, ivLiveSurfaceShare,
          llLiveSurfaceDefinition, llLiveSurfaceEdt, llLiveSurfaceFullScreen,
          rlLiveSurfaceDisconnect, rlLiveSurfaceHead, rlLiveSurfaceNotFullScreen,
          tvLiveSurfaceDefinition, tvLiveSurfaceDisconnect, tvLiveSurfaceForbidStatus,
          tvLiveSurfaceFullDefinition, tvLiveSurfacePerson, tvLiveSurfaceTitle);
    }
    // Runs only after a break. id still holds the failing lookup's id, and getResourceName turns
    // it into the package:type/entry name for the message. Throwing instead of returning keeps
    // every field of a returned binding non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
