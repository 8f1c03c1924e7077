/*
 * Collects the nine child views of the fragment_live_push_source layout into final typed fields on
 * one binding object, with a ConstraintLayout root. inflate inflates the layout and forwards the
 * root to bind. bind searches for each child by id in a fixed sequence and either throws at the
 * first absent view or passes all nine to the private constructor. Besides the filter header
 * views, the filter RecyclerView, the RefreshLayout and the main RecyclerView, this layout carries
 * two CheckBox fields, cbLivePushSourcePic and cbLivePushSourceText.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentLivePushSourceBinding implements ViewBinding {
  /**
   * The root is private so that only getRoot exposes it. Its declared type must match the cast
   * performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLivePushSourcePic;

  @NonNull
  public final CheckBox cbLivePushSourceText;

  @NonNull
  public final ImageView ivDialogLivePushSourceFilter;

  @NonNull
  public final LinearLayout llDialogLivePushSourceFilter;

  @NonNull
  public final LinearLayout llDialogLivePushSourceFilterList;

  @NonNull
  public final RefreshLayout refreshLivePushSource;

  @NonNull
  public final RecyclerView rlvDialogLivePushSourceFilter;

  @NonNull
  public final RecyclerView rlvLivePushSource;

  @NonNull
  public final TextView tvDialogLivePushSourceFilter;

  /**
   * The parameter order here matches the argument order in bind's constructor call. Adding or
   * removing a view means changing both.
   */
  private FragmentLivePushSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLivePushSourcePic, @NonNull CheckBox cbLivePushSourceText,
      @NonNull ImageView ivDialogLivePushSourceFilter,
      @NonNull LinearLayout llDialogLivePushSourceFilter,
      @NonNull LinearLayout llDialogLivePushSourceFilterList,
      @NonNull RefreshLayout refreshLivePushSource,
      @NonNull RecyclerView rlvDialogLivePushSourceFilter, @NonNull RecyclerView rlvLivePushSource,
      @NonNull TextView tvDialogLivePushSourceFilter) {
    this.rootView = rootView;
    this.cbLivePushSourcePic = cbLivePushSourcePic;
    this.cbLivePushSourceText = cbLivePushSourceText;
    this.ivDialogLivePushSourceFilter = ivDialogLivePushSourceFilter;
    this.llDialogLivePushSourceFilter = llDialogLivePushSourceFilter;
    this.llDialogLivePushSourceFilterList = llDialogLivePushSourceFilterList;
    this.refreshLivePushSource = refreshLivePushSource;
    this.rlvDialogLivePushSourceFilter = rlvDialogLivePushSourceFilter;
    this.rlvLivePushSource = rlvLivePushSource;
    this.tvDialogLivePushSourceFilter = tvDialogLivePushSourceFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePushSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root entirely to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePushSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_push_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePushSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById also matches the root itself and any descendant with the id. The first null
    // breaks out with id set to that view's id. For example, if both CheckBoxes resolve but
    // iv_dialog_live_push_source_filter does not, the message names
    // iv_dialog_live_push_source_filter and the last six lookups are skipped.
    missingId: {
      id = R.id.cb_live_push_source_pic;
      CheckBox cbLivePushSourcePic = rootView.findViewById(id);
      if (cbLivePushSourcePic == null) {
        break missingId;
      }

      id = R.id.cb_live_push_source_text;
      CheckBox cbLivePushSourceText = rootView.findViewById(id);
      if (cbLivePushSourceText == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_push_source_filter;
      ImageView ivDialogLivePushSourceFilter = rootView.findViewById(id);
      if (ivDialogLivePushSourceFilter == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_push_source_filter;
      LinearLayout llDialogLivePushSourceFilter = rootView.findViewById(id);
      if (llDialogLivePushSourceFilter == null) {
        break missingId;
      }

      id = R.id.ll_dialog_live_push_source_filter_list;
      LinearLayout llDialogLivePushSourceFilterList = rootView.findViewById(id);
      if (llDialogLivePushSourceFilterList == null) {
        break missingId;
      }

      id = R.id.refresh_live_push_source;
      RefreshLayout refreshLivePushSource = rootView.findViewById(id);
      if (refreshLivePushSource == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_live_push_source_filter;
      RecyclerView rlvDialogLivePushSourceFilter = rootView.findViewById(id);
      if (rlvDialogLivePushSourceFilter == null) {
        break missingId;
      }

      id = R.id.rlv_live_push_source;
      RecyclerView rlvLivePushSource = rootView.findViewById(id);
      if (rlvLivePushSource == null) {
        break missingId;
      }

      id = R.id.tv_dialog_live_push_source_filter;
      TextView tvDialogLivePushSourceFilter = rootView.findViewById(id);
      if (tvDialogLivePushSourceFilter == null) {
        break missingId;
      }

      // This line is reached only after nine successful lookups. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLivePushSourceBinding((ConstraintLayout) rootView, cbLivePushSourcePic,
          cbLivePushSourceText, ivDialogLivePushSourceFilter, llDialogLivePushSourceFilter,
          llDialogLivePushSourceFilterList, refreshLivePushSource, rlvDialogLivePushSourceFilter,
          rlvLivePushSource, tvDialogLivePushSourceFilter);
    }
    // Converts the failing id into its qualified resource name before raising
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
