/*
 * Tracks a VIP listening countdown and records a daily clock-in per user and activity in the
 * GreenDao table. startCountdown needs setVipActivityId to have set a non-empty id first. Elapsed
 * time is kept in totalTime and curRunningTime, and pause and resume move it between them. When
 * the countdown finishes, saveLog stores today's record, which hasLog reads back through
 * getClockInLog. Registered Callback listeners are told of each tick, restart and finish.
 */
package com.jz.jzkjapp.player

import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.db.GreenDaoManager
import com.jz.jzkjapp.db.VipClockInLogBeanDao
import com.jz.jzkjapp.model.VipClockInLogBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.RxCountDownUtils

class VipClockInLogManager {

    companion object {

        /**
         * The manager is created once on first access, under a lock, and getInstance hands out
         * that one shared instance.
         */
        private val lazyInstance:VipClockInLogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VipClockInLogManager()
        }

        fun getInstance() = lazyInstance

        fun addClockInLog(userId:String, vipActivityId:String, curDataFormatStr:String, time:Int){
            // Matches on user, activity and date string together, so each such triple maps to at
            // most the one row this method writes or updates.
            val list = GreenDaoManager.getInstance().newSession.vipClockInLogBeanDao.queryBuilder()
                .where(VipClockInLogBeanDao.Properties.UserId.eq(userId),
                    VipClockInLogBeanDao.Properties.VipActivityId.eq(vipActivityId),
                    VipClockInLogBeanDao.Properties.CurDataFormatStr.eq(curDataFormatStr)
                ).list()
            if(list.isEmpty()){
                GreenDaoManager.getInstance().newSession.vipClockInLogBeanDao.insertOrReplace(VipClockInLogBean().apply {
                    this.userId = userId
                    this.vipActivityId = vipActivityId
                    this.curDataFormatStr = curDataFormatStr
                    this.time = time
                })
            }else{
                // When several rows match, only the last one returned is updated, and the new
                // values are written back to it.
                list.lastOrNull()?.let {

                    GreenDaoManager.getInstance().newSession.vipClockInLogBeanDao.insertOrReplace(it.apply {
                        this.userId = userId
                        this.vipActivityId = vipActivityId
                        this.curDataFormatStr = curDataFormatStr
                        this.time = time
                    })
                }
            }
        }


        fun getClockInLog(userId:String, vipActivityId:String, curDataFormatStr:String):Int{
            val list = GreenDaoManager.getInstance().newSession.vipClockInLogBeanDao.queryBuilder()
                .where(VipClockInLogBeanDao.Properties.UserId.eq(userId),
                    VipClockInLogBeanDao.Properties.VipActivityId.eq(vipActivityId),
                    VipClockInLogBeanDao.Properties.CurDataFormatStr.eq(curDataFormatStr)
                ).list()
            // Returns -1 when there is no matching row, which keeps it apart from any stored time.
            return list.lastOrNull()?.time ?: -1
        }
    }

    interface Callback{
        fun onRestart(time:Int)
        fun onLog(time:Long)
        fun onFinished()
    }

    val rxCountDownUtils: RxCountDownUtils = RxCountDownUtils()
    private val listeners = mutableListOf<Callback>()
    //总的倒计时时长
    private var totalTime = 0
    //当前已经倒计时了多长时间
    private var curRunningTime = 0
    private var vipActivityId:String = ""

    fun addPlayLogCallback(callbackImp:Callback){
        listeners.add(callbackImp)
    }

    fun removePlayLogCallback(callbackImp:Callback){
        // Only the first matching occurrence is removed, so a callback added twice stays
        // registered once.
        if (listeners.indexOf(callbackImp) >= 0)
            listeners.removeAt(
                listeners.indexOf(callbackImp)
            )
    }

    fun startCountdown(time:Int){
        if(vipActivityId.isEmpty())
            return
        if(time <= 0)
            return
        // A non-null disposables is treated as a countdown already running, so listeners get
        // onRestart only when one is replaced.
        if (null == rxCountDownUtils.disposables) {
            totalTime = time
            curRunningTime = 0
            rxCountDownUtils.cancel()
            initCountdown(time)
        }else{
            rxCountDownUtils.cancel()
            totalTime = time
            curRunningTime = 0
            listeners.forEach {
                it.onRestart(time)
            }
            initCountdown(time)
        }
    }

    /**
     * 暂停
     */
    fun pause(){
        if(rxCountDownUtils.disposables != null) {
            rxCountDownUtils.cancel()
            // Elapsed ticks are folded into totalTime, so it becomes the remaining time: 60 total
            // with 20 run leaves totalTime 40 and curRunningTime 0.
            totalTime -= curRunningTime
            curRunningTime = 0
        }
    }

    /**
     * 恢复
     */
    fun resume(){
        // Listeners get onRestart with the remaining time even when no new countdown is started
        // below.
        listeners.forEach {
            it.onRestart(totalTime)
        }
        if (null == rxCountDownUtils.disposables && totalTime > 0) {
            initCountdown(totalTime)
        }
    }

    fun setVipActivityId(id:String){
        this.vipActivityId = id
    }

    /**
     * 停止
     */
    fun endCountdown(){
        if(rxCountDownUtils.disposables != null) {
            rxCountDownUtils.cancel()
            // totalTime is kept as is, so a later resume restarts from it rather than from the
            // remaining time.
            curRunningTime = 0
        }
    }

    fun saveLog(){
        // Without stored user info the record is kept under an empty user id.
        val userId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() ?: ""
        addClockInLog(userId, vipActivityId, DateUtil.getCurDateStr(DateUtil.FORMAT_YMD), 1)
    }

    /**
     * 当天是否已经保存了日志
     */
    fun hasLog(): Boolean {
        val userId = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() ?: ""
        // getClockInLog gives -1 for a missing row and saveLog writes 1, so this is true once
        // today's log exists.
        return getClockInLog(userId, vipActivityId, DateUtil.getCurDateStr(DateUtil.FORMAT_YMD)) > 0
    }

    fun getTimeRemaining():Int{
        return totalTime - curRunningTime
    }

    private fun initCountdown(time: Int){
        if(time <= 0)
            return
        rxCountDownUtils.countdown(time.toInt(), object : RxCountDownUtils.RxCountdownFinishedListener {
            override fun onFinished() {
                // Counts the last tick as well, so curRunningTime reaches the full length before
                // the log is saved.
                ++curRunningTime
                rxCountDownUtils.cancel()
                AudioPlayerManager.getInstance().getAudioPlayerFactory().reportProgress()
                saveLog()
                listeners.forEach {
                    it.onFinished()
                }
            }

            override fun onExecute(aLong: Long) {
                LogUtil.i("VIPCountdown -- $aLong")
                // Each tick adds one to curRunningTime, which getTimeRemaining subtracts from
                // totalTime.
                ++curRunningTime
                listeners.forEach {
                    it.onLog(aLong)
                }
            }
        })
    }
}
