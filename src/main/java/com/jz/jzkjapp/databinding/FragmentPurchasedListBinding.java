/*
 * Binds the fragment_purchased_list layout to typed fields: a LinearLayout root and seven
 * children, including a RefreshLayout, a RecyclerView, a BookListView, a TagListView and a
 * CheckBox. Callers inflate through either inflate overload or pass an existing root to bind. bind
 * resolves all seven in a fixed order and either returns a complete binding or throws for the
 * first child it cannot find. Every field is final, so the binding never changes what it points
 * at.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BookListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.TagListView;

public final class FragmentPurchasedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPurchasedListIshideHadstudied;

  @NonNull
  public final LinearLayout llyPurchasedListGuess;

  @NonNull
  public final TextView purchasedGuessTv;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvPurchased;

  @NonNull
  public final BookListView rlvPurchasedGuess;

  @NonNull
  public final TagListView rlvPurchasedTags;

  /**
   * Only bind calls this, and only once each of the seven views is non-null.
   */
  private FragmentPurchasedListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPurchasedListIshideHadstudied,
      @NonNull LinearLayout llyPurchasedListGuess, @NonNull TextView purchasedGuessTv,
      @NonNull RefreshLayout refresh, @NonNull RecyclerView rlvPurchased,
      @NonNull BookListView rlvPurchasedGuess, @NonNull TagListView rlvPurchasedTags) {
    this.rootView = rootView;
    this.cbPurchasedListIshideHadstudied = cbPurchasedListIshideHadstudied;
    this.llyPurchasedListGuess = llyPurchasedListGuess;
    this.purchasedGuessTv = purchasedGuessTv;
    this.refresh = refresh;
    this.rlvPurchased = rlvPurchased;
    this.rlvPurchasedGuess = rlvPurchasedGuess;
    this.rlvPurchasedTags = rlvPurchasedTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasedListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_purchased_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasedListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. If refresh is found but rlv_purchased is
    // not, the break leaves id at R.id.rlv_purchased and the message names that resource.
    missingId: {
      id = R.id.cb_purchased_list_ishide_hadstudied;
      CheckBox cbPurchasedListIshideHadstudied = rootView.findViewById(id);
      if (cbPurchasedListIshideHadstudied == null) {
        break missingId;
      }

      id = R.id.lly_purchased_list_guess;
      LinearLayout llyPurchasedListGuess = rootView.findViewById(id);
      if (llyPurchasedListGuess == null) {
        break missingId;
      }

      id = R.id.purchased_guess_tv;
      TextView purchasedGuessTv = rootView.findViewById(id);
      if (purchasedGuessTv == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlv_purchased;
      RecyclerView rlvPurchased = rootView.findViewById(id);
      if (rlvPurchased == null) {
        break missingId;
      }

      id = R.id.rlv_purchased_guess;
      // findViewById's result is cast to BookListView on assignment, so a different view type
      // under this ID throws ClassCastException rather than reaching the null check.
      BookListView rlvPurchasedGuess = rootView.findViewById(id);
      if (rlvPurchasedGuess == null) {
        break missingId;
      }

      id = R.id.rlv_purchased_tags;
      TagListView rlvPurchasedTags = rootView.findViewById(id);
      if (rlvPurchasedTags == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentPurchasedListBinding((LinearLayout) rootView,
          cbPurchasedListIshideHadstudied, llyPurchasedListGuess, purchasedGuessTv, refresh,
          rlvPurchased, rlvPurchasedGuess, rlvPurchasedTags);
    }
    // Reached only through a break; the resource name makes the missing view readable in the
    // crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
