package com.jz.jzkjapp.player.tools

import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.db.GreenDaoManager
import com.jz.jzkjapp.db.VipClockInLogBeanDao
import com.jz.jzkjapp.model.VipClockInLogBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.RxCountDownUtils

/**
 * 会员活动的收听打卡倒计时：收听满规定秒数即记一次当天打卡。倒计时随播放暂停、恢复；
 * 打卡记录按用户、活动、日期存进本地表 VIP_CLOCK_IN_LOG_BEAN。
 */
class VipClockInLogManager {

    /** 倒计时的回调。 */
    interface Callback {
        /** 倒计时（重新）开始，[time] 为剩余秒数。 */
        fun onRestart(time: Int)

        /** 每秒一次，[time] 为本段已走过的秒数。 */
        fun onLog(time: Long)

        /** 倒计时结束，当天已打卡。 */
        fun onFinished()
    }

    /** 倒计时；disposables 为 null 表示当前没有倒计时。 */
    val rxCountDownUtils: RxCountDownUtils = RxCountDownUtils()

    private val listeners = mutableListOf<Callback>()

    /** 还需收听的总秒数（暂停时扣除已走过的部分）。 */
    private var totalTime = 0

    /** 本段倒计时已走过的秒数。 */
    private var curRunningTime = 0

    private var vipActivityId: String = ""

    fun addPlayLogCallback(callbackImp: Callback) {
        listeners.add(callbackImp)
    }

    /** 只移除第一个相同的回调。 */
    fun removePlayLogCallback(callbackImp: Callback) {
        val index = listeners.indexOf(callbackImp)
        if (index >= 0) {
            listeners.removeAt(index)
        }
    }

    fun setVipActivityId(id: String) {
        this.vipActivityId = id
    }

    /**
     * 开始 [time] 秒的倒计时；没有活动 id 或 time 不为正时不开始。已有倒计时时先取消，并通知重新开始。
     */
    fun startCountdown(time: Int) {
        if (vipActivityId.isEmpty() || time <= 0) {
            return
        }
        val restarted = rxCountDownUtils.disposables != null
        rxCountDownUtils.cancel()
        totalTime = time
        curRunningTime = 0
        if (restarted) {
            listeners.toList().forEach { it.onRestart(time) }
        }
        initCountdown(time)
    }

    /**
     * 暂停：已走过的秒数从总数里扣掉，恢复时接着倒数剩余部分。
     */
    fun pause() {
        if (rxCountDownUtils.disposables != null) {
            rxCountDownUtils.cancel()
            totalTime -= curRunningTime
            curRunningTime = 0
        }
    }

    /**
     * 恢复：通知剩余秒数，没有倒计时且仍有剩余时接着倒数。
     */
    fun resume() {
        listeners.toList().forEach { it.onRestart(totalTime) }
        if (rxCountDownUtils.disposables == null && totalTime > 0) {
            initCountdown(totalTime)
        }
    }

    /**
     * 停止倒计时。
     */
    fun endCountdown() {
        if (rxCountDownUtils.disposables != null) {
            rxCountDownUtils.cancel()
            curRunningTime = 0
        }
    }

    /** 记下当天的一次打卡。 */
    fun saveLog() {
        addClockInLog(currentUserId(), vipActivityId, DateUtil.getCurDateStr(DateUtil.FORMAT_YMD), 1)
    }

    /**
     * 当天是否已经保存了打卡记录。
     */
    fun hasLog(): Boolean {
        return getClockInLog(currentUserId(), vipActivityId, DateUtil.getCurDateStr(DateUtil.FORMAT_YMD)) > 0
    }

    /** 剩余秒数。 */
    fun getTimeRemaining(): Int = totalTime - curRunningTime

    private fun currentUserId(): String =
        LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() ?: ""

    private fun initCountdown(time: Int) {
        if (time <= 0) {
            return
        }
        rxCountDownUtils.countdown(time, object : RxCountDownUtils.RxCountdownFinishedListener {
            override fun onExecute(aLong: Long) {
                ++curRunningTime
                listeners.toList().forEach { it.onLog(aLong) }
            }

            override fun onFinished() {
                ++curRunningTime
                rxCountDownUtils.cancel()
                // 打卡前先上报一次收听进度，服务端据此判断收听时长
                AudioPlayerManager.getInstance().getAudioPlayerFactory().reportProgress()
                saveLog()
                listeners.toList().forEach { it.onFinished() }
            }
        })
    }

    companion object {

        private val lazyInstance: VipClockInLogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VipClockInLogManager()
        }

        @JvmStatic
        fun getInstance() = lazyInstance

        /**
         * 保存打卡次数：该用户、活动、日期已有记录时覆盖最后一条，否则新增。
         */
        fun addClockInLog(userId: String, vipActivityId: String, curDataFormatStr: String, time: Int) {
            val dao = GreenDaoManager.getInstance().newSession.vipClockInLogBeanDao
            val list = dao.queryBuilder()
                .where(
                    VipClockInLogBeanDao.Properties.UserId.eq(userId),
                    VipClockInLogBeanDao.Properties.VipActivityId.eq(vipActivityId),
                    VipClockInLogBeanDao.Properties.CurDataFormatStr.eq(curDataFormatStr)
                ).list()
            val log = list.lastOrNull() ?: VipClockInLogBean()
            log.userId = userId
            log.vipActivityId = vipActivityId
            log.curDataFormatStr = curDataFormatStr
            log.time = time
            dao.insertOrReplace(log)
        }

        /**
         * 该用户、活动、日期的打卡次数；没有记录时为 -1。
         */
        fun getClockInLog(userId: String, vipActivityId: String, curDataFormatStr: String): Int {
            val list = GreenDaoManager.getInstance().newSession.vipClockInLogBeanDao.queryBuilder()
                .where(
                    VipClockInLogBeanDao.Properties.UserId.eq(userId),
                    VipClockInLogBeanDao.Properties.VipActivityId.eq(vipActivityId),
                    VipClockInLogBeanDao.Properties.CurDataFormatStr.eq(curDataFormatStr)
                ).list()
            return list.lastOrNull()?.time ?: -1
        }
    }
}
