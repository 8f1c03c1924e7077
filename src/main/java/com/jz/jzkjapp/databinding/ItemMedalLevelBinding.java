/*
 * Binds item_medal_level, a LinearLayout row holding a progress bar, a title and a view found as
 * vItemOval. Callers either inflate through this class or pass an already inflated tree to bind.
 * bind resolves the three IDs in order and throws an exception naming the first one that is
 * absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMedalLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbItem;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * This field is typed only as View, so any widget carrying the v_item_oval ID satisfies the
   * lookup.
   */
  @NonNull
  public final View vItemOval;

  private ItemMedalLevelBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbItem,
      @NonNull TextView tvItemTitle, @NonNull View vItemOval) {
    this.rootView = rootView;
    this.pbItem = pbItem;
    this.tvItemTitle = tvItemTitle;
    this.vItemOval = vItemOval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false means the root gets layout params from parent, while
    // adding it stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.item_medal_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.pb_item;
      ProgressBar pbItem = rootView.findViewById(id);
      if (pbItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.v_item_oval;
      View vItemOval = rootView.findViewById(id);
      if (vItemOval == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException after all lookups have passed.
      return new ItemMedalLevelBinding((LinearLayout) rootView, pbItem, tvItemTitle, vItemOval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
