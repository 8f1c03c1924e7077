/*
 * Shows the detail screen of a book-list product. initViewAndData reads the product, recommend and
 * activity ids from the launching intent and asks the presenter for the detail. getDetailSuccess
 * stores the result in bean, then redraws the tabs, covers, price and bottom action bar from
 * is_buy, button_type, is_vip and the ticket fields. Every click handler reads bean, so share,
 * learn and the click analytics do nothing until the first detail arrives. Buying goes through
 * PayDialog. A successful payment or a remind change fetches the detail again, and that redraws
 * the whole screen.
 */
package com.jz.jzkjapp.ui.books.detail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.toSensorsPrice
import com.jz.jzkjapp.model.BooksDetailBean
import com.jz.jzkjapp.ui.books.detail.des.BooksDesFragment
import com.jz.jzkjapp.ui.note.NoteListFragment
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.popu.ViewTooltip
import com.jz.jzkjapp.widget.view.BottomView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_books_detail.*
import org.json.JSONObject

/**
 * 书单详情
 */
class BooksDetailActivity : BaseActivity<BooksDetailPresenter>(), BooksDetailView {

    /**
     * 如果是会员详情页 点击列表页 跳转需要传参
     */
    private var mIsFromVip = false

    /**
     * Built on the first showBottomTip call and reused after that. Each redraw closes it first, so
     * a tip from an earlier load does not stay on screen.
     */
    private var viewTooltip : ViewTooltip ?= null
    private var product_id = ""
    private var product_type = ""
    private var recommend_id = ""
    private var recommend_type = ""
    private var act_id = ""
    private var act_type = ""
    /**
     * Cleared on the first successful load, so JZ_ProductDetailView is sent once per screen and
     * not again on reloads after payment or a remind change.
     */
    private var isFirstInit = true

    /**
     * Stays -1 when the intent has no "from" extra. Only the first getDetail call passes it.
     */
    private var from = -1

    override fun getLayout() = R.layout.activity_books_detail

    override fun loadPresenter() = BooksDetailPresenter(this)

    /**
     * Sends the ids held in the fields, which are empty strings until initViewAndData has read the
     * intent.
     */
    override fun statisticPVEvent() {
        StatisticEvent.event("pv_bldetails")
        StatisticEvent.productPVEvent(this.product_id,this.product_type)
    }

    override fun initViewAndData() {
        setNavBarTitle("书单详情")
        navigationBar?.apply {
            setRightBtnIcon(R.mipmap.icon_nav_share)
            // Share runs only once bean is loaded. Before the first detail arrives, tapping the
            // icon does nothing.
            setNavBarRightBtnListener {
                //分享课程
                bean?.apply {
                    sensorsClickEvent("课程分享")
                    StatisticEvent.event("__cust_event_4")
                    ShareDialog.newInstance()
                        .setShareType(
                            12
                        )
                        .setShareLink(
                            this.name,
                            null,
                            this.app_share_link
                        )
                        .show(supportFragmentManager)
                }
            }
        }

        // A missing extra becomes an empty string, so these id fields are never null when passed
        // to the presenter or PayDialog.
        product_id = intent.getStringExtra("intent_product_id") ?: ""
        product_type = intent.getStringExtra("intent_product_type") ?: ""

        recommend_id = intent.getStringExtra("intent_recommend_id") ?: ""
        recommend_type = intent.getStringExtra("intent_recommend_type") ?: ""

        from = intent.getIntExtra("from", -1)

        mIsFromVip = intent.getBooleanExtra("from_vip", false)
        act_id = intent.getStringExtra("intent_act_id") ?: ""
        act_type = intent.getStringExtra("intent_act_type") ?: ""

        vv_books.type = "书单"
        initListener()
        showLoadingPage()
        // The callback hands whatever the presenter returns straight to the floating ad view.
        mPresenter.checkSuspendInfo {
            rly_books_detail_float_ad.setData(it, "product_detail", 1605)
        }
        // The result arrives in getDetailSuccess, or in failure as a toast.
        mPresenter.getDetail(product_id,product_type, mIsFromVip, from, act_id, act_type)
    }

    private fun initListener() {
        vv_books.setOnClickListener {
            sensorsClickEvent("开通VIP")
        }
        // The learn button opens the audio screen at the first book flagged is_recent_learn == 1,
        // or at the first book when none is flagged. For books A(0), B(1), C(1) it opens B.
        bly_books_detail_goto_listen.setOnEventListener(object : BottomView.OnEventListener {
            override fun onBtnClick() {
                bean?.let { bean ->
                    sensorsClickEvent("学习")

                    val list = bean.book_list
                    val book = list.firstOrNull { it.is_recent_learn == 1 }
                    if (book != null) {
                        startAudioAct(product_id, product_type, book.book_id.toString())
                    } else {
                        val book = list.firstOrNull()
                        startAudioAct(product_id, product_type, book?.book_id.toString())
                    }

                }
            }
        })
        tv_books_detail_goto_purchase.onClick {
            sensorsClickEvent("购买")
            SensorsAnalyticsEvent.loginStartEvent("产品详情页","购买")
            if(!LocalRemark.isLogin()){
                startLoginAct(false)
                return@onClick
            }
            gotoPay()
        }
        rl_books_detail_goto_vip_free.onClick {
            sensorsClickEvent("开通VIP")
            SensorsAnalyticsEvent.loginStartEvent("产品详情页","VIP")
            StatisticEvent.event("click_bldetails_bottomVip")
            val bundle = Bundle()
            bundle.putString("statistic_type","书单")
            startActByAuth(VipDetailActivity::class.java,bundle)
        }
        // Coupon purchase entry. It runs the same login check and gotoPay flow as the plain
        // button.
        ll_books_detail_goto_purchase_with_coupon.onClick {
            sensorsClickEvent("购买")
            SensorsAnalyticsEvent.loginStartEvent("产品详情页","购买")
            if(!LocalRemark.isLogin()){
                startLoginAct(false)
                return@onClick
            }
            gotoPay()
        }
        appbar_books_detail.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
        }

        // If the user already has a remind set and notifications are enabled, only a toast is
        // shown. Otherwise the server remind is requested only when is_remind is 0, and the
        // notification check runs either way. For example, with is_remind 1 and notifications off,
        // no server call is made and only checkNotification runs.
        btn_books_detail_subscribe.onClick {
            bean?.let {bean ->
                //已开启推送的用户
                if (bean.is_remind == 1 && PushNotificationUtils.isNotificationEnabled(this)) {
                    showToast("已开启上新通知")
                } else {
                    if (bean.is_remind == 0) {
                        mPresenter.setOnlineRemind(product_id, product_type)
                    }

                    PushNotificationUtils.checkNotification(this)
                }
            }
        }
    }

    /**
     * Fills the pay bean from two sources. Ids come from this activity's fields, and price and
     * ticket data come from the loaded bean. Without a bean, only the click statistic is sent.
     */
    private fun gotoPay() {
        StatisticEvent.event("click_bldetails_bottomPay")
        bean?.let { bean ->

            val dialog = PayDialog.newInstance()
            dialog.mPayBean.run {
                this.product_id = this@BooksDetailActivity.product_id
                this.product_type = this@BooksDetailActivity.product_type
                this.price = bean.price

                this.payfor = false
                this.ticket_id = bean.ticket_id
                this.ticket_price = bean.ticket_price
                this.recommend_id = this@BooksDetailActivity.recommend_id
                this.recommend_type = this@BooksDetailActivity.recommend_type
                // The page code is read from the intent when paying, not stored at startup.
                this.pageCode = intent.getStringExtra("intent_page_code")
                this.ticket_exchange = bean.ticket_exchange
                this.ticket_exchange_text = bean.ticket_exchange_text
                this.is_vip_ticket = bean.is_vip_ticket
                this.from_community_recommend = intent.getBooleanExtra("from_community_recommend", false)
                this.from_community_recommend = intent.getBooleanExtra("from_community_recommend", false)
                this.module_name = bean.module_name
                this.product_name = bean.name
            }
            dialog.act_id = act_id
            dialog.act_type = act_type
            dialog.statisticProductType = "书单"
            // After payment, the detail is fetched again with the dialog's activity ids.
            // mIsFromVip and from are not passed, so getDetail's own defaults apply to them.
            dialog.callBack = object : PayDialog.CallBack {
                override fun paySuccess() {
                    mPresenter.getDetail(
                        product_id,
                        product_type,
                        act_id = dialog.act_id,
                        act_type = dialog.act_type
                    )
                }

                override fun payFailure(e: String, errCode: String) {
                    // The error message is shown through the dialog, which stays open.
                    dialog.showToast(e)
                }
            }
            dialog.show(supportFragmentManager)

        }

    }

    /**
     * Stays null until the first getDetailSuccess. Every later redraw replaces it with the newest
     * result.
     */
    private var bean: BooksDetailBean? = null
    /**
     * The two tab titles match the two pages in the same order. Changing one list means changing
     * the other.
     */
    private fun initBody(t: BooksDetailBean) {

        tab_books_detail.setData(listOf("书单", "笔记"))
        tab_books_detail.tabIsAdjustMode = true
        vp_books_detail.apply {
            // A reload (after payment or a remind change) rebuilds both pages with the new bean.
            this.clean()
            this.addPage(BooksDesFragment.newInstance(t,product_id,product_type))
            this.addPage(NoteListFragment.newInstance("",product_id,product_type).apply {
                this.setOnNoteEventListener(noteEventListener)
            })
            this.update()
        }
        // Binding happens after update() so the tab strip sees both pages.
        tab_books_detail.bindViewpager(vp_books_detail)

    }
    /**
     * 笔记相关事件
     */
    private val noteEventListener = object : NoteListFragment.OnNoteEventListener{
        override fun onLikeEvent() {
            sensorsClickEvent("笔记点赞")
        }

        override fun onCommentEvent() {
            sensorsClickEvent("笔记评论")
        }

        override fun onShareEvent() {
            sensorsClickEvent("笔记分享")
        }

        override fun onAvatarEvent() {
            sensorsClickEvent("用户头像")
        }
    }

    override fun getDetailSuccess(t: BooksDetailBean) {
        if(isFirstInit){
            isFirstInit = false
            val jsonObject = JSONObject()
            jsonObject.put("product_type",product_type)
            jsonObject.put("product_category",t.module_name)
            jsonObject.put("product_id",product_id)
            jsonObject.put("product_name",t.name)
            jsonObject.put("is_high_price",false)
            jsonObject.put("product_price",t.price.toSensorsPrice())
            if(t.is_buy == 1){
                jsonObject.put("learned_rate",(t.learn_progress * 100).toInt())
            }
            SensorsAnalyticsEvent.track("JZ_ProductDetailView",jsonObject)
        }
        dismissLoadingPage()
        bean = t
        initBody(t)
        //封面图
        if(t.book_list.isNotEmpty())
            iv_books_detail_logo_first.load(t.book_list.get(0).cover, 3)
        if(t.book_list.size > 1)
            iv_books_detail_logo_second.load(t.book_list.get(1).cover, 3)

        //描述
        tv_books_detail_name.text = t.name

        //已学人数
        tv_books_detail_had_learn.text = "${t.read_count}人听过"


        //未购买
        if(t.is_buy == 0 && t.button_type == 2){
            lly_books_detail_price_detail.viewVisible()
            bly_books_detail_goto_listen.viewGone()

            lly_books_detail_unpurchased.viewShow(LocalBeanInfo.userMainInfo?.user_info?.is_vip!=1)
            btn_books_detail_subscribe.viewShow(LocalBeanInfo.userMainInfo?.user_info?.is_vip==1)


            //订阅按钮
            btn_books_detail_subscribe.setIsSubscribe(t.is_remind == 1)
            //订阅按钮文案
            btn_books_detail_subscribe.setBtnTitle(
                if(t.is_remind == 1) "已开启上新通知"
                else "上新通知我")

            btn_books_detail_subscribe.setBtnDesc(t.button_text)

        }else{
            //底部支付布局
            lly_books_detail_price_detail.viewShow(t.is_buy == 0)
            lly_books_detail_unpurchased.viewShow(t.is_buy == 0)
            bly_books_detail_goto_listen.viewShow(t.is_buy == 1)

            btn_books_detail_subscribe.viewGone()
        }


        //开通vip免费优惠布局
        ll_books_detail_goto_purchase_with_coupon.viewShow(t.is_buy == 0 && t.ticket_price > 0 && t.is_vip == 0)
        tv_books_detail_goto_purchase.viewShow(t.is_buy == 0 && t.ticket_price == 0.0 && t.is_vip == 0)

        //底部优惠气泡
        viewTooltip?.close()

        //学习进度
        spb_books_detail.viewShow(t.is_buy == 1)
        // A bought product shows the progress bar. An unbought one shows a price, which reads
        // "VIP免费" when the bean's is_vip is 1.
        if(t.is_buy == 0){
            if(t.is_vip == 1){
                tv_books_detail_pirce.text = "VIP免费"

                iv_books_detail_free_for_vip.viewShow(false)
            }else{
                // The price is joined to the symbol as it is, while the coupon texts below go
                // through toPrice().
                tv_books_detail_pirce.text = "¥" + t.price
                if(t.ticket_price>0) {
                    tv_books_detail_goto_purchase_with_coupon_original_price.text =
                        "市场价¥" + t.price.toPrice()
                    tv_books_detail_goto_purchase_with_coupon_price.text =
                        "券后 ¥" + (t.price - t.ticket_price).toPrice()

                    //优惠券快过期
                    if(t.ticket_tips_show == 1){
                        showBottomTip("优惠即将过期")
                    }
                }else{
                    tv_books_detail_goto_purchase.text =
                        "¥" + t.price + " 购买"
                }

                iv_books_detail_free_for_vip.viewShow(true)
            }

        }else{
            spb_books_detail.setProgress((t.learn_progress * 100).toInt())
        }


        // Cleared before adding so a reload does not duplicate the tags.
        rlv_books_detail_label.clean()
        //标签
        rlv_books_detail_label.addAll(t.tag)
        rlv_books_detail_label.update()

        //会员背景色修改
        if(LocalBeanInfo.userIsVip){
            lly_books_detail_content_bg.setBackgroundResource(R.drawable.shape_white_top_15r)

        }else{
            lly_books_detail_content_bg.setBackgroundColor(resources.getColor(R.color.white))

        }
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    /**
     * The reload after a remind change refreshes is_remind, so the subscribe button's title and
     * state follow the server.
     */
    override fun openNotifySuccess() {
        showToast("操作成功")
        mPresenter.getDetail(product_id,product_type, mIsFromVip, act_id = act_id, act_type = act_type)
    }

    /**
     * The tooltip is built only when none exists. A later call reuses it and its text argument is
     * not applied.
     */
    private fun showBottomTip(text: String){
        if(viewTooltip==null){
            viewTooltip = ViewTooltip
                .on(view_books_detail_purchase)
                .setTextGravity(Gravity.CENTER)
                .color(resources.getColor(R.color.color_641F13))
                .withShadow(false)
                .clickToHide(false)
                .distanceWithView(7f.dpToPx())
                .textColor(Color.WHITE)
                .textSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                .padding(8f.dpToPx(), 4f.dpToPx(),8f.dpToPx(), 6f.dpToPx())
                .autoHide(false, 0)
                .position(ViewTooltip
                    .Position
                    .TOP)
                .text(text)
        }

        viewTooltip?.show()

    }

    /**
     * Sends nothing until bean is loaded. It carries the same product fields as the view event in
     * getDetailSuccess, plus the button name.
     */
    fun sensorsClickEvent(button_name: String) {
        bean?.let { bean ->
            val jsonObject = JSONObject()
            jsonObject.put("button_name",button_name)
            jsonObject.put("product_type",product_type)
            jsonObject.put("product_category",bean.module_name)
            jsonObject.put("product_id",product_id)
            jsonObject.put("is_high_price",false)
            jsonObject.put("product_name",bean.name)
            jsonObject.put("product_price",bean.price.toSensorsPrice())
            if(bean.is_buy == 1){
                jsonObject.put("learned_rate",(bean.learn_progress * 100).toInt())
            }
            SensorsAnalyticsEvent.track("JZ_ProductDetailClick",jsonObject)
        }
    }

    companion object {
        /**
         * Sets from_vip to true so the detail request carries it. The activity ids are not put in
         * the bundle, so they read as empty strings on the new screen.
         */
        fun startForVip(context: Context, productId: String, productType: String, recommendId: String? = "", recommendType: String? = "") {
            val bundle = Bundle()
            bundle.putString("intent_product_id", productId)
            bundle.putString("intent_product_type", productType)
            bundle.putString("intent_recommend_id", recommendId)
            bundle.putString("intent_recommend_type", recommendType)
            bundle.putBoolean("from_vip", true)
            context.startAct(BooksDetailActivity::class.java, bundle, false)
        }
    }

}
