/*
 * Fetches live info for a live id and an optional chapter, then hands the parsed bean or the error
 * message to the view.
 */
package com.jz.jzkjapp.ui.live.base

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.LiveInfoBean
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson

/**
 * Loads a live's info to learn its view mode before the room opens.
 */
class SwitchLivePresenter(private val mView: SwitchLiveView) : BasePresenter() {

    fun getLiveInfo(liveId: String, chapterId: String) {
        val map = hashMapOf<String, Any>("id" to liveId, "type" to 2)
        // chapter_id is sent only when non-empty, so an empty chapterId leaves it out of the
        // request.
        if (chapterId.isNotEmpty()) map["chapter_id"] = chapterId
        // The result is passed through toJson and then toBean to become a LiveInfoBean.
        load(
            Http.httpLiveService.getLiveInfo(map),
            { mView.getLiveInfoSuccess(it.toJson().toBean(LiveInfoBean::class.java)) },
            { mView.getLiveInfoFailure(it.msg) }
        )
    }
}
