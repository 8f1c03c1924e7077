package com.jz.jzkjapp.utils.picselector

import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.utils.PhotoPickDialogUtil
import com.jz.jzkjapp.widget.dialog.BottomListDialog

/**
 * Photo picking with a maximum count: a "拍照 / 从相册选择" sheet, then the camera or the album of
 * [PhotoPickDialogUtil]. The listener gets the picked paths, or onCancel when the sheet is closed
 * without a choice or the camera/album is left without picking.
 */
class PhotoMulitPickDialogUtil private constructor() {

    interface OnPickListener {
        /** Local paths of the picked photos, in the picker's order. */
        fun onSelected(paths: List<String>)

        fun onCancel()
    }

    /**
     * Opens the sheet on [activity]; at most [maxCount] photos can be picked. [onItemClick] is
     * told which sheet item was chosen (0 camera, 1 album) before it opens.
     */
    fun show(
        activity: FragmentActivity,
        maxCount: Int,
        listener: OnPickListener,
        onItemClick: ((Int) -> Unit)? = null
    ) {
        if (maxCount <= 0) return
        var chosen = false
        val picker = PhotoPickDialogUtil.newInstance()
            .setSelectCount(maxCount)
            .setOnPickVideoCoverListener(null)
            .setOnPickListener(object : PhotoPickDialogUtil.OnPickListener {
                override fun onSelected(paths: List<String>) = listener.onSelected(paths)
            })
        val cancelled = ValueCallback<Array<android.net.Uri>> { if (it == null) listener.onCancel() }
        BottomListDialog.newInstance()
            .apply { title = "请选择" }
            .addData("拍照")
            .addData("从相册选择")
            .setCallBack(object : BottomListDialog.CallBack {
                override fun onItemClick(postion: Int, title: String) {
                    chosen = true
                    onItemClick?.invoke(postion)
                    when (postion) {
                        0 -> picker.takePicture(activity, filePath = cancelled)
                        1 -> picker.openAlbumByMode(activity, filePath = cancelled)
                    }
                }
            })
            .apply {
                setDismissDialogListener {
                    if (!chosen) listener.onCancel()
                }
            }
            .show(activity.supportFragmentManager)
    }

    companion object {
        fun newInstance() = PhotoMulitPickDialogUtil()
    }
}
