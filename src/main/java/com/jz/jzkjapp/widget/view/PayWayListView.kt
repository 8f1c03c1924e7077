/*
 * Shows a vertical single-choice list of payment options, backed by a private list that the
 * adapter renders directly. Callers fill it with initData (payTool 1, 2 and optionally 0) or
 * initAcademyData (payType codes picked from card count, balance and flags). refreshHBPay can then
 * insert, update or drop the payTool 5 entry, and getHBPayNum reads its selected count. add,
 * addAll and clean only change the list, so update must follow for the adapter to redraw; tapping
 * a row unchecks every entry and checks the tapped one.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.model.HBPriceBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.adapter.PayWayListAdapter
import com.melrenia.des.extension.runSafeNotifyData

class PayWayListView : RecyclerView, BaseRecylerViewImp<CommonListBean>{
    /**
     * Appends without redrawing; the caller must call update afterwards.
     */
    override fun addAll(beans: List<CommonListBean>) {
        list.addAll(beans)
    }
    /**
     * The same instance is handed to the adapter in initView, so changes reach the screen once the
     * adapter is notified.
     */
    private val list = mutableListOf<CommonListBean>()
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var listAdapter: PayWayListAdapter

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        layoutManager = linearLayoutManager
        listAdapter = PayWayListAdapter(list)
        adapter = listAdapter
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

        // Clears every check before setting the tapped one, so after a tap exactly that entry is
        // checked.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            list.forEach {
                it.isCheck = false
            }

            list[position].isCheck = true

            runSafeNotifyData()
        }
    }

    override fun update() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Appends to whatever the list already holds, so calling it twice duplicates entries; only the
     * payTool 1 entry starts checked. With payfor false the list becomes [1, 2], and with true it
     * becomes [1, 2, 0].
     */
    fun initData(payfor:Boolean) {
        val bean = CommonListBean()
        bean.icon = R.mipmap.icon_wx_pay
        bean.isCheck = true
        bean.title = "微信支付"
        bean.payTool = 1

        add(bean)

        val bean1 = CommonListBean()
        bean1.icon = R.mipmap.icon_ali_pay
        bean1.title = "支付宝支付"
        bean1.payTool = 2
        add(bean1)

        if (payfor) {
            val bean2 = CommonListBean()
            bean2.icon = R.mipmap.icon_pay_for
            bean2.title = "好友代付"
            bean2.payTool = 0
            add(bean2)
        }

        update()
    }

    fun initAcademyData(zd:Double, price:Double, hasCard:Int, pay_wechat:Int, pay_alipay:Int, pay_gold:Int) {

        // Any card count short-circuits the balance branch, so that entry (payType 2) is the
        // preselected option.
        if (hasCard > 0) {
            val bean2 = CommonListBean()
            bean2.icon = R.mipmap.icon_card_pay
            bean2.title = "补卡机会卡"
            bean2.des = "（剩余${hasCard}张）"
            bean2.tips = "消耗1张"
            bean2.isCheck = true
            bean2.payType = 2

            add(bean2)
        } else {
            if (AcademyDataManager.getInstance().productType != "6") {
                if (pay_gold == 1) {
                    // At 18 or more the card entry (payType 7) is added checked; below 18 the
                    // payType 3 entry is added instead.
                    if (zd >= 18F) {
                        val bean2 = CommonListBean()
                        bean2.icon = R.mipmap.icon_card_pay
                        bean2.title = "补卡机会卡"
                        bean2.des = "（剩余${hasCard}张）"
                        bean2.tips = "消耗18知豆"
                        bean2.isCheck = true
                        bean2.payType = 7

                        add(bean2)
                    } else {
                        val bean2 = CommonListBean()
                        bean2.icon = R.mipmap.icon_zd_pay
                        bean2.title = "知豆支付"
                        bean2.des = "（余额：${zd}知豆）"
                        // Checked only when the balance covers the price: zd 10 with price 8 is
                        // checked, and zd 10 with price 12 is not.
                        bean2.isCheck = zd >= price
                        bean2.payType = 3

                        add(bean2)
                    }
                }
            }
        }

        if (pay_wechat == 1) {
            val bean = CommonListBean()
            bean.icon = R.mipmap.icon_wx_pay
            bean.title = "微信支付"
            // WeChat is checked only without cards, and only when zd is under 18, gold pay is
            // off or the gold options are hidden.
            bean.isCheck = (zd < 18F || pay_gold == 0 || AcademyDataManager.getInstance().productType == "6") && hasCard == 0
            bean.payType = 6

            add(bean)
        }

        // The payType 4 entry never starts checked and is left out when productType is "6".
        if (pay_alipay == 1) {
            if (AcademyDataManager.getInstance().productType != "6") {
                val bean1 = CommonListBean()
                bean1.icon = R.mipmap.icon_ali_pay
                bean1.title = "支付宝支付"
                bean1.payType = 4

                add(bean1)
            }
        }

        update()
    }
    /**
     * A null or empty list removes the payTool 5 entry. A non-empty list updates that entry in
     * place, or inserts a new unchecked one if it is absent.
     */
    fun refreshHBPay(list: List<HBPriceBean>? = null, isHBZeroFee: Boolean = false) {
        if (list.isNullOrEmpty()) {
            val needRmoveBean = this.list.find { it.payTool == 5 }
            needRmoveBean?.apply {
                if (this.isCheck)
                    // Runs before the removal so that a selection survives when the checked entry
                    // is the one being dropped.
                    this@PayWayListView.list.first().isCheck = true

                this@PayWayListView.list.remove(this)
            }
        } else {
            // Insertion goes at the end, so [wx, ali] becomes [wx, ali, HB]. If a payTool 0 entry
            // exists, it goes at that index and pushes the friend-pay entry down.
            var index = this.list.size
            //如果有好友代付，插入到好友代付的位置
            index = this.list.find { it.payTool == 0 }?.let { this.list.indexOf(it) } ?: index

            // An existing entry keeps its position and check state; only its price list and
            // zero-fee flag are replaced.
            this.list.find { it.payTool == 5 }?.apply {
                this.hbPriceBeanList = list
                this.isHBZeroFee = isHBZeroFee
            } ?: run {
                val bean = CommonListBean()
                bean.hbPriceBeanList = list
                bean.isHBZeroFee = isHBZeroFee
                bean.payTool = 5
                add(bean, index)
            }
        }


        // Runs on both branches, so an add, update or removal is always redrawn.
        this.update()
    }

    /**
     * Returns the num of the first checked price item, only when the payTool 5 entry is itself
     * checked; otherwise it returns null, including when no item is checked or num is null.
     */
    fun getHBPayNum(): String? {
        val selectedPayWay = list.find { it.payTool == 5 && it.isCheck }
        selectedPayWay?.hbPriceBeanList?.find { it.isCheck }?.num?.let {
            return "$it"
        }

        return null
    }

    override fun add(bean: CommonListBean) {
        list.add(bean)
    }

    /**
     * index must lie in 0..size, or the list throws IndexOutOfBoundsException.
     */
    fun add(bean: CommonListBean, index: Int) {
        list.add(index, bean)
    }

    override fun clean() {
        list.clear()
    }

    /**
     * Returns the live list, not a copy; edits made through it need update to show.
     */
    fun getList(): MutableList<CommonListBean> {
        return list
    }

}
