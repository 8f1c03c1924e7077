/*
 * Binds the study-time layout to typed fields: a LinearLayout root, a BottomView, an
 * MPAndroidChart LineChart and two TextViews. The inflate overloads build the view tree and pass
 * its root to bind. bind fetches the four children by id in declaration order and either returns
 * them together or throws before any instance is made.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.BottomView;

public final class FragmentStudyTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomView blyStudyTimeShare;

    @NonNull
    public final LineChart chartStudyTime;

    @NonNull
    public final TextView tvStudyTimeCount;

    @NonNull
    public final TextView tvStudyTimeDayCount;

    private FragmentStudyTimeBinding(@NonNull LinearLayout rootView,
            @NonNull BottomView blyStudyTimeShare, @NonNull LineChart chartStudyTime,
            @NonNull TextView tvStudyTimeCount, @NonNull TextView tvStudyTimeDayCount) {
        this.rootView = rootView;
        this.blyStudyTimeShare = blyStudyTimeShare;
        this.chartStudyTime = chartStudyTime;
        this.tvStudyTimeCount = tvStudyTimeCount;
        this.tvStudyTimeDayCount = tvStudyTimeDayCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this point. The view is attached by the
        // addView call below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_study_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyTimeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.blyStudyTimeShare;
            BottomView blyStudyTimeShare = rootView.findViewById(id);
            if (blyStudyTimeShare == null) {
                break missingId;
            }

            // The result is assigned to a LineChart, so the view with id chartStudyTime must be
            // that class or a subclass, or the assignment fails with ClassCastException.
            id = R.id.chartStudyTime;
            LineChart chartStudyTime = rootView.findViewById(id);
            if (chartStudyTime == null) {
                break missingId;
            }

            id = R.id.tvStudyTimeCount;
            TextView tvStudyTimeCount = rootView.findViewById(id);
            if (tvStudyTimeCount == null) {
                break missingId;
            }

            id = R.id.tvStudyTimeDayCount;
            TextView tvStudyTimeDayCount = rootView.findViewById(id);
            if (tvStudyTimeDayCount == null) {
                break missingId;
            }

            // Requires the root passed to bind to be a LinearLayout; other root types throw
            // ClassCastException here.
            return new FragmentStudyTimeBinding((LinearLayout) rootView, blyStudyTimeShare,
                    chartStudyTime, tvStudyTimeCount, tvStudyTimeDayCount);
        }
        // Example: a layout lacking only tvStudyTimeCount passes the first two lookups and breaks
        // on the third. The message then ends with the full resource name of tvStudyTimeCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
