/*
 * Shows the detail page for one item in the peas shop, where an item is exchanged for the user's
 * peas balance. On every resume it asks the presenter for the item, and initSuccess fills the
 * banner, title, price, action button and H5 detail from that result. The result is stored in
 * bean, which the button handler, exchangeSuccess and startAddClassActivity all read. The button
 * does different things depending on goods_status and goods_type. After a successful exchange the
 * item is reloaded. For goods_type "2" with product_type 5, getBuyQrcodeInfo is called, and its
 * answer arrives in startAddClassActivity.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.shop.detail

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.couponStartAct
import com.jz.jzkjapp.extension.insertDrawableToTextView
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.BannerBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PeasExchangeDetailBean
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.adapter.PeasExchangeDetailBannerAdapter
import com.jz.jzkjapp.ui.pay.result.AddClassActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.widget.dialog.AssociationQrcodeDialog
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_peas_exchange_detail.*

class PeasExchangeDetailActivity : BaseActivity<PeasExchangeDetailPresenter>(),
    PeasExchangeDetailView {

    // Filled from the "intent_id" extra, or an empty string when the extra is missing, and passed
    // unchanged to every detail request.
    private var id = ""
    // Set only by initSuccess when the result is non-null, so reading it before the first
    // successful load throws.
    lateinit var bean: PeasExchangeDetailBean
    private lateinit var bannerAdapter : PeasExchangeDetailBannerAdapter
    // The adapter is built over this same list object, so initSuccess clears and refills it in
    // place and then notifies the adapter instead of creating a new one.
    val bannerList: MutableList<BannerBean.BannerListBean> = mutableListOf()
     var isFromScholarshipWithdrawActivity : Boolean = false

    override fun getLayout(): Int = R.layout.activity_peas_exchange_detail

    override fun loadPresenter(): PeasExchangeDetailPresenter =
        PeasExchangeDetailPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("产品兑换")
        id = intent.getStringExtra("intent_id") ?: ""
        isFromScholarshipWithdrawActivity = intent.getBooleanExtra("isFromScholarshipWithdrawActivity", false);
        // This also creates bannerAdapter, which initSuccess uses without a check, so it must run
        // before any detail result is delivered.
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // The item is loaded on every resume rather than once, so the balance and status are fresh
        // again after returning from screens such as PeasShopMainActivity.
        mPresenter.getPeasExchangeDetail(id)
    }

    private fun initListener() {
        btn_peas_exchange_detail_exchange.onClick {
            // Taps before the first successful load do nothing.
            if (!this::bean.isInitialized)
                return@onClick
            // Status "2" is the state initSuccess shows as disabled, so the empty branch below
            // only guards against a tap when the button is not disabled.
            when (bean.goods_status) {
                "1" -> {
                    // For example, a balance of 120 against a price of 100 opens the confirm
                    // dialog. A balance of 80 opens the shortfall dialog, which shows both
                    // numbers.
                    if (bean.user_beans >= bean.price) {
                        val tipsDialog = TipsDialog.newInstance()
                        tipsDialog.title = "确认要兑换该权益吗?"
                        tipsDialog.btnConfirmText = "确认兑换"
                        tipsDialog.btnCancelText = "暂不兑换"
                        tipsDialog.onClickListener = object : TipsDialog.OnClickListener {
                            override fun onConfirmClick() {
                                // The loading dialog is shown before the request, and the outcome
                                // comes back through exchangeSuccess.
                                showLoadingDialog()
                                mPresenter.exchangeGift(bean.id.toString())
                            }

                            override fun onCancelClick() {}
                        }
                        tipsDialog.show(supportFragmentManager)
                    } else {
                        val tipsDialog = TipsDialog.newInstance()
                        tipsDialog.title = "知豆不足"
                        tipsDialog.tips = "礼品兑换需知豆${bean.price}个\n知豆余额：${bean.user_beans}个"
                        tipsDialog.btnConfirmText = "赚知豆"
                        tipsDialog.btnCancelText = "取消"
                        tipsDialog.onClickListener = object : TipsDialog.OnClickListener {
                            override fun onConfirmClick() {
                                val bundle = Bundle()
                                // The dialog opens PeasShopMainActivity through startActByAuth,
                                // passing intent_position 1 in the bundle.
                                bundle.putInt("intent_position", 1)
                                tipsDialog.startActByAuth(
                                    PeasShopMainActivity::class.java,
                                    bundle
                                )
                            }

                            override fun onCancelClick() {}
                        }
                        tipsDialog.show(supportFragmentManager)
                    }
                }
                "2" -> {}
                "3" -> {
                        // For an item already exchanged, goods_type "2" shows the QR dialog when a
                        // qrcode exists and otherwise opens the product detail. Type "4" starts
                        // the coupon flow, and any other type, such as "3", does nothing.
                        when (bean.goods_type) {
                            "2" -> {
                                if (!bean.qrcode.isNullOrEmpty()) {
                                    val associationQrcodeDialog =
                                        AssociationQrcodeDialog.newInstance()
                                    associationQrcodeDialog.qrcode = bean.qrcode ?: ""
                                    associationQrcodeDialog.isOpenWechat = false
                                    associationQrcodeDialog.show(supportFragmentManager)
                                } else {
                                    startCommonDetailAct(
                                        bean.product_id,
                                        bean.product_type
                                    )
                                }
                            }
                            "4" -> {
                                couponStartAct(
                                    bean.product_id.toString(),
                                    bean.product_type.toString(), 
                                    bean.page_type,
                                    bean.ticket_id ?: "",
                                    bean.module_id ?: "")
                            }
                        }
                }
            }
        }
        bannerAdapter = PeasExchangeDetailBannerAdapter(bannerList)
        // The banner is looked up with explicit type arguments so that setAdapter accepts this
        // adapter type. The lifecycle observer then lets the banner follow this activity's
        // lifecycle.
        findViewById<Banner<BannerBean.BannerListBean, PeasExchangeDetailBannerAdapter>>(R.id.banner_peas_exchange_detail).setAdapter(bannerAdapter)
        banner_peas_exchange_detail.addBannerLifecycleObserver(this)
        banner_peas_exchange_detail.setIndicator(RectangleIndicator(this))
    }

    override fun initSuccess(t: PeasExchangeDetailBean?) {
        t?.let {
            bean = t

            // The banner is hidden when the image list is null or empty, and each image URL
            // becomes one banner item carrying the item's goods_type and product_type.
            banner_peas_exchange_detail.viewShow(!bean.carousel_img_list.isNullOrEmpty())
            bannerList.clear()
            bean.carousel_img_list.forEach {
                val bannerBean = BannerBean.BannerListBean()
                bannerBean.cover = it
                bannerBean.goods_type = bean.goods_type
                bannerBean.product_type = bean.product_type
                bannerList.add(bannerBean)
            }
            bannerAdapter.notifyDataSetChanged()

            // Both branches pass the same name. Only status "2" appends the replenishment bitmap,
            // with the sizes 111 and 54. Every other status gets the empty drawable with sizes 0
            // and 0.
            tv_peas_exchange_detail_title.insertDrawableToTextView(
                if (t.goods_status == "2") (it.name ?: "") else it.name ?: "",
                if (t.goods_status == "2")BitmapFactory.decodeResource(
                    tv_peas_exchange_detail_title.context.resources,
                    R.mipmap.icon_item_peas_exchange_detail_replenishment
                ) else BitmapFactory.decodeResource(
                    tv_peas_exchange_detail_title.resources,
                    R.drawable.empty_drawable
                ),
                if (t.goods_status == "2")111 else 0, if (t.goods_status == "2") 54 else 0, false
            )

            tv_peas_exchange_detail_peas.text = t.price.toString()

            btn_peas_exchange_detail_exchange.apply {
                when (t.goods_status) {
                    "1" -> text = "立即兑换"
                    "2" -> text = "快马加鞭补充库存...."
                    "3" -> {
                            when (t.goods_type) {
                                "2" -> text = "进入学习"
                                "3" -> text = "已兑换"
                                "4" -> text = "已使用"
                            }
                    }
                }
                // Only status "2" disables the button. An enabled button gets a left-to-right
                // gradient with white text, and a disabled one gets a flat translucent background
                // with gray text.
                isEnabled = (t.goods_status != "2")
                if (isEnabled) {
                    setGradientBackground(
                        Color.parseColor("#FFA734"), Color.parseColor("#FF6518"),
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    setTextColor(resources.getColor(R.color.white))
                } else {
                    setGradientBackground(
                        Color.parseColor("#0D000000"), Color.parseColor("#0D000000"),
                        GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    setTextColor(resources.getColor(R.color.color_999999))
                }
            }

            // The replace below is not added to the back stack, so it does not raise this count,
            // and each successful load replaces the H5 fragment with a fresh one for it.detail.
            // commitAllowingStateLoss lets the commit run even after the state has been saved.
            if (supportFragmentManager.backStackEntryCount == 0) {
                supportFragmentManager.beginTransaction()
                        .replace(
                                R.id.fl_peas_exchange_detail_h5,
                                H5PageFragment.newInstance(it.detail).apply {
                                    isNotBottomPadding = true
                                }
                        ).commitAllowingStateLoss()
            }
        }
    }

    override fun initFailure(msg: String?) {
        showToast(msg)
    }

    override fun exchangeSuccess(t: BaseCommonBean) {
        showToast("兑换成功")
        // The reload refreshes status and balance, while the lines below still read the bean held
        // from before this call.
        mPresenter.getPeasExchangeDetail(id)
        if (bean.goods_type == "2"){
            if (!bean.qrcode.isNullOrEmpty()){
                val associationQrcodeDialog = AssociationQrcodeDialog.newInstance()
                associationQrcodeDialog.qrcode = bean.qrcode ?: ""
                associationQrcodeDialog.isOpenWechat = false
                associationQrcodeDialog.show(supportFragmentManager)
            }
            // Only product_type 5 requests the class QR info, and the result is handled in
            // startAddClassActivity.
            if (bean.product_type == 5){
                mPresenter.getBuyQrcodeInfo(bean.product_id.toString(), bean.product_type.toString())
            }
        }
    }

    override fun startAddClassActivity(t: AfterBuyAddClassBean) {
        // AddClassActivity is opened only when the returned qrcode is non-empty, with the item
        // name and that qrcode as extras.
        if (!t.qrcode.isNullOrEmpty()) {
            startAct(
                AddClassActivity::class.java,
                Bundle().apply {
                    this.putString("intent_info", bean.name)
                    this.putString("intent_url", t.qrcode)
                }
            )
        }
    }

    override fun finish() {
        super.finish()
        // The banner is stopped as soon as finish is called instead of waiting for destruction.
        // onDestroy stops it again to cover destruction that does not go through finish.
        banner_peas_exchange_detail.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        banner_peas_exchange_detail.stop()
    }
}
