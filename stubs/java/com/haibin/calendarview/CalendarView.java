// Stand-in for CalendarView (com.haibin.calendarview): a month calendar with marked days.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A week-day header over the grid of one month. Days are marked through {@link #setSchemeDate}
 * (keyed by Calendar.toString()). A tap on a day in range goes through the intercept listener (which
 * may block it) and is reported as selected with isClick true; scrollToCalendar/scrollToCurrent
 * select with isClick false; a tap outside the range is reported as out of range. Month changes
 * (arrows, swipes, jumps) are reported to the month listener. The range defaults to 1971-2055.
 */
public class CalendarView extends LinearLayout {

    /** Selection of a day, or a tap on a day outside the range. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Lets the app block days from being selected. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** The month on screen changed (month 1-12). */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final MonthViewPager monthViewPager;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private int pageYear;
    private int pageMonth;
    private long minOrdinal = 19710101L;
    private long maxOrdinal = 20551231L;

    Calendar selected;
    boolean collapsed;
    int selectedThemeColor = 0xFF29CCCC;
    int selectedTextColor = 0xFFFFFFFF;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        int barHeight = (int) (36 * getResources().getDisplayMetrics().density);
        for (String name : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(0xFF999999);
            weekBar.addView(tv, new LayoutParams(0, barHeight, 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthViewPager = new MonthViewPager(context);
        addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthViewPager.setMonthView(createMonthView(context, attrs));
        Calendar today = today();
        pageYear = today.getYear();
        pageMonth = today.getMonth();
        monthViewPager.getMonthView().setup(this, pageYear, pageMonth);
    }

    /** The month view named by the layout's month_view attribute, else the default one. */
    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            String name = a.getString(0);
            a.recycle();
            if (name != null && !name.isEmpty()) {
                try {
                    return (MonthView) Class.forName(name).getConstructor(Context.class).newInstance(context);
                } catch (Exception e) {
                    throw new IllegalStateException("month_view " + name + " needs a (Context) constructor", e);
                }
            }
        }
        return new MonthView(context);
    }

    Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return day;
    }

    /** A copy of {@code base} with its marks, today and month flags, as handed to listeners. */
    private Calendar describe(Calendar base) {
        Calendar c = day(base.getYear(), base.getMonth(), base.getDay());
        c.setCurrentDay(c.equals(today()));
        c.setCurrentMonth(c.getYear() == pageYear && c.getMonth() == pageMonth);
        c.mergeScheme(schemeOf(c));
        return c;
    }

    Calendar schemeOf(Calendar day) {
        return schemes.get(day.toString());
    }

    boolean inRange(Calendar day) {
        long o = day.ordinal();
        return o >= minOrdinal && o <= maxOrdinal;
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Replaces the marked days (keys: Calendar.toString()). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        update();
    }

    /** Redraws with the current marks. */
    public void update() {
        monthViewPager.getMonthView().refresh();
    }

    /** Colours of the selected day: background, text (the lunar text colour is not used). */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        this.selectedThemeColor = selectedThemeColor;
        this.selectedTextColor = selectedTextColor;
        update();
    }

    /** Limits the selectable days; the month shown moves into the range if it was outside. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minOrdinal = minYear * 10000L + minYearMonth * 100L + minYearDay;
        maxOrdinal = maxYear * 10000L + maxYearMonth * 100L + maxYearDay;
        long page = pageYear * 100L + pageMonth;
        if (page < minOrdinal / 100) showMonth(minYear, minYearMonth);
        else if (page > maxOrdinal / 100) showMonth(maxYear, maxYearMonth);
        else update();
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /** Shows the month of that day and selects it (reported with isClick false). */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar target = day(year, month, day);
        if (!inRange(target)) return;
        showMonth(target.getYear(), target.getMonth());
        selected = target;
        update();
        if (selectListener != null) selectListener.onCalendarSelect(describe(target), false);
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        Calendar today = today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay(), smoothScroll);
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    /** Shows the previous month if any of it is in range. */
    public void scrollToPre(boolean smoothScroll) {
        int y = pageMonth == 1 ? pageYear - 1 : pageYear;
        int m = pageMonth == 1 ? 12 : pageMonth - 1;
        if (y * 100L + m >= minOrdinal / 100) showMonth(y, m);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    /** Shows the next month if any of it is in range. */
    public void scrollToNext(boolean smoothScroll) {
        int y = pageMonth == 12 ? pageYear + 1 : pageYear;
        int m = pageMonth == 12 ? 1 : pageMonth + 1;
        if (y * 100L + m <= maxOrdinal / 100) showMonth(y, m);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != pageYear || month != pageMonth;
        pageYear = year;
        pageMonth = month;
        monthViewPager.getMonthView().setup(this, year, month);
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    /** A tap on {@code day} in the month view. */
    void onDayClick(Calendar day) {
        Calendar c = describe(day);
        if (!inRange(c)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (c.getYear() != pageYear || c.getMonth() != pageMonth) {
            showMonth(c.getYear(), c.getMonth());
            c = describe(day);
        }
        selected = c;
        update();
        if (selectListener != null) selectListener.onCalendarSelect(c, true);
    }

    /** Shows only the week row of the selected day (or today) when true, the whole month otherwise. */
    void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        monthViewPager.getMonthView().requestLayout();
        update();
    }
}
