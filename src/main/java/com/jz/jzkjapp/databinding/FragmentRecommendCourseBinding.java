/*
 * Binds the recommend-course layout to typed fields: a LinearLayout root, a RefreshLayout and a
 * LiveRecommendListView. Both inflate methods end in bind. bind looks each child up by id and
 * throws if one is absent, naming the first one, so a returned instance always has every field
 * set.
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
import com.jz.jzkjapp.widget.view.LiveRecommendListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentRecommendCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RefreshLayout refreshRecommendCourse;

    @NonNull
    public final LiveRecommendListView rlvRecommendCourse;

    private FragmentRecommendCourseBinding(@NonNull LinearLayout rootView,
            @NonNull RefreshLayout refreshRecommendCourse,
            @NonNull LiveRecommendListView rlvRecommendCourse) {
        this.rootView = rootView;
        this.refreshRecommendCourse = refreshRecommendCourse;
        this.rlvRecommendCourse = rlvRecommendCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so a non-null parent only supplies the root's layout params.
        // The addView call below does the attaching, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recommend_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendCourseBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.refreshRecommendCourse;
            RefreshLayout refreshRecommendCourse = rootView.findViewById(id);
            if (refreshRecommendCourse == null) {
                break missingId;
            }

            id = R.id.rlvRecommendCourse;
            LiveRecommendListView rlvRecommendCourse = rootView.findViewById(id);
            if (rlvRecommendCourse == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LinearLayout; any other type
            // throws ClassCastException even after both lookups pass.
            return new FragmentRecommendCourseBinding((LinearLayout) rootView, refreshRecommendCourse,
                    rlvRecommendCourse);
        }
        // getResourceName turns the int id into its full name, in the form package:id/entry. If
        // both views are missing, the message names refreshRecommendCourse, because that lookup
        // runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
