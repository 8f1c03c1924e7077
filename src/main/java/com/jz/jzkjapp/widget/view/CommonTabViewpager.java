package com.jz.jzkjapp.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jz.jzkjapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A CommonTopTab over a CommonViewpager (view_common_tab_viewpager): {@link #setData} gives the
 * titles and their pages in the same order; the tabs switch the pages and follow paging. Wrapped
 * in a parent that only bounds its height, it still fills that height so the pages show.
 * <p>
 * Declared in Java so Kotlin callers can use both {@code setCurPage(i)} and {@code curPage = i}
 * (likewise tabIsAdjustMode and tabTextSize).
 */
public class CommonTabViewpager extends LinearLayout {

    /** Told of taps on a tab and of every page that becomes selected. */
    public interface OnEventListener {
        void onTabClick(int position);

        void onViewPagerPageSelect(int position);
    }

    private final CommonTopTab tab;
    private final CommonViewpager viewpager;
    @Nullable
    private OnEventListener onEventListener;

    public CommonTabViewpager(Context context) {
        this(context, null);
    }

    public CommonTabViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View content = LayoutInflater.from(context).inflate(R.layout.view_common_tab_viewpager, this, false);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tab = content.findViewById(R.id.tab_common_tab_viewpager);
        viewpager = content.findViewById(R.id.vp_common_tab_viewpager);
        // The pages take all the height under the tabs.
        viewpager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        tab.bindViewpager(viewpager);
        tab.setOnEventListener(position -> {
            if (onEventListener != null) onEventListener.onTabClick(position);
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onEventListener != null) onEventListener.onViewPagerPageSelect(position);
            }
        });
    }

    /** Shows {@code titles} as tabs over {@code fragments} as pages, replacing earlier ones. */
    public void setData(List<String> titles, List<? extends Fragment> fragments) {
        viewpager.clean();
        viewpager.addPages(new ArrayList<Fragment>(fragments));
        viewpager.update();
        tab.setData(titles);
    }

    public boolean getTabIsAdjustMode() {
        return tab.getTabIsAdjustMode();
    }

    /** True: tabs share the width evenly; false: they scroll. */
    public void setTabIsAdjustMode(boolean adjustMode) {
        tab.setTabIsAdjustMode(adjustMode);
    }

    /** Tab text size in sp. */
    public float getTabTextSize() {
        return tab.getTextSize();
    }

    public void setTabTextSize(float sp) {
        tab.setTextSize(sp);
    }

    /** Index of the page shown. */
    public int getCurPage() {
        return viewpager.getCurrentItem();
    }

    /** Shows page {@code position} (and selects its tab); out-of-range values are ignored. */
    public void setCurPage(int position) {
        if (position >= 0 && position < viewpager.getSize()) viewpager.setCurrentItem(position);
    }

    public void setOnEventListener(@Nullable OnEventListener listener) {
        onEventListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
