/*
 * Wraps an inflated LinearLayout row and its four TextViews (cancel, date, status, title) in one
 * object, so callers reach each child through a final field rather than through repeated lookups.
 * Both inflate overloads end in bind, which finds every child by id once and passes them to the
 * private constructor, so an instance exists only when all four were found. getRoot hands back the
 * row itself.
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

public final class ItemWithdrawalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemWithdrawalDetailCancel;

  @NonNull
  public final TextView tvItemWithdrawalDetailDate;

  @NonNull
  public final TextView tvItemWithdrawalDetailStatus;

  @NonNull
  public final TextView tvItemWithdrawalDetailTitle;

  private ItemWithdrawalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemWithdrawalDetailCancel, @NonNull TextView tvItemWithdrawalDetailDate,
      @NonNull TextView tvItemWithdrawalDetailStatus,
      @NonNull TextView tvItemWithdrawalDetailTitle) {
    this.rootView = rootView;
    this.tvItemWithdrawalDetailCancel = tvItemWithdrawalDetailCancel;
    this.tvItemWithdrawalDetailDate = tvItemWithdrawalDetailDate;
    this.tvItemWithdrawalDetailStatus = tvItemWithdrawalDetailStatus;
    this.tvItemWithdrawalDetailTitle = tvItemWithdrawalDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left false here and done
    // by hand below, so the result is always the row, not the parent. attachToParent true requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_withdrawal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before searching, so a break leaves id on the first child not found: if
    // only the date view is absent, cancel passes, date breaks, and the error names the date id.
    missingId: {
      id = R.id.tv_item_withdrawal_detail_cancel;
      TextView tvItemWithdrawalDetailCancel = rootView.findViewById(id);
      if (tvItemWithdrawalDetailCancel == null) {
        break missingId;
      }

      id = R.id.tv_item_withdrawal_detail_date;
      TextView tvItemWithdrawalDetailDate = rootView.findViewById(id);
      if (tvItemWithdrawalDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_item_withdrawal_detail_status;
      TextView tvItemWithdrawalDetailStatus = rootView.findViewById(id);
      if (tvItemWithdrawalDetailStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_withdrawal_detail_title;
      TextView tvItemWithdrawalDetailTitle = rootView.findViewById(id);
      if (tvItemWithdrawalDetailTitle == null) {
        break missingId;
      }

      // The cast runs only once all four lookups succeed, so a root of another type surfaces as
      // ClassCastException rather than the error below.
      return new ItemWithdrawalDetailBinding((LinearLayout) rootView, tvItemWithdrawalDetailCancel,
          tvItemWithdrawalDetailDate, tvItemWithdrawalDetailStatus, tvItemWithdrawalDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
