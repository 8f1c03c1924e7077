package com.melrenia.des.views.loaderview;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.melrenia.des.utils.ScreenUtils;

/**
 * Full-page loading status over an activity's content. An {@link Adapter}, installed once with
 * {@link #initDefault}, builds the view for each status; {@link #wrap} gives a {@link Holder} that
 * lays that view over {@code android.R.id.content}. {@link Holder#dismiss} takes it away again.
 */
public class Gloading {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    /** Builds (or updates and returns {@code convertView} for) the view of one status. */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    private static volatile Gloading mDefault;

    private final Adapter mAdapter;

    private Gloading(Adapter adapter) {
        mAdapter = adapter;
    }

    /** A loader with its own adapter. */
    public static Gloading from(Adapter adapter) {
        return new Gloading(adapter);
    }

    /** The loader set by {@link #initDefault}; without one, status views are never shown. */
    public static Gloading getDefault() {
        if (mDefault == null) {
            synchronized (Gloading.class) {
                if (mDefault == null) {
                    mDefault = new Gloading(null);
                }
            }
        }
        return mDefault;
    }

    public static void initDefault(Adapter adapter) {
        mDefault = new Gloading(adapter);
    }

    /** Covers the activity's content view; a null activity gives a holder that does nothing. */
    public Holder wrap(Activity activity) {
        ViewGroup wrapper = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        return new Holder(mAdapter, activity, wrapper);
    }

    /** Status views of one page. */
    public static class Holder {
        private final Adapter mAdapter;
        private final Context mContext;
        private final ViewGroup mWrapper;
        private final SparseArray<View> mStatusViews = new SparseArray<>();
        private View mCurStatusView;
        private int curState;
        private boolean addStatusBarHeight;

        private Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            mAdapter = adapter;
            mContext = context;
            mWrapper = wrapper;
        }

        public Context getContext() {
            return mContext;
        }

        public ViewGroup getWrapper() {
            return mWrapper;
        }

        /** True when the last showLoading asked to keep clear of the status bar. */
        public boolean isAddStatusBarHeight() {
            return addStatusBarHeight;
        }

        public void showLoading() {
            showLoading(false);
        }

        /**
         * Shows the loading view; with {@code addStatusBarHeight} it starts below the status bar,
         * for pages drawn under a transparent status bar.
         */
        public void showLoading(boolean addStatusBarHeight) {
            this.addStatusBarHeight = addStatusBarHeight;
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        /** Removes the status view, uncovering the page. */
        public void dismiss() {
            if (mWrapper != null && mCurStatusView != null) {
                mWrapper.removeView(mCurStatusView);
            }
            mCurStatusView = null;
            curState = STATUS_LOAD_SUCCESS;
        }

        public void showLoadingStatus(int status) {
            if (curState == status || mAdapter == null || mWrapper == null) {
                return;
            }
            View convertView = mStatusViews.get(status);
            View view = mAdapter.getView(this, convertView, status);
            if (view == null) {
                return;
            }
            curState = status;
            if (mCurStatusView != null && mCurStatusView != view) {
                mWrapper.removeView(mCurStatusView);
            }
            if (view.getParent() != mWrapper) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mWrapper.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                view.bringToFront();
            }
            view.setElevation(Float.MAX_VALUE);
            if (status == STATUS_LOADING) {
                int top = addStatusBarHeight ? ScreenUtils.INSTANCE.getStatusBarHeight(mContext) : 0;
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
            }
            mCurStatusView = view;
            mStatusViews.put(status, view);
        }
    }
}
