/*
 * Binds the layout fragment_ta_home_page_meet to typed fields: a FrameLayout root, a
 * LoadingLazyView, a RefreshLayout and a RecyclerView. Both inflate methods lead to bind. bind
 * finds the three children by id in order and either returns a holder with all of them or throws,
 * naming the first one missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.LoadingLazyView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentTaHomePageMeetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingLazyView loadingLazy;

    @NonNull
    public final RefreshLayout rlTaHomePageMeet;

    @NonNull
    public final RecyclerView rvTaHomePageMeet;

    private FragmentTaHomePageMeetBinding(@NonNull FrameLayout rootView,
            @NonNull LoadingLazyView loadingLazy, @NonNull RefreshLayout rlTaHomePageMeet,
            @NonNull RecyclerView rvTaHomePageMeet) {
        this.rootView = rootView;
        this.loadingLazy = loadingLazy;
        this.rlTaHomePageMeet = rlTaHomePageMeet;
        this.rvTaHomePageMeet = rvTaHomePageMeet;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaHomePageMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaHomePageMeetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here, since attachToRoot is false.
        // Attaching is left to addView below, which fails if attachToParent is true but parent is
        // null.
        View root = inflater.inflate(R.layout.fragment_ta_home_page_meet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaHomePageMeetBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // loading_lazy is also the id FragmentTaHomePageGrowthBinding uses. Each lookup
            // searches only under its own rootView, so sharing the name across the two layouts
            // causes no clash.
            id = R.id.loading_lazy;
            LoadingLazyView loadingLazy = rootView.findViewById(id);
            if (loadingLazy == null) {
                break missingId;
            }

            id = R.id.rlTaHomePageMeet;
            RefreshLayout rlTaHomePageMeet = rootView.findViewById(id);
            if (rlTaHomePageMeet == null) {
                break missingId;
            }

            id = R.id.rvTaHomePageMeet;
            RecyclerView rvTaHomePageMeet = rootView.findViewById(id);
            if (rvTaHomePageMeet == null) {
                break missingId;
            }

            // Succeeds only when the view given to bind is a FrameLayout; any other type throws
            // ClassCastException.
            return new FragmentTaHomePageMeetBinding((FrameLayout) rootView, loadingLazy,
                    rlTaHomePageMeet, rvTaHomePageMeet);
        }
        // Example: if the layout lacks rlTaHomePageMeet, loadingLazy is found first, the second
        // lookup breaks, and the message names rlTaHomePageMeet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
