package com.jz.jzkjapp.model

/**
 * RxBus 消息类型，作为 [MessageEvent] 的 tag
 */
object MessageTAG {
    /** 登录成功 */
    const val LOGIN = 1
    /** 从新人引导（深链）登录成功 */
    const val LOGIN_BY_DEEPLINK = 2
    /** 退出登录 */
    const val LOGOUT = 3
    /** 取消登录 */
    const val LOG_CANCEL = 4
    /** 从登录页返回 */
    const val LOG_BACK = 5
    /** 音频播放状态变化，bundle：intent_product_id、intent_product_type、isPlay */
    const val PLAY_AUDIO_INFO = 6
    /** 开始播放媒体 */
    const val PLAY_MEDIA = 7
    /** 刷新会员状态 */
    const val REFRESH_VIP_STATUS = 8
    /** 刷新课程上线提醒，bundle：intent_product_id */
    const val REFRESH_COURSE_REMIND = 9
    /** 刷新首页秒杀数据 */
    const val REFRESH_HOME_SECOND_KILL_DATA = 10
    /** 刷新分红/奖学金 */
    const val REFRESH_DIVIDE_BONUS = 11
    /** 刷新网页 */
    const val REFRESH_WEB = 12
    /** 切换首页 tab，bundle：keyHomeTab */
    const val SWITCH_HOME_TAB = 13
    /** 首页初始化完成 */
    const val HOME_INIT_SUCCESS = 14
    /** 连麦音频被停止，bundle：isStopByAdmin */
    const val TRTC_STOP_AUDIO = 15
    /** 全屏视频播放进度，bundle：intent_position */
    const val FULL_VIDEO_PLAY_PROGRESS = 16
}
