/*
 * Binds the views of the activity_vip_accompany_history layout, whose outermost element is a
 * ConstraintLayout, into final fields for direct access. Both inflate overloads inflate the layout
 * and delegate to bind. bind looks up every child by id in a fixed order and stops at the first
 * one missing; if none is missing it builds the instance through the private constructor. Unlike
 * the root in ActivityVipAccompanyBinding, the LinearLayout ll_vip_accompany_history_root is
 * searched for like any other child. It cannot also be a ConstraintLayout, so it is a view
 * separate from the root.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class ActivityVipAccompanyHistoryBinding implements ViewBinding {
    /**
     * Outermost view, typed as ConstraintLayout; bind casts the given view to this type, so
     * binding a tree with any other root class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbarVipAccompanyHistory;

    @NonNull
    public final TextView btnVipAccompanyHistoryYearLeft;

    @NonNull
    public final TextView btnVipAccompanyHistoryYearRight;

    @NonNull
    public final LinearLayout llVipAccompanyHistoryRoot;

    @NonNull
    public final RefreshLayout refreshVipAccompanyHistory;

    @NonNull
    public final RecyclerView rlvVipAccompanyHistory;

    @NonNull
    public final RecyclerView rlvVipAccompanyHistoryMonth;

    @NonNull
    public final TextView tvNavbarBack;

    @NonNull
    public final TextView tvNavbarTitle;

    @NonNull
    public final TextView tvNavbarToTop;

    @NonNull
    public final ShapeTextView tvVipAccompanyHistoryCategoryAll;

    @NonNull
    public final ShapeTextView tvVipAccompanyHistoryCategoryLearn;

    @NonNull
    public final TextView tvVipAccompanyHistoryYear;

    /**
     * Stores references only; bind has already rejected nulls, so every field stays non-null for
     * the life of the instance.
     */
    private ActivityVipAccompanyHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbarVipAccompanyHistory,
            @NonNull TextView btnVipAccompanyHistoryYearLeft,
            @NonNull TextView btnVipAccompanyHistoryYearRight,
            @NonNull LinearLayout llVipAccompanyHistoryRoot,
            @NonNull RefreshLayout refreshVipAccompanyHistory,
            @NonNull RecyclerView rlvVipAccompanyHistory,
            @NonNull RecyclerView rlvVipAccompanyHistoryMonth, @NonNull TextView tvNavbarBack,
            @NonNull TextView tvNavbarTitle, @NonNull TextView tvNavbarToTop,
            @NonNull ShapeTextView tvVipAccompanyHistoryCategoryAll,
            @NonNull ShapeTextView tvVipAccompanyHistoryCategoryLearn,
            @NonNull TextView tvVipAccompanyHistoryYear) {
        this.rootView = rootView;
        this.appbarVipAccompanyHistory = appbarVipAccompanyHistory;
        this.btnVipAccompanyHistoryYearLeft = btnVipAccompanyHistoryYearLeft;
        this.btnVipAccompanyHistoryYearRight = btnVipAccompanyHistoryYearRight;
        this.llVipAccompanyHistoryRoot = llVipAccompanyHistoryRoot;
        this.refreshVipAccompanyHistory = refreshVipAccompanyHistory;
        this.rlvVipAccompanyHistory = rlvVipAccompanyHistory;
        this.rlvVipAccompanyHistoryMonth = rlvVipAccompanyHistoryMonth;
        this.tvNavbarBack = tvNavbarBack;
        this.tvNavbarTitle = tvNavbarTitle;
        this.tvNavbarToTop = tvNavbarToTop;
        this.tvVipAccompanyHistoryCategoryAll = tvVipAccompanyHistoryCategoryAll;
        this.tvVipAccompanyHistoryCategoryLearn = tvVipAccompanyHistoryCategoryLearn;
        this.tvVipAccompanyHistoryYear = tvVipAccompanyHistoryYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes have no container to resolve
     * against and the view is left unattached for the caller to place.
     */
    @NonNull
    public static ActivityVipAccompanyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, so bind gets the layout root
     * instead of parent. parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ActivityVipAccompanyHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_accompany_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is written before its lookup, so after a break id holds the first missing view's id;
     * each lookup covers rootView and all its descendants.
     */
    @NonNull
    public static ActivityVipAccompanyHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving this block by a break skips the return and leads to the exception below.
        missingId: {
            id = R.id.appbar_vip_accompany_history;
            AppBarLayout appbarVipAccompanyHistory = rootView.findViewById(id);
            if (appbarVipAccompanyHistory == null) {
                break missingId;
            }

            id = R.id.btn_vip_accompany_history_year_left;
            TextView btnVipAccompanyHistoryYearLeft = rootView.findViewById(id);
            if (btnVipAccompanyHistoryYearLeft == null) {
                break missingId;
            }

            id = R.id.btn_vip_accompany_history_year_right;
            TextView btnVipAccompanyHistoryYearRight = rootView.findViewById(id);
            if (btnVipAccompanyHistoryYearRight == null) {
                break missingId;
            }

            // Looked up and null-checked like the other children, so a layout without this id
            // fails the bind.
            id = R.id.ll_vip_accompany_history_root;
            LinearLayout llVipAccompanyHistoryRoot = rootView.findViewById(id);
            if (llVipAccompanyHistoryRoot == null) {
                break missingId;
            }

            id = R.id.refresh_vip_accompany_history;
            RefreshLayout refreshVipAccompanyHistory = rootView.findViewById(id);
            if (refreshVipAccompanyHistory == null) {
                break missingId;
            }

            id = R.id.rlv_vip_accompany_history;
            RecyclerView rlvVipAccompanyHistory = rootView.findViewById(id);
            if (rlvVipAccompanyHistory == null) {
                break missingId;
            }

            id = R.id.rlv_vip_accompany_history_month;
            RecyclerView rlvVipAccompanyHistoryMonth = rootView.findViewById(id);
            if (rlvVipAccompanyHistoryMonth == null) {
                break missingId;
            }

            // Same id constant as in ActivityVipAccompanyBinding; the lookup is scoped to
            // rootView, so only a view inside this tree can match.
            id = R.id.tv_navbar_back;
            TextView tvNavbarBack = rootView.findViewById(id);
            if (tvNavbarBack == null) {
                break missingId;
            }

            id = R.id.tv_navbar_title;
            TextView tvNavbarTitle = rootView.findViewById(id);
            if (tvNavbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_navbar_to_top;
            TextView tvNavbarToTop = rootView.findViewById(id);
            if (tvNavbarToTop == null) {
                break missingId;
            }

            // Example: if tv_vip_accompany_history_category_all is absent, the ten earlier lookups
            // succeed, this check breaks with id still set to it, and the message ends in
            // id/tv_vip_accompany_history_category_all.
            id = R.id.tv_vip_accompany_history_category_all;
            ShapeTextView tvVipAccompanyHistoryCategoryAll = rootView.findViewById(id);
            if (tvVipAccompanyHistoryCategoryAll == null) {
                break missingId;
            }

            id = R.id.tv_vip_accompany_history_category_learn;
            ShapeTextView tvVipAccompanyHistoryCategoryLearn = rootView.findViewById(id);
            if (tvVipAccompanyHistoryCategoryLearn == null) {
                break missingId;
            }

            id = R.id.tv_vip_accompany_history_year;
            TextView tvVipAccompanyHistoryYear = rootView.findViewById(id);
            if (tvVipAccompanyHistoryYear == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast narrows rootView to the
            // ConstraintLayout type of the root field.
            return new ActivityVipAccompanyHistoryBinding((ConstraintLayout) rootView,
                    appbarVipAccompanyHistory, btnVipAccompanyHistoryYearLeft,
                    btnVipAccompanyHistoryYearRight, llVipAccompanyHistoryRoot, refreshVipAccompanyHistory,
                    rlvVipAccompanyHistory, rlvVipAccompanyHistoryMonth, tvNavbarBack, tvNavbarTitle,
                    tvNavbarToTop, tvVipAccompanyHistoryCategoryAll, tvVipAccompanyHistoryCategoryLearn,
                    tvVipAccompanyHistoryYear);
        }
        // Converts the numeric id into its package:id/entry resource name for the message; an id
        // unknown to these resources would raise Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
