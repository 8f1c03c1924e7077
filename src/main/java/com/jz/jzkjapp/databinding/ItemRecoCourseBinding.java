/*
 * Binds the item_reco_course layout to seven typed views under a ConstraintLayout root: two
 * TextViews, a CardView, a RecommendCourseCombSubView and three ImageViews. Both inflate overloads
 * end in bind, the one place that resolves ids. bind checks each view in turn and constructs the
 * binding only after all seven are found. If a view is missing from the layout, or has a different
 * id, bind throws a NullPointerException carrying that id's resource name. The layout and this
 * binding must therefore change together.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RecommendCourseCombSubView;

public final class ItemRecoCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseCombTitleTv;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final RecommendCourseCombSubView detailContainerSub;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final ImageView ivItemRecoCourseLabel;

  @NonNull
  public final ImageView ivItemRecoCourseVipLabel;

  @NonNull
  public final TextView tvHomeRecommendProductMore;

  private ItemRecoCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseCombTitleTv, @NonNull CardView cvHeader,
      @NonNull RecommendCourseCombSubView detailContainerSub, @NonNull ImageView headerIv,
      @NonNull ImageView ivItemRecoCourseLabel, @NonNull ImageView ivItemRecoCourseVipLabel,
      @NonNull TextView tvHomeRecommendProductMore) {
    this.rootView = rootView;
    this.courseCombTitleTv = courseCombTitleTv;
    this.cvHeader = cvHeader;
    this.detailContainerSub = detailContainerSub;
    this.headerIv = headerIv;
    this.ivItemRecoCourseLabel = ivItemRecoCourseLabel;
    this.ivItemRecoCourseVipLabel = ivItemRecoCourseVipLabel;
    this.tvHomeRecommendProductMore = tvHomeRecommendProductMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false. The three-argument form needs a non-null
    // parent whenever attach is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the addView below is the only place the root joins the
    // parent, and only when the caller asks.
    View root = inflater.inflate(R.layout.item_reco_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // findViewById searches the whole tree under rootView. These views may sit at any depth, not
    // only as direct children of the root.
    missingId: {
      id = R.id.course_comb_title_tv;
      TextView courseCombTitleTv = rootView.findViewById(id);
      if (courseCombTitleTv == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = rootView.findViewById(id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.detail_container_sub;
      RecommendCourseCombSubView detailContainerSub = rootView.findViewById(id);
      if (detailContainerSub == null) {
        break missingId;
      }

      id = R.id.header_iv;
      ImageView headerIv = rootView.findViewById(id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.iv_item_reco_course_label;
      ImageView ivItemRecoCourseLabel = rootView.findViewById(id);
      if (ivItemRecoCourseLabel == null) {
        break missingId;
      }

      id = R.id.iv_item_reco_course_vip_label;
      ImageView ivItemRecoCourseVipLabel = rootView.findViewById(id);
      if (ivItemRecoCourseVipLabel == null) {
        break missingId;
      }

      id = R.id.tv_home_recommend_product_more;
      TextView tvHomeRecommendProductMore = rootView.findViewById(id);
      if (tvHomeRecommendProductMore == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which matches the @NonNull marks
      // on the constructor. The root must be a ConstraintLayout for the cast to succeed.
      return new ItemRecoCourseBinding((ConstraintLayout) rootView, courseCombTitleTv, cvHeader,
          detailContainerSub, headerIv, ivItemRecoCourseLabel, ivItemRecoCourseVipLabel,
          tvHomeRecommendProductMore);
    }
    // Reached only through a break. For example, if cv_header were the first absent view, the
    // message would end in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
