/*
 * Shows a card for the first featured reader and their first book, and keeps its play indicator in
 * step with audio playback. After inflation, setData fills the title, subtitle, reader details and
 * book details from the bean. It also sets click handlers that log statistics and open the list
 * page, the reader page or the book. The bean is stored in mBean so that the sticky RxBus
 * subscription, made when the view attaches, can match PLAY_AUDIO_INFO events against that book's
 * product id and type. Detaching unregisters the subscription.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.onClick
import com.jz.jzkjapp.ui.jzvip.PlayStatusView
import com.jz.jzkjapp.ui.jzvip.bigbrother.BigBrotherActivity
import com.jz.jzkjapp.ui.jzvip.celebrity.CelebrityBookActivity
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.melrenia.des.extension.loadX
import com.melrenia.des.extension.onClick

class CelebrityLecturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_celebrity_lectures, this, true)
    }

    /**
     * Null until setData runs; while it is null, every PLAY_AUDIO_INFO event sets the indicator to
     * STOP.
     */
    private var mBean : JzVipBean.KolRead? = null

    fun setData(bean : JzVipBean.KolRead){
        mBean = bean
        findViewById<TextView>(R.id.celebrity_lectures_title_tv).text = bean.title
        findViewById<TextView>(R.id.celebrity_lectures_subtitle_tv).text = bean.subtitle

        // Only entry 0 of list and entry 0 of its book_list are shown. With an empty list, these
        // views keep what they showed before, from the layout or an earlier setData call.
        if(!bean.list.isNullOrEmpty()){
            //大暨头像简介
            val kolRead = bean.list[0]
            findViewById<TextView>(R.id.celebrity_lectures_people_name_tv).text = kolRead.name
            findViewById<TextView>(R.id.celebrity_lectures_people_desc_tv).text = kolRead.desc
            findViewById<ImageView>(R.id.celebrity_lectures_avatar_iv).loadX(kolRead.avatar)
            //书籍信息
            if(!kolRead.book_list.isNullOrEmpty()){
                val commonBookBean = kolRead.book_list[0]

                //书籍封面
                findViewById<ImageView>(R.id.celebrity_lectures_book_cover_iv).loadX(commonBookBean.cover, radius = getDp(BOOK_RADIUS))
                findViewById<TextView>(R.id.celebrity_lectures_book_name_tv).text = commonBookBean.name
                findViewById<TextView>(R.id.celebrity_lectures_book_desc_tv).text = commonBookBean.desc
                // For example, a read_count of 120 shows as "120人已学".
                findViewById<TextView>(R.id.celebrity_lectures_count_tv).text = "${commonBookBean.read_count}人已学"

            }
        }
        // Each handler captures the bean from this call, not mBean. Each one checks the list again
        // before it logs or opens anything.
        findViewById<TextView>(R.id.celebrity_lectures_all_tv).onClick {
            if(!bean.list.isNullOrEmpty()) {
                StatisticEvent.event("click_vip_day_biggie")
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-听书",
                    "主编日推",
                    "播放",
                    "",
                    "",
                    "",
                    ""
                )
                CelebrityBookActivity.start(context)
            }
        }
        //点击大暨背景跳转大暨详情页
        findViewById<ImageView>(R.id.celebrity_lectures_bg_iv).onClick {
            if(bean.list.isNotEmpty()) {
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-VIP",
                    "大咖精读",
                    "播放",
                    "",
                    "",
                    "",
                    ""
                )
                StatisticEvent.event("click_vip_day_biggie")
                BigBrotherActivity.start(context, bean.list[0].id)
            }
        }
        //点击头像
        findViewById<ImageView>(R.id.celebrity_lectures_avatar_iv).onClick {
            if(bean.list.isNotEmpty()) {
                StatisticEvent.event("click_vip_day_biggie")
                BigBrotherActivity.start(context, bean.list[0].id)
            }
        }
        //点击书籍
        findViewById<ImageView>(R.id.celebrity_lectures_card_bg_iv).onClick {
            // This needs both a first reader and a first book, the same condition as the cover
            // block above. If no activity is found for the context, the click does nothing.
            if(!bean.list.isNullOrEmpty() && !bean.list[0].book_list.isNullOrEmpty()) {
                StatisticEvent.event("click_vip_day_biggie")
                val cur = bean.list[0].book_list[0]
                context?.getActivity()?.let { cur.onClick(it) }
            }
        }



    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription is made on every attach and removed on detach, so the callback that
        // refers to this view lasts only while the view is attached.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                if (t?.tag == MessageTAG.PLAY_AUDIO_INFO) {
                    // Missing keys become "" and false.
                    val productId = t.bundle.getString("intent_product_id") ?: ""
                    val productType = t.bundle.getString("intent_product_type") ?: ""
                    val isPlay = t.bundle.getBoolean("isPlay", false)
                    // PLAYING is set only when the id and type both match the first book and
                    // isPlay is true. Any other PLAY_AUDIO_INFO event, such as the same book with
                    // isPlay false, falls through to STOP.
                    if (mBean != null && !mBean!!.list.isNullOrEmpty() && !mBean!!.list[0].book_list.isNullOrEmpty()) {
                        if (productId == mBean!!.list[0].book_list[0].product_id && productType == mBean!!.list[0].book_list[0].product_type) {
                            if (isPlay) {
                                findViewById<PlayStatusView>(R.id.celebrity_lectures_play_status_view).setStatus(
                                    PlayStatusView.PlayStatus.PLAYING)
                                return
                            }
                        }
                    }
                    findViewById<PlayStatusView>(R.id.celebrity_lectures_play_status_view).setStatus(
                        PlayStatusView.PlayStatus.STOP)
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This balances the subscription made in onAttachedToWindow.
        RxBus.getDefault().unregister(this)
    }
}
