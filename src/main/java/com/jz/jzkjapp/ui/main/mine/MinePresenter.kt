package com.jz.jzkjapp.ui.main.mine

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.MineAcademyItemBean
import com.jz.jzkjapp.model.MineDataBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.melrenia.des.extension.toJson
import org.json.JSONObject

/**
 * Requests of the mine tab: the user's info and page data, the scholarship amount, switching to
 * an academy before its pages open, the bonus academy's student handbook, the guide activity's
 * share link and the record number.
 */
class MinePresenter(private val mView: MineView) : BasePresenter() {

    /** The user's info; the stored copy is refreshed with it. */
    fun initUserData() {
        load(
            Http.httpUserService.getUserInfo(hashMapOf()),
            {
                LocalBeanInfo.refreshUserInfo(it)
                mView.initSuccess(it)
            },
            { mView.initFailure(it.msg) }
        )
    }

    /** 学习数据, wallet and the user's academies. */
    fun getMineData() {
        load(
            Http.httpUserService.getMineData(hashMapOf()),
            { mView.getDataSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** The scholarship (奖学金) amount for the wallet row. */
    fun getVipScholarshipData() {
        load(
            Http.httpUserService.getWalletBonus(HashMap()),
            { mView.getScholarshipSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /**
     * Makes [bean] the current academy, then reports it with the tapped entry [itemBean] so the
     * page opens the entry's screen.
     */
    fun setAcademy(bean: MineDataBean.MineAcademyBean, itemBean: MineAcademyItemBean) {
        val productType = bean.product_type.toString()
        AudioPlayerManager.getInstance().checkAcademyState(bean.product_id, productType)
        setAcademy(bean.product_id, productType, object : BaseSubmitView<BaseCommonBean> {
            override fun submitSuccess(t: BaseCommonBean) {
                AcademyDataManager.getInstance().productId = bean.product_id
                AcademyDataManager.getInstance().productType = productType
                AcademyDataManager.getInstance().studyMode = bean.study_type
                mView.setAcademySuccess(bean, itemBean)
            }

            override fun submitFailure(msg: String) {
                mView.setAcademyFailuer(msg)
            }
        })
    }

    /** 学生手册 of the bonus academy. */
    fun getMoreSchoolHandbook() {
        load(
            Http.httpAcademyService.getBonusRule(hashMapOf("type" to "school_handbook")),
            { mView.getHandbookSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** The share link of the guide activity (邀请好友). */
    fun getGuideActivityShare() {
        load(
            Http.httpMainService.getGuideActivityShare(hashMapOf()),
            { mView.getGuideShareSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** 备案号: shown only when the server sends one. */
    fun appRecordNumber() {
        load(
            Http.httpBaseService.appRecordNumber(hashMapOf()),
            {
                val json = JSONObject(it.toJson())
                val title = json.optString("title")
                if (title.isNotEmpty()) {
                    mView.appRecordNumberSuccess(title, json.optString("link"))
                }
            },
            { mView.failure(it.msg) }
        )
    }
}
