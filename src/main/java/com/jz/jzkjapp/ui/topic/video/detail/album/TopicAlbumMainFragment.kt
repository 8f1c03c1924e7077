/*
 * Shows two video lists in a tabbed pager, both keyed to the same video id. The first list gets an
 * empty term id and the second gets the term id. newInstance stores the ids as arguments, and
 * initViewAndData reads them back to build the pages. refresh later pushes new ids into the same
 * two lists. Tapping the close icon calls the host activity's onClose, but only if that activity
 * implements the close interface.
 */
package com.jz.jzkjapp.ui.topic.video.detail.album

import android.content.Context
import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.ui.topic.video.more.TopicMoreListActivity
import com.jz.jzkjapp.ui.topic.video.more.videolist.VideoListFragment
import kotlinx.android.synthetic.main.fragment_topic_album_main.*

class TopicAlbumMainFragment : BaseFragment<TopicAlbumMainFragmentPresenter>(), TopicAlbumMainFragmentView {
    override fun getLayout(): Int = R.layout.fragment_topic_album_main

    override fun loadPresenter(): TopicAlbumMainFragmentPresenter = TopicAlbumMainFragmentPresenter(this)
    // Set only in onAttach, and only when the host context implements the interface. Otherwise it
    // stays null and a tap on the close icon does nothing.
    private var listener: TopicVideoMainCloseInterface? = null
    // Filled once in initViewAndData, so a refresh call made before that has no list to update.
    private val fragments = mutableListOf<VideoListFragment>()
    companion object {
        private const val KEY_VIDEO_ID = "video_id"
        @JvmStatic
        fun newInstance(
            termId: String,
            videoId:String
        ) = TopicAlbumMainFragment().apply {
            arguments = Bundle().apply {
                putString("intent_id", termId)
                putString(KEY_VIDEO_ID, videoId)
            }
        }
    }

    override fun initViewAndData() {
        val termId = arguments?.getString("intent_id") ?: ""
        val videoId = arguments?.getString(KEY_VIDEO_ID)?:""
        // The tab titles are bound to the pager by position, so this order must match the order of
        // the fragments below.
        val tabTitleList = listOf("正片专辑","精彩看点")
        fragments.addAll(listOf(
            VideoListFragment.newInstance(TopicMoreListActivity.RELATED_VIDEO, "", videoId = videoId),
            VideoListFragment.newInstance(TopicMoreListActivity.AMAZING_VIDEO, termId, videoId = videoId)
        ))
        vp_topic_video_main.addPages(fragments)
        vp_topic_video_main.update()

        tab_topic_video_main.setData(tabTitleList)
        tab_topic_video_main.bindViewpager(vp_topic_video_main)
        tab_topic_video_main.setTabIsAdjustMode(true)
        tab_topic_video_main.setTextSize(18f)

        iv_topic_video_main.setOnClickListener{
            listener?.onClose()
        }
    }
    // Passes the new ids to each child list, so both tabs reload without rebuilding the pager.
    fun refresh(termId:String,videoId:String){
        fragments.forEach {
            it.refreshVideo(termId,videoId)
        }
    }

    interface TopicVideoMainCloseInterface {
        fun onClose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TopicVideoMainCloseInterface) {
            this.listener = context
        }
    }
}
