/*
 * Shows a product's banner as a swipeable pager built from a JSON list passed in the arguments,
 * with one page per bean: a muted VideoFragment for type-2 beans that have a video URL, and a
 * PicturePreviewFragment for every other bean. The fragments list is shared by the pager adapter,
 * the page-change handler, the control buttons and the preview dialog, and its indices line up
 * with pager positions. bannerStatus pauses and resets video pages that are off screen and shows
 * the play and voice buttons only when a video page is current. A tap on the pager opens a
 * BannerPreviewDialog that takes the pager view itself, and when the dialog is dismissed the pager
 * is added back to the root layout.
 */
package com.jz.jzkjapp.ui.course.detail.banner

import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.FragmentAdapter
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.extension.openMimi
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.model.ProductBannerBean
import com.jz.jzkjapp.ui.adapter.CourseBannerIndicatorAdapter
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.course.detail.preview.BannerPreviewDialog
import com.jz.jzkjapp.ui.course.detail.preview.fragment.PicturePreviewFragment
import com.jz.jzkjapp.ui.play.video.VideoFragment
import com.jz.jzkjapp.widget.view.stretch.StretchPager
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toBeans
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlin.math.abs

/**
 * 产品详情页banner页
 */
class ProductBannerFragment : BaseFragment<BasePresenter>() {
    /**
     * Packs the JSON and both ids into the arguments; null ids become empty strings, so
     * initViewAndData always reads non-null values.
     */
    companion object {
        @JvmStatic
        fun newInstance(beanJson: String, pId: String? = "", pType: String? = "") =
            ProductBannerFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_info", beanJson)
                    putString("intent_product_id", pId ?: "")
                    putString("intent_product_type", pType ?: "")
                }
            }
    }

    /**
     * Parsed from "intent_info"; stays null when there are no arguments, which leaves fragments
     * empty and shows no indicator.
     */
    private var beans: List<ProductBannerBean>? = null
    /**
     * Set to true when the preview is opened from the small video view and to false when it is
     * opened by a tap; the dismiss callback reads it to decide whether to restore the small video.
     */
    private var isSmall = false
    private val fragments = arrayListOf<Fragment>()
    /**
     * Non-null only while the preview is showing; showPreviewDialog checks it so a second dialog
     * is never opened.
     */
    private var dialog: BannerPreviewDialog? = null
    /**
     * Tracks the small view only as changed through showSmallVideoView and hideSmallVideoView.
     */
    private var curIsShowSmallVideoView = false
    private var productId = ""
    private var productType = ""

    override fun getLayout() = R.layout.fragment_product_banner

    override fun loadPresenter() = object : BasePresenter() {}

    /**
     * The order matters: fragments must exist before the adapter is built, the pager must have its
     * adapter before listeners are added, and bannerStatus runs last so it can start page 0.
     */
    override fun initViewAndData() {
        arguments?.let {
            beans = it.getString("intent_info", "").toBeans(ProductBannerBean::class.java)
            productId = it.getString("intent_product_id") ?: ""
            productType = it.getString("intent_product_type") ?: ""
        }
        // Cleared so that a repeated call does not add the pages twice.
        fragments.clear()
        beans?.run {
            forEachIndexed { index, it ->
                val fragment = if (it.type == 2) {
                    if (it.video_url.isNullOrEmpty())
                        PicturePreviewFragment.newInstance(it.image)
                    else
                        createVideoFragment(it, index)
                } else {
                    PicturePreviewFragment.newInstance(it.image)
                }
                fragments.add(fragment)
            }
            initBannerIndicator(this)
        }
        initViewPager()
        addListener()
        // pause=false, so if page 0 is a video it starts after the delay inside bannerStatus.
        bannerStatus(0, false)
        // The third argument is a page label only for product types "4" and "5", and null
        // otherwise. The callback shows the add-teacher icon only when enter_img is not blank; a
        // click on it reports an event and calls openMimi with the bean's origin id and path.
        mPresenter.getTeacherQrcode(
            productId,
            productType,
            when (productType) {
                "4" -> "精品课详情页"
                "5" -> "训练营详情页"
                else -> null
            }, { bean ->
                requireView().findViewById<ImageView>(R.id.iv_banner_add_teacher)
                    ?.viewShow(!bean.enter_img.isNullOrBlank())
                requireView().findViewById<ImageView>(R.id.iv_banner_add_teacher)?.onClick {
                    (activity as? CourseDetailActivity)?.sensorsClickEvent("添加老师")
                    activity?.openMimi(bean.mini_origin_id, bean.mini_path)
                }
            }
        )
    }

    /**
     * position is the page to focus. pause is true on a swipe, which resets the new page's video,
     * and false on the first load, which autoplays it.
     */
    private fun bannerStatus(position: Int, pause: Boolean) {
        fragments.forEachIndexed { index, fragment ->
            if (dialog != null && fragment is VideoFragment) {
                fragment.setIsShowBottom(true)
            }
            // Other video pages are always paused and reset, both on the first call and on a
            // page change.
            if (fragment is VideoFragment && index != position) {
                fragment.pause()
                fragment.setup()
            }
        }
        // When position is past the last page, the other videos are still paused but the buttons
        // are left as they were.
        if (fragments.size <= position) return
        // Both buttons are shown first and then hidden again below when the current page is a
        // picture.
        requireView().findViewById<ImageView?>(R.id.iv_banner_preview_play)?.viewVisible()
        requireView().findViewById<ImageView?>(R.id.iv_banner_preview_voice)?.viewVisible()
        if (fragments[position] is VideoFragment) {
            val fragment = fragments[position] as VideoFragment
            if (pause) {
                fragment.pause()
                fragment.setup()
            } else {
                // Posted on the pager with an 800 ms delay; setup runs before start, the same
                // order the play button uses.
                requireView().findViewById<StretchPager>(R.id.vp_course_detail)?.postDelayed({
                    fragment.setup()
                    fragment.start()
                }, 800)
            }
        } else {
            requireView().findViewById<ImageView?>(R.id.iv_banner_preview_play)?.viewGone()
            requireView().findViewById<ImageView?>(R.id.iv_banner_preview_voice)?.viewGone()
        }
    }

    /**
     * position is captured so the play-state callback can tell whether this page is the current
     * one.
     */
    private fun createVideoFragment(
        it: ProductBannerBean,
        position: Int
    ): VideoFragment {
        val fragment = VideoFragment.newInstance(
            it.video_url,
            it.image,
            false,
            false
        )
        fragment.setIsShowHead(false)
        fragment.setIsShowBottom(false)
        fragment.changeMuteStatus(true)
        // The play icon changes only when this page is current, and it is shown while the video is
        // not playing.
        fragment.setPlayStatusCallback { isPlaying ->
            if (requireView().findViewById<StretchPager>(R.id.vp_course_detail) != null &&
                requireView().findViewById<StretchPager>(R.id.vp_course_detail)?.currentItem == position
            ) {
                requireView().findViewById<ImageView?>(R.id.iv_banner_preview_play)
                    ?.viewShow(!isPlaying)
            }
        }
        // The preview is opened from the small view; because isSmall is true, the dismiss callback
        // shows the small video again.
        fragment.setSmallVideoViewClick {
            isSmall = true
            fragment.hideSmallVideoView()
            showPreviewDialog()
        }
        return fragment
    }

    private fun addListener() {
        // downPoint and moveFlag are captured by the listener and carry state from ACTION_DOWN to
        // ACTION_UP.
        var downPoint = Point(0, 0)
        var moveFlag = 0
        requireView().findViewById<StretchPager>(R.id.vp_course_detail)
            .setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        moveFlag = 0
                        downPoint.x = event.x.toInt()
                        downPoint.y = event.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        moveFlag = 1
                    }
                    MotionEvent.ACTION_UP -> {
                        val x = abs(event.x.toInt() - downPoint.x)
                        val y = abs(event.y.toInt() - downPoint.y)
                        // 未移动或移动距离很小时视为点击，打开预览
                        if (moveFlag == 0 || x < 10 && y < 10) {
                            isSmall = false
                            showPreviewDialog()
                        }
                    }
                }
                // Returning false lets the pager still handle the gesture as a swipe.
                false
            }
        // All video pages are set to the opposite of the current page's mute state, so they stay
        // in sync, and the icon then reads the new state.
        requireView().findViewById<ImageView?>(R.id.iv_banner_preview_voice)?.onClick {
            getCurrentVideoFragment()?.let {
                val isMute = !it.isNeedMute()
                fragments.forEach { f ->
                    if (f is VideoFragment)
                        f.changeMuteStatus(isMute)
                }
                requireView().findViewById<ImageView>(R.id.iv_banner_preview_voice).setImageResource(
                    if (it.isNeedMute()) R.mipmap.icon_video_voice_off
                    else R.mipmap.icon_video_voice_on
                )
            }
        }
        // Restarts the current video if there is one; the play icon is hidden in either case.
        requireView().findViewById<ImageView?>(R.id.iv_banner_preview_play)?.onClick {
            getCurrentVideoFragment()?.apply {
                setup()
                start()
            }
            requireView().findViewById<ImageView>(R.id.iv_banner_preview_play).viewGone()
        }
    }

    private fun initViewPager() {
        val adapter = FragmentAdapter(childFragmentManager, fragments)
        requireView().findViewById<StretchPager>(R.id.vp_course_detail)?.adapter = adapter
        requireView().findViewById<StretchPager>(R.id.vp_course_detail)
            ?.setOffscreenPageLimit(9)
        requireView().findViewById<StretchPager>(R.id.vp_course_detail)
            ?.setIsPageEnableClick(false)
        requireView().findViewById<StretchPager>(R.id.vp_course_detail)
            ?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    (requireView().findViewById<RecyclerView>(R.id.indicator_course_detail_banner)?.adapter as? CourseBannerIndicatorAdapter)
                        ?.apply {
                            // A position past the last page falls back to dot 0.
                            curSelected = if (position > fragments.lastIndex) 0 else position
                            notifyDataSetChanged()
                        }
                    // Passes pause=true, so a swiped-to video is reset rather than played and the
                    // play icon stays visible.
                    bannerStatus(position, true)
                }
            })
    }

    /**
     * Builds the indicator only for two or more beans, with one empty CommonListBean per bean so
     * the dot count matches the page count.
     */
    private fun initBannerIndicator(list: List<ProductBannerBean>) {
        if (list.size > 1) {
            requireView().findViewById<RecyclerView>(R.id.indicator_course_detail_banner)
                ?.viewVisible()
            requireView().findViewById<RecyclerView>(R.id.indicator_course_detail_banner)?.adapter =
                CourseBannerIndicatorAdapter(list.map { CommonListBean() }.toMutableList())
            requireView().findViewById<RecyclerView>(R.id.indicator_course_detail_banner).addSpaceDivider(
                3f,
                false
            )
            requireView().findViewById<RecyclerView>(R.id.indicator_course_detail_banner)
                ?.isNestedScrollingEnabled = false
            (requireView().findViewById<RecyclerView>(R.id.indicator_course_detail_banner)?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
        }
    }

    private fun showPreviewDialog() {
        // Runs only when no dialog is open; video pages show their bottom controls, and any video
        // that has finished is shown in its completed state.
        if (dialog == null) {
            fragments.forEach {
                (it as? VideoFragment)?.apply {
                    setIsShowBottom(true)
                    if (isPlayComplete()) {
                        showCompleteStatus()
                    }
                }
            }
            if (requireView().findViewById<StretchPager>(R.id.vp_course_detail) != null) {
                // The dialog gets the current index, the pager view itself and the shared
                // fragments list.
                dialog = BannerPreviewDialog.newInstance()
                    .setCurPosition(requireView().findViewById<StretchPager>(R.id.vp_course_detail).currentItem)
                    .setBannerView(requireView().findViewById<StretchPager>(R.id.vp_course_detail))
                    .setData(fragments)
                    .setDismissCallback {
                        // Cleared first so the preview can be opened again. Each video hides its
                        // widgets, and the voice icon ends up following the last video page in the
                        // list.
                        dialog = null
                        fragments.forEach {
                            if (it is VideoFragment) {
                                it.setIsShowBottom(false)
                                it.hideAllWidget()
                                if (isSmall) it.showSmallVideo()
                                requireView().findViewById<ImageView>(R.id.iv_banner_preview_voice)
                                    .setImageResource(
                                        if (it.isNeedMute()) R.mipmap.icon_video_voice_off
                                        else R.mipmap.icon_video_voice_on
                                    )
                            } else if (it is PicturePreviewFragment) {
                                it.reset()
                            }
                        }
                        //将banner视图重新加入到当前根布局上
                        requireView().findViewById<RelativeLayout>(R.id.rl_course_detail_root)
                            .addView(it)
                        if (it is StretchPager) {
                            // Page clicks are disabled again, and the refresh view is cleared
                            // after 200 ms.
                            it.setIsPageEnableClick(false)
                            it.postDelayed({
                                //200ms后将StretchPager的refreshView置空
                                it.setRefreshView(null, null)
                            }, 200)
                        }
                    }
                dialog?.show(childFragmentManager)
            }
        }
    }

    /**
     * 设置banner
     */
    fun setBannerRootSize(size: Int) {
        // Forces full width and the given height onto the existing layout params of the root.
        requireView().findViewById<RelativeLayout>(R.id.rl_course_detail_root)?.run {
            layoutParams = layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = size
            }
        }
    }

    /**
     * 当前页是否是video
     */
    fun curIsVideo() = if (fragments.isNotEmpty()) {
        // Falls back to index 0 when the pager view is not found.
        fragments[requireView().findViewById<StretchPager>(R.id.vp_course_detail)?.currentItem
            ?: 0] is VideoFragment
    } else {
        false
    }

    private fun getCurrentVideoFragment(): VideoFragment? {
        val size = fragments.size
        val position =
            requireView().findViewById<StretchPager>(R.id.vp_course_detail).currentItem
        // Returns null when currentItem is past the list or the page is a picture.
        return if (size > position) fragments[position] as? VideoFragment else null
    }

    /**
     * 当前页是否正在展示小视频view
     */
    fun isShowSmallVideo() = curIsShowSmallVideoView

    /**
     * 显示小视频view
     */
    fun showSmallVideoView() {
        // Does nothing if already shown; the flag is set only when the current page is a video.
        if (curIsShowSmallVideoView) {
            return
        }
        getCurrentVideoFragment()?.apply {
            curIsShowSmallVideoView = true
            showSmallVideo()
        }
    }

    /**
     * 关闭小视频view
     */
    fun hideSmallVideoView() {
        // Does nothing unless the flag is set; the flag stays true if the current page is not a
        // video.
        if (curIsShowSmallVideoView) {
            getCurrentVideoFragment()?.apply {
                curIsShowSmallVideoView = false
                hideSmallVideoView()
            }
        }

    }
}
