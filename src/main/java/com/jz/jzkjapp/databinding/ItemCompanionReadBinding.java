/*
 * Gives typed access to the seven child views of the item_companion_read layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass it to bind; bind may also
 * be called on an already inflated view. bind looks up each child by id in a fixed order and
 * either returns a binding with every field set or throws naming the first id it could not find.
 * Unlike several sibling layouts, the root here has no public field of its own and is reached only
 * through getRoot.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ItemCompanionReadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView contentCardView;

    @NonNull
    public final ImageView coverIv;

    @NonNull
    public final TextView operateTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView topTitleTv;

    @NonNull
    public final TextView vipFreeTagTv;

    @NonNull
    public final TextView vipTagTv;

    /**
     * Reached only from bind after every lookup has succeeded; the positional arguments there must
     * stay in this order.
     */
    private ItemCompanionReadBinding(@NonNull ConstraintLayout rootView, @NonNull CardView contentCardView,
            @NonNull ImageView coverIv, @NonNull TextView operateTv, @NonNull TextView titleTv,
            @NonNull TextView topTitleTv, @NonNull TextView vipFreeTagTv, @NonNull TextView vipTagTv) {
        this.rootView = rootView;
        this.contentCardView = contentCardView;
        this.coverIv = coverIv;
        this.operateTv = operateTv;
        this.titleTv = titleTv;
        this.topTitleTv = topTitleTv;
        this.vipFreeTagTv = vipFreeTagTv;
        this.vipTagTv = vipTagTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanionReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanionReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the root LayoutParams from its XML attributes without attaching
        // it; the addView below attaches it and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_companion_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanionReadBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which the error path turns into a resource name
        // after a break.
        int id;
        // Each null lookup breaks to the error path, so the seven lookups run only until the first
        // missing view.
        missingId: {
            id = R.id.content_card_view;
            CardView contentCardView = rootView.findViewById(id);
            if (contentCardView == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            ImageView coverIv = rootView.findViewById(id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.operate_tv;
            TextView operateTv = rootView.findViewById(id);
            if (operateTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.top_title_tv;
            TextView topTitleTv = rootView.findViewById(id);
            if (topTitleTv == null) {
                break missingId;
            }

            id = R.id.vip_free_tag_tv;
            TextView vipFreeTagTv = rootView.findViewById(id);
            if (vipFreeTagTv == null) {
                break missingId;
            }

            id = R.id.vip_tag_tv;
            TextView vipTagTv = rootView.findViewById(id);
            if (vipTagTv == null) {
                break missingId;
            }

            // The root is cast without a check; a layout whose root is not a ConstraintLayout
            // throws ClassCastException here, after all lookups have passed.
            return new ItemCompanionReadBinding((ConstraintLayout) rootView, contentCardView, coverIv, operateTv, titleTv, topTitleTv, vipFreeTagTv, vipTagTv);
        }
        // For a missing cover image the message ends in id/cover_iv, following getResourceName's
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
