package com.jz.jzkjapp.ui.main.mine.cert

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Loads the certificates of a user; without a user id, of the logged-in user.
 */
class MineCertPresenter(private val mView: MineCertView) : BasePresenter() {

    fun initData(user_id: String?) {
        val map = HashMap<String, Any>()
        if (!user_id.isNullOrEmpty()) {
            map["user_id"] = user_id
        }
        load(
            Http.httpMainService.getMyCertList(map),
            { mView.initSuccess(it) },
            { mView.initFailure(it.msg) }
        )
    }
}
