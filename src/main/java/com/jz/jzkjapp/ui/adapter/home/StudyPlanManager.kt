/*
 * The object fills the home page's study-plan row and sends a tapped study-plan item to the
 * matching screen. initNewHomeView copies the item's entries into studyPlanList and shows or
 * collapses the row through viewShow. On first setup it builds a HomeStudyPlanAdapter over that
 * same list, so later binds only notify it. Item-child clicks reach configOnStudyPlanClick, which
 * records analytics events and then branches on course_type, is_buy, is_readable, product_type and
 * chapter_type to open an ad route, an academy page, a detail page, a dialog or the ebook reader.
 * studyPlanAdapter and studyPlanList are object-wide state shared by every holder bound here.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startAcademyVideoAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startMainToStudyPlan
import com.jz.jzkjapp.extension.startVideoAct
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.HomePageListBean
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.ui.academy.h5.AcademyDetailH5Activity
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.adapter.HomeStudyPlanAdapter
import com.jz.jzkjapp.ui.ebook.textpage.EbookTextPageActivity
import com.jz.jzkjapp.widget.dialog.WorkCourseUrlDialog
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import org.json.JSONObject

object StudyPlanManager {
    /*学习计划*/
    private var studyPlanAdapter: HomeStudyPlanAdapter? = null

    /*学习计划数据*/
    private val studyPlanList: MutableList<StudyPlanIndexBean.ListBean> = mutableListOf()

    /**
     * The adapter, RecyclerView setup and header texts are built on the first call for each view
     * holder. Later calls on the same holder only refill studyPlanList and notify its adapter.
     */
    fun initNewHomeView(context: Context?, holder: BaseViewHolder, item: HomePageListBean) {
        // The list is cleared and refilled in place rather than replaced, because the adapter was
        // built over this same list instance and would stop seeing new data if a different list
        // were assigned.
        studyPlanList.clear()//清除数据
        // Entries of any other type are dropped, and a null listBean yields an empty list, which
        // collapses the row in the next step.
        studyPlanList.addAll(item.listBean?.filterIsInstance<StudyPlanIndexBean.ListBean>()
            ?: emptyList())
        // For example, an empty list sets the row height to 0 and zeroes its margins. One or more
        // entries make it wrap content with 10dp side and top margins.
        viewShow(holder, studyPlanList.isNotEmpty(), true)
        val recyclerView = holder.getViewOrNull<HorizontalRecyclerView>(R.id.rlv_home_last_learn)
        // A holder whose RecyclerView already carries this adapter type takes the else branch. A
        // null RecyclerView also lands here, which builds a new adapter that nothing attaches.
        if (recyclerView?.adapter !is HomeStudyPlanAdapter) {
            studyPlanAdapter = HomeStudyPlanAdapter(studyPlanList).apply {
                setOnItemChildClickListener { _, view, position ->
                    val bean = data[position]
                    configOnStudyPlanClick(view.context, bean)
                }

            }
            recyclerView?.apply {
                adapter = studyPlanAdapter
                // The divider is added only in the first-setup branch, so rebinding the same
                // holder adds no further divider.
                addSpaceDivider(10F, false)
                // With no item animator, notifyDataSetChanged redraws the row without change
                // animations.
                itemAnimator = null
            }

            holder.getViewOrNull<TextView>(R.id.tv_home_last_learn_more)?.text = "今日详情计划"
            holder.getViewOrNull<TextView>(R.id.tv_home_last_learn_more)?.onClick {
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-推荐",
                    "我的学习计划",
                    "查看更多",
                    "",
                    "",
                    "",
                    ""
                )
                holder.itemView.context?.startMainToStudyPlan()
            }
            holder.getViewOrNull<TextView>(R.id.tv_home_last_learn_title)?.text = "我的学习计划"

        } else {
            // Reaching this branch means the adapter is a HomeStudyPlanAdapter, so recyclerView is
            // non-null here and its list was already refilled above.
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }


    /** 是否隐藏 */
    private fun viewShow(holder: BaseViewHolder, isShow: Boolean, isSetMargin: Boolean = false) {
        // Setting the layoutParams back on the view applies the new height. A height of 0 hides
        // the row while keeping it in the parent list.
        holder.itemView?.layoutParams = holder.itemView?.layoutParams?.apply {
            height = if (isShow) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
        if (isSetMargin) {
            if (isShow) holder.itemView?.setMargin(10F.dpToPx(), 10F.dpToPx(), 10F.dpToPx(), 0)
            else holder.itemView?.setMargin(0, 0, 0, 0)
        }
    }

    fun configOnStudyPlanClick(context: Context?, listBean: StudyPlanIndexBean.ListBean) {
        // A null context, or one with no resolvable activity, ends the click silently before any
        // analytics event is sent.
        val currentActivity = context?.getActivity() ?: return
        // Analytics run before any routing, so clicks that later stop at the locked toast or an
        // early return are still recorded.
        studyPlanCourseTypeClickSAEvent(listBean.course_type)
        studyPlanStudyStatusClickSAEvent(listBean.study_status)
        SensorsAnalyticsEvent.homeModuleClickEvent(
            "首页-推荐",
            "我的学习计划",
            "学习",
            "${listBean.product_type}",
            "",
            "${listBean.product_id}",
            listBean.product_name ?: ""
        )
        // Course type 4 goes straight to the router with link, whatever the purchase state.
        if (listBean.course_type == 4) {
            RouterManager.jumpADRouter(currentActivity, listBean.link)
            return
        }
        //已购
        if (listBean.is_buy == 1) {
            //可学/不可学
            if (listBean.is_readable == 0) {
                (currentActivity as? BaseActivity<*>)?.showToast("未解锁")
                // A purchased but unreadable item shows the locked toast and opens nothing. The
                // toast needs a BaseActivity, and without one nothing visible happens.
                return
            }
            // Product types 12 and 6 take the academy path. A non-BaseActivity host ends here,
            // since the callback needs it for toasts and navigation.
            if (listBean.product_type == 12 || listBean.product_type == 6) {
                val baseActivity = (currentActivity as? BaseActivity<*>) ?: return
                // setAcademy is called first, and the player opens only inside submitSuccess. If
                // the host activity is not a BaseActivity, the call is skipped and the callback
                // never runs.
                context.setAcademy(
                    "${listBean.product_id}",
                    "${listBean.product_type}",
                    object : BaseSubmitView<BaseCommonBean> {
                        override fun showToast(msg: String) {
                            baseActivity.showToast(msg)
                        }

                        override fun submitFailure(msg: String) {
                            // Failures go through showToast above, so the message appears on
                            // baseActivity.
                            showToast(msg)
                        }

                        override fun submitSuccess(t: BaseCommonBean) {
                            // A chapter_type other than 1, 2 or 4 opens nothing after a successful
                            // setAcademy.
                            when (listBean.chapter_type) {
                                1 /*音频*/ -> baseActivity.startAcademyAudioAct(
                                    listBean.book_id ?: "",
                                    "${listBean.chapter_id}"
                                )

                                2 /*视频*/ -> baseActivity.startAcademyVideoAct(
                                    listBean.book_id ?: "",
                                    "${listBean.chapter_id}"
                                )

                                4 /*考试*/ -> baseActivity.startAct(
                                    AcademyTestHomeActivity::class.java,
                                    Bundle().apply {
                                        putString("intent_book_id", "${listBean.book_id}")
                                        putString("intent_chapter_id", "${listBean.chapter_id}")
                                    }
                                )
                            }

                        }

                    })

            } else {
                // For example, course_type 2 with chapter_id 0 opens the detail page, while
                // course_type 3 with chapter_id 0 still falls through to the chapter_type switch.
                when {
                    //无章节时进入详情
                    listBean.course_type == 0 || (listBean.course_type in 1..2 && listBean.chapter_id == 0) ->
                        currentActivity.startCommonDetailAct(
                            "${listBean.product_id}",
                            "${listBean.product_type}"
                        )

                    else -> when (listBean.chapter_type) {
                        //音频
                        1 -> currentActivity.startAudioAct(
                            "${listBean.product_id}",
                            "${listBean.product_type}",
                            "${listBean.chapter_id}"
                        )
                        //视频
                        2 -> currentActivity.startVideoAct(
                            "${listBean.product_id}",
                            "${listBean.product_type}",
                            "${listBean.chapter_id}",
                            stage_id = listBean.stage_id ?: ""
                        )
                        //弹窗引导
                        3->{
                            // A missing show_lead leaves every dialog field as an empty string
                            // rather than null.
                            WorkCourseUrlDialog.newInstance().apply {
                                title=listBean.show_lead?.title ?:""
                                desc=listBean.show_lead?.desc ?:""
                                img= listBean.show_lead?.img?:""
                                link=listBean.show_lead?.link?:""
                            }.show(context.getActivity()?.supportFragmentManager)
                        }
                        //电子书
                        5->{
                            currentActivity.startAct(
                                EbookTextPageActivity::class.java, Bundle().apply {
                                    putString("intent_product_id", "${listBean.product_id}")
                                    // A null path is passed as an empty string.
                                    putString("intent_position", listBean.path?:"")
                                }
                            )
                        }
                        //其他
                        else->currentActivity.startCommonDetailAct(
                            "${listBean.product_id}",
                            "${listBean.product_type}"
                        )


                    }
                }
            }

        } else {
            //未购
            if (listBean.product_type == 12 || listBean.product_type == 6) currentActivity.startActByAuth(
                AcademyDetailH5Activity::class.java,
                Bundle().apply {
                    // The title is empty and the page comes from h5_link. startActByAuth is used
                    // for this unpurchased academy route, while every other product type opens its
                    // detail page.
                    putString("intent_title", "")
                    putString("intent_url", listBean.h5_link)
                    putString("intent_product_type", "${listBean.product_type}")
                }
            )
            else currentActivity.startCommonDetailAct(
                "${listBean.product_id}",
                "${listBean.product_type}"
            )

        }

    }

    /**
     * 设置学院
     */
    private fun Context?.setAcademy(
        productId: String,
        productType: String,
        callBack: BaseSubmitView<BaseCommonBean>
    ) {
        (this?.getActivity() as? BaseActivity<*>)?.setAcademy(productId, productType, callBack)
    }


    /**
     * 学习计划互动
     */
    private fun studyPlanCourseTypeClickSAEvent(course_type: Int) {
        // Only course type 4 is tracked here. Other course types send no event from this method.
        if (course_type == 4) {
            val jsonObject = JSONObject()
            jsonObject.put("button_name", "运营位置点击")
            SensorsAnalyticsEvent.track("JZ_StudyPlanClick", jsonObject)
        }
    }

    /**
     *  学习计划互动
     */
    private fun studyPlanStudyStatusClickSAEvent(study_status: Int) {
        // For example, status 3 maps to "复习" like status 1. Any status outside 0 to 3 returns
        // without sending an event.
        val button_name = when (study_status) {
            0 -> "学习"
            1, 3 -> "复习"
            2 -> "补学"
            else -> return
        }
        val jsonObject = JSONObject()
        jsonObject.put("button_name", button_name)
        SensorsAnalyticsEvent.track("JZ_StudyPlanClick", jsonObject)
    }
}
