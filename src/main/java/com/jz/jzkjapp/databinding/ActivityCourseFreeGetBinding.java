/*
 * Gives typed access to the views of the activity_course_free_get layout, whose root is a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind looks up each required
 * child by ID in a fixed order and either hands them all to the private constructor or throws a
 * NullPointerException naming the first missing ID, so a returned binding holds no null field.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar;
import com.youth.banner.Banner;

public final class ActivityCourseFreeGetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView courseFreeGetRv;

    @NonNull
    public final RefreshLayout courseFreeRefresh;

    @NonNull
    public final TextView desTv;

    /**
     * Declared with the Banner class from the com.youth.banner library, so the element under
     * free_get_banner must be that class or a subclass; otherwise the assignment in bind throws
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final Banner freeGetBanner;

    @NonNull
    public final JzVipTitleBar jzVipTitleBar;

    @NonNull
    public final LinearLayout listTitleLl;

    @NonNull
    public final ImageView titleIv;

    /**
     * Arguments are matched by position and several share a type, so the order here, the field
     * order and the call in bind must stay in step.
     */
    private ActivityCourseFreeGetBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView courseFreeGetRv, @NonNull RefreshLayout courseFreeRefresh,
            @NonNull TextView desTv, @NonNull Banner freeGetBanner,
            @NonNull JzVipTitleBar jzVipTitleBar, @NonNull LinearLayout listTitleLl,
            @NonNull ImageView titleIv) {
        this.rootView = rootView;
        this.courseFreeGetRv = courseFreeGetRv;
        this.courseFreeRefresh = courseFreeRefresh;
        this.desTv = desTv;
        this.freeGetBanner = freeGetBanner;
        this.jzVipTitleBar = jzVipTitleBar;
        this.listTitleLl = listTitleLl;
        this.titleIv = titleIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseFreeGetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseFreeGetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; when attachToParent is true it must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_course_free_get, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseFreeGetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks out of this labeled block with id left at the ID just tried;
        // reaching the return means all seven lookups succeeded.
        missingId: {
            id = R.id.course_free_get_rv;
            RecyclerView courseFreeGetRv = rootView.findViewById(id);
            if (courseFreeGetRv == null) {
                break missingId;
            }

            id = R.id.course_free_refresh;
            RefreshLayout courseFreeRefresh = rootView.findViewById(id);
            if (courseFreeRefresh == null) {
                break missingId;
            }

            id = R.id.des_tv;
            TextView desTv = rootView.findViewById(id);
            if (desTv == null) {
                break missingId;
            }

            id = R.id.free_get_banner;
            Banner freeGetBanner = rootView.findViewById(id);
            if (freeGetBanner == null) {
                break missingId;
            }

            id = R.id.jz_vip_title_bar;
            JzVipTitleBar jzVipTitleBar = rootView.findViewById(id);
            if (jzVipTitleBar == null) {
                break missingId;
            }

            id = R.id.list_title_ll;
            LinearLayout listTitleLl = rootView.findViewById(id);
            if (listTitleLl == null) {
                break missingId;
            }

            id = R.id.title_iv;
            ImageView titleIv = rootView.findViewById(id);
            if (titleIv == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after every child is found, so a missing child is
            // reported before a wrong root class.
            return new ActivityCourseFreeGetBinding((FrameLayout) rootView, courseFreeGetRv,
                    courseFreeRefresh, desTv, freeGetBanner, jzVipTitleBar, listTitleLl, titleIv);
        }
        // getResourceName yields the package:type/name form of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
