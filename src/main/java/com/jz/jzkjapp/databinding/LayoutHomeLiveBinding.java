/*
 * Binds the layout_home_live layout, a RelativeLayout holding a horizontal list with "more" and
 * title text views. Both inflate overloads produce a detached view tree, attach it only if asked,
 * and pass it to bind. bind looks up the list, the more view and the title in turn, and throws
 * naming the first one that is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView;

@SuppressWarnings("all")
public final class LayoutHomeLiveBinding implements ViewBinding {
    /**
     * The bound root; bind casts the given view to RelativeLayout to fill it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HorizontalRecyclerView rlvHomeLive;

    @NonNull
    public final TextView tvHomeLiveMore;

    @NonNull
    public final TextView tvHomeLiveTitle;

    /**
     * Private; bind calls it only after all three views are found non-null.
     */
    private LayoutHomeLiveBinding(@NonNull RelativeLayout rootView, @NonNull HorizontalRecyclerView rlvHomeLive, @NonNull TextView tvHomeLiveMore, @NonNull TextView tvHomeLiveTitle) {
        this.rootView = rootView;
        this.rlvHomeLive = rlvHomeLive;
        this.tvHomeLiveMore = tvHomeLiveMore;
        this.tvHomeLiveTitle = tvHomeLiveTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is not attached during inflation, so bind receives the layout's own
        // RelativeLayout. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_home_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeLiveBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. If tv_home_live_more is missing, control leaves the
        // block with that id and the title lookup never runs.
        missingId:
        {
            id = R.id.rlv_home_live;
            HorizontalRecyclerView rlvHomeLive = rootView.findViewById(id);
            if (rlvHomeLive != null) {
                id = R.id.tv_home_live_more;
                TextView tvHomeLiveMore = rootView.findViewById(id);
                if (tvHomeLiveMore != null) {
                    id = R.id.tv_home_live_title;
                    TextView tvHomeLiveTitle = rootView.findViewById(id);
                    if (tvHomeLiveTitle != null) {
                        return new LayoutHomeLiveBinding((RelativeLayout) rootView, rlvHomeLive, tvHomeLiveMore, tvHomeLiveTitle);
                    }
                }
            }
        }
        // The stored id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
