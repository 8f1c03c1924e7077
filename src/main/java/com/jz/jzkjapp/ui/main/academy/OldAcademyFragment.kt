/*
 * Shows the academy home tab: a banner and a list of academy items loaded through
 * AcademyPresenter, which reports back through the AcademyView callbacks getListSuccess,
 * setAcademySuccess and failure. Data is fetched only while the user is logged in. Otherwise a
 * logout overlay with a login button covers the content. An RxBus subscription opened in
 * initViewAndData and closed in onDestroyView keeps that overlay and the list in step with login
 * and logout events. Item clicks either hand the product to the presenter, whose success callback
 * picks the next screen, or open an H5 detail page. refreshConfigDialog asks the host MainActivity
 * to show popups.
 */
package com.jz.jzkjapp.ui.main.academy

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.AcademyListIndexBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.h5.AcademyDetailH5Activity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.adapter.AcademyListAdapter
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.MainAdViewListener
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.banner.Banner
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import kotlinx.android.synthetic.main.fragment_old_academy.*

class OldAcademyFragment : BaseFragment<AcademyPresenter>(), AcademyView {

    override fun loadPresenter(): AcademyPresenter {
        return AcademyPresenter(this)
    }

    private val layout = R.layout.fragment_old_academy

    private var adViewListener: MainAdViewListener? = null

    private val academyList = mutableListOf<AcademyListIndexBean.ListBean>()

    private lateinit var academyAdapter: AcademyListAdapter

    override fun getLayout(): Int = layout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements MainAdViewListener, so it stays null
        // under any other host.
        if (context is MainAdViewListener)
            adViewListener = context
    }

    override var isInit: Boolean = true

    override fun initViewAndData() {
        DataMarkManager.mark(1600)

        // finishRefresh runs right after getList is called, not from getListSuccess, so the
        // refresh indicator does not wait for the result.
        refresh_academy.setOnRefreshListener {
            mPresenter.getList()
            refresh_academy.finishRefresh()
        }

        academyAdapter = AcademyListAdapter(academyList)
        // Registering this child id is what makes the item-child click listener below fire for
        // taps on that layout.
        academyAdapter.addChildClickViewIds(R.id.layout_item_academy_list)

        rlv_academy.adapter = academyAdapter
        rlv_academy.addSpaceDivider(15f, false)

        // With a null context, no empty or error view is installed; the error view's button
        // retries the same getList request.
        context?.let { ctx ->
            academyAdapter.setEmptyView(EmptyView(ctx))
            ErrorView(ctx).let {
                it.setOnBtnClickListener { mPresenter.getList() }
                academyAdapter.setErrorView(it)
            }
        }
        academyAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = academyList[position]

            // Picks the analytics label. For apply_status 1 with study_status 0, 1 or 3 it is
            // "学习", and with 2 it is "毕业典礼". Any other combination gets "了解更多", for example
            // apply_status 1 with study_status 4, or any apply_status other than 1.
            val eventItemName = when {
                bean.apply_status == 1 && bean.study_status == 0 -> "学习"
                bean.apply_status == 1 && bean.study_status == 1 -> "学习"
                bean.apply_status == 1 && bean.study_status == 2 -> "毕业典礼"
                bean.apply_status == 1 && bean.study_status == 3 -> "学习"
                else -> "了解更多"
            }

            // 神策首页模块点击统计
            SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-书院",
                    "书院列表",
                    eventItemName,
                    bean.product_type.toString(),
                    "",
                    bean.product_id.toString(),
                    bean.name
            )

            // For applied items, is_v2 == 1 only shows a toast. Otherwise setAcademy is called,
            // and setAcademySuccess then chooses the activity. Items not applied for open the H5
            // detail page behind startActByAuth, with study_type passed as intent_type.
            if (bean.apply_status == 1) {
                // 微信学习
                if (bean.is_v2 == 1) {
                    showToast("请前往微信学习")
                } else {
                    mPresenter.setAcademy(bean.product_id, bean.product_type, bean.study_type)
                }
            } else {
                Bundle().let {
                    it.putString("intent_title", bean.name)
                    it.putString("intent_url", bean.url)
                    it.putString("intent_product_type", bean.product_type.toString())
                    it.putInt("intent_type", bean.study_type)
                    startActByAuth(AcademyDetailH5Activity::class.java, it)
                }
            }

        }

        // Banner taps branch on product_type. Types 6 and 12 follow the same applied or
        // not-applied flow as list items, but their H5 bundle carries no intent_type. Type 0 opens
        // VipDetailActivity with the id and type as strings. All other types go through
        // startCommonDetailAct.
        banner_academy.bannerAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = banner_academy.list[position]
            if (bean.product_type == 6 || bean.product_type == 12) {
                if (bean.apply_status == 1) {
                    // 微信学习
                    if (bean.is_v2 == 1) {
                        showToast("请前往微信学习")
                    } else {
                        mPresenter.setAcademy(bean.product_id, bean.product_type, bean.study_type)
                    }
                } else {
                    Bundle().let {
                        it.putString("intent_title", bean.name)
                        it.putString("intent_url", bean.url)
                        it.putString("intent_product_type", bean.product_type.toString())
                        startActByAuth(AcademyDetailH5Activity::class.java, it)
                    }
                }
            }else if (bean.product_type == 0){
                val targetActivity = context as Activity
                val bundle = Bundle()
                bundle.putString("intent_product_id",bean.product_id.toString())
                bundle.putString("intent_product_type",bean.product_type.toString())
                targetActivity.startAct(VipDetailActivity::class.java,bundle)
            }else
                startCommonDetailAct(bean.product_id, bean.product_type)
        }

        banner_academy.isAcademyBanner = true

        empty_academy_logout.setEmptyType(EmptyView.EmptyType.LOGIN_OUT)
        empty_academy_logout.setMsg("登录后查看书院内容")
        empty_academy_logout.setOnBtnClickListener {
            SensorsAnalyticsEvent.loginStartEvent("首页-书院")
            startLoginAct(false)
        }

        // The first load happens only when logged in. Later login state changes are handled by the
        // RxBus subscription below.
        if (LocalRemark.isLogin()) {
            mPresenter.getList()

            ll_academy_logout_root.viewGone()
        } else {
            ll_academy_logout_root.viewVisible()
        }

        refreshConfigDialog()

        // The subscription is keyed on this fragment and removed in onDestroyView. LOGIN reloads
        // the list and hides the overlay. LOGOUT only shows the overlay, so the previously loaded
        // items stay in the adapter underneath.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                when (t?.tag) {
                    MessageTAG.LOGIN -> {
                        mPresenter.getList()

                        ll_academy_logout_root.viewGone()
                    }
                    MessageTAG.LOGOUT -> {
                        ll_academy_logout_root.viewVisible()
                    }
                    else -> {
                    }
                }
            }
        })

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the tab again re-runs the popup check, in addition to the run made in
        // initViewAndData.
        if (!hidden) {
            refreshConfigDialog()
        }
    }

    // Does nothing unless the host is a MainActivity. If a packet has been claimed, show_popup 0
    // runs the suspend check, which uses both callbacks, and show_popup 2 runs the plain dialog
    // check. Any other value, or missing popup info, shows nothing. If no packet has been claimed,
    // the suspend check always runs.
    private fun refreshConfigDialog() {
        val target = activity as? MainActivity
        target?.let { activity ->
            if (LocalBeanInfo.isGetPacket()) { //已领取红包
                if (activity.appGuideActivityPopupInfo != null && activity.appGuideActivityPopupInfo?.show_popup == 0) {//直接弹活动弹窗

                    mPresenter.checkDialogSuspendInfo({
                        activity.showConfigDialog(it, "jzacademy")
                    }, {
                        activity.checkAdInfoSuccess(it)
                    })
                } else if (activity.appGuideActivityPopupInfo != null && activity.appGuideActivityPopupInfo?.show_popup == 2) {
                    mPresenter.checkDialogInfo {
                        activity.showConfigDialog(it, "jzacademy")
                    }
                }

            } else {
                mPresenter.checkDialogSuspendInfo({
                    activity.showConfigDialog(it, "jzacademy")
                }, {
                    activity.checkAdInfoSuccess(it)
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = OldAcademyFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call tolerates an already cleared view. Unregistering here stops RxBus events
        // from touching views after they are destroyed.
        banner_academy?.stop()
        RxBus.getDefault().unregister(this)
    }

    override fun getListSuccess(t: AcademyListIndexBean) {
        // The banner is stopped and started again so that scrolling restarts with the newly added
        // items.
        banner_academy.addAll(t.banner)
        banner_academy.stop()
        banner_academy.start()
        // academyList is the same list instance given to the adapter, so it is cleared and
        // refilled in place and then announced with notifyDataSetChanged. A null or empty t.list
        // leaves the list empty, so the adapter falls back to its empty view.
        academyList.clear()
        t.list?.let {
            if (it.isNotEmpty())
                academyList.addAll(it)
        }
        LogUtil.i(t.list?.size.toString())
        academyAdapter.notifyDataSetChanged()
        // The banner is hidden whenever the response carries no banner items.
        banner_academy.viewShow(t.banner.isNotEmpty())
    }

    override fun setAcademySuccess() {
        // productType is compared as the string "6". For example, productType "6" with studyMode 3
        // opens AcademyBonusActivity, while "6" with studyMode 1, or "12" with any mode, opens
        // AcademyMainActivity.
        if (AcademyDataManager.getInstance().productType == "6" && AcademyDataManager.getInstance().studyMode == 3) {
            startAct(AcademyBonusActivity::class.java)
        } else
            startAct(AcademyMainActivity::class.java)
    }

    override fun failure(msg: String) {
        // Every presenter failure only shows its message as a toast, with no retry or state change
        // here.
        showToast(msg)
    }

}
