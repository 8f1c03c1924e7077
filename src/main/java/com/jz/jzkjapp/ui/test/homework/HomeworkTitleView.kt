/*
 * Shows a homework prompt as a card: a title, an HTML requirement body in a web view, and a row of
 * picture, audio and video attachments that open a preview when tapped. getTitleData fetches the
 * prompt for a chapter id, stores it in homeworkTitleBean, calls the optional callback, then fills
 * the views through initViewData. A new request disposes the previous one, and detaching disposes
 * the current one. When the stretch toggle is shown, tapping it animates the content root between
 * 100dp and its full measured height, which is cached in titleRootMaxHeight and re-measured 100ms
 * after data is bound.
 */
package com.jz.jzkjapp.ui.test.homework

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.model.HomeworkTitleBean
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.widget.dialog.VideoPreviewDialog
import com.jz.jzkjapp.widget.dialog.homework.HomeworkPlayRecordDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.page.utils.getActivity
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.views.FixWebView

import io.reactivex.disposables.Disposable

/**
 * 作业标题组件
 */
class HomeworkTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The in-flight title request. It is replaced on every getTitleData call and disposed on
     * detach.
     */
    private var disposable: Disposable? = null
    /**
     * Cached full height of the content root in pixels. A value of 0 means it has not been
     * measured yet, so the first getTitleRootMaxHeight call measures it.
     */
    private var titleRootMaxHeight = 0

    /**
     * True means expanded. It sets the toggle label, the arrow rotation (180 when expanded, 0 when
     * collapsed) and the direction of the next tap's animation.
     */
    private var mCurIsStretch = true

    init {
        setPadding(0, dpToPx(18f), 0, dpToPx(18f))
        background = ContextCompat.getDrawable(context, R.mipmap.bg_homework_title)
        orientation = VERTICAL

        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.viewgroup_homework_title, this)
        //配置xml属性
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.HomeworkTitleView)
            // homeworkTitleStretchable decides whether the toggle exists (default off);
            // homeworkTitleExpanded the starting state (default expanded).
            val canStretch = ta.getBoolean(R.styleable.HomeworkTitleView_homeworkTitleStretchable, false)
            mCurIsStretch = ta.getBoolean(R.styleable.HomeworkTitleView_homeworkTitleExpanded, true)
            val llStretch = findViewById<LinearLayout>(R.id.ll_homework_title_stretch)
            // The toggle is visible only when canStretch is true, and the description only when it
            // is false. A view created without attrs skips this block, keeps the layout defaults
            // and starts expanded.
            llStretch.viewShow(canStretch)
            val tvDesc = findViewById<TextView>(R.id.tv_homework_title_desc)
            tvDesc.viewShow(!canStretch)
            if (canStretch) {
                findViewById<TextView>(R.id.tv_homework_title_stretch).text =
                    if (mCurIsStretch) "收起" else "展开"
                findViewById<ImageView>(R.id.iv_homework_title_stretch).rotation =
                    if (mCurIsStretch) 180f else 0f
            }
            ta.recycle()
        }

        val h5 = findViewById<FixWebView>(R.id.h5_homework_title_content)
        h5.initCommonSetting()

        initListener()
    }


    /**
     * Measures the root only when the cache is 0 or forceToChange is true. With force, it also
     * sets the toggle's visibility from height alone: for example, 80dp of content hides the
     * toggle because collapsing to 100dp would not shorten it, while 300dp shows it.
     */
    private fun getTitleRootMaxHeight(forceToChange: Boolean = false): Int {
        if (titleRootMaxHeight == 0 || forceToChange) {
            titleRootMaxHeight = findViewById<LinearLayout>(R.id.layout_homework_title_root).measuredHeight
        }
        if (forceToChange) {
            val llStretch = findViewById<LinearLayout>(R.id.ll_homework_title_stretch)
            llStretch.viewShow(titleRootMaxHeight > dpToPx(100f))
        }
        return titleRootMaxHeight
    }


    private fun initListener() {
        findViewById<LinearLayout>(R.id.ll_homework_title_stretch).onClick {
            // The state flips first, so each branch below applies the new state.
            mCurIsStretch = !mCurIsStretch
            if (mCurIsStretch) {
                findViewById<TextView>(R.id.tv_homework_title_stretch).text = "收起"
                findViewById<ImageView>(R.id.iv_homework_title_stretch).rotation = 180f

                val layout = findViewById<LinearLayout>(R.id.layout_homework_title_root)

                layout.post {
                    // Expands from 100dp to the cached full height over 300ms. The cache is used
                    // because re-measuring now would read the collapsed 100dp height.
                    val anim = ValueAnimator.ofInt(dpToPx(100f), getTitleRootMaxHeight()).setDuration(300)
                    anim.interpolator = AccelerateDecelerateInterpolator()
                    anim.addUpdateListener {
                        layout.run {
                            // Each frame writes the animated pixel value into layoutParams.height
                            // and reassigns layoutParams, which requests a new layout pass.
                            val param = findViewById<LinearLayout>(R.id.layout_homework_title_root).layoutParams
                            (it.animatedValue as? Int)?.let { value ->
                                LogUtil.e("height -- $value")
                                param.height = value
                            }
                            this.layoutParams = param
                        }
                    }
                    anim.start()
                }
            } else {
                findViewById<TextView>(R.id.tv_homework_title_stretch).text = "展开"
                findViewById<ImageView>(R.id.iv_homework_title_stretch).rotation = 0f
                val layout = findViewById<LinearLayout>(R.id.layout_homework_title_root)
                layout.post {
                    // The reverse run goes from full height down to 100dp. The root then keeps a
                    // fixed 100dp height until the next tap.
                    val anim = ValueAnimator.ofInt(getTitleRootMaxHeight(), dpToPx(100f)).setDuration(300)
                    anim.interpolator = AccelerateDecelerateInterpolator()
                    anim.addUpdateListener {
                        layout.run {
                            val param = findViewById<LinearLayout>(R.id.layout_homework_title_root).layoutParams
                            (it.animatedValue as? Int)?.let { value ->
                                param.height = value
                            }
                            this.layoutParams = param
                        }
                    }
                    anim.start()
                }
            }
        }

        findViewById<RecyclerView>(R.id.rlv_homework_title_upload).apply {
            val adapter = HomeworkResourcesAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                val data = adapter.data[position]
                // Dispatches on the resType assigned in initViewData: 1 opens the picture preview,
                // 2 opens the record player dialog, 3 opens the video dialog. Any other value does
                // nothing.
                when (data.resType) {
                    1 -> {
                        adapter.context.getActivity()?.let { PicPreviewUtils.preview(it, data.resUrl) }
                    }
                    2 -> {
                        HomeworkPlayRecordDialog.newInstance().apply { recordUrl = data.resUrl }
                            .show(adapter.context.getActivity()?.supportFragmentManager)
                    }
                    3 -> {
                        VideoPreviewDialog.newInstance().setVideoUrl(data.resUrl)
                            .show(adapter.context.getActivity()?.supportFragmentManager)
                    }
                }
            }
            this.adapter = adapter
        }

        // Adds 8dp of spacing between attachment items.
        findViewById<RecyclerView>(R.id.rlv_homework_title_upload).addSpaceDivider(8f, false)
    }


    fun getTitleData(chapterId: String, callback: ((HomeworkTitleBean?) -> Unit)? = null) {
        // Cancels the previous request, so only the latest chapter's response reaches the views.
        disposable?.dispose()
        disposable = Http.httpMainService.getHomeworkTitle(hashMapOf("chapter_id" to chapterId))
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<HomeworkTitleBean>() {
                override fun onSuccess(t: HomeworkTitleBean) {
                    // The bean is stored before the callback runs, so the callback can read
                    // homeworkTitleBean. The views are filled only after the callback returns.
                    homeworkTitleBean = t
                    callback?.invoke(t)
                    initViewData(t)
                }

                override fun onError(e: ApiException) {
                    // On failure the callback receives null, and homeworkTitleBean keeps whatever
                    // it held before.
                    callback?.invoke(null)

                    //白名单接口处理
                    if (e.msg.contains("白名单")) {
                        // Only messages containing the whitelist keyword trigger this. It finds
                        // the host activity's EmptyView by id in the decor view, pushes its
                        // content down 170dp and shows the message. Other errors only reach the
                        // callback.
                        val emptyView =
                            this@HomeworkTitleView.getActivity()?.window?.decorView?.findViewById<EmptyView>(R.id.emptyview)
                        emptyView?.run {
                            setContentPaddingTop(dpToPx(170f))
                            if (e.msg.isNullOrEmpty().not()) setMsg(e.msg)
                            viewVisible()
                        }
                    }
                }
            })
    }

    private fun initViewData(homeworkTitleBean: HomeworkTitleBean) {
        val title = findViewById<TextView>(R.id.tv_homework_title)
        // A null title or requirement falls back to an empty string.
        title.text = homeworkTitleBean.title ?: ""

        context.getActivity()?.let {
            val h5 = findViewById<FixWebView>(R.id.h5_homework_title_content)
            h5.loadH5Text(it, homeworkTitleBean.require ?: "")
        }

        // Items are ordered pictures, then audio, then video, each tagged with the resType the
        // click handler switches on. For example, 2 pictures and 1 video give types [1, 1, 3].
        val dataList = mutableListOf<HomeworkResourcesDataBean>()
        dataList.addAll(homeworkTitleBean.picture.map { HomeworkResourcesDataBean(1, it) })
        dataList.addAll(homeworkTitleBean.audio.map { HomeworkResourcesDataBean(2, it) })
        dataList.addAll(homeworkTitleBean.video.map { HomeworkResourcesDataBean(3, it) })
        val adapter = findViewById<RecyclerView>(R.id.rlv_homework_title_upload)
            .adapter as? HomeworkResourcesAdapter
        adapter?.setList(dataList)

        // The 100ms delay lets the new content lay out before the full height and toggle
        // visibility are re-measured.
        findViewById<LinearLayout>(R.id.layout_homework_title_root).postDelayed({
            getTitleRootMaxHeight(true)
        }, 100)
    }

    /**
     * The last successfully loaded prompt. It is null until the first success and can only be set
     * inside this class.
     */
    var homeworkTitleBean: HomeworkTitleBean? = null
        private set

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops a pending response from updating a view that is no longer attached.
        disposable?.dispose()
    }
}
