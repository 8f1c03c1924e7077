/*
 * Landscape version of the resolution list: it preselects the current label and forwards taps
 * through selectCallback in the same way. It uses its own layout and adapter and sets up no back
 * button.
 */
package com.jz.jzkjapp.ui.play.fragment

import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.VideoLandResolutionAdapter
import kotlinx.android.synthetic.main.fragment_video_land_resolution.view.*

class VideoResolutionLandFragment : BaseVideoResolutionFragment() {
    override fun getLayout(): Int = R.layout.fragment_video_land_resolution
    override fun initViewAndData() {
        super.initViewAndData()
        initList()
    }

    private fun initList() {
        this.view?.rv_fragment_video_resolution?.apply {
            val adapter = VideoLandResolutionAdapter((list ?: arrayOf()).toMutableList()).apply {
                // This is -1 when the current label is not in the list, which leaves the adapter's
                // default selection.
                val currentPosition = (list ?: arrayOf()).indexOfFirst { it == selectResolutionText }
                if (currentPosition >= 0) selectPosition = currentPosition
            }
            adapter.setOnItemClickListener { quickAdapter, _, position ->
                adapter.selectPosition = position
                // Refreshes rows 0 to the data size so the previous selection is cleared and the
                // new one drawn.
                adapter.notifyItemRangeChanged(0, quickAdapter.data.size)
                // The cast assumes every item is a String.
                selectCallback?.invoke(position, quickAdapter.data[position] as String)
            }
            this.adapter = adapter
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(list: Array<String>, selectResolutionText: String) =
                VideoResolutionLandFragment().apply {
                    this.list = list
                    this.selectResolutionText = selectResolutionText
                }
    }
}
