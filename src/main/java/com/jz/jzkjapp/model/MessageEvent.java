/*
 * Carries one in-app bus message: an int tag plus a Bundle that is never null, so receivers skip
 * null checks.
 */
package com.jz.jzkjapp.model;

import android.os.Bundle;

/**
 * 应用内 RxBus 消息：tag 取 {@link MessageTAG} 中的常量，bundle 携带附加数据（没有时为空 Bundle）。
 */
public class MessageEvent {

    private final int tag;
    private final Bundle bundle;

    public MessageEvent(int tag) {
        this(tag, new Bundle());
    }

    public MessageEvent(int tag, Bundle bundle) {
        this.tag = tag;
        // A null bundle becomes an empty one, so getBundle() is always safe to read.
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public int getTag() {
        return tag;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
