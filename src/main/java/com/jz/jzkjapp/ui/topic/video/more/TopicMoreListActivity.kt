/*
 * Opens a full-screen list whose content depends on a type code and an optional term id. start
 * packs both into the intent bundle. initViewAndData reads them back, sets the nav bar title and
 * puts one matching fragment into the content container. The two video types each load a video
 * list with the term id, and the hot-topic type loads the topic list.
 */
package com.jz.jzkjapp.ui.topic.video.more

import android.content.Context
import android.os.Bundle

import androidx.annotation.IntDef

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.ui.topic.video.more.hot.HotTopicFragment
import com.jz.jzkjapp.ui.topic.video.more.videolist.VideoListFragment

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class TopicMoreListActivity : BaseActivity<TopicMoreListPresenter>(), TopicMoreListView {
    /**
     * Holds the type read from the intent. RELATED_VIDEO is the fallback when the extra is
     * missing.
     */
    @TopicType
    private var topicType = RELATED_VIDEO
    private var termId: String = ""

    companion object {
        /**
         * The three type codes are also passed to VideoListFragment, so these values are shared
         * with that fragment.
         */
        const val RELATED_VIDEO = 0x01
        const val AMAZING_VIDEO = 0x02
        const val HOT_TOPIC = 0x03

        /**
         * Does nothing when the context is null. termId defaults to an empty string, for example
         * for the hot-topic list.
         */
        @JvmStatic
        fun start(
            context: Context?,
            @TopicType topicType: Int,
            termId: String = ""
        ) {
            context?.let {
                val bundle = Bundle().apply {
                    putInt("intent_type", topicType)
                    putString("intent_id", termId)
                }
                context.startAct(TopicMoreListActivity::class.java, bundle)
            }
        }
    }

    /**
     * Checked only at compile time by lint, so an out-of-range Int can still arrive through the
     * intent.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(RELATED_VIDEO, AMAZING_VIDEO, HOT_TOPIC)
    annotation class TopicType

    override fun loadPresenter(): TopicMoreListPresenter = TopicMoreListPresenter(this)

    override fun initViewAndData() {
        topicType = intent.getIntExtra("intent_type", RELATED_VIDEO)
        termId = intent.getStringExtra("intent_id") ?: ""
        // A type outside the three constants matches no branch, so the screen keeps its default
        // title and an empty container.
        when (topicType) {
            RELATED_VIDEO -> {
                setNavBarTitle("相关视频")
                // Uses replace, so the container only ever holds the one fragment chosen here.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.content_fl,
                        VideoListFragment.newInstance(
                            RELATED_VIDEO,
                            termId,
                            true
                        )
                    )
                    .commit()
            }
            AMAZING_VIDEO -> {
                setNavBarTitle("精彩看点")
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_fl, VideoListFragment.newInstance(
                        AMAZING_VIDEO,
                        termId,
                        true
                    ))
                    .commit()
            }
            HOT_TOPIC -> {
                setNavBarTitle("全部话题")
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.content_fl,
                        HotTopicFragment.newInstance()
                    )
                    .commit()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_topic_more_list
    }
}
