/*
 * Wraps the activity_publish_vote layout in one object whose public final fields hold its edit
 * text, its recycler list and three text views, so callers reach them without repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each required child
 * by id, stops at the first absent one, and otherwise hands all of them to the private
 * constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityPublishVoteBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to LinearLayout, so a
   * layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPublishVote;

  @NonNull
  public final RecyclerView rlvPublishVote;

  @NonNull
  public final TextView tvPublishVoteClose;

  @NonNull
  public final TextView tvPublishVoteCreate;

  @NonNull
  public final TextView tvPublishVoteDateYmd;

  private ActivityPublishVoteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPublishVote, @NonNull RecyclerView rlvPublishVote,
      @NonNull TextView tvPublishVoteClose, @NonNull TextView tvPublishVoteCreate,
      @NonNull TextView tvPublishVoteDateYmd) {
    this.rootView = rootView;
    this.edtPublishVote = edtPublishVote;
    this.rlvPublishVote = rlvPublishVote;
    this.tvPublishVoteClose = tvPublishVoteClose;
    this.tvPublishVoteCreate = tvPublishVoteCreate;
    this.tvPublishVoteDateYmd = tvPublishVoteDateYmd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout params for the root.
    // Attaching is done by the addView below, so attachToParent true needs a non-null parent or
    // that call fails.
    View root = inflater.inflate(R.layout.activity_publish_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.edt_publish_vote;
      EditText edtPublishVote = rootView.findViewById(id);
      if (edtPublishVote == null) {
        break missingId;
      }

      id = R.id.rlv_publish_vote;
      RecyclerView rlvPublishVote = rootView.findViewById(id);
      if (rlvPublishVote == null) {
        break missingId;
      }

      id = R.id.tv_publish_vote_close;
      TextView tvPublishVoteClose = rootView.findViewById(id);
      if (tvPublishVoteClose == null) {
        break missingId;
      }

      id = R.id.tv_publish_vote_create;
      TextView tvPublishVoteCreate = rootView.findViewById(id);
      if (tvPublishVoteCreate == null) {
        break missingId;
      }

      id = R.id.tv_publish_vote_date_ymd;
      TextView tvPublishVoteDateYmd = rootView.findViewById(id);
      if (tvPublishVoteDateYmd == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every @NonNull field holds a real
      // view.
      return new ActivityPublishVoteBinding((LinearLayout) rootView, edtPublishVote, rlvPublishVote,
          tvPublishVoteClose, tvPublishVoteCreate, tvPublishVoteDateYmd);
    }
    // For example, if edt_publish_vote and rlv_publish_vote are found but tv_publish_vote_close is
    // not, id still holds R.id.tv_publish_vote_close, the two later ids are never checked, and
    // getResourceName puts that id's full package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
