/*
 * Binds the dialog_sign_rank layout, a FrameLayout root holding a share label, a close icon, a
 * CommonTopTab and a CommonViewpager. inflate creates the views, and bind finds the four children
 * by ID, failing on the first one that is absent. signRankRoot and getRoot both give the root
 * frame.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class DialogSignRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shareRankTv;

  @NonNull
  public final ImageView signRankCloseIv;

  /**
   * Same FrameLayout instance as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final FrameLayout signRankRoot;

  @NonNull
  public final CommonTopTab signRankTab;

  @NonNull
  public final CommonViewpager signRankViewpager;

  private DialogSignRankBinding(@NonNull FrameLayout rootView, @NonNull TextView shareRankTv,
      @NonNull ImageView signRankCloseIv, @NonNull FrameLayout signRankRoot,
      @NonNull CommonTopTab signRankTab, @NonNull CommonViewpager signRankViewpager) {
    this.rootView = rootView;
    this.shareRankTv = shareRankTv;
    this.signRankCloseIv = signRankCloseIv;
    this.signRankRoot = signRankRoot;
    this.signRankTab = signRankTab;
    this.signRankViewpager = signRankViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which is how a dialog that sets its own
    // content view would obtain the tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, so bind always gets the layout root. Passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_sign_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.share_rank_tv;
      // The first lookup. If it fails, the block is left before the root is cast, so a missing
      // share label is reported even when the root type is wrong.
      TextView shareRankTv = rootView.findViewById(id);
      if (shareRankTv == null) {
        break missingId;
      }

      id = R.id.sign_rank_close_iv;
      ImageView signRankCloseIv = rootView.findViewById(id);
      if (signRankCloseIv == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-FrameLayout root still reports missing share or close
      // IDs first, but it throws ClassCastException before the tab and viewpager are checked.
      FrameLayout signRankRoot = (FrameLayout) rootView;

      id = R.id.sign_rank_tab;
      // The result is assigned to a CommonTopTab, so a different view type carrying this ID throws
      // ClassCastException.
      CommonTopTab signRankTab = rootView.findViewById(id);
      if (signRankTab == null) {
        break missingId;
      }

      id = R.id.sign_rank_viewpager;
      CommonViewpager signRankViewpager = rootView.findViewById(id);
      if (signRankViewpager == null) {
        break missingId;
      }

      return new DialogSignRankBinding((FrameLayout) rootView, shareRankTv, signRankCloseIv,
          signRankRoot, signRankTab, signRankViewpager);
    }
    // id still holds the failed lookup, for example sign_rank_viewpager when only the pager is
    // absent, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
