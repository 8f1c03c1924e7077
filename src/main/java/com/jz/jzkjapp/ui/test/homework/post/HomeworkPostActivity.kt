/*
 * Screen for answering one chapter's homework: the learner types an answer and can attach
 * pictures, a recording or a video before sending it through the presenter. On start it shows a
 * loading page and asks the question view to load the question for the "intent_id" extra. The
 * callback stores the result on the presenter, logs an entrance statistic and hides the loading
 * page. Attachments upload through uploadFile, whose callback refreshes the matching list row.
 * Submitting needs non-blank text and a remote URL on every attachment, and leaving the screen
 * cancels uploads, deletes the local recording and logs time spent.
 */
package com.jz.jzkjapp.ui.test.homework.post

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.hjq.xtoast.XToast
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.HomeworkPostMulBean
import com.jz.jzkjapp.model.HomeworkSensorsBean
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.jz.jzkjapp.widget.view.page.utils.FileUtils
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson
import kotlinx.android.synthetic.main.activity_homework_post.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/***
 * 作业提交页面
 ***/
class HomeworkPostActivity : BaseActivity<HomeworkPostPresenter>(), HomeworkPostView, TextWatcher {
    /**
     * Used only in the "count/max" counter text; nothing in this class cuts input at this length.
     */
    private val maxLength = 1000
    private lateinit var immersionTitleView: ImmersionTitleView
    override fun getLayout() = R.layout.activity_homework_post

    override fun loadPresenter(): HomeworkPostPresenter {
        return HomeworkPostPresenter(this)
    }

    override fun initViewAndData() {
        initBar()
        addListener()
        showLoadingPage()
        tv_homework_post_input_limit.text = "0/${maxLength}"
        // A missing extra becomes an empty id for loading, while the statistic call on the next
        // lines passes the raw, possibly null, extra.
        view_activity_homework_post_question.getTitleData(intent.getStringExtra("intent_id") ?: "") {
            // Once this is set, onBackPressed asks for confirmation before leaving.
            mPresenter.homeworkTitleBean = it
            mPresenter.statisticHomeworkEntrance(intent?.getStringExtra("intent_id"), "1", it?.shence)
            dismissLoadingPage()
        }
    }

    /**
     * 提交作业数据埋点点击事件
     */
    fun statisticUpload(type: String){
        intent?.let {
            val chapterId = it.getStringExtra("intent_id")
            // The analytics id comes from the question view's bean here, not from the presenter's
            // copy that initViewAndData stores.
            mPresenter.statisticUpload(chapterId, view_activity_homework_post_question?.homeworkTitleBean?.shence, type)
        }
    }

    /**
     * 初始化自定义bar
     */
    private fun initBar() {
        immersionTitleView = findViewById(R.id.ll_navbar)
        immersionTitleView.apply {
            initBar(this@HomeworkPostActivity)
            defaultNavigationBarState()
            setTitle("作业")
            setTitleIsChangeWithScroll(false)
            setScrollBgColor(R.color.white)
            offsetStart = 0
            offsetEnd = 30
        }
    }

    /**
     * 添加事件
     * 1.返回事件
     * 2.滑动事件
     * 3.输入监听
     * 4.提交按钮点击事件
     */
    private fun addListener() {
        immersionTitleView.setBackCallback {
            onBackPressed()
        }
        // Only the vertical offset is forwarded, so the title bar reacts to vertical scrolling
        // alone.
        sv_activity_homework_post.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            immersionTitleView.scrollViewScrolled(scrollY)
        }
        // The activity is its own watcher and removes itself in onDestroy.
        edt_homework_post_comment.addTextChangedListener(this)
        bly_test_list_submit.onClick {
            clickSubmit()
        }
    }

    /**
     * 点击提交事件
     */
    private fun clickSubmit() {
        // The trim only decides whether the answer is blank; submit re-reads the untrimmed text.
        val editTitle = edt_homework_post_comment?.text?.trim()?.toString()
        if (editTitle.isNullOrEmpty()) {
            showToast("请填写答案！")
            return
        }
        rv_activity_homework_post_answer.apply {
            val pictureList = pictureList
            val audioBean = audioBean
            val videoBean = videoBean
            //图片地址json
            val pictureUrlJson = getPictureUrlJson(pictureList)
            //图片、录音或视频还未上传完成时阻断提交
            if ((pictureList.isNullOrEmpty() || !pictureUrlJson.isNullOrEmpty()) && (audioBean == null || !audioBean.remoteUrl.isNullOrEmpty()) && (videoBean == null || !videoBean.remoteUrl.isNullOrEmpty())) {
                // Each attachment type must be absent or fully uploaded. For example, two uploaded
                // pictures, no recording and a video with a remote URL open the dialog. If one
                // picture still lacks its URL, pictureUrlJson is null and the toast branch runs
                // instead.
                CommonTipsDialog.newInstance().setData(
                    title = "确定要提交作业吗",
                    msg = "提交后不可修改，请谨慎操作",
                    leftBtnText = "取消",
                    rightBtnText = "确定",
                    rightBtnClickListener = {
                        showLoadingDialog()
                        submit(pictureUrlJson, audioBean, videoBean)
                    }
                ).show(supportFragmentManager)
            } else {
                // A custom layout toast shown for 3000 ms tells the user to wait for uploads.
                val toast = XToast<XToast<*>>(this@HomeworkPostActivity).setDuration(3000).setAnimStyle(android.R.style.Animation_Toast)
                val root: View = LayoutInflater.from(this@HomeworkPostActivity).inflate(R.layout.layout_toast_limit, null)
                root.findViewById<TextView>(R.id.tv_toast_limit_title).text = "文件上传中，待上传完可提交"
                toast.setView(root).show()
            }
        }
    }

    /**
     * 提交
     * @param pictureRemoteUrlToJson String? 图片
     * @param recordBean HomeworkPostMulBean? 录音
     * @param videoBean HomeworkPostMulBean? 视频
     */
    private fun submit(pictureRemoteUrlToJson: String?, recordBean: HomeworkPostMulBean?, videoBean: HomeworkPostMulBean?) {
        // The chapter id falls back to an empty string if the extra is missing.
        val chapterId = intent.getStringExtra("intent_id")
        val editComment = edt_homework_post_comment.text.toString()
        val recordUrl = recordBean?.remoteUrl
        val videoUrl = videoBean?.remoteUrl
        val title = view_activity_homework_post_question?.homeworkTitleBean?.title
        // The presenter reports back through doHomeworkSubmitSuccess or toast, and both close the
        // loading dialog opened by the confirm button.
        mPresenter.doHomeworkSubmit(chapterId ?: "", editComment, pictureRemoteUrlToJson, recordUrl, videoUrl, title)
    }

    /**
     * 从list中获取图片地址列表的json数据
     * @param pictureList List<HomeworkPostMulBean>?
     * @return String?
     */
    private fun getPictureUrlJson(pictureList: List<HomeworkPostMulBean>?): String? {
        // Returns null for a null or empty list, or while any picture has no remote URL yet.
        if (!pictureList.isNullOrEmpty()) {
            // The whole result is dropped at the first picture without a URL. For remote URLs "a"
            // and "b", toJson gives a JSON array of both strings.
            val remoteUrlPictureList = mutableListOf<String>()
            pictureList.forEach {
                if (!it.remoteUrl.isNullOrEmpty()) {
                    // The empty-string fallback is never reached here because the URL was just
                    // checked as non-empty.
                    remoteUrlPictureList.add(it.remoteUrl ?: "")
                } else {
                    return null
                }
            }
            val pictureUrlJson = remoteUrlPictureList.toJson()
            return pictureUrlJson
        } else {
            return null
        }
    }

    /**
     * 上传resource
     * @param bean HomeworkPostMulBean?
     * @param coroutineScope CoroutineScope?
     */
    fun uploadFile(bean: HomeworkPostMulBean?, coroutineScope: CoroutineScope?) {
        coroutineScope?.launch {
            mPresenter.uploadFile(bean, coroutineScope) {
                // Rows are matched by local path. A missing match gives -1, and nothing is
                // updated. If the list itself is null, the fallback 0 refreshes the first row.
                val position = rv_activity_homework_post_answer?.list?.indexOfFirst { it.path == bean?.path } ?: 0
                if (position >= 0) {
                    rv_activity_homework_post_answer?.updateProgress(position)
                }
            }
        }
    }

    /**
     * 取消上传任务，删除录音文件
     */
    override fun onDestroy() {
        // Detaching the watcher keeps text callbacks from reaching the activity while it is being
        // torn down.
        edt_homework_post_comment.removeTextChangedListener(this)
        //1.取消上传任务
        TencentUploadManager.instance.cancelByKeys(ArrayList<String>().also { list ->
            rv_activity_homework_post_answer?.list?.forEach {
                // Uploads are cancelled by their local file paths, the same keys used to find rows
                // during progress updates.
                it.path?.let {
                    list.add(it)
                }
            }
        })
        //2.删除录音文件
        rv_activity_homework_post_answer?.audioBean?.apply {
            path?.let {
                // Only the recording file is deleted; picture and video sources are left on disk.
                if (!it.isNullOrEmpty() && FileUtils.exist(it)) {
                    FileUtils.delete(it)
                }
            }
        }
        //3.入库停留时长
        mPresenter.statisticTime(intent.getStringExtra("intent_id"), view_activity_homework_post_question?.homeworkTitleBean?.shence)
        // The parent call comes last, so the views and presenter are still available for the
        // cleanup and statistic above.
        super.onDestroy()
    }

    /**
     * 编辑时返回弹窗
     */
    override fun onBackPressed() {
        // A dialog only appears once the question has loaded; before that, or if loading gave
        // null, back leaves at once.
        if (mPresenter.homeworkTitleBean != null) {
            CommonTipsDialog.newInstance().setData(
                title = "确定要退出作答吗",
                leftBtnText = "取消",
                rightBtnText = "确定退出",
                rightBtnTextColor = R.color.color_FF5233,
                rightBtnClickListener = {
                    super.onBackPressed()
                }
            ).show(supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 提交作业成功
     */
    override fun doHomeworkSubmitSuccess() {
        // Closes the dialog opened from the submit confirmation before the page finishes.
        dismissLoadingDialog()
        showToast("提交成功")
        //结束当前页面
        finish()
    }

    /**
     * Toast
     */
    override fun toast(s: String) {
        // This reports presenter messages and also clears any open loading dialog.
        dismissLoadingDialog()
        showToast(s)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, chapter_id: String, bean: HomeworkSensorsBean? = null) {
            val bundle = Bundle()
            // Every read in this class uses the key "intent_id" for the chapter id.
            bundle.putString("intent_id", chapter_id)
            context?.startAct(HomeworkPostActivity::class.java, bundle)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The counter counts raw characters, including whitespace, so it can differ from the
        // trimmed text clickSubmit checks.
        tv_homework_post_input_limit?.text = "${s?.length}/${maxLength}"
    }


}
