/*
 * Holds typed references to the seven required views of the activity_home_training_detail layout,
 * rooted in a ConstraintLayout. The inflate overloads build the tree and hand its root to bind.
 * bind resolves each ID in a fixed order and either returns a fully filled instance or throws,
 * naming the first ID it could not find. Every field is final and set once in the private
 * constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.EmptyView;

public final class ActivityHomeTrainingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout alHomeTrainingDetail;

  @NonNull
  public final EmptyView homeTrainingDetailEmpty;

  @NonNull
  public final ImageView ivHomeTrainingDetailTitle;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond the base View
   * API.
   */
  @NonNull
  public final View navbar;

  @NonNull
  public final RecyclerView rvHomeTrainingDetailList;

  @NonNull
  public final CommonTopTab tabHomeTrainingDetail;

  @NonNull
  public final CommonViewpager vpHomeTrainingDetail;

  /**
   * navbar accepts any View, so a misplaced argument in that position would still compile; keep
   * the argument order in bind aligned with this list.
   */
  private ActivityHomeTrainingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout alHomeTrainingDetail, @NonNull EmptyView homeTrainingDetailEmpty,
      @NonNull ImageView ivHomeTrainingDetailTitle, @NonNull View navbar,
      @NonNull RecyclerView rvHomeTrainingDetailList, @NonNull CommonTopTab tabHomeTrainingDetail,
      @NonNull CommonViewpager vpHomeTrainingDetail) {
    this.rootView = rootView;
    this.alHomeTrainingDetail = alHomeTrainingDetail;
    this.homeTrainingDetailEmpty = homeTrainingDetailEmpty;
    this.ivHomeTrainingDetailTitle = ivHomeTrainingDetailTitle;
    this.navbar = navbar;
    this.rvHomeTrainingDetailList = rvHomeTrainingDetailList;
    this.tabHomeTrainingDetail = tabHomeTrainingDetail;
    this.vpHomeTrainingDetail = vpHomeTrainingDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root's layout_ attributes be resolved
    // against that parent without adding it yet. Adding happens below only on request.
    View root = inflater.inflate(R.layout.activity_home_training_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTrainingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below with one break,
    // instead of repeating the throw after each of the seven lookups.
    missingId: {
      id = R.id.alHomeTrainingDetail;
      AppBarLayout alHomeTrainingDetail = rootView.findViewById(id);
      if (alHomeTrainingDetail == null) {
        break missingId;
      }

      id = R.id.homeTrainingDetailEmpty;
      EmptyView homeTrainingDetailEmpty = rootView.findViewById(id);
      if (homeTrainingDetailEmpty == null) {
        break missingId;
      }

      id = R.id.ivHomeTrainingDetailTitle;
      ImageView ivHomeTrainingDetailTitle = rootView.findViewById(id);
      if (ivHomeTrainingDetailTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so this check only proves that some view carries the navbar ID,
      // not what kind of view it is.
      id = R.id.navbar;
      View navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rvHomeTrainingDetailList;
      RecyclerView rvHomeTrainingDetailList = rootView.findViewById(id);
      if (rvHomeTrainingDetailList == null) {
        break missingId;
      }

      id = R.id.tabHomeTrainingDetail;
      CommonTopTab tabHomeTrainingDetail = rootView.findViewById(id);
      if (tabHomeTrainingDetail == null) {
        break missingId;
      }

      id = R.id.vpHomeTrainingDetail;
      CommonViewpager vpHomeTrainingDetail = rootView.findViewById(id);
      if (vpHomeTrainingDetail == null) {
        break missingId;
      }

      return new ActivityHomeTrainingDetailBinding((ConstraintLayout) rootView, alHomeTrainingDetail,
          homeTrainingDetailEmpty, ivHomeTrainingDetailTitle, navbar, rvHomeTrainingDetailList,
          tabHomeTrainingDetail, vpHomeTrainingDetail);
    }
    // Reached only through a break, when id is the ID whose lookup returned null. For example, a
    // layout that has the five views before tabHomeTrainingDetail but lacks that tab ends here
    // with the tab's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
