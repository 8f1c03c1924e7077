/*
 * Shows a pull-to-refresh, paged list of recommended radio items, loaded through
 * RadioRecommendPresenter, which reports back through the RadioRecommendView callbacks. A refresh
 * requests page 1 and replaces the list, while load-more requests page + 1 and appends to it. On
 * the first successful load, after a short delay, it checks the item whose id matches the hosting
 * RadioActivity's productId. The host can call selectNextItem to advance the checked item when
 * playback moves on.
 */
package com.jz.jzkjapp.ui.radio.recommend

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.RadioListBean
import com.jz.jzkjapp.ui.radio.RadioActivity
import com.jz.jzkjapp.widget.view.RadioRecommendListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_radio_recommend.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RadioRecommendFragment : BaseFragment<RadioRecommendPresenter>(), RadioRecommendView {


    /**
     * Holds the last page loaded successfully; page only changes in the success callbacks, so
     * after a failed load-more the next attempt asks for the same page again.
     */
    private var page: Int = 1
    override fun getLayout(): Int {
        return R.layout.fragment_radio_recommend
    }

    override fun loadPresenter(): RadioRecommendPresenter {
        return RadioRecommendPresenter(this)
    }

    override fun initViewAndData() {
        rl_radio_recommend_refresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.loadList(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter.loadMoreList(page + 1)
            }

        })
        mPresenter.loadList(1)
    }

    /**
     * 自动播放下一首时，选中下一首
     */
    fun selectNextItem(){
        // With no current position, this falls back to 0 and checks index 1.
        val curPosition = lv_radio_recommend?.curPosition ?:  0
        lv_radio_recommend?.checkedItem(curPosition + 1)
    }

    override fun loadListMore(t: List<RadioListBean>) {
        rl_radio_recommend_refresh.finishLoadMore()
        // An empty page turns off further load-more.
        rl_radio_recommend_refresh.setEnableLoadMore(!t.isNullOrEmpty())
        page += 1
        lv_radio_recommend.addAll(t)
        lv_radio_recommend.update()
    }

    override fun loadInitListSuccess(t: List<RadioListBean>) {
        rl_radio_recommend_refresh.finishRefresh()
        rl_radio_recommend_refresh.setEnableLoadMore(!t.isNullOrEmpty())

        // The size is read before clean() below, so this branch runs only when the list was empty,
        // that is on the first load; the selection itself runs 600 ms later, once the list has
        // been filled.
        if (lv_radio_recommend.list.size == 0) {
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    delay(600)
                }
                if (isActive) {
                    //首次进入，选中ProductId进入的电台
                    val productId = (activity as? RadioActivity)?.productId
                    // If no id matches, or there is no RadioActivity or productId, the first item
                    // is checked.
                    var index = 0
                    for (i in 0 until t.size) {
                        if (t[i].id == productId) {
                            index = i
                            break
                        }
                    }
                    lv_radio_recommend?.checkedItem(index)
                }
            }
        }
        // A refresh replaces the whole list, so paging starts over from page 1.
        page = 1
        lv_radio_recommend.clean()
        lv_radio_recommend.addAll(t)
        lv_radio_recommend.update()
    }

    override fun loadListFailure(msg: String?) {
        rl_radio_recommend_refresh.finishLoadMore()
        rl_radio_recommend_refresh.finishRefresh()
    }

    override fun emptyList() {
        rl_radio_recommend_refresh.finishLoadMore()
        rl_radio_recommend_refresh.finishRefresh()
        // Turning off load-more here stops further page requests until a refresh turns it back on
        // with a non-empty result.
        rl_radio_recommend_refresh.setEnableLoadMore(false)
    }

    companion object {

        @JvmStatic
        fun newInstance() = RadioRecommendFragment()
    }
}
