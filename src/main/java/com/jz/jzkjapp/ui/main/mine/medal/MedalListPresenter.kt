package com.jz.jzkjapp.ui.main.mine.medal

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Loads the medal list of a user; without a user id, of the logged-in user.
 */
class MedalListPresenter(private val mView: MedalListView) : BasePresenter() {

    fun initData(user_id: String?) {
        val map = HashMap<String, Any>()
        if (!user_id.isNullOrEmpty()) {
            map["user_id"] = user_id
        }
        load(
            Http.httpUserService.getMedalList(map),
            { mView.initSuccess(it) },
            { mView.initFailure(it.msg) }
        )
    }
}
