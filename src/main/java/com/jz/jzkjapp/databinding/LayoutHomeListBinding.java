/*
 * Gives typed access to the layout_home_list layout: a LinearLayout whose title row holds a title
 * and a "more" text view, above a vertical RecyclerView. bind walks the four ids in the order
 * title row, list, more, title. All four must be present, or it throws with the first missing id.
 * The inflate overloads only build the view tree and delegate to bind, so bind is where the
 * layout's required views are enforced.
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

/**
 * 描述: 纵向列表 xml
 */
@SuppressWarnings("all")
public final class LayoutHomeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container of the title and more text views, kept as its own field so the whole title row can
     * be addressed as one view.
     */
    @NonNull
    public final LinearLayout llHomeListTitleRoot;

    /**
     * A plain RecyclerView here, unlike the HorizontalRecyclerView in the horizontal list layout.
     */
    @NonNull
    public final RecyclerView rlvHomeList;

    @NonNull
    public final TextView tvHomeListMore;

    @NonNull
    public final TextView tvHomeListTitle;

    /**
     * Private; every instance is built by bind with non-null views.
     */
    private LayoutHomeListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHomeListTitleRoot, @NonNull RecyclerView rlvHomeList, @NonNull TextView tvHomeListMore, @NonNull TextView tvHomeListTitle) {
        this.rootView = rootView;
        this.llHomeListTitleRoot = llHomeListTitleRoot;
        this.rlvHomeList = rlvHomeList;
        this.tvHomeListMore = tvHomeListMore;
        this.tvHomeListTitle = tvHomeListTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the bound root is the layout's LinearLayout. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_home_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in nesting order. A missing tv_home_list_more, for instance, leaves id at
        // that value and skips the title lookup.
        missingId:
        {
            id = R.id.ll_home_list_title_root;
            LinearLayout llHomeListTitleRoot = rootView.findViewById(id);
            if (llHomeListTitleRoot != null) {
                id = R.id.rlv_home_list;
                RecyclerView rlvHomeList = rootView.findViewById(id);
                if (rlvHomeList != null) {
                    id = R.id.tv_home_list_more;
                    TextView tvHomeListMore = rootView.findViewById(id);
                    if (tvHomeListMore != null) {
                        id = R.id.tv_home_list_title;
                        TextView tvHomeListTitle = rootView.findViewById(id);
                        if (tvHomeListTitle != null) {
                            return new LayoutHomeListBinding((LinearLayout) rootView, llHomeListTitleRoot, rlvHomeList, tvHomeListMore, tvHomeListTitle);
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName converts the stored id into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
