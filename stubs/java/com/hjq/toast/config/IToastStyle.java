// Stand-in for Toast (com.hjq.toast): the style a toast's view and placement come from.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Builds the toast view and says where it sits. The text goes into the view itself when it is a
 * TextView, otherwise into its child with id {@code android.R.id.message}.
 */
public interface IToastStyle<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0f;
    }

    default float getVerticalMargin() {
        return 0f;
    }
}
