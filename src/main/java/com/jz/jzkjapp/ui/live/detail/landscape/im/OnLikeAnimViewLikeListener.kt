package com.jz.jzkjapp.ui.live.detail.landscape.im

/**
 * Callbacks of the like column (LikeAnimView) when a tap on it adds a like: [likeStart] when the
 * heart starts to rise, [onLikeSuign] once the like is counted.
 */
interface OnLikeAnimViewLikeListener {

    fun onLikeSuign()

    fun likeStart()
}
