/*
 * Binds the layout_home_tab layout, a LinearLayout holding one CommonHomeTabView. The inflate
 * overloads create the view tree detached, add it to a parent only on request, and hand it to
 * bind. bind requires the tab view to exist and throws naming its id otherwise.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonHomeTabView;

/**
 * 描述: 自定义tab的xml
 */
@SuppressWarnings("all")
public final class LayoutHomeTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a CommonHomeTabView, not a RecyclerView, despite the rlv prefix of its id.
     */
    @NonNull
    public final CommonHomeTabView rlvHomeTab;

    /**
     * Only bind constructs instances, after the tab view lookup succeeded.
     */
    private LayoutHomeTabBinding(@NonNull LinearLayout rootView, @NonNull CommonHomeTabView rlvHomeTab) {
        this.rootView = rootView;
        this.rlvHomeTab = rlvHomeTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the bound root is the layout's LinearLayout. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeTabBinding bind(@NonNull View rootView) {
        int id;
        // The block exits only when rlv_home_tab is missing, so the message always names that id.
        missingId:
        {
            id = R.id.rlv_home_tab;
            CommonHomeTabView rlvHomeTab = rootView.findViewById(id);
            if (rlvHomeTab != null) {
                return new LayoutHomeTabBinding((LinearLayout) rootView, rlvHomeTab);
            }
        }
        // Turns the stored id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
