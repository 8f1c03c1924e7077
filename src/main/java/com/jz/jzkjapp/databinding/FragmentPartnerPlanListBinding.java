/*
 * Binds the plan-list layout, whose root is a LinearLayout, to three children: a
 * PartnerPlanListView, a RefreshLayout and a TagListView. inflate builds the tree from
 * R.layout.fragment_partner_plan_list and passes it to bind. bind resolves each child by id in
 * order and throws a NullPointerException naming the first absent one, so a returned instance
 * never holds a null view.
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
import com.jz.jzkjapp.widget.view.PartnerPlanListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.TagListView;

public final class FragmentPartnerPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PartnerPlanListView pplPartnerPlanList;

  @NonNull
  public final RefreshLayout refreshPartnerPlanList;

  @NonNull
  public final TagListView rlvPartnerListTags;

  /**
   * The constructor is private, so values reach these fields only after bind's null checks.
   */
  private FragmentPartnerPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull PartnerPlanListView pplPartnerPlanList,
      @NonNull RefreshLayout refreshPartnerPlanList, @NonNull TagListView rlvPartnerListTags) {
    this.rootView = rootView;
    this.pplPartnerPlanList = pplPartnerPlanList;
    this.refreshPartnerPlanList = refreshPartnerPlanList;
    this.rlvPartnerListTags = rlvPartnerListTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and the view is
    // attached below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_partner_plan_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerPlanListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first null lookup, control leaves this block with id set to the missing view's id.
    missingId: {
      id = R.id.ppl_partner_plan_list;
      PartnerPlanListView pplPartnerPlanList = rootView.findViewById(id);
      if (pplPartnerPlanList == null) {
        break missingId;
      }

      id = R.id.refresh_partner_plan_list;
      RefreshLayout refreshPartnerPlanList = rootView.findViewById(id);
      if (refreshPartnerPlanList == null) {
        break missingId;
      }

      id = R.id.rlv_partner_list_tags;
      // Lookup order decides what is reported: if both the refresh layout and the tag list are
      // absent, only R.id.refresh_partner_plan_list is named, because the block is left before
      // this line.
      TagListView rlvPartnerListTags = rootView.findViewById(id);
      if (rlvPartnerListTags == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though all
      // three children were found.
      return new FragmentPartnerPlanListBinding((LinearLayout) rootView, pplPartnerPlanList,
          refreshPartnerPlanList, rlvPartnerListTags);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
