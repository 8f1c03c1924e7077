/*
 * A bottom sheet that lets the user pick one of their owned coupons or buy a coupon through an
 * exchange request, then reports the outcome through OnSelectCallback. The host fills ticketList,
 * exchangeList, selectPosition, ticket_num and user_beans (ticketList through setData) before the
 * view is built, because initView reads them once to fill and show the sections. Leaving through
 * the back icon reports the list's current selection. A successful exchange reports the bought
 * coupon instead, and in both cases the dialog then closes.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CouponAndExchangeBean
import com.jz.jzkjapp.model.CouponListBean
import com.jz.jzkjapp.ui.adapter.NewCouponExchangeAdapter
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.dialog_coupon.view.*

class EnableCouponDialog:BaseDialog() {

    private val mDisposables = CompositeDisposable()
    // Assigned in initView. It is shown before each exchange request and dismissed in both result
    // branches.
    lateinit var cLoadingDialog: CLoadingDialog

    var ticket_num:String=""
    var user_beans:String=""
    var ticketList:MutableList<CouponListBean.ListBean> = mutableListOf()
    var exchangeList:MutableList<CouponAndExchangeBean.ConvertibleTicketBean> = mutableListOf()

    // Passed to the coupon list in initView as its starting selection.
    var selectPosition:Int = 0

    var callback:OnSelectCallback?=null

    // onSelect gets position -1 when the coupon comes from an exchange rather than from the owned
    // list.
    interface OnSelectCallback{
        fun onSelect(ticket_id:String,ticket_price:String,ticket_name:String,is_vip_ticket:Int,exchangePrice:String? = null,self_discount:String,position:Int)
        fun onDeselect()
    }
    companion object{
        fun newInstance() = EnableCouponDialog()
    }

    override fun getLayout(): Int = R.layout.dialog_coupon

    override fun initView(view: View) {
        cLoadingDialog = CLoadingDialog(context).apply {
            // The receiver is this dialog, not the loading dialog, so the back key and outside
            // touches do not close the coupon dialog.
            this@EnableCouponDialog.setCancelable(false)
        }

        // A selection of -1 reports onDeselect. A selection at or past the end of the list's data
        // reports nothing, but the dialog still closes.
        requireView().iv_dialog_coupon_back.onClick {
            if(requireView().clv_dialog_coupon.getSelectPosition()!=-1){
                if(requireView().clv_dialog_coupon.data.size>requireView().clv_dialog_coupon.getSelectPosition()){
                    requireView().clv_dialog_coupon.data[requireView().clv_dialog_coupon.getSelectPosition()].apply {
                        callback?.onSelect(id.toString(),value.toString(),name,is_vip_ticket,null,self_discount?:"", requireView().clv_dialog_coupon.getSelectPosition())
                    }
                }
            }else{
                callback?.onDeselect()
            }
            dismissAllowingStateLoss()
        }

        requireView().ll_dialog_coupon_root?.onClick {
            dismissAllowingStateLoss()
        }
        requireView().ll_dialog_coupon?.onClick {
            // consumes clicks on the panel so they don't reach the dismissing root
        }

        // The list mode depends only on whether any exchange items exist.
        requireView().clv_dialog_coupon.mode = if(exchangeList.isNullOrEmpty()) 20002 else 20003
        requireView().clv_dialog_coupon.setPosition(selectPosition)
        requireView().clv_dialog_coupon.addAll(ticketList)
        requireView().clv_dialog_coupon.update()
        requireView().clv_dialog_coupon.viewShow(ticketList.isNotEmpty())

        requireView().ll_dialog_coupon_title_root.viewShow(ticketList.isNotEmpty())
        requireView().tv_dialog_coupon_tips.viewShow(ticket_num.isNotEmpty())
        requireView().tv_dialog_coupon_tips.text = "（${ticketList.size}个）"
        // Shown only when there are more than two owned coupons and at least one exchange item.
        // For example, 3 coupons and 1 exchange item show it.
        requireView().tv_dialog_coupon_more.viewShow(ticketList.size>2&&exchangeList.isNotEmpty())
        requireView().tv_dialog_coupon_more.onClick {
            // Sets the same mode used when no exchange items exist, then hides the link so it is
            // applied once.
            requireView().clv_dialog_coupon.mode = 20002
            requireView().clv_dialog_coupon.update()
            requireView().tv_dialog_coupon_more.viewGone()
        }
        requireView().ll_dialog_coupon_exchange_root.viewShow(exchangeList.isNotEmpty())
        requireView().tv_dialog_coupon_exchange_tips.text = "（可用知豆:${user_beans}个）"
        requireView().tv_dialog_coupon_exchange_tips.viewShow(user_beans.isNotEmpty())

        requireView().rlv_dialog_coupon_exchange.adapter = NewCouponExchangeAdapter(exchangeList).apply {
            setOnItemClickListener { _, _, position ->
                cLoadingDialog.show()
                exchangeCoupon(position)
            }
        }

        requireView().rlv_dialog_coupon_exchange.addSpaceDivider(10F, false)

    }
    // Full-width, full-height window at the bottom. In landscape the system bars are hidden and
    // the background is not dimmed.
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this@EnableCouponDialog)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init()
                setDimAmount(0F)
            }
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
        }
    }

    // Sends the clicked item's id as goods_id with pay_type 2.
    private fun exchangeCoupon(position: Int) {
        val map = HashMap<String, Any>().apply {
            put("goods_id", exchangeList[position].id)
            put("pay_type", 2)
        }
        mDisposables.add(Http.httpAcademyService.exchangeGoods(map).compose(RxAsyncTransformer())
            .subscribeWith(
                object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        cLoadingDialog.dismiss()
                        showToast("兑换成功")
                        // Fixed values for exchanged coupons: is_vip_ticket 0, self_discount "0",
                        // position -1. The item's price is passed as exchangePrice.
                        callback?.onSelect(exchangeList[position].ticket_id.toString(),exchangeList[position].ticket_price.toString(),exchangeList[position].ticket_name.toString(),0,exchangeList[position].price.toString(),"0",-1)
                        dismissAllowingStateLoss()
                    }
                    override fun onError(e: ApiException) {
                        cLoadingDialog.dismiss()
                        // On failure the dialog stays open so the user can choose again.
                        showToast(e.msg)
                    }
                }
            )
        )

    }

    // Replaces the owned coupons with user_ticket. A null bean leaves the list unchanged, and
    // exchangeList is not touched. The data only takes effect if this runs before initView.
    fun setData(couponBean: CouponAndExchangeBean?) {
        couponBean?.let {
            ticketList.clear()
            ticketList.addAll(it.user_ticket)
        }
    }

    override fun onDestroy() {
        // Drops pending exchange requests so their handlers do not run after destruction.
        mDisposables.clear()
        super.onDestroy()
    }

}
