/*
 * Binds the layout_home_list_grey layout, a RelativeLayout with a vertical RecyclerView plus
 * "more" and title text views. inflate builds the view tree without attaching it, adds it to the
 * parent on request, and hands it to bind. bind finds the list, the more view and the title in
 * that order, and returns a holder only if all three exist.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

@SuppressWarnings("all")
public final class LayoutHomeListGreyBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts to that class; a root of another class makes bind
     * throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rlvHomeListGrey;

    @NonNull
    public final TextView tvHomeListGreyMore;

    @NonNull
    public final TextView tvHomeListGreyTitle;

    /**
     * Reached only from bind once all three lookups succeeded.
     */
    private LayoutHomeListGreyBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rlvHomeListGrey, @NonNull TextView tvHomeListGreyMore, @NonNull TextView tvHomeListGreyTitle) {
        this.rootView = rootView;
        this.rlvHomeListGrey = rlvHomeListGrey;
        this.tvHomeListGreyMore = tvHomeListGreyMore;
        this.tvHomeListGreyTitle = tvHomeListGreyTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeListGreyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeListGreyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the bound root is this layout, not the parent. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_list_grey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeListGreyBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup exits this block with id holding that view's id. If only
        // tv_home_list_grey_title is missing, the exception names it after the list and the more
        // view were found.
        missingId:
        {
            id = R.id.rlv_home_list_grey;
            RecyclerView rlvHomeListGrey = rootView.findViewById(id);
            if (rlvHomeListGrey != null) {
                id = R.id.tv_home_list_grey_more;
                TextView tvHomeListGreyMore = rootView.findViewById(id);
                if (tvHomeListGreyMore != null) {
                    id = R.id.tv_home_list_grey_title;
                    TextView tvHomeListGreyTitle = rootView.findViewById(id);
                    if (tvHomeListGreyTitle != null) {
                        return new LayoutHomeListGreyBinding((RelativeLayout) rootView, rlvHomeListGrey, tvHomeListGreyMore, tvHomeListGreyTitle);
                    }
                }
            }
        }
        // Builds the message from the resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
