/*
 * Builds a VIP home screen: a scrolling header of modules filled from presenter results above a
 * pager of four AllReadFragment lists driven by a tab strip. initViewAndData sets up the tabs and
 * listeners and subscribes to RxBus login, logout and refresh events. If the user is logged in, it
 * asks the presenter for VIP info and partner data. The presenter answers through
 * onVipInfoSuccess, vipPartnerSuccess or the failure callbacks, which fill or hide each section
 * and end pull-to-refresh. The recommend view's danmu job is started or stopped by updateDanMu on
 * resume, on stop and on app bar scrolling, and the RxBus subscription is dropped in
 * onDestroyView.
 */
package com.jz.jzkjapp.ui.jzvip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.extension.gradientBg
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.model.JzVipPartnerBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.VipStatusBean
import com.jz.jzkjapp.model.onAdClick
import com.jz.jzkjapp.ui.jzvip.allread.AllReadFragment
import com.jz.jzkjapp.utils.ViewUtils
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.widget.view.CommonRefreshHeader
import com.jz.jzkjapp.widget.view.EmptyView
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.melrenia.des.extension.bold
import com.melrenia.des.extension.clearBold
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

import kotlinx.android.synthetic.main.fragment_jz_vip.*
import kotlin.math.abs

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Supplies the page title that the Sensors analytics SDK records for this fragment.
 */
@SensorsDataFragmentTitle(title = "首页-VIP")
class JzVipFragment(private var mIsNeedLazyInit: Boolean = true) : BaseFragment<JzVipPresenter>(),
    JzVipView {

    /**
     * App bar offset at which updateDanMu last ran; new offsets are compared against it so the
     * visibility check runs only after a change of more than 50.
     */
    private var recordVerticalOffset = 0
    /**
     * Tab labels; its size is the navigator's tab count, so it must stay in step with the four
     * pages created in initTabAndContent, index for index.
     */
    private val titleList = mutableListOf("大家都在学", "最热门", "最新", "未学过")
    /**
     * Pages in tab order; refilled by initTabAndContent and refreshed one by one in refreshData.
     */
    private val fragmentList = ArrayList<AllReadFragment>()

    override fun loadPresenter(): JzVipPresenter {
        return JzVipPresenter(this)
    }

    /**
     * Starts true only when the fragment was created with mIsNeedLazyInit set to false.
     */
    override var isInit: Boolean = !mIsNeedLazyInit

    companion object {
        @JvmStatic
        fun newInstance(
            isNeedLazyInit: Boolean = true,
        ): JzVipFragment {
            // Lazy init defaults to true, so isInit starts false unless the caller passes false.
            return JzVipFragment(isNeedLazyInit)
        }
    }

    override fun initViewAndData() {
        // 刷新用户信息
        LocalBeanInfo.httpRefreshUserInfo()

        initTabAndContent()
        initListener()

        // A LOGOUT event shows the logged-out overlay, and a LOGIN event reloads and hides it. A
        // REFRESH_VIP_STATUS event reloads without touching the overlay. A null event or any other
        // tag falls through the when and does nothing.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                when (t?.tag) {
                    MessageTAG.LOGOUT -> ll_vip_logout_root.viewVisible()
                    MessageTAG.LOGIN -> {
                        refreshData()
                        ll_vip_logout_root.viewGone()
                    }
                    MessageTAG.REFRESH_VIP_STATUS -> refreshData()
                }
            }
        })

        // Data is requested only for a logged-in user; otherwise only the overlay with the login
        // button is shown.
        if (LocalRemark.isLogin()) {
            mPresenter.getVipInfo()
            mPresenter.vipPartner()
            ll_vip_logout_root.viewGone()
        } else {
            ll_vip_logout_root.viewVisible()
        }
    }

    private fun initTabAndContent() {
        jz_bg2.shapeBg(R.color.color_F7F7F7)
        jz_bg3.gradientBg(
            intArrayOf(R.color.color_F7F7F7, R.color.white),
            GradientDrawable.Orientation.TOP_BOTTOM
        )

        vip_refresh_layout.setRefreshHeader(CommonRefreshHeader(context).apply {
            setLoadingColor(R.color.white)
        })

        // Cleared first so that a repeated call does not append a second set of pages.
        fragmentList.clear()
        // Passes ids 1 to 4, so tab index 0 holds id 1 and tab index 3 holds id 4.
        for (i in 1..4) {
            val fragment = AllReadFragment.newInstance(i)
            fragmentList.add(fragment)
        }

        // A limit of 4 covers every page, so the pager keeps all four lists alive instead of
        // recreating them on swipe.
        jz_vip_view_pager.setOffscreenPageLimit(4)
        // clean, addPages and update must run in this order so the pager holds only the new
        // fragmentList.
        jz_vip_view_pager.clean()
        jz_vip_view_pager.addPages(fragmentList)
        jz_vip_view_pager.update()

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            // Each tab inflates tab_vip_learn and captures its TextView; the listener below
            // restyles that TextView, switching colour, background and bold when the tab is
            // selected or deselected.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = CommonPagerTitleView(context)
                val inflate = LayoutInflater.from(context).inflate(R.layout.tab_vip_learn, null)
                val tvTitle: TextView = inflate.findViewById(R.id.tab_title_tv)
                tvTitle.text = titleList[index]
                colorTransitionPagerTitleView.contentView = inflate
                colorTransitionPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {

                    override fun onSelected(index: Int, totalCount: Int) {
                        tvTitle.setTextColor(resources.getColor(R.color.color_DB973C))
                        tvTitle.setBackgroundResource(R.drawable.rect_fef7eb_r40)
                        tvTitle.bold()
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTitle.setTextColor(resources.getColor(R.color.color_666666))
                        tvTitle.setBackgroundResource(R.drawable.shape_bg_f5f5f5_25r)
                        tvTitle.clearBold()
                    }

                    // onLeave and onEnter are empty, so the styling changes only at full
                    // selection, with no gradual change while swiping.
                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean,
                    ) {
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean,
                    ) {
                    }
                }
                // A tap logs two analytics events and then switches the pager. The second Sensors
                // argument is always the literal first tab label, while the third is the tapped
                // tab's own label.
                colorTransitionPagerTitleView.onClick {
                    StatisticEvent.event("click_vip_vip_learn")
                    SensorsAnalyticsEvent.homeModuleClickEvent(
                        "首页-VIP",
                        "大家都在学",
                        titleList[index],
                        "",
                        "",
                        "",
                        ""
                    )
                    jz_vip_view_pager.setCurrentItem(index)
                }

                return colorTransitionPagerTitleView
            }

            // Returning null draws no indicator, so selection is shown only through the title
            // styling.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }

        jz_vip_indicator.navigator = commonNavigator

        // Binding keeps the tab strip in step with swipes on the pager as well as with taps.
        ViewPagerHelper.bind(jz_vip_indicator, jz_vip_view_pager)
    }

    private fun initListener() {
        empty_vip_logout.setEmptyType(EmptyView.EmptyType.LOGIN_OUT)
        empty_vip_logout.setMsg("登录后查看VIP内容")
        // Logs the login start for this page and then opens the login screen.
        empty_vip_logout.setOnBtnClickListener {
            SensorsAnalyticsEvent.loginStartEvent("首页-VIP")
            startLoginAct(false)
        }

        vip_refresh_layout.setOnRefreshListener {
            refreshData()
        }

        // Compares absolute offsets, so only the distance moved counts. With 0 recorded, an offset
        // of -40 gives 40 and is skipped. An offset of -60 gives 60, so the check runs and -60 is
        // recorded.
        jz_vip_appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 滚动距离变化超过50时重新判断弹幕是否可见
            if (abs(abs(verticalOffset) - abs(recordVerticalOffset)) > 50) {
                updateDanMu()
                recordVerticalOffset = verticalOffset
            }
        })
    }

    /**
     * Starts the danmu job only when the activity exists, is not destroyed, and
     * ViewUtils.checkViewVisible reports today_recommend_view visible with argument 0; every other
     * case stops the job.
     */
    fun updateDanMu() {
        if (activity != null && activity?.isDestroyed == false && ViewUtils.checkViewVisible(
                requireContext(),
                today_recommend_view,
                0
            )
        ) {
            today_recommend_view.startDanMuJob()
        } else {
            stopDanMuJob()
        }
    }

    /**
     * Public toggle for the jz_bg view, driven by whatever holds this fragment.
     */
    fun blackBgShow(isShow: Boolean) {
        jz_bg.viewShow(isShow)
    }

    override fun onResume() {
        super.onResume()
        // Rechecks visibility on each resume, so the danmu restarts if its view is on screen.
        updateDanMu()
    }

    override fun onStop() {
        super.onStop()
        // The job is stopped whenever the fragment stops, whatever its visibility.
        stopDanMuJob()
    }

    fun stopDanMuJob() {
        // Uses ?. so the call does nothing once the synthetic view lookup yields null.
        today_recommend_view?.stopDanMuJob()
    }

    /**
     * Reissues both presenter requests, jumps back to the first tab and refreshes every page. The
     * pull-to-refresh spinner ends only in onVipInfoSuccess, onShowToast or vipPartnerFailed.
     */
    private fun refreshData() {
        mPresenter.getVipInfo()
        mPresenter.vipPartner()

        jz_vip_view_pager.setCurrentItem(0)
        for (fragment in fragmentList) {
            fragment.refresh()
        }
    }

    override fun onVipInfoSuccess(result: JzVipBean) {
        // Ends the refresh first. Each section below follows one rule: a null section or a null or
        // empty list hides the view; otherwise the view is shown and given the data.
        vip_refresh_layout.finishRefresh()
        result.module?.let {
            val vipStatusBean = VipStatusBean(
                result.is_vip,
                result.vip_type,
                result.vip_status,
                result.expire_date,
                result.save_money,
                result.vip_status_tips
            )
            // The module data goes to the kingkong view together with the vip_type taken from the
            // VipStatusBean built above.
            jz_vip_kingkong_view.setData(it, vipStatusBean.vip_type)
        }
        result.banner_capsule?.let {
            jz_vip_ad_iv.viewVisible()
            jz_vip_ad_iv.load(it.cover)
            // The click copies is_vip and vip_type from this result onto the banner before handing
            // it to onAdClick.
            jz_vip_ad_iv.onClick { _ ->
                it.set_vip = result.is_vip
                it.vip_type = result.vip_type
                it.onAdClick(requireContext())
            }
        } ?: jz_vip_ad_iv.viewGone()
        // Only a null check here, so an empty kol_read still shows the view.
        result.kol_read?.let {
            celebrity_lectures_view.viewVisible()
            celebrity_lectures_view.setData(it)
        } ?: celebrity_lectures_view.viewGone()
        result.free_course?.let {
            if (!it.list.isNullOrEmpty()) {
                good_course_view.viewVisible()
                // Forwards the tapped position and product ids to the presenter; openNotifySuccess
                // later refreshes that same position.
                good_course_view.setOnClickRemindListener { position, book ->
                    mPresenter.setOnlineRemind(position, book.product_id, book.product_type)
                }
                good_course_view.setData(it)
            } else good_course_view.viewGone()
        } ?: good_course_view.viewGone()

        result.rank?.let {
            if (!it.list.isNullOrEmpty()) {
                hot_list_view.viewVisible()
                hot_list_view.setData(it)
            } else hot_list_view.viewGone()
        } ?: hot_list_view.viewGone()

        result.new_book?.let {
            if (!it.list.isNullOrEmpty()) {
                new_book_view.viewVisible()
                new_book_view.setData(it)
            } else new_book_view.viewGone()
        } ?: new_book_view.viewGone()

        result.welfare_list?.let {
            if (!it.list.isNullOrEmpty()) {
                welfare_agency_view.viewVisible()
                welfare_agency_view.setData(it, result.vip_type)
            } else welfare_agency_view.viewGone()
        } ?: welfare_agency_view.viewGone()

        result.editor_product?.let {
            // Checks only for a null list, so an empty list still shows the view.
            if (it.list != null) {
                select_book_list_view.viewVisible()
                select_book_list_view.setData(it)
            } else select_book_list_view.viewGone()
        } ?: select_book_list_view.viewGone()

        result.category_list?.let {
            if (!it.list.isNullOrEmpty()) {
                guess_like_view.viewVisible()
                guess_like_view.setData(it)
            } else guess_like_view.viewGone()
        } ?: guess_like_view.viewGone()

        // The dialog appears only when the popup has text, and it shows again on every successful
        // load that carries popup text.
        result.tickets_popup?.let {
            it.text?.let { text ->
                showVipCouponReceive(text)
            }
        }
    }

    /**
     * Does not end the refresh; that is left to the VIP info callbacks.
     */
    override fun vipPartnerSuccess(result: JzVipPartnerBean) {
        result.read_partner?.let {
            today_recommend_view.viewVisible()
            today_recommend_view.setData(it)
        } ?: today_recommend_view.viewGone()
    }

    override fun openNotifySuccess(position: Int, productId: String, productType: String) {
        // Refreshes only the row at the given position; productId and productType are not used.
        good_course_view.refreshAfterRemind(position)
    }

    override fun onShowToast(msg: String) {
        // Ends the refresh so a failed request does not leave the spinner running.
        vip_refresh_layout.finishRefresh()
        showToast(msg)
    }

    override fun vipPartnerFailed(msg: String) {
        vip_refresh_layout.finishRefresh()
        showToast(msg)
        // Also hides the recommend view so that no stale partner data stays visible.
        today_recommend_view.viewGone()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_jz_vip
    }

    /**
     * Builds the coupon dialog from its own layout. The button dismisses it with
     * dismissAllowingStateLoss, which does not throw after state is saved, and the dialog is shown
     * on childFragmentManager so it is tied to this fragment.
     */
    private fun showVipCouponReceive(content: String) {
        val build = ViewDialog.newInstance()
        val inflate = layoutInflater.inflate(R.layout.dialog_vip_coupon_receive, null)
        inflate.findViewById<TextView>(R.id.tv_dialog_vip_coupon_desc).text = content

        inflate.findViewById<TextView>(R.id.btn_dialog_vip_coupon).onClick { build.dismissAllowingStateLoss() }
        build.childView = inflate
        build.show(childFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops RxBus events from reaching views that no longer exist; the recommend
        // view is then destroyed.
        RxBus.getDefault().unregister(this)
        today_recommend_view.destroy()
    }


}
