/*
 * Shows one shipment's carrier, tracking number and list of tracking events. initViewAndData hands
 * the shared `data` list to the adapter and asks the presenter for the details. The success
 * callback rewrites each event's time for display and then refills that list.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.detail

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.LogisticsDetailBean

class LogisticsDetailActivity : BaseActivity<LogisticsDetailPresenter>(), LogisticsDetailView {

    private lateinit var adapter: LogisticsDetailAdapter
    private val data = mutableListOf<LogisticsDetailBean.Detail>()

    override fun getLayout() = R.layout.activity_logistics_detail

    override fun loadPresenter() = LogisticsDetailPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("我的物流")
        adapter = LogisticsDetailAdapter(data)
        findViewById<RecyclerView>(R.id.rlv_logistics_detail).adapter = adapter
        findViewById<RecyclerView>(R.id.rlv_logistics_detail).layoutManager = LinearLayoutManager(this)

        // A missing "intent_id" extra is sent as an empty id rather than skipping the request.
        mPresenter.getLogisticsDetail(intent.getStringExtra("intent_id") ?: "")
    }

    override fun onLogisticsDetailSuccess(result: LogisticsDetailBean) {
        findViewById<TextView>(R.id.tv_logistics_detail_com).text = result.com
        findViewById<TextView>(R.id.tv_logistics_detail_num).text = result.num

        result.data.forEach {
            // Takes characters 5 to 15 of the time and splits them on a space. When there are
            // exactly two parts, the time is rewritten as the second part, a line break, then the
            // first part. substring expects at least 16 characters.
            val times = it.time?.substring(5, 16)?.split(" ")
            if (true == (times?.size == 2)) {
                it.time = "${times?.get(1)}\n${times?.get(0)}"
            }
        }
        // `data` is the list the adapter was built with, so it is cleared and refilled before
        // setList, not replaced.
        data.clear()
        data.addAll(result.data)
        adapter.setList(data)
    }

    override fun onLogisticsDetailFail(msg: String) {
        showToast(msg)
    }
}
