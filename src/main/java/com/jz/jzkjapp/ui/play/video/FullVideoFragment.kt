/*
 * A VideoFragment that differs only by using the fragment_video_full layout. newInstance puts the
 * URL and the cover under intent_url and intent_info, with null values turned into empty strings.
 */
package com.jz.jzkjapp.ui.play.video

import android.os.Bundle

import com.jz.jzkjapp.R

class FullVideoFragment : VideoFragment() {

    override fun getLayout(): Int = R.layout.fragment_video_full
    companion object {
        @JvmStatic
        fun newInstance(videoUrl: String?, coverImg: String?) =
            FullVideoFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_url", videoUrl ?: "")
                    putString("intent_info", coverImg ?: "")
                }
            }
    }
}
