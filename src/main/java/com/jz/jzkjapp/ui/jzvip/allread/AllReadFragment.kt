/*
 * Fragment that pages through a list of one type taken from its arguments, using AllReadPresenter
 * to load data and AllReadAdapter to show it. page starts at 1 and is sent with each request. It
 * grows only in onAllReadSuccess, where page 1 replaces the list and later pages append to it. A
 * sticky RxBus subscription tracks which product is playing and stores it in the playing fields,
 * so both current rows and later pages get the right isPlay flag. The first load runs only when
 * the user is logged in; otherwise nothing loads until refresh() or load-more is triggered.
 */
package com.jz.jzkjapp.ui.jzvip.allread

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.model.AllReadBean
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.onClick
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.addDivider

class AllReadFragment : BaseFragment<AllReadPresenter>(), AllReadView {

    companion object {
        @JvmStatic
        fun newInstance(type: Int): AllReadFragment {
            // The type is stored under intent_type, which initViewAndData reads back.
            val fragment = AllReadFragment()
            val bundle = Bundle()
            bundle.putInt("intent_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var page: Int = 1
    private var type: Int = 1
    private val datas: MutableList<CommonBookBean> = mutableListOf()
    private lateinit var adapter: AllReadAdapter
    /**
     * Last playing state seen on the bus, reapplied to each newly loaded page.
     */
    private var playingProductId: String = ""
    private var playingProductType: String = ""
    private var playingIsPlay: Boolean = false

    override fun getLayout(): Int = R.layout.fragment_all_read

    override fun loadPresenter(): AllReadPresenter = AllReadPresenter(this)

    override fun initViewAndData() {
        // Bundle.getInt returns 0 for a missing key, so the default of 1 applies only when
        // arguments is null.
        type = arguments?.getInt("intent_type") ?: 1
        adapter = AllReadAdapter(datas)
        // The click takes effect only if the context resolves to an activity. It then logs the two
        // analytics events and calls the item's onClick.
        adapter.setOnItemClickListener { _, _, position ->
            val data = datas[position]
            context?.getActivity()?.let {
                StatisticEvent.event("click_vip_vip_learn")
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    page_name = "首页-VIP",
                    module_name = "大家都在学",
                    button_name = "播放",
                    product_id = "",
                    product_type = "",
                    product_name = "",
                    product_category = ""
                )
                data.onClick(it)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.vip_all_learn_rv).adapter =
            adapter

        requireView().findViewById<RecyclerView>(R.id.vip_all_learn_rv).addDivider(
            R.color.color_f0f0f0,
            false
        )

        initListener()
        // When logged out, the list stays empty until refresh() or load-more asks for a page.
        if (LocalRemark.isLogin()) {
            mPresenter.allReadList(page, type)
        }

        // A sticky subscription also receives the last posted event, so a fragment created after
        // playback started still marks the playing row.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                when (t?.tag) {
                    MessageTAG.PLAY_AUDIO_INFO -> {
                        val productId =
                            t.bundle.getString("intent_product_id") ?: ""
                        val productType =
                            t.bundle.getString("intent_product_type") ?: ""
                        val isPlay = t.bundle.getBoolean("isPlay", false)
                        playingProductId = productId
                        playingProductType = productType
                        playingIsPlay = isPlay
                        datas.forEach {
                            // Example: an event with a matching id and type but isPlay false
                            // clears every row, and only a matching id and type with isPlay true
                            // marks a row.
                            it.isPlay = it.product_id == productId
                                && it.product_type == productType
                                && isPlay
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onAllReadSuccess(result: AllReadBean) {
        requireView().findViewById<RefreshLayout>(R.id.all_read_refresh).finishLoadMore()
        if (page == 1) {
            datas.clear()
        }
        // When nothing is playing, new rows keep the isPlay value they arrived with.
        if (playingIsPlay) {
            result.list.forEach {
                it.isPlay = it.product_id == playingProductId
                    && it.product_type == playingProductType
            }
        }
        datas.addAll(result.list)
        adapter.notifyDataSetChanged()
        // Example: after page 1 succeeds, page becomes 2, and the next load-more asks for page 2.
        page++
    }

    fun refresh() {
        // Resetting to 1 makes the next success clear the old rows before adding the new ones.
        page = 1
        mPresenter.allReadList(page, type)
    }

    private fun initListener() {
        requireView().findViewById<RefreshLayout>(R.id.all_read_refresh).setOnLoadMoreListener {
            mPresenter.allReadList(page, type)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the subscription made in initViewAndData, whose callback updates this fragment's
        // datas and adapter.
        RxBus.getDefault().unregister(this)
    }

    /**
     * Error messages from the presenter are not shown in this fragment. A failed load ends the
     * load-more; page moves only on success, so a retry asks for the same page.
     */
    override fun onShowToast(msg: String?) {
        requireView().findViewById<RefreshLayout>(R.id.all_read_refresh).finishLoadMore(false)
    }
}
