/*
 * Binds the layout_home_hot layout, whose root is a ConstraintLayout holding a horizontal list and
 * a title text view. inflate creates the view tree detached, optionally adds it to a parent, and
 * passes it to bind. bind finds both children by id and throws if either is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView;

/**
 * 描述: 首页热门资源 xml
 */
@SuppressWarnings("all")
public final class LayoutHomeHotBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the given view to that class; binding a view of
     * another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalRecyclerView rlvHomeHot;

    @NonNull
    public final TextView tvHomeHotTitle;

    private LayoutHomeHotBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalRecyclerView rlvHomeHot, @NonNull TextView tvHomeHotTitle) {
        this.rootView = rootView;
        this.rlvHomeHot = rlvHomeHot;
        this.tvHomeHotTitle = tvHomeHotTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so the returned root is the layout itself and not the parent. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeHotBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being searched. If rlv_home_hot is missing, the message
        // names it and tv_home_hot_title is not searched at all.
        missingId:
        {
            id = R.id.rlv_home_hot;
            HorizontalRecyclerView rlvHomeHot = rootView.findViewById(id);
            if (rlvHomeHot != null) {
                id = R.id.tv_home_hot_title;
                TextView tvHomeHotTitle = rootView.findViewById(id);
                if (tvHomeHotTitle != null) {
                    return new LayoutHomeHotBinding((ConstraintLayout) rootView, rlvHomeHot, tvHomeHotTitle);
                }
            }
        }
        // Only reached after a null lookup; the message carries the resource name of the id left
        // in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
