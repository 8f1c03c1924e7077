/*
 * Binds the layout_live_call_status layout, a LinearLayout with one required text view. The
 * inflate overloads create the view tree detached, attach it to a parent only if asked, and pass
 * it to bind. bind finds the text view and throws naming its id if it is absent.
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

import com.jz.jzkjapp.R;

@SuppressWarnings("all")
public final class LayoutLiveCallStatusBinding implements ViewBinding {
    /**
     * The root LinearLayout; bind casts the given view to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLayoutLiveCallStatus;

    /**
     * Reached only from bind once the text view has been found.
     */
    private LayoutLiveCallStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLayoutLiveCallStatus) {
        this.rootView = rootView;
        this.tvLayoutLiveCallStatus = tvLayoutLiveCallStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveCallStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveCallStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The bound root is this layout, not the parent. A true attachToParent requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.layout_live_call_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveCallStatusBinding bind(@NonNull View rootView) {
        // With a single required view, a plain null check replaces the labelled block; id is used
        // both for the lookup and the error message.
        int id = R.id.tv_layout_live_call_status;
        TextView tvLayoutLiveCallStatus = rootView.findViewById(id);
        if (tvLayoutLiveCallStatus == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the given root is not a LinearLayout.
        return new LayoutLiveCallStatusBinding((LinearLayout) rootView, tvLayoutLiveCallStatus);
    }
}
