/*
 * Binds the layout fragment_share_check_in_center_rank to typed fields: a ConstraintLayout root
 * and seven TextViews. Both inflate overloads funnel into bind, which resolves the ids one after
 * another in the order the fields are declared. It either returns a fully populated, immutable
 * holder or throws a NullPointerException naming the first id it could not find. Callers that
 * already have the inflated root may skip inflation and call bind themselves.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * All seven views are final and set once by the private constructor, so a holder keeps pointing at
 * the views of the one root it was built from.
 */
public final class FragmentShareCheckInCenterRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ivDialogShareCheckInCenterPercent;

    @NonNull
    public final TextView ivDialogShareCheckInCenterSurpassPeople;

    @NonNull
    public final TextView tvDialogShareCheckInCenterPercentDes;

    @NonNull
    public final TextView tvDialogShareCheckInCenterRank;

    @NonNull
    public final TextView tvDialogShareCheckInCenterTime;

    @NonNull
    public final TextView tvDialogShareCheckInCenterTimeDes;

    @NonNull
    public final TextView tvDialogShareCheckInCenterTodayTitle;

    private FragmentShareCheckInCenterRankBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ivDialogShareCheckInCenterPercent,
            @NonNull TextView ivDialogShareCheckInCenterSurpassPeople,
            @NonNull TextView tvDialogShareCheckInCenterPercentDes,
            @NonNull TextView tvDialogShareCheckInCenterRank,
            @NonNull TextView tvDialogShareCheckInCenterTime,
            @NonNull TextView tvDialogShareCheckInCenterTimeDes,
            @NonNull TextView tvDialogShareCheckInCenterTodayTitle) {
        this.rootView = rootView;
        this.ivDialogShareCheckInCenterPercent = ivDialogShareCheckInCenterPercent;
        this.ivDialogShareCheckInCenterSurpassPeople = ivDialogShareCheckInCenterSurpassPeople;
        this.tvDialogShareCheckInCenterPercentDes = tvDialogShareCheckInCenterPercentDes;
        this.tvDialogShareCheckInCenterRank = tvDialogShareCheckInCenterRank;
        this.tvDialogShareCheckInCenterTime = tvDialogShareCheckInCenterTime;
        this.tvDialogShareCheckInCenterTimeDes = tvDialogShareCheckInCenterTimeDes;
        this.tvDialogShareCheckInCenterTodayTitle = tvDialogShareCheckInCenterTodayTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareCheckInCenterRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Works like the three-argument inflate with no parent: the root is left detached and gets
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareCheckInCenterRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so the parent only shapes the root's layout params. The
        // addView below does the attaching, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_share_check_in_center_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareCheckInCenterRankBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Success returns from inside this block, so the statements after it are reached only
        // through a break, with id still holding the failing lookup.
        missingId: {
            id = R.id.iv_dialog_share_check_in_center_percent;
            TextView ivDialogShareCheckInCenterPercent = rootView.findViewById(id);
            if (ivDialogShareCheckInCenterPercent == null) {
                break missingId;
            }

            id = R.id.iv_dialog_share_check_in_center_surpass_people;
            TextView ivDialogShareCheckInCenterSurpassPeople = rootView.findViewById(id);
            if (ivDialogShareCheckInCenterSurpassPeople == null) {
                break missingId;
            }

            id = R.id.tv_dialog_share_check_in_center_percent_des;
            TextView tvDialogShareCheckInCenterPercentDes = rootView.findViewById(id);
            if (tvDialogShareCheckInCenterPercentDes == null) {
                break missingId;
            }

            // findViewById searches the whole subtree under rootView, so the rank view may sit at
            // any depth in the layout.
            id = R.id.tv_dialog_share_check_in_center_rank;
            TextView tvDialogShareCheckInCenterRank = rootView.findViewById(id);
            if (tvDialogShareCheckInCenterRank == null) {
                break missingId;
            }

            id = R.id.tv_dialog_share_check_in_center_time;
            TextView tvDialogShareCheckInCenterTime = rootView.findViewById(id);
            if (tvDialogShareCheckInCenterTime == null) {
                break missingId;
            }

            id = R.id.tv_dialog_share_check_in_center_time_des;
            TextView tvDialogShareCheckInCenterTimeDes = rootView.findViewById(id);
            if (tvDialogShareCheckInCenterTimeDes == null) {
                break missingId;
            }

            id = R.id.tv_dialog_share_check_in_center_today_title;
            TextView tvDialogShareCheckInCenterTodayTitle = rootView.findViewById(id);
            if (tvDialogShareCheckInCenterTodayTitle == null) {
                break missingId;
            }

            // The cast ties bind to a ConstraintLayout root; a view of another type throws
            // ClassCastException only after all seven lookups have passed.
            return new FragmentShareCheckInCenterRankBinding((ConstraintLayout) rootView,
                    ivDialogShareCheckInCenterPercent, ivDialogShareCheckInCenterSurpassPeople,
                    tvDialogShareCheckInCenterPercentDes, tvDialogShareCheckInCenterRank,
                    tvDialogShareCheckInCenterTime, tvDialogShareCheckInCenterTimeDes,
                    tvDialogShareCheckInCenterTodayTitle);
        }
        // Example: when the rank view and the time view are both missing, lookups stop at
        // tv_dialog_share_check_in_center_rank, the fourth. The message names that id and never
        // reaches the time view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
