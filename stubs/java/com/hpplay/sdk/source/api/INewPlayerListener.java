// Stand-in for Lebo cast (com.hpplay.sdk.source): events of media played on a receiver.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;

/** Playback events of a cast session. */
public interface INewPlayerListener {
    void onLoading(CastBean bean);

    void onStart(CastBean bean);

    void onPause(CastBean bean);

    void onCompletion(CastBean bean, int what);

    void onStop(CastBean bean);

    void onSeekComplete(CastBean bean, int position);

    void onInfo(CastBean bean, int what, int extra);

    void onInfo(CastBean bean, int what, String extra);

    void onError(CastBean bean, int what, int extra);

    void onVolumeChanged(CastBean bean, float percent);

    void onPositionUpdate(CastBean bean, long duration, long position);
}
