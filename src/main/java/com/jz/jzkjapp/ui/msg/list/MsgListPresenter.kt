/*
 * Stores the category id set through initCategoryId and sends it on every page request, so
 * initCategoryId must be called before getList; until then, requests send 0. Each request reports
 * to the view: pages and their failures, read marks, user info, and academy results.
 */
package com.jz.jzkjapp.ui.msg.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.melrenia.des.utils.LogUtil

/**
 * 某一类消息（[initCategoryId] 设定）的分页列表、标记已读、进书院前设置当前书院，以及打不开的消息
 * 所需的版本信息。
 */
class MsgListPresenter(private val mView: MsgListView) : BasePresenter() {

    private var categoryId = 0

    fun initCategoryId(categoryId: Int) {
        this.categoryId = categoryId
    }

    fun getList(page: Int) {
        val map = HashMap<String, Any>()
        map["category_id"] = categoryId
        map["page"] = page
        map["limit"] = Constants.PAGE_SIZE
        load(Http.httpMainService.getMsgList(map), {
            mView.getListSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    /** 标记消息已读；失败不打扰用户。 */
    fun readMsg(id: String, type: String) {
        val map = HashMap<String, Any>()
        map["message_id"] = id
        map["type"] = type
        // readSuccess carries the id that was passed in, so the page can find the message that was
        // read. A failure is only logged.
        load(Http.httpMainService.read(map), {
            mView.readSuccess(id)
        }, {
            LogUtil.e(TAG, "readMsg($id) failed: ${it.msg}")
        })
    }

    /** 取用户信息（含最新版本），用于提示更新。 */
    fun checkUpdate() {
        load(Http.httpUserService.getUserInfo(HashMap()), {
            mView.updateSuccess(it)
        }, {
            mView.updateFailure(it.msg)
        })
    }

    /** 设为当前书院后执行 [success]；失败时提示。 */
    fun setAcademy(product_id: Int, product_type: Int, success: () -> Unit) {
        // Delegates to the inherited setAcademy overload with a submit view, turning its success
        // into the callback and its failure into the view's failure.
        setAcademy(product_id, product_type, object : BaseSubmitView<BaseCommonBean> {
            override fun submitSuccess(t: BaseCommonBean) {
                success()
            }

            override fun submitFailure(msg: String) {
                mView.failure(msg)
            }
        })
    }

    companion object {
        private const val TAG = "MsgListPresenter"
    }
}
