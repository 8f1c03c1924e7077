/*
 * Binds the footer_vip_accompany_history_list layout: a LinearLayout root holding one required
 * ShapeTextView. inflate creates the tree and passes it to bind. bind finds that one child by id
 * and throws a NullPointerException naming the id if it is absent. Callers reach the button
 * through the public field and the root through getRoot.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class FooterVipAccompanyHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from the lookup in bind and never null afterwards.
   */
  @NonNull
  public final ShapeTextView btnFooterVipAccompanyHistoryList;

  private FooterVipAccompanyHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnFooterVipAccompanyHistoryList) {
    this.rootView = rootView;
    this.btnFooterVipAccompanyHistoryList = btnFooterVipAccompanyHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterVipAccompanyHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterVipAccompanyHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a non-null parent is given, it only provides the root's layout params here, because
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.footer_vip_accompany_history_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterVipAccompanyHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, id can only hold btn_footer_vip_accompany_history_list when the break
    // is taken.
    missingId: {
      id = R.id.btn_footer_vip_accompany_history_list;
      ShapeTextView btnFooterVipAccompanyHistoryList = rootView.findViewById(id);
      if (btnFooterVipAccompanyHistoryList == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new FooterVipAccompanyHistoryListBinding((LinearLayout) rootView,
          btnFooterVipAccompanyHistoryList);
    }
    // getResourceName yields the package:type/name string, which is appended to the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
