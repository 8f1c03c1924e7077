/*
 * Binds item_mine_academy_content, a LinearLayout that holds a change text, a checked image, a
 * name text and a nested RecyclerView. bind resolves four IDs in a fixed order and maps itemRootLl
 * to the root itself, so that field and getRoot() share one instance. The first absent ID stops
 * the lookups and is reported by name in a NullPointerException, and no binding is returned.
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

public final class ItemMineAcademyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView academyChangeTv;

  @NonNull
  public final ImageView academyCheckedIv;

  @NonNull
  public final LinearLayout itemRootLl;

  /**
   * Found by the short ID rv; findViewById returns the first match it meets in the tree, so
   * another view with that ID earlier in the hierarchy would be bound instead.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvItemMineAcademyListAcademyName;

  private ItemMineAcademyContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView academyChangeTv, @NonNull ImageView academyCheckedIv,
      @NonNull LinearLayout itemRootLl, @NonNull RecyclerView rv,
      @NonNull TextView tvItemMineAcademyListAcademyName) {
    this.rootView = rootView;
    this.academyChangeTv = academyChangeTv;
    this.academyCheckedIv = academyCheckedIv;
    this.itemRootLl = itemRootLl;
    this.rv = rv;
    this.tvItemMineAcademyListAcademyName = tvItemMineAcademyListAcademyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAcademyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAcademyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_academy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAcademyContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.academy_change_tv;
      TextView academyChangeTv = rootView.findViewById(id);
      if (academyChangeTv == null) {
        break missingId;
      }

      id = R.id.academy_checked_iv;
      ImageView academyCheckedIv = rootView.findViewById(id);
      if (academyCheckedIv == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it needs no ID check and leaves id as
      // academy_checked_iv until the next assignment.
      LinearLayout itemRootLl = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_item_mine_academy_list_academy_name;
      TextView tvItemMineAcademyListAcademyName = rootView.findViewById(id);
      if (tvItemMineAcademyListAcademyName == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for itemRootLl, and both casts yield the same
      // LinearLayout.
      return new ItemMineAcademyContentBinding((LinearLayout) rootView, academyChangeTv,
          academyCheckedIv, itemRootLl, rv, tvItemMineAcademyListAcademyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
