/*
 * Tracks playback of an academy chapter with a countdown, reports the end of play to the server,
 * and keeps unfinished progress in a local GreenDao table keyed by academy name, book id and
 * chapter id. start() resets the counters and runs the countdown, and each tick notifies the
 * registered Callback listeners. The three setters must be called before end() or a report, so
 * that the saved row and the request use the right keys. end() or a failed report saves curTime
 * minus the counted ticks through saveCurAudioLog into addPlayLog, and getPlayLog reads that value
 * back.
 */
package com.jz.jzkjapp.player

import android.annotation.SuppressLint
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

class AcademyPLayLogManager {

    /**
     * Countdown length passed to start(); the saved progress is derived from it.
     */
    private var curTime = 0
    /**
     * Ticks counted since start(), including the extra one added on finish; it is subtracted from
     * curTime to get the saved value and is reset to 0 after each save.
     */
    private var endReportTime = 0

    private var chapterId = ""
    private var bookId = ""
    private var academyName = ""

    companion object {
        private val lazyInstance: AcademyPLayLogManager by lazy { AcademyPLayLogManager() }

        fun getInstance() = lazyInstance

        fun addPlayLog(
            academyName: String,
            bookId: String,
            chapterId: String,
            time: Int
        ) {
            // Rows must match on all three keys, so the same chapter under another book or academy
            // gets its own row.
            val logs = GreenDaoManager.getInstance().newSession.academyPlayLogBeanDao.queryBuilder()
                .where(
                    AcademyPlayLogBeanDao.Properties.AcademyName.eq(academyName),
                    AcademyPlayLogBeanDao.Properties.BookId.eq(bookId),
                    AcademyPlayLogBeanDao.Properties.ChapterId.eq(chapterId)
                )
                .list()
            // With no matching row a new one is inserted; otherwise only the last matching row is
            // overwritten with the new time, and earlier duplicates stay as they are.
            if (logs.isEmpty()) {
                GreenDaoManager.getInstance().newSession.academyPlayLogBeanDao.insertOrReplace(
                    AcademyPlayLogBean().apply {
                        this.academyName = academyName
                        this.bookId = bookId
                        this.chapterId = chapterId
                        this.time = time
                    }
                )
            } else {
                logs.lastOrNull()?.apply {
                    GreenDaoManager.getInstance().newSession.academyPlayLogBeanDao.insertOrReplace(
                        this.apply {
                            this.academyName = academyName
                            this.bookId = bookId
                            this.chapterId = chapterId
                            this.time = time
                        }
                    )
                }
            }
        }

        fun getPlayLog(academyName: String, bookId: String, chapterId: String): Int {
            val logs = GreenDaoManager.getInstance().newSession.academyPlayLogBeanDao.queryBuilder()
                .where(
                    AcademyPlayLogBeanDao.Properties.AcademyName.eq(academyName),
                    AcademyPlayLogBeanDao.Properties.BookId.eq(bookId),
                    AcademyPlayLogBeanDao.Properties.ChapterId.eq(chapterId)
                )
                .list()
            // -1 means no saved progress for these keys, while a stored 0 comes back as 0.
            return logs.lastOrNull()?.time ?: -1
        }
    }

    val rxCountDownUtils = RxCountDownUtils()
    private val listeners = arrayListOf<Callback>()

    fun addPlayLogCallback(callbackImp: Callback) {
        listeners.add(callbackImp)
    }

    fun removePlayLogCallback(callbackImp: Callback) {
        // Removes only the first equal entry, so a listener added twice must be removed twice.
        if (listeners.indexOf(callbackImp) >= 0)
            listeners.removeAt(listeners.indexOf(callbackImp))
    }

    fun start(time: Long) {
        this.curTime = time.toInt()
        endReportTime = 0
        // Cancels any earlier countdown so that two countdowns never feed the same counters.
        rxCountDownUtils.cancel()
        rxCountDownUtils.countdown(time.toInt(),
            object : RxCountDownUtils.RxCountdownFinishedListener {
                override fun onExecute(it: Long) {
                    reportTick(it)
                }

                override fun onFinished() {
                    // Counts the finish as one more tick before the server report.
                    endReportTime += 1
                    endReportAcademyPlay()
                }

                // Listeners receive time minus the tick value; for example, start(60) with a tick
                // of 45 reports 15.
                private fun reportTick(it: Long) {
                    endReportTime += 1
                    listeners.forEach { callbackInner ->
                        callbackInner.onLoging(time - it)
                    }
                }

            })

    }

    fun setBookId(id:String){
        this.bookId = id
    }

    fun setChapterId(id:String){
        this.chapterId = id
    }

    fun setAcademyName(name:String){
        this.academyName = name
    }

    fun end() {
        // Acts only while disposables is non-null; for example, start(60), then 20 ticks, then
        // end() saves 40 under the current keys.
        rxCountDownUtils.disposables?.also {
            rxCountDownUtils.cancel()
            saveCurAudioLog(curTime - endReportTime)
            endReportTime = 0
        }
    }

    @SuppressLint("AutoDispose")
    fun endReportAcademyPlay() {
        // Without a login nothing is sent, so no listener hears onFinished and no progress is
        // saved.
        if (!LocalRemark.isLogin()) {
            return
        }
        Http.httpAcademyService.endReportAcademyPlay(hashMapOf("chapter_id" to chapterId))
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    listeners.forEach { callbackInner ->
                        callbackInner.onFinished()
                    }
                    rxCountDownUtils.cancel()
                }

                override fun onError(e: ApiException) {
                    rxCountDownUtils.cancel()
                    // A count of zero means nothing was counted since the last save, so no row is
                    // written.
                    if (endReportTime != 0) {
                        saveCurAudioLog(curTime - endReportTime)
                    }
                    endReportTime = 0
                }
            })
    }

    private fun saveCurAudioLog(time: Int) {
        // Negative results, such as when more ticks were counted than curTime, are dropped.
        if (time >= 0) {
            addPlayLog(
                academyName,
                bookId,
                chapterId,
                time
            )
        }
    }

    /**
     * onLoging gets the value computed on each tick in start(); onFinished fires only after a
     * successful end report.
     */
    interface Callback {
        fun onLoging(second: Long)
        fun onFinished()
    }

}
