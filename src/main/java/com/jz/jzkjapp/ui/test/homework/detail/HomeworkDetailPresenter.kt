/*
 * Loads a chapter's homework with its teacher review, lets the student rate that review, and
 * fetches the analysis used for the score-sheet poster; all three go through BasePresenter.load
 * with success and failure lambdas. initHomeworkData must run before submitTeacherFeedback,
 * because it stores the chapter id the feedback is sent with. The three tracking methods build the
 * same base properties in commonParams and do nothing when the tracking bean is null.
 */
package com.jz.jzkjapp.ui.test.homework.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsConstants
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.HomeworkSensorsBean
import com.jz.jzkjapp.model.HomeworkTitleBean
import com.jz.jzkjapp.model.TestAnalyzeBean
import org.json.JSONObject

/**
 * 作业点评详情：加载本章作业的提交与点评、提交对点评的评价、取成绩单分享数据，
 * 以及点评通知 / 作业入口 / 点评语音的神策事件（属性来自作业题目的 shence）。
 */
class HomeworkDetailPresenter(private val mView: HomeworkDetailView) : BasePresenter() {

    /**
     * This is set only by initHomeworkData; until then, feedback is sent with an empty chapter_id.
     */
    private var chapterId = ""

    fun initHomeworkData(chapter_id: String) {
        chapterId = chapter_id
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapter_id
        load(Http.httpMainService.getHomeworkDetail(map), {
            mView.getDataSuccess(it)
        }, {
            mView.getDataFailure(it.msg)
        })
    }

    /** 对老师点评打分（[star] 颗星）并留言 [comment]。 */
    fun submitTeacherFeedback(titleBean: HomeworkTitleBean?, star: Float, comment: String) {
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapterId
        // With no title bean or no shence data, homework_id is sent as an empty string.
        map["homework_id"] = titleBean?.shence?.homework_id ?: ""
        // The star rating is rounded to a whole number: 3.5 becomes 4, and 4.4 becomes 4.
        map["feedback_start"] = Math.round(star)
        // Leading and trailing spaces are trimmed, so an all-space comment is sent as empty.
        map["feedback_text"] = comment.trim()
        load(Http.httpMainService.submitHomeworkAppraise(map), {
            mView.submitSuccess()
        }, {
            mView.failure(it.msg)
        })
    }

    /** 成绩单分享数据（作业解析），交给 [success] 生成海报。 */
    fun getHomeworkShareData(chapter_id: String, product_id: String, success: (TestAnalyzeBean) -> Unit) {
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapter_id
        map["product_id"] = product_id
        // The caller's callback receives the result directly; only failure is routed to the view.
        load(Http.httpMainService.getHomeworkExplain(map), success) {
            mView.failure(it.msg)
        }
    }

    /** 从点评通知进入。 */
    fun statisticCommentNotice(chapter_id: String?, bean: HomeworkSensorsBean?) {
        bean ?: return
        SensorsAnalyticsEvent.track(SensorsAnalyticsConstants.Comment_Notice, commonParams(chapter_id, bean))
    }

    /** 从作业入口进入，[homework_status] 为作业状态。 */
    fun statisticHomeworkEntrance(chapter_id: String?, homework_status: String?, bean: HomeworkSensorsBean?) {
        bean ?: return
        val json = commonParams(chapter_id, bean)
        json.put("homework_status", homework_status ?: "")
        // is_custom_homework is always sent as true here.
        json.put("is_custom_homework", true)
        SensorsAnalyticsEvent.track(SensorsAnalyticsConstants.Homework_entrance, json)
    }

    /** 播放老师的语音点评。 */
    fun statisticCommentAudio(chapter_id: String?, bean: HomeworkSensorsBean?) {
        bean ?: return
        SensorsAnalyticsEvent.track(SensorsAnalyticsConstants.Comment_Audio, commonParams(chapter_id, bean))
    }

    private fun commonParams(chapter_id: String?, bean: HomeworkSensorsBean): JSONObject {
        val json = JSONObject()
        // The user id and nickname are added only when the local user info and its user_info are
        // both present.
        LocalBeanInfo.userMainInfo?.user_info?.run {
            json.put("u_id", user_id)
            json.put("nickname", nickname)
        }
        json.put("product_id", bean.product_id ?: "")
        json.put("product_name", bean.product_name ?: "")
        json.put("stage_id", bean.stage_id ?: "")
        json.put("stage_title", bean.stage_title ?: "")
        json.put("chapter_id", chapter_id ?: "")
        json.put("chapter_title", bean.chapter_title ?: "")
        json.put("homework_id", bean.homework_id ?: "")
        json.put("homework_name", bean.homework_name ?: "")
        return json
    }
}
