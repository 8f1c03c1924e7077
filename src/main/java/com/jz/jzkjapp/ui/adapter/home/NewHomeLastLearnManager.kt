/*
 * Routes a tap on a purchased or recently studied item to a screen on the given activity, chosen
 * by product_type and the item's status flags. Items flagged is_v2, or with product_type 5 and
 * show_page 1, only get a toast. Product types 6 and 12 first go through the activity's setAcademy
 * call, and only on success set AcademyDataManager's studyMode and open an academy screen. When
 * activity is null, no branch does anything.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.os.Bundle
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.yearplan.YearPlanActivity

class NewHomeLastLearnManager {
    fun onItemClick(bean: PurchasedListBean, activity: BaseActivity<*>?){
        if (bean.is_v2 == 1 || (bean.product_type == 5 && bean.show_page == 1)) {
            activity?.showToast("请前往微信学习")
        }else{
            when (bean.product_type) {
                0 -> {
                    // A bought item opens the catalogue if is_survey is 1 and the year plan
                    // otherwise; an unbought one opens the VIP detail screen.
                    if (bean.is_buy == 1) {
                        if (bean.is_survey == 1) {
                            activity?.startAct(CatalogueActivity::class.java)
                        } else {
                            activity?.startAct(YearPlanActivity::class.java)
                        }
                    } else {
                        activity?.startAct(VipDetailActivity::class.java)
                    }
                }
                //学籍卡报名
                101 -> {
                    // Opens the catalogue only when signed up and lockin_id is positive; otherwise
                    // the tap does nothing. The id is passed as a string.
                    if (bean.is_signup == 1) {
                        if (bean.lockin_id > 0) {
                            val bundle = Bundle()
                            bundle.putInt("key_is_lockin", bean.is_signup)
                            bundle.putString("key_lockin_id", bean.lockin_id.toString())
                            bundle.putInt("key_is_lockin_preview", bean.is_preview)
                            activity?.startAct(CatalogueActivity::class.java, bundle)
                        }
                    }
                }
                //打开学习计划
                -1->{
                    // Only a MainActivity can switch tabs; from any other activity this type does
                    // nothing.
                    if (activity is MainActivity){
                        activity.setCurTab(2)
                    }
                }
                6, 8, 12 -> {
                    when (bean.product_type) {
                        //专堂
                        6, 12 -> {
                            activity?.setAcademy(
                                bean.product_id,
                                bean.product_type,
                                object : BaseSubmitView<BaseCommonBean> {
                                    override fun showToast(message: String) {
                                    }

                                    override fun submitSuccess(data: BaseCommonBean) {
                                        if (bean.product_type == 6 && bean.study_type == 3) {
                                            // studyMode is written before startAct; only
                                            // product_type 6 with study_type 3 gets mode 3 and the
                                            // bonus screen, while every other type 6 item and all
                                            // type 12 items get mode 1 and the main screen.
                                            AcademyDataManager.instance.studyMode = 3
                                            activity.startAct(AcademyBonusActivity::class.java)
                                        } else {
                                            AcademyDataManager.instance.studyMode = 1
                                            activity.startAct(AcademyMainActivity::class.java)
                                        }
                                    }

                                    override fun submitFailure(message: String) {
                                        activity.showToast(message)
                                    }

                                }
                            )
                        }
                        //跳转到详情页面
                        else -> activity?.startCommonDetailAct(bean.product_id, bean.product_type)
                    }
                }
                //其他类型：未购买或course_type为2时进入详情，否则进入听课
                else -> {
                    // Reached by product types not listed above, including type 5 when neither
                    // is_v2 nor show_page rerouted it.
                    if (bean.course_type == 2 || bean.is_buy == 0) {
                        activity?.startCommonDetailAct(bean.product_id, bean.product_type)
                    } else {
                        // The last argument is a product-specific id as text: product_id for type
                        // 1, recent_task_id for type 5 and recent_book_id otherwise. For example,
                        // type 5 with recent_task_id 42 passes "42".
                        activity?.gotoListenAudio(bean.product_id,bean.product_type,when(bean.product_type){
                            1 -> bean.product_id.toString()
                            5 -> bean.recent_task_id.toString()
                            else -> bean.recent_book_id.toString()
                        })
                    }
                }

            }
        }

    }
}
