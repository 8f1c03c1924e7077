/*
 * Resolves the twenty-four required child views of the activity_listen_vip layout into one holder
 * rooted at a LinearLayout. Control runs from inflate, or straight into bind when the view tree
 * already exists, through a fixed sequence of ID lookups. Those lookups either fill every field or
 * stop at the first absent ID and throw. Several fields use the app's own widget classes
 * (RefreshLayout, BooksListView, BookListView, ClassifyListView, PartnerPlanListView, AdView), and
 * a view of another class at one of those IDs fails with ClassCastException when bind assigns it.
 * No view is configured here; callers set adapters, listeners and data through the fields
 * afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.AdView;
import com.jz.jzkjapp.widget.view.BookListView;
import com.jz.jzkjapp.widget.view.BooksListView;
import com.jz.jzkjapp.widget.view.ClassifyListView;
import com.jz.jzkjapp.widget.view.PartnerPlanListView;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class ActivityListenVipBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled by a cast in bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flListenVipHead;

  @NonNull
  public final ImageView ivListenVipAddGroup;

  @NonNull
  public final ImageView ivListenVipEditorRecommend;

  @NonNull
  public final LinearLayout llListenVipBooks;

  @NonNull
  public final LinearLayout llListenVipNew;

  @NonNull
  public final LinearLayout llListenVipPartnerPlan;

  @NonNull
  public final LinearLayout llListenVipReading;

  @NonNull
  public final RefreshLayout refreshListenVip;

  /**
   * Declared as BooksListView, while rlvListenVipPrefer and rlvListenVipReading are BookListView.
   * These are separate classes, so the layout must use the matching one at each ID or the
   * assignment in bind fails.
   */
  @NonNull
  public final BooksListView rlvListenVipBooks;

  @NonNull
  public final ClassifyListView rlvListenVipClassify;

  @NonNull
  public final RecyclerView rlvListenVipEditorRecommend;

  @NonNull
  public final RecyclerView rlvListenVipNew;

  @NonNull
  public final PartnerPlanListView rlvListenVipPartnerPlan;

  @NonNull
  public final BookListView rlvListenVipPrefer;

  @NonNull
  public final BookListView rlvListenVipReading;

  @NonNull
  public final RecyclerView rlvListenVipTab;

  @NonNull
  public final AdView rlyListenvipFloatAd;

  /**
   * Typed as RelativeLayout rather than TextView, so callers get container methods here, not
   * setText.
   */
  @NonNull
  public final RelativeLayout tvListenKolTitleRv;

  @NonNull
  public final TextView tvListenVipClassifyMore;

  @NonNull
  public final TextView tvListenVipEditorRecommendWord;

  @NonNull
  public final TextView tvListenVipKolComeMore;

  @NonNull
  public final TextView tvListenVipKolMore;

  @NonNull
  public final TextView tvListenVipNewMore;

  @NonNull
  public final TextView tvListenVipPartnerPlanMore;

  /**
   * Argument order must match the call in bind exactly. Many neighbours share a type, such as the
   * five TextViews at the end or the four LinearLayouts, so a misordered pair still compiles but
   * stores views in the wrong fields.
   */
  private ActivityListenVipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flListenVipHead, @NonNull ImageView ivListenVipAddGroup,
      @NonNull ImageView ivListenVipEditorRecommend, @NonNull LinearLayout llListenVipBooks,
      @NonNull LinearLayout llListenVipNew, @NonNull LinearLayout llListenVipPartnerPlan,
      @NonNull LinearLayout llListenVipReading, @NonNull RefreshLayout refreshListenVip,
      @NonNull BooksListView rlvListenVipBooks, @NonNull ClassifyListView rlvListenVipClassify,
      @NonNull RecyclerView rlvListenVipEditorRecommend, @NonNull RecyclerView rlvListenVipNew,
      @NonNull PartnerPlanListView rlvListenVipPartnerPlan, @NonNull BookListView rlvListenVipPrefer,
      @NonNull BookListView rlvListenVipReading, @NonNull RecyclerView rlvListenVipTab,
      @NonNull AdView rlyListenvipFloatAd, @NonNull RelativeLayout tvListenKolTitleRv,
      @NonNull TextView tvListenVipClassifyMore, @NonNull TextView tvListenVipEditorRecommendWord,
      @NonNull TextView tvListenVipKolComeMore, @NonNull TextView tvListenVipKolMore,
      @NonNull TextView tvListenVipNewMore, @NonNull TextView tvListenVipPartnerPlanMore) {
    this.rootView = rootView;
    this.flListenVipHead = flListenVipHead;
    this.ivListenVipAddGroup = ivListenVipAddGroup;
    this.ivListenVipEditorRecommend = ivListenVipEditorRecommend;
    this.llListenVipBooks = llListenVipBooks;
    this.llListenVipNew = llListenVipNew;
    this.llListenVipPartnerPlan = llListenVipPartnerPlan;
    this.llListenVipReading = llListenVipReading;
    this.refreshListenVip = refreshListenVip;
    this.rlvListenVipBooks = rlvListenVipBooks;
    this.rlvListenVipClassify = rlvListenVipClassify;
    this.rlvListenVipEditorRecommend = rlvListenVipEditorRecommend;
    this.rlvListenVipNew = rlvListenVipNew;
    this.rlvListenVipPartnerPlan = rlvListenVipPartnerPlan;
    this.rlvListenVipPrefer = rlvListenVipPrefer;
    this.rlvListenVipReading = rlvListenVipReading;
    this.rlvListenVipTab = rlvListenVipTab;
    this.rlyListenvipFloatAd = rlyListenvipFloatAd;
    this.tvListenKolTitleRv = tvListenKolTitleRv;
    this.tvListenVipClassifyMore = tvListenVipClassifyMore;
    this.tvListenVipEditorRecommendWord = tvListenVipEditorRecommendWord;
    this.tvListenVipKolComeMore = tvListenVipKolComeMore;
    this.tvListenVipKolMore = tvListenVipKolMore;
    this.tvListenVipNewMore = tvListenVipNewMore;
    this.tvListenVipPartnerPlanMore = tvListenVipPartnerPlanMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is expected to place it, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root, and the root is added
    // below at most once; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_listen_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so whichever check breaks out leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.fl_listen_vip_head;
      FrameLayout flListenVipHead = rootView.findViewById(id);
      if (flListenVipHead == null) {
        break missingId;
      }

      id = R.id.iv_listen_vip_add_group;
      ImageView ivListenVipAddGroup = rootView.findViewById(id);
      if (ivListenVipAddGroup == null) {
        break missingId;
      }

      id = R.id.iv_listen_vip_editor_recommend;
      ImageView ivListenVipEditorRecommend = rootView.findViewById(id);
      if (ivListenVipEditorRecommend == null) {
        break missingId;
      }

      id = R.id.ll_listen_vip_books;
      LinearLayout llListenVipBooks = rootView.findViewById(id);
      if (llListenVipBooks == null) {
        break missingId;
      }

      id = R.id.ll_listen_vip_new;
      LinearLayout llListenVipNew = rootView.findViewById(id);
      if (llListenVipNew == null) {
        break missingId;
      }

      id = R.id.ll_listen_vip_partner_plan;
      LinearLayout llListenVipPartnerPlan = rootView.findViewById(id);
      if (llListenVipPartnerPlan == null) {
        break missingId;
      }

      id = R.id.ll_listen_vip_reading;
      LinearLayout llListenVipReading = rootView.findViewById(id);
      if (llListenVipReading == null) {
        break missingId;
      }

      id = R.id.refresh_listen_vip;
      // Each found view is held in a local until the end, so a partial binding is never built when
      // a later lookup fails.
      RefreshLayout refreshListenVip = rootView.findViewById(id);
      if (refreshListenVip == null) {
        break missingId;
      }

      id = R.id.rlv_listen_vip_books;
      BooksListView rlvListenVipBooks = rootView.findViewById(id);
      if (rlvListenVipBooks == null) {
        break missingId;
      }

      id = R.id.rlv_listen_vip_classify;
      ClassifyListView rlvListenVipClassify = rootView.findViewById(id);
      if (rlvListenVipClassify == null) {
        break missingId;
      }

      id = R.id.rlv_listen_vip_editor_recommend;
      RecyclerView rlvListenVipEditorRecommend = rootView.findViewById(id);
      if (rlvListenVipEditorRecommend == null) {
        break missingId;
      }

      id = R.id.rlv_listen_vip_new;
      RecyclerView rlvListenVipNew = rootView.findViewById(id);
      if (rlvListenVipNew == null) {
        break missingId;
      }

      id = R.id.rlv_listen_vip_partner_plan;
      PartnerPlanListView rlvListenVipPartnerPlan = rootView.findViewById(id);
      if (rlvListenVipPartnerPlan == null) {
        break missingId;
      }

      id = R.id.rlv_listen_vip_prefer;
      BookListView rlvListenVipPrefer = rootView.findViewById(id);
      if (rlvListenVipPrefer == null) {
        break missingId;
      }

      id = R.id.rlv_listen_vip_reading;
      BookListView rlvListenVipReading = rootView.findViewById(id);
      if (rlvListenVipReading == null) {
        break missingId;
      }

      id = R.id.rlv_listen_vip_tab;
      RecyclerView rlvListenVipTab = rootView.findViewById(id);
      if (rlvListenVipTab == null) {
        break missingId;
      }

      id = R.id.rly_listenvip_float_ad;
      // The AdView is resolved like any other child; finding it does not load or show anything.
      AdView rlyListenvipFloatAd = rootView.findViewById(id);
      if (rlyListenvipFloatAd == null) {
        break missingId;
      }

      id = R.id.tv_listen_kol_title_rv;
      // Looked up as a RelativeLayout, so a TextView at this ID would fail the assignment even
      // though its field name begins with tv.
      RelativeLayout tvListenKolTitleRv = rootView.findViewById(id);
      if (tvListenKolTitleRv == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_classify_more;
      TextView tvListenVipClassifyMore = rootView.findViewById(id);
      if (tvListenVipClassifyMore == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_editor_recommend_word;
      TextView tvListenVipEditorRecommendWord = rootView.findViewById(id);
      if (tvListenVipEditorRecommendWord == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_kol_come_more;
      TextView tvListenVipKolComeMore = rootView.findViewById(id);
      if (tvListenVipKolComeMore == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_kol_more;
      TextView tvListenVipKolMore = rootView.findViewById(id);
      if (tvListenVipKolMore == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_new_more;
      TextView tvListenVipNewMore = rootView.findViewById(id);
      if (tvListenVipNewMore == null) {
        break missingId;
      }

      id = R.id.tv_listen_vip_partner_plan_more;
      TextView tvListenVipPartnerPlanMore = rootView.findViewById(id);
      if (tvListenVipPartnerPlanMore == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned a view.
      return new ActivityListenVipBinding((LinearLayout) rootView, flListenVipHead,
          ivListenVipAddGroup, ivListenVipEditorRecommend, llListenVipBooks, llListenVipNew,
          llListenVipPartnerPlan, llListenVipReading, refreshListenVip, rlvListenVipBooks,
          rlvListenVipClassify, rlvListenVipEditorRecommend, rlvListenVipNew, rlvListenVipPartnerPlan,
          rlvListenVipPrefer, rlvListenVipReading, rlvListenVipTab, rlyListenvipFloatAd,
          tvListenKolTitleRv, tvListenVipClassifyMore, tvListenVipEditorRecommendWord,
          tvListenVipKolComeMore, tvListenVipKolMore, tvListenVipNewMore, tvListenVipPartnerPlanMore);
    }
    // Example: if only rly_listenvip_float_ad is absent, the first sixteen lookups pass, id holds
    // R.id.rly_listenvip_float_ad, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
