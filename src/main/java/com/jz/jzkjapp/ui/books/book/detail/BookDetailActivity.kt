/*
 * Shows one essence-book product and lets the user study, buy, reserve or share it.
 * initViewAndData reads the product ids and the limited-offer flags from the intent, then asks
 * BookDetailPresenter to load the data. The presenter answers through initSuccess, which stores
 * detailBean and redraws the price, purchase and progress views, or through initFailure, which
 * closes the screen. Sharing, paying and the click analytics all read detailBean, so they do
 * nothing until the first load succeeds. A successful payment calls loadData again, and
 * limited-offer submits come back through submitSuccess or submitFailure.
 */
package com.jz.jzkjapp.ui.books.book.detail

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.toSensorsPrice
import com.jz.jzkjapp.model.BookDetailBean
import com.jz.jzkjapp.model.HomeLimitKillBean
import com.jz.jzkjapp.ui.prefer.PreferListFragment
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.popu.ViewTooltip
import com.jz.jzkjapp.widget.view.AdView
import com.jz.jzkjapp.widget.view.LabelListView
import com.jz.jzkjapp.widget.view.StudyProgressView
import com.jz.jzkjapp.widget.view.ThruStrikeTextView
import com.jz.jzkjapp.widget.view.VipView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewShow
import org.json.JSONObject

/**
 * Acts as the BookDetailView for its presenter, so every view callback below is driven by
 * presenter results rather than by this class itself.
 */
class BookDetailActivity : BaseActivity<BookDetailPresenter>(),BookDetailView {
    override fun loadPresenter(): BookDetailPresenter =BookDetailPresenter(this)
    override fun getLayout(): Int = R.layout.activity_book_detail

    /**
     * Stays null until the first initSuccess, and each later successful load replaces it; every
     * `?.let` on it turns the action into a no-op before then.
     */
    var detailBean:BookDetailBean? = null
    /**
     * Built lazily by showBottomTip and closed at the start of every initSuccess, so a tip from an
     * earlier load does not outlive a reload.
     */
    private var viewTooltip: ViewTooltip? = null

    /**
     * pid, type and bookid come from the intent; the limited-offer buttons call pid.toInt(), so
     * those paths need a numeric pid or they throw NumberFormatException.
     */
    var pid:String=""
    var type:String=""
    var bookid:String=""
    private var recommend_id:String =""
    private var recommend_type:String = ""
    /**
     * free_type and is_get_free both default to -1 when the extras are absent; initBookingAndBuy
     * treats that pair as the ordinary paid-purchase case.
     */
    var free_type:Int = -1
    var is_get_free:Int = -1
    /**
     * Filled from the intent only inside initBookingAndBuy's limited-offer branch, and read by the
     * submit click handlers there.
     */
    var position:Int=-1
    var rid:Int= -1
    var act_id = ""
    private var act_type: String = ""
    /**
     * Passed through unchanged to every startAudioAct call on this screen.
     */
    private var vipAccompanyDate = ""
    /**
     * The Entry parameter is added only when the shared entry value is non-empty, so the detail PV
     * event may carry no parameters at all.
     */
    override fun statisticPVEvent() {
        StatisticEvent.event("pv_bdetails")
        StatisticEvent.productPVEvent(pid,type)
        val parameter=HashMap<String,String>()
        val entryValue = StatisticEventConstants.getV3_5_0DetailEntryValue()
        if (entryValue.isNotEmpty()) {
            parameter["Entry"] = entryValue
        }
        StatisticEvent.event("jz_event_BookDetailPV",parameter)
    }
    override fun initViewAndData() {
        setNavBarTitle("精华书详情")
        ImmersionBar.with(this,false)
            .statusBarColor(R.color.color_EDEDED)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // orEmpty turns any missing string extra into an empty string, so these fields are never
        // null.
        pid = intent.getStringExtra("intent_product_id").orEmpty()
        type= intent.getStringExtra("intent_product_type").orEmpty()
        bookid= intent.getStringExtra("intent_book_id").orEmpty()
        recommend_id = intent.getStringExtra("intent_recommend_id").orEmpty()
        recommend_type = intent.getStringExtra("intent_recommend_type").orEmpty()
        free_type = intent.getIntExtra("free_type",-1)
        is_get_free = intent.getIntExtra("is_get_free",-1)

        act_id = intent.getStringExtra("intent_act_id").orEmpty()
        act_type = intent.getStringExtra("intent_act_type").orEmpty()

        vipAccompanyDate = intent.getStringExtra("vip_accompany_date").orEmpty()

        getNavigationBar()?.setRightBtnIcon(R.mipmap.icon_nav_share)
        getNavigationBar()?.setNavBarBg(R.color.color_EDEDED)
        // The share button does nothing until detailBean is loaded, because both the analytics
        // call and the dialog sit inside detailBean?.let.
        getNavigationBar()?.setNavBarRightBtnListener {
                StatisticEvent.event("__cust_event_4")
                detailBean?.let {
                    sensorsClickEvent("课程分享")
                    ShareDialog.newInstance()
                        .setShareType(12)
                        .setShareLink(it.name, link = it.app_share_link)
                        .show(supportFragmentManager)
                }
            }
        findViewById<VipView>(R.id.vv_book).type = "精华书"

        // The loading page stays up until initSuccess dismisses it; initFailure shows a toast and
        // finishes the activity instead.
        showLoadingPage()

        initListener()

        // Must run after pid and type are read above, because the fragment is created with them.
        initPreferList()

        mPresenter.checkSuspendInfo {
            findViewById<AdView>(R.id.rly_book_detail_float_ad).setData(it,"product_detail",1604)
        }

        // Triggers the first initSuccess or initFailure; gotoPay's callbacks call it again to
        // refresh the purchase state.
        mPresenter.loadData(pid,type,bookid,act_id,act_type)

    }

    private fun initListener(){
        // Only the analytics event is attached to this view here.
        findViewById<VipView>(R.id.vv_book).setOnClickListener {
            sensorsClickEvent("开通VIP")
        }
        findViewById<ShapeTextView>(R.id.bly_book_detail_goto_listen).onClick {
            sensorsClickEvent("学习")
            startAudioAct(pid, type, bookid, vipAccompanyDate = vipAccompanyDate)
        }
        findViewById<RelativeLayout>(R.id.rl_book_detail_goto_vip_free).onClick {
            sensorsClickEvent("开通VIP")
            SensorsAnalyticsEvent.loginStartEvent("产品详情页","VIP")
            StatisticEvent.event("click_bdetails_bottomVip")
            val bundle = Bundle()
            bundle.putString("statistic_type","精华书")
            (this).startActByAuth(VipDetailActivity::class.java, bundle)
        }

        // Logged-out users go to login and return@onClick skips gotoPay; the purchase-start event
        // is still recorded first.
        findViewById<LinearLayout>(R.id.ll_book_detail_goto_purchase_with_coupon).onClick {
            sensorsClickEvent("购买")
            SensorsAnalyticsEvent.loginStartEvent("产品详情页","购买")
            if (!LocalRemark.isLogin()) {
                startLoginAct(false)
                return@onClick
            }
            gotoPay()
        }

        findViewById<NestedScrollView>(R.id.sv_book_detail).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> })

        // The share-activity entry is shown only when it is enabled and has a landing page
        val showEntry = LocalBeanInfo.userMainInfo?.activity_config?.act423?.is_show_entry == 1
        val shouldShowEntry = showEntry && !LocalBeanInfo.userMainInfo?.activity_config?.act423?.h5_url.isNullOrEmpty()
        findViewById<TextView>(R.id.btn_book_detail_activity_share).viewShow(shouldShowEntry)
        if (shouldShowEntry) {
            showActivityShareTips()
        }
        // The URL is read again at click time. Query parameters are appended with "&" when the URL
        // already has "?", otherwise with "?": for example "page?a=1" becomes
        // "page?a=1&product_type=T&product_id=P".
        findViewById<TextView>(R.id.btn_book_detail_activity_share).onClick {
            val h5Url = LocalBeanInfo.userMainInfo?.activity_config?.act423?.h5_url
            if (h5Url != null) {
                StatisticEvent.event("423RecommendClick", hashMapOf("ProductID" to pid))

                var jumpUrl = h5Url
                val paramStr = "product_type=$type&product_id=$pid"
                jumpUrl += if (h5Url.contains("?")) {
                    "&$paramStr"
                } else {
                    "?$paramStr"
                }
                startAdAct("", jumpUrl)
            }
        }
    }

    /**
     * Needs a loaded detailBean. It copies the price, coupon and recommendation fields into the
     * dialog's mPayBean before show, so the dialog opens with the current load's values.
     */
    private fun gotoPay(){
        StatisticEvent.event("click_bdetails_bottomPay")
        detailBean?.let {
            val buyBook = PayDialog.newInstance()
            val payBean = buyBook.mPayBean
            payBean.product_id = pid
            payBean.product_type = type
            payBean.price = it.price
            payBean.payfor = false
            payBean.ticket_id = it.ticket_id
            payBean.ticket_price = it.ticket_price
            payBean.recommend_id = recommend_id
            payBean.recommend_type = recommend_type
            payBean.pageCode = this.intent.getStringExtra("intent_page_code")
            payBean.ticket_exchange = it.ticket_exchange
            payBean.ticket_exchange_text = it.ticket_exchange_text
            payBean.is_vip_ticket = it.is_vip_ticket
            payBean.from_community_recommend = this.intent.getBooleanExtra("from_community_recommend",false)
            payBean.module_name = it.module_name
            payBean.product_name = it.name

            buyBook.act_id = act_id
            buyBook.act_type = act_type
            buyBook.statisticProductType = "精华书"
            buyBook.callBack = (object : PayDialog.CallBack {
                override fun paySuccess() {
                    // Reloads with the act fields read back from the dialog, not from this
                    // activity's act_id and act_type.
                    mPresenter.loadData(pid,type,bookid, buyBook.act_id, buyBook.act_type)
                }
                override fun payFailure(e: String, errCode: String) {
                    buyBook.dismissAllowingStateLoss()
                    // Only error code "1006" also reloads the data; every failure dismisses the
                    // dialog and shows the message.
                    if(errCode == "1006"){
                        mPresenter.loadData(pid,type,bookid, buyBook.act_id, buyBook.act_type)
                    }
                    buyBook.showToast(e)
                }

            })
            buyBook.show(supportFragmentManager)
        }
    }

    /**
     * Uses replace, so calling it again swaps the fragment in fl_book_detail instead of stacking a
     * second one.
     */
    private fun initPreferList(){
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_book_detail, PreferListFragment.newInstance(pid,type))
            .commitAllowingStateLoss()
    }

    /**
     * With isBooking true the button only reads as reserved and its listener is replaced by an
     * empty one; otherwise a type-5 share dialog opens and the button is rebound to start audio.
     */
    override fun submitSuccess(isBooking: Boolean) {
        if(isBooking){
            showToast("预约成功!")
            findViewById<TextView>(R.id.tv_book_detail_goto_purchase).text = "已预约"
            findViewById<TextView>(R.id.tv_book_detail_goto_purchase).setOnClickListener {  }
        }else{
            val shareDialog=ShareDialog.newInstance().setShareType(5)
            val listBean = HomeLimitKillBean.ListBean().apply {
                setFirst(false)
            }
            shareDialog.bean = listBean
            shareDialog.setShareLink("我在简知学习《${detailBean?.name}》", "我很忙，但依然坚持每天学习25分钟",detailBean?.app_share_link)
            shareDialog.show(supportFragmentManager)

            findViewById<TextView>(R.id.tv_book_detail_goto_purchase).text = "去听书"
            findViewById<TextView>(R.id.tv_book_detail_goto_purchase).setOnClickListener {
                startAudioAct(pid, type, bookid, vipAccompanyDate = vipAccompanyDate)
            }
        }
    }

    override fun submitFailure(e: String) {
        showToast(e)
    }

    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    /**
     * Keeps JZ_ProductDetailView to one event per screen, even though a payment reload calls
     * initSuccess again.
     */
    private var isFirstInit: Boolean = true
    override fun initSuccess(t: BookDetailBean) {
        if(isFirstInit){
            isFirstInit = false
            val props = JSONObject()
            props.put("product_type",type)
            props.put("product_category",t.module_name)
            props.put("product_id",pid)
            props.put("product_name",t.name)
            props.put("is_high_price",false)
            props.put("product_price",t.price.toSensorsPrice())
            if(t.is_buy == 1){
                // learn_progress is a fraction scaled to a whole percent and truncated: 0.37 gives
                // 37, and 0.999 gives 99.
                props.put("learned_rate",(t.learn_progress*100).toInt())
            }
            SensorsAnalyticsEvent.track("JZ_ProductDetailView",props)
        }

        dismissLoadingPage()
        detailBean=t
        findViewById<ImageView>(R.id.iv_book_detail_logo).load(t.cover, 3)
        findViewById<TextView>(R.id.tv_book_detail_name).text=t.name
        findViewById<TextView>(R.id.tv_book_detail_des).text=t.desc
        findViewById<TextView>(R.id.tv_book_detail_had_learn).text=t.read_count.toString()+"人听过"
        // The visibility rules split on is_buy. When the book is bought, only the listen button
        // and the progress bar show. When it is not bought, the coupon button shows if
        // ticket_price > 0 and is_vip == 0, and the plain purchase button shows if ticket_price ==
        // 0.0 and is_vip == 0. When is_vip is 1, neither purchase button shows.
        findViewById<LinearLayout>(R.id.lly_book_detail_price_detail).viewShow(t.is_buy==0)
        findViewById<CardView>(R.id.cv_book_detail_unpurchased).viewShow(t.is_buy==0)
        findViewById<ShapeTextView>(R.id.bly_book_detail_goto_listen).viewShow(t.is_buy==1)
        findViewById<LinearLayout>(R.id.ll_book_detail_goto_purchase_with_coupon).viewShow(t.is_buy == 0 && t.ticket_price > 0 && t.is_vip==0)
        findViewById<TextView>(R.id.tv_book_detail_goto_purchase).viewShow(t.is_buy == 0 && t.ticket_price == 0.0 && t.is_vip==0)
        // The expiry tip is closed before the redraw; showBottomTip below shows it again only if
        // ticket_tips_show is still 1.
        viewTooltip?.close()
        // Must run after detailBean is assigned, because initBookingAndBuy reads is_buy and price
        // from it.
        initBookingAndBuy()
        findViewById<StudyProgressView>(R.id.spb_book_detail).viewShow(t.is_buy==1)


        if(t.is_buy==0){
            if(t.is_vip==1){
                findViewById<TextView>(R.id.tv_book_detail_pirce).text= "VIP免费"
                findViewById<ImageView>(R.id.iv_book_detail_free_for_vip).viewShow(false)
            }else{
                findViewById<TextView>(R.id.tv_book_detail_pirce).text="¥"+t.price.toPrice()
                if (t.ticket_price > 0) {
                    findViewById<ThruStrikeTextView>(R.id.tv_book_detail_goto_purchase_with_coupon_original_price).text = "市场价¥" + t.price.toPrice()
                    // The coupon price is the list price minus ticket_price: a price of 39.9 with
                    // a ticket of 10 shows 29.9.
                    findViewById<TextView>(R.id.tv_book_detail_goto_purchase_with_coupon_price).text = "券后 ¥" + (t.price - t.ticket_price).toPrice()
                    if (t.ticket_tips_show == 1) {
                        showBottomTip("优惠即将过期")
                    }
                }
                findViewById<ImageView>(R.id.iv_book_detail_free_for_vip).viewShow(true)
            }
        }else{
            // Bought books show progress as a whole percent, using the same truncation as the
            // learned_rate analytics value.
            findViewById<StudyProgressView>(R.id.spb_book_detail).setProgress((t.learn_progress*100).toInt())
        }

        // The order clean, addAll, update makes the tags from a reload replace the old ones
        // instead of adding to them.
        findViewById<LabelListView>(R.id.label_book_detail).clean()
        findViewById<LabelListView>(R.id.label_book_detail).addAll(t.tag)
        findViewById<LabelListView>(R.id.label_book_detail).update()

        // A null guide becomes an empty string before it goes to the H5 fragment.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_book_des, H5PageFragment.newInstance(t.guide.orEmpty()))
            .commitAllowingStateLoss()
    }

    /**
     * Acts only on unbought books. With both offer flags at -1, the button shows the raw price and
     * goes through the login check to gotoPay. free_type 1 with is_get_free 0 offers an immediate
     * grab. free_type 2 offers a reservation, or a disabled "reserved" state when is_get_free is
     * 2. Any other pair leaves the button's text and listener unchanged.
     */
    private fun initBookingAndBuy(){
        if(detailBean?.is_buy == 0){
            if(free_type == -1 && is_get_free == -1){
                // Shows the price with plain string conversion, unlike the toPrice formatting used
                // for the price labels.
                findViewById<TextView>(R.id.tv_book_detail_goto_purchase).text = "¥${detailBean?.price} 购买"
                findViewById<TextView>(R.id.tv_book_detail_goto_purchase).onClick {
                    SensorsAnalyticsEvent.loginStartEvent("产品详情页","购买")
                    if (!LocalRemark.isLogin()) {
                        startLoginAct(false)
                        return@onClick
                    }
                    gotoPay()
                }
            }else{
                // Limited-time offer: the list position decides which offer type is submitted
                position = intent.getIntExtra("position",-1)
                rid= intent.getIntExtra("rid",-1)
                when(free_type){
                    1 ->{
                        when(is_get_free){
                            0->{
                                findViewById<TextView>(R.id.tv_book_detail_goto_purchase).text="马上抢"
                                findViewById<TextView>(R.id.tv_book_detail_goto_purchase).setOnClickListener {
                                    // List position 0 submits offer type 1, any other position
                                    // submits type 2; the last argument is false, so this is not a
                                    // reservation.
                                    mPresenter.submitLimitKill(rid,  if(position==0) 1 else 2,pid.toInt(),false)

                                }
                            }
                        }
                    }

                    2 ->{
                        when(is_get_free){
                            0->{
                                findViewById<TextView>(R.id.tv_book_detail_goto_purchase).text="预约抢购"
                                findViewById<TextView>(R.id.tv_book_detail_goto_purchase).setOnClickListener {
                                    // Reservation variant: position 0 submits type 5, any other
                                    // position type 6, with the last argument true.
                                    mPresenter.submitLimitKill(rid,  if(position==0) 5 else 6,pid.toInt(),true)
                                }
                            }
                            2 ->{
                                findViewById<TextView>(R.id.tv_book_detail_goto_purchase).text="已预约"
                                // An empty listener replaces any earlier one, so a reserved
                                // offer's button does nothing.
                                findViewById<TextView>(R.id.tv_book_detail_goto_purchase).setOnClickListener {}
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * The tooltip is built only once, so the text argument takes effect only on the first call;
     * later calls show the same instance with its original text.
     */
    private fun showBottomTip(text:String) {
        if (viewTooltip == null) {
            viewTooltip = ViewTooltip.on(findViewById(R.id.view_book_detail_purchase))
                    .setTextGravity(Gravity.CENTER)
                    .color(resources.getColor(R.color.color_641F13))
                    .withShadow(false)
                    .clickToHide(false)
                    .distanceWithView(dpToPx(7F))
                    .textColor(Color.WHITE)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    .padding(dpToPx(8F), dpToPx(4F), dpToPx(8F), dpToPx(6F))
                    .autoHide(false, 0)
                    .position(ViewTooltip.Position.TOP)
                    .text(text)
        }
        viewTooltip?.show()
    }


    private var activityShareTips: ViewTooltip? = null
    /**
     * Cached like viewTooltip. Its close icon closes this same instance, and a later call shows it
     * again without rebuilding it.
     */
    private fun showActivityShareTips() {
        if (activityShareTips == null) {
            activityShareTips = ViewTooltip
                .on(findViewById(R.id.btn_book_detail_activity_share))
                .setIsShowBg(false)
                .clickToHide(false)
                .withShadow(false)
                .customView(layoutInflater.inflate(R.layout.viewgroup_book_detail_activity_share_tips, null).apply {
                    // Uses the configured text when present, otherwise the built-in fallback
                    // message.
                    this.findViewById<TextView>(R.id.tv_book_detail_activity_share_tips).text = LocalBeanInfo.userMainInfo?.activity_config?.act423?.text ?: "热门本书给好友，一起免费听"
                    this.findViewById<TextView>(R.id.tv_book_detail_activity_share_tips).requestFocus()
                    this.findViewById<ImageView>(R.id.iv_book_detail_activity_share_tips_close).onClick {
                        activityShareTips?.close()
                    }
                })
                .padding(dpToPx(15F), 0, 0, 0)
                .position(ViewTooltip.Position.TOP)
                .autoHide(false, 0)
        }
        activityShareTips?.show()
    }

    /**
     * Sends nothing before detailBean loads. Otherwise it records the same product properties as
     * the detail-view event, plus button_name, and adds learned_rate only for bought books.
     */
    private fun sensorsClickEvent(button_name:String) {
        detailBean?.let {
            val props = JSONObject()
            props.put("button_name",button_name)
            props.put("product_type",type)
            props.put("product_category",it.module_name)
            props.put("product_id",pid)
            props.put("is_high_price",false)
            props.put("product_name",it.name)
            props.put("product_price",it.price.toSensorsPrice())
            if(it.is_buy == 1){
                props.put("learned_rate",(it.learn_progress*100).toInt())
            }
            SensorsAnalyticsEvent.track("JZ_ProductDetailClick",props)
        }
    }
}
