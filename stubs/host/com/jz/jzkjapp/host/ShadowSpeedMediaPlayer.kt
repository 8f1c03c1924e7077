// Host stand-in (stubs/host): on a phone, a MediaPlayer keeps the playback params the app sets (getPlaybackParams
// gives them back, speed 1 at first) and plays at their speed. Robolectric's MediaPlayer keeps none (the params are
// native: null) and plays at 1x. This shadow of MediaPlayer (HostRunner adds it, for the start command and the tests
// alike) keeps the speed and moves the position, and the events ahead of it (completion), at that speed.
package com.jz.jzkjapp.host

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

/** MediaPlayer that keeps its playback speed and plays at it. */
@Implements(MediaPlayer::class)
class ShadowSpeedMediaPlayer : ShadowMediaPlayer() {

    private var speed = 1f

    /** When the player last started at [speed] (Robolectric's own start time is private). */
    private var startedAt = 0L

    @Implementation
    protected fun setPlaybackParams(params: PlaybackParams) {
        val playing = isReallyPlaying
        if (playing) doStop()   // the position reached at the old speed
        speed = runCatching { params.speed }.getOrDefault(speed)
        if (playing) doStart()
    }

    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = PlaybackParams().setSpeed(speed).setPitch(1f)

    override fun doStart() {
        startedAt = SystemClock.uptimeMillis()
        super.doStart()
    }

    /** Robolectric's position moves 1 ms per ms played; here [speed] ms. */
    override fun getCurrentPositionRaw(): Int =
        super.getCurrentPositionRaw() + if (isReallyPlaying) ((SystemClock.uptimeMillis() - startedAt) * (speed - 1)).toInt() else 0

    /** The next playback event (a list of events at a media time; completion at the end) comes [speed] times sooner. */
    override fun postEventDelayed(e: ShadowMediaPlayer.MediaEvent, delay: Long) =
        super.postEventDelayed(e, if (e is List<*>) (delay / speed).toLong() else delay)
}
