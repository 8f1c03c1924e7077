/*
 * Holds typed references to the 22 child views of the activity_ebook_detail layout and to its
 * LinearLayout root, so callers reach each view through a field instead of looking it up by ID. A
 * caller gets an instance from inflate, which builds the view tree and passes it to bind, or calls
 * bind directly on a tree that already exists. bind looks up every ID in a fixed order. It either
 * returns a binding with every field filled or throws an exception naming the first ID it could
 * not find, so a returned instance never holds a null view.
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
import com.jz.jzkjapp.widget.view.LabelListView;
import com.jz.jzkjapp.widget.view.StudyProgressView;
import com.jz.jzkjapp.widget.view.ThruStrikeTextView;
import com.melrenia.des.views.FixWebView;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so each
 * reference is fixed for the binding's lifetime and points at the view found inside the inflated
 * tree.
 */
public final class ActivityEbookDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEbookDetailNote;

  @NonNull
  public final ImageView ivEbookDetailIntroMore;

  @NonNull
  public final ImageView ivEbookDetailIntroShadow;

  @NonNull
  public final ImageView ivEbookDetailLogo;

  @NonNull
  public final LabelListView labelEbookDetail;

  @NonNull
  public final LinearLayout llEbookDetailBuyWithTicket;

  @NonNull
  public final LinearLayout llEbookDetailIntroMore;

  @NonNull
  public final LinearLayout llyEbookDetailPriceDetail;

  @NonNull
  public final RecyclerView rlvEbookDetailCatalog;

  @NonNull
  public final StudyProgressView spbEbookDetail;

  @NonNull
  public final TextView tvEbookDetailBuy;

  /**
   * Typed as ThruStrikeTextView rather than TextView. The view under
   * tv_ebook_detail_buy_with_ticket_original_price must be that type or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ThruStrikeTextView tvEbookDetailBuyWithTicketOriginalPrice;

  @NonNull
  public final TextView tvEbookDetailBuyWithTicketPrice;

  @NonNull
  public final TextView tvEbookDetailDes;

  @NonNull
  public final TextView tvEbookDetailHadLearn;

  @NonNull
  public final TextView tvEbookDetailIntroMore;

  @NonNull
  public final TextView tvEbookDetailLearn;

  @NonNull
  public final TextView tvEbookDetailMoreCatalog;

  @NonNull
  public final TextView tvEbookDetailName;

  @NonNull
  public final TextView tvEbookDetailPrice;

  @NonNull
  public final TextView tvEbookDetailTry;

  @NonNull
  public final FixWebView webEbookDetailIntro;

  /**
   * Receives views that bind has already checked for null; it only stores them and checks nothing
   * itself.
   */
  private ActivityEbookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEbookDetailNote, @NonNull ImageView ivEbookDetailIntroMore,
      @NonNull ImageView ivEbookDetailIntroShadow, @NonNull ImageView ivEbookDetailLogo,
      @NonNull LabelListView labelEbookDetail, @NonNull LinearLayout llEbookDetailBuyWithTicket,
      @NonNull LinearLayout llEbookDetailIntroMore, @NonNull LinearLayout llyEbookDetailPriceDetail,
      @NonNull RecyclerView rlvEbookDetailCatalog, @NonNull StudyProgressView spbEbookDetail,
      @NonNull TextView tvEbookDetailBuy, @NonNull ThruStrikeTextView tvEbookDetailBuyWithTicketOriginalPrice,
      @NonNull TextView tvEbookDetailBuyWithTicketPrice, @NonNull TextView tvEbookDetailDes,
      @NonNull TextView tvEbookDetailHadLearn, @NonNull TextView tvEbookDetailIntroMore,
      @NonNull TextView tvEbookDetailLearn, @NonNull TextView tvEbookDetailMoreCatalog,
      @NonNull TextView tvEbookDetailName, @NonNull TextView tvEbookDetailPrice,
      @NonNull TextView tvEbookDetailTry, @NonNull FixWebView webEbookDetailIntro) {
    this.rootView = rootView;
    this.flEbookDetailNote = flEbookDetailNote;
    this.ivEbookDetailIntroMore = ivEbookDetailIntroMore;
    this.ivEbookDetailIntroShadow = ivEbookDetailIntroShadow;
    this.ivEbookDetailLogo = ivEbookDetailLogo;
    this.labelEbookDetail = labelEbookDetail;
    this.llEbookDetailBuyWithTicket = llEbookDetailBuyWithTicket;
    this.llEbookDetailIntroMore = llEbookDetailIntroMore;
    this.llyEbookDetailPriceDetail = llyEbookDetailPriceDetail;
    this.rlvEbookDetailCatalog = rlvEbookDetailCatalog;
    this.spbEbookDetail = spbEbookDetail;
    this.tvEbookDetailBuy = tvEbookDetailBuy;
    this.tvEbookDetailBuyWithTicketOriginalPrice = tvEbookDetailBuyWithTicketOriginalPrice;
    this.tvEbookDetailBuyWithTicketPrice = tvEbookDetailBuyWithTicketPrice;
    this.tvEbookDetailDes = tvEbookDetailDes;
    this.tvEbookDetailHadLearn = tvEbookDetailHadLearn;
    this.tvEbookDetailIntroMore = tvEbookDetailIntroMore;
    this.tvEbookDetailLearn = tvEbookDetailLearn;
    this.tvEbookDetailMoreCatalog = tvEbookDetailMoreCatalog;
    this.tvEbookDetailName = tvEbookDetailName;
    this.tvEbookDetailPrice = tvEbookDetailPrice;
    this.tvEbookDetailTry = tvEbookDetailTry;
    this.webEbookDetailIntro = webEbookDetailIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument, which is the whole inflated tree,
    // for example to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityEbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere. The
    // caller must put getRoot() into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that LayoutInflater returns the layout's own root rather
    // than the parent. When a parent is given, LayoutInflater still uses it to build layout params
    // for that root.
    View root = inflater.inflate(R.layout.activity_ebook_detail, parent, false);
    // Attaching is done by hand. When attachToParent is true, parent must be non-null, or the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEbookDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one exit. On success the method returns from
    // inside the block; a break skips the constructor and falls through to the error path after
    // it.
    missingId: {
      // Each step sets id before its lookup, so after a break, id still holds the ID that failed.
      // For example, if iv_ebook_detail_logo is absent, the first three lookups succeed, id is
      // left at R.id.iv_ebook_detail_logo, and the remaining eighteen lookups never run.
      id = R.id.fl_ebook_detail_note;
      FrameLayout flEbookDetailNote = rootView.findViewById(id);
      if (flEbookDetailNote == null) {
        break missingId;
      }

      id = R.id.iv_ebook_detail_intro_more;
      ImageView ivEbookDetailIntroMore = rootView.findViewById(id);
      if (ivEbookDetailIntroMore == null) {
        break missingId;
      }

      id = R.id.iv_ebook_detail_intro_shadow;
      ImageView ivEbookDetailIntroShadow = rootView.findViewById(id);
      if (ivEbookDetailIntroShadow == null) {
        break missingId;
      }

      id = R.id.iv_ebook_detail_logo;
      ImageView ivEbookDetailLogo = rootView.findViewById(id);
      if (ivEbookDetailLogo == null) {
        break missingId;
      }

      id = R.id.label_ebook_detail;
      LabelListView labelEbookDetail = rootView.findViewById(id);
      if (labelEbookDetail == null) {
        break missingId;
      }

      id = R.id.ll_ebook_detail_buy_with_ticket;
      LinearLayout llEbookDetailBuyWithTicket = rootView.findViewById(id);
      if (llEbookDetailBuyWithTicket == null) {
        break missingId;
      }

      id = R.id.ll_ebook_detail_intro_more;
      LinearLayout llEbookDetailIntroMore = rootView.findViewById(id);
      if (llEbookDetailIntroMore == null) {
        break missingId;
      }

      id = R.id.lly_ebook_detail_price_detail;
      LinearLayout llyEbookDetailPriceDetail = rootView.findViewById(id);
      if (llyEbookDetailPriceDetail == null) {
        break missingId;
      }

      id = R.id.rlv_ebook_detail_catalog;
      RecyclerView rlvEbookDetailCatalog = rootView.findViewById(id);
      if (rlvEbookDetailCatalog == null) {
        break missingId;
      }

      id = R.id.spb_ebook_detail;
      StudyProgressView spbEbookDetail = rootView.findViewById(id);
      if (spbEbookDetail == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_buy;
      TextView tvEbookDetailBuy = rootView.findViewById(id);
      if (tvEbookDetailBuy == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_buy_with_ticket_original_price;
      ThruStrikeTextView tvEbookDetailBuyWithTicketOriginalPrice = rootView.findViewById(id);
      if (tvEbookDetailBuyWithTicketOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_buy_with_ticket_price;
      TextView tvEbookDetailBuyWithTicketPrice = rootView.findViewById(id);
      if (tvEbookDetailBuyWithTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_des;
      TextView tvEbookDetailDes = rootView.findViewById(id);
      if (tvEbookDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_had_learn;
      TextView tvEbookDetailHadLearn = rootView.findViewById(id);
      if (tvEbookDetailHadLearn == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_intro_more;
      TextView tvEbookDetailIntroMore = rootView.findViewById(id);
      if (tvEbookDetailIntroMore == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_learn;
      TextView tvEbookDetailLearn = rootView.findViewById(id);
      if (tvEbookDetailLearn == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_more_catalog;
      TextView tvEbookDetailMoreCatalog = rootView.findViewById(id);
      if (tvEbookDetailMoreCatalog == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_name;
      TextView tvEbookDetailName = rootView.findViewById(id);
      if (tvEbookDetailName == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_price;
      TextView tvEbookDetailPrice = rootView.findViewById(id);
      if (tvEbookDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_ebook_detail_try;
      TextView tvEbookDetailTry = rootView.findViewById(id);
      if (tvEbookDetailTry == null) {
        break missingId;
      }

      id = R.id.web_ebook_detail_intro;
      // All 22 views are required. The order of the steps only decides which ID is reported when
      // several are missing.
      FixWebView webEbookDetailIntro = rootView.findViewById(id);
      if (webEbookDetailIntro == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind needs a tree whose root is a
      // LinearLayout. Any other root throws a ClassCastException here, after every lookup has
      // passed.
      return new ActivityEbookDetailBinding((LinearLayout) rootView, flEbookDetailNote,
          ivEbookDetailIntroMore, ivEbookDetailIntroShadow, ivEbookDetailLogo, labelEbookDetail,
          llEbookDetailBuyWithTicket, llEbookDetailIntroMore, llyEbookDetailPriceDetail,
          rlvEbookDetailCatalog, spbEbookDetail, tvEbookDetailBuy,
          tvEbookDetailBuyWithTicketOriginalPrice, tvEbookDetailBuyWithTicketPrice,
          tvEbookDetailDes, tvEbookDetailHadLearn, tvEbookDetailIntroMore, tvEbookDetailLearn,
          tvEbookDetailMoreCatalog, tvEbookDetailName, tvEbookDetailPrice, tvEbookDetailTry,
          webEbookDetailIntro);
    }
    // Turns the numeric ID left by the failed step into its full resource name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never null-check the binding. The message
    // is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
