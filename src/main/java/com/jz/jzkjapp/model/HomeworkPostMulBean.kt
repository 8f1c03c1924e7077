package com.jz.jzkjapp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 作业提交列表的一项：itemType 0 为添加按钮，1 为已选文件；
 * type 0 图片、1 录音、2 视频；remoteUrl 为上传完成后的地址
 */
data class HomeworkPostMulBean(
    override val itemType: Int,
    var progress: Float = 0f,
    val path: String? = null,
    val type: Int = -1,
    var remoteUrl: String? = null
) : MultiItemEntity
