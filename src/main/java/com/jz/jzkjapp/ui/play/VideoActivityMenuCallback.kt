/*
 * Reacts to an item picked in VideoMenuDialog by opening a viewer chosen by the item's type. The
 * product id, type and book id it needs are read from the owning VideoActivity.
 */
package com.jz.jzkjapp.ui.play

import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.widget.dialog.PicPreviewDialog
import com.jz.jzkjapp.widget.dialog.VideoMenuDialog

class VideoActivityMenuCallback(private val activity: VideoActivity) : VideoMenuDialog.CallBack {
    override fun onItemClick(bean: VideoDetailBean.TagList) {
        // Type 1 previews the image in extra in mode 1, type 2 opens the audio screen, and type 3
        // opens AudioContentActivity; any other type does nothing.
        when (bean.type) {
            1 -> {
                PicPreviewDialog.newInstance().apply {
                    this.picUrl = bean.extra
                    mode = 1
                    // The label is needed because inside apply, this refers to the dialog, not the
                    // callback.
                    show(this@VideoActivityMenuCallback.activity.supportFragmentManager)
                }
            }

            2 -> activity.startAudioAct(activity.productId, activity.type, activity.bookid)
            // If the activity has no detail bean or chapter id yet, an empty string is passed as
            // the chapter id.
            3 -> AudioContentActivity.start(
                activity,
                activity.videoDetailBean?.chapter_id?.toString() ?: "",
                activity.type,
                activity.productId
            )
        }
    }
}
