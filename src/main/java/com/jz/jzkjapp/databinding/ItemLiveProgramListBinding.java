/*
 * Binds the timetable list item: a date label and a nested RecyclerView, both under a LinearLayout
 * root. bind looks up both children by id and throws if either is absent. The inflate methods
 * inflate the layout and then call bind.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * 课程表列表子项的布局
 *
 */
public final class ItemLiveProgramListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvItemLiveProgramList;

  @NonNull
  public final TextView tvItemLiveProgramListDate;

  private ItemLiveProgramListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvItemLiveProgramList,
      @NonNull TextView tvItemLiveProgramListDate) {
    this.rootView = rootView;
    this.rlvItemLiveProgramList = rlvItemLiveProgramList;
    this.tvItemLiveProgramListDate = tvItemLiveProgramListDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses the parent for layout parameters. Adding the view
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveProgramListBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked first, so if both views are missing, the message names the list's id.
    missingId: {
      id = R.id.rlv_item_live_program_list;
      RecyclerView rlvItemLiveProgramList = rootView.findViewById(id);
      if (rlvItemLiveProgramList == null) {
        break missingId;
      }

      id = R.id.tv_item_live_program_list_date;
      TextView tvItemLiveProgramListDate = rootView.findViewById(id);
      if (tvItemLiveProgramListDate == null) {
        break missingId;
      }

      return new ItemLiveProgramListBinding((LinearLayout) rootView, rlvItemLiveProgramList,
          tvItemLiveProgramListDate);
    }
    // The id's resource name is put into the exception so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
