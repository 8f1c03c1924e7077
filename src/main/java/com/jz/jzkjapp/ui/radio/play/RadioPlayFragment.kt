/*
 * Playback control panel that wires the seek bar and the play/pause, back, share and
 * background-tap controls to RadioPlayPresenter. It also implements RadioPlayView, so the
 * presenter can drive progress, max, the loading spinner, icon rotation, panel visibility and
 * moving to the next item. Two flags record panel state, and the presenter reads and writes them
 * through the view interface. Most user actions call resetCountDown, restarting the countdown
 * begun by countDownplayViewGone(10). Every lookup uses view!!, so these methods must only run
 * while the fragment's view exists.
 */
package com.jz.jzkjapp.ui.radio.play

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.github.ybq.android.spinkit.SpinKitView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.RadioDetailBean
import com.jz.jzkjapp.ui.radio.RadioActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.IndicatorSeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 播放控制页面
 */
class RadioPlayFragment : BaseFragment<RadioPlayPresenter>(), RadioPlayView {
    private var radioListBean: AudioInfoBean? = null     // 当前的数据
    /**
     * Kept in step with the panel by playViewDisplay: true while cl_radio_play is visible, false
     * once it is gone.
     */
    private var isPlayViewDisplay = true        // 播放控制面板是否显示
    /**
     * playBtnStatus sets this to false while playing (pause icon shown) and true when the play
     * icon is shown.
     */
    private var isPlayStatus = true        // 播放的状态

    override fun loadPresenter() = RadioPlayPresenter(this)

    override fun getLayout(): Int = R.layout.fragment_radio_play

    override fun initViewAndData() {
        // The countdown starts before the player is set up, and the button is drawn as playing
        // before any listener is attached.
        mPresenter.countDownplayViewGone(10)
        mPresenter.initPlayManager()
        playBtnStatus(true)
        // Seeking happens only when the drag ends, so intermediate progress values are ignored;
        // progress is converted to Long in the same units as the max set by seekBarMax.
        view!!.findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play)
            .setOnSeekBarChangeListener(object : IndicatorSeekBar.OnIndicatorSeekBarChangeListener {
                override fun onStartTrackingTouch(p0: SeekBar?) {}
                override fun onProgressChanged(p0: SeekBar?, p1: Int) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        mPresenter.setCurPlayPosition(it.progress.toLong())
                        mPresenter.resetCountDown()
                    }
                }
            })
        initListener()
    }

    override fun isPlayViewDisplay(): Boolean = isPlayViewDisplay

    override fun setPlayViewDisplay(isPlayViewDisplay: Boolean) {
        this.isPlayViewDisplay = isPlayViewDisplay
    }

    override fun isPlayStatus(): Boolean = isPlayStatus

    override fun setPlayStatus(isPlayStatus: Boolean) {
        this.isPlayStatus = isPlayStatus
    }

    /**
     * The bean is stored even when null, but only a non-null bean reaches the presenter, so null
     * does not stop current playback.
     */
    fun play(bean: AudioInfoBean?) {
        radioListBean = bean
        bean?.let {
            mPresenter.play(it)
        }
    }

    fun pause() {
        mPresenter.pause()
    }

    fun cancelAutoPlayNext() {
        mPresenter.cancelAutoPlayNext()
    }

    /**
     * The same url is loaded three times: as a plain bitmap into the icon, through loadCircle into
     * that same icon, and center-cropped with blur radius 25 into the background.
     */
    fun initCover(url: String) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(view!!.findViewById(R.id.iv_radio_play_icon))
        view!!.findViewById<ImageView>(R.id.iv_radio_play_icon).loadCircle(url)
        Glide.with(this)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().transform(CenterCrop(), BlurTransformation(25)))
            .into(view!!.findViewById(R.id.iv_radio_play_bg))
    }

    /**
     * Marquee settings are reapplied on every title change so the new text scrolls.
     */
    fun setRadioTitle(title: String) {
        var textView: TextView? = view!!.findViewById(R.id.iv_radio_play_title)
        textView?.text = title
        setViewMarquee()
    }

    private fun initListener() {
        view!!.findViewById<ImageView>(R.id.iv_radio_play_bg).setOnClickListener { mPresenterClickBg(it) }
        // Finishes the host activity only if the fragment is still attached; the click is tracked
        // for analytics either way.
        view!!.findViewById<ImageView>(R.id.iv_radio_play_back).setOnClickListener {
            val parentActivity = activity
            if (parentActivity != null) {
                parentActivity!!.finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The icon reads isPlaying() again after pause or resume instead of assuming the toggle
        // took effect.
        view!!.findViewById<ImageView>(R.id.iv_radio_play_play).setOnClickListener {
            if (mPresenter.isPlaying()) {
                mPresenter.pause()
            } else {
                mPresenter.resume()
            }
            playBtnStatus(mPresenter.isPlaying())
            mPresenter.resetCountDown()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view!!.findViewById<ImageView>(R.id.iv_radio_play_share).setOnClickListener {
            val activity = activity
            // Share details exist only when the host is RadioActivity with a radioDetailFragment;
            // otherwise all four share fields reach ShareDialog as null.
            val radioDetailBean: RadioDetailBean? =
                if (activity != null && activity is RadioActivity) {
                    activity.radioDetailFragment?.getRadioBean()
                } else {
                    null
                }
            ShareDialog.newInstance()
                .setShareType(ShareDialog.LINK_TYPE)
                .setShareLink(
                    radioDetailBean?.share_title,
                    radioDetailBean?.share_desc,
                    radioDetailBean?.share_link,
                    radioDetailBean?.share_img
                )
                .show(childFragmentManager)
            mPresenter.resetCountDown()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * The display flag is read after clickPlayBg, so it reflects any change that call made through
     * playViewDisplay: a shown panel restarts the countdown, and a hidden one stops it.
     */
    private fun mPresenterClickBg(view: View) {
        mPresenter.clickPlayBg()
        if (isPlayViewDisplay()) {
            mPresenter.resetCountDown()
        } else {
            mPresenter.stopCountDown()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Hiding uses GONE rather than INVISIBLE; showing reapplies the marquee because the title's
     * selection state drives scrolling.
     */
    override fun playViewDisplay(isDisplay: Boolean) {
        if (isDisplay) {
            view!!.findViewById<ConstraintLayout>(R.id.cl_radio_play).viewVisible()
            setPlayViewDisplay(true)
            setViewMarquee()
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.cl_radio_play).viewGone()
            setPlayViewDisplay(false)
        }
    }

    /**
     * A marquee only scrolls on a single-line TextView that is selected or focused, hence all of
     * these settings together.
     */
    private fun setViewMarquee() {
        val textView: TextView? = view!!.findViewById(R.id.iv_radio_play_title)
        textView?.let {
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.isSingleLine = true
            //设置当前textView获得焦点
            it.isSelected = true
            //设置没有焦点也可以获得焦点
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
    }


    /**
     * true shows the pause icon and false shows the play icon; icon rotation follows isPlay in
     * both cases.
     */
    override fun playBtnStatus(isPlay: Boolean) {
        if (isPlay) {
            val imageView: ImageView? = view!!.findViewById(R.id.iv_radio_play_play)
            imageView?.setImageResource(R.drawable.vector_pause_25)
            setPlayStatus(false)
        } else {
            val imageView: ImageView? = view!!.findViewById(R.id.iv_radio_play_play)
            imageView?.setImageResource(R.drawable.vector_play_25)
            setPlayStatus(true)
        }
        mPresenter.startRotate(view!!.findViewById(R.id.iv_radio_play_icon), isPlay)    // 开始/停止icon旋转
    }

    /**
     * Updates are skipped while the user presses the bar, so playback progress cannot pull the
     * thumb away mid-drag.
     */
    override fun seekBarTo(progress: Int) {
        if (!view!!.findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).isPressed) {
            view!!.findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).progress = progress
        }
    }

    override fun seekBarMax(max: Int) {
        view!!.findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).max = max
    }

    override fun playIvDisplay(isDisplay: Boolean) {
        if (isDisplay) {
            view!!.findViewById<ImageView>(R.id.iv_radio_play_play).viewVisible()
        } else {
            view!!.findViewById<ImageView>(R.id.iv_radio_play_play).viewInvisible()
        }
    }

    override fun loadingDisplay(isDisplay: Boolean) {
        if (isDisplay) {
            view!!.findViewById<SpinKitView>(R.id.iv_radio_play_loading).viewVisible()
        } else {
            view!!.findViewById<SpinKitView>(R.id.iv_radio_play_loading).viewGone()
        }
    }

    override fun seekBarEnable(enable: Boolean) {
        view!!.findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).isEnabled = enable
    }

    /**
     * Does nothing unless the host is RadioActivity and radioRecommendFragment is non-null.
     */
    override fun next() {
        val activity = activity
        if (activity != null && activity is RadioActivity) {
            activity?.radioRecommendFragment?.selectNextItem()
        }
    }

    /**
     * Fills the bar to its current max, whatever seekBarMax last set it to.
     */
    override fun seekBarToMax() {
        view!!.findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play)
            .setProgress(view!!.findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).max)
    }

    /**
     * The presenter is torn down after the fragment's own destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

}
