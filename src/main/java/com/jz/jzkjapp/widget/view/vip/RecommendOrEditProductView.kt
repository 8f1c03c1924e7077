/*
 * Shows one card that holds either a daily recommended audio item or an editor-picked product,
 * whichever setData overload was last called, and marks whether that item is playing. Both
 * overloads fill the same inflated views and store their bean in a field. They also set the card
 * click and the header button click, which send analytics events and then open the item or a list
 * screen. While the view is attached, an RxBus sticky subscription matches each play-audio event's
 * product id and type against the stored beans to drive the play status indicator. Detaching
 * removes that subscription.
 */
package com.jz.jzkjapp.widget.view.vip

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.onClick
import com.jz.jzkjapp.ui.jzvip.PlayStatusView
import com.jz.jzkjapp.ui.jzvip.history.VipHistoryPushActivity
import com.jz.jzkjapp.ui.listenvip.books.EditorStrictBooksActivity
import com.melrenia.des.extension.clearDrawable
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.view_today_recommend.view.*

class RecommendOrEditProductView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):ConstraintLayout(context,attrs,defStyleAttr) {
    // Neither overload clears the other field, so once both are set, a play event is matched
    // against this bean first.
    private var mTodayBean:JzVipBean.RecommendToday ?= null
    private var mProductBean:JzVipBean.EditProduct?= null
    init {
        LayoutInflater.from(context).inflate(R.layout.view_today_recommend,this,true)
    }

    // Only the first list item is shown. With a null or empty list, the book texts, cover and card
    // click keep whatever an earlier call left.
    fun setData(bean:JzVipBean.RecommendToday){
        mTodayBean = bean

        title_tv.text = bean.title
        //子标题部分
        if(bean.subtitle.isNotEmpty()){
            subtitle_tv.text = bean.subtitle
            subtitle_tv.viewVisible()
        }else{
            subtitle_tv.viewGone()
        }
        right_next_tv.text = "历史日推"
        top_book_iv.viewVisible()
        bottom_book_iv.viewGone()
        vip_tag_tv.viewVisible()
        if(!bean.list.isNullOrEmpty()){
            val audioInfo = bean.list!![0]
            top_book_iv.load(audioInfo.cover,3)
            book_name_tv.text = audioInfo.name
            book_desc_tv.text = audioInfo.desc
            count_tv.text = "${audioInfo.read_count}人听过"
            // The handler captures this audioInfo, and a new setData replaces it only when it sets
            // a handler too.
            content_csl.onClick {
                StatisticEvent.event("click_vip_day_recommendation")
                SensorsAnalyticsEvent.homeModuleClickEvent("首页-VIP",
                        "主编严选书单","播放","", "", "", "")
                // The activity is found when the click happens; if the context has none, nothing
                // opens.
                context?.getActivity()?.let { audioInfo.onClick(it) }
            }
        }



        right_next_tv.onClick {
            StatisticEvent.event("click_vip_day_pushed")
            context?.startAct(VipHistoryPushActivity::class.java)
        }
    }
    // The subtitle is always hidden here and both cover views are made visible, even when fewer
    // than two covers are given.
    fun setData(bean: JzVipBean.EditProduct){
        mProductBean = bean
        title_tv.text = bean.title

        right_next_tv.text = "全部"
        //子标题部分
        subtitle_tv.viewGone()
        top_book_iv.viewVisible()
        bottom_book_iv.viewVisible()
        vip_tag_tv.viewVisible()
        val editProcuct = bean.list
        if(editProcuct != null){
            val imgList = editProcuct.book_list
            // Both covers are cleared first, so a cover this bean does not give shows empty, not
            // the one from an earlier call. The second cover is loaded only when two or more are
            // given.
            top_book_iv.clearDrawable()
            bottom_book_iv.clearDrawable()
            if(imgList != null && imgList.isNotEmpty()){
                top_book_iv.load(imgList[0],3)
                if(imgList.size > 1){
                    bottom_book_iv.load(imgList[1],3)
                }
            }
            book_name_tv.text = editProcuct.name
            book_desc_tv.text = editProcuct.desc
            count_tv.text = "${editProcuct.read_count}人已学"
            // Clicks go to the product's own onClick with the current activity, as in the other
            // overload.
            content_csl.onClick {
                StatisticEvent.event("click_vip_editor")

                context?.getActivity()?.let { editProcuct.onClick(it) }
            }
        }


        right_next_tv.onClick {
            StatisticEvent.event("click_vip_editor")
            SensorsAnalyticsEvent.homeModuleClickEvent("首页-VIP",
                    "主编严选书单","查看更多","", "", "", "")
            context?.startAct(EditorStrictBooksActivity::class.java)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sticky events already posted are delivered when this subscribes, so a view that attaches
        // again shows the current playback state straight away.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent?>() {
            @SuppressLint("SetTextI18n")
            override fun onEvent(messageEvent: MessageEvent?) {
                if (messageEvent?.tag == MessageTAG.PLAY_AUDIO_INFO) {
                    val productId:String = messageEvent.bundle.getString("intent_product_id") ?: ""
                    val productType:String = messageEvent.bundle.getString("intent_product_type") ?: ""
                    val isPlay:Boolean = messageEvent.bundle.getBoolean("isPlay",false)
                    // Example: the event carries id "A" and type "T", and the first recommended
                    // item has the same id and type. It shows PLAYING when isPlay is true and STOP
                    // when it is false.
                    if(mTodayBean != null && !mTodayBean?.list.isNullOrEmpty() && productId == mTodayBean!!.list!![0].product_id && productType == mTodayBean!!.list!![0].product_type){
                        if(isPlay){
                            play_status_view.setStatus(PlayStatusView.PlayStatus.PLAYING)
                        }else{
                            play_status_view.setStatus(PlayStatusView.PlayStatus.STOP)
                        }
                    }else{
                        // When mProductBean or its list is null, the right side is null, and the
                        // non-null event strings never equal it, so this falls through to STOP.
                        if(productId == mProductBean?.list?.product_id && productType == mProductBean?.list?.product_type){
                            if(isPlay){
                                play_status_view.setStatus(PlayStatusView.PlayStatus.PLAYING)
                            }else{
                                play_status_view.setStatus(PlayStatusView.PlayStatus.STOP)
                            }
                        }else{
                            // An event for any other product sets STOP, so the indicator shows
                            // playing only for the item on this card.
                            play_status_view.setStatus(PlayStatusView.PlayStatus.STOP)
                        }
                    }
                }
            }
        })
    }


    // Unregistering here keeps the bus from holding this view after it leaves the window; the next
    // attach subscribes again.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
    }
}
