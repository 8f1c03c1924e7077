/*
 * Binds the layout_home_last_learn layout, a LinearLayout with a horizontal list and a "more" text
 * view but no title view. Both inflate overloads end in bind. bind requires the two children to
 * exist and otherwise throws a NullPointerException naming the first missing id.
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
 * 描述: 首页上次学习 xml
 */
@SuppressWarnings("all")
public final class LayoutHomeLastLearnBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalRecyclerView rlvHomeLastLearn;

    @NonNull
    public final TextView tvHomeLastLearnMore;

    /**
     * Only bind calls this, after checking that both views are non-null.
     */
    private LayoutHomeLastLearnBinding(@NonNull LinearLayout rootView, @NonNull HorizontalRecyclerView rlvHomeLastLearn, @NonNull TextView tvHomeLastLearnMore) {
        this.rootView = rootView;
        this.rlvHomeLastLearn = rlvHomeLastLearn;
        this.tvHomeLastLearnMore = tvHomeLastLearnMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeLastLearnBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeLastLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached here and added by hand below only when attachToParent is true, so bind
        // always receives the inflated layout root.
        View root = inflater.inflate(R.layout.layout_home_last_learn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeLastLearnBinding bind(@NonNull View rootView) {
        int id;
        // The list is looked up first, then the more text view. The first null ends the block with
        // id still set to that view, and the message then reports it.
        missingId:
        {
            id = R.id.rlv_home_last_learn;
            HorizontalRecyclerView rlvHomeLastLearn = rootView.findViewById(id);
            if (rlvHomeLastLearn != null) {
                id = R.id.tv_home_last_learn_more;
                TextView tvHomeLastLearnMore = rootView.findViewById(id);
                if (tvHomeLastLearnMore != null) {
                    return new LayoutHomeLastLearnBinding((LinearLayout) rootView, rlvHomeLastLearn, tvHomeLastLearnMore);
                }
            }
        }
        // The int id is turned into its resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
