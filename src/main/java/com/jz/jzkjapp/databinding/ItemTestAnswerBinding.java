/*
 * Binds the item_test_answer layout, whose root is a LinearLayout, to an ImageView, a TextView and
 * a plain View held in final fields. inflate creates the layout and bind resolves the three ids in
 * order. bind returns a binding only if all three exist, and otherwise throws with the first
 * missing id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemTestAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIschecked;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final View vItemLine;

  private ItemTestAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemIschecked, @NonNull TextView tvItemTitle, @NonNull View vItemLine) {
    this.rootView = rootView;
    this.ivItemIschecked = ivItemIschecked;
    this.tvItemTitle = tvItemTitle;
    this.vItemLine = vItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added by addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemTestAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order decides only which name is reported: with both tv_item_title and v_item_line absent,
    // the message names tv_item_title, because its check breaks first.
    missingId: {
      id = R.id.iv_item_ischecked;
      ImageView ivItemIschecked = rootView.findViewById(id);
      if (ivItemIschecked == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.v_item_line;
      View vItemLine = rootView.findViewById(id);
      if (vItemLine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException rather than
      // the missing-view error.
      return new ItemTestAnswerBinding((LinearLayout) rootView, ivItemIschecked, tvItemTitle,
          vItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
