/*
 * Page contract for the daily check-in screen. CheckInCenterPresenter calls these methods after
 * its requests finish, and it always calls morningState or nightState just before
 * checkInDataSuccess. Errors from its page requests arrive through failure with the server
 * message.
 */
package com.jz.jzkjapp.ui.checkin.center.fragment

import com.jz.jzkjapp.model.CheckInCenterBean
import com.jz.jzkjapp.model.CheckInCenterRandomUserBean
import com.jz.jzkjapp.model.CheckInCenterRecommendBean
import com.jz.jzkjapp.model.CheckInCenterSkinBean
import com.jz.jzkjapp.model.CheckInRankShareBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.HomeOtherLearnListBean

/**
 * 每日早晚签到页：签到数据、推荐内容、补签、海报与排行分享。
 */
interface CheckInCenterView {

    /**
     * 询问是否用补签卡补签：[reissueUms] 为补签卡张数，[day] 当前连续天数，[bigDay] 补签后的连续天数，
     * [time_type] "1" 早安 / "2" 晚安；没有补签卡时 [isNeedToReissueView] 决定打开补签页还是只提示。
     */
    fun showCheckInReissueDialog(
        reissueUms: String?,
        day: String,
        bigDay: String,
        time_type: String,
        isNeedToReissueView: Boolean
    )

    /** 签到数据；调用前已按其 time_type 调过 [morningState] 或 [nightState]。 */
    fun checkInDataSuccess(t: CheckInCenterBean)

    fun checkInRecommendListSuccess(t: CheckInCenterRecommendBean)

    fun getOtherLearnSuccess(list: List<HomeOtherLearnListBean>)

    /** 当前为早安签到时段。 */
    fun morningState()

    /** 当前为晚安签到时段。 */
    fun nightState()

    fun startProductDetailAct(product_id: String, product_type: String)

    /**
     * Rank-share data for the current slot, fetched by checkInRankShareData.
     */
    fun showInviteShareDialog(t: CheckInRankShareBean)

    /**
     * Poster data from checkInPosterData, which the presenter also calls after each successful
     * check-in.
     */
    fun showPosterDialog(bean: CheckInCenterSkinBean)

    fun getNoteListSuccess(t: CommunityHandpickRecommendBean)

    /** 签到提醒的开关已按用户的选择改好。 */
    fun setDailyReceiveSuccess()

    /** 补签成功：刷新打开着的签到日历。 */
    fun calendarDialogReissueSuccess()

    fun onRandomUserSuccess(result: List<CheckInCenterRandomUserBean>)

    /**
     * msg may be null.
     */
    fun failure(msg: String?)
}
