/*
 * Wraps the view tree inflated from the fragment_academy_bonus_guide layout, whose root is a
 * NestedScrollView, and exposes 23 of its descendants as typed final fields. Callers use either
 * inflate overload, which inflates the layout and then hands the root to bind. bind looks up every
 * required ID in a fixed order, casts each result to its declared type, and only then calls the
 * private constructor. If an ID is not found, bind throws a NullPointerException naming that ID
 * rather than returning a partly filled object, so every public field of a returned instance is
 * non-null.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.StrokeDividerView;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding stays tied to the one view tree it was built from, and a new binding is needed after
 * re-inflating.
 */
public final class FragmentAcademyBonusGuideBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, whose return type is narrowed from View to
     * NestedScrollView so callers need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout flAcademyGuide;

    /**
     * A ConstraintLayout Group does not draw anything itself; changing its visibility applies to
     * the views it references in the layout.
     */
    @NonNull
    public final Group gAcademyTwoGuide;

    @NonNull
    public final ImageView ivAcademyGuideUserImage;

    @NonNull
    public final ImageView ivAcademyGuideVoice;

    @NonNull
    public final ImageView ivAcademyGuideVoicePoint;

    /**
     * bind casts the found view to this project widget type, so the layout must declare this class
     * or a subclass at that ID, otherwise binding fails with a ClassCastException.
     */
    @NonNull
    public final StrokeDividerView lineAcademyGuideGroup;

    @NonNull
    public final LinearLayout llAcademyGuideVoice;

    /**
     * Both Space fields are required like the other views, so removing either from the layout
     * makes bind throw even though they only take up room.
     */
    @NonNull
    public final Space sAcademyGuideCardBtn;

    @NonNull
    public final Space sAcademyGuideGroupBtn;

    @NonNull
    public final TextView tvAcademyGuideCardBtn;

    @NonNull
    public final TextView tvAcademyGuideCardLabel;

    @NonNull
    public final TextView tvAcademyGuideCardTitle;

    @NonNull
    public final TextView tvAcademyGuideContent;

    @NonNull
    public final TextView tvAcademyGuideGroupBtn;

    @NonNull
    public final TextView tvAcademyGuideGroupLabel;

    @NonNull
    public final TextView tvAcademyGuideGroupTitle;

    @NonNull
    public final TextView tvAcademyGuideStartBtn;

    @NonNull
    public final TextView tvAcademyGuideStartLabel;

    @NonNull
    public final TextView tvAcademyGuideStartLearn;

    @NonNull
    public final TextView tvAcademyGuideStartTitle;

    @NonNull
    public final TextView tvAcademyGuideUserName;

    @NonNull
    public final TextView tvAcademyGuideVoiceTime;

    @NonNull
    public final TextView tvAcademyGuideWelcomeText;

    /**
     * Performs no null checks of its own and relies on bind having verified every argument first.
     */
    private FragmentAcademyBonusGuideBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout flAcademyGuide, @NonNull Group gAcademyTwoGuide,
            @NonNull ImageView ivAcademyGuideUserImage, @NonNull ImageView ivAcademyGuideVoice,
            @NonNull ImageView ivAcademyGuideVoicePoint,
            @NonNull StrokeDividerView lineAcademyGuideGroup,
            @NonNull LinearLayout llAcademyGuideVoice, @NonNull Space sAcademyGuideCardBtn,
            @NonNull Space sAcademyGuideGroupBtn, @NonNull TextView tvAcademyGuideCardBtn,
            @NonNull TextView tvAcademyGuideCardLabel, @NonNull TextView tvAcademyGuideCardTitle,
            @NonNull TextView tvAcademyGuideContent, @NonNull TextView tvAcademyGuideGroupBtn,
            @NonNull TextView tvAcademyGuideGroupLabel, @NonNull TextView tvAcademyGuideGroupTitle,
            @NonNull TextView tvAcademyGuideStartBtn, @NonNull TextView tvAcademyGuideStartLabel,
            @NonNull TextView tvAcademyGuideStartLearn, @NonNull TextView tvAcademyGuideStartTitle,
            @NonNull TextView tvAcademyGuideUserName, @NonNull TextView tvAcademyGuideVoiceTime,
            @NonNull TextView tvAcademyGuideWelcomeText) {
        this.rootView = rootView;
        this.flAcademyGuide = flAcademyGuide;
        this.gAcademyTwoGuide = gAcademyTwoGuide;
        this.ivAcademyGuideUserImage = ivAcademyGuideUserImage;
        this.ivAcademyGuideVoice = ivAcademyGuideVoice;
        this.ivAcademyGuideVoicePoint = ivAcademyGuideVoicePoint;
        this.lineAcademyGuideGroup = lineAcademyGuideGroup;
        this.llAcademyGuideVoice = llAcademyGuideVoice;
        this.sAcademyGuideCardBtn = sAcademyGuideCardBtn;
        this.sAcademyGuideGroupBtn = sAcademyGuideGroupBtn;
        this.tvAcademyGuideCardBtn = tvAcademyGuideCardBtn;
        this.tvAcademyGuideCardLabel = tvAcademyGuideCardLabel;
        this.tvAcademyGuideCardTitle = tvAcademyGuideCardTitle;
        this.tvAcademyGuideContent = tvAcademyGuideContent;
        this.tvAcademyGuideGroupBtn = tvAcademyGuideGroupBtn;
        this.tvAcademyGuideGroupLabel = tvAcademyGuideGroupLabel;
        this.tvAcademyGuideGroupTitle = tvAcademyGuideGroupTitle;
        this.tvAcademyGuideStartBtn = tvAcademyGuideStartBtn;
        this.tvAcademyGuideStartLabel = tvAcademyGuideStartLabel;
        this.tvAcademyGuideStartLearn = tvAcademyGuideStartLearn;
        this.tvAcademyGuideStartTitle = tvAcademyGuideStartTitle;
        this.tvAcademyGuideUserName = tvAcademyGuideUserName;
        this.tvAcademyGuideVoiceTime = tvAcademyGuideVoiceTime;
        this.tvAcademyGuideWelcomeText = tvAcademyGuideWelcomeText;
    }

    /**
     * Satisfies ViewBinding, so code that only knows the interface can still reach the root of
     * this layout.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_* attributes then have no parent to build
     * LayoutParams from, and the caller must attach the returned root itself.
     */
    @NonNull
    public static FragmentAcademyBonusGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added to it
     * directly.
     */
    @NonNull
    public static FragmentAcademyBonusGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, so LayoutInflater returns the inflated root rather than the
        // parent. The parent is still used to build the root's LayoutParams. Attaching is done
        // separately below so the binding is built on the layout's own root.
        View root = inflater.inflate(R.layout.fragment_academy_bonus_guide, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, using the LayoutParams produced during
            // inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds every required ID. That view must itself be a
     * NestedScrollView, or the final cast fails.
     */
    @NonNull
    public static FragmentAcademyBonusGuideBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed, for the error message.
        int id;
        // Each lookup assigns id before searching and leaves the block on the first null. If
        // several views are absent, the exception names only the earliest one in this order, for
        // example fl_academy_guide if it and g_academy_two_guide are both missing.
        missingId: {
            id = R.id.fl_academy_guide;
            // findViewById searches rootView and its descendants. A view found under this ID but
            // of another class throws a ClassCastException here instead of taking the missing-ID
            // path.
            FrameLayout flAcademyGuide = (FrameLayout) rootView.findViewById(id);
            if (flAcademyGuide == null) {
                break missingId;
            }

            id = R.id.g_academy_two_guide;
            // Groups are matched by ID like any other view, so the Group element in the layout
            // must carry this exact ID.
            Group gAcademyTwoGuide = (Group) rootView.findViewById(id);
            if (gAcademyTwoGuide == null) {
                break missingId;
            }

            id = R.id.iv_academy_guide_user_image;
            ImageView ivAcademyGuideUserImage = (ImageView) rootView.findViewById(id);
            if (ivAcademyGuideUserImage == null) {
                break missingId;
            }

            id = R.id.iv_academy_guide_voice;
            ImageView ivAcademyGuideVoice = (ImageView) rootView.findViewById(id);
            if (ivAcademyGuideVoice == null) {
                break missingId;
            }

            id = R.id.iv_academy_guide_voice_point;
            ImageView ivAcademyGuideVoicePoint = (ImageView) rootView.findViewById(id);
            if (ivAcademyGuideVoicePoint == null) {
                break missingId;
            }

            id = R.id.line_academy_guide_group;
            // Requires the layout to hold this exact widget class or a subclass at this ID,
            // because the cast is unchecked until run time.
            StrokeDividerView lineAcademyGuideGroup = (StrokeDividerView) rootView.findViewById(id);
            if (lineAcademyGuideGroup == null) {
                break missingId;
            }

            id = R.id.ll_academy_guide_voice;
            LinearLayout llAcademyGuideVoice = (LinearLayout) rootView.findViewById(id);
            if (llAcademyGuideVoice == null) {
                break missingId;
            }

            id = R.id.s_academy_guide_card_btn;
            // A Space counts as present as long as it is in the tree, whatever its size or
            // visibility.
            Space sAcademyGuideCardBtn = (Space) rootView.findViewById(id);
            if (sAcademyGuideCardBtn == null) {
                break missingId;
            }

            id = R.id.s_academy_guide_group_btn;
            Space sAcademyGuideGroupBtn = (Space) rootView.findViewById(id);
            if (sAcademyGuideGroupBtn == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_card_btn;
            TextView tvAcademyGuideCardBtn = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideCardBtn == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_card_label;
            TextView tvAcademyGuideCardLabel = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideCardLabel == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_card_title;
            TextView tvAcademyGuideCardTitle = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_content;
            // Only the ID and type are checked here, not the text or visibility.
            TextView tvAcademyGuideContent = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideContent == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_group_btn;
            TextView tvAcademyGuideGroupBtn = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideGroupBtn == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_group_label;
            TextView tvAcademyGuideGroupLabel = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideGroupLabel == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_group_title;
            TextView tvAcademyGuideGroupTitle = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideGroupTitle == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_start_btn;
            // The Start views are looked up one after another, so a change to any one ID in the
            // layout changes which view is reported missing first.
            TextView tvAcademyGuideStartBtn = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideStartBtn == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_start_label;
            TextView tvAcademyGuideStartLabel = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideStartLabel == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_start_learn;
            TextView tvAcademyGuideStartLearn = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideStartLearn == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_start_title;
            TextView tvAcademyGuideStartTitle = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideStartTitle == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_user_name;
            TextView tvAcademyGuideUserName = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideUserName == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_voice_time;
            // Lookups stop at the first null, so a missing voice_time view skips the welcome_text
            // check entirely.
            TextView tvAcademyGuideVoiceTime = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideVoiceTime == null) {
                break missingId;
            }

            id = R.id.tv_academy_guide_welcome_text;
            TextView tvAcademyGuideWelcomeText = (TextView) rootView.findViewById(id);
            if (tvAcademyGuideWelcomeText == null) {
                break missingId;
            }

            // Reached only when all 23 lookups returned non-null. The cast of rootView is checked
            // only at this point, so a root of another type fails after every child was found.
            return new FragmentAcademyBonusGuideBinding((NestedScrollView) rootView, flAcademyGuide,
                    gAcademyTwoGuide, ivAcademyGuideUserImage, ivAcademyGuideVoice,
                    ivAcademyGuideVoicePoint, lineAcademyGuideGroup, llAcademyGuideVoice,
                    sAcademyGuideCardBtn, sAcademyGuideGroupBtn, tvAcademyGuideCardBtn,
                    tvAcademyGuideCardLabel, tvAcademyGuideCardTitle, tvAcademyGuideContent,
                    tvAcademyGuideGroupBtn, tvAcademyGuideGroupLabel, tvAcademyGuideGroupTitle,
                    tvAcademyGuideStartBtn, tvAcademyGuideStartLabel, tvAcademyGuideStartLearn,
                    tvAcademyGuideStartTitle, tvAcademyGuideUserName, tvAcademyGuideVoiceTime,
                    tvAcademyGuideWelcomeText);
        }
        // getResourceName returns the full package:type/entry form, so the message ends in
        // something like id/tv_academy_guide_welcome_text. If the ID is not a known resource, it
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the promise that every field of a binding
        // is non-null. Callers that catch this get no partial object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
