/*
 * Holds typed references to the views of the activity_course_detail layout, whose root is a
 * FrameLayout. inflate builds the tree from that layout and passes the root to bind. bind searches
 * the tree for each required ID in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it; otherwise it hands every view to the private constructor.
 * Because the constructor is reached only through bind, every public field of a returned instance
 * is final and non-null.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AdView;
import com.jz.jzkjapp.widget.view.BottomView;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.CourseActivityPurchasedTipsView;
import com.jz.jzkjapp.widget.view.SubscribeButton;

/**
 * Holds only final references captured at bind time and keeps no other state, so each inflated or
 * bound tree needs its own instance.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
    /**
     * Exposed through getRoot as the ViewBinding interface requires; its type matches the cast in
     * bind, so the layout's root element must stay a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * AppBarLayout comes from the Material Components library. If a view of another class sits
     * under appbar_course_detail, the assignment in bind throws ClassCastException instead of the
     * missing-view exception, and the same holds for every typed field below.
     */
    @NonNull
    public final AppBarLayout appbarCourseDetail;

    @NonNull
    public final BottomView blyCourseDetailGotoListen;

    @NonNull
    public final SubscribeButton btnCourseDetailSubscribe;

    /**
     * Declared as LinearLayout; if the layout element under btn_course_detail_vip_free changes
     * class, this field and its lookup in bind must change with it.
     */
    @NonNull
    public final LinearLayout btnCourseDetailVipFree;

    @NonNull
    public final ConstraintLayout clCourseDetailVipFree;

    @NonNull
    public final FrameLayout flCourseDetailBanner;

    @NonNull
    public final FrameLayout flyCourseDetailHeader;

    @NonNull
    public final ImageView ivCourseActivityGroupPayHand;

    @NonNull
    public final ImageView ivCourseActivitySpikePayHand;

    @NonNull
    public final ImageView ivCourseDetailPick;

    @NonNull
    public final LinearLayout llCourseActivityGroupPayPrice;

    @NonNull
    public final LinearLayout llCourseActivitySinglePay;

    @NonNull
    public final LinearLayout llCourseDetailActivityGroupPay;

    @NonNull
    public final LinearLayout llCourseDetailPick;

    @NonNull
    public final LinearLayout llyCourseDetailCoursesPurchased;

    @NonNull
    public final RelativeLayout rlCourseActivityGroupPay;

    @NonNull
    public final RelativeLayout rlCourseDetailActivitySpikePay;

    @NonNull
    public final RelativeLayout rlCourseDetailPick;

    /**
     * Declared with the app's AdView class, so the element under rly_course_detail_float_ad must
     * be an AdView or a subclass; this binding only locates it and sets nothing on it.
     */
    @NonNull
    public final AdView rlyCourseDetailFloatAd;

    /**
     * Typed with the app's CommonTopTab; the binding holds the tab and the view pager as separate
     * fields and does not connect them to each other.
     */
    @NonNull
    public final CommonTopTab tabCourseDetail;

    /**
     * Typed with the app's CourseActivityPurchasedTipsView; the binding only locates it and
     * configures nothing on it.
     */
    @NonNull
    public final CourseActivityPurchasedTipsView tipsViewCourseUnPurchased;

    @NonNull
    public final TextView tvCourseActivityGroupPayPrice;

    @NonNull
    public final TextView tvCourseActivityGroupPayTitle;

    @NonNull
    public final TextView tvCourseActivitySinglePayPrice;

    @NonNull
    public final TextView tvCourseActivitySpikePay;

    @NonNull
    public final TextView tvCourseDetailPick;

    @NonNull
    public final TextView tvCourseDetailPickBack;

    @NonNull
    public final TextView tvCourseDetailVipFreeBtn;

    @NonNull
    public final TextView tvCourseDetailVipFreeCount;

    /**
     * The field name follows the ID tv_courser_detail_add_tearch, spelled the same way; renaming
     * the ID means renaming this field, the constructor parameter and the reference in bind
     * together.
     */
    @NonNull
    public final TextView tvCourserDetailAddTearch;

    @NonNull
    public final TextView tvCourserDetailGotoStudy;

    /**
     * Typed only as View, so any element class satisfies its lookup, and callers needing subclass
     * methods must cast it themselves.
     */
    @NonNull
    public final View vCourseDetailGotoListen;

    /**
     * Typed with the app's CommonViewpager; it is the last view bind looks up, so its absence is
     * reported only when every other required view exists.
     */
    @NonNull
    public final CommonViewpager vpCourseDetail;

    /**
     * Private, so bind is the only way to build an instance. Arguments are matched by position and
     * many share a type, so swapping two TextViews here or in the call in bind would compile and
     * bind the wrong views to fields.
     */
    private ActivityCourseDetailBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appbarCourseDetail,
            @NonNull BottomView blyCourseDetailGotoListen,
            @NonNull SubscribeButton btnCourseDetailSubscribe,
            @NonNull LinearLayout btnCourseDetailVipFree,
            @NonNull ConstraintLayout clCourseDetailVipFree,
            @NonNull FrameLayout flCourseDetailBanner, @NonNull FrameLayout flyCourseDetailHeader,
            @NonNull ImageView ivCourseActivityGroupPayHand,
            @NonNull ImageView ivCourseActivitySpikePayHand, @NonNull ImageView ivCourseDetailPick,
            @NonNull LinearLayout llCourseActivityGroupPayPrice,
            @NonNull LinearLayout llCourseActivitySinglePay,
            @NonNull LinearLayout llCourseDetailActivityGroupPay,
            @NonNull LinearLayout llCourseDetailPick,
            @NonNull LinearLayout llyCourseDetailCoursesPurchased,
            @NonNull RelativeLayout rlCourseActivityGroupPay,
            @NonNull RelativeLayout rlCourseDetailActivitySpikePay,
            @NonNull RelativeLayout rlCourseDetailPick, @NonNull AdView rlyCourseDetailFloatAd,
            @NonNull CommonTopTab tabCourseDetail,
            @NonNull CourseActivityPurchasedTipsView tipsViewCourseUnPurchased,
            @NonNull TextView tvCourseActivityGroupPayPrice,
            @NonNull TextView tvCourseActivityGroupPayTitle,
            @NonNull TextView tvCourseActivitySinglePayPrice,
            @NonNull TextView tvCourseActivitySpikePay, @NonNull TextView tvCourseDetailPick,
            @NonNull TextView tvCourseDetailPickBack, @NonNull TextView tvCourseDetailVipFreeBtn,
            @NonNull TextView tvCourseDetailVipFreeCount,
            @NonNull TextView tvCourserDetailAddTearch, @NonNull TextView tvCourserDetailGotoStudy,
            @NonNull View vCourseDetailGotoListen, @NonNull CommonViewpager vpCourseDetail) {
        // The assignments do no checking; the non-null promise of every field rests on bind having
        // tested each lookup first.
        this.rootView = rootView;
        this.appbarCourseDetail = appbarCourseDetail;
        this.blyCourseDetailGotoListen = blyCourseDetailGotoListen;
        this.btnCourseDetailSubscribe = btnCourseDetailSubscribe;
        this.btnCourseDetailVipFree = btnCourseDetailVipFree;
        this.clCourseDetailVipFree = clCourseDetailVipFree;
        this.flCourseDetailBanner = flCourseDetailBanner;
        this.flyCourseDetailHeader = flyCourseDetailHeader;
        this.ivCourseActivityGroupPayHand = ivCourseActivityGroupPayHand;
        this.ivCourseActivitySpikePayHand = ivCourseActivitySpikePayHand;
        this.ivCourseDetailPick = ivCourseDetailPick;
        this.llCourseActivityGroupPayPrice = llCourseActivityGroupPayPrice;
        this.llCourseActivitySinglePay = llCourseActivitySinglePay;
        this.llCourseDetailActivityGroupPay = llCourseDetailActivityGroupPay;
        this.llCourseDetailPick = llCourseDetailPick;
        this.llyCourseDetailCoursesPurchased = llyCourseDetailCoursesPurchased;
        this.rlCourseActivityGroupPay = rlCourseActivityGroupPay;
        this.rlCourseDetailActivitySpikePay = rlCourseDetailActivitySpikePay;
        this.rlCourseDetailPick = rlCourseDetailPick;
        this.rlyCourseDetailFloatAd = rlyCourseDetailFloatAd;
        this.tabCourseDetail = tabCourseDetail;
        this.tipsViewCourseUnPurchased = tipsViewCourseUnPurchased;
        this.tvCourseActivityGroupPayPrice = tvCourseActivityGroupPayPrice;
        this.tvCourseActivityGroupPayTitle = tvCourseActivityGroupPayTitle;
        this.tvCourseActivitySinglePayPrice = tvCourseActivitySinglePayPrice;
        this.tvCourseActivitySpikePay = tvCourseActivitySpikePay;
        this.tvCourseDetailPick = tvCourseDetailPick;
        this.tvCourseDetailPickBack = tvCourseDetailPickBack;
        this.tvCourseDetailVipFreeBtn = tvCourseDetailVipFreeBtn;
        this.tvCourseDetailVipFreeCount = tvCourseDetailVipFreeCount;
        this.tvCourserDetailAddTearch = tvCourserDetailAddTearch;
        this.tvCourserDetailGotoStudy = tvCourserDetailGotoStudy;
        this.vCourseDetailGotoListen = vCourseDetailGotoListen;
        this.vpCourseDetail = vpCourseDetail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout object that was passed to bind, the top of the bound tree.
        return rootView;
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container until some caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent goes to the inflater only so it can build layout params for the root; attaching
        // is done by hand below, so it happens at most once.
        View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and throws NullPointerException if parent
            // is null at that point.
            parent.addView(root);
        }
        // Lookups search only root and its descendants, so attaching first does not change which
        // views bind finds.
        return bind(root);
    }

    /**
     * Can also be used on a tree inflated elsewhere, as long as its root is a FrameLayout and it
     * contains a view for every ID below.
     */
    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block with id left at the ID just tried,
        // skipping the return; only a block that runs to the end produces a binding.
        missingId: {
            // Lookups run top to bottom, so when several IDs are absent the exception names the
            // earliest in this order; reordering the checks changes which ID is reported but not
            // whether binding succeeds.
            id = R.id.appbar_course_detail;
            // If the tree holds more than one view with this ID, findViewById returns the first it
            // meets and the others stay unbound; the same applies to every lookup here.
            AppBarLayout appbarCourseDetail = rootView.findViewById(id);
            if (appbarCourseDetail == null) {
                break missingId;
            }

            id = R.id.bly_course_detail_goto_listen;
            BottomView blyCourseDetailGotoListen = rootView.findViewById(id);
            if (blyCourseDetailGotoListen == null) {
                break missingId;
            }

            id = R.id.btn_course_detail_subscribe;
            SubscribeButton btnCourseDetailSubscribe = rootView.findViewById(id);
            if (btnCourseDetailSubscribe == null) {
                break missingId;
            }

            id = R.id.btn_course_detail_vip_free;
            LinearLayout btnCourseDetailVipFree = rootView.findViewById(id);
            if (btnCourseDetailVipFree == null) {
                break missingId;
            }

            id = R.id.cl_course_detail_vip_free;
            ConstraintLayout clCourseDetailVipFree = rootView.findViewById(id);
            if (clCourseDetailVipFree == null) {
                break missingId;
            }

            id = R.id.fl_course_detail_banner;
            FrameLayout flCourseDetailBanner = rootView.findViewById(id);
            if (flCourseDetailBanner == null) {
                break missingId;
            }

            id = R.id.fly_course_detail_header;
            FrameLayout flyCourseDetailHeader = rootView.findViewById(id);
            if (flyCourseDetailHeader == null) {
                break missingId;
            }

            id = R.id.iv_course_activity_group_pay_hand;
            ImageView ivCourseActivityGroupPayHand = rootView.findViewById(id);
            if (ivCourseActivityGroupPayHand == null) {
                break missingId;
            }

            id = R.id.iv_course_activity_spike_pay_hand;
            ImageView ivCourseActivitySpikePayHand = rootView.findViewById(id);
            if (ivCourseActivitySpikePayHand == null) {
                break missingId;
            }

            id = R.id.iv_course_detail_pick;
            ImageView ivCourseDetailPick = rootView.findViewById(id);
            if (ivCourseDetailPick == null) {
                break missingId;
            }

            id = R.id.ll_course_activity_group_pay_price;
            LinearLayout llCourseActivityGroupPayPrice = rootView.findViewById(id);
            if (llCourseActivityGroupPayPrice == null) {
                break missingId;
            }

            id = R.id.ll_course_activity_single_pay;
            LinearLayout llCourseActivitySinglePay = rootView.findViewById(id);
            if (llCourseActivitySinglePay == null) {
                break missingId;
            }

            id = R.id.ll_course_detail_activity_group_pay;
            LinearLayout llCourseDetailActivityGroupPay = rootView.findViewById(id);
            if (llCourseDetailActivityGroupPay == null) {
                break missingId;
            }

            id = R.id.ll_course_detail_pick;
            LinearLayout llCourseDetailPick = rootView.findViewById(id);
            if (llCourseDetailPick == null) {
                break missingId;
            }

            id = R.id.lly_course_detail_courses_purchased;
            LinearLayout llyCourseDetailCoursesPurchased = rootView.findViewById(id);
            if (llyCourseDetailCoursesPurchased == null) {
                break missingId;
            }

            id = R.id.rl_course_activity_group_pay;
            RelativeLayout rlCourseActivityGroupPay = rootView.findViewById(id);
            if (rlCourseActivityGroupPay == null) {
                break missingId;
            }

            id = R.id.rl_course_detail_activity_spike_pay;
            RelativeLayout rlCourseDetailActivitySpikePay = rootView.findViewById(id);
            if (rlCourseDetailActivitySpikePay == null) {
                break missingId;
            }

            id = R.id.rl_course_detail_pick;
            RelativeLayout rlCourseDetailPick = rootView.findViewById(id);
            if (rlCourseDetailPick == null) {
                break missingId;
            }

            // An element under this ID of a class other than AdView throws ClassCastException
            // here, which escapes bind directly and is not turned into the missing-view message.
            id = R.id.rly_course_detail_float_ad;
            AdView rlyCourseDetailFloatAd = rootView.findViewById(id);
            if (rlyCourseDetailFloatAd == null) {
                break missingId;
            }

            id = R.id.tab_course_detail;
            CommonTopTab tabCourseDetail = rootView.findViewById(id);
            if (tabCourseDetail == null) {
                break missingId;
            }

            id = R.id.tips_view_course_un_purchased;
            CourseActivityPurchasedTipsView tipsViewCourseUnPurchased = rootView.findViewById(id);
            if (tipsViewCourseUnPurchased == null) {
                break missingId;
            }

            id = R.id.tv_course_activity_group_pay_price;
            TextView tvCourseActivityGroupPayPrice = rootView.findViewById(id);
            if (tvCourseActivityGroupPayPrice == null) {
                break missingId;
            }

            id = R.id.tv_course_activity_group_pay_title;
            TextView tvCourseActivityGroupPayTitle = rootView.findViewById(id);
            if (tvCourseActivityGroupPayTitle == null) {
                break missingId;
            }

            id = R.id.tv_course_activity_single_pay_price;
            TextView tvCourseActivitySinglePayPrice = rootView.findViewById(id);
            if (tvCourseActivitySinglePayPrice == null) {
                break missingId;
            }

            id = R.id.tv_course_activity_spike_pay;
            TextView tvCourseActivitySpikePay = rootView.findViewById(id);
            if (tvCourseActivitySpikePay == null) {
                break missingId;
            }

            id = R.id.tv_course_detail_pick;
            TextView tvCourseDetailPick = rootView.findViewById(id);
            if (tvCourseDetailPick == null) {
                break missingId;
            }

            id = R.id.tv_course_detail_pick_back;
            TextView tvCourseDetailPickBack = rootView.findViewById(id);
            if (tvCourseDetailPickBack == null) {
                break missingId;
            }

            id = R.id.tv_course_detail_vip_free_btn;
            TextView tvCourseDetailVipFreeBtn = rootView.findViewById(id);
            if (tvCourseDetailVipFreeBtn == null) {
                break missingId;
            }

            id = R.id.tv_course_detail_vip_free_count;
            TextView tvCourseDetailVipFreeCount = rootView.findViewById(id);
            if (tvCourseDetailVipFreeCount == null) {
                break missingId;
            }

            id = R.id.tv_courser_detail_add_tearch;
            TextView tvCourserDetailAddTearch = rootView.findViewById(id);
            if (tvCourserDetailAddTearch == null) {
                break missingId;
            }

            id = R.id.tv_courser_detail_goto_study;
            TextView tvCourserDetailGotoStudy = rootView.findViewById(id);
            if (tvCourserDetailGotoStudy == null) {
                break missingId;
            }

            // Because the declared type is plain View, this check can fail only when the ID is
            // absent, never on a class mismatch.
            id = R.id.v_course_detail_goto_listen;
            View vCourseDetailGotoListen = rootView.findViewById(id);
            if (vCourseDetailGotoListen == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every earlier check found its view.
            id = R.id.vp_course_detail;
            CommonViewpager vpCourseDetail = rootView.findViewById(id);
            if (vpCourseDetail == null) {
                break missingId;
            }

            // The root is cast only here, after all children are found, so a missing child is
            // reported before a root of the wrong class causes ClassCastException.
            return new ActivityCourseDetailBinding((FrameLayout) rootView, appbarCourseDetail,
                    blyCourseDetailGotoListen, btnCourseDetailSubscribe, btnCourseDetailVipFree,
                    clCourseDetailVipFree, flCourseDetailBanner, flyCourseDetailHeader,
                    ivCourseActivityGroupPayHand, ivCourseActivitySpikePayHand, ivCourseDetailPick,
                    llCourseActivityGroupPayPrice, llCourseActivitySinglePay,
                    llCourseDetailActivityGroupPay, llCourseDetailPick, llyCourseDetailCoursesPurchased,
                    rlCourseActivityGroupPay, rlCourseDetailActivitySpikePay, rlCourseDetailPick,
                    rlyCourseDetailFloatAd, tabCourseDetail, tipsViewCourseUnPurchased,
                    tvCourseActivityGroupPayPrice, tvCourseActivityGroupPayTitle,
                    tvCourseActivitySinglePayPrice, tvCourseActivitySpikePay, tvCourseDetailPick,
                    tvCourseDetailPickBack, tvCourseDetailVipFreeBtn, tvCourseDetailVipFreeCount,
                    tvCourserDetailAddTearch, tvCourserDetailGotoStudy, vCourseDetailGotoListen,
                    vpCourseDetail);
        }
        // getResourceName turns the numeric id into package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of inflate or bind therefore get either a binding with every field set or this
        // exception, never a partial binding or null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
