/*
 * A bottom sheet that lists the live room's pushed coupons, taken from the hosting
 * BaseLiveActivity, and lets the user claim a coupon or go on to pay for its goods. initView
 * copies the activity's coupons into list and binds them to a LiveCouponListAdapter with an empty
 * view. Each tap is routed through the activity according to ticket_status. When the host is not a
 * BaseLiveActivity, list keeps its earlier contents and a tap only invokes itemClick.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.ui.adapter.LiveCouponListAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick

class LiveCouponListDialog : BaseDialog() {
    /**
     * Invoked on every item tap after the status branch, whatever the status or the host.
     */
    var itemClick:(() -> Unit)? = null


    companion object {
        fun newInstance() = LiveCouponListDialog()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.bottom_dialog)
        }
    }
    /**
     * Shared with the adapter. It is cleared before being refilled, so a rebuilt view does not
     * duplicate coupons.
     */
    val list = mutableListOf<LivePushCouponListBean>()

    override fun initView(view: View) {
        val baseLiveActivity: BaseLiveActivity<*>? = (activity as? BaseLiveActivity<*>)
        baseLiveActivity?.let {
            list.clear()
            list.addAll(it.getPushCouponList().toMutableList())
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_dialog_bottom_list).addSpaceDivider(12f, true)
        requireView().findViewById<RecyclerView>(R.id.rlv_dialog_bottom_list).adapter =
            LiveCouponListAdapter(list).apply {
                setEmptyView(EmptyView(requireContext()))
                setOnItemClickListener { adapter, _, position ->
                    val item = (adapter as LiveCouponListAdapter).data[position]
                    baseLiveActivity?.let {
                        // Status "0" claims the coupon first, while "1" goes straight to payment;
                        // any other status does nothing.
                        when(item.ticket_status){
                            "0" ->{
                                it.receiveCoupon(item.ticket_id){ result->
                                    item.ticket_status = result.ticket_status.toString()
                                    adapter.notifyItemChanged(position)
                                    it.getGoodsListBeanById(item.goods_id)?.let {data->
                                        it.showPayDialog(data,false)
                                    }
                                    dismissAllowingStateLoss()
                                }
                            }
                            "1" ->{
                                // If no goods match goods_id, the dialog stays open and no pay
                                // dialog is shown.
                                it.getGoodsListBeanById(item.goods_id)?.let {data->
                                    dismissAllowingStateLoss()
                                    it.showPayDialog(data,false)
                                }
                            }
                            else -> {}
                        }
                    }
                    itemClick?.invoke()
                }
            }


        // The close button dismisses the dialog without any callback.
        requireView().findViewById<ImageView>(R.id.tv_bottom_list_close).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayout() = R.layout.dialog_live_coupon_list
}
