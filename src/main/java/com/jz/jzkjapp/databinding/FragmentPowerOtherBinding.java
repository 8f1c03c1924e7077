/*
 * Binds a layout with a ConstraintLayout root that holds a FrameLayout, a LinearLayout, two
 * TextViews and an ImageView. inflate loads R.layout.fragment_power_other and calls bind. bind
 * looks the five children up by id in a fixed order and throws a NullPointerException naming the
 * first id with no matching view. Two of those ids, content_ll and title_bg_iv, are also looked up
 * by FragmentPowerFreeListenerBinding.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class FragmentPowerOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain FrameLayout; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView otherSubTitleTv;

  @NonNull
  public final TextView otherTitleTv;

  @NonNull
  public final ImageView titleBgIv;

  private FragmentPowerOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull LinearLayout contentLl,
      @NonNull TextView otherSubTitleTv, @NonNull TextView otherTitleTv,
      @NonNull ImageView titleBgIv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.contentLl = contentLl;
    this.otherSubTitleTv = otherSubTitleTv;
    this.otherTitleTv = otherTitleTv;
    this.titleBgIv = titleBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.fragment_power_other, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out of this block with id set to the id that failed.
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.other_sub_title_tv;
      TextView otherSubTitleTv = rootView.findViewById(id);
      if (otherSubTitleTv == null) {
        break missingId;
      }

      // Example: with other_title_tv missing but other_sub_title_tv present, execution breaks
      // here, the message names other_title_tv, and title_bg_iv is never looked up.
      id = R.id.other_title_tv;
      TextView otherTitleTv = rootView.findViewById(id);
      if (otherTitleTv == null) {
        break missingId;
      }

      id = R.id.title_bg_iv;
      ImageView titleBgIv = rootView.findViewById(id);
      if (titleBgIv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise ClassCastException is thrown after every
      // child was found.
      return new FragmentPowerOtherBinding((ConstraintLayout) rootView, contentFl, contentLl,
          otherSubTitleTv, otherTitleTv, titleBgIv);
    }
    // Converts the failing id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of inflate as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
