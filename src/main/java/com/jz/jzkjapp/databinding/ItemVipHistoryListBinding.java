/*
 * Binds the item_vip_history_list layout: a ConstraintLayout root with a nested RecyclerView and
 * two text views. inflate creates the tree and hands it to bind. bind looks up the three children
 * by id and either returns a fully populated binding or throws naming the first absent view. The
 * RecyclerView field is only a reference; this class sets no adapter or layout manager on it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemVipHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvItemVipHistoryList;

  @NonNull
  public final TextView tvItemVipHistoryListDay;

  @NonNull
  public final TextView tvItemVipHistoryListMonth;

  /**
   * Reachable only through bind, so the three views passed here are already known to exist.
   */
  private ItemVipHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvItemVipHistoryList, @NonNull TextView tvItemVipHistoryListDay,
      @NonNull TextView tvItemVipHistoryListMonth) {
    this.rootView = rootView;
    this.rlvItemVipHistoryList = rlvItemVipHistoryList;
    this.tvItemVipHistoryListDay = tvItemVipHistoryListDay;
    this.tvItemVipHistoryListMonth = tvItemVipHistoryListMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind, while parent, if given, can still
    // inform the root's layout params.
    View root = inflater.inflate(R.layout.item_vip_history_list, parent, false);
    // Needs a non-null parent whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipHistoryListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Checked in the order list, day, month; once an earlier view is missing, later ones are not
    // looked up.
    missingId: {
      id = R.id.rlv_item_vip_history_list;
      RecyclerView rlvItemVipHistoryList = rootView.findViewById(id);
      if (rlvItemVipHistoryList == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_history_list_day;
      TextView tvItemVipHistoryListDay = rootView.findViewById(id);
      if (tvItemVipHistoryListDay == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_history_list_month;
      TextView tvItemVipHistoryListMonth = rootView.findViewById(id);
      if (tvItemVipHistoryListMonth == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ItemVipHistoryListBinding((ConstraintLayout) rootView, rlvItemVipHistoryList,
          tvItemVipHistoryListDay, tvItemVipHistoryListMonth);
    }
    // Converts the failed numeric id to its resource name so the message identifies the view, for
    // example one ending in id/tv_item_vip_history_list_day if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
