package com.jz.jzkjapp.common.base.baseview;

import com.hjq.toast.ToastUtils;

/**
 * Root of the MVP view interfaces: a view can show a short message such as a request error.
 * Screens (BaseActivity, BaseFragment) override it; plain callbacks keep the toast below.
 * <p>
 * Declared in Java so implementers may take the message as {@code String} or {@code String?}.
 */
public interface BaseCView {

    /**
     * Shows the message as a toast; a null or empty message shows nothing.
     */
    default void showToast(String msg) {
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.show(msg);
        }
    }
}
