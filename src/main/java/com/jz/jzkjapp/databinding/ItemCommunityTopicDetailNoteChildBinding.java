/*
 * Binds the item_community_topic_detail_note_child layout, whose only view is an
 * EllipsizeTextView, so the root and the one public field are the same instance. inflate creates
 * the view and hands it to bind, which checks it for null and casts it rather than searching by
 * id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.ui.main.community.interlocution.ui.EllipsizeTextView;

public final class ItemCommunityTopicDetailNoteChildBinding implements ViewBinding {
    @NonNull
    private final EllipsizeTextView rootView;

    @NonNull
    public final EllipsizeTextView tvItemCommunityTopicDetailNoteChild;

    private ItemCommunityTopicDetailNoteChildBinding(@NonNull EllipsizeTextView rootView,
            @NonNull EllipsizeTextView tvItemCommunityTopicDetailNoteChild) {
        this.rootView = rootView;
        this.tvItemCommunityTopicDetailNoteChild = tvItemCommunityTopicDetailNoteChild;
    }

    @Override
    @NonNull
    public EllipsizeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityTopicDetailNoteChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityTopicDetailNoteChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_community_topic_detail_note_child, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityTopicDetailNoteChildBinding bind(@NonNull View rootView) {
        // The check runs even though the parameter is @NonNull, as that annotation is not enforced
        // at run time; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an EllipsizeTextView fails here with ClassCastException.
        EllipsizeTextView tvItemCommunityTopicDetailNoteChild = (EllipsizeTextView) rootView;

        return new ItemCommunityTopicDetailNoteChildBinding((EllipsizeTextView) rootView, tvItemCommunityTopicDetailNoteChild);
    }
}
