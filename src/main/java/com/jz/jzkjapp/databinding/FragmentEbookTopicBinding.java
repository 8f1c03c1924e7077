/*
 * Binds the fragment_ebook_topic layout, a RelativeLayout root, to six typed child views: a Banner
 * from com.youth.banner, a LoadingLazyView, a RefreshLayout, two plain RecyclerViews and an
 * EBookListView. Creation always ends in bind, which checks the six ids in field order and stops
 * at the first missing one. As a result, the private constructor only ever receives non-null
 * views. The binding holds no state beyond these references.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.EBookListView;
import com.jz.jzkjapp.widget.view.LoadingLazyView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.youth.banner.Banner;

public final class FragmentEbookTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerEbookTopic;

  @NonNull
  public final LoadingLazyView loadingLazy;

  @NonNull
  public final RefreshLayout refreshEbookTopic;

  @NonNull
  public final RecyclerView rlvEbookTab;

  @NonNull
  public final RecyclerView rlvEbookTopic;

  /**
   * Unlike the two RecyclerView fields above, this one is typed as EBookListView; the view with id
   * rlv_ebook_topic_more must be that class or a subclass.
   */
  @NonNull
  public final EBookListView rlvEbookTopicMore;

  /**
   * Two parameters share the RecyclerView type, so passing rlvEbookTopic where rlvEbookTab is
   * expected would compile and swap the two fields.
   */
  private FragmentEbookTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerEbookTopic, @NonNull LoadingLazyView loadingLazy,
      @NonNull RefreshLayout refreshEbookTopic, @NonNull RecyclerView rlvEbookTab,
      @NonNull RecyclerView rlvEbookTopic, @NonNull EBookListView rlvEbookTopicMore) {
    this.rootView = rootView;
    this.bannerEbookTopic = bannerEbookTopic;
    this.loadingLazy = loadingLazy;
    this.refreshEbookTopic = refreshEbookTopic;
    this.rlvEbookTab = rlvEbookTab;
    this.rlvEbookTopic = rlvEbookTopic;
    this.rlvEbookTopicMore = rlvEbookTopicMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the RelativeLayout as the returned view, so bind casts the layout root
    // and not parent; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ebook_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // The banner is checked first and the checks stop at the first miss. For example, with
      // loading_lazy and rlv_ebook_tab both absent, only loading_lazy is named, because it is
      // checked second.
      id = R.id.banner_ebook_topic;
      Banner bannerEbookTopic = rootView.findViewById(id);
      if (bannerEbookTopic == null) {
        break missingId;
      }

      id = R.id.loading_lazy;
      LoadingLazyView loadingLazy = rootView.findViewById(id);
      if (loadingLazy == null) {
        break missingId;
      }

      id = R.id.refresh_ebook_topic;
      RefreshLayout refreshEbookTopic = rootView.findViewById(id);
      if (refreshEbookTopic == null) {
        break missingId;
      }

      id = R.id.rlv_ebook_tab;
      RecyclerView rlvEbookTab = rootView.findViewById(id);
      if (rlvEbookTab == null) {
        break missingId;
      }

      id = R.id.rlv_ebook_topic;
      RecyclerView rlvEbookTopic = rootView.findViewById(id);
      if (rlvEbookTopic == null) {
        break missingId;
      }

      id = R.id.rlv_ebook_topic_more;
      EBookListView rlvEbookTopicMore = rootView.findViewById(id);
      if (rlvEbookTopicMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws a ClassCastException here
      // after all six lookups have passed.
      return new FragmentEbookTopicBinding((RelativeLayout) rootView, bannerEbookTopic, loadingLazy,
          refreshEbookTopic, rlvEbookTab, rlvEbookTopic, rlvEbookTopicMore);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
