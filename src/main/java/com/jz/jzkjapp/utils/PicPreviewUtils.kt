/*
 * Opens the PictureSelector full-screen preview for one or more image paths, wrapping each string
 * in a LocalMedia whose position is its index. Both preview overloads build the same chain: an
 * external-preview listener, full-screen mode, the Glide image engine, and then
 * startActivityPreview with a starting index and the list.
 */
package com.jz.jzkjapp.utils

import android.app.Activity
import android.content.Context
import com.jz.jzkjapp.utils.picselector.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

object PicPreviewUtils {
    /**
     * 同时显示多图
     */
    fun preview(context: Activity, position: Int, list: List<String>) {
        val mList = mutableListOf<LocalMedia>()
        // Each path becomes a LocalMedia whose position is its index. For [a, b, c] the entries
        // carry 0, 1 and 2, and the position argument chooses which of them opens first, so it is
        // meant to be an index of list.
        list.let {
            it.forEachIndexed { index, s ->
                val localMedia = LocalMedia().apply {
                    path = s
                    this.position = index
                }
                mList.add(localMedia)
            }
        }
        PictureSelector.create(context)
            .openPreview()
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
            .isPreviewFullScreenMode(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, mList as ArrayList<LocalMedia>)
    }

    /**
     * 单图预览
     */
    fun preview(context: Activity, picUrl: String) {
        // This is the single-image case: a one-element list whose only item has position 0, which
        // matches the fixed start index 0 passed to startActivityPreview below.
        val mList = mutableListOf<LocalMedia>()
        LocalMedia().apply {
            path = picUrl
            this.position = 0
            mList.add(this)
        }
        PictureSelector.create(context)
            .openPreview()
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
            .isPreviewFullScreenMode(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(0, false, mList as ArrayList<LocalMedia>)
    }
}
