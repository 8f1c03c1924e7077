package com.jz.jzkjapp.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's text tab bar: one title per entry of {@link #setData}, the selected one bold in the
 * selected colour with a line under it. Bound to a pager with {@link #bindViewpager} a tap switches
 * the page and paging moves the selection; unbound, a tap selects the title (unless the listener
 * already selected one, e.g. through a FragmentContainerHelper).
 * <p>
 * Declared in Java so Kotlin callers can use both {@code setData(list)} and {@code data = list}
 * (likewise tabIsAdjustMode and textSize).
 */
public class CommonTopTab extends MagicIndicator {

    /** Told of every tap on a title, also on the one already selected. */
    public interface OnTabEventListener {
        void onTabClick(int position);
    }

    private final List<String> data = new ArrayList<>();
    private boolean tabIsAdjustMode;
    private float textSize = 15f;
    private float textPadding = 10f;
    private int textDefaultColor = 0xFF999999;
    private int textSelectedColor = 0xFF333333;
    private int indicatorColor = 0xFF00C8C8;
    private int indicatorMode = LinePagerIndicator.MODE_EXACTLY;
    private boolean showDividerMiddle;
    private int currentIndex;
    @Nullable
    private ViewPager viewPager;
    @Nullable
    private OnTabEventListener onEventListener;

    public CommonTopTab(Context context) {
        this(context, null);
    }

    public CommonTopTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        rebuild();
    }

    /** The titles shown. */
    public List<String> getData() {
        return new ArrayList<>(data);
    }

    /** Shows these titles, keeping the selected index where it still exists. */
    public void setData(List<String> titles) {
        data.clear();
        if (titles != null) data.addAll(titles);
        rebuild();
    }

    /** True: titles share the width evenly; false: they keep their width and scroll. */
    public boolean getTabIsAdjustMode() {
        return tabIsAdjustMode;
    }

    public void setTabIsAdjustMode(boolean adjustMode) {
        tabIsAdjustMode = adjustMode;
        rebuild();
    }

    /** Title text size in sp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float sp) {
        textSize = sp;
        rebuild();
    }

    /** Horizontal padding of each title in dp. */
    public void setTextPadding(float dp) {
        textPadding = dp;
        rebuild();
    }

    public void setTextDefaultColor(@ColorRes int colorRes) {
        textDefaultColor = ContextCompat.getColor(getContext(), colorRes);
        rebuild();
    }

    public void setTextSelectedColor(@ColorRes int colorRes) {
        textSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        rebuild();
    }

    public void setIndicatorColor(@ColorRes int colorRes) {
        indicatorColor = ContextCompat.getColor(getContext(), colorRes);
        rebuild();
    }

    /**
     * How wide the line under the selected title is: one of LinePagerIndicator's modes
     * (0 the whole title, 1 the title's text, 2 a short fixed line, the default).
     */
    public void setIndicatorMode(int mode) {
        indicatorMode = mode;
        rebuild();
    }

    /** Draws a short vertical line between neighbouring titles. */
    public void showDividerMiddle() {
        showDividerMiddle = true;
        rebuild();
    }

    public void setOnEventListener(@Nullable OnTabEventListener listener) {
        onEventListener = listener;
    }

    /** Follows the pager's paging; a tap on a title shows its page. */
    public void bindViewpager(ViewPager pager) {
        viewPager = pager;
        ViewPagerHelper.bind(this, pager);
        selectTitle(pager.getCurrentItem());
    }

    /** Selects tab {@code index}: shows its page when bound to a pager, else marks the title. */
    public void setCurTab(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        } else {
            selectTitle(index);
        }
    }

    /** Marks title {@code index} as selected without touching any pager. */
    public void setCurTitleTab(int index) {
        selectTitle(index);
    }

    /** Rebuilds the titles from the current settings. */
    public void update() {
        rebuild();
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        super.onPageSelected(position);
    }

    private void selectTitle(int index) {
        onPageSelected(index);
        onPageScrolled(index, 0f, 0);
    }

    private void onTitleClick(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
            if (onEventListener != null) onEventListener.onTabClick(index);
            return;
        }
        if (onEventListener != null) onEventListener.onTabClick(index);
        if (currentIndex != index) selectTitle(index);
    }

    private void rebuild() {
        if (currentIndex >= data.size()) currentIndex = Math.max(0, data.size() - 1);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(tabIsAdjustMode);
        navigator.setAdapter(new TitlesAdapter());
        setNavigator(navigator);
        int index = viewPager != null ? viewPager.getCurrentItem() : currentIndex;
        if (index >= 0 && index < data.size()) selectTitle(index);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class TitlesAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            TitleView title = new TitleView(context, index);
            title.setText(data.get(index));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            int padding = (int) dp(textPadding);
            title.setPadding(padding, 0, padding, 0);
            title.setNormalColor(textDefaultColor);
            title.setSelectedColor(textSelectedColor);
            title.setTextColor(textDefaultColor);
            title.setOnClickListener(v -> onTitleClick(index));
            return title;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(indicatorMode);
            indicator.setLineWidth(dp(16f));
            indicator.setLineHeight(dp(3f));
            indicator.setColors(indicatorColor);
            return indicator;
        }
    }

    /** A title, bold while selected, with the divider before it when dividers are shown. */
    private class TitleView extends SimplePagerTitleView {
        private final int index;
        private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TitleView(Context context, int index) {
            super(context);
            this.index = index;
            dividerPaint.setColor(0xFFDDDDDD);
            dividerPaint.setStrokeWidth(Math.max(1f, dp(0.5f)));
        }

        @Override
        public void onSelected(int index, int totalCount) {
            super.onSelected(index, totalCount);
            setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            super.onDeselected(index, totalCount);
            setTypeface(Typeface.DEFAULT);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (showDividerMiddle && index > 0) {
                float h = getHeight();
                canvas.drawLine(0f, h * 0.35f, 0f, h * 0.65f, dividerPaint);
            }
        }
    }
}
