/*
 * Loads a writing work's detail and sends like or unlike requests through the study HTTP service.
 * Detail results go to the view, while like results go to lambdas the caller passes in.
 */
package com.jz.jzkjapp.ui.work.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.CommunityLikeBean

/**
 * 写字作品详情：作品、点评与题目，以及对作品点赞 / 取消点赞。
 */
class WorkDetailPresenter(private val mView: WorkDetailView) : BasePresenter() {

    /**
     * works_id is the only request parameter; on failure the view gets only the error message.
     */
    fun getWriteDetailInfo(works_id: String) {
        val map = HashMap<String, Any>()
        map["works_id"] = works_id
        load(Http.httpStudyService.getWriteDetailInfo(map), {
            mView.getWorkDetailSuccess(it)
        }, {
            mView.getWorkDetailFail(it.msg)
        })
    }

    /**
     * [type] "1" 点赞、"2" 取消点赞；[success] 收到最新的点赞状态与数量，[failure] 收到错误信息。
     */
    fun doActionPraise(
        works_id: String,
        type: String,
        success: (CommunityLikeBean) -> Unit,
        failure: (String) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map["works_id"] = works_id
        map["type"] = type
        // success is handed to load unchanged, and the error is narrowed to its message.
        load(Http.httpStudyService.doActionPraise(map), success) { failure(it.msg) }
    }
}
