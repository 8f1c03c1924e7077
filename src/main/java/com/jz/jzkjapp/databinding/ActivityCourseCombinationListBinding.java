/*
 * Gives typed access to the views of the activity_course_combination_list layout. inflate builds
 * the tree from that layout and passes its root to bind. bind casts the root, looks up the refresh
 * layout and the RecyclerView by ID, and either returns a holder of all of them or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CollapsingCoordinatorLayout;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityCourseCombinationListBinding implements ViewBinding {
    @NonNull
    private final CollapsingCoordinatorLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root for both arguments, so
     * the root layout element must be a CollapsingCoordinatorLayout.
     */
    @NonNull
    public final CollapsingCoordinatorLayout courseCombCdl;

    @NonNull
    public final RefreshLayout courseCombinationRefreshLayout;

    @NonNull
    public final RecyclerView courseCombinationRv;

    private ActivityCourseCombinationListBinding(@NonNull CollapsingCoordinatorLayout rootView,
            @NonNull CollapsingCoordinatorLayout courseCombCdl,
            @NonNull RefreshLayout courseCombinationRefreshLayout,
            @NonNull RecyclerView courseCombinationRv) {
        this.rootView = rootView;
        this.courseCombCdl = courseCombCdl;
        this.courseCombinationRefreshLayout = courseCombinationRefreshLayout;
        this.courseCombinationRv = courseCombinationRv;
    }

    @Override
    @NonNull
    public CollapsingCoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseCombinationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseCombinationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only so it can build layout params for the root, and
        // attaching is done by hand below; with attachToParent true, a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.activity_course_combination_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseCombinationListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        final CollapsingCoordinatorLayout courseCombCdl = (CollapsingCoordinatorLayout) rootView;

        // The root cast above runs before every lookup, so a root of another class fails with
        // ClassCastException before any child is searched.
        int id;
        missingId: {
            id = R.id.course_combination_refresh_layout;
            RefreshLayout courseCombinationRefreshLayout = rootView.findViewById(id);
            if (courseCombinationRefreshLayout == null) {
                break missingId;
            }

            id = R.id.course_combination_rv;
            RecyclerView courseCombinationRv = rootView.findViewById(id);
            if (courseCombinationRv == null) {
                break missingId;
            }

            return new ActivityCourseCombinationListBinding((CollapsingCoordinatorLayout) rootView,
                    courseCombCdl, courseCombinationRefreshLayout, courseCombinationRv);
        }
        // id still holds the ID tried just before the break, so the message names that missing
        // view in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
