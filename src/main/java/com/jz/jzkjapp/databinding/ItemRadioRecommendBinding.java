/*
 * Binds the item_radio_recommend layout, a ConstraintLayout root holding four TextViews, to typed
 * fields. inflate builds the tree and hands it to bind. bind looks the four views up by id in a
 * fixed order and builds an instance only when all four are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemRadioRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once through bind, so callers read the view directly
   * instead of looking it up again.
   */
  @NonNull
  public final TextView tvRadioRecommendDetail;

  @NonNull
  public final TextView tvRadioRecommendTag;

  @NonNull
  public final TextView tvRadioRecommendTime;

  @NonNull
  public final TextView tvRadioRecommendTitle;

  private ItemRadioRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRadioRecommendDetail, @NonNull TextView tvRadioRecommendTag,
      @NonNull TextView tvRadioRecommendTime, @NonNull TextView tvRadioRecommendTitle) {
    this.rootView = rootView;
    this.tvRadioRecommendDetail = tvRadioRecommendDetail;
    this.tvRadioRecommendTag = tvRadioRecommendTag;
    this.tvRadioRecommendTime = tvRadioRecommendTime;
    this.tvRadioRecommendTitle = tvRadioRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.item_radio_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Example: if tv_radio_recommend_time is missing, id holds that value when the break fires.
    // The title lookup after it never runs.
    missingId: {
      id = R.id.tv_radio_recommend_detail;
      TextView tvRadioRecommendDetail = rootView.findViewById(id);
      if (tvRadioRecommendDetail == null) {
        break missingId;
      }

      id = R.id.tv_radio_recommend_tag;
      TextView tvRadioRecommendTag = rootView.findViewById(id);
      if (tvRadioRecommendTag == null) {
        break missingId;
      }

      id = R.id.tv_radio_recommend_time;
      TextView tvRadioRecommendTime = rootView.findViewById(id);
      if (tvRadioRecommendTime == null) {
        break missingId;
      }

      id = R.id.tv_radio_recommend_title;
      TextView tvRadioRecommendTitle = rootView.findViewById(id);
      if (tvRadioRecommendTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type. A different root
      // class throws ClassCastException.
      return new ItemRadioRecommendBinding((ConstraintLayout) rootView, tvRadioRecommendDetail,
          tvRadioRecommendTag, tvRadioRecommendTime, tvRadioRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
