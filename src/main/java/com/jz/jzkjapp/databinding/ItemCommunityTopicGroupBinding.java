/*
 * Gives typed access to the views of the item_community_topic_group layout, a LinearLayout root
 * with four children that the binding requires. inflate inflates the layout and delegates to bind,
 * which resolves each child by id in a fixed order and stops at the first one missing, throwing
 * with its resource name. A binding is built only when all lookups succeed, so none of its fields
 * is null.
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
import com.jz.jzkjapp.widget.view.BookImageView;

public final class ItemCommunityTopicGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BookImageView ivItemCommunityTopicGroupLogo;

    /**
     * Same object as rootView; bind obtains it by casting the root instead of by id.
     */
    @NonNull
    public final LinearLayout llItemCommunityTopicGroupRoot;

    @NonNull
    public final RecyclerView rlvItemCommunityTopicGroup;

    @NonNull
    public final TextView tvItemCommunityTopicGroupDesc;

    @NonNull
    public final TextView tvItemCommunityTopicGroupTitle;

    /**
     * Called only from bind once all four children are found; the order of the positional
     * arguments there must match these parameters.
     */
    private ItemCommunityTopicGroupBinding(@NonNull LinearLayout rootView,
            @NonNull BookImageView ivItemCommunityTopicGroupLogo,
            @NonNull LinearLayout llItemCommunityTopicGroupRoot,
            @NonNull RecyclerView rlvItemCommunityTopicGroup,
            @NonNull TextView tvItemCommunityTopicGroupDesc, @NonNull TextView tvItemCommunityTopicGroupTitle) {
        this.rootView = rootView;
        this.ivItemCommunityTopicGroupLogo = ivItemCommunityTopicGroupLogo;
        this.llItemCommunityTopicGroupRoot = llItemCommunityTopicGroupRoot;
        this.rlvItemCommunityTopicGroup = rlvItemCommunityTopicGroup;
        this.tvItemCommunityTopicGroupDesc = tvItemCommunityTopicGroupDesc;
        this.tvItemCommunityTopicGroupTitle = tvItemCommunityTopicGroupTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityTopicGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityTopicGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams for the root while false defers attaching to the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_community_topic_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityTopicGroupBinding bind(@NonNull View rootView) {
        // Always holds the id currently being searched, so the error path can name the view that
        // was not found.
        int id;
        // Any failed lookup jumps past the return to the error path; later ids are not checked
        // after the first failure.
        missingId: {
            id = R.id.iv_item_community_topic_group_logo;
            BookImageView ivItemCommunityTopicGroupLogo = rootView.findViewById(id);
            if (ivItemCommunityTopicGroupLogo == null) {
                break missingId;
            }

            // Cast rather than looked up; a root of another type throws ClassCastException here.
            LinearLayout llItemCommunityTopicGroupRoot = (LinearLayout) rootView;

            id = R.id.rlv_item_community_topic_group;
            RecyclerView rlvItemCommunityTopicGroup = rootView.findViewById(id);
            if (rlvItemCommunityTopicGroup == null) {
                break missingId;
            }

            id = R.id.tv_item_community_topic_group_desc;
            TextView tvItemCommunityTopicGroupDesc = rootView.findViewById(id);
            if (tvItemCommunityTopicGroupDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_community_topic_group_title;
            TextView tvItemCommunityTopicGroupTitle = rootView.findViewById(id);
            if (tvItemCommunityTopicGroupTitle == null) {
                break missingId;
            }

            // rootView fills both the private root and llItemCommunityTopicGroupRoot.
            return new ItemCommunityTopicGroupBinding((LinearLayout) rootView, ivItemCommunityTopicGroupLogo, llItemCommunityTopicGroupRoot, rlvItemCommunityTopicGroup, tvItemCommunityTopicGroupDesc, tvItemCommunityTopicGroupTitle);
        }
        // For a missing RecyclerView the message ends with id/rlv_item_community_topic_group, in
        // getResourceName's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
