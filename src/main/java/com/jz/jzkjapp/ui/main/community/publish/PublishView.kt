package com.jz.jzkjapp.ui.main.community.publish

import com.jz.jzkjapp.model.PublishResultBean

/**
 * 发布页: the published post, question or answer, or why it could not be published.
 */
interface PublishView {

    fun submitPublishSuccess(bean: PublishResultBean)

    fun failure(msg: String)
}
