/*
 * Renders one community recommendation item as a card with text, an image list, a video thumbnail,
 * a vote block and a linked product. Each constructor inflates the layout and caches the child
 * views through initView(). The host then sets mode and the callback properties, and calls
 * initView(bean) for each item to fill the views and route taps back through those callbacks. The
 * boundItem field remembers the latest bean, so a video thumbnail that loads in the background is
 * shown only if the view still holds that item.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.ui.video.VideoPreviewActivity
import com.jz.jzkjapp.widget.dialog.CommunityVideoPreviewDialog
import com.jz.jzkjapp.widget.view.page.utils.BitmapUtils
import com.jz.jzkjapp.widget.view.publish.PublishImageListView
import com.melrenia.des.extension.formatSeconds
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunityHandpickBookView : ConstraintLayout {
    //显示模式
    var mode: Int = MODE_LIST

    companion object {
        /**
         * List mode cuts the text to five lines until the bean is unfolded and honours the top
         * flag. Detail mode shows the full text and never marks it as top.
         */
        const val MODE_LIST = 0
        const val MODE_DETAIL = 1
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Set on the content text view only in MODE_LIST, so taps on the text do nothing in
     * MODE_DETAIL.
     */
    var contentClickCallback: (() -> Unit)? = null
    /**
     * Fires after the bean's isGoneUnfold is set, so the next initView(bean) for the same bean
     * shows the full text.
     */
    var moreClickCallback: (() -> Unit)? = null
    private var contentTextView: CommunityContentTextView? = null
    private var picListView: PublishImageListView? = null
    private var bookSubtitleTextView: TextView? = null
    private var bookLayout: ConstraintLayout? = null
    /**
     * Passes vote_num, vote_id and vote_key from the head vote view to the host unchanged.
     */
    var communityHandpickBookViewVoteSelect: ((Int, String, String) -> Unit)? = null
    /**
     * Invoked after the product detail screen is asked to open, whether or not the context is an
     * Activity.
     */
    var communityHandpickBookViewBookClickCallback: (() -> Unit)? = null
    var communityHandpickBookViewVideoCommentClickCallback: (() -> Unit)? = null
    var communityHandpickBookViewVideoLikeClickCallback: (() -> Unit)? = null
    private var voteLayout: ConstraintLayout? = null
    private var bookImageView: ImageView? = null
    private var bookImageView2: ImageView? = null
    private var bookImageView3: ImageView? = null
    private var bookTitleTextView: TextView? = null
    private var bookDetailTitleTextView: TextView? = null
    private var videoImageView: CommunityVideoView? = null
    private var videoPreviewDialog: CommunityVideoPreviewDialog? = null
    /**
     * The most recently bound bean. The coroutine compares it by identity to drop a thumbnail
     * result for an item the view no longer shows.
     */
    private var boundItem: CommunityHandpickRecommendBean.DataList.Item? = null
    /**
     * Runs from both constructors before any other method. Until then every cached view is null
     * and each safe call on it does nothing.
     */
    fun initView() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_community_handpick_book, this)
        contentTextView = view.findViewById(R.id.tv_community_handpick_book_note)
        picListView = view.findViewById(R.id.rlv_community_handpick_book_pics)
        voteLayout = view.findViewById(R.id.cl_community_handpick_book_vote)
        bookSubtitleTextView = view.findViewById(R.id.tv_community_handpick_book_subtitle)
        bookLayout = view.findViewById(R.id.cl_community_handpick_book)
        bookImageView = view.findViewById(R.id.iv_community_handpick_book_head)
        bookImageView2 = view.findViewById(R.id.iv_community_handpick_book_head2)
        bookImageView3 = view.findViewById(R.id.iv_community_handpick_book_head3)
        videoImageView = view.findViewById(R.id.view_community_video)
        bookTitleTextView = view.findViewById(R.id.tv_community_handpick_book_head_title)
        bookDetailTitleTextView = view.findViewById(R.id.tv_community_handpick_book_head_desc)
    }

    /**
     * A null bean returns at once, so the view keeps showing the previous item's content.
     */
    fun initView(bean: CommunityHandpickRecommendBean.DataList.Item?) {
        bean?.let {
            boundItem = bean
            when (mode) {
                MODE_LIST -> {
                    contentTextView?.also {
                        it.setContentClickCallback {
                            contentClickCallback?.invoke()
                        }
                        it.setMoreClickCallback {
                            //设置内容为全文展示
                            bean.isGoneUnfold = true
                            moreClickCallback?.invoke()
                        }
                    }
                    // The unfold flag lives on the bean, so a recycled row bound to the same bean
                    // stays expanded.
                    if (bean.isGoneUnfold) {
                        contentTextView?.setContent(
                            bean.detail,
                            bean?.recommend_top == "1", Int.MAX_VALUE
                        )
                    } else {
                        contentTextView?.setContent(
                            bean.detail,
                            bean?.recommend_top == "1", 5
                        )
                    }
                }

                // mode is read here at bind time, so it must be set before this call. A value
                // other than the two constants leaves the text unchanged.
                MODE_DETAIL -> {
                    contentTextView?.setContent(
                        bean.detail,
                        false, Int.MAX_VALUE
                    )
                }
            }
            // Clearing before adding stops the images of the previous item from piling up when the
            // view is reused.
            picListView?.also {
                it.viewShow(!bean.image_list.isNullOrEmpty())
                it.clean()
                it.addItems(bean.image_list)
                it.update()
            }
            // A null or empty video hides the video view. Any other value takes the branch below.
            when (bean.video.isNullOrEmpty()) {
                true -> {
                    videoImageView?.viewGone()
                }

                false -> {
                    val videoUrl = bean.video

                    videoUrl?.also { url ->
                        videoImageView?.viewVisible()

                        // The cover is picked in this order. First comes the server cover with a
                        // duration above zero. Next comes the cached local bitmap. Last comes a
                        // placeholder with extraction in the background. For example, a cover with
                        // a null video_duration counts as 0 and falls through to the cached
                        // bitmap.
                        if (!bean.video_cover.isNullOrEmpty()
                            && (bean.video_duration ?: 0) > 0
                        ) {
                            videoImageView?.setData(bean.video_cover, bean.video_duration?.formatSeconds())
                        } else if (bean.localVideoBitmap != null) {
                            videoImageView?.setData(bean.localVideoBitmap, bean.localVideoTime)
                        } else {
                            // The placeholder replaces any thumbnail left over from the previous
                            // item until extraction ends.
                            videoImageView?.setData(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.drawable.empty_drawable
                                ), ""
                            )
                            //在协程中获取本地视频资源
                            getActivity(context)?.lifecycleScope?.launch {
                                //执行任务
                                withContext(Dispatchers.IO) {
                                    //获取封面
                                    bean.localVideoBitmap = BitmapUtils.getVideoThumb(url)
                                    //获取本地视频的长度
                                    bean.localVideoTime = BitmapUtils.getVideoDuration(url).toInt().formatSeconds()
                                }
                                //显示
                                if (boundItem === bean && bean.localVideoBitmap != null) {
                                    // Skips the update if the view was bound to another item
                                    // during the IO work, or if no frame could be read.
                                    videoImageView?.setData(
                                        bean.localVideoBitmap,
                                        bean.localVideoTime
                                    )
                                }
                            }
                        }
                        // Each bind sets a new listener, so a tap opens the preview for the
                        // current item's URL.
                        videoImageView?.onClick {
                            VideoPreviewActivity.start(context, url)
                        }
                    }
                }
            }

            // The layout is hidden for a null vote, and initVoteView then leaves the old vote
            // content in place.
            voteLayout?.viewShow(bean.vote != null)
            initVoteView(bean.vote)
            bookLayout?.viewShow(bean.book != null)
            // product_type is parsed with toInt(), which throws on text that is not a number. A
            // type outside the listed values loads no cover and leaves the three image views as
            // the last bind set them. For example, "15" shows only the second image view.
            bean.book?.apply {
                //按商品类型选择封面样式
                when (product_type.toInt()) {
                    1, 2, 8 -> {
                        bookImageView?.loadNormal(cover, r = 3)
                        bookImageView?.viewVisible()
                        bookImageView2?.viewGone()
                        bookImageView3?.viewGone()
                    }

                    3, 15 -> {
                        bookImageView2?.loadNormal(cover, r = 3)
                        bookImageView?.viewGone()
                        bookImageView2?.viewVisible()
                        bookImageView3?.viewGone()
                    }

                    4, 5, 6 -> {
                        bookImageView3?.loadNormal(cover, r = 3)
                        bookImageView?.viewGone()
                        bookImageView2?.viewGone()
                        bookImageView3?.viewVisible()
                    }
                }
                bookTitleTextView?.text = name
                bookDetailTitleTextView?.text = desc

                // The detail screen opens only when the context is an Activity. The callback and
                // the statistic event fire either way.
                bookLayout?.onClick {
                    (context as? Activity)?.apply {
                        startCommonDetailAct(
                            product_id = product_id,
                            product_type = product_type
                        )
                    }
                    communityHandpickBookViewBookClickCallback?.invoke()

                    // The statistic keys are the product type, the product id and the id of the
                    // item bean.
                    val map = HashMap<String, String>().apply {
                        put("ProductType", product_type)
                        put("ProductID", product_id)
                        put("ArticleID", bean.id)
                    }
                    StatisticEvent.event("jz_event_ProductClick", map)
                }
            }
        }
    }

    //刷新视频点赞弹窗
    fun refreshVideoLikeDialog(bean: CommunityLikeBean) {
        // Passes the new like count and state to the preview dialog. While the dialog is null, the
        // call does nothing.
        videoPreviewDialog?.refreshLike(bean.like_num, bean.is_like())
    }

    //作为首页的组件时候特殊处理
    fun homeStyle(): CommunityHandpickBookView {
        //内容
        setContentSize(14f)
        //推荐图书
        bookLayout?.also {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.also { lps ->
                lps.topMargin = DensityUtil.dp2px(10f)
            }
        }
        //图片
        picListView?.setAdapterImageMargin(4)
        // Returns this so the host can chain it, for example homeStyle().setContentSize(16f)
        // applies the later size.
        return this
    }

    //初始化投票
    fun initVoteView(vote: CommunityHandpickIndexBean.Top.Vote?) {
        // A null vote does nothing, so the vote view keeps its previous title and options.
        vote?.apply {
            bookSubtitleTextView?.text = title
            val communityHandpickHeadVoteView =
                findViewById<CommunityHandpickHeadVoteView>(R.id.fl_community_handpick_book_vote)
            //投票回调
            communityHandpickHeadVoteView.voteSelect = { vote_num, vote_id, vote_key ->
                communityHandpickBookViewVoteSelect?.invoke(vote_num, vote_id, vote_key)
            }
            // The callback is wired before the vote data goes to the vote view, so each tap
            // reaches communityHandpickBookViewVoteSelect.
            communityHandpickHeadVoteView.initView(this)
        }
    }

    /**
     * The size is in sp. homeStyle calls this with 14, and a later call overrides it.
     */
    fun setContentSize(size: Float): CommunityHandpickBookView {
        contentTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        return this
    }
}
