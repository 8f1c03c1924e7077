/*
 * Binds the activity_search_result layout: a LinearLayout root holding an EditText, a RecyclerView
 * and a TextView. inflate builds the view unattached, adds it to the parent only when asked, and
 * passes it to bind. bind finds the three children by ID and constructs the binding through the
 * private constructor. The three IDs and field names match the corresponding ones in
 * ActivitySearchBinding. Any absent ID makes bind throw a NullPointerException naming it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchInput;

  @NonNull
  public final RecyclerView rlvSearchResults;

  @NonNull
  public final TextView tvSearhStart;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearchInput, @NonNull RecyclerView rlvSearchResults,
      @NonNull TextView tvSearhStart) {
    this.rootView = rootView;
    this.edtSearchInput = edtSearchInput;
    this.rlvSearchResults = rlvSearchResults;
    this.tvSearhStart = tvSearhStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its ID for the error message.
    int id;
    // Order is edt_search_input, rlv_search_results, tv_searh_start. With the first and last both
    // missing, the block breaks at once and the message names edt_search_input.
    missingId: {
      id = R.id.edt_search_input;
      EditText edtSearchInput = rootView.findViewById(id);
      if (edtSearchInput == null) {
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

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails
      // this cast with a ClassCastException.
      return new ActivitySearchResultBinding((LinearLayout) rootView, edtSearchInput,
          rlvSearchResults, tvSearhStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
