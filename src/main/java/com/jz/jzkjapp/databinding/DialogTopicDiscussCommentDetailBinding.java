/*
 * Binds the views of the dialog_topic_discuss_comment_detail layout to typed fields, so callers do
 * not have to look each one up by id. The two inflate methods create the layout and hand the root
 * to bind. bind finds each required child by id and fails fast if any is absent. After a
 * successful bind, every public field holds a non-null view. Together they cover a close icon, a
 * logo, a like checkbox, a picture list, a refreshable list and several text labels. The binding
 * only holds view references and keeps no other state.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.NotePicListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

@SuppressWarnings("usage")
public final class DialogTopicDiscussCommentDetailBinding implements ViewBinding {
  /**
   * Root of the layout, which getRoot returns. bind sets it from the view it was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbItemIslike;

  @NonNull
  public final ImageView ivDialogTopicDiscussCommentDetailClose;

  @NonNull
  public final ImageView ivDialogTopicDiscussCommentDetailLogo;

  @NonNull
  public final ImageView ivItemLogo;

  /**
   * This view is never looked up by id. bind casts the root itself into this field, so it refers
   * to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llDialogTopicDiscussCommentDetailRoot;

  @NonNull
  public final RefreshLayout refreshDialogTopicDiscussCommentDetail;

  @NonNull
  public final RecyclerView rlvDialogTopicDiscussCommentDetail;

  @NonNull
  public final NotePicListView rlvItemPics;

  @NonNull
  public final TextView tvDialogTopicDiscussCommentDetailAddNote;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemShare;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTopicDiscussCommentTag;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each view exists. The constructor itself just stores the references.
   */
  private DialogTopicDiscussCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbItemIslike, @NonNull ImageView ivDialogTopicDiscussCommentDetailClose,
      @NonNull ImageView ivDialogTopicDiscussCommentDetailLogo, @NonNull ImageView ivItemLogo,
      @NonNull LinearLayout llDialogTopicDiscussCommentDetailRoot,
      @NonNull RefreshLayout refreshDialogTopicDiscussCommentDetail,
      @NonNull RecyclerView rlvDialogTopicDiscussCommentDetail, @NonNull NotePicListView rlvItemPics,
      @NonNull TextView tvDialogTopicDiscussCommentDetailAddNote, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemName, @NonNull TextView tvItemShare, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemTopicDiscussCommentTag) {
    this.rootView = rootView;
    this.cbItemIslike = cbItemIslike;
    this.ivDialogTopicDiscussCommentDetailClose = ivDialogTopicDiscussCommentDetailClose;
    this.ivDialogTopicDiscussCommentDetailLogo = ivDialogTopicDiscussCommentDetailLogo;
    this.ivItemLogo = ivItemLogo;
    this.llDialogTopicDiscussCommentDetailRoot = llDialogTopicDiscussCommentDetailRoot;
    this.refreshDialogTopicDiscussCommentDetail = refreshDialogTopicDiscussCommentDetail;
    this.rlvDialogTopicDiscussCommentDetail = rlvDialogTopicDiscussCommentDetail;
    this.rlvItemPics = rlvItemPics;
    this.tvDialogTopicDiscussCommentDetailAddNote = tvDialogTopicDiscussCommentDetailAddNote;
    this.tvItemContent = tvItemContent;
    this.tvItemName = tvItemName;
    this.tvItemShare = tvItemShare;
    this.tvItemTime = tvItemTime;
    this.tvItemTopicDiscussCommentTag = tvItemTopicDiscussCommentTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The inflater then has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static DialogTopicDiscussCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicDiscussCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params of the parent's type. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_topic_discuss_comment_detail, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If an id is missing, the exception comes after the view has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains these ids, including one inflated elsewhere. findViewById
   * searches the root and its descendants. The root must be a LinearLayout or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static DialogTopicDiscussCommentDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id. Lookups
    // run in a fixed order, so only the first missing view is reported. For example, if the first
    // three views exist but iv_item_logo does not, the break leaves id equal to R.id.iv_item_logo,
    // and none of the later lookups run.
    missingId: {
      id = R.id.cb_item_islike;
      CheckBox cbItemIslike = rootView.findViewById(id);
      if (cbItemIslike == null) {
        break missingId;
      }

      id = R.id.iv_dialog_topic_discuss_comment_detail_close;
      ImageView ivDialogTopicDiscussCommentDetailClose = rootView.findViewById(id);
      if (ivDialogTopicDiscussCommentDetailClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_topic_discuss_comment_detail_logo;
      ImageView ivDialogTopicDiscussCommentDetailLogo = rootView.findViewById(id);
      if (ivDialogTopicDiscussCommentDetailLogo == null) {
        break missingId;
      }

      id = R.id.iv_item_logo;
      ImageView ivItemLogo = rootView.findViewById(id);
      if (ivItemLogo == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because rootView is a non-null parameter. A root
      // that is not a LinearLayout fails at this cast.
      LinearLayout llDialogTopicDiscussCommentDetailRoot = (LinearLayout) rootView;

      id = R.id.refresh_dialog_topic_discuss_comment_detail;
      RefreshLayout refreshDialogTopicDiscussCommentDetail = rootView.findViewById(id);
      if (refreshDialogTopicDiscussCommentDetail == null) {
        break missingId;
      }

      id = R.id.rlv_dialog_topic_discuss_comment_detail;
      RecyclerView rlvDialogTopicDiscussCommentDetail = rootView.findViewById(id);
      if (rlvDialogTopicDiscussCommentDetail == null) {
        break missingId;
      }

      id = R.id.rlv_item_pics;
      NotePicListView rlvItemPics = rootView.findViewById(id);
      if (rlvItemPics == null) {
        break missingId;
      }

      id = R.id.tv_dialog_topic_discuss_comment_detail_add_note;
      TextView tvDialogTopicDiscussCommentDetailAddNote = rootView.findViewById(id);
      if (tvDialogTopicDiscussCommentDetailAddNote == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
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

      id = R.id.tv_item_topic_discuss_comment_tag;
      TextView tvItemTopicDiscussCommentTag = rootView.findViewById(id);
      if (tvItemTopicDiscussCommentTag == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. rootView is used twice, once as the
      // binding root and once as the root LinearLayout field.
      return new DialogTopicDiscussCommentDetailBinding((LinearLayout) rootView, cbItemIslike,
          ivDialogTopicDiscussCommentDetailClose, ivDialogTopicDiscussCommentDetailLogo, ivItemLogo,
          llDialogTopicDiscussCommentDetailRoot, refreshDialogTopicDiscussCommentDetail,
          rlvDialogTopicDiscussCommentDetail, rlvItemPics, tvDialogTopicDiscussCommentDetailAddNote,
          tvItemContent, tvItemName, tvItemShare, tvItemTime, tvItemTopicDiscussCommentTag);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
