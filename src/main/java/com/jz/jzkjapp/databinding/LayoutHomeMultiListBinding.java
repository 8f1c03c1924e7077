/*
 * Binds the layout_home_multi_list layout, a LinearLayout whose only required child is a single
 * RecyclerView. inflate creates the view tree detached, adds it to the parent if asked, and passes
 * it to bind. bind finds the list by id and throws a NullPointerException naming
 * rlv_home_multi_list if it is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * 描述: 首页的多种类型列表 xml
 */
@SuppressWarnings("all")
public final class LayoutHomeMultiListBinding implements ViewBinding {
    /**
     * The root LinearLayout; bind casts the given view to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rlvHomeMultiList;

    /**
     * Called only from bind after the list lookup succeeded.
     */
    private LayoutHomeMultiListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvHomeMultiList) {
        this.rootView = rootView;
        this.rlvHomeMultiList = rlvHomeMultiList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeMultiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeMultiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation means the root handed to bind is this layout. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_multi_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeMultiListBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, the block exits only when rlv_home_multi_list is not found, so
        // id always names it in the message.
        missingId:
        {
            id = R.id.rlv_home_multi_list;
            RecyclerView rlvHomeMultiList = rootView.findViewById(id);
            if (rlvHomeMultiList != null) {
                return new LayoutHomeMultiListBinding((LinearLayout) rootView, rlvHomeMultiList);
            }
        }
        // Only runs on a failed lookup, to name the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
