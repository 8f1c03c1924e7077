/*
 * Handles the confirm and cancel buttons of a TipsDialog shown on VideoActivity. Confirm sends the
 * user to a homework screen for the current chapter, and the screen it picks depends on the bean.
 */
package com.jz.jzkjapp.ui.play

import android.os.Bundle
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeActivity
import com.jz.jzkjapp.ui.test.homework.detail.HomeworkDetailActivity
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.melrenia.des.extension.startAct

class HomeworkTipsClickListener(
    private val bean: VideoDetailBean,
    private val activity: VideoActivity,
    private val dialog: TipsDialog,
    private val bundle: Bundle
) : TipsDialog.OnClickListener {

    override fun onConfirmClick() {
        // When is_new_homework is 1, HomeworkDetailActivity opens with the chapter id and the
        // activity's product id and type. Any other value starts TestAnalyzeActivity with the
        // supplied bundle and records a homework-entrance tracking event.
        if (bean.is_new_homework == 1) {
            HomeworkDetailActivity.start(
                activity,
                bean.chapter_id.toString(),
                activity.productId,
                activity.type,
            )
        } else {
            dialog.startAct(TestAnalyzeActivity::class.java, bundle)
            SensorsAnalyticsEvent.trackHomeworkEntrance(activity.productId, bean.chapter_id.toString(), "2")
        }
    }

    /**
     * Cancel takes no action in this listener.
     */
    override fun onCancelClick() {

    }
}
