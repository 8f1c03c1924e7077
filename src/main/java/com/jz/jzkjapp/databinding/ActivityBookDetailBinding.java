/*
 * Binds twenty-three views of the activity_book_detail layout to typed fields, many of them the
 * app's own widget classes. Either inflate overload builds the tree from that layout and hands its
 * root to bind. bind looks each view up by id in a fixed order and stops at the first absent one,
 * throwing with that view's resource name. Only bind reaches the private constructor, so every
 * field of an instance is non-null and fixed once set. The root passed to bind must be a
 * LinearLayout, since it is cast after all lookups succeed.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AdView;
import com.jz.jzkjapp.widget.view.LabelListView;
import com.jz.jzkjapp.widget.view.StudyProgressView;
import com.jz.jzkjapp.widget.view.ThruStrikeTextView;
import com.jz.jzkjapp.widget.view.VipView;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView blyBookDetailGotoListen;

  @NonNull
  public final TextView btnBookDetailActivityShare;

  @NonNull
  public final CardView cvBookDetailUnpurchased;

  @NonNull
  public final FrameLayout flBookDes;

  @NonNull
  public final FrameLayout flBookDetail;

  @NonNull
  public final ImageView ivBookDetailFreeForVip;

  @NonNull
  public final ImageView ivBookDetailLogo;

  @NonNull
  public final LabelListView labelBookDetail;

  @NonNull
  public final LinearLayout llBookDetailGotoPurchaseWithCoupon;

  @NonNull
  public final LinearLayout llyBookDetailPriceDetail;

  @NonNull
  public final RelativeLayout rlBookDetailGotoVipFree;

  @NonNull
  public final AdView rlyBookDetailFloatAd;

  @NonNull
  public final StudyProgressView spbBookDetail;

  @NonNull
  public final NestedScrollView svBookDetail;

  @NonNull
  public final TextView tvBookDetailDes;

  @NonNull
  public final TextView tvBookDetailGotoPurchase;

  @NonNull
  public final ThruStrikeTextView tvBookDetailGotoPurchaseWithCouponOriginalPrice;

  @NonNull
  public final TextView tvBookDetailGotoPurchaseWithCouponPrice;

  @NonNull
  public final TextView tvBookDetailHadLearn;

  @NonNull
  public final TextView tvBookDetailName;

  @NonNull
  public final TextView tvBookDetailPirce;

  /**
   * Typed as bare View, so callers get only View methods on it and must cast for anything else.
   */
  @NonNull
  public final View viewBookDetailPurchase;

  @NonNull
  public final VipView vvBook;

  /**
   * Private; bind is the only caller and passes each of the twenty-three views only after checking
   * it is non-null, so no field ever holds null.
   */
  private ActivityBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView blyBookDetailGotoListen, @NonNull TextView btnBookDetailActivityShare,
      @NonNull CardView cvBookDetailUnpurchased, @NonNull FrameLayout flBookDes,
      @NonNull FrameLayout flBookDetail, @NonNull ImageView ivBookDetailFreeForVip,
      @NonNull ImageView ivBookDetailLogo, @NonNull LabelListView labelBookDetail,
      @NonNull LinearLayout llBookDetailGotoPurchaseWithCoupon,
      @NonNull LinearLayout llyBookDetailPriceDetail,
      @NonNull RelativeLayout rlBookDetailGotoVipFree, @NonNull AdView rlyBookDetailFloatAd,
      @NonNull StudyProgressView spbBookDetail, @NonNull NestedScrollView svBookDetail,
      @NonNull TextView tvBookDetailDes, @NonNull TextView tvBookDetailGotoPurchase,
      @NonNull ThruStrikeTextView tvBookDetailGotoPurchaseWithCouponOriginalPrice,
      @NonNull TextView tvBookDetailGotoPurchaseWithCouponPrice,
      @NonNull TextView tvBookDetailHadLearn, @NonNull TextView tvBookDetailName,
      @NonNull TextView tvBookDetailPirce, @NonNull View viewBookDetailPurchase,
      @NonNull VipView vvBook) {
    this.rootView = rootView;
    this.blyBookDetailGotoListen = blyBookDetailGotoListen;
    this.btnBookDetailActivityShare = btnBookDetailActivityShare;
    this.cvBookDetailUnpurchased = cvBookDetailUnpurchased;
    this.flBookDes = flBookDes;
    this.flBookDetail = flBookDetail;
    this.ivBookDetailFreeForVip = ivBookDetailFreeForVip;
    this.ivBookDetailLogo = ivBookDetailLogo;
    this.labelBookDetail = labelBookDetail;
    this.llBookDetailGotoPurchaseWithCoupon = llBookDetailGotoPurchaseWithCoupon;
    this.llyBookDetailPriceDetail = llyBookDetailPriceDetail;
    this.rlBookDetailGotoVipFree = rlBookDetailGotoVipFree;
    this.rlyBookDetailFloatAd = rlyBookDetailFloatAd;
    this.spbBookDetail = spbBookDetail;
    this.svBookDetail = svBookDetail;
    this.tvBookDetailDes = tvBookDetailDes;
    this.tvBookDetailGotoPurchase = tvBookDetailGotoPurchase;
    this.tvBookDetailGotoPurchaseWithCouponOriginalPrice = tvBookDetailGotoPurchaseWithCouponOriginalPrice;
    this.tvBookDetailGotoPurchaseWithCouponPrice = tvBookDetailGotoPurchaseWithCouponPrice;
    this.tvBookDetailHadLearn = tvBookDetailHadLearn;
    this.tvBookDetailName = tvBookDetailName;
    this.tvBookDetailPirce = tvBookDetailPirce;
    this.viewBookDetailPurchase = viewBookDetailPurchase;
    this.vvBook = vvBook;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant LinearLayout return, so callers can use
   * LinearLayout methods on the root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no LayoutParams from a
    // container and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout's own root rather than parent, which
    // bind requires; parent, when non-null, still lends the root its LayoutParams.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all lookups and casts, so a layout missing any of the views fails here, during
    // inflate, rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step overwrites id before its lookup, so at a break id holds exactly the id that
    // failed; with both fl_book_des and vv_book missing, the break at fl_book_des fires first and
    // that name is reported.
    missingId: {
      id = R.id.bly_book_detail_goto_listen;
      // findViewById searches rootView and its descendants; the assignment to a ShapeTextView
      // local casts the result, so a view found with this id but of another class throws
      // ClassCastException here instead of reaching the missing-view message.
      ShapeTextView blyBookDetailGotoListen = rootView.findViewById(id);
      if (blyBookDetailGotoListen == null) {
        break missingId;
      }

      id = R.id.btn_book_detail_activity_share;
      TextView btnBookDetailActivityShare = rootView.findViewById(id);
      if (btnBookDetailActivityShare == null) {
        break missingId;
      }

      id = R.id.cv_book_detail_unpurchased;
      CardView cvBookDetailUnpurchased = rootView.findViewById(id);
      if (cvBookDetailUnpurchased == null) {
        break missingId;
      }

      id = R.id.fl_book_des;
      FrameLayout flBookDes = rootView.findViewById(id);
      if (flBookDes == null) {
        break missingId;
      }

      id = R.id.fl_book_detail;
      FrameLayout flBookDetail = rootView.findViewById(id);
      if (flBookDetail == null) {
        break missingId;
      }

      id = R.id.iv_book_detail_free_for_vip;
      ImageView ivBookDetailFreeForVip = rootView.findViewById(id);
      if (ivBookDetailFreeForVip == null) {
        break missingId;
      }

      id = R.id.iv_book_detail_logo;
      ImageView ivBookDetailLogo = rootView.findViewById(id);
      if (ivBookDetailLogo == null) {
        break missingId;
      }

      id = R.id.label_book_detail;
      LabelListView labelBookDetail = rootView.findViewById(id);
      if (labelBookDetail == null) {
        break missingId;
      }

      id = R.id.ll_book_detail_goto_purchase_with_coupon;
      LinearLayout llBookDetailGotoPurchaseWithCoupon = rootView.findViewById(id);
      if (llBookDetailGotoPurchaseWithCoupon == null) {
        break missingId;
      }

      id = R.id.lly_book_detail_price_detail;
      LinearLayout llyBookDetailPriceDetail = rootView.findViewById(id);
      if (llyBookDetailPriceDetail == null) {
        break missingId;
      }

      id = R.id.rl_book_detail_goto_vip_free;
      RelativeLayout rlBookDetailGotoVipFree = rootView.findViewById(id);
      if (rlBookDetailGotoVipFree == null) {
        break missingId;
      }

      id = R.id.rly_book_detail_float_ad;
      AdView rlyBookDetailFloatAd = rootView.findViewById(id);
      if (rlyBookDetailFloatAd == null) {
        break missingId;
      }

      id = R.id.spb_book_detail;
      StudyProgressView spbBookDetail = rootView.findViewById(id);
      if (spbBookDetail == null) {
        break missingId;
      }

      id = R.id.sv_book_detail;
      // NestedScrollView comes from androidx.core; a plain ScrollView carrying sv_book_detail
      // would fail this local's cast.
      NestedScrollView svBookDetail = rootView.findViewById(id);
      if (svBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_des;
      TextView tvBookDetailDes = rootView.findViewById(id);
      if (tvBookDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_goto_purchase;
      TextView tvBookDetailGotoPurchase = rootView.findViewById(id);
      if (tvBookDetailGotoPurchase == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_goto_purchase_with_coupon_original_price;
      ThruStrikeTextView tvBookDetailGotoPurchaseWithCouponOriginalPrice = rootView.findViewById(id);
      if (tvBookDetailGotoPurchaseWithCouponOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_goto_purchase_with_coupon_price;
      TextView tvBookDetailGotoPurchaseWithCouponPrice = rootView.findViewById(id);
      if (tvBookDetailGotoPurchaseWithCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_had_learn;
      TextView tvBookDetailHadLearn = rootView.findViewById(id);
      if (tvBookDetailHadLearn == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_name;
      TextView tvBookDetailName = rootView.findViewById(id);
      if (tvBookDetailName == null) {
        break missingId;
      }

      id = R.id.tv_book_detail_pirce;
      TextView tvBookDetailPirce = rootView.findViewById(id);
      if (tvBookDetailPirce == null) {
        break missingId;
      }

      id = R.id.view_book_detail_purchase;
      // A plain View local performs no narrowing cast, so only the absence of
      // view_book_detail_purchase can fail this step.
      View viewBookDetailPurchase = rootView.findViewById(id);
      if (viewBookDetailPurchase == null) {
        break missingId;
      }

      id = R.id.vv_book;
      VipView vvBook = rootView.findViewById(id);
      if (vvBook == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded; the cast to LinearLayout throws ClassCastException if
      // bind was handed a root of another class.
      return new ActivityBookDetailBinding((LinearLayout) rootView, blyBookDetailGotoListen,
          btnBookDetailActivityShare, cvBookDetailUnpurchased, flBookDes, flBookDetail,
          ivBookDetailFreeForVip, ivBookDetailLogo, labelBookDetail,
          llBookDetailGotoPurchaseWithCoupon, llyBookDetailPriceDetail, rlBookDetailGotoVipFree,
          rlyBookDetailFloatAd, spbBookDetail, svBookDetail, tvBookDetailDes,
          tvBookDetailGotoPurchase, tvBookDetailGotoPurchaseWithCouponOriginalPrice,
          tvBookDetailGotoPurchaseWithCouponPrice, tvBookDetailHadLearn, tvBookDetailName,
          tvBookDetailPirce, viewBookDetailPurchase, vvBook);
    }
    // Reached only by a break; getResourceName converts the numeric id into its package:type/entry
    // name, so a missing vv_book yields a message ending in id/vv_book.
    String missingId = rootView.getResources().getResourceName(id);
    // concat never receives null here, because getResourceName either returns a name or throws
    // Resources.NotFoundException itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
