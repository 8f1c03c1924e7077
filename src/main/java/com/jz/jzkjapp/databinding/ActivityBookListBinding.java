/*
 * Binds five views of the activity_book_list layout, two RecyclerViews among them, to typed
 * fields. Either inflate overload inflates that layout and passes its root to bind. bind finds the
 * views by id in a fixed order and throws with the name of the first one absent. Only then does it
 * call the private constructor, so all five fields are non-null. The root must be a LinearLayout
 * because bind casts it.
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
import com.jz.jzkjapp.widget.view.BookListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookListView blvBookList;

  @NonNull
  public final RefreshLayout refreshBookList;

  @NonNull
  public final RecyclerView rlvBookListTab;

  @NonNull
  public final RecyclerView rlvBookListTags;

  @NonNull
  public final TextView tvBookListCount;

  private ActivityBookListBinding(@NonNull LinearLayout rootView,
      @NonNull BookListView blvBookList, @NonNull RefreshLayout refreshBookList,
      @NonNull RecyclerView rlvBookListTab, @NonNull RecyclerView rlvBookListTags,
      @NonNull TextView tvBookListCount) {
    this.rootView = rootView;
    this.blvBookList = blvBookList;
    this.refreshBookList = refreshBookList;
    this.rlvBookListTab = rlvBookListTab;
    this.rlvBookListTags = rlvBookListTags;
    this.tvBookListCount = tvBookListCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root, which bind casts; with
    // attachToParent true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With refresh_book_list and tv_book_list_count both absent, the break at refresh_book_list
    // comes first, so id still holds that id when the message is built.
    missingId: {
      id = R.id.blv_book_list;
      BookListView blvBookList = rootView.findViewById(id);
      if (blvBookList == null) {
        break missingId;
      }

      id = R.id.refresh_book_list;
      RefreshLayout refreshBookList = rootView.findViewById(id);
      if (refreshBookList == null) {
        break missingId;
      }

      id = R.id.rlv_book_list_tab;
      RecyclerView rlvBookListTab = rootView.findViewById(id);
      if (rlvBookListTab == null) {
        break missingId;
      }

      id = R.id.rlv_book_list_tags;
      RecyclerView rlvBookListTags = rootView.findViewById(id);
      if (rlvBookListTags == null) {
        break missingId;
      }

      id = R.id.tv_book_list_count;
      TextView tvBookListCount = rootView.findViewById(id);
      if (tvBookListCount == null) {
        break missingId;
      }

      return new ActivityBookListBinding((LinearLayout) rootView, blvBookList, refreshBookList,
          rlvBookListTab, rlvBookListTags, tvBookListCount);
    }
    // getResourceName gives the id's package:type/entry name, so the exception names the missing
    // view, for example one ending in id/tv_book_list_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
