package com.jz.jzkjapp.player.tools

import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.db.AcademyPlayLogBeanDao
import com.jz.jzkjapp.db.GreenDaoManager
import com.jz.jzkjapp.model.AcademyPlayLogBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.melrenia.des.utils.RxCountDownUtils

/**
 * 书院今日听书任务的倒计时：[start] 传入还需收听的秒数，每秒通知剩余秒数，倒计时结束时向服务端
 * 上报本章听完。中途结束（[end]）或上报失败时，把剩余秒数按书院名、书、章节存进本地表
 * ACADEMY_PLAY_LOG_BEAN，下次播放同一章时由 [getPlayLog] 取回接着倒计时。
 */
class AcademyPLayLogManager {

    /** 本次倒计时的总秒数。 */
    private var curTime = 0L

    /** 本次倒计时已走过的秒数（每次回调加一，结束时再加一）。 */
    private var endReportTime = 0L

    private var chapterId = ""
    private var bookId = ""
    private var academyName = ""

    /** 倒计时；disposables 为 null 表示当前没有倒计时。 */
    val rxCountDownUtils = RxCountDownUtils()

    private val listeners = arrayListOf<Callback>()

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

    /**
     * 开始 [time] 秒的倒计时；正在进行的倒计时先取消，计数归零。
     */
    fun start(time: Long) {
        curTime = time
        endReportTime = 0
        rxCountDownUtils.cancel()
        rxCountDownUtils.countdown(time.toInt(), object : RxCountDownUtils.RxCountdownFinishedListener {
            override fun onExecute(aLong: Long) {
                endReportTime += 1
                listeners.toList().forEach { it.onLoging(time - aLong) }
            }

            override fun onFinished() {
                endReportTime += 1
                endReportAcademyPlay()
            }
        })
    }

    fun setBookId(id: String) {
        this.bookId = id
    }

    fun setChapterId(id: String) {
        this.chapterId = id
    }

    fun setAcademyName(name: String) {
        this.academyName = name
    }

    /**
     * 停止倒计时并保存剩余秒数；没有倒计时时什么也不做。
     */
    fun end() {
        if (rxCountDownUtils.disposables != null) {
            rxCountDownUtils.cancel()
            saveCurAudioLog(curTime - endReportTime)
            endReportTime = 0
        }
    }

    /**
     * 上报本章已听完；成功时通知 onFinished，失败时保存剩余秒数。未登录时不上报也不保存。
     */
    fun endReportAcademyPlay() {
        if (!LocalRemark.isLogin()) {
            return
        }
        Http.httpAcademyService.endReportAcademyPlay(hashMapOf<String, Any>("chapter_id" to chapterId))
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    rxCountDownUtils.cancel()
                    listeners.toList().forEach { it.onFinished() }
                }

                override fun onError(e: ApiException) {
                    rxCountDownUtils.cancel()
                    if (endReportTime != 0L) {
                        saveCurAudioLog(curTime - endReportTime)
                    }
                    endReportTime = 0
                }
            })
    }

    /** 负数（回调次数多于总秒数）不保存。 */
    private fun saveCurAudioLog(time: Long) {
        if (time >= 0) {
            addPlayLog(academyName, bookId, chapterId, time.toInt())
        }
    }

    /** 倒计时的回调。 */
    interface Callback {
        /** 每秒一次，[second] 为剩余秒数。 */
        fun onLoging(second: Long)

        /** 本章已上报听完。 */
        fun onFinished()
    }

    companion object {
        private val lazyInstance: AcademyPLayLogManager by lazy { AcademyPLayLogManager() }

        @JvmStatic
        fun getInstance(): AcademyPLayLogManager = lazyInstance

        /** 同 [getInstance]。 */
        val instance: AcademyPLayLogManager
            @JvmName("sharedInstance") get() = lazyInstance

        /**
         * 按书院名、书、章节保存剩余秒数：已有记录时覆盖最后一条，否则新增。
         */
        fun addPlayLog(academyName: String, bookId: String, chapterId: String, time: Int) {
            val dao = GreenDaoManager.getInstance().newSession.academyPlayLogBeanDao
            val logs = dao.queryBuilder()
                .where(
                    AcademyPlayLogBeanDao.Properties.AcademyName.eq(academyName),
                    AcademyPlayLogBeanDao.Properties.BookId.eq(bookId),
                    AcademyPlayLogBeanDao.Properties.ChapterId.eq(chapterId)
                )
                .list()
            val log = logs.lastOrNull() ?: AcademyPlayLogBean()
            log.academyName = academyName
            log.bookId = bookId
            log.chapterId = chapterId
            log.time = time
            dao.insertOrReplace(log)
        }

        /**
         * 该章保存的剩余秒数；从没保存过时为 -1（与保存的 0 区分）。
         */
        fun getPlayLog(academyName: String, bookId: String, chapterId: String): Int {
            val logs = GreenDaoManager.getInstance().newSession.academyPlayLogBeanDao.queryBuilder()
                .where(
                    AcademyPlayLogBeanDao.Properties.AcademyName.eq(academyName),
                    AcademyPlayLogBeanDao.Properties.BookId.eq(bookId),
                    AcademyPlayLogBeanDao.Properties.ChapterId.eq(chapterId)
                )
                .list()
            return logs.lastOrNull()?.time ?: -1
        }
    }
}
