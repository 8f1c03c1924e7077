/*
 * Connects the child_vip_history_list layout to typed references. bind finds five child views by
 * id and also exposes the root itself through a second field. inflate builds the tree from the
 * resource, adds it to a parent when attachToParent is true, and passes the root to bind. The
 * private constructor receives only views that were found, so each public field is non-null and
 * fixed once built.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ChildVipHistoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnItemVipHistoryListPlay;

    /**
     * Refers to the same object as rootView, not a child found by id. bind fills it by casting the
     * root, so it is the root seen through a public field.
     */
    @NonNull
    public final ConstraintLayout clChildVipHistoryListRoot;

    @NonNull
    public final ImageView ivItemVipHistoryListCover;

    @NonNull
    public final TextView tvItemVipHistoryListCount;

    @NonNull
    public final TextView tvItemVipHistoryListDesc;

    @NonNull
    public final TextView tvItemVipHistoryListTitle;

    private ChildVipHistoryListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnItemVipHistoryListPlay,
            @NonNull ConstraintLayout clChildVipHistoryListRoot,
            @NonNull ImageView ivItemVipHistoryListCover,
            @NonNull TextView tvItemVipHistoryListCount, @NonNull TextView tvItemVipHistoryListDesc,
            @NonNull TextView tvItemVipHistoryListTitle) {
        this.rootView = rootView;
        this.btnItemVipHistoryListPlay = btnItemVipHistoryListPlay;
        this.clChildVipHistoryListRoot = clChildVipHistoryListRoot;
        this.ivItemVipHistoryListCover = ivItemVipHistoryListCover;
        this.tvItemVipHistoryListCount = tvItemVipHistoryListCount;
        this.tvItemVipHistoryListDesc = tvItemVipHistoryListDesc;
        this.tvItemVipHistoryListTitle = tvItemVipHistoryListTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildVipHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The caller must place getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildVipHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The addView below does it, so parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.child_vip_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildVipHistoryListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null result from any lookup breaks out with id holding the id that failed. Views after
        // it are not searched, and the error path reports only that one.
        missingId: {
            id = R.id.btn_item_vip_history_list_play;
            TextView btnItemVipHistoryListPlay = rootView.findViewById(id);
            if (btnItemVipHistoryListPlay == null) {
                break missingId;
            }

            // Needs no lookup because it is the root. The cast runs after the button lookup, so a
            // non-ConstraintLayout root fails here with ClassCastException, before any later view
            // is checked.
            ConstraintLayout clChildVipHistoryListRoot = (ConstraintLayout) rootView;

            id = R.id.iv_item_vip_history_list_cover;
            ImageView ivItemVipHistoryListCover = rootView.findViewById(id);
            if (ivItemVipHistoryListCover == null) {
                break missingId;
            }

            id = R.id.tv_item_vip_history_list_count;
            TextView tvItemVipHistoryListCount = rootView.findViewById(id);
            if (tvItemVipHistoryListCount == null) {
                break missingId;
            }

            id = R.id.tv_item_vip_history_list_desc;
            TextView tvItemVipHistoryListDesc = rootView.findViewById(id);
            if (tvItemVipHistoryListDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_vip_history_list_title;
            TextView tvItemVipHistoryListTitle = rootView.findViewById(id);
            if (tvItemVipHistoryListTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The root is passed twice, once as
            // rootView and once as clChildVipHistoryListRoot.
            return new ChildVipHistoryListBinding((ConstraintLayout) rootView,
                    btnItemVipHistoryListPlay, clChildVipHistoryListRoot, ivItemVipHistoryListCover,
                    tvItemVipHistoryListCount, tvItemVipHistoryListDesc, tvItemVipHistoryListTitle);
        }
        // Converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
