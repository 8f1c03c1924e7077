/*
 * Invoked with the chapter chosen in VideoStageFragment. It hides the stage container, then either
 * shows a toast explaining why the chapter cannot play or asks the presenter to switch to it.
 */
package com.jz.jzkjapp.ui.play

import android.widget.FrameLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.ui.play.fragment.VideoStageFragment
import com.melrenia.des.extension.viewGone

class VideoStageBeanHandler(private val activity: VideoActivity, private val fragment: VideoStageFragment) : (VideoDetailBean) -> Unit {
    override fun invoke(bean: VideoDetailBean) {
        val layout = activity.findViewById<FrameLayout>(R.id.fl_activity_video_stage)
        layout.viewGone()
        // Only can_listen == 1 goes on to the switch; any other value shows a toast containing
        // unlock_time.
        if (bean.can_listen == 1) {
            if (bean.video_list.isNullOrEmpty()) {
                fragment.showToast("该章节没设置课程")
            } else {
                // Chapters with isCheck set send no request. The id of the first video is the one
                // sent, and the !! cannot fail because the list was checked as non-empty above.
                if (!bean.isCheck) {
                    activity.showLoadingDialog()
                    activity.mPresenter.changeStage(
                        activity.productId,
                        activity.type,
                        bean.video_list!!.first().id.toString(),
                        bean.stage_id.toString(),
                        activity.isFromVip
                    )
                }
            }
        } else {
            fragment.showToast("该章节将于${bean.unlock_time}解锁")
        }
    }
}
