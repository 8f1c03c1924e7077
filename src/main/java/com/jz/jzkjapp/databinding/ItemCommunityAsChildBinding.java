/*
 * Wraps the item_community_as_child layout as typed references to an avatar view, an image and six
 * text views. inflate creates the tree and passes its root to bind. bind checks the eight required
 * children in a fixed order, stopping and throwing at the first gap. The binding holds nothing but
 * these final references and the root.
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
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.VipAvatarView;

/**
 * The private constructor only stores the references; bind performs the null checks before calling
 * it.
 */
public final class ItemCommunityAsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Needs the view under head_icon to be a VipAvatarView; any other class makes the assignment in
   * bind fail.
   */
  @NonNull
  public final VipAvatarView headIcon;

  @NonNull
  public final ImageView imAsitemImage;

  @NonNull
  public final TextView tvAsitemMessnum;

  @NonNull
  public final TextView tvAsitemName;

  @NonNull
  public final TextView tvAsitemPraiseNum;

  @NonNull
  public final TextView tvAsitemSource;

  @NonNull
  public final TextView tvAsitemTitle;

  @NonNull
  public final TextView tvItemAnswer;

  private ItemCommunityAsChildBinding(@NonNull LinearLayout rootView,
      @NonNull VipAvatarView headIcon, @NonNull ImageView imAsitemImage,
      @NonNull TextView tvAsitemMessnum, @NonNull TextView tvAsitemName,
      @NonNull TextView tvAsitemPraiseNum, @NonNull TextView tvAsitemSource,
      @NonNull TextView tvAsitemTitle, @NonNull TextView tvItemAnswer) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.imAsitemImage = imAsitemImage;
    this.tvAsitemMessnum = tvAsitemMessnum;
    this.tvAsitemName = tvAsitemName;
    this.tvAsitemPraiseNum = tvAsitemPraiseNum;
    this.tvAsitemSource = tvAsitemSource;
    this.tvAsitemTitle = tvAsitemTitle;
    this.tvItemAnswer = tvItemAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityAsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityAsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params and defers attaching to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_as_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityAsChildBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if tv_asitem_source is missing, five lookups
    // succeed, the sixth breaks, and the error names tv_asitem_source without trying
    // tv_asitem_title or tv_item_answer.
    missingId: {
      id = R.id.head_icon;
      VipAvatarView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.im_asitem_image;
      ImageView imAsitemImage = rootView.findViewById(id);
      if (imAsitemImage == null) {
        break missingId;
      }

      id = R.id.tv_asitem_messnum;
      TextView tvAsitemMessnum = rootView.findViewById(id);
      if (tvAsitemMessnum == null) {
        break missingId;
      }

      id = R.id.tv_asitem_name;
      TextView tvAsitemName = rootView.findViewById(id);
      if (tvAsitemName == null) {
        break missingId;
      }

      id = R.id.tv_asitem_praise_num;
      TextView tvAsitemPraiseNum = rootView.findViewById(id);
      if (tvAsitemPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_asitem_source;
      TextView tvAsitemSource = rootView.findViewById(id);
      if (tvAsitemSource == null) {
        break missingId;
      }

      id = R.id.tv_asitem_title;
      TextView tvAsitemTitle = rootView.findViewById(id);
      if (tvAsitemTitle == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor means all eight lookups returned
      // non-null views.
      id = R.id.tv_item_answer;
      TextView tvItemAnswer = rootView.findViewById(id);
      if (tvItemAnswer == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child is found; a root of another
      // type throws ClassCastException here.
      return new ItemCommunityAsChildBinding((LinearLayout) rootView, headIcon, imAsitemImage,
          tvAsitemMessnum, tvAsitemName, tvAsitemPraiseNum, tvAsitemSource, tvAsitemTitle,
          tvItemAnswer);
    }
    // Only reachable by a break, so id names the first missing view, turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
