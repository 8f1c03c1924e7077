// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the full-screen lock button.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Told when the lock button is tapped, with the new locked state. */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
