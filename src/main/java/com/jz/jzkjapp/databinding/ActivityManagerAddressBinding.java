/*
 * Ties the views of the activity_manager_address layout to typed final fields: a navbar, a
 * RefreshLayout, a RecyclerView and a TextView under a LinearLayout root. Both inflate overloads
 * funnel into bind, which finds the four children by id in order. It stops with a
 * NullPointerException naming the first absent one, and otherwise builds the binding through the
 * private constructor.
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
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityManagerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View navbar;

  @NonNull
  public final RefreshLayout refreshLayoutManageAddress;

  @NonNull
  public final RecyclerView rlvManagerAddress;

  @NonNull
  public final TextView tvDialogAddressSubmit;

  private ActivityManagerAddressBinding(@NonNull LinearLayout rootView, @NonNull View navbar,
      @NonNull RefreshLayout refreshLayoutManageAddress, @NonNull RecyclerView rlvManagerAddress,
      @NonNull TextView tvDialogAddressSubmit) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.refreshLayoutManageAddress = refreshLayoutManageAddress;
    this.rlvManagerAddress = rlvManagerAddress;
    this.tvDialogAddressSubmit = tvDialogAddressSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned for bind. Attaching,
    // when asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manager_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // If only tv_dialog_address_submit were absent, the first three lookups would pass and id
      // would hold R.id.tv_dialog_address_submit when the block is left.
      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.refreshLayout_manage_address;
      RefreshLayout refreshLayoutManageAddress = (RefreshLayout) rootView.findViewById(id);
      if (refreshLayoutManageAddress == null) {
        break missingId;
      }

      id = R.id.rlv_manager_address;
      RecyclerView rlvManagerAddress = (RecyclerView) rootView.findViewById(id);
      if (rlvManagerAddress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_address_submit;
      TextView tvDialogAddressSubmit = (TextView) rootView.findViewById(id);
      if (tvDialogAddressSubmit == null) {
        break missingId;
      }

      // Only reached with all four children found. rootView is cast to LinearLayout here, so any
      // other root type throws ClassCastException.
      return new ActivityManagerAddressBinding((LinearLayout) rootView, navbar,
          refreshLayoutManageAddress, rlvManagerAddress, tvDialogAddressSubmit);
    }
    // Reached only through a break; the stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
