// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): orientation tuning for OrientationUtils.
package com.shuyu.gsyvideoplayer.utils;

/** Optional tuning of the rotation handling (none is needed here). */
public class OrientationOption {
}
