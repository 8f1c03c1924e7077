/*
 * Holds typed references to the views that the activity_books_detail layout must contain, so
 * callers can reach them without repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind. A caller can also pass an already inflated root straight to bind. bind
 * looks up twenty-four ids in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise bind passes every view it found to the private
 * constructor. The object only stores those references, and each bind call builds a new instance.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AdView;
import com.jz.jzkjapp.widget.view.BottomView;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;
import com.jz.jzkjapp.widget.view.LabelListView;
import com.jz.jzkjapp.widget.view.StudyProgressView;
import com.jz.jzkjapp.widget.view.SubscribeButton;
import com.jz.jzkjapp.widget.view.ThruStrikeTextView;
import com.jz.jzkjapp.widget.view.VipView;

/**
 * Instances come only from bind, so each public field holds a view that was actually found under
 * the bound root.
 */
public final class ActivityBooksDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarBooksDetail;

  @NonNull
  public final BottomView blyBooksDetailGotoListen;

  @NonNull
  public final SubscribeButton btnBooksDetailSubscribe;

  @NonNull
  public final ImageView ivBooksDetailFreeForVip;

  @NonNull
  public final ImageView ivBooksDetailLogoFirst;

  @NonNull
  public final ImageView ivBooksDetailLogoSecond;

  @NonNull
  public final LinearLayout llBooksDetailGotoPurchaseWithCoupon;

  @NonNull
  public final LinearLayout llyBooksDetailContentBg;

  @NonNull
  public final LinearLayout llyBooksDetailPriceDetail;

  @NonNull
  public final LinearLayout llyBooksDetailUnpurchased;

  @NonNull
  public final LabelListView rlvBooksDetailLabel;

  @NonNull
  public final AdView rlyBooksDetailFloatAd;

  @NonNull
  public final StudyProgressView spbBooksDetail;

  @NonNull
  public final CommonTopTab tabBooksDetail;

  @NonNull
  public final TextView tvBooksDetailGotoPurchase;

  @NonNull
  public final ThruStrikeTextView tvBooksDetailGotoPurchaseWithCouponOriginalPrice;

  @NonNull
  public final TextView tvBooksDetailGotoPurchaseWithCouponPrice;

  @NonNull
  public final TextView tvBooksDetailGotoVipFree;

  @NonNull
  public final TextView tvBooksDetailHadLearn;

  @NonNull
  public final TextView tvBooksDetailName;

  /**
   * The field name follows the tv_books_detail_pirce id used in bind, and that id is what drives
   * the lookup.
   */
  @NonNull
  public final TextView tvBooksDetailPirce;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBooksDetailPurchase;

  @NonNull
  public final CommonViewpager vpBooksDetail;

  @NonNull
  public final VipView vvBooks;

  /**
   * Private, so a binding cannot be built from views that bind has not checked. Parameters arrive
   * in the same order bind looks the views up.
   */
  private ActivityBooksDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarBooksDetail, @NonNull BottomView blyBooksDetailGotoListen,
      @NonNull SubscribeButton btnBooksDetailSubscribe, @NonNull ImageView ivBooksDetailFreeForVip,
      @NonNull ImageView ivBooksDetailLogoFirst, @NonNull ImageView ivBooksDetailLogoSecond,
      @NonNull LinearLayout llBooksDetailGotoPurchaseWithCoupon,
      @NonNull LinearLayout llyBooksDetailContentBg,
      @NonNull LinearLayout llyBooksDetailPriceDetail,
      @NonNull LinearLayout llyBooksDetailUnpurchased, @NonNull LabelListView rlvBooksDetailLabel,
      @NonNull AdView rlyBooksDetailFloatAd, @NonNull StudyProgressView spbBooksDetail,
      @NonNull CommonTopTab tabBooksDetail, @NonNull TextView tvBooksDetailGotoPurchase,
      @NonNull ThruStrikeTextView tvBooksDetailGotoPurchaseWithCouponOriginalPrice,
      @NonNull TextView tvBooksDetailGotoPurchaseWithCouponPrice,
      @NonNull TextView tvBooksDetailGotoVipFree, @NonNull TextView tvBooksDetailHadLearn,
      @NonNull TextView tvBooksDetailName, @NonNull TextView tvBooksDetailPirce,
      @NonNull View viewBooksDetailPurchase, @NonNull CommonViewpager vpBooksDetail,
      @NonNull VipView vvBooks) {
    // Plain assignments with no checks, because bind has already rejected every null before
    // calling this constructor.
    this.rootView = rootView;
    this.appbarBooksDetail = appbarBooksDetail;
    this.blyBooksDetailGotoListen = blyBooksDetailGotoListen;
    this.btnBooksDetailSubscribe = btnBooksDetailSubscribe;
    this.ivBooksDetailFreeForVip = ivBooksDetailFreeForVip;
    this.ivBooksDetailLogoFirst = ivBooksDetailLogoFirst;
    this.ivBooksDetailLogoSecond = ivBooksDetailLogoSecond;
    this.llBooksDetailGotoPurchaseWithCoupon = llBooksDetailGotoPurchaseWithCoupon;
    this.llyBooksDetailContentBg = llyBooksDetailContentBg;
    this.llyBooksDetailPriceDetail = llyBooksDetailPriceDetail;
    this.llyBooksDetailUnpurchased = llyBooksDetailUnpurchased;
    this.rlvBooksDetailLabel = rlvBooksDetailLabel;
    this.rlyBooksDetailFloatAd = rlyBooksDetailFloatAd;
    this.spbBooksDetail = spbBooksDetail;
    this.tabBooksDetail = tabBooksDetail;
    this.tvBooksDetailGotoPurchase = tvBooksDetailGotoPurchase;
    this.tvBooksDetailGotoPurchaseWithCouponOriginalPrice = tvBooksDetailGotoPurchaseWithCouponOriginalPrice;
    this.tvBooksDetailGotoPurchaseWithCouponPrice = tvBooksDetailGotoPurchaseWithCouponPrice;
    this.tvBooksDetailGotoVipFree = tvBooksDetailGotoVipFree;
    this.tvBooksDetailHadLearn = tvBooksDetailHadLearn;
    this.tvBooksDetailName = tvBooksDetailName;
    this.tvBooksDetailPirce = tvBooksDetailPirce;
    this.viewBooksDetailPurchase = viewBooksDetailPurchase;
    this.vpBooksDetail = vpBooksDetail;
    this.vvBooks = vvBooks;
  }

  /**
   * Returns the same root view that was passed to bind, narrowed from the interface's View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityBooksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A NullPointerException from here means the layout referenced by R.layout.activity_books_detail
   * lacks one of the ids bind requires.
   */
  @NonNull
  public static ActivityBooksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only to build fitting layout params and
    // returns the inflated root itself rather than parent. bind needs that root.
    View root = inflater.inflate(R.layout.activity_books_detail, parent, false);
    // Only when asked is the new root added as the last child of parent, and in that case parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view tree inflated elsewhere, provided its root is a LinearLayout and every
   * required id is present at or below it.
   */
  @NonNull
  public static ActivityBooksDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is named in the exception.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below, with id
    // still holding the value of the failed lookup.
    missingId: {
      // The order of lookups decides which id is reported. If both bly_books_detail_goto_listen
      // and vv_books are missing, only bly_books_detail_goto_listen is named, because the block is
      // left at its check.
      id = R.id.appbar_books_detail;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type. A view of another class under this id therefore throws ClassCastException before the
      // null check is reached.
      AppBarLayout appbarBooksDetail = rootView.findViewById(id);
      if (appbarBooksDetail == null) {
        break missingId;
      }

      id = R.id.bly_books_detail_goto_listen;
      BottomView blyBooksDetailGotoListen = rootView.findViewById(id);
      if (blyBooksDetailGotoListen == null) {
        break missingId;
      }

      id = R.id.btn_books_detail_subscribe;
      SubscribeButton btnBooksDetailSubscribe = rootView.findViewById(id);
      if (btnBooksDetailSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_books_detail_free_for_vip;
      ImageView ivBooksDetailFreeForVip = rootView.findViewById(id);
      if (ivBooksDetailFreeForVip == null) {
        break missingId;
      }

      id = R.id.iv_books_detail_logo_first;
      ImageView ivBooksDetailLogoFirst = rootView.findViewById(id);
      if (ivBooksDetailLogoFirst == null) {
        break missingId;
      }

      id = R.id.iv_books_detail_logo_second;
      ImageView ivBooksDetailLogoSecond = rootView.findViewById(id);
      if (ivBooksDetailLogoSecond == null) {
        break missingId;
      }

      id = R.id.ll_books_detail_goto_purchase_with_coupon;
      LinearLayout llBooksDetailGotoPurchaseWithCoupon = rootView.findViewById(id);
      if (llBooksDetailGotoPurchaseWithCoupon == null) {
        break missingId;
      }

      id = R.id.lly_books_detail_content_bg;
      LinearLayout llyBooksDetailContentBg = rootView.findViewById(id);
      if (llyBooksDetailContentBg == null) {
        break missingId;
      }

      id = R.id.lly_books_detail_price_detail;
      LinearLayout llyBooksDetailPriceDetail = rootView.findViewById(id);
      if (llyBooksDetailPriceDetail == null) {
        break missingId;
      }

      id = R.id.lly_books_detail_unpurchased;
      LinearLayout llyBooksDetailUnpurchased = rootView.findViewById(id);
      if (llyBooksDetailUnpurchased == null) {
        break missingId;
      }

      id = R.id.rlv_books_detail_label;
      LabelListView rlvBooksDetailLabel = rootView.findViewById(id);
      if (rlvBooksDetailLabel == null) {
        break missingId;
      }

      id = R.id.rly_books_detail_float_ad;
      AdView rlyBooksDetailFloatAd = rootView.findViewById(id);
      if (rlyBooksDetailFloatAd == null) {
        break missingId;
      }

      id = R.id.spb_books_detail;
      StudyProgressView spbBooksDetail = rootView.findViewById(id);
      if (spbBooksDetail == null) {
        break missingId;
      }

      id = R.id.tab_books_detail;
      CommonTopTab tabBooksDetail = rootView.findViewById(id);
      if (tabBooksDetail == null) {
        break missingId;
      }

      id = R.id.tv_books_detail_goto_purchase;
      TextView tvBooksDetailGotoPurchase = rootView.findViewById(id);
      if (tvBooksDetailGotoPurchase == null) {
        break missingId;
      }

      id = R.id.tv_books_detail_goto_purchase_with_coupon_original_price;
      // Requires the ThruStrikeTextView class at this id. A plain TextView there fails the cast
      // rather than the null check.
      ThruStrikeTextView tvBooksDetailGotoPurchaseWithCouponOriginalPrice = rootView.findViewById(id);
      if (tvBooksDetailGotoPurchaseWithCouponOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_books_detail_goto_purchase_with_coupon_price;
      TextView tvBooksDetailGotoPurchaseWithCouponPrice = rootView.findViewById(id);
      if (tvBooksDetailGotoPurchaseWithCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_books_detail_goto_vip_free;
      TextView tvBooksDetailGotoVipFree = rootView.findViewById(id);
      if (tvBooksDetailGotoVipFree == null) {
        break missingId;
      }

      id = R.id.tv_books_detail_had_learn;
      TextView tvBooksDetailHadLearn = rootView.findViewById(id);
      if (tvBooksDetailHadLearn == null) {
        break missingId;
      }

      id = R.id.tv_books_detail_name;
      TextView tvBooksDetailName = rootView.findViewById(id);
      if (tvBooksDetailName == null) {
        break missingId;
      }

      id = R.id.tv_books_detail_pirce;
      TextView tvBooksDetailPirce = rootView.findViewById(id);
      if (tvBooksDetailPirce == null) {
        break missingId;
      }

      id = R.id.view_books_detail_purchase;
      View viewBooksDetailPurchase = rootView.findViewById(id);
      if (viewBooksDetailPurchase == null) {
        break missingId;
      }

      id = R.id.vp_books_detail;
      CommonViewpager vpBooksDetail = rootView.findViewById(id);
      if (vpBooksDetail == null) {
        break missingId;
      }

      id = R.id.vv_books;
      VipView vvBooks = rootView.findViewById(id);
      if (vvBooks == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout, so a missing id is always reported before a wrong root
      // type.
      return new ActivityBooksDetailBinding((LinearLayout) rootView, appbarBooksDetail,
          blyBooksDetailGotoListen, btnBooksDetailSubscribe, ivBooksDetailFreeForVip,
          ivBooksDetailLogoFirst, ivBooksDetailLogoSecond, llBooksDetailGotoPurchaseWithCoupon,
          llyBooksDetailContentBg, llyBooksDetailPriceDetail, llyBooksDetailUnpurchased,
          rlvBooksDetailLabel, rlyBooksDetailFloatAd, spbBooksDetail, tabBooksDetail,
          tvBooksDetailGotoPurchase, tvBooksDetailGotoPurchaseWithCouponOriginalPrice,
          tvBooksDetailGotoPurchaseWithCouponPrice, tvBooksDetailGotoVipFree,
          tvBooksDetailHadLearn, tvBooksDetailName, tvBooksDetailPirce, viewBooksDetailPurchase,
          vpBooksDetail, vvBooks);
    }
    // getResourceName gives the full resource name including the entry, so a missing vv_books
    // yields a message ending in id/vv_books.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
