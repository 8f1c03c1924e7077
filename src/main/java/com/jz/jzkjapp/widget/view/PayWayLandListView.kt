/*
 * Builds and shows a four-column grid of payment options held in list, and keeps one option
 * checked when the user taps. initData fills a WeChat, Alipay and optional friend-pay set keyed by
 * payTool. initAcademyData builds a card, bean, WeChat and Alipay set keyed by payType from the
 * balance, price, card count and enabled flags. refreshHBPay later adds, updates or removes the
 * installment entry (payTool 5), and getHBPayNum reads the chosen installment count back. add,
 * addAll and clean only change the list, while the init and refresh methods call update
 * themselves.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.model.HBPriceBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.adapter.PayWayLandListAdapter
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.runSafeNotifyData

class PayWayLandListView : RecyclerView, BaseRecylerViewImp<CommonListBean> {
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var listAdapter: PayWayLandListAdapter
    val list: MutableList<CommonListBean> = mutableListOf()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    override fun addAll(beans: List<CommonListBean>) {
        list.addAll(beans)
    }

    private fun initView() {
        this.run {
            clipChildren = false
            clipToPadding = false
            overScrollMode = OVER_SCROLL_NEVER
            gridLayoutManager = GridLayoutManager(context, 4)
            layoutManager = gridLayoutManager
            listAdapter = PayWayLandListAdapter(list)
            adapter = listAdapter
            addSpaceDivider(10f, false)
            listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

            // Clearing every flag before setting the tapped one leaves a single option checked.
            listAdapter.setOnItemClickListener { _, _, position ->
                list.forEach {
                    it.isCheck = false
                }
                val currentItem = list[position]
                currentItem.isCheck = true
                runSafeNotifyData()
            }
        }
    }

    override fun update() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Appends to whatever list already holds, so calling it twice without clean duplicates the
     * entries; WeChat starts checked, and friend pay (payTool 0) is added only when payfor is
     * true.
     */
    fun initData(payfor: Boolean) {
        CommonListBean().apply {
            icon = R.mipmap.icon_wx_pay_land
            isCheck = true
            title = "微信支付"
            payTool = 1
            add(this)
        }
        CommonListBean().apply {
            icon = R.mipmap.icon_ali_pay_land
            title = "支付宝支付"
            payTool = 2
            add(this)
        }
        if (payfor) {
            CommonListBean().apply {
                icon = R.mipmap.icon_pay_for_land
                title = "好友代付"
                payTool = 0
                add(this)
            }
        }

        update()
    }

    fun initAcademyData(
        zd: Double,
        price: Double,
        hasCard: Int,
        pay_wechat: Int,
        pay_alipay: Int,
        pay_gold: Int
    ) {
        // Branch order sets precedence: owned cards win; otherwise a bean-based option is offered
        // only when the product type is not "6" and pay_gold is 1.
        if (hasCard > 0) {
            val bean = CommonListBean().apply {
                icon = R.mipmap.icon_card_pay
                title = "补卡机会卡"
                des = "（剩余${hasCard}张）"
                tips = "消耗1张"
                isCheck = true
                payType = 2
            }
            add(bean)
        } else if (AcademyDataManager.getInstance().productType != "6" && pay_gold == 1) {
            // With at least 18 beans, the card is bought for 18 beans (payType 7) and starts
            // checked, so zd 20 gives this option; below 18, the bean option is checked only when
            // zd covers price.
            if (zd >= 18) {
                val bean = CommonListBean().apply {
                    icon = R.mipmap.icon_card_pay
                    title = "补卡机会卡"
                    des = "（剩余${hasCard}张）"
                    tips = "消耗18知豆"
                    isCheck = true
                    payType = 7
                }
                add(bean)
            } else {
                val bean = CommonListBean().apply {
                    icon = R.mipmap.icon_zd_pay
                    title = "知豆支付"
                    des = "（余额：${zd}知豆）"
                    isCheck = zd >= price
                    payType = 3
                }
                add(bean)
            }
        }

        // WeChat is pre-checked when no card is owned and the 18-bean card option was not offered;
        // with zd 10 and price 5, both the bean option and WeChat start checked.
        if (pay_wechat == 1) {
            val bean = CommonListBean().apply {
                icon = R.mipmap.icon_wx_pay
                title = "微信支付"
                // For example, zd 20 with pay_gold 1, no cards and gold options shown leaves WeChat unchecked.
                isCheck = (zd < 18 || pay_gold == 0 || AcademyDataManager.getInstance().productType == "6") && hasCard == 0
                payType = 6
            }
            add(bean)
        }

        // Alipay is never pre-checked and is hidden for product type "6".
        if (pay_alipay == 1 && AcademyDataManager.getInstance().productType != "6") {
            val bean = CommonListBean().apply {
                icon = R.mipmap.icon_ali_pay
                title = "支付宝支付"
                payType = 4
            }
            add(bean)

        }
        update()
    }

    /**
     * 花呗、花呗不计息支付
     */
    fun refreshHBPay(list: List<HBPriceBean>? = null, isHBZeroFee: Boolean = false) {

        // If the removed installment entry was checked, the first entry in list takes the check.
        if (list.isNullOrEmpty()) {
            val find = this.list.find { it.payTool == 5 }
            find?.let {
                if (it.isCheck) {
                    this.list.first().isCheck = true
                }
                this.list.remove(it)
            }
        } else {
            // insert before the friend-pay entry if there is one
            var index = this.list.size
            val friend = this.list.find { it.payTool == 0 }
            friend?.let {
                index = this.list.indexOf(it)
            }
            // An existing installment entry is updated in place and keeps its position and check
            // state. Otherwise a new entry is inserted at index: with WeChat, Alipay and friend
            // pay it lands at 2, just before friend pay.
            val payHb = this.list.find { it.payTool == 5 }

            payHb?.apply {
                hbPriceBeanList = list
                setHBZeroFee(isHBZeroFee)
            } ?: let {
                CommonListBean().apply {
                    hbPriceBeanList = list
                    setHBZeroFee(isHBZeroFee)
                    title = "花呗分期"
                    icon = R.mipmap.icon_pay_hb_land
                    payTool = 5
                    add(this, index)
                }
            }

        }
        update()
    }

    fun getHBPayNum(): String? {
        // Returns null unless the installment entry is the checked option; otherwise it returns
        // the num of its checked price tier as text, or null when no tier is checked.
        val it = list.find { it.payTool == 5 && it.isCheck }
        it?.apply {
            return hbPriceBeanList!!.find { it.isCheck }?.num?.toString()
        }
        return null
    }
    override fun add(bean: CommonListBean) {
        list.add(bean)
    }

    /**
     * Inserts at the given position and shifts later entries; index must be between 0 and
     * list.size.
     */
    fun add(bean: CommonListBean, index: Int) {
        list.add(index, bean)
    }

    override fun clean() {
        list.clear()
    }
}
