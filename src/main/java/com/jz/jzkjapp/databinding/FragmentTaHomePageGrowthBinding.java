/*
 * Binds the layout fragment_ta_home_page_growth to typed fields: a FrameLayout root, a
 * LoadingLazyView, a RefreshLayout and a RecyclerView. inflate builds the tree and hands the root
 * to bind. bind looks up the three children in order and either returns them or throws, naming the
 * first absent id.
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

public final class FragmentTaHomePageGrowthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingLazyView loadingLazy;

    @NonNull
    public final RefreshLayout rlTaHomePageGrowth;

    @NonNull
    public final RecyclerView rvTaHomePageGrowth;

    private FragmentTaHomePageGrowthBinding(@NonNull FrameLayout rootView,
            @NonNull LoadingLazyView loadingLazy, @NonNull RefreshLayout rlTaHomePageGrowth,
            @NonNull RecyclerView rvTaHomePageGrowth) {
        this.rootView = rootView;
        this.loadingLazy = loadingLazy;
        this.rlTaHomePageGrowth = rlTaHomePageGrowth;
        this.rvTaHomePageGrowth = rvTaHomePageGrowth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaHomePageGrowthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaHomePageGrowthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent set the root's layout params
        // without adding it. addView below attaches it, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_ta_home_page_growth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaHomePageGrowthBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The loading view is found under the id loading_lazy, the same id
            // FragmentTaHomePageMeetBinding looks up, so each of those layouts must declare a view
            // with exactly that id.
            id = R.id.loading_lazy;
            LoadingLazyView loadingLazy = rootView.findViewById(id);
            if (loadingLazy == null) {
                break missingId;
            }

            id = R.id.rlTaHomePageGrowth;
            RefreshLayout rlTaHomePageGrowth = rootView.findViewById(id);
            if (rlTaHomePageGrowth == null) {
                break missingId;
            }

            id = R.id.rvTaHomePageGrowth;
            RecyclerView rvTaHomePageGrowth = rootView.findViewById(id);
            if (rvTaHomePageGrowth == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new FragmentTaHomePageGrowthBinding((FrameLayout) rootView, loadingLazy,
                    rlTaHomePageGrowth, rvTaHomePageGrowth);
        }
        // Example: if rvTaHomePageGrowth is missing, the first two lookups pass and the exception
        // message names the rvTaHomePageGrowth resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
