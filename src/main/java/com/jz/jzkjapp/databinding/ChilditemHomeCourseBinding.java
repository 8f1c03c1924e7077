/*
 * Connects the childitem_home_course layout to typed references for ten child views, four
 * ImageViews and six TextViews, under a ConstraintLayout root. inflate builds the tree from the
 * resource, adds it to a parent only when asked, and passes the root to bind. bind resolves every
 * id in declaration order before it calls the private constructor, so a returned binding holds
 * only non-null views. The first id that is not found stops the search and is reported by resource
 * name in a NullPointerException.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ChilditemHomeCourseBinding implements ViewBinding {
    /**
     * The private root, returned by getRoot as its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemHomeCourseEleven;

    @NonNull
    public final ImageView ivItemHomeCourseImage;

    @NonNull
    public final ImageView ivItemHomeCourseNew;

    @NonNull
    public final ImageView ivItemHomeCoursePurchased;

    @NonNull
    public final TextView tvItemHomeCourseDescription;

    @NonNull
    public final TextView tvItemHomeCourseOriginalPrice;

    @NonNull
    public final TextView tvItemHomeCoursePersonNumber;

    @NonNull
    public final TextView tvItemHomeCoursePrice;

    @NonNull
    public final TextView tvItemHomeCourseTitle;

    @NonNull
    public final TextView tvItemHomeCourseVipSale;

    /**
     * The constructor is private. bind is the only caller, and it passes the root and all ten
     * views only after each lookup succeeded.
     */
    private ChilditemHomeCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemHomeCourseEleven, @NonNull ImageView ivItemHomeCourseImage,
            @NonNull ImageView ivItemHomeCourseNew, @NonNull ImageView ivItemHomeCoursePurchased,
            @NonNull TextView tvItemHomeCourseDescription,
            @NonNull TextView tvItemHomeCourseOriginalPrice,
            @NonNull TextView tvItemHomeCoursePersonNumber, @NonNull TextView tvItemHomeCoursePrice,
            @NonNull TextView tvItemHomeCourseTitle, @NonNull TextView tvItemHomeCourseVipSale) {
        this.rootView = rootView;
        this.ivItemHomeCourseEleven = ivItemHomeCourseEleven;
        this.ivItemHomeCourseImage = ivItemHomeCourseImage;
        this.ivItemHomeCourseNew = ivItemHomeCourseNew;
        this.ivItemHomeCoursePurchased = ivItemHomeCoursePurchased;
        this.tvItemHomeCourseDescription = tvItemHomeCourseDescription;
        this.tvItemHomeCourseOriginalPrice = tvItemHomeCourseOriginalPrice;
        this.tvItemHomeCoursePersonNumber = tvItemHomeCoursePersonNumber;
        this.tvItemHomeCoursePrice = tvItemHomeCoursePrice;
        this.tvItemHomeCourseTitle = tvItemHomeCourseTitle;
        this.tvItemHomeCourseVipSale = tvItemHomeCourseVipSale;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChilditemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so root layout params from the XML are
        // not applied to any container until the caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChilditemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives false, so the parent only shapes the layout params. The explicit
        // addView afterwards requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.childitem_home_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so if a view is missing the root is already in the
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ChilditemHomeCourseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ten lookups share one id variable. Each sets id, searches, and breaks out of this
        // block on null. If tv_item_home_course_price is missing, for example, the first seven
        // lookups succeed, id is left at the price id, and the title and VIP sale views are never
        // searched.
        missingId: {
            id = R.id.iv_item_home_course_eleven;
            ImageView ivItemHomeCourseEleven = rootView.findViewById(id);
            if (ivItemHomeCourseEleven == null) {
                break missingId;
            }

            id = R.id.iv_item_home_course_image;
            ImageView ivItemHomeCourseImage = rootView.findViewById(id);
            if (ivItemHomeCourseImage == null) {
                break missingId;
            }

            id = R.id.iv_item_home_course_new;
            ImageView ivItemHomeCourseNew = rootView.findViewById(id);
            if (ivItemHomeCourseNew == null) {
                break missingId;
            }

            id = R.id.iv_item_home_course_purchased;
            ImageView ivItemHomeCoursePurchased = rootView.findViewById(id);
            if (ivItemHomeCoursePurchased == null) {
                break missingId;
            }

            id = R.id.tv_item_home_course_description;
            TextView tvItemHomeCourseDescription = rootView.findViewById(id);
            if (tvItemHomeCourseDescription == null) {
                break missingId;
            }

            id = R.id.tv_item_home_course_original_price;
            TextView tvItemHomeCourseOriginalPrice = rootView.findViewById(id);
            if (tvItemHomeCourseOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_item_home_course_person_number;
            TextView tvItemHomeCoursePersonNumber = rootView.findViewById(id);
            if (tvItemHomeCoursePersonNumber == null) {
                break missingId;
            }

            id = R.id.tv_item_home_course_price;
            TextView tvItemHomeCoursePrice = rootView.findViewById(id);
            if (tvItemHomeCoursePrice == null) {
                break missingId;
            }

            id = R.id.tv_item_home_course_title;
            TextView tvItemHomeCourseTitle = rootView.findViewById(id);
            if (tvItemHomeCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_home_course_vip_sale;
            TextView tvItemHomeCourseVipSale = rootView.findViewById(id);
            if (tvItemHomeCourseVipSale == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The cast throws ClassCastException if
            // the layout's root element is not a ConstraintLayout.
            return new ChilditemHomeCourseBinding((ConstraintLayout) rootView,
                    ivItemHomeCourseEleven, ivItemHomeCourseImage, ivItemHomeCourseNew,
                    ivItemHomeCoursePurchased, tvItemHomeCourseDescription,
                    tvItemHomeCourseOriginalPrice, tvItemHomeCoursePersonNumber,
                    tvItemHomeCoursePrice, tvItemHomeCourseTitle, tvItemHomeCourseVipSale);
        }
        // Maps the id that failed to its resource name, so the exception names the missing view
        // and not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
