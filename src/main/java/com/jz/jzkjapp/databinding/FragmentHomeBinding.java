/*
 * Binds the fragment_home layout, a ConstraintLayout root holding fourteen child views: image and
 * text views, layouts, a MagicIndicator, a CommonViewpager and a ViewStub. bind looks them up by
 * ID in a fixed order and stops at the first one missing. It calls the private constructor only
 * after every lookup succeeds, so every public field is non-null on any instance. inflate creates
 * the tree from the layout and hands it to bind, and getRoot gives the host the ConstraintLayout
 * to display.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeCheckInIv;

  @NonNull
  public final ImageView homeSearch;

  @NonNull
  public final TextView homeSearchHint;

  @NonNull
  public final ImageView ivHomeGotoMsglist;

  @NonNull
  public final ImageView ivHomeHead;

  @NonNull
  public final ImageView ivHomeTabMore;

  @NonNull
  public final LinearLayout llHomeRoot;

  @NonNull
  public final RelativeLayout rlHomeHead;

  @NonNull
  public final RelativeLayout rlyHomeGotoMsglist;

  @NonNull
  public final ShapeLinearLayout sllHomeGotoSearch;

  @NonNull
  public final MagicIndicator tabHome;

  @NonNull
  public final TextView tvHomeMsgUnread;

  @NonNull
  public final CommonViewpager vpHome;

  /**
   * A ViewStub removes itself from its parent when inflated, so after that this reference points
   * at a detached stub and the inflated content must be reached another way.
   */
  @NonNull
  public final ViewStub vsNewHomeBackToCalendar;

  /**
   * Kept private so that instances come only from bind, after all fourteen lookups have returned
   * non-null views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeCheckInIv, @NonNull ImageView homeSearch,
      @NonNull TextView homeSearchHint, @NonNull ImageView ivHomeGotoMsglist,
      @NonNull ImageView ivHomeHead, @NonNull ImageView ivHomeTabMore,
      @NonNull LinearLayout llHomeRoot, @NonNull RelativeLayout rlHomeHead,
      @NonNull RelativeLayout rlyHomeGotoMsglist, @NonNull ShapeLinearLayout sllHomeGotoSearch,
      @NonNull MagicIndicator tabHome, @NonNull TextView tvHomeMsgUnread,
      @NonNull CommonViewpager vpHome, @NonNull ViewStub vsNewHomeBackToCalendar) {
    this.rootView = rootView;
    this.homeCheckInIv = homeCheckInIv;
    this.homeSearch = homeSearch;
    this.homeSearchHint = homeSearchHint;
    this.ivHomeGotoMsglist = ivHomeGotoMsglist;
    this.ivHomeHead = ivHomeHead;
    this.ivHomeTabMore = ivHomeTabMore;
    this.llHomeRoot = llHomeRoot;
    this.rlHomeHead = rlHomeHead;
    this.rlyHomeGotoMsglist = rlyHomeGotoMsglist;
    this.sllHomeGotoSearch = sllHomeGotoSearch;
    this.tabHome = tabHome;
    this.tvHomeMsgUnread = tvHomeMsgUnread;
    this.vpHome = vpHome;
    this.vsNewHomeBackToCalendar = vsNewHomeBackToCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives the same result as
    // attaching directly, but keeps the returned root as the layout's own view. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups follow the field order, and the first null breaks out with id set to that view's
      // ID, so the later lookups are never tried. For example, a layout missing home_search stops
      // at the second lookup and the error names home_search even if other views are also absent.
      id = R.id.home_check_in_iv;
      ImageView homeCheckInIv = rootView.findViewById(id);
      if (homeCheckInIv == null) {
        break missingId;
      }

      id = R.id.home_search;
      ImageView homeSearch = rootView.findViewById(id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.home_search_hint;
      TextView homeSearchHint = rootView.findViewById(id);
      if (homeSearchHint == null) {
        break missingId;
      }

      id = R.id.iv_home_goto_msglist;
      ImageView ivHomeGotoMsglist = rootView.findViewById(id);
      if (ivHomeGotoMsglist == null) {
        break missingId;
      }

      id = R.id.iv_home_head;
      ImageView ivHomeHead = rootView.findViewById(id);
      if (ivHomeHead == null) {
        break missingId;
      }

      id = R.id.iv_home_tab_more;
      ImageView ivHomeTabMore = rootView.findViewById(id);
      if (ivHomeTabMore == null) {
        break missingId;
      }

      id = R.id.ll_home_root;
      LinearLayout llHomeRoot = rootView.findViewById(id);
      if (llHomeRoot == null) {
        break missingId;
      }

      id = R.id.rl_home_head;
      RelativeLayout rlHomeHead = rootView.findViewById(id);
      if (rlHomeHead == null) {
        break missingId;
      }

      id = R.id.rly_home_goto_msglist;
      RelativeLayout rlyHomeGotoMsglist = rootView.findViewById(id);
      if (rlyHomeGotoMsglist == null) {
        break missingId;
      }

      id = R.id.sll_home_goto_search;
      ShapeLinearLayout sllHomeGotoSearch = rootView.findViewById(id);
      if (sllHomeGotoSearch == null) {
        break missingId;
      }

      id = R.id.tab_home;
      MagicIndicator tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tv_home_msg_unread;
      TextView tvHomeMsgUnread = rootView.findViewById(id);
      if (tvHomeMsgUnread == null) {
        break missingId;
      }

      id = R.id.vp_home;
      CommonViewpager vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      id = R.id.vs_new_home_back_to_calendar;
      // findViewById finds the stub only while it is still in the tree, so binding a tree whose
      // stub was already inflated stops here unless the inflated view happens to carry this ID.
      ViewStub vsNewHomeBackToCalendar = rootView.findViewById(id);
      if (vsNewHomeBackToCalendar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing view is reported before a
      // wrong root type would raise ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeCheckInIv, homeSearch,
          homeSearchHint, ivHomeGotoMsglist, ivHomeHead, ivHomeTabMore, llHomeRoot, rlHomeHead,
          rlyHomeGotoMsglist, sllHomeGotoSearch, tabHome, tvHomeMsgUnread, vpHome,
          vsNewHomeBackToCalendar);
    }
    // getResourceName returns the package:type/name form, such as package:id/vp_home, which turns
    // a bare integer ID into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
