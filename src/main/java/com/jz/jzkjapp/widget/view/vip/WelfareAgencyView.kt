/*
 * Shows a titled panel of welfare entries as a list of rounded images. setData fills the list the
 * adapter holds and installs a click handler. That handler sends the tapped entry to three
 * analytics calls and then to onKingKongItemClick, together with the vipType passed in.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.onKingKongItemClick
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.loadX
import com.melrenia.des.extension.addSpaceDivider

class WelfareAgencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * The adapter is given this same list, so changing it in place changes what the adapter shows
     * once it is notified.
     */
    private val datas = mutableListOf<JzVipBean.WelfareList.WelfareListInner>()
    private val adapter = WelfareAgencyAdapter(datas)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_welfare_agency, this, true)
        findViewById<RecyclerView>(R.id.welfare_agency_content_rv).adapter = adapter
        // Adds 8-unit spacing between list items.
        findViewById<RecyclerView>(R.id.welfare_agency_content_rv).addSpaceDivider(8f, false)
    }


    fun setData(bean: JzVipBean.WelfareList, vipType: Int) {
        findViewById<TextView>(R.id.welfare_agency_tv).text = bean.title
        datas.clear()
        datas.addAll(bean.list)
        // Each call replaces the listener, so clicks use the vipType from the latest setData.
        adapter.setOnItemClickListener { _, _, position ->
            StatisticEvent.kingKongEvent(datas[position].type)
            DataMarkManager.recommendMark(datas[position].recommend_type.orEmpty(), datas[position].recommend_id.orEmpty())
            SensorsAnalyticsEvent.homeModuleClickEvent("首页-VIP", "VIP福利社", datas[position].type, "", "", "", "")
            context.onKingKongItemClick(
                datas[position].type,
                datas[position].qrcode,
                datas[position].is_servey,
                vipType,
                datas[position].mini_origin_id,
                datas[position].mini_path
            )
        }
        // A full refresh is needed because datas was replaced wholesale in place.
        adapter.notifyDataSetChanged()
    }

    class WelfareAgencyAdapter(data: MutableList<JzVipBean.WelfareList.WelfareListInner>) :
        BaseQuickAdapter<JzVipBean.WelfareList.WelfareListInner, BaseViewHolder>(
            R.layout.item_welfare_agency, data
        ) {
        /**
         * Only the image is bound, loaded with 5dp rounded corners; no other field of the item
         * appears in the row.
         */
        override fun convert(holder: BaseViewHolder, item: JzVipBean.WelfareList.WelfareListInner) {
            holder.getView<ImageView>(R.id.bg_iv)
                .loadX(item.img, radius = 5.dp)
        }

    }

}
