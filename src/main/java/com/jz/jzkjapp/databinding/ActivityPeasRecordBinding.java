/*
 * Turns the activity_peas_record layout into a typed holder for its RelativeLayout root, a
 * LoadingLazyView, a RefreshLayout, a RecyclerView and a plain View. The inflate overloads inflate
 * the layout and pass its root to bind. bind resolves the four children by ID and builds the
 * holder only if all exist, otherwise it throws with the missing resource name.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LoadingLazyView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityPeasRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingLazyView loadingLazy;

  @NonNull
  public final RefreshLayout refreshPeasRecordList;

  @NonNull
  public final RecyclerView rlvPeasRecordList;

  @NonNull
  public final View vPeasRecord;

  private ActivityPeasRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingLazyView loadingLazy, @NonNull RefreshLayout refreshPeasRecordList,
      @NonNull RecyclerView rlvPeasRecordList, @NonNull View vPeasRecord) {
    this.rootView = rootView;
    this.loadingLazy = loadingLazy;
    this.refreshPeasRecordList = refreshPeasRecordList;
    this.rlvPeasRecordList = rlvPeasRecordList;
    this.vPeasRecord = vPeasRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeasRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeasRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false; when attachToParent is true, the explicit addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_peas_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeasRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // loading_lazy is looked up first, so if it and later views are all absent, only
      // loading_lazy appears in the message.
      id = R.id.loading_lazy;
      LoadingLazyView loadingLazy = rootView.findViewById(id);
      if (loadingLazy == null) {
        break missingId;
      }

      id = R.id.refresh_peas_record_list;
      RefreshLayout refreshPeasRecordList = rootView.findViewById(id);
      if (refreshPeasRecordList == null) {
        break missingId;
      }

      id = R.id.rlv_peas_record_list;
      RecyclerView rlvPeasRecordList = rootView.findViewById(id);
      if (rlvPeasRecordList == null) {
        break missingId;
      }

      // Any View subtype carrying this ID satisfies the lookup, since the field is typed as View.
      id = R.id.v_peas_record;
      View vPeasRecord = rootView.findViewById(id);
      if (vPeasRecord == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching getRoot's return type.
      return new ActivityPeasRecordBinding((RelativeLayout) rootView, loadingLazy,
          refreshPeasRecordList, rlvPeasRecordList, vPeasRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
