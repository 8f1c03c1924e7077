/*
 * Gives the e-book reading screen typed, non-null references to the views of the
 * activity_ebook_text_page layout, so callers never search the view tree themselves. Instances
 * come only from bind, which both inflate overloads call after inflating that layout; the private
 * constructor just stores what bind found. bind checks each view by ID in a fixed order and stops
 * at the first absent one, so a returned object has all nineteen view fields and the root filled.
 * The fields are final, so the object reflects the hierarchy as it was at bind time.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.ThruStrikeTextView;
import com.jz.jzkjapp.widget.view.page.PageView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete root type.
 */
public final class ActivityEbookTextPageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed RelativeLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvEbookTextPagePay;

  @NonNull
  public final LinearLayout llEbookTextPageBuyWithTicket;

  @NonNull
  public final LinearLayout llyEbookTextPageMenu;

  @NonNull
  public final LinearLayout llyEbookTextPageStyle;

  @NonNull
  public final PageView pageView;

  /**
   * Looked up by ID like every other view here, so it is a separate reference from rootView;
   * findViewById also checks the view it is called on, so it can be the root itself if the root
   * carries this ID.
   */
  @NonNull
  public final RelativeLayout rlyEbookTextPageRoot;

  @NonNull
  public final TextView tvEbookTextPageAddNote;

  /**
   * The four background options are held as RadioButtons; this class only stores the references
   * and sets no checked state.
   */
  @NonNull
  public final RadioButton tvEbookTextPageBgCareEye;

  @NonNull
  public final RadioButton tvEbookTextPageBgNight;

  @NonNull
  public final RadioButton tvEbookTextPageBgWhite;

  @NonNull
  public final RadioButton tvEbookTextPageBgYellow;

  /**
   * Typed as ThruStrikeTextView, so the layout must declare that class or a subclass at this ID,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ThruStrikeTextView tvEbookTextPageBuyWithTicketOriginalPrice;

  @NonNull
  public final TextView tvEbookTextPageBuyWithTicketPrice;

  @NonNull
  public final TextView tvEbookTextPageGotoBuy;

  @NonNull
  public final TextView tvEbookTextPageList;

  @NonNull
  public final TextView tvEbookTextPageMark;

  @NonNull
  public final TextView tvEbookTextPageSetting;

  @NonNull
  public final TextView tvEbookTextPageTextSizeAdd;

  @NonNull
  public final TextView tvEbookTextPageTextSizeDec;

  /**
   * Private so that only bind can construct an instance; it does no checks of its own and relies
   * on bind having already rejected nulls.
   */
  private ActivityEbookTextPageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvEbookTextPagePay, @NonNull LinearLayout llEbookTextPageBuyWithTicket,
      @NonNull LinearLayout llyEbookTextPageMenu, @NonNull LinearLayout llyEbookTextPageStyle,
      @NonNull PageView pageView, @NonNull RelativeLayout rlyEbookTextPageRoot,
      @NonNull TextView tvEbookTextPageAddNote, @NonNull RadioButton tvEbookTextPageBgCareEye,
      @NonNull RadioButton tvEbookTextPageBgNight, @NonNull RadioButton tvEbookTextPageBgWhite,
      @NonNull RadioButton tvEbookTextPageBgYellow,
      @NonNull ThruStrikeTextView tvEbookTextPageBuyWithTicketOriginalPrice,
      @NonNull TextView tvEbookTextPageBuyWithTicketPrice, @NonNull TextView tvEbookTextPageGotoBuy,
      @NonNull TextView tvEbookTextPageList, @NonNull TextView tvEbookTextPageMark,
      @NonNull TextView tvEbookTextPageSetting, @NonNull TextView tvEbookTextPageTextSizeAdd,
      @NonNull TextView tvEbookTextPageTextSizeDec) {
    this.rootView = rootView;
    this.cvEbookTextPagePay = cvEbookTextPagePay;
    this.llEbookTextPageBuyWithTicket = llEbookTextPageBuyWithTicket;
    this.llyEbookTextPageMenu = llyEbookTextPageMenu;
    this.llyEbookTextPageStyle = llyEbookTextPageStyle;
    this.pageView = pageView;
    this.rlyEbookTextPageRoot = rlyEbookTextPageRoot;
    this.tvEbookTextPageAddNote = tvEbookTextPageAddNote;
    this.tvEbookTextPageBgCareEye = tvEbookTextPageBgCareEye;
    this.tvEbookTextPageBgNight = tvEbookTextPageBgNight;
    this.tvEbookTextPageBgWhite = tvEbookTextPageBgWhite;
    this.tvEbookTextPageBgYellow = tvEbookTextPageBgYellow;
    this.tvEbookTextPageBuyWithTicketOriginalPrice = tvEbookTextPageBuyWithTicketOriginalPrice;
    this.tvEbookTextPageBuyWithTicketPrice = tvEbookTextPageBuyWithTicketPrice;
    this.tvEbookTextPageGotoBuy = tvEbookTextPageGotoBuy;
    this.tvEbookTextPageList = tvEbookTextPageList;
    this.tvEbookTextPageMark = tvEbookTextPageMark;
    this.tvEbookTextPageSetting = tvEbookTextPageSetting;
    this.tvEbookTextPageTextSizeAdd = tvEbookTextPageTextSizeAdd;
    this.tvEbookTextPageTextSizeDec = tvEbookTextPageTextSizeDec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, so after inflate it is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityEbookTextPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into LayoutParams until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookTextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the layout's own root rather
    // than the parent; the parent is still passed so the root gets LayoutParams matching the
    // parent's type. Attaching is then done by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ebook_text_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookTextPageBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the view that was not found.
    int id;
    // Labeled block: a missing view breaks out to the throw below instead of reaching the
    // constructor, so only the first absent ID in this order is reported and later ones are not
    // checked.
    missingId: {
      // Example: if cv_ebook_text_page_pay is absent, id still holds its value when the block
      // exits, and the exception names that ID.
      id = R.id.cv_ebook_text_page_pay;
      CardView cvEbookTextPagePay = rootView.findViewById(id);
      if (cvEbookTextPagePay == null) {
        break missingId;
      }

      id = R.id.ll_ebook_text_page_buy_with_ticket;
      LinearLayout llEbookTextPageBuyWithTicket = rootView.findViewById(id);
      if (llEbookTextPageBuyWithTicket == null) {
        break missingId;
      }

      id = R.id.lly_ebook_text_page_menu;
      LinearLayout llyEbookTextPageMenu = rootView.findViewById(id);
      if (llyEbookTextPageMenu == null) {
        break missingId;
      }

      id = R.id.lly_ebook_text_page_style;
      LinearLayout llyEbookTextPageStyle = rootView.findViewById(id);
      if (llyEbookTextPageStyle == null) {
        break missingId;
      }

      id = R.id.pageView;
      PageView pageView = rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.rly_ebook_text_page_root;
      RelativeLayout rlyEbookTextPageRoot = rootView.findViewById(id);
      if (rlyEbookTextPageRoot == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_add_note;
      TextView tvEbookTextPageAddNote = rootView.findViewById(id);
      if (tvEbookTextPageAddNote == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_bg_care_eye;
      RadioButton tvEbookTextPageBgCareEye = rootView.findViewById(id);
      if (tvEbookTextPageBgCareEye == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_bg_night;
      RadioButton tvEbookTextPageBgNight = rootView.findViewById(id);
      if (tvEbookTextPageBgNight == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_bg_white;
      RadioButton tvEbookTextPageBgWhite = rootView.findViewById(id);
      if (tvEbookTextPageBgWhite == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_bg_yellow;
      RadioButton tvEbookTextPageBgYellow = rootView.findViewById(id);
      if (tvEbookTextPageBgYellow == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_buy_with_ticket_original_price;
      ThruStrikeTextView tvEbookTextPageBuyWithTicketOriginalPrice = rootView.findViewById(id);
      if (tvEbookTextPageBuyWithTicketOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_buy_with_ticket_price;
      TextView tvEbookTextPageBuyWithTicketPrice = rootView.findViewById(id);
      if (tvEbookTextPageBuyWithTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_goto_buy;
      TextView tvEbookTextPageGotoBuy = rootView.findViewById(id);
      if (tvEbookTextPageGotoBuy == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_list;
      TextView tvEbookTextPageList = rootView.findViewById(id);
      if (tvEbookTextPageList == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_mark;
      TextView tvEbookTextPageMark = rootView.findViewById(id);
      if (tvEbookTextPageMark == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_setting;
      TextView tvEbookTextPageSetting = rootView.findViewById(id);
      if (tvEbookTextPageSetting == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_text_size_add;
      TextView tvEbookTextPageTextSizeAdd = rootView.findViewById(id);
      if (tvEbookTextPageTextSizeAdd == null) {
        break missingId;
      }

      id = R.id.tv_ebook_text_page_text_size_dec;
      TextView tvEbookTextPageTextSizeDec = rootView.findViewById(id);
      if (tvEbookTextPageTextSizeDec == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here even when all IDs were found.
      return new ActivityEbookTextPageBinding((RelativeLayout) rootView, cvEbookTextPagePay,
          llEbookTextPageBuyWithTicket, llyEbookTextPageMenu, llyEbookTextPageStyle, pageView,
          rlyEbookTextPageRoot, tvEbookTextPageAddNote, tvEbookTextPageBgCareEye,
          tvEbookTextPageBgNight, tvEbookTextPageBgWhite, tvEbookTextPageBgYellow,
          tvEbookTextPageBuyWithTicketOriginalPrice, tvEbookTextPageBuyWithTicketPrice,
          tvEbookTextPageGotoBuy, tvEbookTextPageList, tvEbookTextPageMark, tvEbookTextPageSetting,
          tvEbookTextPageTextSizeAdd, tvEbookTextPageTextSizeDec);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
