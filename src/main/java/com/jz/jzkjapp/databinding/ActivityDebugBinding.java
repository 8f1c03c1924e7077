/*
 * Binds the debug screen layout, whose root is a ConstraintLayout, to 31 required child views: 24
 * Buttons, a Spinner, a CheckInCountDownView and five LinearLayouts. The inflate overloads create
 * the tree from activity_debug and pass its root to bind. bind looks up each child in the same
 * alphabetical ID order used by the constructor's parameters, setting id before every lookup. The
 * first lookup that returns null jumps to a NullPointerException naming that ID. Only a tree
 * containing all 31 views yields a binding, and the constructor just stores them.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CheckInCountDownView;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the inflated root to that class; a layout whose root
   * element is anything else fails with ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bigBrotherBtn;

  @NonNull
  public final Button btnClick;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final Button btnVipHistory;

  @NonNull
  public final Button celebrityBtn;

  @NonNull
  public final Button couponNumBtn;

  @NonNull
  public final Button courseFreeBtn;

  @NonNull
  public final Button debugCatalogue;

  @NonNull
  public final Button debugCatalogueDetail;

  /**
   * The only field of type CheckInCountDownView. Its lookup assigns findViewById's generic result
   * to that type, so a view with this ID but a different class throws ClassCastException instead
   * of the missing-ID error.
   */
  @NonNull
  public final CheckInCountDownView debugCheckIn;

  @NonNull
  public final Button debugCheckInCenter;

  @NonNull
  public final Button debugClickIn;

  @NonNull
  public final Button debugCourseDetailPreview;

  @NonNull
  public final Button debugFragment;

  @NonNull
  public final Button debugLive;

  @NonNull
  public final Button debugLiveInvite;

  @NonNull
  public final Button debugShare;

  @NonNull
  public final Button debugTopicMore;

  @NonNull
  public final Button debugYearReport;

  @NonNull
  public final Button editorStrictBooksBtn;

  /**
   * A Spinner rather than a Button; the binding only stores the reference and leaves its adapter
   * and selection handling to the caller.
   */
  @NonNull
  public final Spinner environmentClick;

  @NonNull
  public final Button freeListenBtn;

  /**
   * ll1 to ll5 are required like every other field, so removing any of these containers from the
   * layout makes bind throw, even when no code uses the field.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final Button vipAddressBtn;

  @NonNull
  public final Button vipBtn;

  @NonNull
  public final Button vipRankBtn;

  @NonNull
  public final Button vipRightBtn;

  /**
   * Parameters follow the alphabetical order of the view IDs, the same order in which bind finds
   * and passes them. Because 24 of them share the Button type, two swapped arguments still compile
   * but leave fields pointing at the wrong buttons.
   */
  private ActivityDebugBinding(@NonNull ConstraintLayout rootView, @NonNull Button bigBrotherBtn,
      @NonNull Button btnClick, @NonNull Button btnPublish, @NonNull Button btnVipHistory,
      @NonNull Button celebrityBtn, @NonNull Button couponNumBtn, @NonNull Button courseFreeBtn,
      @NonNull Button debugCatalogue, @NonNull Button debugCatalogueDetail,
      @NonNull CheckInCountDownView debugCheckIn, @NonNull Button debugCheckInCenter,
      @NonNull Button debugClickIn, @NonNull Button debugCourseDetailPreview,
      @NonNull Button debugFragment, @NonNull Button debugLive, @NonNull Button debugLiveInvite,
      @NonNull Button debugShare, @NonNull Button debugTopicMore, @NonNull Button debugYearReport,
      @NonNull Button editorStrictBooksBtn, @NonNull Spinner environmentClick,
      @NonNull Button freeListenBtn, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull Button vipAddressBtn, @NonNull Button vipBtn, @NonNull Button vipRankBtn,
      @NonNull Button vipRightBtn) {
    this.rootView = rootView;
    this.bigBrotherBtn = bigBrotherBtn;
    this.btnClick = btnClick;
    this.btnPublish = btnPublish;
    this.btnVipHistory = btnVipHistory;
    this.celebrityBtn = celebrityBtn;
    this.couponNumBtn = couponNumBtn;
    this.courseFreeBtn = courseFreeBtn;
    this.debugCatalogue = debugCatalogue;
    this.debugCatalogueDetail = debugCatalogueDetail;
    this.debugCheckIn = debugCheckIn;
    this.debugCheckInCenter = debugCheckInCenter;
    this.debugClickIn = debugClickIn;
    this.debugCourseDetailPreview = debugCourseDetailPreview;
    this.debugFragment = debugFragment;
    this.debugLive = debugLive;
    this.debugLiveInvite = debugLiveInvite;
    this.debugShare = debugShare;
    this.debugTopicMore = debugTopicMore;
    this.debugYearReport = debugYearReport;
    this.editorStrictBooksBtn = editorStrictBooksBtn;
    this.environmentClick = environmentClick;
    this.freeListenBtn = freeListenBtn;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.vipAddressBtn = vipAddressBtn;
    this.vipBtn = vipBtn;
    this.vipRankBtn = vipRankBtn;
    this.vipRightBtn = vipRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so the root
    // can be used as a ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and the
    // caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a non-null parent only supplies layout parameters;
    // attachToParent then adds the root with addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned ID survives the break and can
    // be named in the exception.
    int id;
    missingId: {
      // Each lookup below first sets id, then calls findViewById on rootView and its descendants,
      // and breaks on null. The first absent view therefore stops the scan before any later ID is
      // checked.
      id = R.id.big_brother_btn;
      Button bigBrotherBtn = rootView.findViewById(id);
      if (bigBrotherBtn == null) {
        break missingId;
      }

      id = R.id.btn_click;
      Button btnClick = rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_vip_history;
      Button btnVipHistory = rootView.findViewById(id);
      if (btnVipHistory == null) {
        break missingId;
      }

      id = R.id.celebrity_btn;
      Button celebrityBtn = rootView.findViewById(id);
      if (celebrityBtn == null) {
        break missingId;
      }

      id = R.id.coupon_num_btn;
      Button couponNumBtn = rootView.findViewById(id);
      if (couponNumBtn == null) {
        break missingId;
      }

      id = R.id.course_free_btn;
      Button courseFreeBtn = rootView.findViewById(id);
      if (courseFreeBtn == null) {
        break missingId;
      }

      id = R.id.debug_catalogue;
      Button debugCatalogue = rootView.findViewById(id);
      if (debugCatalogue == null) {
        break missingId;
      }

      id = R.id.debug_catalogue_detail;
      Button debugCatalogueDetail = rootView.findViewById(id);
      if (debugCatalogueDetail == null) {
        break missingId;
      }

      id = R.id.debug_check_in;
      CheckInCountDownView debugCheckIn = rootView.findViewById(id);
      if (debugCheckIn == null) {
        break missingId;
      }

      id = R.id.debug_check_in_center;
      Button debugCheckInCenter = rootView.findViewById(id);
      if (debugCheckInCenter == null) {
        break missingId;
      }

      id = R.id.debug_click_in;
      Button debugClickIn = rootView.findViewById(id);
      if (debugClickIn == null) {
        break missingId;
      }

      id = R.id.debug_course_detail_preview;
      Button debugCourseDetailPreview = rootView.findViewById(id);
      if (debugCourseDetailPreview == null) {
        break missingId;
      }

      id = R.id.debug_fragment;
      Button debugFragment = rootView.findViewById(id);
      if (debugFragment == null) {
        break missingId;
      }

      id = R.id.debug_live;
      Button debugLive = rootView.findViewById(id);
      if (debugLive == null) {
        break missingId;
      }

      id = R.id.debug_live_invite;
      Button debugLiveInvite = rootView.findViewById(id);
      if (debugLiveInvite == null) {
        break missingId;
      }

      id = R.id.debug_share;
      Button debugShare = rootView.findViewById(id);
      if (debugShare == null) {
        break missingId;
      }

      id = R.id.debug_topic_more;
      Button debugTopicMore = rootView.findViewById(id);
      if (debugTopicMore == null) {
        break missingId;
      }

      id = R.id.debug_year_report;
      Button debugYearReport = rootView.findViewById(id);
      if (debugYearReport == null) {
        break missingId;
      }

      id = R.id.editor_strict_books_btn;
      Button editorStrictBooksBtn = rootView.findViewById(id);
      if (editorStrictBooksBtn == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to Spinner inserts a cast; a view with
      // this ID of an unrelated class fails here with ClassCastException.
      id = R.id.environment_click;
      Spinner environmentClick = rootView.findViewById(id);
      if (environmentClick == null) {
        break missingId;
      }

      id = R.id.free_listen_btn;
      Button freeListenBtn = rootView.findViewById(id);
      if (freeListenBtn == null) {
        break missingId;
      }

      // Container lookups are checked exactly like the buttons; a missing ll_1 ends bind before
      // ll_2 to ll_5 or the vip IDs are checked.
      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.vip_address_btn;
      Button vipAddressBtn = rootView.findViewById(id);
      if (vipAddressBtn == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      Button vipBtn = rootView.findViewById(id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.vip_rank_btn;
      Button vipRankBtn = rootView.findViewById(id);
      if (vipRankBtn == null) {
        break missingId;
      }

      id = R.id.vip_right_btn;
      Button vipRightBtn = rootView.findViewById(id);
      if (vipRightBtn == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded, so every constructor argument is non-null,
      // which matches the NonNull annotations on the fields.
      return new ActivityDebugBinding((ConstraintLayout) rootView, bigBrotherBtn, btnClick,
          btnPublish, btnVipHistory, celebrityBtn, couponNumBtn, courseFreeBtn, debugCatalogue,
          debugCatalogueDetail, debugCheckIn, debugCheckInCenter, debugClickIn,
          debugCourseDetailPreview, debugFragment, debugLive, debugLiveInvite, debugShare,
          debugTopicMore, debugYearReport, editorStrictBooksBtn, environmentClick, freeListenBtn,
          ll1, ll2, ll3, ll4, ll5, vipAddressBtn, vipBtn, vipRankBtn, vipRightBtn);
    }
    // Because lookups run in alphabetical order, a layout lacking both btn_publish and vip_btn
    // reports only btn_publish. The second gap appears only after the first is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
