/*
 * Binds the activity_live layout: a RelativeLayout root with two FrameLayouts, a LinearLayout, two
 * CommonTopTab views and a CommonViewpager. All six children are resolved by ID in bind. inflate
 * creates the tree and defers to bind, which either returns a complete binding or throws naming
 * the first missing ID.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLiveDialog;

  @NonNull
  public final FrameLayout flLiveHead;

  @NonNull
  public final LinearLayout llLiveHead;

  @NonNull
  public final CommonTopTab tabLive;

  @NonNull
  public final CommonTopTab tabLiveAnniversary;

  @NonNull
  public final CommonViewpager vpLive;

  /**
   * flLiveDialog and flLiveHead are both FrameLayouts, and tabLive and tabLiveAnniversary are both
   * CommonTopTab. Swapping either pair here or in the call from bind compiles but wires the wrong
   * view.
   */
  private ActivityLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLiveDialog, @NonNull FrameLayout flLiveHead,
      @NonNull LinearLayout llLiveHead, @NonNull CommonTopTab tabLive,
      @NonNull CommonTopTab tabLiveAnniversary, @NonNull CommonViewpager vpLive) {
    this.rootView = rootView;
    this.flLiveDialog = flLiveDialog;
    this.flLiveHead = flLiveHead;
    this.llLiveHead = llLiveHead;
    this.tabLive = tabLive;
    this.tabLiveAnniversary = tabLiveAnniversary;
    this.vpLive = vpLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching happens only below, and only when attachToParent is
    // true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw, with id left at the ID that
    // was missing.
    missingId: {
      id = R.id.fl_live_dialog;
      FrameLayout flLiveDialog = rootView.findViewById(id);
      if (flLiveDialog == null) {
        break missingId;
      }

      id = R.id.fl_live_head;
      FrameLayout flLiveHead = rootView.findViewById(id);
      if (flLiveHead == null) {
        break missingId;
      }

      id = R.id.ll_live_head;
      LinearLayout llLiveHead = rootView.findViewById(id);
      if (llLiveHead == null) {
        break missingId;
      }

      id = R.id.tab_live;
      CommonTopTab tabLive = rootView.findViewById(id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_live_anniversary;
      CommonTopTab tabLiveAnniversary = rootView.findViewById(id);
      if (tabLiveAnniversary == null) {
        break missingId;
      }

      id = R.id.vp_live;
      CommonViewpager vpLive = rootView.findViewById(id);
      if (vpLive == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout; any other type throws
      // ClassCastException here even when all six children were found.
      return new ActivityLiveBinding((RelativeLayout) rootView, flLiveDialog, flLiveHead, llLiveHead,
          tabLive, tabLiveAnniversary, vpLive);
    }
    // Example: if tab_live_anniversary is missing, the first four lookups pass and the exception
    // names tab_live_anniversary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
