/*
 * Wraps the layout_home_other_learn layout, which exposes no child views, only its LinearLayout
 * root. inflate builds the view tree, optionally adds it to a parent, and passes it to bind, which
 * just checks for null and casts.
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

/**
 * 描述: 首页其他学习 xml
 */
@SuppressWarnings("all")
public final class LayoutHomeOtherLearnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root is the only state, since bind looks up no children.
     */
    private LayoutHomeOtherLearnBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeOtherLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeOtherLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the LinearLayout root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_home_other_learn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeOtherLearnBinding bind(@NonNull View rootView) {
        // A null view throws a NullPointerException named after the parameter here, instead of
        // failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a LinearLayout.
        return new LayoutHomeOtherLearnBinding((LinearLayout) rootView);
    }
}
