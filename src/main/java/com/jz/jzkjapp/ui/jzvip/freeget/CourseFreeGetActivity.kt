/*
 * Shows the VIP free-course screen: a gallery banner of monthly free courses, a paged
 * pull-to-refresh list below it, and a title-bar button that turns on monthly reminders.
 * initViewAndData sets up the views and listeners, then asks CourseFreeGetPresenter for the banner
 * and for list page 1. The presenter answers through the CourseFreeGetView callbacks here. page is
 * shared by the refresh listener and onListCourseSuccess. Banner courses the user does not own are
 * claimed through the presenter and then marked as bought in place.
 */
package com.jz.jzkjapp.ui.jzvip.freeget

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.CourseFreeBean
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.jz.jzkjapp.widget.view.page.utils.getStatusBarHeight
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar
import com.jz.jzkjapp.widget.view.vip.MonthFreeGetAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.spanColor
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class CourseFreeGetActivity : BaseActivity<CourseFreeGetPresenter>(), CourseFreeGetView {
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context?.startAct(CourseFreeGetActivity::class.java)
        }
    }

    private val bannerList = mutableListOf<CommonBookBean>()
    /**
     * Rows for the list adapter, which is given this same list, so changes here show after a
     * notify call.
     */
    private val courseList = mutableListOf<CommonBookBean>()
    private lateinit var adapter: CourseFreeGetAdapter

    override fun getLayout(): Int {
        return R.layout.activity_course_free_get
    }

    override fun loadPresenter(): CourseFreeGetPresenter {
        return CourseFreeGetPresenter(this)
    }

    /**
     * Next list page to request. It is reset to 1 on refresh and raised by one after each
     * successful list response.
     */
    private var page = 1

    override fun initViewAndData() {
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        val params =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                44.dp
            )
        // Moves the 44dp title bar down below the status bar area.
        params.topMargin = getStatusBarHeight()
        findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).layoutParams = params
        val text = "今日领取推荐，月月上新，VIP免费领取喔"
        // For this text start is 12 and end is 19, and spanColor colors the range between them.
        val start = text.indexOf("V")
        val end = text.indexOf("喔")
        val desTv = findViewById<TextView>(R.id.des_tv)
        desTv.spanColor(start, end, resources.getColor(R.color.color_FFA733))

        initSlideBanner()
        initAdapter()
        initListener()
        mPresenter.getCourseBanner()
        mPresenter.getCourseList(page)
    }

    private fun initSlideBanner() {
        val mFreeRv = findViewById<Banner<CommonBookBean, MonthFreeGetAdapter>>(R.id.free_get_banner)
        // The gallery effect lets neighbouring pages show at the sides. The adapter is attached
        // later, in onBannerCourseSuccess.
        mFreeRv.setBannerGalleryEffect(20, 15)
    }

    private fun initAdapter() {
        adapter = CourseFreeGetAdapter(courseList)
        // position indexes courseList directly, which works because the adapter displays that same
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            startCommonDetailAct(
                courseList[position].product_id,
                courseList[position].product_type,
                recommend_id = courseList[position].recommend_id,
                recommend_type = courseList[position].recommend_type
            )
        }
        findViewById<RecyclerView>(R.id.course_free_get_rv).run {
            adapter = this@CourseFreeGetActivity.adapter
            addDivider(resources.getDrawable(R.drawable.divider_course_free_get), false)
        }
    }


    private fun initListener() {
        findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).setOnBackListener {
            finish()
        }
        findViewById<RefreshLayout>(R.id.course_free_refresh).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // Reset before the call so that onListCourseSuccess treats the reply as the first
                // page and clears the old rows.
                page = 1
                mPresenter.getCourseList(page)
            }

            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // page already points past the last loaded page. After the first load it is 2, so
                // this asks for page 2.
                mPresenter.getCourseList(page)
            }

        })
    }

    override fun onBannerCourseSuccess(result: CourseFreeBean) {
        // Clearing first makes a repeated banner response replace the entries. A null list leaves
        // the banner empty.
        bannerList.clear()
        result.list?.let { bannerList.addAll(it) }
        findViewById<Banner<CommonBookBean, MonthFreeGetAdapter>>(R.id.free_get_banner).run {
            val monthFreeGetAdapter = MonthFreeGetAdapter(bannerList)
            monthFreeGetAdapter.setOnClickDetailListener { book, position ->
                if (book.is_buy == 1) {
                    startCommonDetailAct(
                        book.product_id,
                        book.product_type,
                        recommend_id = book.recommend_id,
                        recommend_type = book.recommend_type
                    )
                } else {
                    mPresenter.receiveFreeBook(book.id, position)
                }

            }
            setAdapter(monthFreeGetAdapter)
        }
        // Tapping the banner page itself opens the detail page whether or not the course is owned.
        findViewById<Banner<CommonBookBean, MonthFreeGetAdapter>>(R.id.free_get_banner).setOnBannerListener { data, position ->
            startCommonDetailAct(
                bannerList[position].product_id,
                bannerList[position].product_type,
                recommend_id = bannerList[position].recommend_id,
                recommend_type = bannerList[position].recommend_type
            )
        }

        // The remind button is hidden only when reminders are on and notifications are allowed
        if (result.is_remind == "1" && PushNotificationUtils.isNotificationEnabled(this)) {
            findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).titleBarRightTv.viewGone()
        } else {
            findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).titleBarRightTv.viewVisible()
            findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).titleBarRightTv.onClick {
                // Reaching here with is_remind "1" means notifications are off, so the user is
                // sent to the system settings. Otherwise reminders are switched on.
                if (result.is_remind == "1") {
                    PushNotificationUtils.gotoAppNotificationSettings(this)
                } else {
                    mPresenter.setDailyReceive(1)
                }

            }
        }

    }

    override fun onListCourseSuccess(result: CourseFreeBean) {
        // Both are finished on every success, because the same request serves both refresh and
        // load more.
        findViewById<RefreshLayout>(R.id.course_free_refresh).finishRefresh()
        findViewById<RefreshLayout>(R.id.course_free_refresh).finishLoadMore()
        // On page 1 the old rows are dropped; later pages are appended.
        if (page == 1) {
            courseList.clear()
        }
        result.list?.let { courseList.addAll(it) }
        adapter.notifyDataSetChanged()
        page++
    }

    override fun onSetDailyReceiveSuccess() {
        // Without notifications the user is sent to the settings, and the button stays visible.
        if (PushNotificationUtils.isNotificationEnabled(this)) {
            CommonTipsDialog.newInstance().setData(
                title = "提醒成功",
                msg = "每月有免费课程上新时就会提醒你喔",
                rightBtnText = "知道了"
            ).show(supportFragmentManager)
            findViewById<JzVipTitleBar>(R.id.jz_vip_title_bar).titleBarRightTv.viewGone()
        } else {
            PushNotificationUtils.gotoAppNotificationSettings(this)
        }
    }

    override fun onReceiveFreeBookSuccess(position: Int) {
        showToast("领取成功")
        // Once the entry is marked as bought, the next detail-button tap opens the course instead
        // of claiming it again.
        bannerList[position].is_buy = 1
        findViewById<Banner<CommonBookBean, MonthFreeGetAdapter>>(R.id.free_get_banner).adapter.notifyItemChanged(position)

    }

    override fun onShowToast(msg: String) {
        showToast(msg)
    }
}
