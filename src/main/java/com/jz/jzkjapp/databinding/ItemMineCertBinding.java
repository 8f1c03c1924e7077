/*
 * Binds item_mine_cert, a ConstraintLayout holding a RecyclerView and a date text view. inflate
 * creates the tree and passes it to bind. bind requires both IDs, checking rlv_item_mine_cert
 * before tv_item_mine_cert_date, and throws an exception naming the first one missing.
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

public final class ItemMineCertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding only holds the reference; it sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rlvItemMineCert;

  @NonNull
  public final TextView tvItemMineCertDate;

  private ItemMineCertBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvItemMineCert, @NonNull TextView tvItemMineCertDate) {
    this.rootView = rootView;
    this.rlvItemMineCert = rlvItemMineCert;
    this.tvItemMineCertDate = tvItemMineCertDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent is used only to build layout params for the root; it is changed only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rlv_item_mine_cert;
      RecyclerView rlvItemMineCert = rootView.findViewById(id);
      if (rlvItemMineCert == null) {
        break missingId;
      }

      id = R.id.tv_item_mine_cert_date;
      TextView tvItemMineCertDate = rootView.findViewById(id);
      if (tvItemMineCertDate == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException once both lookups succeed.
      return new ItemMineCertBinding((ConstraintLayout) rootView, rlvItemMineCert,
          tvItemMineCertDate);
    }
    // If only the date view is missing, id still holds tv_item_mine_cert_date from the last
    // assignment, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
