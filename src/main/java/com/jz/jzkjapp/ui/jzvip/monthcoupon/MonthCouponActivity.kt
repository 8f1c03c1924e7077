/*
 * Shows a monthly coupon screen: a header with the user's membership summary and a horizontal
 * coupon strip, above a paged list of discounted courses. The presenter is asked for course
 * discounts and tickets, and it answers through onCourseDiscountSuccess and onTicketSuccess. Those
 * callbacks change the shared lists in place and then notify the matching adapter. The page
 * counter ties pull-to-refresh, load-more and the success callback together.
 */
package com.jz.jzkjapp.ui.jzvip.monthcoupon

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.loadAvatarX
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.CourseDiscountBean
import com.jz.jzkjapp.model.VipTicketBean
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.main.mine.coupon.CouponListMainActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.activity_month_coupon.*
import kotlinx.android.synthetic.main.header_month_coupon.view.*

/**
 * 每月优惠券
 **/
class MonthCouponActivity: BaseActivity<MonthCouponPresenter>(), MonthCouponView {

    // Both adapters hold these same list objects, so updates must change the lists in place rather
    // than assign new ones.
    private val datas = mutableListOf<CourseDiscountBean>()
    private val ticketList = mutableListOf<VipTicketBean.TicketInnerBean>()
    private val couponAdapter by lazy { MonthCouponAdapter(ticketList) }
    private val contentAdapter by lazy { MonthCouponContentAdapter(datas) }
    // The next page to request; it starts at 1 and only a successful course response advances it.
    private var page = 1
    // Inflated with the RecyclerView as parent so it gets matching layout params, but not attached
    // here; contentAdapter adds it as a list header so it scrolls with the courses.
    private val headerView by lazy {
        val headView = LayoutInflater.from(this).inflate(R.layout.header_month_coupon, month_coupon_content_rv, false)
        headView
    }
    override fun getLayout(): Int = R.layout.activity_month_coupon

    override fun loadPresenter() = MonthCouponPresenter(this)

    // Sets up the bar and adapters and wires listeners, then fires the first course and ticket
    // requests once.
    override fun initViewAndData() {
        ImmersionBar.with(this, false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_F5F5F5)
                .statusBarDarkFont(true)
                .init()
        jz_vip_title_bar.setTitle("每月领取优惠券")
        DataMarkManager.mark(2007)
        //课程推荐
        contentAdapter.setOnClickDetailListener {
            DataMarkManager.recommendMark(it.recommend_type, it.recommend_id, it.product_id, it.product_type)
            CourseDetailActivity.startForVip(this, it.product_id, it.product_type, it.recommend_id, it.recommend_type, hideActivity = true)
        }
        month_coupon_content_rv.adapter = contentAdapter
        // The header takes adapter position 0, so course rows start at position 1.
        contentAdapter.addHeaderView(headerView)

        // Tapping any coupon scrolls the first course row (position 1) to the top edge, just past
        // the header.
        couponAdapter.setOnItemClickListener { _, _, _ ->
            try {
                (month_coupon_content_rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(1, 0)
            } catch (e: Exception) {

            }
        }
        headerView.month_coupon_num_rv.adapter = couponAdapter
        headerView.month_coupon_num_rv.addSpaceDivider(10f, true)
        initListener()

        mPresenter.getCourseDiscount(page)
        mPresenter.getTickets()
    }

    private fun initListener() {
        jz_vip_title_bar.setOnBackListener { finish() }
        month_coupon_content_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes onCourseDiscountSuccess clear the old rows before adding
                // the fresh first page.
                page = 1
                mPresenter.getCourseDiscount(page)

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page already points one past the last loaded page, so the same value is
                // requested as is.
                mPresenter.getCourseDiscount(page)
            }

        })

        // The header is filled once from cached user info; if that info or user_info is null, the
        // header keeps its layout defaults and the renew button gets no click handler.
        LocalBeanInfo.getUserMainInfo()?.let {
            it.user_info?.let {userInfo->
                //头像
                headerView.month_coupon_avatar_iv.loadAvatarX(userInfo.avatarurl)

                //姓名
                headerView.month_coupon_name_tv.text = userInfo.nickname

                //到期时间
                headerView.month_coupon_date_tv.text = "有效期至 ${userInfo.end_time}"

                //续费按钮状态
                headerView.month_coupon_renew_tv.setVipStatus(status = userInfo.vip_status)

                //开通VIP状态：0：未开通，1：开通中，2：已到期，3：已过体验期
                when(userInfo.vip_status){
                    // The when has no else branch, so a status outside 0 to 3 leaves this text
                    // unchanged.
                    0 ->{
                        headerView.month_coupon_money_tv.text = if(userInfo.vip_status_tips.isNullOrBlank()) "暂未开通VIP" else userInfo.vip_status_tips
                    }
                    1 ->{
                        //开通中
                        val saveMoney = userInfo.save_money
                        val spannableString = SpannableString("累计已省$saveMoney 元")
                        // For save_money "12.5" the text is "累计已省12.5 元"; 省 sits at index 3, so
                        // the span runs from 4 to 8 and enlarges just "12.5". A null save_money
                        // gives a zero-length span.
                        val startIndex = spannableString.indexOf("省") + 1
                        val endIndex = startIndex + (saveMoney?.length ?: 0)
                        spannableString.setSpan(AbsoluteSizeSpan(26, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        headerView.month_coupon_money_tv.text = spannableString
                    }
                    2 ->{
                        val expireDay = userInfo.expire_day
                        val saveMoney = userInfo.save_money
                        val spannableString = SpannableString("会员权益已过${expireDay}天 | 已省 $saveMoney 元")
                        // The +2 skips 省 and the space after it. With expire_day 3 and save_money
                        // "20", the text is "会员权益已过3天 | 已省 20 元", so start is 14 and end is 16,
                        // bolding "20".
                        val startIndex = spannableString.indexOf("省") + 2
                        val endIndex = startIndex + (saveMoney?.length ?: 0)
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        headerView.month_coupon_money_tv.text = spannableString
                    }
                    3 ->{
                        headerView.month_coupon_money_tv.text = if(userInfo.vip_status_tips.isNullOrBlank()) "体验期已过" else userInfo.vip_status_tips
                    }
                }
                // The cached info is read again at tap time, so the status current then decides
                // which product id is passed. Statuses 1 and 2 pass renew_product_id and all
                // others pass vip_skin, each falling back to an empty string.
                headerView.month_coupon_renew_tv.onClick {
                    LocalBeanInfo.getUserMainInfo()?.let { t ->
                        val vipStatus = LocalBeanInfo.getUserMainInfo()?.user_info?.vip_status
                        if (vipStatus == 1 || vipStatus == 2) {
                            VipDetailActivity.start(this, t.renew_product_id ?: "", t.product_type
                                    ?: "")
                        } else {
                            VipDetailActivity.start(this, t.vip_skin ?: "", t.product_type
                                    ?: "")
                        }
                    }
                }
            }
        }

        //查看全部
        headerView.month_coupon_num_all_tv.onClick {
            val bundle = Bundle()
            // Opens the coupon list in its EnableList mode.
            bundle.putSerializable("intent_mode", CouponListMainActivity.Mode.EnableList)
            startAct(CouponListMainActivity::class.java, bundle)
        }
    }

    // Both refresh and load-more indicators are stopped whichever one started the request. For
    // example, after a refresh page is 1, so the list is cleared, filled and page becomes 2; the
    // next load-more asks for page 2 and appends.
    override fun onCourseDiscountSuccess(result: MutableList<CourseDiscountBean>) {
        month_coupon_content_refresh.finishRefresh()
        month_coupon_content_refresh.finishLoadMore()
        if (page == 1) {
            datas.clear()
        }
        datas.addAll(result)
        contentAdapter.notifyDataSetChanged()
        page++
    }

    // Tickets are appended, never cleared, and this is requested only once at start. A null or
    // empty list leaves the strip untouched, while the count text is always set.
    override fun onTicketSuccess(result: VipTicketBean) {
        headerView.month_coupon_num_tv.text = result.count
        result.tickets?.takeIf { it.isNotEmpty() }?.let {
            ticketList.addAll(it)
            couponAdapter.notifyDataSetChanged()
        }
    }

    override fun onShowToast(msg: String) {
        showToast(msg)
    }

    companion object {

        /* * 启动方式 */
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes this a no-op.
            context?.startAct(MonthCouponActivity::class.java)
        }
    }
}
