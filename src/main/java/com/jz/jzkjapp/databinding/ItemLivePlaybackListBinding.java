/*
 * Gives typed access to the cover image and the four text views of a live playback list item. An
 * inflate method inflates the layout and calls bind. bind looks up each view by id, stops at the
 * first one that is missing, and builds the object through the private constructor. bind also
 * works on a root view that is already inflated, as long as that root is a CardView. The fields
 * are final and set once, so a binding always points at the views of the single layout it was
 * built from.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * 直播回放列表子项的布局
 *
 */
public final class ItemLivePlaybackListBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the inflated root to be a CardView, otherwise
   * binding throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemLivePlaybackListCover;

  @NonNull
  public final TextView tvItemLivePlaybackListCount;

  @NonNull
  public final TextView tvItemLivePlaybackListTeacher;

  @NonNull
  public final TextView tvItemLivePlaybackListTime;

  @NonNull
  public final TextView tvItemLivePlaybackListTitle;

  private ItemLivePlaybackListBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemLivePlaybackListCover,
      @NonNull TextView tvItemLivePlaybackListCount,
      @NonNull TextView tvItemLivePlaybackListTeacher,
      @NonNull TextView tvItemLivePlaybackListTime,
      @NonNull TextView tvItemLivePlaybackListTitle) {
    this.rootView = rootView;
    this.ivItemLivePlaybackListCover = ivItemLivePlaybackListCover;
    this.tvItemLivePlaybackListCount = tvItemLivePlaybackListCount;
    this.tvItemLivePlaybackListTeacher = tvItemLivePlaybackListTeacher;
    this.tvItemLivePlaybackListTime = tvItemLivePlaybackListTime;
    this.tvItemLivePlaybackListTitle = tvItemLivePlaybackListTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePlaybackListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePlaybackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only provides layout parameters. The
    // view is then added manually when attachToParent is true, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_live_playback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePlaybackListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup, so after any break it identifies exactly the
    // view that was not found. Later lookups are skipped.
    missingId: {
      id = R.id.iv_item_live_playback_list_cover;
      ImageView ivItemLivePlaybackListCover = rootView.findViewById(id);
      if (ivItemLivePlaybackListCover == null) {
        break missingId;
      }

      id = R.id.tv_item_live_playback_list_count;
      TextView tvItemLivePlaybackListCount = rootView.findViewById(id);
      if (tvItemLivePlaybackListCount == null) {
        break missingId;
      }

      id = R.id.tv_item_live_playback_list_teacher;
      TextView tvItemLivePlaybackListTeacher = rootView.findViewById(id);
      if (tvItemLivePlaybackListTeacher == null) {
        break missingId;
      }

      id = R.id.tv_item_live_playback_list_time;
      TextView tvItemLivePlaybackListTime = rootView.findViewById(id);
      if (tvItemLivePlaybackListTime == null) {
        break missingId;
      }

      id = R.id.tv_item_live_playback_list_title;
      TextView tvItemLivePlaybackListTitle = rootView.findViewById(id);
      if (tvItemLivePlaybackListTitle == null) {
        break missingId;
      }

      return new ItemLivePlaybackListBinding((CardView) rootView, ivItemLivePlaybackListCover,
          tvItemLivePlaybackListCount, tvItemLivePlaybackListTeacher, tvItemLivePlaybackListTime,
          tvItemLivePlaybackListTitle);
    }
    // The numeric id is turned into its resource name, so the NullPointerException reports which
    // view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
