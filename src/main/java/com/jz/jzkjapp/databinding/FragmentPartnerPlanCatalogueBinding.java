/*
 * Wraps one inflated catalogue layout whose root is a NestedScrollView and exposes nine child
 * views as final fields, so callers need no findViewById calls of their own. Callers get an
 * instance from inflate, which builds the tree from R.layout.fragment_partner_plan_catalogue and
 * passes it to bind, or from bind on a tree inflated elsewhere. bind looks up each child by id in
 * a fixed order. It throws a NullPointerException naming the first id it cannot find, so a
 * returned instance never holds a null view.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * The private constructor means instances come only from the static factories, and every field is
 * final once set.
 */
public final class FragmentPartnerPlanCatalogueBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reachable through getRoot, which returns the concrete
   * NestedScrollView type rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnPartnerPlanCatalogueGotoTask;

  @NonNull
  public final CardView cvPartnerPlanCatalogueHead;

  @NonNull
  public final ImageView ivPartnerPlanCatalogueBook;

  @NonNull
  public final ImageView ivPartnerPlanCatalogueDiscuss;

  @NonNull
  public final ImageView ivPartnerPlanCataloguePractice;

  @NonNull
  public final LinearLayout llPartnerPlanCatalogueTitle;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView rlvPartnerPlanCatalogue;

  @NonNull
  public final TextView tvPartnerPlanCatalogueContent;

  @NonNull
  public final TextView tvPartnerPlanCatalogueTitle;

  /**
   * bind is the only caller and passes each lookup result only after its null check.
   */
  private FragmentPartnerPlanCatalogueBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnPartnerPlanCatalogueGotoTask,
      @NonNull CardView cvPartnerPlanCatalogueHead, @NonNull ImageView ivPartnerPlanCatalogueBook,
      @NonNull ImageView ivPartnerPlanCatalogueDiscuss,
      @NonNull ImageView ivPartnerPlanCataloguePractice,
      @NonNull LinearLayout llPartnerPlanCatalogueTitle,
      @NonNull RecyclerView rlvPartnerPlanCatalogue, @NonNull TextView tvPartnerPlanCatalogueContent,
      @NonNull TextView tvPartnerPlanCatalogueTitle) {
    this.rootView = rootView;
    this.btnPartnerPlanCatalogueGotoTask = btnPartnerPlanCatalogueGotoTask;
    this.cvPartnerPlanCatalogueHead = cvPartnerPlanCatalogueHead;
    this.ivPartnerPlanCatalogueBook = ivPartnerPlanCatalogueBook;
    this.ivPartnerPlanCatalogueDiscuss = ivPartnerPlanCatalogueDiscuss;
    this.ivPartnerPlanCataloguePractice = ivPartnerPlanCataloguePractice;
    this.llPartnerPlanCatalogueTitle = llPartnerPlanCatalogueTitle;
    this.rlvPartnerPlanCatalogue = rlvPartnerPlanCatalogue;
    this.tvPartnerPlanCatalogueContent = tvPartnerPlanCatalogueContent;
    this.tvPartnerPlanCatalogueTitle = tvPartnerPlanCatalogueTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerPlanCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, LayoutInflater cannot turn the
    // root's layout_* attributes into LayoutParams, so the root has none until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerPlanCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. A non-null parent still
    // lets the inflater build LayoutParams for the root, and attaching is done by hand below so
    // that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_partner_plan_catalogue, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree of this layout already inflated elsewhere; rootView itself must be a
   * NestedScrollView, or the cast in the constructor call throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentPartnerPlanCatalogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below, with id
    // still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so that after a break it names exactly the view that
      // was missing.
      id = R.id.btn_partner_plan_catalogue_goto_task;
      // findViewById searches rootView and all its descendants and returns null when nothing
      // matches. The result is cast to AppCompatButton on assignment, so a view of another class
      // under this id fails here with ClassCastException instead of being reported as missing.
      AppCompatButton btnPartnerPlanCatalogueGotoTask = rootView.findViewById(id);
      if (btnPartnerPlanCatalogueGotoTask == null) {
        break missingId;
      }

      id = R.id.cv_partner_plan_catalogue_head;
      CardView cvPartnerPlanCatalogueHead = rootView.findViewById(id);
      if (cvPartnerPlanCatalogueHead == null) {
        break missingId;
      }

      id = R.id.iv_partner_plan_catalogue_book;
      ImageView ivPartnerPlanCatalogueBook = rootView.findViewById(id);
      if (ivPartnerPlanCatalogueBook == null) {
        break missingId;
      }

      // Example: if the discuss image is absent, the button, card and book lookups succeed, this
      // one returns null, the block is left with id equal to
      // R.id.iv_partner_plan_catalogue_discuss, and the five later lookups never run.
      id = R.id.iv_partner_plan_catalogue_discuss;
      ImageView ivPartnerPlanCatalogueDiscuss = rootView.findViewById(id);
      if (ivPartnerPlanCatalogueDiscuss == null) {
        break missingId;
      }

      id = R.id.iv_partner_plan_catalogue_practice;
      ImageView ivPartnerPlanCataloguePractice = rootView.findViewById(id);
      if (ivPartnerPlanCataloguePractice == null) {
        break missingId;
      }

      id = R.id.ll_partner_plan_catalogue_title;
      LinearLayout llPartnerPlanCatalogueTitle = rootView.findViewById(id);
      if (llPartnerPlanCatalogueTitle == null) {
        break missingId;
      }

      id = R.id.rlv_partner_plan_catalogue;
      RecyclerView rlvPartnerPlanCatalogue = rootView.findViewById(id);
      if (rlvPartnerPlanCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_partner_plan_catalogue_content;
      TextView tvPartnerPlanCatalogueContent = rootView.findViewById(id);
      if (tvPartnerPlanCatalogueContent == null) {
        break missingId;
      }

      id = R.id.tv_partner_plan_catalogue_title;
      TextView tvPartnerPlanCatalogueTitle = rootView.findViewById(id);
      if (tvPartnerPlanCatalogueTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new FragmentPartnerPlanCatalogueBinding((NestedScrollView) rootView,
          btnPartnerPlanCatalogueGotoTask, cvPartnerPlanCatalogueHead, ivPartnerPlanCatalogueBook,
          ivPartnerPlanCatalogueDiscuss, ivPartnerPlanCataloguePractice, llPartnerPlanCatalogueTitle,
          rlvPartnerPlanCatalogue, tvPartnerPlanCatalogueContent, tvPartnerPlanCatalogueTitle);
    }
    // Converts the int id into its full resource name, of the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
