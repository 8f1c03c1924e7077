/*
 * A vertical RecyclerView holds four rows, told apart by item types 201 to 204, and fills them in
 * place as data arrives. The header setData writes banner, live and subject data into rows 201 to
 * 203 and refreshes each changed row. The playback setData either replaces row 204's data or hands
 * the new items to the adapter to append. The rows are created in initView before the adapter, and
 * nothing here removes them, so each row keeps its position. Book clicks from the adapter are
 * passed on to the listener set by the host.
 */
package com.jz.jzkjapp.ui.live.topic

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.model.HomePageListBean
import com.jz.jzkjapp.model.LivePlaybackListBean
import com.jz.jzkjapp.model.LiveTopicIndexBean
import com.jz.jzkjapp.ui.live.topic.adapter.LiveTopicPageAdapter

class LiveTopicListView : RecyclerView {

    /**
     * One entry per row type, in order 201, 202, 203, 204. The same list is passed to the adapter.
     */
    private val pageList: ArrayList<HomePageListBean> = ArrayList()

    private var mPageAdapter: LiveTopicPageAdapter? = null
    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        this.layoutManager = layoutManager
        // Fills the rows before the adapter is built from pageList.
        initData()
        mPageAdapter = LiveTopicPageAdapter(context, pageList)
        mPageAdapter?.run {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            this@LiveTopicListView.adapter = this
        }
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        itemAnimator = null
        // The field is read at click time, so a listener set after initView still receives clicks.
        mPageAdapter?.setOnLiveBookClickListener {
            mOnLiveBookClickListener?.invoke(it)
        }
    }

    private fun initData() {
        pageList.add(HomePageListBean(201))
        pageList.add(HomePageListBean(202))
        pageList.add(HomePageListBean(203))
        pageList.add(HomePageListBean(204))
    }

    /**
     * 设置头部数据
     */
    fun setData(bean: LiveTopicIndexBean) {
        // With the rows in order 201 to 204, the banner row is at index 0 and only that position
        // is refreshed. The header data never touches row 204.
        val bannerBean = pageList.firstOrNull {
            it.itemType == 201
        }
        if (bannerBean != null) {
            bannerBean.listBean = bean.banner_list
            mPageAdapter?.notifyItemChanged(pageList.indexOf(bannerBean))
        }
        val liveBean = pageList.firstOrNull {
            it.itemType == 202
        }
        if (liveBean != null) {
            liveBean.listBean = bean.start_list
            mPageAdapter?.notifyItemChanged(pageList.indexOf(liveBean))
        }
        val tabBean = pageList.firstOrNull {
            it.itemType == 203
        }
        if (tabBean != null) {
            tabBean.listBean = bean.subject_list
            mPageAdapter?.notifyItemChanged(pageList.indexOf(tabBean))
        }
    }

    /**
     * 跳转到课题
     */
    fun scrollToTopic() {
        // Runs after 300 ms, and only when the context is an Activity that is not destroyed. With
        // the rows in order, the target is position 2.
        postDelayed({
            val activity = context as? Activity
            if (activity != null && !activity.isDestroyed) {
                // The rows stay in the list whether or not they have data, so the target is the
                // position of the subject tabs row.
                val firstIndex = pageList.indexOfFirst { it.itemType == 203 }
                scrollToPosition(firstIndex)
            }
        }, 300L)
    }

    /**
     * 设置实录数据
     */
    fun setData(
        isAdd: Boolean,
        bean: LivePlaybackListBean
    ) {
        val playbackBean = pageList.firstOrNull {
            it.itemType == 204
        }
        // When appending, the adapter gets the row type and the new items, and the row's listBean
        // is not reassigned here. When replacing, the row's data is swapped and only its position
        // is refreshed.
        if (playbackBean != null) {
            if (isAdd) mPageAdapter?.notifyMoreData(playbackBean.itemType, bean.list)
            else {
                playbackBean.listBean = bean.list
                mPageAdapter?.notifyItemChanged(pageList.indexOf(playbackBean))
            }
        }
    }

    /**
     * Stays null until the host sets it. Until then, book clicks are dropped.
     */
    private var mOnLiveBookClickListener : ((String) -> Unit)?= null
    fun setOnLiveBookClickListener(listener: (String) -> Unit) {
        mOnLiveBookClickListener = listener
    }
}
