/*
 * Drives the on-screen controls for a video being cast to another device, with playback itself
 * handled by TouPingManager. A layout is chosen from an XML style attribute, then it is inflated
 * and its buttons and seek bar are wired to the manager. setNewPlayListener registers callbacks
 * that keep the time labels, seek bar and play icon in step with the receiver, and start or stop
 * progress reporting. While casting runs for a logged-in user, a 40-second timer posts the seek
 * bar position to the progress-logging endpoint. Callers should call setPlayUrl before playback
 * starts so reports carry the right product fields.
 */
package com.jz.jzkjapp.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.hpplay.sdk.source.api.INewPlayerListener
import com.hpplay.sdk.source.bean.CastBean
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.ifNotNullOrEmpty
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.thirdsdk.TouPingManager
import com.jz.jzkjapp.ui.castscreen.CastScreenSearchActivity
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.widget.view.page.utils.BitmapUtils
import com.jz.jzkjapp.widget.view.page.utils.getActivity
import com.jz.jzkjapp.widget.view.shape.ShapeImageView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.formatSeconds
import com.melrenia.des.extension.keepTwoDecimals
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startActForResult
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.ScreenUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 投屏播放控制视图
 *
 */
class TouPingView : RelativeLayout {
        /**
         * The four style constants are the values the TouPingView style attribute can hold, and
         * each maps to one layout in initialize.
         */
        private val styleVideoHorizontal = 0
        private val styleVideoVertical = 1
        private val styleLivePlaybackHorizontal = 2
        private val styleLivePlaybackVertical = 3

        /**
         * Each callback is optional and is invoked with a null-safe call, so an unset callback is
         * simply skipped.
         */
        var startReportCallback: (() -> Unit)? = null//开始上报回调
        var exitCallback: (() -> Unit)? = null//退出
        /**
         * Millisecond timestamp of the last report start or successful upload; the timer-driven
         * report turns the time since then into its len value.
         */
        private var startLogTime: Long = 0
        var touPingManager: TouPingManager? = null
        /**
         * playUrl is passed to the device search screen and is used to read the local video
         * duration when the receiver reports none.
         */
        private var playUrl: String? = null
        /**
         * Stays "0" until setPlayUrl runs; after that a null argument becomes an empty string,
         * which turns reporting off.
         */
        private var productId = "0"// 课程/直播id、podcast/team_id
        private var productType = "0"//类型：课程:jz_product  直播:jz_product_live podcast:jz_album team:jz_team_product
        private var bookid = "0"
        private var multiVideoId = "0"//多视频id

        /**
         * Must be set before initView inflates it, which is why the constructor calls initialize
         * first.
         */
        private var layoutId = R.layout.viewgroup_video_touping_land
        /**
         * Holds the running 40-second report timer, or null when none is active.
         */
        private var playReporetDisposable: Disposable? = null//播放进度上报
        var playCompletionCallback: (() -> Unit)? = null
        /**
         * Duration read from the video file itself; it is used as the seek bar range when the
         * receiver reports a duration of 0.
         */
        private var localVideoTime = 0


        /**
         * 根据xml属性变更样式
         * @param attrs AttributeSet?
         */
        private fun initialize(context: Context, attrs: AttributeSet?) {
                // TypedArray obtained here must be recycled once the style value has been read.
                val type = context.obtainStyledAttributes(attrs, R.styleable.TouPingView)
                // A missing attribute yields styleVideoHorizontal, and any value outside 0–3
                // matches no branch, so the horizontal video layout stays in use.
                val styleType = type.getLayoutDimension(0, styleVideoHorizontal)
                when (styleType) {
                        styleVideoVertical -> layoutId = R.layout.viewgroup_video_touping
                        styleLivePlaybackHorizontal -> layoutId = R.layout.viewgroup_live_playback_touping_land
                        styleLivePlaybackVertical -> layoutId = R.layout.viewgroup_live_playback_touping
                        styleVideoHorizontal -> layoutId = R.layout.viewgroup_video_touping_land
                }
                // Recycling returns the TypedArray to the framework pool; it must not be read
                // after this call.
                type.recycle()
        }

        constructor(context: Context) : this(context, null)
        /**
         * The single-argument constructor delegates here, so both paths pick the layout before
         * inflating it.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
                initialize(context, attrs)
                initView()
        }

        /**
         * Inflates into this view itself, so every findViewById below looks inside the chosen
         * layout.
         */
        fun initView() {
                // The view starts hidden, and the hosting live activity is told the cast panel is
                // not showing.
                gone()
                this.setBackgroundColor(Color.BLACK)
                LayoutInflater.from(context).inflate(layoutId, this)
                addListener()

        }

        fun addListener() {
                // Switching device reports the current URL to a BaseLiveActivity host, then opens
                // the search screen for a result with the URL under "intent_url".
                findViewById<ShapeTextView>(R.id.tv_cast_screen_change).onClick {
                        val bundle = Bundle()
                        (context?.getActivity() as? BaseLiveActivity<*>)?.touPingReport(playUrl, "投屏中切换")
                        bundle.putString("intent_url", playUrl)
                        (getActivity() as? BaseActivity<*>)?.startActForResult(
                                CastScreenSearchActivity::class.java,
                                CastScreenSearchActivity.OPT_CASTSCREEN,
                                bundle
                        )
                }
                // Ending the cast runs exitCallback before stopping the manager, then restores the
                // portrait screen's container UI and hides this view.
                findViewById<ShapeTextView>(R.id.tv_cast_screen_end).onClick {
                        exitCallback?.invoke()
                        touPingManager?.stopPlay()
                        (context?.getActivity() as? LivePortraitActivity)?.showContainerUI()
                        gone()
                }
                // The button's activated flag holds the local play state, and each tap flips it
                // and then calls resume or pause to match.
                findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop)?.onClick {
                        findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).run {
                                this.isActivated = !this.isActivated
                                if (this.isActivated) {
                                        findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).setImageResource(R.mipmap.icon_play_start)
                                        touPingManager?.resume()
                                } else {
                                        findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).setImageResource(R.mipmap.icon_play_stop)
                                        touPingManager?.pause()
                                }
                        }
                }
                // Progress set from code (in setNewPlayListener and onPositionUpdate) also fires
                // onProgressChanged, so seeking is limited to presses by the user.
                findViewById<SeekBar>(R.id.seek_castscreen_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                                // Without this check, each position update from the receiver would
                                // send a seek back to it.
                                if (seekBar.isPressed) {//判断是不是用户触摸
                                        touPingManager?.seekTo(progress)
                                }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {

                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar) {

                        }
                })

        }

        fun bottomViewGone() {
                findViewById<View>(R.id.rl_castscreen_bottom)?.apply { viewGone(this) }
        }

        fun playViewGone() {
                findViewById<View>(R.id.viewGroup_video_play)?.apply {
                        viewGone(this)
                }
        }

        fun playIcon(isActivated: Boolean) {
                if (isActivated) findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).setImageResource(R.mipmap.icon_play_stop)
                else findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).setImageResource(R.mipmap.icon_play_start)
        }

        /**
         * Sets the seek bar to the given progress unless the user is dragging it, then replaces
         * the manager's player listener with one bound to this view.
         */
        @SuppressLint("SetTextI18n")
        fun setNewPlayListener(progress: Long) {
                // Leaving the thumb alone while it is pressed stops the drag from jumping under
                // the user's finger.
                if (!findViewById<SeekBar>(R.id.seek_castscreen_progress).isPressed) {
                        findViewById<SeekBar>(R.id.seek_castscreen_progress).progress = progress.toInt()
                }
                // All handlers that touch views wrap their work in runOnUiThread, so view updates
                // run on the main thread whichever thread the manager calls from.
                touPingManager?.setNewPlayListener(object : INewPlayerListener {
                        override fun onStart(bean: CastBean?) {
                                getActivity()?.runOnUiThread {
                                        getActivity()?.apply { ScreenUtils.setKeepScreenOn(this, true) }
                                        findViewById<TextView>(R.id.tv_castscreen_tip).text = "投屏播放中…"
                                        // The timer only starts for a logged-in user with a
                                        // non-empty product id, the same conditions reportProgress
                                        // checks again.
                                        if (LocalRemark.isLogin() && productId.isNotEmpty()) {
                                                startReport()
                                        }

                                        startReportCallback?.invoke()
                                        findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).isActivated = true
                                        playIcon(findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).isActivated)

                                }
                        }

                        // Pausing stops the report timer; it only resumes when onStart runs
                        // startReport again.
                        override fun onPause(bean: CastBean?) {
                                getActivity()?.runOnUiThread {
                                        // 视频或音频暂停
                                        endReport()
                                        findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).isActivated = false
                                        playIcon(findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).isActivated)
                                }
                        }

                        // A stop reported by the receiver tears the panel down the same way as the
                        // end button, but without calling stopPlay again.
                        override fun onStop(bean: CastBean?) {
                                getActivity()?.runOnUiThread {
                                        endReport()
                                        exitCallback?.invoke()
                                        (context?.getActivity() as? LivePortraitActivity)?.showContainerUI()
                                        gone()
                                }
                        }

                        // Unlike onStop, completion also stops the manager and then invokes
                        // playCompletionCallback after the view is hidden.
                        override fun onCompletion(bean: CastBean?, what: Int) {
                                LogUtil.d("onCompletion(p0: CastBean?, p1: Int)")
                                getActivity()?.runOnUiThread {
                                        // 视频或音频播放完成
                                        endReport()
                                        touPingManager?.stopPlay()
                                        (context?.getActivity() as? LivePortraitActivity)?.showContainerUI()
                                        gone()
                                        playCompletionCallback?.invoke()
                                }
                        }

                        override fun onLoading(bean: CastBean?) {
                                LogUtil.d("投屏加载中...")
                                getActivity()?.runOnUiThread {
                                        findViewById<TextView>(R.id.tv_castscreen_tip).text = "投屏加载中..."

                                }
                        }

                        override fun onInfo(bean: CastBean?, what: Int, extra: Int) {

                        }

                        override fun onInfo(bean: CastBean?, what: Int, extra: String?) {

                        }

                        // Error codes -1, 210000 and 210010 show a toast; every error, listed or
                        // not, sets the button to not activated.
                        override fun onError(bean: CastBean?, what: Int, extra: Int) {
                                getActivity()?.runOnUiThread {
                                        // 投屏异常（连接设备失败等）
                                        when (what) {
                                                -1 -> {
                                                        (getActivity() as? BaseActivity<*>)?.showToast("认证失败")
                                                }
                                                // Both codes share the same toast message.
                                                210000, 210010 -> {
                                                        (getActivity() as? BaseActivity<*>)?.showToast("视频推送失败")
                                                }
                                        }
                                        // Marking the button not activated means the next tap
                                        // calls resume.
                                        findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).isActivated = false
                                        playIcon(findViewById<ShapeImageView>(R.id.iv_vide_play_or_stop).isActivated)
                                }
                        }

                        override fun onVolumeChanged(bean: CastBean?, volume: Float) {

                        }

                        // Position and duration go straight to formatSeconds and the seek bar, so
                        // the seek bar range uses the same units the receiver reports and seekTo
                        // sends back.
                        @SuppressLint("SetTextI18n")
                        override fun onPositionUpdate(bean: CastBean?, duration: Long, position: Long) {
                                getActivity()?.runOnUiThread {
                                        findViewById<TextView>(R.id.tv_castscreen_current).text =
                                                formatSeconds(position)

                                        // For example, duration 0 with localVideoTime 600 gives a
                                        // total label of formatSeconds(600) and a seek bar max of
                                        // 600.
                                        if (duration > 0) {
                                                findViewById<TextView>(R.id.tv_castscreen_total).text =
                                                        formatSeconds(duration)
                                                findViewById<SeekBar>(R.id.seek_castscreen_progress).max = duration.toInt()
                                        } else {
                                                findViewById<TextView>(R.id.tv_castscreen_total).text =
                                                        formatSeconds(localVideoTime.toLong())
                                                findViewById<SeekBar>(R.id.seek_castscreen_progress).max = localVideoTime

                                        }
                                        // Same guard as in setNewPlayListener: a position update
                                        // never moves the thumb while it is held.
                                        if (!findViewById<SeekBar>(R.id.seek_castscreen_progress).isPressed) {
                                                findViewById<SeekBar>(R.id.seek_castscreen_progress).progress = position.toInt()
                                        }

                                }
                        }

                        override fun onSeekComplete(bean: CastBean?, position: Int) {

                        }

                })
        }

        /**
         * Every hide path goes through here, so the host's cast-panel flag stays in sync with
         * visibility.
         */
        private fun gone() {
                viewGone(this)
                (context?.getActivity() as? BaseLiveActivity<*>)?.setShowTouPingView(false)//隐藏投屏浮窗的ui状态
        }

        /**
         * Showing the panel also hides the portrait activity's close button when the host is a
         * LivePortraitActivity.
         */
        fun visible() {
                viewVisible(this)
                (context?.getActivity() as? BaseLiveActivity<*>)?.setShowTouPingView(true)
                (context?.getActivity() as? LivePortraitActivity)?.goneClsBtn()

        }


        /**
         * Safe to call repeatedly: it disposes any timer and clears the reference, so later calls
         * only repeat the statistic end call.
         */
        private fun endReport() {
                StatisticEvent.playTimeRecordEnd()
                playReporetDisposable?.dispose()
                playReporetDisposable = null
        }

        /**
         * Calling endReport first means a second onStart closes the previous record and replaces
         * the timer instead of running two.
         */
        private fun startReport() {
                endReport()
                startLogTime = System.currentTimeMillis()
                StatisticEvent.playTimeRecordStart(productId, productType, "jz_event_PlayVideo")
                // The first tick fires 40 seconds after start and every 40 seconds after that,
                // each calling reportProgress with no len on the main thread.
                playReporetDisposable = Observable.interval(40, 40, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                        .subscribe { reportProgress() }
        }

        /**
         * 获取视频总时长后上报进度
         */
        fun reportProgressInFirst() {
                // A max of 0 means no duration has arrived from the receiver, so the local file is
                // read on the IO dispatcher before the first report.
                if (findViewById<SeekBar>(R.id.seek_castscreen_progress).max == 0) {
                        // If no activity is found the launch is skipped and no first report is
                        // sent; lifecycleScope cancels the job when the activity is destroyed.
                        context.getActivity()?.lifecycleScope?.launch {
                                withContext(Dispatchers.IO) {
                                        localVideoTime = BitmapUtils.getVideoDuration(playUrl).toInt()
                                }
                                findViewById<SeekBar>(R.id.seek_castscreen_progress).max = localVideoTime
                                reportProgress(1)
                        }
                } else {
                        reportProgress(1)
                }
        }

        /**
         * @param len Int?  len=1:代表首次调用
         *                 len不传 代表40s的定时器调用
         */
        fun reportProgress(len: Int? = null) {
                // Skipped when logged out, when productId is empty, or (below) when no duration is
                // known, since schedule would divide by max.
                if (!LocalRemark.isLogin() || productId.isEmpty())
                        return
                val max = findViewById<SeekBar>(R.id.seek_castscreen_progress).max
                if (max.toDouble() <= 0) {
                        return
                }
                // Covers a first report made before startReport has set the clock, so len does not
                // come from a zero start time.
                if (startLogTime == 0L) startLogTime = System.currentTimeMillis()
                val processData = findViewById<SeekBar>(R.id.seek_castscreen_progress).progress
                val map: HashMap<String, Any> = HashMap()
                map["book_id"] = bookid
                map["product_type"] = productType //jz_product  直播 jz_product_live
                map["product_id"] = productId
                // Timer calls send elapsed whole seconds, for example 40,500 ms since startLogTime
                // gives 40.5, which truncates to 40.
                map["len"] = len ?: ((System.currentTimeMillis() - startLogTime) * 0.001).toInt()
                // schedule is the played fraction, for example progress 300 of max 1200 gives 0.25
                // after keepTwoDecimals.
                map["schedule"] = processData.toDouble().div(max).keepTwoDecimals()
                map["position"] = processData
                // video_id is only added when a multi-video id is present.
                multiVideoId.ifNotNullOrEmpty {
                        map["video_id"] = it
                }

                // The upload runs through RxAsyncTransformer and its result is handled only in
                // onSuccess; failures are ignored.
                Http.httpMainService.logPlayProgress(
                        map
                )
                        .compose(RxAsyncTransformer())
                        .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                                override fun onSuccess(t: BaseCommonBean) {
                                        // This only holds when progress equals max exactly, for
                                        // example 1200 of 1200; then the host starts the task with
                                        // id "10".
                                        if (processData.toDouble() / max == 1.toDouble()) {
                                                //完成
                                                (getActivity() as? BaseActivity<*>)?.startPeasTask("10")

                                        }
                                        // Resetting the clock after a success makes the next len
                                        // count only the seconds since this upload.
                                        startLogTime = System.currentTimeMillis()
                                        LogUtil.d("记录上报成功:${System.currentTimeMillis()}")
                                }

                                override fun onError(e: ApiException) {

                                }
                        }).isDisposed
        }

        /**
         * Ending the report here stops the timer once the view leaves the window, so no uploads
         * run for a detached view.
         */
        override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
                endReport()
        }

        fun setTitle(title: String?) {
                findViewById<TextView>(R.id.tv_castscreen_title)?.apply {
                        this.text = title
                }
        }

        /**
         * Should run before playback starts; every null argument becomes an empty string, and an
         * empty productId blocks all reporting.
         */
        fun setPlayUrl(playUrl: String?, productId: String?, productType: String?, bookid: String?, multiVideoId: String?) {
                this.playUrl = playUrl
                this.productId = productId ?: ""
                this.productType = productType ?: ""
                this.bookid = bookid ?: ""
                this.multiVideoId = multiVideoId ?: ""
        }


}
