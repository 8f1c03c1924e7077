package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveProductInfoTools
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.live.LiveCouponDialog
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.fragment_live_im.*

class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {
    companion object {
        @JvmStatic
        fun newInstance(id: String): LiveIMFragment {
            val fragment = LiveIMFragment()
            val bundle = Bundle()
            // newInstance stores the id under "intent_id" in the fragment arguments.
            bundle.putString("intent_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var bean: LiveInfoBean? = null

    private val layout = 0

    /**
     * 优惠券数据集合
     */
    private val couponEventList = mutableListOf<IMCustomMsgBean.Ticket>()

    /**
     * 推荐商品卡片是否正在展示
     */
    private var isShowProductCardAnim = false

    /**
     * 展示优惠券弹窗,每次展示一个,当前没有展示才能展示
     */
    private var couponDialog: LiveCouponDialog? = null
    private fun showCouponDialog() {
        if (couponEventList.isNotEmpty() && couponDialog == null) {
            //弹出第一个
            val curBean = couponEventList.firstOrNull()
            val dialog = LiveCouponDialog.newInstance()
            dialog.setBean(curBean)
            // Falls back to status 0 when the host is not a BaseLiveActivity, and to an empty id
            // when the coupon has no id.
            dialog.setCouponStatus((activity as? BaseLiveActivity)?.getLiveCouponStatus(couponEventList.firstOrNull()?.id?.toString() ?: "" ) ?: 0)
            dialog.setDismissCallback {
                //销毁时置空,以便下次展示
                couponDialog = null
            }
            dialog.setClickCallback {
                dialog.dismiss()
            }
            couponDialog = dialog
            couponDialog?.show(childFragmentManager)
            //展示后移除
            couponEventList.removeAt(0)
        }
    }

    /**
     * 推荐商品数据集合
     */
    private val productEventList = mutableListOf<IMCustomMsgBean.Product>()

    /**
     * 展示推荐商品卡片
     */
    private fun showProductCard(){
        //展示一个,当前不是展示状态,才能展示该卡片
        if(productEventList.isNotEmpty() && !isShowProductCardAnim){
            isShowProductCardAnim = true
            productEventList.firstOrNull()?.let {
                val curBean = it
                initRecommendCard(curBean)
            }
        }
    }

    private var curProductMsgBean:IMCustomMsgBean.Product?=null
    private fun initRecommendCard(bean: IMCustomMsgBean.Product) {
        var goodBean = (activity as? BaseLiveActivity)?.getLiveProductList()?.firstOrNull { it.id == bean.id }
        // Products missing from the activity's product list are dropped without showing a card.
        if(goodBean == null){//课程不存在,移除不展示
            productEventList.remove(bean)
        }else{
            curProductMsgBean = bean
            goodBean = goodBean!!
            tv_live_im_recommend_course_tips.text = "${this.bean?.teacher_name ?: ""}老师给大家推荐了"
            iv_live_im_recommend_course.loadNormal(goodBean?.cover ?: "")
            tv_live_im_recommend_course_title.text = goodBean?.app_product_name ?: ""
            // Prices show only for broadcast_product_type 1 that is either not bought or has
            // app_product_type 0.
            if(goodBean?.broadcast_product_type == 1 && (goodBean.is_buy == 0 || goodBean.app_product_type == 0)){
                tv_live_im_recommend_course_price.viewVisible()
                // Struck-through original price needs a ticket_id, plus either ticket_is_show 1 or
                // both ticket flags 0.
                tv_live_im_recommend_course_original_price.viewShow(goodBean!!.ticket_id != 0 && ((goodBean!!.ticket_is_show == 1 || (goodBean!!.ticket_is_show == 0 && goodBean!!.ticket_button_show == 0)) ))
                tv_live_im_recommend_course_price.text = LiveProductInfoTools.getFinalPrice(goodBean)
                tv_live_im_recommend_course_original_price.text = "¥${goodBean!!.price.toPrice()}"
                tv_live_im_recommend_course_original_price.addMidLine()
            }else{
                tv_live_im_recommend_course_price.viewGone()
                tv_live_im_recommend_course_original_price.viewGone()
            }
            tv_live_im_recommend_course_btn.text = LiveProductInfoTools.getBtnText(goodBean)
            tv_live_im_recommend_course_btn.setTextColor(ContextCompat.getColor(requireContext(),
                LiveProductInfoTools.getBtnTextColor(goodBean)))
            tv_live_im_recommend_course_btn.background = ContextCompat.getDrawable(requireContext(),
                LiveProductInfoTools.getBtnBackground(goodBean))
            iv_live_im_recommend_course_close?.onClick {
                ll_live_im_recommend_course_root?.viewGone()
                // Closing frees the slot and drops this product from the queue.
                isShowProductCardAnim = false
                productEventList.remove(bean)
            }
            //卡片布局不存在时移除,不展示
            ll_live_im_recommend_course_root?.viewVisible() ?: productEventList.remove(bean)
        }
        // The flag stays true while any product is still queued, so a later showProductCard call
        // cannot replace a card still on screen; it only drops back to false once the queue is
        // empty.
        isShowProductCardAnim  =  productEventList.isNotEmpty()
    }

    /**
     * 自定义事件数据集合
     */
    private val customEventList = mutableListOf<LiveImCustomEventBean>()

    /**
     * 自定义事件弹出动画
     */
    var isShowCustomEventAnim = false
    private fun showCustomEventAnim() {
            if (customEventList.isNotEmpty() && !isShowCustomEventAnim) {
                isShowCustomEventAnim = true
                val bean = customEventList?.get(0)
                iv_live_im_custom_event.loadCircle(customEventList[0].avatarUrl ?: "")
                tv_live_im_custom_nickname.text = customEventList[0].nickname ?: ""
                tv_live_im_custom_event.text = customEventList[0].eventDes ?: ""
                AnimatorUtil.liveCustomEventAnimShow(ll_live_im_custom_event,
                    object : ViewPropertyAnimatorListener {
                        override fun onAnimationStart(view: View?) {
                            // The event leaves the queue as soon as its show animation starts, so
                            // a repeated call cannot show the same event twice.
                            customEventList.removeAt(0)
                        }

                        override fun onAnimationEnd(view: View?) {
                            // The event stays on screen for 1500 ms before the hide animation; the
                            // view may be gone by then, hence the null checks.
                            ll_live_im_custom_event?.postDelayed({
                                if (ll_live_im_custom_event != null) {
                                    AnimatorUtil.liveCustomEventAnimHide(
                                        ll_live_im_custom_event,
                                        object : ViewPropertyAnimatorListener {
                                            override fun onAnimationStart(view: View?) {

                                            }

                                            override fun onAnimationEnd(view: View?) {
                                                //隐藏后展示下一个事件
                                                isShowCustomEventAnim = false
                                                // Clearing the flag and recursing shows the queued
                                                // events one after another until the list is empty.
                                                showCustomEventAnim()
                                            }

                                            override fun onAnimationCancel(view: View?) {

                                            }
                                        }
                                    )
                                }
                            }, 1500)
                        }

                        override fun onAnimationCancel(view: View?) {

                        }

                    })
            }
    }

}
