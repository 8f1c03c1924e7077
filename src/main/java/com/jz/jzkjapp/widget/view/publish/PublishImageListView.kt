/*
 * Shows a grid of picked or given images, or a video, and in pick mode a trailing add tile that
 * opens a media picker. The `list` object is handed to the inner adapter, and
 * `addItem`/`addItems`/`clean` change it without notifying. Callers follow them with `update()`,
 * which chooses a `GridLayoutManager` span from the mode, the item count and any video, then
 * rebinds everything. The adapter binds each of the three item types to its layout and forwards
 * child-view clicks to the item-child listener set in `initView`. The mode read in `init` decides
 * whether the add placeholder is seeded; `setMode` later never adds or removes it.
 */
package com.jz.jzkjapp.widget.view.publish

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.utils.MediaFileUtil
import com.jz.jzkjapp.utils.PhotoPickDialogUtil
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.widget.dialog.VideoPreviewDialog
import com.jz.jzkjapp.widget.view.CommunityVideoView
import com.jz.jzkjapp.widget.view.page.utils.BitmapUtils
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.formatSeconds
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.FileSizeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PublishImageListView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * The same list object is given to `PublishImageAdapter` in `initView`, so every insert or
     * removal here is what the adapter binds once it is notified.
     */
    private val list: MutableList<PublishImageItemBean> = ArrayList()
    private var mIsSupportVideo = false
    private lateinit var publishImageAdapter: PublishImageAdapter
    private var dataChangeListener: ((Int) -> Unit)? = null
    /**
     * Holds one of `MODE_PICK`, `MODE_SHOW` or `MODE_EDIT`. It decides placeholder seeding, the
     * span chosen in `update`, and whether delete buttons show.
     */
    private var mMode = MODE_SHOW
    private var mSpanCount = 3
    /**
     * Written only by `update()` in show and edit mode and read in `convert`, where it chooses
     * between square cells and a fixed-size single image.
     */
    private var mImageType = IMAGE_TYPE_MULTI
    /**
     * Upper bound applied in `getItemCount`. `addItems` sets it per URL, 1 for a video and 9 for
     * an image, so the last URL in a batch wins: adding [a.jpg, b.mp4] leaves it at 1.
     */
    private var mItemVisibleCount = 9
    /**
     * When false, `dispatchTouchEvent` returns false, so neither the grid nor any cell receives
     * touches.
     */
    private var mImageCanClick = true

    constructor(context: Context) : this(context, null)

    init {
        // Styleable values are read by index: 0 as the mode, 1 as whether images are clickable, 2
        // as the span count. Without XML attributes the defaults stay.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.PublishImageListView)
            mMode = array.getInt(0, MODE_SHOW)
            mSpanCount = array.getInt(2, 3)
            mImageCanClick = array.getBoolean(1, true)
            array.recycle()
        }
        // Only pick mode seeds the add placeholder. It stays last because `addItem` and `addItems`
        // insert before a trailing placeholder.
        when (mMode) {
            MODE_PICK -> list.add(PublishImageItemBean(PUBLISH_IMAGE_TYPE_ADD))
            MODE_EDIT,
            MODE_SHOW -> {
                list.clear()
            }
        }
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        // This span is only a starting value; `update()` and deletions replace the layout manager.
        layoutManager = GridLayoutManager(context, mSpanCount)
        publishImageAdapter = PublishImageAdapter(list)
        adapter = publishImageAdapter
        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        publishImageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        //item点击事件
        publishImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The captured `cMode` and the checks below use the values at click time, so later
                // `isSupportVideo` calls affect only the next picker.
                R.id.cv_item_publish_image_add -> {
                    //添加图片视频
                    val cMode = mIsSupportVideo
                    getActivity(context)?.let { activity ->
                        PhotoPickDialogUtil.newInstance()
                                .setSelectCount(9 - getDataSize())
                                .apply {
                                    // Video is offered only when support is on and no image is in
                                    // the list yet. Once any image exists, the picker is limited
                                    // to images.
                                    if (cMode) {
                                        if (list.none { it.itemType == PUBLISH_IMAGE_TYPE_IMAGE }) {
                                            setMode(MODE_ALL)
                                        } else {
                                            setMode(MODE_IMAGE)
                                        }
                                    } else {
                                        setMode(MODE_IMAGE)
                                    }
                                }
                                .setOnPickVideoCoverListener(object : PhotoPickDialogUtil.OnPickVideoCoverListener {
                                    override fun onSelected(paths: List<String>, firstFrame: Bitmap?) {
                                        // Only the first returned path decides whether the batch
                                        // is treated as a video. An empty result changes nothing.
                                        val p = paths.firstOrNull()
                                        if (p != null) {
                                            if (MediaFileUtil.isVideoFileType(p)) {
                                                //视频
                                                if (FileSizeUtil.getFileOrFilesSize(p, FileSizeUtil.SIZETYPE_KB) > (500 * 1024)) {
                                                    getActivity(context)?.apply {
                                                        if (this is BaseActivity<*>) {
                                                            this.showToast("视频上传限制500mb以内")
                                                        }
                                                    }
                                                } else {
                                                    //添加一个
                                                    addItems(paths, firstFrame)
                                                    // `update()` is needed so the new item is drawn and,
                                                    // in pick mode, the listener gets the new count.
                                                    update()
                                                }
                                            } else {
                                                //其他 图片
                                                addItems(paths, firstFrame)
                                                update()
                                            }
                                        }
                                    }
                                }).show(activity)
                    }
                }

                R.id.iv_item_publish_image -> {
                    getActivity(context)?.let {
                        // The clicked adapter position is passed with `getData()`, which holds
                        // only image URLs in list order.
                        PicPreviewUtils.preview(it, position, getData())
                    }
                }

                R.id.view_community_video_del,
                R.id.iv_item_publish_image_del -> {
                    layoutManager = GridLayoutManager(context, mSpanCount)
                    // The position indexes `list` directly. The listener then gets the count of
                    // images and videos still held, never counting the placeholder.
                    list.removeAt(position)
                    publishImageAdapter.notifyItemRemoved(position)
                    dataChangeListener?.invoke(getDataSize())
                }

                R.id.view_community_video -> {
                    getActivity(context)?.let { activity ->
                        val data = adapter.data[position] as? PublishImageItemBean
                        if (data?.itemType == PUBLISH_IMAGE_TYPE_VIDEO) {
                            VideoPreviewDialog.newInstance()
                                    .setVideoUrl(data.url)
                                    .show(activity.supportFragmentManager)
                        }
                    }
                }
            }
        }
    }

    fun isSupportVideo(support: Boolean) {
        mIsSupportVideo = support
    }

    //选择添加元素
    fun addItem(imageUrl: String) {
        // When the last element is the add placeholder, new items go before it and it stays last.
        // Otherwise they are appended. An empty list takes index 0.
        list.add(if (list.lastOrNull()?.itemType == PUBLISH_IMAGE_TYPE_ADD) list.size - 1 else list.size, PublishImageItemBean(PUBLISH_IMAGE_TYPE_IMAGE, imageUrl))
    }

    //选择添加元素
    fun addItems(imageUrls: List<String>, firstFrame: Bitmap? = null) {
        // Each URL is classified by file type. A video item carries the picker's first frame as
        // its cover, and an image item has none.
        val toList = imageUrls.map {
            if (MediaFileUtil.isVideoFileType(it)) {
                mItemVisibleCount = 1
                PublishImageItemBean(PUBLISH_IMAGE_TYPE_VIDEO, it, firstFrame)
            } else {
                mItemVisibleCount = 9
                PublishImageItemBean(PUBLISH_IMAGE_TYPE_IMAGE, it)
            }
        }
        // Inserts before a trailing add placeholder, if any, for the same reason as addItem.
        list.addAll(if (list.lastOrNull()?.itemType == PUBLISH_IMAGE_TYPE_ADD) list.size - 1 else list.size, toList)
    }


    /**
     * Clears everything, including a pick-mode placeholder, without re-adding it or notifying the
     * adapter; call `update()` afterwards.
     */
    fun clean(){

        list.clear()
    }

    //刷新数据
    fun update() {
        //判断是否单或多
        when (mMode) {
            // In pick mode, the listener receives the image and video count before the layout
            // manager is replaced.
            MODE_PICK -> {
                dataChangeListener?.invoke(getDataSize())
                layoutManager = GridLayoutManager(context, mSpanCount)
            }
            MODE_SHOW -> {
                when {
                    // In show mode a single item gets one column, and `convert` then draws it at
                    // the fixed single-image size instead of a square.
                    list.size == 1 -> {
                        mImageType = IMAGE_TYPE_ONE
                        layoutManager = GridLayoutManager(context, 1)
                    }

                    else -> {
                        mImageType = IMAGE_TYPE_MULTI
                        layoutManager = GridLayoutManager(context, mSpanCount)
                    }
                }
            }
            MODE_EDIT -> {
                mImageType = IMAGE_TYPE_MULTI
                layoutManager = GridLayoutManager(context, mSpanCount)
            }
        }
        // This check runs after the mode branch, so any video forces one column in every mode,
        // while `mImageType` keeps the value set above.
        if (list.firstOrNull { it.itemType == PUBLISH_IMAGE_TYPE_VIDEO } != null) {
            //有视频元素
            layoutManager = GridLayoutManager(context, 1)
        }
        // A full rebind is used because both the span and `mImageType` change how every cell is
        // laid out.
        publishImageAdapter.notifyDataSetChanged()
    }

    fun setDataChangeListener(listener: (Int) -> Unit) {
        dataChangeListener = listener
    }

    /**
     * 获取数据总数
     */
    fun getDataSize() = list.count { it.itemType == PUBLISH_IMAGE_TYPE_IMAGE || it.itemType == PUBLISH_IMAGE_TYPE_VIDEO }

    /**
     * 获取图片data
     */
    fun getData() = list.filter {
        it.itemType == PUBLISH_IMAGE_TYPE_IMAGE
    }.map { it.url }

    /**
     * 获取视频data
     */
    fun getVideoData() = list.firstOrNull {
        it.itemType == PUBLISH_IMAGE_TYPE_VIDEO
    }

    /**
     * `itemType` picks the cell layout in the adapter. `url` stays empty for the placeholder, and
     * `videoCover` is set only for videos added through `addItems` with a first frame.
     */
    data class PublishImageItemBean(override val itemType: Int, val url: String = "", val videoCover: Bitmap? = null) : MultiItemEntity

    /**
     * Only stores the mode. It takes effect at the next `update()` or bind and never seeds or
     * removes the placeholder.
     */
    fun setMode(mode: Int) {
        mMode = mode
    }

    /**
     * The margin is applied to all four sides of cells bound after this call; call `update()` to
     * restyle cells already shown.
     */
    fun setAdapterImageMargin(itemMargin: Int) {
        publishImageAdapter.itemMargin = itemMargin
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (mImageCanClick) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * An inner class, so binding reads the view's current `mMode`, `mImageType`, `mIsSupportVideo`
     * and `list` at each bind.
     */
    inner class PublishImageAdapter(data: MutableList<PublishImageItemBean>) : BaseMultiItemQuickAdapter<PublishImageItemBean, BaseViewHolder>(data) {
        var itemMargin: Int? = null

        init {
            addItemType(PUBLISH_IMAGE_TYPE_ADD, R.layout.item_publish_image_add) //添加键
            addItemType(PUBLISH_IMAGE_TYPE_IMAGE, R.layout.item_publish_image) //图片
            addItemType(PUBLISH_IMAGE_TYPE_VIDEO, R.layout.item_publish_video) //视频
        }

        override fun convert(holder: BaseViewHolder, item: PublishImageItemBean) {
            item.let {
                // A null `itemMargin` leaves the layout's own margins untouched.
                itemMargin?.let { itemTop -> setMargin(holder.itemView, itemTop, itemTop, itemTop, itemTop) }
                when (holder.itemViewType) {
                    PUBLISH_IMAGE_TYPE_ADD -> {
                        holder.getViewOrNull<CardView>(R.id.cv_item_publish_image_add)?.onClick {
                            // `holder.adapterPosition` is read at click time, not at bind time, so
                            // the position stays correct after earlier items are removed.
                            setOnItemChildClick(it, holder.adapterPosition)
                        }
                        // The label offers video only while support is on and no image is present,
                        // matching the picker mode chosen on click.
                        holder.setText(R.id.tv_item_publish_image_add, if (mIsSupportVideo) {
                            //支持显示视频
                            if (list.none {
                                        it.itemType == PUBLISH_IMAGE_TYPE_IMAGE
                                    }) {
                                //一张图片都没有 显示 图片/视频
                                "图片/视频"
                            } else {
                                "图片"
                            }
                        } else {
                            "图片"
                        })

                    }

                    PUBLISH_IMAGE_TYPE_IMAGE -> {

                        holder.getViewOrNull<ImageView>(R.id.iv_item_publish_image)?.apply {
                            //加载图片
                            onClick {
                                setOnItemChildClick(it, holder.adapterPosition)
                            }
                            holder.getViewOrNull<ConstraintLayout>(R.id.cl_item_publish_image_root)?.let { cl ->

                                val constraintSet = ConstraintSet()
                                constraintSet.clone(cl)
                                constraintSet.clear(R.id.iv_item_publish_image)
                                when (mMode) {
                                    MODE_PICK -> {
                                        constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                                        constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                                        constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                                        constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                                        // Width and height of 0 with a 1:1 ratio make the image
                                        // fill the cell width and stay square.
                                        constraintSet.setDimensionRatio(R.id.iv_item_publish_image, "1:1")
                                        constraintSet.constrainWidth(R.id.iv_item_publish_image, 0)
                                        constraintSet.constrainHeight(R.id.iv_item_publish_image, 0)
                                    }
                                    MODE_EDIT,
                                    MODE_SHOW -> {
                                        when (mImageType) {
                                            IMAGE_TYPE_MULTI -> {
                                                constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                                                constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                                                constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                                                constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                                                constraintSet.setDimensionRatio(R.id.iv_item_publish_image, "1:1")
                                                constraintSet.constrainWidth(R.id.iv_item_publish_image, 0)
                                                constraintSet.constrainHeight(R.id.iv_item_publish_image, 0)
                                            }
                                            IMAGE_TYPE_ONE -> {
                                                constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                                                constraintSet.connect(R.id.iv_item_publish_image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                                                // The single image is anchored top-left at 175 by
                                                // 183 dp instead of stretching across the cell.
                                                constraintSet.constrainWidth(R.id.iv_item_publish_image, 175f.dpToPx())
                                                constraintSet.constrainHeight(R.id.iv_item_publish_image, 183f.dpToPx())
                                            }
                                        }
                                    }
                                }

                                ///应用
                                constraintSet.applyTo(cl)
                            }

                            load(this, item.url, 5)
                        }
                        holder.getViewOrNull<ImageView>(R.id.iv_item_publish_image_del)?.apply {
                            // The delete button is shown and wired only in pick mode; show and
                            // edit modes hide it.
                            when (mMode) {
                                MODE_PICK -> {
                                    //显示
                                    viewVisible()
                                    onClick {
                                        setOnItemChildClick(it, holder.adapterPosition)
                                    }
                                }

                                MODE_EDIT,
                                MODE_SHOW -> {
                                    //不显示
                                    viewGone()
                                }
                            }
                        }
                    }

                    PUBLISH_IMAGE_TYPE_VIDEO -> {
                        holder.getViewOrNull<CommunityVideoView>(R.id.view_community_video)?.onClick {
                            setOnItemChildClick(it, holder.adapterPosition)
                        }
                        holder.getViewOrNull<ImageView>(R.id.view_community_video_del)?.onClick {
                            setOnItemChildClick(it, holder.adapterPosition)
                        }
                        // The cover is loaded in the activity's `lifecycleScope`, so nothing is
                        // set if the context has no activity. The work is cancelled when that
                        // activity is destroyed.
                        getActivity(context)?.lifecycleScope?.launch {
                            //没有封面时取视频首帧
                            var coverPic = item.videoCover

                            // The thumbnail is decoded on the IO dispatcher only when no picker
                            // frame was stored. The view is then updated back on the scope's main
                            // dispatcher.
                            if (coverPic == null) {
                                coverPic = withContext(Dispatchers.IO) {
                                    BitmapUtils.getVideoThumb(item.url)
                                }
                            }
                            holder.getViewOrNull<CommunityVideoView>(R.id.view_community_video)
                                    ?.setData(coverPic, BitmapUtils.getVideoDuration(item.url).toInt().formatSeconds())
                        }
                    }

                    else -> {}
                }
            }
        }

        /**
         * Limits how many items are bound to `mItemVisibleCount`. With 10 items and a limit of 9,
         * the first 9 show; after a video sets it to 1, only the first item shows.
         */
        override fun getItemCount(): Int {
            return if (super.getItemCount() > mItemVisibleCount) {
                mItemVisibleCount
            } else {
                super.getItemCount()
            }
        }
    }

    companion object {
        /**
         * These values are used directly as adapter view types and as the `itemType` of each bean.
         */
        const val PUBLISH_IMAGE_TYPE_ADD = 30001
        const val PUBLISH_IMAGE_TYPE_IMAGE = 30002
        const val PUBLISH_IMAGE_TYPE_VIDEO = 30003

        /**
         * These mode values come from XML or `setMode` and are compared in `init`, `update` and
         * `convert`.
         */
        const val MODE_PICK = 31001
        const val MODE_SHOW = 31002
        const val MODE_EDIT = 31003

        const val IMAGE_TYPE_MULTI = 32001
        const val IMAGE_TYPE_ONE = 32002

        //选择器模式：图片和视频 / 仅图片
        const val MODE_ALL = 1
        /**
         * `MODE_ALL` and `MODE_IMAGE` are used only when configuring the picker in `initView`.
         */
        const val MODE_IMAGE = 2
    }
}
