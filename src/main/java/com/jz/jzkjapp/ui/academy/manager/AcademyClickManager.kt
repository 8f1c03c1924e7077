package com.jz.jzkjapp.ui.academy.manager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.ui.academy.discuss.AcademyDiscussActivity
import com.jz.jzkjapp.ui.academy.play.AcademyVideoActivity
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.academy.test.result.TestResultActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.melrenia.des.extension.startAct

/**
 * Where a tap on a chapter of the study plan leads: a test chapter opens the test (or its result
 * once taken), a special chapter opens its live room, video or discussion, and any other chapter
 * is an audio chapter, handled by the caller's [catalogClick] callback.
 */
class AcademyClickManager {

    /**
     * Opens the page of [bean]; [onAudio] runs for an audio chapter (the caller plays it or opens
     * the player).
     */
    fun catalogClick(context: Context, bean: AcademyStudyPlanChapterBean, onAudio: () -> Unit) {
        if (bean.type == 1) {
            // 测验：考完看结果，没考进测验首页
            if (bean.exam_status == 1) {
                TestResultActivity.start(context, bean.book_id, bean.id)
            } else {
                AcademyTestHomeActivity.start(context, bean.book_id, bean.id)
            }
            return
        }
        if (bean.is_special != 1) {
            onAudio()
            return
        }
        val activity = context as? Activity
        when (bean.special_type) {
            //音频
            1 -> onAudio()
            //直播
            2 -> {
                SensorsAnalyticsEvent.loginStartEvent("直播间")
                activity?.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                    putString("intent_id", bean.live_id)
                    putString("intent_chapter_id", bean.id)
                })
            }
            //录播
            3 -> activity?.startAct(AcademyVideoActivity::class.java, Bundle().apply {
                putString("intent_chapter_id", bean.id)
                putString("intent_book_id", bean.book_id)
            })
            //直播间互动
            4 -> activity?.startAct(AcademyDiscussActivity::class.java, Bundle().apply {
                putString("intent_chapter_id", bean.id)
            })
        }
    }
}
