/*
 * Shows a paged list of free-area items and keeps each item's selected and read flags in step with
 * the shared audio player. initViewAndData sets up the adapter, the refresh listener and the
 * player callback, then asks the presenter for page 1. getListSuccess merges each page into the
 * list and takes each item's read state from the local record table. Tapping an item's voice or
 * name view marks it read, selects it and opens the audio screen, and later player callbacks
 * select or clear items. The player callback added in initViewAndData is removed in onDestroy.
 */
package com.jz.jzkjapp.ui.free

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.FreeAreaListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.PlatformPlayerCallbackImp
import com.jz.jzkjapp.ui.adapter.FreeAreaAdapter
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.page.App
import com.jz.jzkjapp.widget.view.page.db.LocalRecordBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import kotlinx.android.synthetic.main.activity_free_area.*

class FreeAreaActivity : BaseActivity<FreeAreaPresenter>(), FreeAreaView, OnRefreshLoadMoreListener, PlatformPlayerCallbackImp {
    // The adapter holds this same list by reference, so every change to it is followed by
    // notifyDataSetChanged to redraw.
    private val list = mutableListOf<FreeAreaListBean>()
    // Page of the last request: reset to 1 on refresh and incremented before each load-more.
    private var page = 1
    // Assigned in initViewAndData, so getListSuccess and the player callbacks depend on that
    // having run first.
    private lateinit var adapter: FreeAreaAdapter
    override fun getLayout(): Int = R.layout.activity_free_area

    override fun loadPresenter(): FreeAreaPresenter {
        return FreeAreaPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("免费专区")
        //埋点
        DataMarkManager.mark(1603)
        refresh_free_area.setOnRefreshLoadMoreListener(this)
        // Paired with removePlayerCallback in onDestroy.
        AudioPlayerManager.instance.addPlayerCallback(this)
        adapter = FreeAreaAdapter(list)
        // Only these three child views fire the child-click listener below.
        adapter.addChildClickViewIds(R.id.ll_item_free_area_voice)
        adapter.addChildClickViewIds(R.id.tv_item_free_area_to_course)
        adapter.addChildClickViewIds(R.id.tv_item_free_area_course_name)
        rlv_free_area.adapter = adapter
        rlv_free_area.addSpaceDivider(40f, true)
        // position indexes list directly because the adapter shows the same list.
        adapter.setOnItemChildClickListener { _, view, position ->
            val freeAreaListBean = list[position]
            //推荐位埋点
            DataMarkManager.recommendMark(
                freeAreaListBean.recommend_type,
                freeAreaListBean.recommend_id,
                freeAreaListBean.product_id.toString(),
                freeAreaListBean.product_type.toString()
            )
            when (view.id) {
                R.id.ll_item_free_area_voice,
                R.id.tv_item_free_area_course_name -> {
                    // Records the item locally only once, so a later reload of this page also
                    // shows it as read.
                    if (freeAreaListBean.IsRead == 0) {
                        insertDB(freeAreaListBean)
                        list[position].IsRead = 1
                    }
                    // At most one item is checked: all are cleared, then the tapped one is
                    // checked.
                    list.forEach {
                        it.check = false
                    }
                    list[position].check = true
                    adapter.notifyDataSetChanged()
                    // A null recommend id or type is sent as "0".
                    startAudioAct(
                        freeAreaListBean.product_id.toString(), freeAreaListBean.product_type.toString(),
                        freeAreaListBean.book_id.toString(),
                        recommend_id = freeAreaListBean.recommend_id?.toString() ?: "0",
                        recommend_type = freeAreaListBean.recommend_type?.toString() ?: "0"
                    )
                }
                // The course link opens the detail screen and leaves the selected and read flags
                // unchanged.
                R.id.tv_item_free_area_to_course -> {
                    startCommonDetailAct(freeAreaListBean.product_id, freeAreaListBean.product_type)
                }
            }
        }
        // The first page request; its result arrives in getListSuccess or failure.
        mPresenter.getList(page)
    }

    // Stores book_id, product_id and product_type, the same three fields getListSuccess compares
    // to decide read state. Any exception is caught and ignored, and callers still set IsRead to 1
    // in memory.
    private fun insertDB(freeAreaListBean: FreeAreaListBean) {
        try {
            val localRecordDao = App.defaultDB.localRecordDao()
            val localRecordBean = LocalRecordBean()
            localRecordBean.key_id = freeAreaListBean.book_id
            localRecordBean.product_id = freeAreaListBean.product_id
            localRecordBean.product_type = freeAreaListBean.product_type
            localRecordDao.insertBean(localRecordBean)
        } catch (e: Exception) {
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Prefix increment: with page at 1, this requests page 2 and leaves page at 2.
        mPresenter.getList(++page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at 1 makes getListSuccess clear the old items before adding the new ones.
        page = 1
        mPresenter.getList(page)
    }

    override fun getListSuccess(list: List<FreeAreaListBean>) {
        // Page 1 replaces the list, and later pages are appended to it.
        if (page == 1) {
            this.list.clear()
        }
        // The read state sent by the server is always overwritten by the result of matching
        // against local records.
        list.forEach { listItem ->
            val localRecordDao = App.defaultDB.localRecordDao()
            // unread only when the local records exist and none matches this item
            val notRead = localRecordDao.getBeans()?.none {
                it.key_id == listItem.book_id
                        && it.product_id == listItem.product_id
                        && it.product_type == listItem.product_type
            } == true
            if (notRead) {
                listItem.IsRead = 0
            } else {
                listItem.IsRead = 1
            }
        }
        this.list.addAll(list)
        adapter.notifyDataSetChanged()
        // Here list is the parameter, not the field. An empty page, for example page 3 returning
        // nothing, turns off load-more until the next refresh.
        refresh_free_area.setEnableLoadMore(list.size != 0)
        // Both finish calls run, whichever action started the request.
        refresh_free_area.finishRefresh()
        refresh_free_area.finishLoadMore()
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the shared player no longer calls back into this
        // screen.
        AudioPlayerManager.instance.removePlayerCallback(this)
        super.onDestroy()
    }

    // Runs before a track starts. It finds the item whose five ids all match the track, selects
    // it, and records it as read if it was unread.
    override fun onPreStart(bean: AudioInfoBean) {
        if (list.isNotEmpty()) {
            val itemBean = list.find {
                bean.product_id == it.product_id
                        && bean.product_type == it.product_type
                        && bean.id == it.book_id
                        && bean.recommend_id == it.recommend_id
                        && bean.recommend_type == it.recommend_type
            }
            if (itemBean != null) {
                list.forEach {
                    it.check = false
                }
                list[list.indexOf(itemBean)].check = true
                adapter.notifyDataSetChanged()
                if (itemBean.IsRead == 0) {
                    insertDB(itemBean)
                    list[list.indexOf(itemBean)].IsRead = 1
                }
            }
        }
    }

    // Runs only when the track resumes after onPlayPause. It restores the selection that the pause
    // cleared, then resets isPause, and playing events with no pause before them do nothing.
    override fun onPlaying(bean: AudioInfoBean) {
        if (isPause) {
            if (list.isNotEmpty()) {
                val itemBean = list.find {
                    bean.product_id == it.product_id
                            && bean.product_type == it.product_type
                            && bean.id == it.book_id
                            && bean.recommend_id == it.recommend_id
                            && bean.recommend_type == it.recommend_type
                }
                if (itemBean != null) {
                    list.forEach {
                        it.check = false
                    }
                    list[list.indexOf(itemBean)].check = true
                    if (itemBean.IsRead == 0) {
                        insertDB(itemBean)
                        list[list.indexOf(itemBean)].IsRead = 1
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            isPause = false
        }
    }

    // Set by onPlayPause and cleared by onPlaying, so it tells whether the next playing event is a
    // resume.
    private var isPause = false
    override fun onPlayPause(bean: AudioInfoBean) {
        isPause = true
        list.forEach {
            it.check = false
        }
        adapter.notifyDataSetChanged()
    }

    // Stop, error and finish each leave no item selected.
    override fun onPlayStop() {
        list.forEach {
            it.check = false
        }
        adapter.notifyDataSetChanged()
    }

    override fun onPlayError() {
        list.forEach {
            it.check = false
        }
        adapter.notifyDataSetChanged()
    }

    override fun onPlayFinish() {
        list.forEach {
            it.check = false
        }
        adapter.notifyDataSetChanged()
    }

    // A reset leaves the list unchanged.
    override fun onPlayReset() {
    }
}
