// Stand-in for SensorsData's pre-6.5 com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper:
// the served SDK 6.6.1 moved it to the autotrack.aop package, so this forwards there.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

/** Click tracking entry point under its old package name. */
public class SensorsDataAutoTrackHelper {

    /** Records a click on {@code view} through the served autotrack helper. */
    public static void trackViewOnClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
