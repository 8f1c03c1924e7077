/*
 * Wraps the qa_detail_item layout and exposes seven child views found under its LinearLayout root,
 * including a VipAvatarView, a PraiseView, a nested RecyclerView and an inner LinearLayout. bind
 * does the work for both inflate overloads: it resolves each id in declaration order, stops at the
 * first null and throws with that id's resource name, and only when all seven are found calls the
 * private constructor. Passing a parent with attachToParent false gives the root the parent's
 * layout params without adding it.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.PraiseView;
import com.jz.jzkjapp.widget.view.VipAvatarView;

public final class QaDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VipAvatarView itemIvCommentHead;

  @NonNull
  public final RecyclerView itemReplyRecycle;

  @NonNull
  public final TextView qaCommentContent;

  @NonNull
  public final TextView qaCommentName;

  @NonNull
  public final PraiseView qaCommentPraiseNum;

  @NonNull
  public final LinearLayout qaCommentReplyNum;

  @NonNull
  public final TextView qaCommentTime;

  private QaDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull VipAvatarView itemIvCommentHead, @NonNull RecyclerView itemReplyRecycle,
      @NonNull TextView qaCommentContent, @NonNull TextView qaCommentName,
      @NonNull PraiseView qaCommentPraiseNum, @NonNull LinearLayout qaCommentReplyNum,
      @NonNull TextView qaCommentTime) {
    this.rootView = rootView;
    this.itemIvCommentHead = itemIvCommentHead;
    this.itemReplyRecycle = itemReplyRecycle;
    this.qaCommentContent = qaCommentContent;
    this.qaCommentName = qaCommentName;
    this.qaCommentPraiseNum = qaCommentPraiseNum;
    this.qaCommentReplyNum = qaCommentReplyNum;
    this.qaCommentTime = qaCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind receives the layout root; when attachToParent is true the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.qa_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaDetailItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Seven lookups run in fixed order and id is reassigned before each, so a break leaves it on
    // the failed view's id; e.g. head and recycler found but content null gives a message naming
    // qa_comment_content.
    missingId: {
      id = R.id.item_iv_comment_head;
      // findViewById returns the view cast to the declared type, so a view with this id of an
      // unrelated class throws ClassCastException instead of taking the null path.
      VipAvatarView itemIvCommentHead = rootView.findViewById(id);
      if (itemIvCommentHead == null) {
        break missingId;
      }

      id = R.id.item_reply_recycle;
      RecyclerView itemReplyRecycle = rootView.findViewById(id);
      if (itemReplyRecycle == null) {
        break missingId;
      }

      id = R.id.qa_comment_content;
      TextView qaCommentContent = rootView.findViewById(id);
      if (qaCommentContent == null) {
        break missingId;
      }

      id = R.id.qa_comment_name;
      TextView qaCommentName = rootView.findViewById(id);
      if (qaCommentName == null) {
        break missingId;
      }

      id = R.id.qa_comment_praise_num;
      PraiseView qaCommentPraiseNum = rootView.findViewById(id);
      if (qaCommentPraiseNum == null) {
        break missingId;
      }

      id = R.id.qa_comment_reply_num;
      // This id is bound as a LinearLayout, not a TextView, so the layout must hold a LinearLayout
      // or a subclass under it.
      LinearLayout qaCommentReplyNum = rootView.findViewById(id);
      if (qaCommentReplyNum == null) {
        break missingId;
      }

      id = R.id.qa_comment_time;
      TextView qaCommentTime = rootView.findViewById(id);
      if (qaCommentTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must itself be a LinearLayout for the
      // cast.
      return new QaDetailItemBinding((LinearLayout) rootView, itemIvCommentHead, itemReplyRecycle,
          qaCommentContent, qaCommentName, qaCommentPraiseNum, qaCommentReplyNum, qaCommentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
