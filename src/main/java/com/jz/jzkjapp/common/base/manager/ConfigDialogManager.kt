/*
 * Picks which configured popup ad to show on a screen, keeps each ad id from being shown again
 * until the stored day changes, and routes taps on ads to the screen each ad points to.
 * showConfigDialog first lets dialogRecordConfig clear the previous day's shown-id list, then
 * drops already-shown ids, picks one bean for the position, records its id, tracks the view and
 * shows an ActivityImageDialog whose tap calls configDialogClick. Two stored remarks are shared
 * state: key_dialog_01 holds the millisecond time of the last reset and key_dialog_02 a
 * comma-separated list of shown ids. refreshConfigDialog only chooses which presenter request
 * feeds MainActivity's own popup handling.
 */
package com.jz.jzkjapp.common.base.manager

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.DialogEnterConstants
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.config.StatisticConstants
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.widget.dialog.ActivityImageDialog
import com.melrenia.des.extension.startAct
import com.melrenia.des.utils.DateUtil

class ConfigDialogManager {

    /**
     * Ad-kind labels sent to analytics; configDialogClick also compares against them to decide
     * whether a data-source label is set.
     */
    companion object {
        val AD_TYPE_POPU = "弹窗"
        val AD_TYPE_FLOAT = "悬浮窗"
        val AD_TYPE_LANCH = "开屏"
    }

    fun showConfigDialog(activity: AppCompatActivity, beans: List<AdvBean>, position: String,detailStatisticsPosition:Int? = null) {
        // Must run before key_dialog_02 is read, so that on a new day the list is emptied first
        // and every ad becomes eligible again.
        dialogRecordConfig()
        var recordIds: MutableList<String> = mutableListOf()
        var remarks: String = LocalRemark.getRemark("key_dialog_02")
        // Empty entries are filtered out because the stored list ends with a trailing comma; for
        // example, "7,3," splits to ["7","3",""] and leaves ids 7 and 3.
        var remarkArr = remarks.split(",")
        if (!remarkArr.isNullOrEmpty()) {
            val remarkArrTemp: MutableList<String> = mutableListOf()
            remarkArr.forEach {
                if (it.isNotEmpty()) {
                    remarkArrTemp.add(it)
                }
            }
            recordIds.addAll(remarkArrTemp)
        }
        var bannerIds: MutableList<String> = mutableListOf()
        beans.forEach { bannerIds.add(it.id.toString()) }
        // The result keeps bannerIds order; with bean ids 3, 5, 7 and recorded ids 7, 3 it is {5},
        // and an empty result shows nothing.
        var resultIds = bannerIds.subtract(recordIds)
        if (resultIds.isNotEmpty()) {
            var needShowIndex = -1
            //确定了需要弹的弹窗id（取最后一个匹配当前位置的）
            for (mId in resultIds) {
                for ((index, bean) in beans.withIndex()) {
                    if (bean.id.toString() == mId) {
                        for (p in bean.position.indices) {
                            if (bean.position[p] == position) {
                                needShowIndex = index
                                break
                            }
                        }
                    }
                }
            }
            if (needShowIndex != -1) {
                val bannerInfo = beans.get(needShowIndex)
                bannerInfo.pageCode = StatisticConstants.getPageCodeByPosition(position)
                // The new id is prepended to the string read before the loop, so with remarks
                // "7,3," and id 5 the stored list becomes "5,7,3,".
                LocalRemark.remark(bannerInfo.id.toString() + "," + remarks, "key_dialog_02")
                //埋点：弹窗（展示）
                DataMarkManager.pageMark(2501, detailStatisticsPosition ?:StatisticConstants.getPageCodeByPosition(position), bannerInfo.recommend_type.toString(), bannerInfo.recommend_id.toString(), bannerInfo.product_type, bannerInfo.product_id)
                StatisticEvent.pageNameKeyEvent("pv_popUps", position)
                SensorsAnalyticsEvent.trackADView(1, AD_TYPE_POPU, position, bannerInfo)
                val configDialog = ActivityImageDialog.newInstance()

                configDialog.bgUrl = bannerInfo.cover
                configDialog.listener = object :
                    ActivityImageDialog.DialogEventListener {
                    override fun doSomething() {
                        configDialogClick(activity, bannerInfo, position)
                        //埋点：弹窗（点击）
                        DataMarkManager.pageMark(2501, detailStatisticsPosition ?:StatisticConstants.getPageCodeByPosition(position), bannerInfo.recommend_type.toString(), bannerInfo.recommend_id.toString(), bannerInfo.product_type, bannerInfo.product_id, 2)
                        StatisticEvent.pageNameKeyEvent("click_popUps", position)
                        SensorsAnalyticsEvent.trackADView(2, AD_TYPE_POPU, position, bannerInfo)
                    }

                }
                configDialog.show(activity.supportFragmentManager)

            }
        }
    }

    /**
     * selfName only matters in the navigate_type 5 branch; navigate_type values not handled below,
     * and visitor mode in MainActivity, make a tap do nothing.
     */
    fun configDialogClick(activity: AppCompatActivity, bean: AdvBean, position: String, selfName: String = AD_TYPE_POPU) {
        if (activity is MainActivity && activity.isVisitorMode()) return
        when (bean.navigate_type) {
            4 -> {
                // A product_type of "0" opens VipDetailActivity with ids as string extras; any
                // other value goes through startCommonDetailAct, which needs product_id and
                // product_type to parse as integers, because toInt throws otherwise.
                if (bean.product_type == "0") {
                    var bundle: Bundle?
                    bundle = Bundle()
                    bundle.putString("intent_product_id", bean.product_id)
                    bundle.putString("intent_product_type", bean.product_type)
                    bundle.putString("intent_recommend_id", bean.recommend_id.toString())
                    bundle.putString("intent_recommend_type", bean.recommend_type.toString())
                    activity.startAct(VipDetailActivity::class.java, bundle)
                } else {
                    activity.startCommonDetailAct(bean.product_id.toInt(), bean.product_type.toInt(), false, bean.recommend_id.toString(), bean.recommend_type.toString())
                }

            }
            5 -> {
                // The data source becomes a label such as the ad kind followed by the position
                // name in parentheses for popup and float ads, and an empty string for any other
                // selfName.
                SentryUtils.setData_source(
                    if (selfName == AD_TYPE_POPU || selfName == AD_TYPE_FLOAT)
                        "$selfName(${DialogEnterConstants.getChineseName(position)})"
                    else
                        ""
                )
                // Links with the app's route prefix are handed to RouterManager only when the
                // activity is a BaseActivity, otherwise nothing opens; every other link, including
                // a null one, is opened by startAdAct.
                if (bean.link?.startsWith("jzkjapp://jzkjappkey") == true) {//路由跳转
                    if (activity is BaseActivity<*>) {
                        RouterManager.jumpADRouter(activity, bean.link)
                    }
                } else {//网页跳转
                    activity.startAdAct("", bean.link, null, null, true, bean.pageCode.toString())
                }
            }
            6 -> {
                //神策：登录/开始事件（直播间）
                SensorsAnalyticsEvent.loginStartEvent("直播间")
                activity.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                    putString("intent_id", bean.live_id)
                })
            }
            11 -> {
                activity.startActByAuth(CheckInCenterActivity::class.java)
            }
        }
    }

    private fun dialogRecordConfig() {
        // An empty remark means no reset time was stored yet; storing the current time makes this
        // first run count as the same day, so the shown list is left alone.
        var lastDateStr = LocalRemark.getRemark("key_dialog_01")
        var lastTime = 0L
        if(lastDateStr.isNullOrEmpty()){
            lastDateStr = System.currentTimeMillis().toString()
            LocalRemark.remark(lastDateStr,"key_dialog_01")
        }
        lastTime = lastDateStr.toLong()

        var currentDateStr = System.currentTimeMillis()
        // On a different day the reset time is moved to now and the shown-id list is cleared,
        // which makes every ad eligible again.
        val isSameDay = DateUtil.isSameDay(currentDateStr, lastTime)
        if (!isSameDay) {
            LocalRemark.remark(currentDateStr.toString(),"key_dialog_01")
            LocalRemark.remark("","key_dialog_02")
        }
    }

    /**
     * 刷新配置弹窗
     */
    fun refreshConfigDialog(activity: BaseActivity<*>,mPresenter: BasePresenter,position: String) {
        // Only MainActivity is handled; results go to the activity's own showConfigDialog and
        // checkAdInfoSuccess, not to this class's showConfigDialog.
        if (activity is MainActivity) {
            if (LocalBeanInfo.isGetPacket()) {
                val appGuideActivityPopupInfo = activity.appGuideActivityPopupInfo
                if (appGuideActivityPopupInfo != null) {
                    // A show_popup of 0 requests both the popup and the suspended-ad info, 2
                    // requests only the popup, and any other value or a null popup info requests
                    // nothing.
                    when (appGuideActivityPopupInfo.show_popup) {
                        0 -> {
                            mPresenter.checkDialogSuspendInfo(
                                { activity.showConfigDialog(it,position) },
                                { activity.checkAdInfoSuccess(it) })
                        }
                        2 -> {
                            mPresenter.checkDialogInfo { activity.showConfigDialog(it,position) }
                        }
                    }
                }
            } else {
                // When isGetPacket is false, the same two-callback request as show_popup 0 is
                // made.
                mPresenter.checkDialogSuspendInfo(
                        { activity.showConfigDialog(it,position) },
                        { activity.checkAdInfoSuccess(it) })
            }
        }
    }
}
