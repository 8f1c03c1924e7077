/*
 * Shows the home screen's academy tab: a banner above a list of academy entries that
 * AcademyPresenter loads and returns through getListSuccess, setAcademySuccess or failure. Tapping
 * a list item or banner slide either asks the presenter to set the current academy, whose success
 * opens an academy screen, or opens a detail page through startActByAuth. Login state picks
 * between loading the list and showing the logged-out panel, and RxBus LOGIN/LOGOUT events switch
 * between them while the view exists. Config popups are checked at setup and again each time the
 * fragment is shown.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import kotlinx.android.synthetic.main.fragment_academy.*

@SensorsDataFragmentTitle(title = "首页-书院")
class AcademyFragment : BaseFragment<AcademyPresenter>(), AcademyView {
    private val layout = R.layout.fragment_academy
    override fun getLayout() = layout
    private val academyList = mutableListOf<AcademyListIndexBean.ListBean>()
    private lateinit var academyAdapter: AcademyListAdapter
    override var isInit: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance() = AcademyFragment()
    }

    // Assigned in onAttach only when the host context implements MainAdViewListener; otherwise it
    // stays null.
    private var adViewListener: MainAdViewListener? = null
    override fun loadPresenter(): AcademyPresenter = AcademyPresenter(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainAdViewListener) {
            adViewListener = context
        }
    }

    override fun initViewAndData() {
        DataMarkManager.mark(1600)
        // finishRefresh runs right after the request is sent, so the pull-to-refresh indicator
        // stops without waiting for the response.
        refresh_academy.setOnRefreshListener {
            mPresenter.getList()
            refresh_academy.finishRefresh()
        }
        academyAdapter = AcademyListAdapter(academyList)
        // Only taps on this child view reach the child-click listener registered below.
        academyAdapter.addChildClickViewIds(R.id.layout_item_academy_list)
        rlv_academy.adapter = academyAdapter
        rlv_academy.addSpaceDivider(15f, false)
        // Empty and error views need a Context, so they are not installed while the fragment is
        // detached; the error view's button retries getList.
        context?.let {
            academyAdapter.setEmptyView(EmptyView(it))
            academyAdapter.setErrorView(ErrorView(it).apply {
                this.setOnBtnClickListener {
                    mPresenter.getList()
                }
            })
        }
        academyAdapter.setOnItemChildClickListener { _, _, position ->
            val academyListBean = academyList[position]
            // Picks the analytics label: applied entries with study_status 0, 1 or 3 report the
            // study label, study_status 2 the graduation label, and everything else, such as not
            // applied or apply_status 1 with study_status 4, the learn-more label.
            val value = when {
                academyListBean.apply_status == 1 && academyListBean.study_status == 0 -> "学习"
                academyListBean.apply_status == 1 && academyListBean.study_status == 1 -> "学习"
                academyListBean.apply_status == 1 && academyListBean.study_status == 2 -> "毕业典礼"
                academyListBean.apply_status == 1 && academyListBean.study_status == 3 -> "学习"
                else -> "了解更多"
            }
            SensorsAnalyticsEvent.homeModuleClickEvent(
                "首页-书院",
                "书院列表",
                value,
                academyListBean.product_type.toString(),
                "",
                academyListBean.product_id.toString(),
                academyListBean.name
            )
            // Applied entries flagged is_v2 only get a toast; other applied entries go through
            // setAcademy, whose success callback chooses the screen. Unapplied entries open the H5
            // detail page with title, url, product type as a string and study_type as an int.
            if (academyListBean.apply_status == 1) {
                //已申请，直接学习
                //根据v2字段，显示电子教材的或者是微信跳转
                if (academyListBean.is_v2 == 1) {
                    showToast("请前往微信学习")
                } else {
                    mPresenter.setAcademy(academyListBean.product_id, academyListBean.product_type, academyListBean.study_type)
                }
            } else {
                val bundle = Bundle()
                bundle.putString("intent_title", academyListBean.name)
                bundle.putString("intent_url", academyListBean.url)
                bundle.putString("intent_product_type", academyListBean.product_type.toString())
                bundle.putInt("intent_type", academyListBean.study_type)
                startActByAuth(AcademyDetailH5Activity::class.java, bundle)
            }
        }
        // Banner taps: only product types 6 and 12 take the academy path, and their detail bundle
        // carries no intent_type. Type 0 opens the VIP detail page with id and type as strings,
        // and any other type goes to startCommonDetailAct.
        banner_academy.bannerAdapter.setOnItemChildClickListener { _, _, position ->
            val bannerListBean = banner_academy.list[position]
            if (bannerListBean.product_type == 6 || bannerListBean.product_type == 12) {
                if (bannerListBean.apply_status == 1) {
                    //根据v2字段，显示电子教材的
                    if (bannerListBean.is_v2 == 1) {
                        showToast("请前往微信学习")
                    } else {
                        mPresenter.setAcademy(bannerListBean.product_id, bannerListBean.product_type, bannerListBean.study_type)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("intent_title", bannerListBean.name)
                    bundle.putString("intent_url", bannerListBean.url)
                    bundle.putString("intent_product_type", bannerListBean.product_type.toString())
                    startActByAuth(AcademyDetailH5Activity::class.java, bundle)
                }
            } else if (bannerListBean.product_type == 0) {
                (context as Activity).startAct(VipDetailActivity::class.java, Bundle().apply {
                    putString("intent_product_id", bannerListBean.product_id.toString())
                    putString("intent_product_type", bannerListBean.product_type.toString())
                })
            } else {
                startCommonDetailAct(bannerListBean.product_id, bannerListBean.product_type)
            }
        }
        banner_academy.isAcademyBanner = true
        empty_academy_logout.setEmptyType(EmptyView.EmptyType.LOGIN_OUT)
        empty_academy_logout.setMsg("登录后查看书院内容")
        empty_academy_logout.setOnBtnClickListener {
            SensorsAnalyticsEvent.loginStartEvent("首页-书院")
            startLoginAct(false)
        }
        // Sets the initial state: logged-in users load the list and the logged-out panel is
        // hidden.
        if (LocalRemark.isLogin()) {
            mPresenter.getList()
            ll_academy_logout_root.viewGone()
        } else {
            ll_academy_logout_root.viewVisible()
        }
        refreshConfigDialog()
        // The subscription is keyed on this fragment and removed in onDestroyView. LOGIN reloads
        // the list and hides the panel; LOGOUT only shows the panel over whatever list was already
        // loaded.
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
                }
            }
        })
    }

    // Called when the fragment is hidden or shown without being recreated; the popup check reruns
    // only when it becomes visible.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshConfigDialog()
        }
    }

    // Runs only when the host is MainActivity. With isGetPacket true, show_popup 0 runs the
    // suspend check with both callbacks, show_popup 2 runs the plain dialog check, and a null
    // popup info or any other value does nothing. With isGetPacket false the suspend check always
    // runs.
    private fun refreshConfigDialog() {
        (activity as? MainActivity)?.apply {
            if (LocalBeanInfo.isGetPacket()) {
                if (appGuideActivityPopupInfo != null && appGuideActivityPopupInfo?.show_popup == 0) {
                    mPresenter.checkDialogSuspendInfo({ beans ->
                        showConfigDialog(beans, "jzacademy")
                    }, { bean ->
                        checkAdInfoSuccess(bean)
                    })
                } else if (appGuideActivityPopupInfo != null && appGuideActivityPopupInfo?.show_popup == 2) {
                    mPresenter.checkDialogInfo { beans ->
                        showConfigDialog(beans, "jzacademy")
                    }
                }
            } else {
                mPresenter.checkDialogSuspendInfo({ beans ->
                    showConfigDialog(beans, "jzacademy")
                }, { bean ->
                    checkAdInfoSuccess(bean)
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call lets teardown proceed if the synthetic banner view is already gone.
        banner_academy?.stop()
        RxBus.getDefault().unregister(this)
    }

    override fun getListSuccess(t: AcademyListIndexBean) {
        // Stopping and restarting the banner after adding items restarts its autoplay with the new
        // slides.
        banner_academy.addAll(t.banner)
        banner_academy.stop()
        banner_academy.start()
        // Clearing first makes each load replace the old entries; a null or empty list leaves the
        // adapter empty so its empty view shows.
        academyList.clear()
        if (!t.list.isNullOrEmpty()) {
            academyList.addAll(t.list)
        }
        LogUtil.i("${t.list?.size ?: 0}")
        academyAdapter.notifyDataSetChanged()
        // The banner is shown only when at least one slide came back.
        banner_academy.viewShow(!t.banner.isEmpty())
    }

    override fun setAcademySuccess() {
        // productType is compared as a string: "6" with studyMode 3 opens the bonus screen, while
        // "6" with any other mode, or "12" with any mode, opens the main academy screen.
        if (AcademyDataManager.getInstance().productType == "6" && AcademyDataManager.getInstance().studyMode == 3) {
            startAct(AcademyBonusActivity::class.java)
        } else {
            startAct(AcademyMainActivity::class.java)
        }
    }

    // Presenter errors are only toasted; the current list and banner stay as they were.
    override fun failure(msg: String) {
        showToast(msg)
    }
}
