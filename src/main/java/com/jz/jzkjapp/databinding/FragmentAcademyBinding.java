/*
 * Binds the fragment_academy layout: a FrameLayout root with six required children, including a
 * banner, an empty view, a loading view, a refresh container and a list. inflate creates the tree
 * and passes it to bind. bind finds each child by id in a fixed order and throws on the first one
 * missing. The refresh container here is a child found by id, not the root, so getRoot and
 * refreshAcademy are different views.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.EmptyView;
import com.jz.jzkjapp.widget.view.LoadingLazyView;
import com.jz.jzkjapp.widget.view.RefreshLayout;
import com.jz.jzkjapp.widget.view.banner.Banner;

/**
 * Every public field is final and non-null once construction finishes, because bind builds an
 * instance only after all six lookups have succeeded.
 */
public final class FragmentAcademyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerAcademy;

  @NonNull
  public final EmptyView emptyAcademyLogout;

  @NonNull
  public final LinearLayout llAcademyLogoutRoot;

  @NonNull
  public final LoadingLazyView loadingLazy;

  @NonNull
  public final RefreshLayout refreshAcademy;

  @NonNull
  public final RecyclerView rlvAcademy;

  private FragmentAcademyBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerAcademy,
      @NonNull EmptyView emptyAcademyLogout, @NonNull LinearLayout llAcademyLogoutRoot,
      @NonNull LoadingLazyView loadingLazy, @NonNull RefreshLayout refreshAcademy,
      @NonNull RecyclerView rlvAcademy) {
    this.rootView = rootView;
    this.bannerAcademy = bannerAcademy;
    this.emptyAcademyLogout = emptyAcademyLogout;
    this.llAcademyLogoutRoot = llAcademyLogoutRoot;
    this.loadingLazy = loadingLazy;
    this.refreshAcademy = refreshAcademy;
    this.rlvAcademy = rlvAcademy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without attaching; addView
    // below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_academy, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for reporting: if both banner_academy and rlv_academy are absent, the error
    // names banner_academy, because it is looked up first.
    missingId: {
      id = R.id.banner_academy;
      Banner bannerAcademy = rootView.findViewById(id);
      if (bannerAcademy == null) {
        break missingId;
      }

      id = R.id.empty_academy_logout;
      EmptyView emptyAcademyLogout = rootView.findViewById(id);
      if (emptyAcademyLogout == null) {
        break missingId;
      }

      id = R.id.ll_academy_logout_root;
      LinearLayout llAcademyLogoutRoot = rootView.findViewById(id);
      if (llAcademyLogoutRoot == null) {
        break missingId;
      }

      id = R.id.loading_lazy;
      LoadingLazyView loadingLazy = rootView.findViewById(id);
      if (loadingLazy == null) {
        break missingId;
      }

      id = R.id.refresh_academy;
      // The assignment casts whatever view carries this id, so a view of another type throws
      // ClassCastException rather than a missing-view error.
      RefreshLayout refreshAcademy = rootView.findViewById(id);
      if (refreshAcademy == null) {
        break missingId;
      }

      id = R.id.rlv_academy;
      RecyclerView rlvAcademy = rootView.findViewById(id);
      if (rlvAcademy == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new FragmentAcademyBinding((FrameLayout) rootView, bannerAcademy, emptyAcademyLogout,
          llAcademyLogoutRoot, loadingLazy, refreshAcademy, rlvAcademy);
    }
    // Turns the failing numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
