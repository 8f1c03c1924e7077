/*
 * Shows homework attachments as a four-column grid: picture entries first, then audio, then video,
 * then one trailing add entry. Tapping the add entry opens a three-option sheet that leads to
 * addMul. addMul enforces the per-type limits, picks or records files, starts each upload through
 * the hosting HomeworkPostActivity and stores the new entry in its type list. updateList then
 * rebuilds the shared list from the three type lists and refreshes the adapter. Deleting cancels
 * the upload by path and drops the entry from the type lists and the adapter, while updateProgress
 * redraws the upload state of one visible cell.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.xtoast.XToast
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.model.HomeworkPostMulBean
import com.jz.jzkjapp.ui.adapter.HomeworkPostAdapter
import com.jz.jzkjapp.ui.test.homework.post.HomeworkPostActivity
import com.jz.jzkjapp.utils.MediaFileUtil
import com.jz.jzkjapp.utils.PhotoPickDialogUtil
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.jz.jzkjapp.widget.dialog.BottomListDialog2
import com.jz.jzkjapp.widget.dialog.VideoPreviewDialog
import com.jz.jzkjapp.widget.dialog.homework.HomeworkPlayRecordDialog
import com.jz.jzkjapp.widget.dialog.homework.HomeworkPostRecordDialog
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.FileSizeUtil

class HomeworkPostListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs), BaseRecylerViewImp<HomeworkPostMulBean> {

    /**
     * Created in initView with list as its data; lateinit holds because init runs initView before
     * any other member can use it.
     */
    lateinit var multiAdapter: HomeworkPostAdapter
    /**
     * Picked pictures in selection order, capped at five by addMul; because updateList puts
     * pictures first, this order is also the order used for preview.
     */
    val pictureList = ArrayList<HomeworkPostMulBean>()
    /**
     * At most one recorded audio entry; addMul refuses more while this is non-empty, and audioBean
     * exposes its first item.
     */
    private val audioList = ArrayList<HomeworkPostMulBean>()
    private val videoList = ArrayList<HomeworkPostMulBean>()

    /**
     * Display order behind the adapter: updateList rebuilds it as pictures, audio, video, then one
     * add entry made with HomeworkPostMulBean(0).
     */
    val list = mutableListOf<HomeworkPostMulBean>()


    init {
        initView()
    }

    //region 初始化
    private fun initView() {
        //防止子控件超出边界被隐藏
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = true
        //设置RecyclerView滚动到边缘时立刻结束滑动动画.
        overScrollMode=OVER_SCROLL_NEVER
        //添加GridItemDecoration分割线
        addItemDecoration(GridSpacingItemDecoration(4, DensityUtil.dp2px(8f), false))
        //设置RecyclerView布局管理器为网格布局管理器
        layoutManager = GridLayoutManager(context, 4)
        (itemAnimator as? SimpleItemAnimator)?.let { it.supportsChangeAnimations = false }

        // Start with only the add entry so the grid shows an add cell before anything is picked.
        list.add(HomeworkPostMulBean(0))
        multiAdapter = HomeworkPostAdapter(list)
        multiAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)//默认渐变

        //设置点击事件
        multiAdapter.setOnItemClickListener { adapter, _, position ->
            when (adapter.getItemViewType(position)) {
                // View type 0 is the add entry; the sheet opens only when the adapter's context is
                // a HomeworkPostActivity, otherwise the tap does nothing.
                0 -> (multiAdapter.context as? HomeworkPostActivity)?.let {
                    BottomListDialog2.newInstance()
                        .addData(listOf("上传图片", "上传音频", "上传视频").toMutableList())
                        .setCallBack(object : BottomListDialog2.CallBack {
                            // Sheet positions 0, 1 and 2 map to picture, audio and video in
                            // addMul, while the statistic gets the 1-based index, e.g. picking
                            // audio sends "2".
                            override fun onItemClick(position: Int, title: String) {
                                addMul(position, it)
                                it.statisticUpload((position + 1).toString())
                            }
                        }).show(it.supportFragmentManager)
                }

                // View type 1 is a picked media entry, which opens for preview.
                1 -> clickMul(position)
            }
        }
        //具有子视图点击事件的子view IDs
        multiAdapter.addChildClickViewIds(R.id.iv_item_homework_post_mul_close)
        // The close icon on a media cell removes that cell's entry.
        multiAdapter.setOnItemChildClickListener { _, _, position ->
            deleteMul(position)
        }
        setAdapter(multiAdapter)
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

    }
    //endregion

    private fun deleteMul(position: Int) {
        // Positions beyond the list are ignored, so a stale index cannot throw.
        if (list.size > position) {
            val path = this.list.get(position).path
            // The path is the key shared by the upload manager and the three type lists, so
            // cancelling and removing both look the entry up by it.
            TencentUploadManager.instance.cancelByKey(path)
            removeBeanByUrl(this.pictureList, path)
            removeBeanByUrl(this.audioList, path)
            removeBeanByUrl(this.videoList, path)
            // Each type list loses at most one entry with this path; removeAt then drops the cell
            // from the adapter without a full rebuild.
            multiAdapter.removeAt(position)
        }
    }

    /**
     * Preview needs a BaseActivity to host its dialogs; with any other context the tap does
     * nothing.
     */
    private fun clickMul(position: Int) {
        (this.context as? BaseActivity<*>)?.let { act ->
            if (multiAdapter.data.size > position) {
                val bean = multiAdapter.data.get(position)
                when (bean.type) {
                    // Pictures occupy the first positions after updateList, so position is also
                    // the picture's index in pictureList; e.g. tapping the third cell previews
                    // from index 2.
                    0 ->
                        PicPreviewUtils.preview(
                            act, position,
                            pictureList.mapNotNull { it.path }.toMutableList()
                        )

                    // Audio plays its path in a dialog; the video preview below falls back to an
                    // empty string when the path is null.
                    1 -> HomeworkPlayRecordDialog.newInstance()
                        .also { it.recordUrl = bean.path }.show(act.supportFragmentManager)

                    2 ->
                        VideoPreviewDialog.newInstance().setVideoUrl(bean.path ?: "")
                            .show(act.supportFragmentManager)

                }
            }

        }
    }

    /**
     * Entry point for each attachment kind. position is the sheet index (0 picture, 1 audio, 2
     * video), and it supplies toasts and the fragment manager; each branch stops with a toast once
     * its cap is reached.
     */
    fun addMul(position: Int, it: BaseActivity<*>) {
        when (position) {
            0 -> {
                //上传图片
                if (pictureList.size >= 5) {
                    it.showToast("最多可以上传5个张图片哦")
                    return
                }
                // Asks only for the remaining slots, e.g. with 3 pictures held the picker allows
                // 2.
                uploadPictureVideo(it, selectCount = 5 - pictureList.size)
            }

            1 -> {
                //上传音频
                if (audioList.size >= 1) {
                    it.showToast("最多可以上传1个音频哦")
                    return
                }
                HomeworkPostRecordDialog.newInstance().apply {
                    // Runs when recording ends; a null path adds nothing, but the list is still
                    // rebuilt.
                    setFinishAudioCallback { path ->
                        path?.let {
                            val bean = this@HomeworkPostListView.createHomeworkPostMulBean(it, 1)
                            // The upload starts before the entry is stored, and updateList shows
                            // it afterward.
                            this@HomeworkPostListView.uploadFile(bean)
                            this@HomeworkPostListView.audioList.add(bean)
                        }
                        this@HomeworkPostListView.updateList()
                    }
                }.show(it.supportFragmentManager)

            }

            2 -> {
                //上传视频
                if (videoList.size >= 1) {
                    it.showToast("最多可以上传1个视频哦")
                    return
                }
                // Video uses the shared picker in video mode with room for exactly one file.
                uploadPictureVideo(it, SelectMimeType.ofVideo(), 1)
            }
        }
    }

    /**
     * Removes only the first entry whose path equals url, so later duplicates of that path stay; a
     * null url matches an entry with a null path.
     */
    private fun removeBeanByUrl(
        list: MutableList<HomeworkPostMulBean>,
        url: String?
    ) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().path == url) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * Opens the picker and sorts each returned path by file type. Oversized files are reported and
     * skipped, while accepted ones become entries that are uploaded and stored; the grid is
     * rebuilt once after the loop.
     */
    private fun uploadPictureVideo(
        it: BaseActivity<*>,
        selectType: Int = SelectMimeType.ofImage(),
        selectCount: Int
    ) {
        PhotoPickDialogUtil.newInstance()
            .setSelectCount(selectCount)
            .openAlbumByMode(it, selectType)
            .setOnPickListener(object : PhotoPickDialogUtil.OnPickListener {
                override fun onSelected(paths: List<String>) {
                    paths.forEach {
                        // Sizes are read in KB, so the picture cap is 5 * 1024 = 5120 KB and a
                        // 6000 KB image is rejected. Files that are neither image nor video are
                        // dropped without a message.
                        if (MediaFileUtil.isImageFileType(it)) {
                            //是图片
                            if (FileSizeUtil.getFileOrFilesSize(
                                    it,
                                    FileSizeUtil.SIZETYPE_KB
                                ) > 5 * 1024
                            ) {
                                //大于5M提示
                                (this@HomeworkPostListView.context?.getActivity() as? BaseActivity<*>)?.showToast(
                                    "图片限制5M以内"
                                )
                            } else {
                                this@HomeworkPostListView.pictureList.add(
                                    createHomeworkPostMulBean(
                                        it,
                                        0
                                    ).also {
                                        this@HomeworkPostListView.uploadFile(it)
                                    }
                                )
                            }

                        } else if (MediaFileUtil.isVideoFileType(it)) {
                            // The video cap is 500 * 1024 = 512000 KB, the 500 MB the warning
                            // quotes.
                            if (FileSizeUtil.getFileOrFilesSize(
                                    it,
                                    FileSizeUtil.SIZETYPE_KB
                                ) > 500 * 1024
                            ) {
                                val activity =
                                    this@HomeworkPostListView.context?.getActivity() as? BaseActivity<*>
                                activity?.let {
                                    // The warning is a custom XToast, posted to the main thread
                                    // after 500 ms and shown for 3000 ms using the limit layout.
                                    val mainHandler = Handler(Looper.getMainLooper())
                                    mainHandler.postDelayed(Runnable {
                                        XToast<XToast<*>?>(activity)
                                            .setDuration(3000)
                                            .setAnimStyle(android.R.style.Animation_Toast)
                                            .setView(
                                                LayoutInflater.from(activity)
                                                    .inflate(R.layout.layout_toast_limit, null)
                                                    .apply {
                                                        this.findViewById<TextView>(R.id.tv_toast_limit_title)
                                                            .setText("视频上传限制${500}mb以内")
                                                    }
                                            ).show()
                                    }, 500)
                                }

                            } else {
                                this@HomeworkPostListView.videoList.add(
                                    createHomeworkPostMulBean(
                                        it,
                                        2
                                    ).also {
                                        this@HomeworkPostListView.uploadFile(it)
                                    }
                                )
                            }

                        }
                    }
                    // Runs even when every file was rejected, so the grid always reflects the type
                    // lists.
                    updateList()
                }
            })
    }

    /**
     * Uploads only when the hosting activity is a HomeworkPostActivity, and the work is tied to
     * its lifecycleScope; elsewhere entries are stored but not uploaded.
     */
    private fun uploadFile(it: HomeworkPostMulBean) {
        (this.context?.getActivity() as? HomeworkPostActivity)?.let { activity ->
            activity.uploadFile(it, activity.lifecycleScope)
        }
    }

    /**
     * Rebuilds in place rather than replacing the list, so the adapter's data reference stays
     * valid; the add entry always ends up last.
     */
    private fun updateList() {
        list.clear()
        list.addAll(pictureList)
        list.addAll(audioList)
        list.addAll(videoList)
        list.add(HomeworkPostMulBean(0))
        update()
    }

    /**
     * The single audio entry, or null when none was recorded.
     */
    val audioBean: HomeworkPostMulBean?
        get() {
            return this.audioList.firstOrNull()
        }
    val videoBean: HomeworkPostMulBean?
        get() {
            return this.videoList.firstOrNull()
        }


    /**
     * Builds a media entry with first argument 1, the value the click listener treats as a media
     * cell, followed by 0f, the path and the media type (0 picture, 1 audio, 2 video).
     */
    private fun createHomeworkPostMulBean(
        path: String,
        type: Int = -1
    ): HomeworkPostMulBean {
        return HomeworkPostMulBean(1, 0f, path, type)
    }


    /**
     * Full refresh. It follows updateList, and it is also needed after the BaseRecylerViewImp
     * methods below, which change list without notifying.
     */
    override fun update() {
        multiAdapter.notifyDataSetChanged()
    }

    /**
     * Redraws one cell from its entry without rebinding; cells off screen have no view and are
     * skipped. The play icon needs a video at exactly 100f, and the progress group shows only for
     * 0f to 99f, so 99.5f or 100f hides it.
     */
    fun updateProgress(position: Int) {
        if (this.list.size > position) {
            this.layoutManager?.findViewByPosition(position)?.let {
                val bean = this.list.get(position)
                it.findViewById<ImageView>(R.id.iv_item_homework_post_mul_play)
                    .viewShow(bean.type == 2 && bean.progress == 100f)
                it.findViewById<View>(R.id.group_item_homework_post_mul_progress)
                    .viewShow(bean.progress in 0f..99f)
                it.findViewById<CircleBarView>(R.id.pb_item_homework_post_mul)?.let { pb ->
                    pb.progressNum = bean.progress
                }
            }
        }

    }

    // region BaseRecylerViewImp实现类
    override fun add(bean: HomeworkPostMulBean) {
        // Changes list only, not the type lists, and does not notify; the next updateList discards
        // it.
        list.add(bean)
    }

    override fun addAll(beans: MutableList<HomeworkPostMulBean>) {
        if (beans.isNotEmpty()) list.addAll(beans)
    }

    /**
     * This also removes the add entry until updateList runs again.
     */
    override fun clean() {
        list.clear()
    }
    //endregion
}
