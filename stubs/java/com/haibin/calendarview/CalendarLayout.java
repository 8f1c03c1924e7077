// Stand-in for CalendarView (com.haibin.calendarview): the container that folds the calendar.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical container holding a CalendarView (and content below it). {@link #shrink} folds the
 * calendar to the week of the selected day, {@link #expand} shows the whole month again.
 */
public class CalendarLayout extends LinearLayout {

    private boolean expand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether the whole month is shown. */
    public boolean isExpand() {
        return expand;
    }

    public boolean expand() {
        expand = true;
        CalendarView calendar = findCalendar(this);
        if (calendar != null) calendar.setCollapsed(false);
        return true;
    }

    public boolean shrink() {
        expand = false;
        CalendarView calendar = findCalendar(this);
        if (calendar != null) calendar.setCollapsed(true);
        return true;
    }

    private static CalendarView findCalendar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendar((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
