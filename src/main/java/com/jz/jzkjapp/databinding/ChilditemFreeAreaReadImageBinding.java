/*
 * Connects the childitem_free_area_read_image layout, a LinearLayout root holding one ImageView,
 * to typed references. inflate builds the tree, can add it to a parent, and passes the root to
 * bind. bind finds the image by id and throws if the image is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ChilditemFreeAreaReadImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChildFreeAreaReadImage;

    private ChilditemFreeAreaReadImageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivChildFreeAreaReadImage) {
        this.rootView = rootView;
        this.ivChildFreeAreaReadImage = ivChildFreeAreaReadImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChilditemFreeAreaReadImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChilditemFreeAreaReadImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the addView below does, so a null parent with
        // attachToParent true cannot work.
        View root = inflater.inflate(R.layout.childitem_free_area_read_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChilditemFreeAreaReadImageBinding bind(@NonNull View rootView) {
        // With only one view, bind needs no labelled block; the single null check leads straight
        // to the error.
        int id = R.id.iv_child_free_area_read_image;
        ImageView ivChildFreeAreaReadImage = rootView.findViewById(id);
        if (ivChildFreeAreaReadImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a LinearLayout; any other root class throws
        // ClassCastException.
        return new ChilditemFreeAreaReadImageBinding((LinearLayout) rootView, ivChildFreeAreaReadImage);
    }
}
