/*
 * Contract for an audio player that plays a path and exposes transport, speed, seeking and
 * progress queries.
 */
package com.jz.jzkjapp.service

interface AudioFuncImp {
    fun play(path: String)

    fun pause()

    fun resume()

    fun stop()

    fun getDuration(): Long

    fun getCurrentPosition(): Int

    fun getSpeed():Float

    fun setSpeed(speed: Float)

    fun isPlaying(): Boolean

    fun setCurPlayPosition(progress: Long)
}
