/*
 * Holds direct references to the views of the layout_home_horizontal_list layout: a title row with
 * its title and "more" text views, and a horizontally scrolling list. Callers either inflate the
 * layout through one of the inflate methods or pass an existing view to bind. Both paths end in
 * bind, which looks up each child by id in a fixed order and builds the holder only when all four
 * are found. The fields are final, so an instance keeps pointing at the same views for as long as
 * it is held.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView;

/**
 * 描述: 横向滑动列表 xml
 */
@SuppressWarnings("all")
public final class LayoutHomeHorizontalListBinding implements ViewBinding {
    /**
     * The view the layout was inflated into or bound from. bind casts it to LinearLayout, so
     * binding a view of any other class throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The title row, separate from the two text views inside it, so the whole row can be addressed
     * as one view.
     */
    @NonNull
    public final LinearLayout llHomeHorizontalListTitleRoot;

    @NonNull
    public final HorizontalRecyclerView rlvHomeHorizontalList;

    @NonNull
    public final TextView tvHomeHorizontalListMore;

    @NonNull
    public final TextView tvHomeHorizontalListTitle;

    /**
     * Private, so every instance comes from bind after each view has been found non-null.
     */
    private LayoutHomeHorizontalListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHomeHorizontalListTitleRoot, @NonNull HorizontalRecyclerView rlvHomeHorizontalList, @NonNull TextView tvHomeHorizontalListMore, @NonNull TextView tvHomeHorizontalListTitle) {
        this.rootView = rootView;
        this.llHomeHorizontalListTitleRoot = llHomeHorizontalListTitleRoot;
        this.rlvHomeHorizontalList = rlvHomeHorizontalList;
        this.tvHomeHorizontalListMore = tvHomeHorizontalListMore;
        this.tvHomeHorizontalListTitle = tvHomeHorizontalListTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is never attached and the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_horizontal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeHorizontalListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a search returns null, control falls
        // out of this block with id naming the first missing view. For example, if the title root
        // and list are found but tv_home_horizontal_list_more is not, the exception names that id
        // and the title is never looked up.
        missingId:
        {
            id = R.id.ll_home_horizontal_list_title_root;
            LinearLayout llHomeHorizontalListTitleRoot = rootView.findViewById(id);
            if (llHomeHorizontalListTitleRoot != null) {
                id = R.id.rlv_home_horizontal_list;
                HorizontalRecyclerView rlvHomeHorizontalList = rootView.findViewById(id);
                if (rlvHomeHorizontalList != null) {
                    id = R.id.tv_home_horizontal_list_more;
                    TextView tvHomeHorizontalListMore = rootView.findViewById(id);
                    if (tvHomeHorizontalListMore != null) {
                        id = R.id.tv_home_horizontal_list_title;
                        TextView tvHomeHorizontalListTitle = rootView.findViewById(id);
                        if (tvHomeHorizontalListTitle != null) {
                            return new LayoutHomeHorizontalListBinding((LinearLayout) rootView, llHomeHorizontalListTitleRoot, rlvHomeHorizontalList, tvHomeHorizontalListMore, tvHomeHorizontalListTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the int id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
