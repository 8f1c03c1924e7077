/*
 * Gives typed access to the views of the item_community_topic_detail_note layout, whose root is a
 * ConstraintLayout holding nine child views that this binding needs. Both inflate overloads
 * inflate that layout and pass the root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up each child by id in a fixed order, builds the binding only when every
 * lookup succeeds, and otherwise throws with the name of the first id it did not find. Once
 * constructed, no field is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommunityContentTextView;
import com.jz.jzkjapp.widget.view.PraiseView;
import com.jz.jzkjapp.widget.view.VipAvatarView;

public final class ItemCommunityTopicDetailNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PraiseView cbItemCommunityTopicDetailNoteIslike;

    @NonNull
    public final LinearLayout clItemCommunityTopicDetailNoteIslikeComment;

    /**
     * Holds the same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout clItemCommunityTopicDetailNoteRoot;

    @NonNull
    public final VipAvatarView ivItemCommunityTopicDetailNote;

    @NonNull
    public final RecyclerView rvItemCommunityTopicDetailNote;

    @NonNull
    public final ImageView tvItemCommunityTopicDetailNoteComment;

    @NonNull
    public final CommunityContentTextView tvItemCommunityTopicDetailNoteContent;

    @NonNull
    public final TextView tvItemCommunityTopicDetailNoteDesc;

    @NonNull
    public final TextView tvItemCommunityTopicDetailNoteTitle;

    @NonNull
    public final View vItemCommunityTopicDetailBg;

    /**
     * Only bind calls this, after every lookup has returned a view; the arguments are positional,
     * so their order in bind's final call must match this parameter list.
     */
    private ItemCommunityTopicDetailNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull PraiseView cbItemCommunityTopicDetailNoteIslike,
            @NonNull LinearLayout clItemCommunityTopicDetailNoteIslikeComment,
            @NonNull ConstraintLayout clItemCommunityTopicDetailNoteRoot,
            @NonNull VipAvatarView ivItemCommunityTopicDetailNote,
            @NonNull RecyclerView rvItemCommunityTopicDetailNote,
            @NonNull ImageView tvItemCommunityTopicDetailNoteComment,
            @NonNull CommunityContentTextView tvItemCommunityTopicDetailNoteContent,
            @NonNull TextView tvItemCommunityTopicDetailNoteDesc,
            @NonNull TextView tvItemCommunityTopicDetailNoteTitle, @NonNull View vItemCommunityTopicDetailBg) {
        this.rootView = rootView;
        this.cbItemCommunityTopicDetailNoteIslike = cbItemCommunityTopicDetailNoteIslike;
        this.clItemCommunityTopicDetailNoteIslikeComment = clItemCommunityTopicDetailNoteIslikeComment;
        this.clItemCommunityTopicDetailNoteRoot = clItemCommunityTopicDetailNoteRoot;
        this.ivItemCommunityTopicDetailNote = ivItemCommunityTopicDetailNote;
        this.rvItemCommunityTopicDetailNote = rvItemCommunityTopicDetailNote;
        this.tvItemCommunityTopicDetailNoteComment = tvItemCommunityTopicDetailNoteComment;
        this.tvItemCommunityTopicDetailNoteContent = tvItemCommunityTopicDetailNoteContent;
        this.tvItemCommunityTopicDetailNoteDesc = tvItemCommunityTopicDetailNoteDesc;
        this.tvItemCommunityTopicDetailNoteTitle = tvItemCommunityTopicDetailNoteTitle;
        this.vItemCommunityTopicDetailBg = vItemCommunityTopicDetailBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance as clItemCommunityTopicDetailNoteRoot.
        return rootView;
    }

    @NonNull
    public static ItemCommunityTopicDetailNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from the attributes on its XML tag, and
        // the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityTopicDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build LayoutParams suited to it, while false keeps
        // it from attaching; attaching is done by the addView below, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_community_topic_detail_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityTopicDetailNoteBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labeled block to the error path after it; reaching
        // the return means every lookup found a view, and a later missing id is never checked once
        // an earlier one fails.
        missingId: {
            id = R.id.cb_item_community_topic_detail_note_islike;
            PraiseView cbItemCommunityTopicDetailNoteIslike = rootView.findViewById(id);
            if (cbItemCommunityTopicDetailNoteIslike == null) {
                break missingId;
            }

            id = R.id.cl_item_community_topic_detail_note_islike_comment;
            LinearLayout clItemCommunityTopicDetailNoteIslikeComment = rootView.findViewById(id);
            if (clItemCommunityTopicDetailNoteIslikeComment == null) {
                break missingId;
            }

            // The root itself is cast here rather than looked up, so a layout whose root is not a
            // ConstraintLayout throws ClassCastException before the later lookups run.
            ConstraintLayout clItemCommunityTopicDetailNoteRoot = (ConstraintLayout) rootView;

            id = R.id.iv_item_community_topic_detail_note;
            VipAvatarView ivItemCommunityTopicDetailNote = rootView.findViewById(id);
            if (ivItemCommunityTopicDetailNote == null) {
                break missingId;
            }

            id = R.id.rv_item_community_topic_detail_note;
            RecyclerView rvItemCommunityTopicDetailNote = rootView.findViewById(id);
            if (rvItemCommunityTopicDetailNote == null) {
                break missingId;
            }

            id = R.id.tv_item_community_topic_detail_note_comment;
            ImageView tvItemCommunityTopicDetailNoteComment = rootView.findViewById(id);
            if (tvItemCommunityTopicDetailNoteComment == null) {
                break missingId;
            }

            id = R.id.tv_item_community_topic_detail_note_content;
            CommunityContentTextView tvItemCommunityTopicDetailNoteContent = rootView.findViewById(id);
            if (tvItemCommunityTopicDetailNoteContent == null) {
                break missingId;
            }

            id = R.id.tv_item_community_topic_detail_note_desc;
            TextView tvItemCommunityTopicDetailNoteDesc = rootView.findViewById(id);
            if (tvItemCommunityTopicDetailNoteDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_community_topic_detail_note_title;
            TextView tvItemCommunityTopicDetailNoteTitle = rootView.findViewById(id);
            if (tvItemCommunityTopicDetailNoteTitle == null) {
                break missingId;
            }

            id = R.id.v_item_community_topic_detail_bg;
            View vItemCommunityTopicDetailBg = rootView.findViewById(id);
            if (vItemCommunityTopicDetailBg == null) {
                break missingId;
            }

            // rootView is passed twice, once for the private root and once for
            // clItemCommunityTopicDetailNoteRoot.
            return new ItemCommunityTopicDetailNoteBinding((ConstraintLayout) rootView, cbItemCommunityTopicDetailNoteIslike, clItemCommunityTopicDetailNoteIslikeComment, clItemCommunityTopicDetailNoteRoot, ivItemCommunityTopicDetailNote, rvItemCommunityTopicDetailNote, tvItemCommunityTopicDetailNoteComment, tvItemCommunityTopicDetailNoteContent, tvItemCommunityTopicDetailNoteDesc, tvItemCommunityTopicDetailNoteTitle, vItemCommunityTopicDetailBg);
        }
        // getResourceName returns the full package:type/entry form, so a missing RecyclerView
        // gives a name ending in id/rv_item_community_topic_detail_note; an id with no resource
        // entry would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
