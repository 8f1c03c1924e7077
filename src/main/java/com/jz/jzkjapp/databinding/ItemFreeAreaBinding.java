/*
 * Holds typed references to the views of the item_free_area layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of the eleven child views by ID in a fixed order and passes them, with the
 * root, to the private constructor. If any lookup returns null, bind throws a NullPointerException
 * carrying that ID's resource name, so a binding object never holds a null view. The root must be
 * a ConstraintLayout, because bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemFreeAreaBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned through getRoot, whose covariant return
   * type lets callers use ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFreeAreaCourse;

  @NonNull
  public final ImageView ivItemFreeAreaImage;

  @NonNull
  public final ImageView ivItemFreeAreaPoint;

  @NonNull
  public final ImageView ivItemFreeAreaVoice;

  @NonNull
  public final LinearLayout llItemFreeAreaVoice;

  @NonNull
  public final RecyclerView rlvItemFreeAreaImage;

  @NonNull
  public final TextView tvItemFreeAreaCourseName;

  @NonNull
  public final TextView tvItemFreeAreaName;

  @NonNull
  public final TextView tvItemFreeAreaReadCount;

  @NonNull
  public final TextView tvItemFreeAreaToCourse;

  @NonNull
  public final TextView tvItemFreeAreaVoiceTime;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded, so all fields are non-null for the object's lifetime.
   */
  private ItemFreeAreaBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvFreeAreaCourse,
      @NonNull ImageView ivItemFreeAreaImage, @NonNull ImageView ivItemFreeAreaPoint,
      @NonNull ImageView ivItemFreeAreaVoice, @NonNull LinearLayout llItemFreeAreaVoice,
      @NonNull RecyclerView rlvItemFreeAreaImage, @NonNull TextView tvItemFreeAreaCourseName,
      @NonNull TextView tvItemFreeAreaName, @NonNull TextView tvItemFreeAreaReadCount,
      @NonNull TextView tvItemFreeAreaToCourse, @NonNull TextView tvItemFreeAreaVoiceTime) {
    this.rootView = rootView;
    this.cvFreeAreaCourse = cvFreeAreaCourse;
    this.ivItemFreeAreaImage = ivItemFreeAreaImage;
    this.ivItemFreeAreaPoint = ivItemFreeAreaPoint;
    this.ivItemFreeAreaVoice = ivItemFreeAreaVoice;
    this.llItemFreeAreaVoice = llItemFreeAreaVoice;
    this.rlvItemFreeAreaImage = rlvItemFreeAreaImage;
    this.tvItemFreeAreaCourseName = tvItemFreeAreaCourseName;
    this.tvItemFreeAreaName = tvItemFreeAreaName;
    this.tvItemFreeAreaReadCount = tvItemFreeAreaReadCount;
    this.tvItemFreeAreaToCourse = tvItemFreeAreaToCourse;
    this.tvItemFreeAreaVoiceTime = tvItemFreeAreaVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters for the root against, so
    // layout_ attributes on the layout's root element are not applied; the caller attaches the
    // view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters of the
    // parent's type for the root while still returning the inflated root; attaching here instead
    // would make inflate return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.item_free_area, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the constructor call, with id still
    // holding the ID that failed, so the code after the block knows which view to report.
    missingId: {
      id = R.id.cv_free_area_course;
      CardView cvFreeAreaCourse = rootView.findViewById(id);
      if (cvFreeAreaCourse == null) {
        break missingId;
      }

      id = R.id.iv_item_free_area_image;
      ImageView ivItemFreeAreaImage = rootView.findViewById(id);
      if (ivItemFreeAreaImage == null) {
        break missingId;
      }

      id = R.id.iv_item_free_area_point;
      ImageView ivItemFreeAreaPoint = rootView.findViewById(id);
      if (ivItemFreeAreaPoint == null) {
        break missingId;
      }

      id = R.id.iv_item_free_area_voice;
      ImageView ivItemFreeAreaVoice = rootView.findViewById(id);
      if (ivItemFreeAreaVoice == null) {
        break missingId;
      }

      id = R.id.ll_item_free_area_voice;
      LinearLayout llItemFreeAreaVoice = rootView.findViewById(id);
      if (llItemFreeAreaVoice == null) {
        break missingId;
      }

      id = R.id.rlv_item_free_area_image;
      RecyclerView rlvItemFreeAreaImage = rootView.findViewById(id);
      if (rlvItemFreeAreaImage == null) {
        break missingId;
      }

      id = R.id.tv_item_free_area_course_name;
      TextView tvItemFreeAreaCourseName = rootView.findViewById(id);
      if (tvItemFreeAreaCourseName == null) {
        break missingId;
      }

      id = R.id.tv_item_free_area_name;
      TextView tvItemFreeAreaName = rootView.findViewById(id);
      if (tvItemFreeAreaName == null) {
        break missingId;
      }

      id = R.id.tv_item_free_area_read_count;
      TextView tvItemFreeAreaReadCount = rootView.findViewById(id);
      if (tvItemFreeAreaReadCount == null) {
        break missingId;
      }

      id = R.id.tv_item_free_area_to_course;
      TextView tvItemFreeAreaToCourse = rootView.findViewById(id);
      if (tvItemFreeAreaToCourse == null) {
        break missingId;
      }

      id = R.id.tv_item_free_area_voice_time;
      TextView tvItemFreeAreaVoiceTime = rootView.findViewById(id);
      if (tvItemFreeAreaVoiceTime == null) {
        break missingId;
      }

      return new ItemFreeAreaBinding((ConstraintLayout) rootView, cvFreeAreaCourse,
          ivItemFreeAreaImage, ivItemFreeAreaPoint, ivItemFreeAreaVoice, llItemFreeAreaVoice,
          rlvItemFreeAreaImage, tvItemFreeAreaCourseName, tvItemFreeAreaName,
          tvItemFreeAreaReadCount, tvItemFreeAreaToCourse, tvItemFreeAreaVoiceTime);
    }
    // Resolves the failed numeric ID to its resource name, so the message names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
