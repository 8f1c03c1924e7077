package com.jz.jzkjapp.common.base.baseview;

/**
 * View whose presenter reports every failure as a message to show.
 */
public interface BaseToastView {

    /** Shows the message of a failed request. */
    void onShowToast(String msg);
}
