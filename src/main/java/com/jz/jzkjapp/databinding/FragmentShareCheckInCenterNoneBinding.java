/*
 * Binds the layout fragment_share_check_in_center_none to typed fields: a ConstraintLayout root
 * and six TextViews. Inflation goes from inflate(inflater) to the three-argument inflate and then
 * to bind; code that already holds an inflated root can call bind directly. bind resolves the six
 * ids in a fixed order. It either builds the holder with all of them or throws before any instance
 * exists, so callers never see a partly filled binding.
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
 * The only constructor is private, so every instance comes from bind with each TextView already
 * found.
 */
public final class FragmentShareCheckInCenterNoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ivDialogShareCheckInCenterDay;

    @NonNull
    public final TextView ivDialogShareCheckInCenterPercent;

    @NonNull
    public final TextView tvDialogShareCheckInCenterPercentDes;

    @NonNull
    public final TextView tvDialogShareCheckInCenterTime;

    @NonNull
    public final TextView tvDialogShareCheckInCenterTimeDes;

    @NonNull
    public final TextView tvDialogShareCheckInCenterTodayTitle;

    private FragmentShareCheckInCenterNoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ivDialogShareCheckInCenterDay,
            @NonNull TextView ivDialogShareCheckInCenterPercent,
            @NonNull TextView tvDialogShareCheckInCenterPercentDes,
            @NonNull TextView tvDialogShareCheckInCenterTime,
            @NonNull TextView tvDialogShareCheckInCenterTimeDes,
            @NonNull TextView tvDialogShareCheckInCenterTodayTitle) {
        this.rootView = rootView;
        this.ivDialogShareCheckInCenterDay = ivDialogShareCheckInCenterDay;
        this.ivDialogShareCheckInCenterPercent = ivDialogShareCheckInCenterPercent;
        this.tvDialogShareCheckInCenterPercentDes = tvDialogShareCheckInCenterPercentDes;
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
    public static FragmentShareCheckInCenterNoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached; the
        // caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareCheckInCenterNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here because attachToRoot is false.
        // The explicit addView below does the attaching, so attachToParent true with a null parent
        // fails there.
        View root = inflater.inflate(R.layout.fragment_share_check_in_center_none, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareCheckInCenterNoneBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Full success returns from inside this block, so the code after it runs only after a
        // break.
        missingId: {
            // findViewById searches rootView itself and all its descendants, so these views need
            // not be direct children of the root.
            id = R.id.iv_dialog_share_check_in_center_day;
            TextView ivDialogShareCheckInCenterDay = rootView.findViewById(id);
            if (ivDialogShareCheckInCenterDay == null) {
                break missingId;
            }

            id = R.id.iv_dialog_share_check_in_center_percent;
            TextView ivDialogShareCheckInCenterPercent = rootView.findViewById(id);
            if (ivDialogShareCheckInCenterPercent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_share_check_in_center_percent_des;
            TextView tvDialogShareCheckInCenterPercentDes = rootView.findViewById(id);
            if (tvDialogShareCheckInCenterPercentDes == null) {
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

            // The cast requires the view given to bind to be a ConstraintLayout; any other root
            // type fails with ClassCastException even when all six TextViews exist.
            return new FragmentShareCheckInCenterNoneBinding((ConstraintLayout) rootView,
                    ivDialogShareCheckInCenterDay, ivDialogShareCheckInCenterPercent,
                    tvDialogShareCheckInCenterPercentDes, tvDialogShareCheckInCenterTime,
                    tvDialogShareCheckInCenterTimeDes, tvDialogShareCheckInCenterTodayTitle);
        }
        // Example: if only tv_dialog_share_check_in_center_time is absent, the first three lookups
        // pass and id holds that view's id at the break. The message then ends with its full
        // resource name, package:id/tv_dialog_share_check_in_center_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
