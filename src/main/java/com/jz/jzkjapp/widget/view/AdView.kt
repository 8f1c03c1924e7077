/*
 * Shows one floating ad chosen from a list by position key and reports when it is shown and
 * clicked. setData scans the list and stores the first bean whose position contains the key,
 * unless that key was closed today. It then sets statisticKey, logs a view and loads the cover;
 * with no match the view is hidden. The click handlers set up in initView read bean and
 * statisticKey, so they act only after setData has found a match. Closing records the key through
 * AdvManager, so later setData calls with that key hide the view.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.ViewPropertyAnimatorListener

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.manager.ConfigDialogManager
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.adv.AdvManager
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

class AdView : LinearLayout {
    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context,attrs: AttributeSet?) : super(context,attrs) {
        initView()
    }

    /**
     * Both constructors call initView, which binds these from the inflated layout before any other
     * method can use them.
     */
    lateinit var ivClose : ImageView
    lateinit var ivCover : ImageView

    private var isOpen = true
    private var isAnimateIng = false
    /**
     * Stays null until setData finds a match; while it is null the close button does nothing and
     * the whole-view click is skipped.
     */
    var bean : AdvBean? = null

    private var recommend_type = ""
    private var recommend_id = ""

    private var statisticKey : String = ""

    fun initView() {
        val parent: View = LayoutInflater.from(context).inflate(R.layout.viewgroup_ad,this)
        ivClose = parent.findViewById(R.id.iv_float_ad_close)
        ivCover = parent.findViewById(R.id.iv_float_ad_cover)
        ivClose.setOnClickListener {
            if (bean != null){
                AdvManager.setTodayHadCloseAd(statisticKey)  //记录今天已关闭悬浮广告
                viewGone(this@AdView)
            }
        }
        // The whole view is the click target; the tracking calls run first, and configDialogClick
        // runs only when the context is a BaseActivity.
        this.setOnClickListener{
            bean?.apply {
                StatisticEvent.pageNameKeyEvent(
                    "click_floating",statisticKey)
                SensorsAnalyticsEvent.trackADView(2, ConfigDialogManager.AD_TYPE_FLOAT,
                    statisticKey, this
                )
                DataMarkManager.recommendMark(this.recommend_type,this.recommend_id,this.product_id,this.product_type.toString())
                DataMarkManager.pageMark(2500,pageCode,recommend_type.toString(),recommend_id.toString(),product_type.toString(),product_id.toString(),2)
                (context as? BaseActivity<*>)?.configDialogClick(this, statisticKey, ConfigDialogManager.AD_TYPE_FLOAT)
            }
        }
    }

    fun setData(bean : List<AdvBean>? , key : String ,pageCode: Int) {
        bean?.forEach {
            // First match wins, because the return below ends the scan, so later beans for the
            // same key are ignored; a key closed today skips every bean and falls through to
            // hiding the view.
            if (it.position.contains(key) && !AdvManager.todayHadCloseAd(key)) {
                viewVisible(this)
                this.bean = it
                it.pageCode = pageCode
                statisticKey = key
                StatisticEvent.pageNameKeyEvent("pv_floating", statisticKey)
                SensorsAnalyticsEvent.trackADView(
                    1, ConfigDialogManager.AD_TYPE_FLOAT,
                    statisticKey, it
                )
                closeIvState(it)
                DataMarkManager.pageMark(2500,pageCode,it.recommend_type.toString(),it.recommend_id.toString(),it.product_type.toString(),it.product_id.toString())
                return
            }
        }
        viewGone(this)
    }

    /**
     * Shows the close button only when can_close is 1, then loads the cover image.
     */
    private fun closeIvState(advBean: AdvBean){
        ivClose.viewShow(advBean.can_close == 1)
        ivCover.loadNoCorp(advBean.cover)
    }

    fun setRecommend(recommend_type : String = "", recommend_id : String = "") {
        this.recommend_type = recommend_type
        this.recommend_id = recommend_id
    }

    /**
     * Returns an empty string for a null or empty url; otherwise it appends the two parameters
     * with & when a query already exists, so "a?x=1" with id "9" becomes
     * "a?x=1&recommend_type=57&recommend_id=9".
     */
    private fun getElevenActivityRecommendUrl(url : String? , recommendId : String) : String{
        return if (url.isNullOrEmpty()) {
            ""
        } else {
            if (url.contains("?")) {
                "$url&recommend_type=57&recommend_id=$recommendId"
            } else {
                "$url?recommend_type=57&recommend_id=$recommendId"
            }
        }
    }

    fun openAdView() {
    }

    fun closeAdView() {
    }

    /**
     * Keeps isAnimateIng true only while a view property animation runs, clearing it on both end
     * and cancel.
     */
    inner class StateListener : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View?) {
            isAnimateIng = true
        }

        override fun onAnimationEnd(view: View?) {
            isAnimateIng = false
        }

        override fun onAnimationCancel(view: View?) {
            isAnimateIng = false
        }
    }
}
