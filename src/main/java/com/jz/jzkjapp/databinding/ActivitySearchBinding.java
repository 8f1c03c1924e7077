/*
 * Binds the nine views of the activity_search layout under its LinearLayout root: an EditText, an
 * ImageView, two LinearLayout groups, a NestedScrollView, three RecyclerViews and a TextView.
 * Either inflate overload produces the root and routes it into bind. bind can also be called on a
 * root inflated elsewhere. It resolves every ID in declaration order and only then calls the
 * private constructor. The edt_search_input, rlv_search_results and tv_searh_start IDs are also
 * resolved by ActivitySearchResultBinding into fields of the same names and types.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchInput;

  @NonNull
  public final ImageView ivSearchDelAllHistory;

  @NonNull
  public final LinearLayout llySearchHistory;

  @NonNull
  public final LinearLayout llySearchHot;

  /**
   * Typed as NestedScrollView, so bind fails with a ClassCastException if the view under
   * nrlv_search is of another class.
   */
  @NonNull
  public final NestedScrollView nrlvSearch;

  @NonNull
  public final RecyclerView rlvSearchHistory;

  @NonNull
  public final RecyclerView rlvSearchHots;

  @NonNull
  public final RecyclerView rlvSearchResults;

  @NonNull
  public final TextView tvSearhStart;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearchInput,
      @NonNull ImageView ivSearchDelAllHistory, @NonNull LinearLayout llySearchHistory,
      @NonNull LinearLayout llySearchHot, @NonNull NestedScrollView nrlvSearch,
      @NonNull RecyclerView rlvSearchHistory, @NonNull RecyclerView rlvSearchHots,
      @NonNull RecyclerView rlvSearchResults, @NonNull TextView tvSearhStart) {
    this.rootView = rootView;
    this.edtSearchInput = edtSearchInput;
    this.ivSearchDelAllHistory = ivSearchDelAllHistory;
    this.llySearchHistory = llySearchHistory;
    this.llySearchHot = llySearchHot;
    this.nrlvSearch = nrlvSearch;
    this.rlvSearchHistory = rlvSearchHistory;
    this.rlvSearchHots = rlvSearchHots;
    this.rlvSearchResults = rlvSearchResults;
    this.tvSearhStart = tvSearhStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root gets no parent-built layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of the parent, so bind
    // always starts from the root. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its ID for the error message.
    int id;
    // Nine lookups run in the fixed order below. If lly_search_hot and rlv_search_results are both
    // absent, the block breaks at lly_search_hot, never looks up the later IDs, and the message
    // names lly_search_hot.
    missingId: {
      id = R.id.edt_search_input;
      // Assigning the lookup result to an EditText local checks its class, so a view of another
      // type under edt_search_input throws a ClassCastException here instead of reaching the
      // missing-ID message.
      EditText edtSearchInput = rootView.findViewById(id);
      if (edtSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_search_del_all_history;
      ImageView ivSearchDelAllHistory = rootView.findViewById(id);
      if (ivSearchDelAllHistory == null) {
        break missingId;
      }

      id = R.id.lly_search_history;
      LinearLayout llySearchHistory = rootView.findViewById(id);
      if (llySearchHistory == null) {
        break missingId;
      }

      id = R.id.lly_search_hot;
      LinearLayout llySearchHot = rootView.findViewById(id);
      if (llySearchHot == null) {
        break missingId;
      }

      id = R.id.nrlv_search;
      NestedScrollView nrlvSearch = rootView.findViewById(id);
      if (nrlvSearch == null) {
        break missingId;
      }

      id = R.id.rlv_search_history;
      RecyclerView rlvSearchHistory = rootView.findViewById(id);
      if (rlvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rlv_search_hots;
      RecyclerView rlvSearchHots = rootView.findViewById(id);
      if (rlvSearchHots == null) {
        break missingId;
      }

      id = R.id.rlv_search_results;
      RecyclerView rlvSearchResults = rootView.findViewById(id);
      if (rlvSearchResults == null) {
        break missingId;
      }

      id = R.id.tv_searh_start;
      TextView tvSearhStart = rootView.findViewById(id);
      if (tvSearhStart == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view, so no field can be null. The root must
      // also be a LinearLayout for the cast.
      return new ActivitySearchBinding((LinearLayout) rootView, edtSearchInput, ivSearchDelAllHistory,
          llySearchHistory, llySearchHot, nrlvSearch, rlvSearchHistory, rlvSearchHots,
          rlvSearchResults, tvSearhStart);
    }
    // getResourceName converts the numeric ID left in id into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
