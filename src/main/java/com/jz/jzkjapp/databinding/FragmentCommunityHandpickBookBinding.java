/*
 * Binds a layout that is inflated straight into a caller-supplied parent rather than under a root
 * of its own. The only inflate requires that parent and adds the layout's views to it. It then
 * passes the parent itself to bind, which looks up twelve child ids under it and throws on the
 * first one missing. The parent therefore becomes the binding's root, which is why the root is
 * kept as a plain View with no cast.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommunityContentTextView;
import com.jz.jzkjapp.widget.view.CommunityHandpickHeadVoteView;
import com.jz.jzkjapp.widget.view.publish.PublishImageListView;

public final class FragmentCommunityHandpickBookBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, which may also
   * hold views this binding did not add.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bCommunityHandpickBookHead;

  @NonNull
  public final ConstraintLayout clCommunityHandpickBook;

  @NonNull
  public final ConstraintLayout clCommunityHandpickBookVote;

  @NonNull
  public final CommunityHandpickHeadVoteView flCommunityHandpickBookVote;

  @NonNull
  public final ImageView ivCommunityHandpickBookHead;

  @NonNull
  public final ImageView ivCommunityHandpickBookHead2;

  @NonNull
  public final ImageView ivCommunityHandpickBookHead3;

  @NonNull
  public final PublishImageListView rlvCommunityHandpickBookPics;

  @NonNull
  public final TextView tvCommunityHandpickBookHeadDesc;

  @NonNull
  public final TextView tvCommunityHandpickBookHeadTitle;

  @NonNull
  public final CommunityContentTextView tvCommunityHandpickBookNote;

  @NonNull
  public final TextView tvCommunityHandpickBookSubtitle;

  /**
   * Private, reached only from bind after all twelve lookups have found a view.
   */
  private FragmentCommunityHandpickBookBinding(@NonNull View rootView,
      @NonNull FrameLayout bCommunityHandpickBookHead,
      @NonNull ConstraintLayout clCommunityHandpickBook,
      @NonNull ConstraintLayout clCommunityHandpickBookVote,
      @NonNull CommunityHandpickHeadVoteView flCommunityHandpickBookVote,
      @NonNull ImageView ivCommunityHandpickBookHead, @NonNull ImageView ivCommunityHandpickBookHead2,
      @NonNull ImageView ivCommunityHandpickBookHead3,
      @NonNull PublishImageListView rlvCommunityHandpickBookPics,
      @NonNull TextView tvCommunityHandpickBookHeadDesc,
      @NonNull TextView tvCommunityHandpickBookHeadTitle,
      @NonNull CommunityContentTextView tvCommunityHandpickBookNote,
      @NonNull TextView tvCommunityHandpickBookSubtitle) {
    this.rootView = rootView;
    this.bCommunityHandpickBookHead = bCommunityHandpickBookHead;
    this.clCommunityHandpickBook = clCommunityHandpickBook;
    this.clCommunityHandpickBookVote = clCommunityHandpickBookVote;
    this.flCommunityHandpickBookVote = flCommunityHandpickBookVote;
    this.ivCommunityHandpickBookHead = ivCommunityHandpickBookHead;
    this.ivCommunityHandpickBookHead2 = ivCommunityHandpickBookHead2;
    this.ivCommunityHandpickBookHead3 = ivCommunityHandpickBookHead3;
    this.rlvCommunityHandpickBookPics = rlvCommunityHandpickBookPics;
    this.tvCommunityHandpickBookHeadDesc = tvCommunityHandpickBookHeadDesc;
    this.tvCommunityHandpickBookHeadTitle = tvCommunityHandpickBookHeadTitle;
    this.tvCommunityHandpickBookNote = tvCommunityHandpickBookNote;
    this.tvCommunityHandpickBookSubtitle = tvCommunityHandpickBookSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent as it inflates, so there is no detached
   * form and no attachToParent flag. A null parent is rejected before inflating with a
   * NullPointerException whose message is parent.
   */
  @NonNull
  public static FragmentCommunityHandpickBookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; the new views now sit under parent, which is what bind
    // searches.
    inflater.inflate(R.layout.fragment_community_handpick_book, parent);
    // Binding parent rather than an inflated root means lookups search every descendant of parent.
    // If parent already held a view with one of these ids, findViewById returns whichever match
    // comes first in its traversal.
    return bind(parent);
  }

  /**
   * The order runs from b_community_handpick_book_head to tv_community_handpick_book_subtitle. For
   * example, with iv_community_handpick_book_head2 absent, the first five lookups pass, id holds
   * that id, and the last six are never tried.
   */
  @NonNull
  public static FragmentCommunityHandpickBookBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.b_community_handpick_book_head;
      FrameLayout bCommunityHandpickBookHead = rootView.findViewById(id);
      if (bCommunityHandpickBookHead == null) {
        break missingId;
      }

      id = R.id.cl_community_handpick_book;
      ConstraintLayout clCommunityHandpickBook = rootView.findViewById(id);
      if (clCommunityHandpickBook == null) {
        break missingId;
      }

      id = R.id.cl_community_handpick_book_vote;
      ConstraintLayout clCommunityHandpickBookVote = rootView.findViewById(id);
      if (clCommunityHandpickBookVote == null) {
        break missingId;
      }

      id = R.id.fl_community_handpick_book_vote;
      CommunityHandpickHeadVoteView flCommunityHandpickBookVote = rootView.findViewById(id);
      if (flCommunityHandpickBookVote == null) {
        break missingId;
      }

      id = R.id.iv_community_handpick_book_head;
      ImageView ivCommunityHandpickBookHead = rootView.findViewById(id);
      if (ivCommunityHandpickBookHead == null) {
        break missingId;
      }

      id = R.id.iv_community_handpick_book_head2;
      ImageView ivCommunityHandpickBookHead2 = rootView.findViewById(id);
      if (ivCommunityHandpickBookHead2 == null) {
        break missingId;
      }

      id = R.id.iv_community_handpick_book_head3;
      ImageView ivCommunityHandpickBookHead3 = rootView.findViewById(id);
      if (ivCommunityHandpickBookHead3 == null) {
        break missingId;
      }

      id = R.id.rlv_community_handpick_book_pics;
      PublishImageListView rlvCommunityHandpickBookPics = rootView.findViewById(id);
      if (rlvCommunityHandpickBookPics == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_book_head_desc;
      TextView tvCommunityHandpickBookHeadDesc = rootView.findViewById(id);
      if (tvCommunityHandpickBookHeadDesc == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_book_head_title;
      TextView tvCommunityHandpickBookHeadTitle = rootView.findViewById(id);
      if (tvCommunityHandpickBookHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_book_note;
      CommunityContentTextView tvCommunityHandpickBookNote = rootView.findViewById(id);
      if (tvCommunityHandpickBookNote == null) {
        break missingId;
      }

      id = R.id.tv_community_handpick_book_subtitle;
      TextView tvCommunityHandpickBookSubtitle = rootView.findViewById(id);
      if (tvCommunityHandpickBookSubtitle == null) {
        break missingId;
      }

      // rootView goes in uncast, so unlike the other bindings here, any View type is accepted as
      // the root.
      return new FragmentCommunityHandpickBookBinding(rootView, bCommunityHandpickBookHead,
          clCommunityHandpickBook, clCommunityHandpickBookVote, flCommunityHandpickBookVote,
          ivCommunityHandpickBookHead, ivCommunityHandpickBookHead2, ivCommunityHandpickBookHead3,
          rlvCommunityHandpickBookPics, tvCommunityHandpickBookHeadDesc,
          tvCommunityHandpickBookHeadTitle, tvCommunityHandpickBookNote,
          tvCommunityHandpickBookSubtitle);
    }
    // Translates the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
