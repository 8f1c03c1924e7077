/*
 * Wraps the item_community_handpick_head_hot layout, whose root is a single TextView. The two
 * inflate overloads end in bind, which casts that root and builds the binding, so the root and the
 * one public field are the same object.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemCommunityHandpickHeadHotBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvItemCommunityHandpickHeadHot;

    private ItemCommunityHandpickHeadHotBinding(@NonNull TextView rootView,
            @NonNull TextView tvItemCommunityHandpickHeadHot) {
        this.rootView = rootView;
        this.tvItemCommunityHandpickHeadHot = tvItemCommunityHandpickHeadHot;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityHandpickHeadHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityHandpickHeadHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build LayoutParams for the root, while false leaves
        // attaching to the addView below; attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.item_community_handpick_head_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityHandpickHeadHotBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ids are searched; a root of any other type fails here with ClassCastException.
        TextView tvItemCommunityHandpickHeadHot = (TextView) rootView;

        return new ItemCommunityHandpickHeadHotBinding((TextView) rootView, tvItemCommunityHandpickHeadHot);
    }
}
