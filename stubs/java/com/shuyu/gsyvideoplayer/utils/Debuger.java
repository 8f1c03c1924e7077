// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's logger.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Logs under the tag "GSYVideoPlayer". */
public class Debuger {
    public static void printfError(String log) {
        Log.e("GSYVideoPlayer", log);
    }
}
