/*
 * Shows the resolution labels in a list, marks the current one as selected, and reports taps and
 * back presses through callbacks from the base fragment. newInstance stores the labels and the
 * current label before the fragment is shown. initList reads them after the base setup has run.
 */
package com.jz.jzkjapp.ui.play.fragment

import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.VideoResolutionAdapter
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.fragment_video_resolution.view.*

class VideoResolutionFragment : BaseVideoResolutionFragment() {
    override fun getLayout(): Int = R.layout.fragment_video_resolution

    override fun initViewAndData() {
        super.initViewAndData()
        initList()
    }


    private fun initList() {
        this.view?.rv_fragment_video_resolution?.apply {
            // A null list falls back to an empty array, so the adapter always gets a list.
            val adapter = VideoResolutionAdapter((list ?: arrayOf()).toMutableList()).apply {
                // indexOfFirst gives -1 when no label matches, so the adapter keeps its default
                // selection; labels [a, b, c] with current b gives 1.
                val currentPosition = (list ?: arrayOf()).indexOfFirst { it == selectResolutionText }
                if (currentPosition >= 0) selectPosition = currentPosition
            }
            adapter.setOnItemClickListener { quickAdapter, _, position ->
                adapter.selectPosition = position
                // Redraws every row so the old and new selected rows both change.
                adapter.notifyDataSetChanged()
                // Sends the tapped index and its label; the cast assumes the data holds strings.
                selectCallback?.invoke(position, quickAdapter.data[position] as String)
            }
            this.adapter = adapter
        }
    }


    override fun addListener() {
        super.addListener()
        // view!! throws if this runs before the view exists.
        view!!.iv_fragment_video_resolution_back.onClick {
            backCallback?.invoke()
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(list: Array<String>, selectResolutionText: String) =
                VideoResolutionFragment().apply {
                    this.list = list
                    this.selectResolutionText = selectResolutionText
                }
    }
}
