/*
 * Fills the header of a purchased course: labels, lesson and learner counts, a media-type badge,
 * the name and study progress. The data comes from the constructor bean or refreshData, and the
 * product type and id come from the arguments. When is_family_education is 1 and learn_time_info
 * is present, the StudyHomeProgressView is used. Its buttons reload the course through the
 * presenter and open the sign-up or result screens. Otherwise a plain percent bar is shown.
 * onResume reloads type "5" courses so the progress stays current, and a one-time flag limits the
 * sign-up prompt.
 */
package com.jz.jzkjapp.ui.course.detail.purchased

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.ui.course.education.family.CourseEducationFamilyInfoActivity
import com.jz.jzkjapp.ui.course.result.CoursesHomeResultActivity
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.view.CourseDetailDistributeExplainView
import com.jz.jzkjapp.widget.view.LabelListView
import com.jz.jzkjapp.widget.view.StudyHomeProgressView
import com.jz.jzkjapp.widget.view.StudyProgressNewView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.viewShow

/**
 * If courseDetailBean is null, initData skips all data binding and only attaches the name
 * long-press listener.
 */
class CoursePurchasedFragment(var courseDetailBean : CourseDetailBean? = null) :
    BaseFragment<CoursePurchasedPresenter>(),CoursePurchasedView {

    override fun loadPresenter(): CoursePurchasedPresenter {
        return CoursePurchasedPresenter(this)
    }


    private var pType = ""
    private var pId  =""
    /**
     * This flag is set on the first prompt and never cleared, so the allow-sign-up dialog shows at
     * most once per fragment instance.
     */
    private var isShowFamilyEducationSignUpDialog: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(
            bean: CourseDetailBean,
            pType : String? ,
            pId : String?,
        ) =
            CoursePurchasedFragment(bean).apply {
                arguments = Bundle().apply {
                    putString("intent_product_type", pType)
                    putString("intent_product_id", pId)
                }
            }
    }


    /**
     * pId and pType must be read before initData, because the lesson count, the visibility and the
     * reload calls depend on them.
     */
    override fun initViewAndData() {
        pId = arguments?.getString("intent_product_id") ?: ""
        pType = arguments?.getString("intent_product_type") ?: ""
        initData()
    }

    private fun initData() {
        courseDetailBean?.let {bean->
            requireView().findViewById<CourseDetailDistributeExplainView>(R.id.view_course_purchased_distribute).setData(bean)
            // The label list is cleared before adding, so a second initData call from refreshData
            // does not duplicate tags.
            requireView().findViewById<LabelListView>(R.id.rlv_course_purchased_labels).clean()
            requireView().findViewById<LabelListView>(R.id.rlv_course_purchased_labels).addAll(bean.tag)
            requireView().findViewById<LabelListView>(R.id.rlv_course_purchased_labels).update()
            // The count text is set only for type "4" (books_count) and type "5" (task_count);
            // other types keep the layout's text.
            if (pType == "4") {
                requireView().findViewById<TextView>(R.id.tv_course_purchased_had_total_count).text =
                    "共${bean.books_count}节课"
            }else if (pType == "5"){//家庭教育指导师
                requireView().findViewById<TextView>(R.id.tv_course_purchased_had_total_count).text =
                    "共${bean.task_count}节课"
            }
            // The spacer and learner count are shown for every type "4" course, and for type "5"
            // only when is_show_read_count is 1; for example, type "5" with 0 hides both.
            requireView().findViewById<View>(R.id.space).viewShow((bean.is_show_read_count == 1 && pType == "5") || pType == "4")
            requireView().findViewById<TextView>(R.id.tv_course_purchased_had_learn_count).viewShow((bean.is_show_read_count == 1 && pType == "5") || pType == "4")
            // read_count is truncated to Int before formatNum; course_type 5 uses 学 and every
            // other type uses 听.
            requireView().findViewById<TextView>(R.id.tv_course_purchased_had_learn_count).text =
                "${bean.read_count.toInt().formatNum()}人${if (bean.course_type == 5) "学" else "听"}过"
            // The badge is visible only for course_type 1, 2 or 5, the same cases the when below
            // fills in.
            requireView().findViewById<ShapeTextView>(R.id.tv_purchased_media_title).viewShow(bean.course_type == 1 ||bean.course_type == 2 || bean.course_type == 5)
            when(bean.course_type){
                1->{
                    requireView().findViewById<ShapeTextView>(R.id.tv_purchased_media_title).text = "音频课"
                    requireView().findViewById<ShapeTextView>(R.id.tv_purchased_media_title).setLeftDrawables(R.mipmap.icon_media_audio)
                }
                2->{
                    requireView().findViewById<ShapeTextView>(R.id.tv_purchased_media_title).text = "视频课"
                    requireView().findViewById<ShapeTextView>(R.id.tv_purchased_media_title).setLeftDrawables(R.mipmap.icon_media_video)
                }
                5->{
                    requireView().findViewById<ShapeTextView>(R.id.tv_purchased_media_title).text = "综合课"
                    requireView().findViewById<ShapeTextView>(R.id.tv_purchased_media_title).setLeftDrawables(R.mipmap.icon_media_mix)
                }
            }
            requireView().findViewById<TextView>(R.id.tv_course_purchased_name).text = bean.name ?: ""
            // Exactly one progress view is visible, chosen by whether learn_time_info is null.
            requireView().findViewById<StudyProgressNewView>(R.id.progress_purchased).viewShow(bean.learn_time_info == null)
            requireView().findViewById<StudyHomeProgressView>(R.id.sh_progress_purchased).viewShow(bean.learn_time_info != null)
            if (bean.is_family_education == 1 && bean.learn_time_info != null){
                if (bean.learn_time_info.button_status == 1){
                    showFamilyEducationAllowSignUpDialog(bean.learn_time_info)
                }
                requireView().findViewById<StudyHomeProgressView>(R.id.sh_progress_purchased).setProgress(bean.learn_time_info)
                // Refresh replaces courseDetailBean so the status button reads the newest info;
                // the dialog flag stops a repeat prompt.
                requireView().findViewById<StudyHomeProgressView>(R.id.sh_progress_purchased).setOnRefreshBtnClick {
                    mPresenter.loadCouresData(pId, pType) {
                        courseDetailBean = it
                        requireView().findViewById<StudyHomeProgressView>(R.id.sh_progress_purchased).setProgress(it.learn_time_info)
                        if (it.learn_time_info.button_status == 1){
                            showFamilyEducationAllowSignUpDialog(it.learn_time_info)
                        }
                    }
                }
                // This reads courseDetailBean at click time, not the bean captured here. For
                // status 1, resit_num above 0 (say 2) passes 1 to the info screen. Statuses other
                // than 1 to 3 do nothing.
                requireView().findViewById<StudyHomeProgressView>(R.id.sh_progress_purchased).setOnStatusBtnClick {
                    courseDetailBean?.learn_time_info?.let {info->
                        when(info.button_status){
                            1->CourseEducationFamilyInfoActivity.start(requireContext(), pId,if (info.resit_num > 0) 1 else 0)
                            2->showFamilyEducationAfterSignUpDialog(info.sign_up_status)
                            3->CoursesHomeResultActivity.start(requireContext(),pId)
                        }
                    }
                }
            }else{
                // learn_progress is a fraction scaled to a whole percent, truncated; for example,
                // 0.456 gives 45.
                requireView().findViewById<StudyProgressNewView>(R.id.progress_purchased).setProgress((bean.learn_progress * 100).toInt())
            }
        }
        // In the dev environment, each long press appends pId again. Returning true consumes the
        // press.
        requireView().findViewById<TextView>(R.id.tv_course_purchased_name)?.setOnLongClickListener(View.OnLongClickListener {
            if (RunEnvironmentConfig.isDevEnvironment()){
                requireView().findViewById<TextView>(R.id.tv_course_purchased_name).text = requireView().findViewById<TextView>(R.id.tv_course_purchased_name).text.toString() + pId
            }
            return@OnLongClickListener true
        })
    }

    override fun onResume() {
        super.onResume()
        // Only type "5" reloads here, so progress made on other screens appears when the user
        // returns.
        if (pType == "5"){
            mPresenter.loadCouresData(pId, pType) {
                courseDetailBean = it
                requireView().findViewById<StudyHomeProgressView>(R.id.sh_progress_purchased).setProgress(it.learn_time_info)
                if (it.learn_time_info.button_status == 1){
                    showFamilyEducationAllowSignUpDialog(it.learn_time_info)
                }
            }
        }
    }

    /**
     * 学满课时，提示去报名
     */
    private fun showFamilyEducationAllowSignUpDialog(learnTimeInfo: CourseDetailBean.LearnTimeInfoBean) {
        // This guard makes later status-1 results from refresh or onResume skip the prompt.
        if (isShowFamilyEducationSignUpDialog) {
            return
        }
        isShowFamilyEducationSignUpDialog = true
        // The dialog is cancelable. Its button opens the info screen with the same resit flag that
        // the status button uses.
        CommonStrongTipsDialog.newInstance()
            .setData(
                "恭喜你成功学满课时",
                "已经获得《家庭教育指导师》报考资格",
                rightBtnText = "去报名",
                rightBtnClickListener = {
                    CourseEducationFamilyInfoActivity.start(requireContext(),pId,if (learnTimeInfo.resit_num > 0) 1 else 0)
                }
            )
            .apply { isCancelable = true }
            .show(childFragmentManager)
    }

    /**
     * 报名后状态
     */
    private fun showFamilyEducationAfterSignUpDialog(signUpStatus: Int) {
        // Sign-up status 0, 1 and 2 each map to a title and message. Any other value gives an
        // empty title and message.
        val dialog = CommonStrongTipsDialog.newInstance()
        //报名后的状态：0 待审核 1 通过 2 未通过
        var title = when (signUpStatus) {
            0 -> "您已成功提交报名信息"
            1 -> "您已报名成功"
            2 -> "提交报名信息失败"
            else -> ""
        }
        var content = when (signUpStatus) {
            0 -> "报考资料由班主任统一提交审核，请耐心等待结果"
            1 -> "考试注意事项将由班主任统一发放"
            2 -> "请联系班主任做相应信息修改"
            else -> ""
        }
        dialog.setData(
            title, content,
            rightBtnText = "我知道了"
        ).apply { isCancelable = false }.show(childFragmentManager)
    }

    /**
     * Replaces the bean and rebinds every view. It reuses the stored pId and pType and leaves the
     * dialog flag as it is.
     */
    fun refreshData(courseDetailBean: CourseDetailBean) {
        this.courseDetailBean = courseDetailBean
        initData()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_course_purchased
    }

}
