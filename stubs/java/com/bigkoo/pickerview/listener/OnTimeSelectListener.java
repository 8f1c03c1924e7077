// Stand-in for Android-PickerView (com.bigkoo.pickerview): the picked date/time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the picked time; {@code v} is the clicked view, null when returnData() was called. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
