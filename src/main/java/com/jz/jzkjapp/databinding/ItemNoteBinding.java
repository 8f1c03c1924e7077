/*
 * Binds a note item laid out in a LinearLayout: a CheckBox, a VipAvatarView, a nested
 * LinearLayout, a NotePicListView and seven TextViews, eleven required views in all. The inflate
 * overloads create the tree and pass it to bind, which resolves the views one after another. The
 * first one it cannot find stops the process with an exception that names its id. A returned
 * binding therefore has all eleven fields set, and it changes nothing in the views themselves.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.NotePicListView;
import com.jz.jzkjapp.widget.view.VipAvatarView;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbItemIslike;

  @NonNull
  public final VipAvatarView ivItemLogo;

  @NonNull
  public final LinearLayout llItemComment;

  @NonNull
  public final NotePicListView rlvItemPics;

  @NonNull
  public final TextView tvItemComment;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemCourseName;

  @NonNull
  public final TextView tvItemDel;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemShare;

  @NonNull
  public final TextView tvItemTime;

  /**
   * Reached only from bind once every lookup has returned a view.
   */
  private ItemNoteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItemIslike,
      @NonNull VipAvatarView ivItemLogo, @NonNull LinearLayout llItemComment,
      @NonNull NotePicListView rlvItemPics, @NonNull TextView tvItemComment,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemCourseName,
      @NonNull TextView tvItemDel, @NonNull TextView tvItemName, @NonNull TextView tvItemShare,
      @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.cbItemIslike = cbItemIslike;
    this.ivItemLogo = ivItemLogo;
    this.llItemComment = llItemComment;
    this.rlvItemPics = rlvItemPics;
    this.tvItemComment = tvItemComment;
    this.tvItemContent = tvItemContent;
    this.tvItemCourseName = tvItemCourseName;
    this.tvItemDel = tvItemDel;
    this.tvItemName = tvItemName;
    this.tvItemShare = tvItemShare;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating: the inflater never attaches, and addView runs
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in declaration order, each setting id first. For example, if the nine
    // views before tv_item_share resolve and that one is null, the block breaks with id equal to
    // tv_item_share, and tv_item_time is never searched.
    missingId: {
      id = R.id.cb_item_islike;
      CheckBox cbItemIslike = rootView.findViewById(id);
      if (cbItemIslike == null) {
        break missingId;
      }

      id = R.id.iv_item_logo;
      // findViewById is generic, so a view with this id but of another class throws
      // ClassCastException on assignment instead of returning null.
      VipAvatarView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.ll_item_comment;
      LinearLayout llItemComment = rootView.findViewById(id);
      if (llItemComment == null) {
        break missingId;
      }

      id = R.id.rlv_item_pics;
      NotePicListView rlvItemPics = rootView.findViewById(id);
      if (rlvItemPics == null) {
        break missingId;
      }

      id = R.id.tv_item_comment;
      TextView tvItemComment = rootView.findViewById(id);
      if (tvItemComment == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_course_name;
      TextView tvItemCourseName = rootView.findViewById(id);
      if (tvItemCourseName == null) {
        break missingId;
      }

      id = R.id.tv_item_del;
      TextView tvItemDel = rootView.findViewById(id);
      if (tvItemDel == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_share;
      TextView tvItemShare = rootView.findViewById(id);
      if (tvItemShare == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemNoteBinding((LinearLayout) rootView, cbItemIslike, ivItemLogo, llItemComment,
          rlvItemPics, tvItemComment, tvItemContent, tvItemCourseName, tvItemDel, tvItemName,
          tvItemShare, tvItemTime);
    }
    // Only the single id held at the break point is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
