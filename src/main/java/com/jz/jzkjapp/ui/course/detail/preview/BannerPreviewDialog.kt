/*
 * A full-screen dialog borrows a banner view from its caller, shows it while open, and hands it
 * back through a dismiss callback. Callers chain setBannerView, setData and setDismissCallback
 * before the dialog is shown, because initView reads bannerView and fragments. When the banner is
 * a StretchPager, initView sets up its stretch and page-change listeners, the tab helper, the
 * voice and full-screen buttons, and a sticky RxBus subscription that seeks the current
 * VideoFragment. Dragging the pager past Distance flips an arrow and changes the hint text.
 * onDismiss undoes the registrations, detaches the view and passes it to the callback.
 */
package com.jz.jzkjapp.ui.course.detail.preview

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.rxbus.RxBus
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.play.FullVideoActivity
import com.jz.jzkjapp.ui.play.video.VideoFragment
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.jz.jzkjapp.widget.view.stretch.OnStretchListener
import com.jz.jzkjapp.widget.view.stretch.StretchPager
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator

import kotlin.math.abs

class BannerPreviewDialog : BaseDialog(),OnStretchListener {

    /**
     * Created only when the first fragment is a VideoFragment; otherwise it stays null and every
     * tab update is skipped.
     */
    private var tabHelper: FragmentContainerHelper? = null

    /**
     * Tab index 0 is the video page and index 1 is the image pages; tab selections are chosen from
     * this list.
     */
    private val titles = listOf("视频", "图片")

    /**
     * Receives bannerView after onDismiss has removed it from the dialog's root, so the caller can
     * attach it again.
     */
    private var dismissCallback: ((View) -> Unit)? = null

    var fragments: MutableList<Fragment>? = null

    private var curPosition = 0

    // 记录当前刷新状态, 1为准备释放状态, 0为准备刷新状态
    private var lastStatus = 0

    /**
     * Inflated in initView only when bannerView is a StretchPager; onScrolled and onRelease read
     * it and depend on that.
     */
    private lateinit var moreView: View

    private lateinit var bannerView: View

    /**
     * Both animations rotate the arrow about its own center. animStart flips it over; animEnd
     * turns it back.
     */
    val animStart = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    val animEnd = RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)


    // 超过这个长度就应该刷新
    private val Distance: Int = (80 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun getLayout(): Int {
        return R.layout.dialog_banner_preview
    }

    /**
     * The guard only prints a stack trace and does not return, so the steps below still run.
     */
    override fun initView(view: View) {
        if (!::bannerView.isInitialized) {
            try {
                throw NullPointerException("ChildView must not be null")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_banner_preview_close).onClick { dismissAllowingStateLoss() }
        // setBannerView has already detached the view from its old parent, which addView needs.
        requireView().findViewById<LinearLayout>(R.id.ll_banner_preview_root).addView(bannerView)

        requireView().findViewById<ImageView>(R.id.iv_banner_preview_full).apply {
            // Places the full-screen button 12dp below the banner, using bannerView.height as it
            // is at this moment.
            setMargin(0, bannerView.height + dpToPx(12f), 0, 0)
        }

        ((bannerView as? StretchPager)?.apply {
            // Inflated without a parent and handed to the pager as its trailing refresh view.
            moreView = layoutInflater.inflate(R.layout.layout_course_detail_preview_more, null)
            // 将箭头动画效果保持到最后一帧
            animStart.fillAfter = true;
            // 设置箭头动画持续的时间
            animStart.duration = 300;
            animEnd.duration = 300;
            if (fragments?.firstOrNull() is VideoFragment){
                requireView().findViewById<CommonTopTab>(R.id.tab_banner_preview).viewVisible()
                requireView().findViewById<CommonTopTab>(R.id.tab_banner_preview).setTextSize(15f)
                requireView().findViewById<CommonTopTab>(R.id.tab_banner_preview).setTabIsAdjustMode(true)
                requireView().findViewById<CommonTopTab>(R.id.tab_banner_preview).setData(titles)
                // The tab view is passed as a MagicIndicator so the helper can drive its
                // selection.
                tabHelper = FragmentContainerHelper(requireView().findViewById<CommonTopTab>(R.id.tab_banner_preview) as MagicIndicator?)
            }else{
                requireView().findViewById<CommonTopTab>(R.id.tab_banner_preview).viewInvisible()
            }

            // No view for the first slot; moreView fills the second slot.
            setRefreshView(null, moreView)

            // The pager reports stretching through onScrolled, onRefresh and onRelease on this
            // dialog.
            setOnStretchListener(this@BannerPreviewDialog)

            setIsPageEnableClick(true)

            // Removed again in onDismiss.
            addOnPageChangeListener(pageChangeListener)

            requireView().findViewById<TextView>(R.id.tv_banner_preview_index)?.apply {
                // Shows the 1-based page over the total; currentItem 0 of 5 pages shows "1/5".
                text = "${currentItem + 1}/${adapter?.count}"
            }
            // Clamps the index to the last tab, so currentItem 3 selects tab 1 (images).
            tabHelper?.handlePageSelected(if (currentItem>titles.lastIndex) titles.lastIndex else currentItem)
            // The voice button is visible only when the page at currentItem is a VideoFragment.
            requireView().findViewById<ImageView>(R.id.iv_banner_preview_voice)
                ?.viewShow((fragments?.get(currentItem) ?: null) is VideoFragment)
            // Null when the current page is not a video, in which case playback setup and event
            // handling are skipped.
            getCurrentVideoFragment()?.apply {
                setIsShowBottom(true)
                // Playback is set up again only when it is paused.
                if (isVideoPause()){
                    setup()
                }
                this@BannerPreviewDialog.requireView().findViewById<ImageView>(R.id.iv_banner_preview_voice).apply {
                    setImageResource(
                        if (isNeedMute())
                            R.mipmap.icon_video_voice_off
                        else
                            R.mipmap.icon_video_voice_on)
                }
                addListener(this)
                // A sticky subscription, so a progress event posted by the full-screen player is
                // still delivered after subscribing; the video seeks to that position.
                RxBus.getDefault().subscribeSticky(this@BannerPreviewDialog, object :
                    RxBus.Callback<MessageEvent>() {
                    override fun onEvent(t: MessageEvent?) {
                        if (t?.getTag() == MessageTAG.FULL_VIDEO_PLAY_PROGRESS) {
                            run {
                                val mBundle: Bundle? = t.getBundle()
                                // The !! throws if the event arrives without a bundle.
                                val position = mBundle!!.getLong("intent_position")
                                seekTo(position)
                            }

                        }

                    }
                })
            }
        })
    }

    // 已经滚动的距离
    @SuppressLint("SetTextI18n")
    override fun onScrolled(direction: Int, distance: Int) {
        // 超过Distance即为可以释放
        val status = if (abs(distance) > Distance) 1 else 0
        // Status is 1 once |distance| exceeds Distance (80dp in pixels, rounded; at density 3 that
        // is 240). A distance of -300 gives status 1. Text and arrow change only on a status
        // change.
        if (status != lastStatus) {
            val textView: TextView = moreView.findViewById(R.id.tv_more)
            val imageView: ImageView = moreView.findViewById(R.id.iv_more)
            textView.text = if (0 == status) "滑动查看图文详情" else "释放查看图文详情"
            // animEnd runs only on a 1 to 0 change; a drag that never crossed the threshold leaves
            // the arrow alone.
            if (0 == status && 1 == lastStatus) {
                // 由可释放状态变成下拉状态
                // 启动箭头旋转动画
                imageView.startAnimation(animEnd)
            } else if (1 == status) {
                imageView.startAnimation(animStart)
            }
        }
        lastStatus = status
    }

    /**
     * This check is signed and uses >=, unlike onScrolled. A distance exactly equal to Distance
     * dismisses here even though onScrolled still showed status 0.
     */
    override fun onRefresh(direction: Int, distance: Int) {
        // 16 为向左拉伸的方向
        if (direction == 16 && distance >= Distance) {
            dismissAllowingStateLoss()
        }
    }

    // 下拉弹簧收缩到初始位置后回调
    override fun onRelease(direction: Int) {
        // Reset so the next drag starts from status 0 and does not fire animEnd.
        lastStatus = 0
        // 恢复初始状态
        val textView: TextView = moreView.findViewById(R.id.tv_more)
        val imageView: ImageView = moreView.findViewById(R.id.iv_more)
        // 清除动画
        imageView.clearAnimation()
        textView.text = "滑动查看图文详情"
    }

    /**
     * Called from initView and again on each page selection, so the click handlers are bound again
     * every time.
     */
    private fun addListener(curVideoFragment: VideoFragment) {
        requireView().findViewById<ImageView>(R.id.iv_banner_preview_voice)?.run {
            onClick {
                // The handler looks up the current video when the button is clicked.
                val curVideoFragment = getCurrentVideoFragment() ?: return@onClick
                val mute = !curVideoFragment.isNeedMute()
                // Every VideoFragment gets the same new mute state, so the videos stay in sync
                // across pages.
                fragments?.forEach {
                    (it as? VideoFragment)?.changeMuteStatus(mute)
                }
                requireView().findViewById<ImageView>(R.id.iv_banner_preview_voice).apply {
                    // The icon is chosen from the state after the toggle.
                    setImageResource(if (curVideoFragment.isNeedMute()) R.mipmap.icon_video_voice_off else R.mipmap.icon_video_voice_on)
                }
            }

        }
        requireView().findViewById<ImageView>(R.id.iv_banner_preview_full)?.onClick {
            val curVideoFragment = getCurrentVideoFragment() ?: return@onClick
            // Pauses first, then opens the full-screen player at the current progress; the
            // position comes back through the FULL_VIDEO_PLAY_PROGRESS event.
            curVideoFragment.pause()
            FullVideoActivity.start(
                requireContext(),
                curVideoFragment.getPlayUrl(),
                curVideoFragment.getCoverImgUrl(),
                curVideoFragment.getProgress()
            )
        }
    }


    private fun getCurrentVideoFragment(): VideoFragment? {
        // Returns null when fragments is null, when the index is past the list, or when that page
        // is not a video. A banner that is not a StretchPager is read as index 0.
        return if (fragments != null && fragments!!.size > (bannerView as? StretchPager)?.currentItem ?: 0) {
            (fragments?.get((bannerView as? StretchPager)?.currentItem ?: 0) as? VideoFragment)
        } else null
    }

    /**
     * Unregisters the bus and the page listener, then removes the view, so the callback receives a
     * view with no parent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        RxBus.getDefault().unregister(this)
        (bannerView as? StretchPager)?.apply {
            removeOnPageChangeListener(pageChangeListener)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_banner_preview_root).removeView(bannerView)
        dismissCallback?.invoke(bannerView)
    }

    override fun onStart() {
        super.onStart()
        // Black status bar with light text to match the dark preview.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
            init()
        }
        dialog?.window?.apply {
            setWindowAnimations(R.style.alpha_theme_dialog)
        }
        // Stretches the dialog window to full screen in both directions.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    // 页面切换时更新序号、声音按钮和标签
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        // Updates the index text, the voice button and the tab, then starts the newly shown video,
        // if any.
        override fun onPageSelected(position: Int) {
            requireView().findViewById<TextView>(R.id.tv_banner_preview_index)?.let {
                it.text = "${position + 1}/${(bannerView as? StretchPager)?.adapter?.count}"
            }
            fragments?.let {
                // The size check keeps get(position) within the list.
                if (it.size > position) {
                    requireView().findViewById<ImageView>(R.id.iv_banner_preview_voice)?.viewShow(it.get(position) is VideoFragment)
                }
            }
            // Selects tab 0 for a video page and tab 1 for any other page; initView clamps the
            // index instead.
            tabHelper?.handlePageSelected(if (getCurrentVideoFragment()==null) 1 else 0)
            getCurrentVideoFragment()?.let {
                addListener(it)
                // Each video page is set up again every time it is selected.
                it.setup()
                it.setIsShowBottom(true)
            }
        }
    }

    /**
     * Each setter returns this so calls can be chained after newInstance.
     */
    fun setDismissCallback(
        callback: (View) -> Unit
    ): BannerPreviewDialog {
        dismissCallback = callback
        return this
    }

    /**
     * Detaches the view from its current parent first, because a view with a parent cannot be
     * added to the dialog's root.
     */
    fun setBannerView(
        bannerView: View
    ): BannerPreviewDialog {
        (bannerView.parent as? ViewGroup)?.removeView(bannerView)
        this.bannerView = bannerView
        return this
    }


    fun setCurPosition(curPosition: Int): BannerPreviewDialog {
        this.curPosition = curPosition
        return this
    }


    /**
     * Entries must line up with the pager's pages, since lookups use currentItem and position as
     * indexes.
     */
    fun setData(fragments: MutableList<Fragment>): BannerPreviewDialog {
        this.fragments = fragments
        return this
    }

    companion object {
        fun newInstance(): BannerPreviewDialog {
            return BannerPreviewDialog()
        }
    }

}
