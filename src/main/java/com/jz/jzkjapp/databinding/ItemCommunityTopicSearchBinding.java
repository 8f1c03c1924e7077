/*
 * Gives typed access to the item_community_topic_search layout, a LinearLayout root with an
 * ImageView and a TextView. inflate inflates it and passes the root to bind, which looks up both
 * children by id and casts the root. A missing child makes bind throw with that child's resource
 * name instead of returning a binding.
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

public final class ItemCommunityTopicSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemCommunityTopicSearchLogo;

    /**
     * The same instance as rootView, set by casting the root rather than by id.
     */
    @NonNull
    public final LinearLayout llItemCommunityTopicSearchRoot;

    @NonNull
    public final TextView tvItemCommunityTopicSearchContent;

    private ItemCommunityTopicSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivItemCommunityTopicSearchLogo,
            @NonNull LinearLayout llItemCommunityTopicSearchRoot,
            @NonNull TextView tvItemCommunityTopicSearchContent) {
        this.rootView = rootView;
        this.ivItemCommunityTopicSearchLogo = ivItemCommunityTopicSearchLogo;
        this.llItemCommunityTopicSearchRoot = llItemCommunityTopicSearchRoot;
        this.tvItemCommunityTopicSearchContent = tvItemCommunityTopicSearchContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams; attaching happens at addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_community_topic_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityTopicSearchBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it identifies the missing view.
        int id;
        // A null from findViewById breaks to the error path; only the first missing id is
        // reported.
        missingId: {
            id = R.id.iv_item_community_topic_search_logo;
            ImageView ivItemCommunityTopicSearchLogo = rootView.findViewById(id);
            if (ivItemCommunityTopicSearchLogo == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout llItemCommunityTopicSearchRoot = (LinearLayout) rootView;

            id = R.id.tv_item_community_topic_search_content;
            TextView tvItemCommunityTopicSearchContent = rootView.findViewById(id);
            if (tvItemCommunityTopicSearchContent == null) {
                break missingId;
            }

            // rootView is passed both as the private root and as llItemCommunityTopicSearchRoot.
            return new ItemCommunityTopicSearchBinding((LinearLayout) rootView, ivItemCommunityTopicSearchLogo, llItemCommunityTopicSearchRoot, tvItemCommunityTopicSearchContent);
        }
        // The message carries the full name in package:type/entry form, e.g. ending in
        // id/iv_item_community_topic_search_logo when the image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
