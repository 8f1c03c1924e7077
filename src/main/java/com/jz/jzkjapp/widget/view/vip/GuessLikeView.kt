/*
 * Shows category names one page at a time, taken from a list of pages, with a control that cycles
 * through the pages. setData stores every page in allList and copies the first page into datas.
 * The adapter is built over datas, so the code changes that list in place and then calls
 * notifyDataSetChanged to redraw the rows. Tapping a row logs two analytics events and opens
 * AllFreeListenActivity with that row's id. The change control rotates its icon, moves currentPos
 * to the next page and wraps back to the first page after the last.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.ui.jzvip.freelisten.AllFreeListenActivity
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.view_guess_like.view.*

class GuessLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // The adapter holds this exact list, so it is only cleared and refilled and never reassigned.
    // A new list would leave the adapter showing stale rows.
    private val datas = mutableListOf<JzVipBean.CategoryList.CategoryListInner>()
    // Each element is one page of categories, and currentPos is the index of the page now shown.
    private val allList = mutableListOf<List<JzVipBean.CategoryList.CategoryListInner>>()
    private var currentPos = 0

    private val adapter = GuessLikeAdapter(datas)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_guess_like, this, true)
        // The position indexes datas, which holds only the current page, so the name and id come
        // from the page on screen.
        adapter.setOnItemClickListener { _, _, position ->
            StatisticEvent.event("click_vip_classify")
            SensorsAnalyticsEvent.homeModuleClickEvent(
                "首页-VIP",
                "更多内容分类",
                datas[position].name,
                "",
                "",
                "",
                ""
            )
            AllFreeListenActivity.start(context, datas[position].id)
        }
        // The synthetic view references used here only work after the inflate above has attached
        // the layout.
        guess_like_content_rv.adapter = adapter
        guess_like_content_rv.addSpaceDivider(6f, false)
        initListener()
    }

    // Resets to the first page on every call. If bean.list is empty, the title is still set and
    // the list is left with no rows.
    fun setData(bean: JzVipBean.CategoryList) {
        allList.clear()
        datas.clear()
        currentPos = 0
        allList.addAll(bean.list)
        guess_like_tv.text = bean.title
        if (allList.isNotEmpty()) {
            datas.addAll(allList[0])
        }
        adapter.notifyDataSetChanged()
    }

    private fun initListener() {
        guess_like_change_ll.onClick {

            StatisticEvent.event("click_vip_classify_change")
            SensorsAnalyticsEvent.homeModuleClickEvent(
                "首页-VIP",
                "更多内容分类",
                "换一换",
                "",
                "",
                "",
                ""
            )

            startRotateAnim(guess_like_change_iv)

            // The increment happens before the empty check, so taps with no data only raise
            // currentPos. The range check below, or the next setData, brings it back to 0.
            currentPos++

            if (allList.isEmpty()) return@onClick

            datas.clear()

            val count = allList.size
            // Wraps any out-of-range index to the first page. With 3 pages, currentPos goes 1, 2,
            // then 3, which resets to 0.
            if (currentPos < 0 || currentPos >= count) {
                currentPos = 0
            }
            datas.addAll(allList[currentPos])
            adapter.notifyDataSetChanged()
        }
    }

    private fun startRotateAnim(view: View) {
        // Turns the view from 0 to 180 degrees about its centre. fillAfter keeps it at 180
        // afterwards, and each new tap starts again from 0.
        val animate = RotateAnimation(
            0f,
            180f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            fillAfter = true
            duration = 500L
        }
        view.startAnimation(animate)
    }

    class GuessLikeAdapter(data: MutableList<JzVipBean.CategoryList.CategoryListInner>) :
        BaseQuickAdapter<JzVipBean.CategoryList.CategoryListInner, BaseViewHolder>(R.layout.item_guess_like, data) {
        override fun convert(helper: BaseViewHolder, item: JzVipBean.CategoryList.CategoryListInner) {
            helper.setText(R.id.guess_like_item_tv, item.name)
        }

        /**
         * Runs after super, so these colours replace anything set in convert. Even positions (0,
         * 2, 4…) get the color_D89C4C text on rect_fef7eb_r5, and odd positions get color_666666
         * on rect_f5f5f5_r5. Both branches set the style, so a recycled row never keeps its old
         * style.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val tv = holder.getView<TextView>(R.id.guess_like_item_tv)
            when (position % 2) {
                0 -> {
                    tv.setTextColor(context.resources.getColor(R.color.color_D89C4C))
                    tv.setBackgroundResource(R.drawable.rect_fef7eb_r5)
                }
                1 -> {
                    tv.setTextColor(context.resources.getColor(R.color.color_666666))
                    tv.setBackgroundResource(R.drawable.rect_f5f5f5_r5)
                }
            }
        }
    }
}
