/*
 * Composes and submits one of four kinds of community post: an article, a question, an answer to a
 * question, or a note tied to a product. The kind is chosen by an integer mode that the companion
 * starters put in the launch Bundle. initViewAndData reads that mode, sets the title and calls the
 * matching init method. That method copies launch extras into the shared pageData, shows the
 * needed inputs and wires the submit button. On submit, submitPicList uploads the picked images,
 * or a single video and its generated cover, through the presenter, then hands the remote URLs to
 * a callback that calls the presenter's submit method. The presenter answers through
 * submitPublishSuccess or failure, and the topic, vote and anonymous controls edit pageData before
 * that point.
 */
package com.jz.jzkjapp.ui.main.community.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cjt2325.cameralibrary.util.FileUtil
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startActForResultByAuth
import com.jz.jzkjapp.model.PublishResultBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.ui.main.community.interlocution.QuestionDetailActivity
import com.jz.jzkjapp.ui.main.community.publish.vote.PublishVoteActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.search.CommunityTopicSearchActivity
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.jz.jzkjapp.widget.view.page.utils.BitmapUtils
import com.jz.jzkjapp.widget.view.publish.PublishImageListView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startActForResult
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.FileSizeUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 *  发布页
 *
 *  发布文章、问题、回答、笔记
 */
class PublishActivity : BaseActivity<PublishPresenter>(), PublishView {

    /**
     * Mode codes are written under "intent_mode" by the starters and read back in initViewAndData;
     * the request codes tell the two results apart in onActivityResult.
     */
    companion object {
        /**
         * 发布文章
         */
        private const val MODE_ARTICLE = 11001

        /**
         * 发布问题
         */
        private const val MODE_QUESTION = 11002

        /**
         * 发布回答
         */
        private const val MODE_ANSWER = 11003

        /**
         * 发布笔记
         */
        private const val MODE_NOTE = 11004

        /**
         * 话题选择回调码
         */
        private const val REQUEST_TOPIC_CHOOSE = 22001

        /**
         * 投票创建回调码
         */
        private const val REQUEST_VOTE_CREATE = 22002

        /**
         * 模板内容的intent key
         */
        const val KEY_TEMPLATE = "key_template"

        /**
         * 启动发布笔记
         */
        fun startForNote(
            context: Activity, requestCode: Int = -1, productId: String = "", productType: String = "",
            bookId: String = "", vipAccompanyDate: String = "", productName: String = "", productModuleName: String = ""
        ) {
            // initNoteView reads these keys back, except "vip_accompany_date", which is read
            // straight from the intent only when a note is submitted.
            val bundle = Bundle().apply {
                putInt("intent_mode", MODE_NOTE)
                putString("intent_product_id", productId)
                putString("intent_product_type", productType)
                putString("intent_book_id", bookId)
                putString("vip_accompany_date", vipAccompanyDate)
                putString("intent_product_name", productName)
                putString("intent_product_module", productModuleName)
            }
            start(context, bundle, requestCode)
        }

        /**
         * 启动发布文章
         * 非必传参数:
         * @param topicId 话题id 【默认值 0】
         * @param topicTitle 话题title
         * @param act_id 关联活动id
         * @param act_type 关联活动type
         */
        fun startForArticle(
            context: Activity, requestCode: Int = -1, topicId: String = "0", topicTitle: String = "",
            act_id: String = "", act_type: String = "", template: String? = null
        ) {
            // A topicId of "0" is the no-topic value, and initArticleView shows the preselected
            // topic only when the id is not "0" and the title is non-empty. The template string
            // goes under KEY_TEMPLATE for setTemplate to pick up.
            val bundle = Bundle().apply {
                putInt("intent_mode", MODE_ARTICLE)
                putString("intent_topic_id", topicId)
                putString("intent_topic_title", topicTitle)
                putString("intent_act_id", act_id)
                putString("intent_act_type", act_type)
                putString("intent_act_type", act_type)
                putString(KEY_TEMPLATE, template)
            }
            start(context, bundle, requestCode)
        }

        /**
         * 启动发布问题
         */
        fun startForQuestion(
            context: Activity, requestCode: Int = -1, productId: String = "", productType: String = "",
            bookId: String = ""
        ) {
            // When productId or productType is left empty, initQuestionView shows the topic entry.
            val bundle = Bundle().apply {
                putInt("intent_mode", MODE_QUESTION)
                putString("intent_product_id", productId)
                putString("intent_product_type", productType)
                putString("intent_book_id", bookId)
            }
            start(context, bundle, requestCode)
        }

        /**
         * 启动回答问题
         */
        fun startForAnswer(
            context: Activity, questionId: String, questionTitle: String, requestCode: Int = -1
        ) {
            // questionId ends up in pageData.question_id, which opens the answer detail after
            // success; questionTitle only fills the input hint.
            val bundle = Bundle().apply {
                putInt("intent_mode", MODE_ANSWER)
                putString("intent_question_id", questionId)
                putString("intent_question_title", questionTitle)
            }
            start(context, bundle, requestCode)
        }

        /**
         * A requestCode of -1 means no result is wanted, so the plain start is used; any other
         * value starts for result. Both paths go through the ...ByAuth extensions, and the
         * slide-in here pairs with the slide-out in finish.
         */
        private fun start(context: Activity, bundle: Bundle, requestCode: Int = -1) {
            if (requestCode != -1) {
                context.startActForResultByAuth(PublishActivity::class.java, requestCode, bundle)
            } else {
                context.startActByAuth(PublishActivity::class.java, bundle)
            }
            context.overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out)
        }
    }

    override fun getLayout(): Int =
        R.layout.activity_publish

    override fun loadPresenter() = PublishPresenter(this)

    /**
     * Shared draft state: the init methods fill it from extras, the topic, vote and anonymous
     * handlers and onActivityResult change it, and each submit call passes it to the presenter.
     */
    var pageData = PublishBean()

    /**
     * Stays 0 until initViewAndData reads the launch mode; submitPublishSuccess branches on it
     * again.
     */
    private var mMode = 0

    override fun statisticPVEvent() {
        // Uses the title view's current text as the PV label, falling back to "发布页" when the view
        // or its text is null.
        val circleTitle = findViewById<TextView>(R.id.tv_publish_title)?.text?.toString() ?: "发布页"
        //埋点统计PV数据
        StatisticEvent.event("jz_event_PostPagePV", circleTitle)
    }

    override fun initViewAndData() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()

        // A missing extra yields 0, which goes to the finishing branch; a non-zero value matching
        // no mode leaves the layout's defaults. finish only schedules closing, so showSoftInput
        // and initListener below still run in the 0 case.
        mMode = intent?.getIntExtra("intent_mode", 0) ?: 0
        when (mMode) {
            MODE_QUESTION -> {
                findViewById<TextView>(R.id.tv_publish_title).text = "发布问题"
                initQuestionView()
            }
            MODE_ANSWER -> {
                findViewById<TextView>(R.id.tv_publish_title).text = "回答"
                initAnswerView()
            }
            MODE_ARTICLE -> {
                findViewById<TextView>(R.id.tv_publish_title).text = "发布文章"
                initArticleView()
            }
            MODE_NOTE -> {
                findViewById<TextView>(R.id.tv_publish_title).text = "发布笔记"
                initNoteView()
            }
            0 -> try {
                throw NullPointerException("please confirm the mode is right!")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                finish()
            }
        }
        showSoftInput()
        initListener()
    }

    private fun initAnswerView() {
        // Stored for the presenter and for opening the answer detail after success; an absent
        // extra becomes "".
        pageData.question_id = intent.getStringExtra("intent_question_id") ?: ""
        val questionTitle = intent.getStringExtra("intent_question_title") ?: ""

        // For a title "Kotlin" the hint reads "请输入对问题【Kotlin】的回答~"; an empty title drops the
        // brackets, giving "请输入对问题的回答~".
        findViewById<EditText>(R.id.edt_publish_article).hint =
            "请输入对问题${if (questionTitle.isEmpty()) "" else "【$questionTitle】"}的回答~"

        findViewById<EditText>(R.id.edt_publish_article).viewVisible()
        findViewById<PublishImageListView>(R.id.rlv_publish_image).viewVisible()

        // Answer mode checks for no empty text here and relies on the text watchers to enable the
        // button. The loading dialog is closed by submitPublishSuccess, failure or an upload
        // failure.
        findViewById<TextView>(R.id.btn_publish_submit).onClick {
            showLoadingDialog(false)
            submitPicList { imageList ->
                mPresenter.submitPublishAnswer(
                    findViewById<EditText>(R.id.edt_publish_article).text.toString(), imageList, pageData
                )
            }
        }
    }

    private fun initQuestionView() {
        pageData.product_id = intent.getStringExtra("intent_product_id") ?: ""
        pageData.product_type = intent.getStringExtra("intent_product_type") ?: ""
        pageData.book_id = intent.getStringExtra("intent_book_id") ?: ""

        findViewById<EditText>(R.id.edt_publish_question).viewVisible()

        //未关联产品时才显示话题入口
        findViewById<TextView>(R.id.tv_publish_topic)
            .viewShow(pageData.product_id.isNullOrEmpty() || pageData.product_type.isNullOrEmpty())

        // Questions carry no media, so the text goes to the presenter with no upload step.
        findViewById<TextView>(R.id.btn_publish_submit).onClick {
            showLoadingDialog(false)
            mPresenter.submitPublishQuestion(
                findViewById<EditText>(R.id.edt_publish_question).text.toString(), pageData
            )
        }
    }

    private fun initArticleView() {
        // "0" is the no-topic value that the topic delete button also restores.
        pageData.topic_id = intent.getStringExtra("intent_topic_id") ?: "0"
        pageData.act_id = intent.getStringExtra("intent_act_id") ?: ""
        pageData.act_type = intent.getStringExtra("intent_act_type") ?: ""
        //初始化话题
        val topicName = intent.getStringExtra("intent_topic_title") ?: ""
        // A topic counts as preselected only when it has a real id and a non-empty title;
        // otherwise the choose-topic entry is shown.
        if (pageData.topic_id != "0" && topicName.isNotEmpty()) {
            findViewById<Group>(R.id.group_publish_topic_done).viewVisible()
            findViewById<TextView>(R.id.tv_publish_topic).viewGone()

            findViewById<TextView>(R.id.tv_publish_topic_done).text = topicName
        } else {
            findViewById<Group>(R.id.group_publish_topic_done).viewGone()
            findViewById<TextView>(R.id.tv_publish_topic).viewVisible()
        }

        findViewById<EditText>(R.id.edt_publish_article).viewVisible()
        findViewById<PublishImageListView>(R.id.rlv_publish_image).viewVisible()
        findViewById<TextView>(R.id.tv_publish_vote).viewVisible()
        // Article is the only mode that turns on video in the media list, so it is the only mode
        // that reaches the video branch of submitPicList.
        findViewById<PublishImageListView>(R.id.rlv_publish_image).isSupportVideo(true)

        // Fills the editor from the launch template, or clears it, and then blanks the extra.
        // submitPublishSuccess later returns this same intent, so the result carries an empty
        // template.
        setTemplate(intent)
        intent.putExtra(KEY_TEMPLATE, "")
        findViewById<TextView>(R.id.btn_publish_submit).onClick {
            // Only article mode blocks empty text, even though the article watchers enable the
            // button when media alone is picked.
            if (findViewById<EditText>(R.id.edt_publish_article).text.isNullOrEmpty()) {
                showToast("文章内容不能为空")
                return@onClick
            }

            showLoadingDialog(false)
            // The first callback runs after a video upload and sends is_with_image as false. The
            // second runs with uploaded image URLs, or with an empty list when nothing was picked.
            submitPicList({ videoBean ->
                val map = JSONObject()
                map.put("post_type", "发帖子")
                map.put("is_with_image", false)
                map.put("is_anonymous", pageData.no_name)
                SensorsAnalyticsEvent.track("JZ_Post", map)

                // The video path passes no image list; the named arguments carry the video URL,
                // cover URL and duration instead.
                mPresenter.submitPublishArticle(
                    findViewById<EditText>(R.id.edt_publish_article).text.toString(), pageData = pageData,
                    videoUrl = videoBean.videoUrl,
                    videoCoverUrl = videoBean.videoCoverUrl,
                    videoDuration = videoBean.videoDuration
                )
            }) { imageList ->
                val map = JSONObject()
                map.put("post_type", "发帖子")
                map.put("is_with_image", imageList.isNotEmpty())
                map.put("is_anonymous", pageData.no_name)
                SensorsAnalyticsEvent.track("JZ_Post", map)

                mPresenter.submitPublishArticle(
                    findViewById<EditText>(R.id.edt_publish_article).text.toString(), imageList, pageData
                )
            }
        }
    }

    private fun initNoteView() {
        pageData.product_id = intent.getStringExtra("intent_product_id") ?: ""
        pageData.product_type = intent.getStringExtra("intent_product_type") ?: ""
        pageData.book_id = intent.getStringExtra("intent_book_id") ?: ""
        pageData.product_name = intent.getStringExtra("intent_product_name") ?: ""
        pageData.module_name = intent.getStringExtra("intent_product_module") ?: ""

        findViewById<EditText>(R.id.edt_publish_article).viewVisible()
        findViewById<PublishImageListView>(R.id.rlv_publish_image).viewVisible()

        findViewById<TextView>(R.id.btn_publish_submit).onClick {
            showLoadingDialog(false)
            // Note submissions add product fields to the analytics event and pass the accompany
            // date read from the launch intent at submit time.
            submitPicList { imageList ->

                val map = JSONObject()
                map.put("post_type", "写笔记")
                map.put("product_type", pageData.product_type)
                map.put("product_category", pageData.module_name)
                map.put("product_id", pageData.product_id)
                map.put("product_name", pageData.product_name)
                map.put("is_with_image", imageList.isNotEmpty())
                map.put("is_anonymous", pageData.no_name)
                SensorsAnalyticsEvent.track("JZ_Post", map)

                mPresenter.submitPublishArticle(
                    findViewById<EditText>(R.id.edt_publish_article).text.toString(), imageList, pageData,
                    intent.getStringExtra("vip_accompany_date") ?: ""
                )
            }
        }
    }

    private fun initListener() {
        // finish is overridden, so closing here also plays the slide-out animation.
        findViewById<ImageView>(R.id.iv_publish_close).onClick {
            finish()
        }
        // Passes the current vote fields so PublishVoteActivity can prefill them; its answer comes
        // back in onActivityResult under REQUEST_VOTE_CREATE.
        findViewById<TextView>(R.id.tv_publish_vote).onClick {
            val bundle = Bundle().apply {
                putString("vote_title", pageData.vote_title)
                putString("vote_data", pageData.vote_data)
                putString("vote_end_time", pageData.vote_end_time)
            }
            startActForResult(PublishVoteActivity::class.java, REQUEST_VOTE_CREATE, bundle)
            overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out)
        }

        // Removes the vote from both the UI and pageData, so the next submit sends empty vote
        // fields.
        findViewById<ImageView>(R.id.iv_publish_vote_del).onClick {
            findViewById<ImageView>(R.id.iv_publish_vote_del).viewGone()
            findViewById<TextView>(R.id.tv_publish_vote).text = ""
            pageData.vote_title = ""
            pageData.vote_data = ""
            pageData.vote_end_time = ""
        }

        // The choose entry and the chosen-topic label both open the same search screen, so a
        // picked topic can be swapped out.
        findViewById<TextView>(R.id.tv_publish_topic).onClick {
            CommunityTopicSearchActivity.startForResult(this, REQUEST_TOPIC_CHOOSE)
            overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out)
        }
        findViewById<TextView>(R.id.tv_publish_topic_done).onClick {
            CommunityTopicSearchActivity.startForResult(this, REQUEST_TOPIC_CHOOSE)
            overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out)
        }
        // Resets to the "0" no-topic value and shows the choose entry again; the hidden label's
        // old text stays but is no longer shown.
        findViewById<ImageView>(R.id.iv_publish_topic_del).onClick {
            pageData.topic_id = "0"
            findViewById<Group>(R.id.group_publish_topic_done).viewGone()
            findViewById<TextView>(R.id.tv_publish_topic).viewVisible()
        }
        findViewById<TextView>(R.id.tv_publish_anonymous).onClick {
            // Toggles anonymity in pageData, which is sent as is_anonymous in analytics, and
            // restyles the label so its color and border match the new state.
            pageData.no_name = !pageData.no_name
            findViewById<TextView>(R.id.tv_publish_anonymous)
                .setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (pageData.no_name) R.color.color_00C8C8 else R.color.color_999999
                    )
                )
            findViewById<TextView>(R.id.tv_publish_anonymous)
                .setBackgroundResource(if (pageData.no_name) R.drawable.rect_00c8c8_s1_r20 else R.drawable.rect_d9d9d9_s1_r20)
        }
        findViewById<EditText>(R.id.edt_publish_question)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // The remaining count is worked out against 50 and shown only when 10 or fewer
                    // remain: at 42 characters more is 8, so "还可以输入8个字" appears; at 39 more is 11,
                    // so it is hidden.
                    val dataSize = text?.length ?: 0
                    val more = 50 - dataSize
                    findViewById<TextView>(R.id.tv_publish_question_limit).viewShow(more < 11)
                    if (more < 11) {
                        findViewById<TextView>(R.id.tv_publish_question_limit).text = "还可以输入${more}个字"
                    }
                    // The question button depends on text alone, since questions carry no media.
                    findViewById<TextView>(R.id.btn_publish_submit)
                        .isEnabled = dataSize > 0
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        findViewById<EditText>(R.id.edt_publish_article)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val dataSize = text?.length ?: 0
                    // The article button is enabled when there is text or at least one picked
                    // media item; the media listener below applies the same rule from the other
                    // side.
                    findViewById<TextView>(R.id.btn_publish_submit)
                        .isEnabled = dataSize > 0 || findViewById<PublishImageListView>(R.id.rlv_publish_image).getDataSize() > 0
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        // Runs whenever the media list changes, with dataSize being the new item count.
        findViewById<PublishImageListView>(R.id.rlv_publish_image)
            .setDataChangeListener { dataSize ->
                findViewById<TextView>(R.id.btn_publish_submit)
                    .isEnabled = findViewById<EditText>(R.id.edt_publish_article).text.toString().isNotEmpty() || dataSize > 0

                //用于在文章输入框实时显示文件size大小
                if (RunEnvironmentConfig.isDevEnvironment()) {
                    // Dev builds only: adds up the sizes that getFileOrFilesSize returns with
                    // argument 2 for every image and the video, divides by 1000 and shows the
                    // result as the article hint, replacing any mode-specific hint.
                    var sizeInM = 0.0
                    findViewById<PublishImageListView>(R.id.rlv_publish_image).getData().forEach { path ->
                        sizeInM += FileSizeUtil.getFileOrFilesSize(path, 2)
                    }
                    findViewById<PublishImageListView>(R.id.rlv_publish_image).getVideoData()?.let {
                        sizeInM += FileSizeUtil.getFileOrFilesSize(it.url, 2)
                    }
                    findViewById<EditText>(R.id.edt_publish_article).hint = "${sizeInM / 1000}M"
                }
            }
    }

    /**
     * 提交上传图片
     */
    fun submitPicList(
        videoSuccessCallback: ((PublishBean.VideoBean) -> Unit)? = null,
        successCallback: ((List<String>) -> Unit)
    ) {
        // Images take priority: the video is uploaded only when no images are picked, and with
        // neither, successCallback gets an empty list at once and the text is submitted without
        // media.
        when {
            // All three uploads in this screen pass the same tag string. Each image upload's
            // success hands over the full list of remote results.
            findViewById<PublishImageListView>(R.id.rlv_publish_image).getData().isNotEmpty() ->
                //上传图片
                mPresenter.uploads(
                    findViewById<PublishImageListView>(R.id.rlv_publish_image).getData(),
                    "chengzhangqiang",
                    object : TencentUploadManager.OnUploadsListener {
                        override fun uploadProgress(uploadedSize: Long, totalSize: Long, targetPath: String) {
                        }

                        // Passes the remote results on to the submit callback, then deletes the
                        // file at the path the listener reports.
                        override fun uploadSuccess(path: String, results: List<String>) {
                            successCallback(results)
                            FileUtil.deleteFile(path)
                        }

                        // An upload failure stops the flow: the dialog closes, the message is
                        // shown and no submit is made.
                        override fun uploadFailure(path: String, msg: String?) {
                            dismissLoadingDialog()
                            showToast(msg)
                        }
                    }
                )
            findViewById<PublishImageListView>(R.id.rlv_publish_image).getVideoData() != null -> {
                //上传视频
                val videoBean = findViewById<PublishImageListView>(R.id.rlv_publish_image).getVideoData()
                mPresenter.upload(
                    videoBean?.url ?: "",
                    "chengzhangqiang",
                    object : TencentUploadManager.OnUploadListener {
                        override fun uploadProgress(uploadedSize: Long, totalSize: Long, targetPath: String) {
                        }

                        // The cover and duration are worked out only after the video upload
                        // succeeds. The bitmap the media list already holds is preferred, with a
                        // thumbnail taken from path as the fallback. The file work runs on the IO
                        // dispatcher inside lifecycleScope, so it is cancelled if the activity is
                        // destroyed.
                        override fun uploadSuccess(path: String, result: UpLoadResultBean) {
                            var videoCoverUrl = ""
                            var videoDuration = 0
                            lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    // The cover is saved under the private download directory's
                                    // "picture" subfolder so that it has a local file to upload.
                                    val dirPath = Constants.privateDownloadDefDir +
                                            "picture" + File.separator
                                    videoCoverUrl = FileUtil.saveBitmap(
                                        dirPath, videoBean?.videoCover ?: BitmapUtils.getVideoThumb(path)
                                    )
                                    videoDuration = BitmapUtils.getVideoDuration(path)
                                }
                                // Runs on the main dispatcher once withContext returns. A failed
                                // cover upload doesn't block posting: a null coverUrl becomes ""
                                // and the video is still submitted.
                                uploadVideoCover(videoCoverUrl) { coverUrl ->
                                    videoSuccessCallback?.invoke(
                                        PublishBean.VideoBean(
                                            videoUrl = result.file_path,
                                            videoCoverUrl = coverUrl ?: "",
                                            videoDuration = videoDuration
                                        )
                                    )
                                    // Both local files are deleted only after the submit callback
                                    // has been invoked.
                                    FileUtil.deleteFile(videoCoverUrl)
                                    FileUtil.deleteFile(path)
                                }
                            }
                        }

                        override fun uploadFailure(key: String, msg: String?) {
                            dismissLoadingDialog()
                            showToast(msg)
                        }
                    }
                )
            }
            else -> successCallback.invoke(listOf())
        }
    }

    /**
     * Uploads a single file with the shared tag and reports the remote file_path, or null on
     * failure. It leaves the loading dialog alone, so callers decide how to carry on.
     */
    fun uploadVideoCover(path: String, callback: ((String?) -> Unit)? = null) {

        mPresenter.upload(
            path,
            "chengzhangqiang",
            object : TencentUploadManager.OnUploadListener {
                override fun uploadProgress(uploadedSize: Long, totalSize: Long, targetPath: String) {
                }

                override fun uploadSuccess(path: String, result: UpLoadResultBean) {
                    callback?.invoke(result.file_path)
                }

                override fun uploadFailure(key: String, msg: String?) {
                    callback?.invoke(null)
                }
            }

        )
    }

    /**
     * The result carries the created bean back on the launch intent.
     */
    override fun submitPublishSuccess(bean: PublishResultBean) {
        // Puts the returned bean under "intent_info" on the launch intent and returns it with
        // RESULT_OK, which reaches the caller when the screen was started for result.
        dismissLoadingDialog()
        (intent).apply {
            putExtra("intent_info", bean)
        }.also { setResult(RESULT_OK, it) }

        // Note mode finishes silently; every other mode shows the server message, or an empty
        // toast when msg is null.
        if (mMode != MODE_NOTE) {
            showToast(bean.msg ?: "")
        }
        // finish runs first, and the detail screens below are still started from this activity's
        // context, so they open in place of the publish page.
        finish()
        when (mMode) {
            MODE_QUESTION -> {
                //跳转到问题详情
                QuestionDetailActivity.start(
                    context = this@PublishActivity,
                    questionId = bean.question_id ?: ""
                )
            }
            MODE_ARTICLE -> {
                // The topic id for statistics comes from the launch extras, not pageData, so it
                // reflects the topic passed at launch and defaults to "0".
                val topicId = getIntent()?.getStringExtra("intent_topic_id")
                StatisticEvent.articleIDTopicIDEvent("jz_event_PostArticleSuccess", topicId = topicId ?: "0")
                //跳转到帖子详情
                CommunityTopicDetailActivity.start(
                    context = this@PublishActivity,
                    note_id = bean.note_id ?: ""
                )
            }
            MODE_ANSWER -> {
                //跳转到回答详情
                QuestionDetailActivity.start(
                    this@PublishActivity,
                    pageData.question_id,
                    bean.answer_id ?: ""
                )
            }
            // Note mode opens no detail screen and only logs the product id and type.
            MODE_NOTE -> {
                val map = HashMap<String, String>()
                map["ProductID"] = pageData.product_id
                map["ProductType"] = pageData.product_type
                StatisticEvent.event("jz_event_PostNote", map)
            }
        }
    }

    /**
     * Called for presenter-side submit errors; it closes the loading dialog that the submit
     * handlers opened.
     */
    override fun failure(msg: String) {
        dismissLoadingDialog()
        showToast(msg)
    }

    /**
     * Every exit, including the close button and the mode-0 bail-out, slides the page down.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    /**
     * Cancelled or failed results are ignored, so the current topic and vote state stays as it
     * was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_TOPIC_CHOOSE -> {
                    // A missing id falls back to "0". setTemplate(data) then replaces the article
                    // text with the topic's template, or clears it when the topic has none.
                    pageData.topic_id = data?.getStringExtra("topic_id") ?: "0"
                    findViewById<TextView>(R.id.tv_publish_topic_done).text = data?.getStringExtra("topic_title") ?: ""

                    setTemplate(data)
                    findViewById<Group>(R.id.group_publish_topic_done).viewVisible()
                    findViewById<TextView>(R.id.tv_publish_topic).viewGone()
                }
                REQUEST_VOTE_CREATE -> {
                    // The vote screen returns all three fields; an empty title is treated as no
                    // vote, which hides the delete icon and clears the label.
                    pageData.vote_title = data?.getStringExtra("vote_title") ?: ""
                    pageData.vote_data = data?.getStringExtra("vote_data") ?: ""
                    pageData.vote_end_time = data?.getStringExtra("vote_end_time") ?: ""
                    if (pageData.vote_title.isNullOrEmpty().not()) {
                        findViewById<TextView>(R.id.tv_publish_vote).text = "已创建投票"
                        findViewById<ImageView>(R.id.iv_publish_vote_del).viewVisible()
                    } else {
                        findViewById<TextView>(R.id.tv_publish_vote).text = ""
                        findViewById<ImageView>(R.id.iv_publish_vote_del).viewGone()
                    }
                }
            }
        }
    }

    /**
     * The template text goes through TextUtils.fitH5Text before it is shown, and the cursor is
     * moved to its end. A null intent or an empty template clears the editor.
     */
    private fun setTemplate(data: Intent?) {
        val template = data?.getStringExtra(KEY_TEMPLATE)
        if (template.isNullOrEmpty().not()) {
            findViewById<EditText>(R.id.edt_publish_article).apply {
                setText(TextUtils.fitH5Text(template ?: ""))
                setSelection(this.text?.length ?: 0)
            }
        } else {
            findViewById<EditText>(R.id.edt_publish_article).setText("")
        }
    }

    /**
     * Focuses the article field, then asks the input manager to show the keyboard 100 ms later on
     * the view's queue. A missing service is skipped, and any exception is only printed.
     */
    private fun showSoftInput() {
        findViewById<EditText>(R.id.edt_publish_article).requestFocus()
        findViewById<EditText>(R.id.edt_publish_article).postDelayed({
            try {
                val inputManager =
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                inputManager?.showSoftInput(findViewById<EditText>(R.id.edt_publish_article), 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 100)
    }
}
