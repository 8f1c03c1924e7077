/*
 * Binds the fragment_credit_record layout, a FrameLayout root holding one RecyclerView, to typed
 * fields. The inflate overloads create the view tree and pass it to bind, which checks that the
 * list exists, casts the root and builds the immutable binding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentCreditRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rlvCreditRecord;

  private FragmentCreditRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rlvCreditRecord) {
    this.rootView = rootView;
    this.rlvCreditRecord = rlvCreditRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the FrameLayout itself instead of parent; attaching is
    // done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_credit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rlv_credit_record;
      RecyclerView rlvCreditRecord = rootView.findViewById(id);
      if (rlvCreditRecord == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException after the list
      // lookup has already succeeded.
      return new FragmentCreditRecordBinding((FrameLayout) rootView, rlvCreditRecord);
    }
    // This point is reached only when rlv_credit_record is absent, so the message always names
    // that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
