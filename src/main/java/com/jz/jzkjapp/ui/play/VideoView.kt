/*
 * Declares the callbacks the video screen receives. It inherits load and submit results for
 * VideoDetailBean and adds tag lists, video size success or failure, anchors, play-completion
 * reporting and data refreshes.
 */
package com.jz.jzkjapp.ui.play

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.VideoAnchorBean
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.model.VideoWidthHeightBean

interface VideoView : BaseInitView<VideoDetailBean>, BaseSubmitView<VideoDetailBean> {
    //获取标签
     fun setTagList(bean : List<VideoDetailBean.TagList>)




    fun getVideoInfoSuccess(bean: VideoWidthHeightBean)

    fun getVideoInfoFailure()

    fun reportSuccessInPlayCompleted()

    fun getVideoAnchorSuccess(bean: VideoAnchorBean)


    fun refreshData (bean: VideoDetailBean)

}
