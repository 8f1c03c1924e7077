package com.jz.jzkjapp.ui.main.community.publish

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.melrenia.des.extension.toJson

/**
 * Publishes to the growth wall: a post or a note on a product (text with pictures or one video, an
 * optional topic, activity and vote), a question, or an answer; and uploads the pictures first.
 */
class PublishPresenter(private val mView: PublishView) : BasePresenter() {

    /**
     * 发帖 / 写笔记: [content] with the uploaded [imageList] or video ([videoUrl] with its cover
     * and duration in seconds); [vipAccompanyDate] is the day of the VIP accompany plan a note
     * belongs to.
     */
    fun submitPublishArticle(
        content: String,
        imageList: List<String> = emptyList(),
        pageData: PublishBean,
        vipAccompanyDate: String = "",
        videoUrl: String = "",
        videoCoverUrl: String = "",
        videoDuration: Int = 0
    ) {
        val map = HashMap<String, Any?>()
        map["detail"] = content
        map["image_list"] = imageList.toJson()
        map["product_id"] = pageData.product_id
        map["product_type"] = pageData.product_type
        map["book_id"] = pageData.book_id
        map["topic_id"] = pageData.topic_id
        map["act_id"] = pageData.act_id
        map["act_type"] = pageData.act_type
        map["no_name"] = if (pageData.no_name) 1 else 0
        if (pageData.vote_title.isNotEmpty()) {
            map["vote_title"] = pageData.vote_title
            map["vote_data"] = pageData.vote_data
            map["vote_end_time"] = pageData.vote_end_time
        }
        if (vipAccompanyDate.isNotEmpty()) {
            map["date"] = vipAccompanyDate
        }
        if (videoUrl.isNotEmpty()) {
            map["video"] = videoUrl
            map["video_cover"] = videoCoverUrl
            map["video_duration"] = videoDuration
        }
        load(
            Http.httpCommunityService.submitPublishArticle(map),
            { mView.submitPublishSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** 提问: the question [title], on the product of [pageData] or on its topic. */
    fun submitPublishQuestion(title: String, pageData: PublishBean) {
        if (title.isBlank()) {
            mView.failure("问题不能为空")
            return
        }
        val map = HashMap<String, Any?>()
        map["title"] = title
        map["product_id"] = pageData.product_id
        map["product_type"] = pageData.product_type
        map["book_id"] = pageData.book_id
        map["topic_id"] = pageData.topic_id
        map["no_name"] = if (pageData.no_name) 1 else 0
        load(
            Http.httpCommunityService.submitPublishQuestion(map),
            { mView.submitPublishSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** 回答 the question of [pageData] with [content] and the uploaded [imageList]. */
    fun submitPublishAnswer(content: String, imageList: List<String>, pageData: PublishBean) {
        if (content.isBlank()) {
            mView.failure("回答内容不能为空")
            return
        }
        val map = HashMap<String, Any?>()
        map["question_id"] = pageData.question_id
        map["detail"] = content
        map["image_list"] = imageList.toJson()
        map["no_name"] = if (pageData.no_name) 1 else 0
        load(
            Http.httpCommunityService.submitPublishAnswer(map),
            { mView.submitPublishSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /**
     * Uploads the pictures [paths] one after the other into [dir]; [listener] gets the remote
     * paths in the order of [paths] once all are up (with the last local path), or the first
     * failure.
     */
    fun uploads(paths: List<String>, dir: String, listener: TencentUploadManager.OnUploadsListener) {
        if (paths.isEmpty()) {
            listener.uploadSuccess("", emptyList())
            return
        }
        val results = mutableListOf<String>()
        fun next(index: Int) {
            upload(paths[index], dir, object : TencentUploadManager.OnUploadListener {
                override fun uploadProgress(uploadedSize: Long, totalSize: Long, targetPath: String) {
                    listener.uploadProgress(uploadedSize, totalSize, targetPath)
                }

                override fun uploadSuccess(path: String, result: UpLoadResultBean) {
                    results.add(result.file_path)
                    if (index + 1 < paths.size) {
                        next(index + 1)
                    } else {
                        listener.uploadSuccess(path, results)
                    }
                }

                override fun uploadFailure(key: String, msg: String?) {
                    listener.uploadFailure(key, msg)
                }
            })
        }
        next(0)
    }
}
