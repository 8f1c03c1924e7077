/*
 * Binds item_mine_vip_desc, a LinearLayout holding one text view. With a single required view,
 * bind checks it directly and throws on the spot, with no labeled block.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemMineVipDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemMineVipDesc;

  private ItemMineVipDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemMineVipDesc) {
    this.rootView = rootView;
    this.tvItemMineVipDesc = tvItemMineVipDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVipDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not in any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_vip_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVipDescBinding bind(@NonNull View rootView) {
    int id = R.id.tv_item_mine_vip_desc;
    TextView tvItemMineVipDesc = rootView.findViewById(id);
    // A null here means the ID is absent from the tree; the error names it through
    // getResourceName, with a name ending in tv_item_mine_vip_desc.
    if (tvItemMineVipDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new ItemMineVipDescBinding((LinearLayout) rootView, tvItemMineVipDesc);
  }
}
