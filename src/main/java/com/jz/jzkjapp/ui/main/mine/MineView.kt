package com.jz.jzkjapp.ui.main.mine

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.GuideActivityShareBean
import com.jz.jzkjapp.model.MineAcademyItemBean
import com.jz.jzkjapp.model.MineDataBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.model.WalletBonusBean

/**
 * 我的: the user's info ([initSuccess]), the page data (study counts, wallet, academies), the
 * scholarship amount, an academy made current, the student handbook, the guide activity's share
 * link and the app's record number (备案号).
 */
interface MineView : BaseInitView<UserMainInfoBean> {

    fun getDataSuccess(bean: MineDataBean)

    fun getScholarshipSuccess(bean: WalletBonusBean)

    /** The academy [bean] is now current; [itemBean] is the entry of its card that was tapped. */
    fun setAcademySuccess(bean: MineDataBean.MineAcademyBean, itemBean: MineAcademyItemBean)

    fun setAcademyFailuer(msg: String)

    fun getHandbookSuccess(bean: AcademyRuleBean)

    fun getGuideShareSuccess(bean: GuideActivityShareBean)

    fun failure(msg: String)

    /** 备案号 [title] and the page it links to; a page without the line ignores it. */
    fun appRecordNumberSuccess(title: String, link: String) {
    }
}
