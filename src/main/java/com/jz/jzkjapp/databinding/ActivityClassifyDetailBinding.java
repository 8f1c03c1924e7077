/*
 * Gives typed, non-null access to the seven views of the activity_classify_detail layout, whose
 * root is a LinearLayout. Among them are an EmptyView, three LinearLayouts and three list views of
 * different types. The inflate overloads inflate the layout and pass its root to bind. Bind looks
 * up each view by ID in field order, throws naming the first one absent, and otherwise builds the
 * binding. The references are set once in the constructor and never looked up again.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BookListView;
import com.jz.jzkjapp.widget.view.BooksListView;
import com.jz.jzkjapp.widget.view.EmptyView;
import com.jz.jzkjapp.widget.view.PartnerPlanListView;

public final class ActivityClassifyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyClassifyDetail;

  @NonNull
  public final LinearLayout llClassifyDetailBook;

  @NonNull
  public final LinearLayout llClassifyDetailBooks;

  @NonNull
  public final LinearLayout llClassifyDetailPlan;

  @NonNull
  public final BookListView rlvClassifyDetailBook;

  @NonNull
  public final BooksListView rlvClassifyDetailBooks;

  @NonNull
  public final PartnerPlanListView rlvClassifyDetailPlan;

  /**
   * Private and called only by bind after every lookup has succeeded, which keeps each NonNull
   * field non-null.
   */
  private ActivityClassifyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyClassifyDetail, @NonNull LinearLayout llClassifyDetailBook,
      @NonNull LinearLayout llClassifyDetailBooks, @NonNull LinearLayout llClassifyDetailPlan,
      @NonNull BookListView rlvClassifyDetailBook, @NonNull BooksListView rlvClassifyDetailBooks,
      @NonNull PartnerPlanListView rlvClassifyDetailPlan) {
    this.rootView = rootView;
    this.emptyClassifyDetail = emptyClassifyDetail;
    this.llClassifyDetailBook = llClassifyDetailBook;
    this.llClassifyDetailBooks = llClassifyDetailBooks;
    this.llClassifyDetailPlan = llClassifyDetailPlan;
    this.rlvClassifyDetailBook = rlvClassifyDetailBook;
    this.rlvClassifyDetailBooks = rlvClassifyDetailBooks;
    this.rlvClassifyDetailPlan = rlvClassifyDetailPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_classify_detail, parent, false);
    // A true flag with a null parent fails here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Reports only the first missing view in field order; with both empty_classify_detail and
    // rlv_classify_detail_plan absent, the message names empty_classify_detail.
    missingId: {
      id = R.id.empty_classify_detail;
      EmptyView emptyClassifyDetail = rootView.findViewById(id);
      if (emptyClassifyDetail == null) {
        break missingId;
      }

      id = R.id.ll_classify_detail_book;
      LinearLayout llClassifyDetailBook = rootView.findViewById(id);
      if (llClassifyDetailBook == null) {
        break missingId;
      }

      id = R.id.ll_classify_detail_books;
      LinearLayout llClassifyDetailBooks = rootView.findViewById(id);
      if (llClassifyDetailBooks == null) {
        break missingId;
      }

      id = R.id.ll_classify_detail_plan;
      LinearLayout llClassifyDetailPlan = rootView.findViewById(id);
      if (llClassifyDetailPlan == null) {
        break missingId;
      }

      id = R.id.rlv_classify_detail_book;
      // BookListView and BooksListView are distinct types, so if the view under this ID is a
      // BooksListView, the cast throws ClassCastException rather than the missing-view exception.
      BookListView rlvClassifyDetailBook = rootView.findViewById(id);
      if (rlvClassifyDetailBook == null) {
        break missingId;
      }

      id = R.id.rlv_classify_detail_books;
      BooksListView rlvClassifyDetailBooks = rootView.findViewById(id);
      if (rlvClassifyDetailBooks == null) {
        break missingId;
      }

      id = R.id.rlv_classify_detail_plan;
      PartnerPlanListView rlvClassifyDetailPlan = rootView.findViewById(id);
      if (rlvClassifyDetailPlan == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; a root of another class throws
      // ClassCastException only after all seven lookups pass.
      return new ActivityClassifyDetailBinding((LinearLayout) rootView, emptyClassifyDetail,
          llClassifyDetailBook, llClassifyDetailBooks, llClassifyDetailPlan, rlvClassifyDetailBook,
          rlvClassifyDetailBooks, rlvClassifyDetailPlan);
    }
    // Reached only by a break, with id naming the failed lookup; getResourceName yields a name
    // such as com.jz.jzkjapp:id/empty_classify_detail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
