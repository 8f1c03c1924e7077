/*
 * Binds the item_live_tool layout, a ConstraintLayout holding an icon, a text label and a plain
 * View kept under pointItemLiveTool. Callers inflate it through the two inflate overloads or wrap
 * an existing view with bind, which checks all three ids before it constructs the holder.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemLiveToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemLiveTool;

  /**
   * Typed only as View, so any widget may sit at point_item_live_tool, and callers get no subtype
   * methods without casting.
   */
  @NonNull
  public final View pointItemLiveTool;

  @NonNull
  public final TextView tvItemLiveTool;

  private ItemLiveToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemLiveTool,
      @NonNull View pointItemLiveTool, @NonNull TextView tvItemLiveTool) {
    this.rootView = rootView;
    this.ivItemLiveTool = ivItemLiveTool;
    this.pointItemLiveTool = pointItemLiveTool;
    this.tvItemLiveTool = tvItemLiveTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterward, which keeps bind's argument the layout
    // root. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_live_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_item_live_tool;
      ImageView ivItemLiveTool = rootView.findViewById(id);
      if (ivItemLiveTool == null) {
        break missingId;
      }

      id = R.id.point_item_live_tool;
      View pointItemLiveTool = rootView.findViewById(id);
      if (pointItemLiveTool == null) {
        break missingId;
      }

      id = R.id.tv_item_live_tool;
      TextView tvItemLiveTool = rootView.findViewById(id);
      if (tvItemLiveTool == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all three lookups, so a wrong root
      // type shows up as a ClassCastException only when every id was found.
      return new ItemLiveToolBinding((ConstraintLayout) rootView, ivItemLiveTool, pointItemLiveTool,
          tvItemLiveTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
