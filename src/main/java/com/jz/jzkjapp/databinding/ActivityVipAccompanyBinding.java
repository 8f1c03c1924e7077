/*
 * Holds direct references to the views of the activity_vip_accompany layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on its own, on a tree inflated elsewhere. It finds each required
 * child by id, casts the root to LinearLayout and passes everything to the private constructor.
 * Every field is final and set once, so an instance stays tied to the single tree it was bound
 * from. A missing child ends binding with an exception that names the missing resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonAutoFixViewpager;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.FolderTextView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.TransitionAvatarView;
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityVipAccompanyBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed as LinearLayout, so the layout's outermost element must be a
     * LinearLayout or the casts in bind throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TransitionAvatarView avatarViewVipAccompany;

    @NonNull
    public final TextView btnVipAccompanyAchievement;

    @NonNull
    public final TextView btnVipAccompanyHistory;

    @NonNull
    public final ShapeLinearLayout btnVipAccompanyNote;

    @NonNull
    public final ConstraintLayout clVipAccompanyHeadKellyInfo;

    @NonNull
    public final FrameLayout flVipAccompanyBar;

    @NonNull
    public final ImageView ivNavbarShare;

    @NonNull
    public final ImageView ivVipAccompanyAvatar;

    @NonNull
    public final LinearLayout llVipAccompanyRoot;

    @NonNull
    public final RefreshLayout refreshVipAccompany;

    @NonNull
    public final RecyclerView rlvVipAccompanyNote;

    @NonNull
    public final NestedScrollView svVipAccompany;

    @NonNull
    public final CommonTopTab tabVipAccompany;

    @NonNull
    public final TextView tvNavbarBack;

    @NonNull
    public final TextView tvNavbarTitle;

    @NonNull
    public final TextView tvVipAccompanyDesc;

    @NonNull
    public final TextView tvVipAccompanyDescDuring;

    @NonNull
    public final TextView tvVipAccompanyLearnCount;

    @NonNull
    public final TextView tvVipAccompanyLearnCountDesc;

    @NonNull
    public final TextView tvVipAccompanyName;

    @NonNull
    public final FolderTextView tvVipAccompanyWelcomeText;

    @NonNull
    public final CommonAutoFixViewpager vpVipAccompany;

    /**
     * Only stores references; bind has already checked every argument for null before calling
     * this, which is what backs the NonNull annotations on the fields.
     */
    private ActivityVipAccompanyBinding(@NonNull LinearLayout rootView,
            @NonNull TransitionAvatarView avatarViewVipAccompany,
            @NonNull TextView btnVipAccompanyAchievement, @NonNull TextView btnVipAccompanyHistory,
            @NonNull ShapeLinearLayout btnVipAccompanyNote,
            @NonNull ConstraintLayout clVipAccompanyHeadKellyInfo,
            @NonNull FrameLayout flVipAccompanyBar, @NonNull ImageView ivNavbarShare,
            @NonNull ImageView ivVipAccompanyAvatar, @NonNull LinearLayout llVipAccompanyRoot,
            @NonNull RefreshLayout refreshVipAccompany, @NonNull RecyclerView rlvVipAccompanyNote,
            @NonNull NestedScrollView svVipAccompany, @NonNull CommonTopTab tabVipAccompany,
            @NonNull TextView tvNavbarBack, @NonNull TextView tvNavbarTitle,
            @NonNull TextView tvVipAccompanyDesc, @NonNull TextView tvVipAccompanyDescDuring,
            @NonNull TextView tvVipAccompanyLearnCount,
            @NonNull TextView tvVipAccompanyLearnCountDesc, @NonNull TextView tvVipAccompanyName,
            @NonNull FolderTextView tvVipAccompanyWelcomeText,
            @NonNull CommonAutoFixViewpager vpVipAccompany) {
        this.rootView = rootView;
        this.avatarViewVipAccompany = avatarViewVipAccompany;
        this.btnVipAccompanyAchievement = btnVipAccompanyAchievement;
        this.btnVipAccompanyHistory = btnVipAccompanyHistory;
        this.btnVipAccompanyNote = btnVipAccompanyNote;
        this.clVipAccompanyHeadKellyInfo = clVipAccompanyHeadKellyInfo;
        this.flVipAccompanyBar = flVipAccompanyBar;
        this.ivNavbarShare = ivNavbarShare;
        this.ivVipAccompanyAvatar = ivVipAccompanyAvatar;
        this.llVipAccompanyRoot = llVipAccompanyRoot;
        this.refreshVipAccompany = refreshVipAccompany;
        this.rlvVipAccompanyNote = rlvVipAccompanyNote;
        this.svVipAccompany = svVipAccompany;
        this.tabVipAccompany = tabVipAccompany;
        this.tvNavbarBack = tvNavbarBack;
        this.tvNavbarTitle = tvNavbarTitle;
        this.tvVipAccompanyDesc = tvVipAccompanyDesc;
        this.tvVipAccompanyDescDuring = tvVipAccompanyDescDuring;
        this.tvVipAccompanyLearnCount = tvVipAccompanyLearnCount;
        this.tvVipAccompanyLearnCountDesc = tvVipAccompanyLearnCountDesc;
        this.tvVipAccompanyName = tvVipAccompanyName;
        this.tvVipAccompanyWelcomeText = tvVipAccompanyWelcomeText;
        this.vpVipAccompany = vpVipAccompany;
    }

    /**
     * Required by ViewBinding; returns the outermost view of the bound tree, narrowed to
     * LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no container to resolve
     * against and the view is left unattached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityVipAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view itself when asked, so bind
     * receives the layout's own root rather than the parent that inflate would return after
     * attaching. parent is still passed so the inflater can build layout params that match it.
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ActivityVipAccompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_accompany, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups happen in bind, so a layout lacking a required id fails here even for a
        // freshly inflated tree.
        return bind(root);
    }

    /**
     * Walks the required ids in a fixed order and writes each into id before looking it up, so a
     * break leaves id holding the first view not found. findViewById searches rootView itself and
     * its whole subtree and returns the first match, so a duplicated id binds whichever copy the
     * search reaches first.
     */
    @NonNull
    public static ActivityVipAccompanyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every break below jumps past the return to the error path after the block; reaching the
        // return means all lookups succeeded.
        missingId: {
            id = R.id.avatar_view_vip_accompany;
            // findViewById infers its return type from the assignment, so a view with this id but
            // of another class throws ClassCastException here rather than yielding null.
            TransitionAvatarView avatarViewVipAccompany = rootView.findViewById(id);
            if (avatarViewVipAccompany == null) {
                break missingId;
            }

            id = R.id.btn_vip_accompany_achievement;
            TextView btnVipAccompanyAchievement = rootView.findViewById(id);
            if (btnVipAccompanyAchievement == null) {
                break missingId;
            }

            id = R.id.btn_vip_accompany_history;
            TextView btnVipAccompanyHistory = rootView.findViewById(id);
            if (btnVipAccompanyHistory == null) {
                break missingId;
            }

            // Example: if the avatar and both text buttons are found but btn_vip_accompany_note is
            // absent, this check breaks with id still set to it, and the exception message ends in
            // id/btn_vip_accompany_note.
            id = R.id.btn_vip_accompany_note;
            ShapeLinearLayout btnVipAccompanyNote = rootView.findViewById(id);
            if (btnVipAccompanyNote == null) {
                break missingId;
            }

            id = R.id.cl_vip_accompany_head_kelly_info;
            ConstraintLayout clVipAccompanyHeadKellyInfo = rootView.findViewById(id);
            if (clVipAccompanyHeadKellyInfo == null) {
                break missingId;
            }

            id = R.id.fl_vip_accompany_bar;
            FrameLayout flVipAccompanyBar = rootView.findViewById(id);
            if (flVipAccompanyBar == null) {
                break missingId;
            }

            id = R.id.iv_navbar_share;
            ImageView ivNavbarShare = rootView.findViewById(id);
            if (ivNavbarShare == null) {
                break missingId;
            }

            id = R.id.iv_vip_accompany_avatar;
            ImageView ivVipAccompanyAvatar = rootView.findViewById(id);
            if (ivVipAccompanyAvatar == null) {
                break missingId;
            }

            // The root itself is this view, so it needs no lookup or null check. The same object
            // is passed again as the first constructor argument, which makes getRoot and
            // llVipAccompanyRoot identical.
            LinearLayout llVipAccompanyRoot = (LinearLayout) rootView;

            id = R.id.refresh_vip_accompany;
            RefreshLayout refreshVipAccompany = rootView.findViewById(id);
            if (refreshVipAccompany == null) {
                break missingId;
            }

            id = R.id.rlv_vip_accompany_note;
            RecyclerView rlvVipAccompanyNote = rootView.findViewById(id);
            if (rlvVipAccompanyNote == null) {
                break missingId;
            }

            id = R.id.sv_vip_accompany;
            NestedScrollView svVipAccompany = rootView.findViewById(id);
            if (svVipAccompany == null) {
                break missingId;
            }

            id = R.id.tab_vip_accompany;
            CommonTopTab tabVipAccompany = rootView.findViewById(id);
            if (tabVipAccompany == null) {
                break missingId;
            }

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

            id = R.id.tv_vip_accompany_desc;
            TextView tvVipAccompanyDesc = rootView.findViewById(id);
            if (tvVipAccompanyDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_accompany_desc_during;
            TextView tvVipAccompanyDescDuring = rootView.findViewById(id);
            if (tvVipAccompanyDescDuring == null) {
                break missingId;
            }

            id = R.id.tv_vip_accompany_learn_count;
            TextView tvVipAccompanyLearnCount = rootView.findViewById(id);
            if (tvVipAccompanyLearnCount == null) {
                break missingId;
            }

            id = R.id.tv_vip_accompany_learn_count_desc;
            TextView tvVipAccompanyLearnCountDesc = rootView.findViewById(id);
            if (tvVipAccompanyLearnCountDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_accompany_name;
            TextView tvVipAccompanyName = rootView.findViewById(id);
            if (tvVipAccompanyName == null) {
                break missingId;
            }

            id = R.id.tv_vip_accompany_welcome_text;
            FolderTextView tvVipAccompanyWelcomeText = rootView.findViewById(id);
            if (tvVipAccompanyWelcomeText == null) {
                break missingId;
            }

            id = R.id.vp_vip_accompany;
            CommonAutoFixViewpager vpVipAccompany = rootView.findViewById(id);
            if (vpVipAccompany == null) {
                break missingId;
            }

            return new ActivityVipAccompanyBinding((LinearLayout) rootView, avatarViewVipAccompany,
                    btnVipAccompanyAchievement, btnVipAccompanyHistory, btnVipAccompanyNote,
                    clVipAccompanyHeadKellyInfo, flVipAccompanyBar, ivNavbarShare,
                    ivVipAccompanyAvatar, llVipAccompanyRoot, refreshVipAccompany, rlvVipAccompanyNote,
                    svVipAccompany, tabVipAccompany, tvNavbarBack, tvNavbarTitle, tvVipAccompanyDesc,
                    tvVipAccompanyDescDuring, tvVipAccompanyLearnCount, tvVipAccompanyLearnCountDesc,
                    tvVipAccompanyName, tvVipAccompanyWelcomeText, vpVipAccompany);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry, so
        // the message is readable; an id unknown to these resources would instead raise
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here, at bind or inflate time, rather than later when a field
        // would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
