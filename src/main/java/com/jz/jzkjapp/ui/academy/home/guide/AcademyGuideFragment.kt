/*
 * Shows a three-step academy guide (card step, group step, start step) and plays a welcome voice
 * clip. setData fills the views from the home bean and sets curState from report_status. A button
 * tap either asks the presenter to complete the current step through setupGuide, or, for a step
 * already passed, reopens the share poster or QR dialog. The presenter answers through
 * setupSuccess, which moves the enabled stages, the pulsing button and curState forward, or tells
 * the home listener the guide is finished. A lazily created MediaPlayer, the isPrepare flag and
 * the voice AnimationDrawable are shared by the voice click handler, the player callbacks and the
 * lifecycle methods.
 */
package com.jz.jzkjapp.ui.academy.home.guide

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.btnScaleAnim
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.home.HomeFragmentEventListener
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.widget.dialog.ClassQrcodeDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.StrokeDividerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

/**
 * Acts as its own MediaPlayer listener, so the voice player's prepared, error and completion
 * events arrive in the overrides below.
 */
class AcademyGuideFragment : BaseFragment<AcademyGuidePresenter>(), AcademyGuideView, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {
    override fun loadPresenter(): AcademyGuidePresenter {
        return AcademyGuidePresenter(this)
    }

    override fun getLayout(): Int = R.layout.fragment_academy_guide

    /**
     * Set only by newInstance, on the instance field rather than in fragment arguments;
     * initViewAndData and the click handlers read it and do nothing when it is null.
     */
    private var bean: AcademyIndexBean? = null //首页bean

    private var mListener: HomeFragmentEventListener? = null //首页的事件监听

    // 当前引导步骤，对应 report_status
    private var curState = 0
    /**
     * True when class_qrCode is null or blank; then the group step is hidden and setupSuccess(0)
     * jumps straight to stage 2.
     */
    private var isEmptyClassQrCode = false

    fun setHomeFragmentEventListener(listener: HomeFragmentEventListener) {
        this.mListener = listener

    }

    companion object {
        @JvmStatic
        fun newInstance(bean: AcademyIndexBean?) = AcademyGuideFragment().also {
            it.bean = bean
        }
    }


    override fun initViewAndData() {

        // Listeners are attached before setData; both need the created view because every step
        // goes through requireView.
        initListener()
        bean?.let {
            setData(it)
        }
        // Read once here and reused by the voice click, the player callbacks, onPause and
        // onDestroy.
        drawableAnim = requireView().findViewById<ImageView>(R.id.iv_academy_guide_voice).drawable as AnimationDrawable
    }

    private fun initListener() {

        requireView().findViewById<TextView>(R.id.tv_academy_guide_card_btn).setOnClickListener {

            // On the card step (curState 1) the tap completes step 0; on any later step it only
            // reopens the share poster: product_type 6 uses the bonus certificate type, 12 the
            // plain one, and any other value does nothing.
            if (curState == 1) {
                mPresenter.setupGuide(0)
            } else {

                bean?.apply {
                    when (product_type) {
                        6 -> {
                            mPresenter.getSharePost(requireActivity() as BaseActivity<*>, ShareDialog.ACADEMY_STUDENT_CERT_BONUS_TYPE, "student_card", "1")
                        }
                        12 -> {
                            mPresenter.getSharePost(requireActivity() as BaseActivity<*>, ShareDialog.ACADEMY_STUDENT_CERT_TYPE, "student_card", "1")
                        }
                    }
                }
            }

        }

        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn)
            .setOnClickListener {

                // On the group step (curState 2) the tap completes step 1; otherwise it shows the
                // QR dialog with qr_banqun, while setupSuccess(1) shows class_qrCode instead.
                if (curState == 2) {
                    mPresenter.setupGuide(1)
                } else {
                    //二维码弹窗
                    bean?.let {
                        ClassQrcodeDialog.newInstance().also { dialog ->
                            dialog.qrcode = it.qr_banqun
                            dialog.des = activity?.getString(R.string.catalogue_advance_qrcode_des) ?: ""
                            dialog.show(childFragmentManager)
                        }
                    }
                }
            }

        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn)
            .setOnClickListener {
                // Always reports step 2; the button only takes taps once showToStage has enabled
                // it with a state above 1.
                mPresenter.setupGuide(2)
            }

        requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_voice).onClick {

            bean?.let {
                // Pauses the shared app audio player so the guide voice does not play over it.
                if (AudioPlayerManager.getInstance().getIsPlaying()) {
                    AudioPlayerManager.getInstance().pause()
                }
                requireView().findViewById<ImageView>(R.id.iv_academy_guide_voice_point).viewGone()
                // Storing a remark makes getRemark non-empty, so setData keeps the unplayed dot
                // hidden on later visits.
                LocalRemark.remark(it.top_audio.url, LocalRemark.KEY_ACADEMY_GUIDE_VOICE)
                if (!isPrepare) {
                    // The voice button stays disabled until onPrepared, onError or a failed
                    // setup enables it again, so repeated taps cannot call setDataSource on a
                    // player that is still preparing.
                    requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_voice).isEnabled = false
                    requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_voice).isClickable = false
                    if (player == null) {
                        player = MediaPlayer()
                        player!!.setOnPreparedListener(this@AcademyGuideFragment)
                        player!!.setOnErrorListener(this@AcademyGuideFragment)
                        player!!.setOnCompletionListener(this@AcademyGuideFragment)
                    }
                    try {
                        player!!.setDataSource((if (it.top_audio.url?.startsWith("http") == false) "https:" else "") + it.top_audio.url)
                        player!!.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // reset returns the player to idle so a later tap can call setDataSource
                        // again.
                        player?.reset()
                        requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_voice).isEnabled = true
                        requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_voice).isClickable = true
                    }
                } else {
                    // Once prepared, taps only toggle pause and resume; selecting frame 0 restores
                    // the still voice icon.
                    if (player?.isPlaying == true) {
                        player?.pause()
                        drawableAnim?.stop()
                        drawableAnim?.selectDrawable(0)
                    } else {
                        player?.start()
                        drawableAnim?.start()
                    }
                }

            }

        }


    }

    /**
     * The enabled flags drive the step styling. All views of the group and start steps are
     * disabled first, then state > 0 enables the group step and state > 1 the start step. For
     * example, showToStage(1) leaves only the start views disabled. The group divider colour is
     * set here and never changed back.
     */
    private fun showToStage(state: Int) {
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_label).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_title).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_label).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_title).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_learn).isEnabled = false
        if (state > 0) {
            requireView().findViewById<TextView>(R.id.tv_academy_guide_group_label).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_academy_guide_group_title).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).isEnabled = true
            requireView().findViewById<StrokeDividerView>(R.id.line_academy_guide_group)
                .setBgColor(ContextCompat.getColor(requireContext(), R.color.color_29CCCC))
        }
        if (state > 1) {
            requireView().findViewById<TextView>(R.id.tv_academy_guide_start_label).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_academy_guide_start_title).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_academy_guide_start_learn).isEnabled = true
        }
    }

    /**
     * Exactly one of the three step buttons pulses at a time: each of these helpers starts
     * btnScaleAnim on its own button and clears the other two.
     */
    private fun threeStepBtnAnim() {

        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).btnScaleAnim()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_card_btn).clearAnimation()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).clearAnimation()

    }

    private fun twoStepBtnAnim() {

        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).btnScaleAnim()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_card_btn).clearAnimation()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).clearAnimation()

    }

    private fun oneStepBtnAnim() {

        requireView().findViewById<TextView>(R.id.tv_academy_guide_card_btn).btnScaleAnim()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).clearAnimation()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).clearAnimation()

    }


    private var drawableAnim: AnimationDrawable? = null
    private var player: MediaPlayer? = null
    /**
     * Becomes true in onPrepared and false again in onError; the voice click uses it to choose
     * between preparing the source and toggling playback.
     */
    private var isPrepare = false
    /**
     * state is the step the presenter just completed. For state 0, the first showToStage(state +
     * 1) is replaced by stage 1, or by stage 2 when there is no class QR code.
     */
    override fun setupSuccess(state: Int) {
        if (state == 2) {
            mListener?.finishGuide()
        } else {
            showToStage(state + 1)
            when (state) {
                0 -> {

                    if (!isEmptyClassQrCode) {
                        showToStage(1)
                        twoStepBtnAnim()
                    } else {
                        showToStage(2)
                        threeStepBtnAnim()
                    }
                    // curState becomes 2 even when the group step is hidden. The share poster is
                    // then requested right away: the bonus type for product_type 6, the plain type
                    // for any other value.
                    curState = 2
                    mPresenter.getSharePost(requireActivity() as BaseActivity<*>, if (bean?.product_type == 6) ShareDialog.ACADEMY_STUDENT_CERT_BONUS_TYPE else ShareDialog.ACADEMY_STUDENT_CERT_TYPE, "student_card", "1")

                }
                1 -> {
                    // After step 1, the class QR code from class_qrCode is shown once without a
                    // tap.
                    threeStepBtnAnim()
                    curState = 3
                    bean?.let {
                        ClassQrcodeDialog.newInstance().also { dialog ->
                            dialog.qrcode = it.class_qrCode
                            dialog.des = activity?.getString(R.string.catalogue_advance_qrcode_des) ?: ""
                            dialog.show(childFragmentManager)
                        }
                    }

                }
            }
        }
    }

    override fun failure(msg: String) {

        showToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animation is nulled only when it was running; the player is stopped and released
        // every time, so its native resources are freed.
        if (null != drawableAnim && drawableAnim!!.isRunning) {
            drawableAnim!!.stop()
            drawableAnim = null
        }
        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Runs after prepareAsync; it starts playback at once and re-enables the voice button disabled
     * in the click handler.
     */
    override fun onPrepared(mp: MediaPlayer) {
        isPrepare = true
        drawableAnim?.start()
        player?.start()
        requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_voice).isEnabled = true
        requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_voice).isClickable = true
    }

    /**
     * Resets to idle and clears isPrepare so the next tap prepares the source again; returning
     * true marks the error as handled, so MediaPlayer does not also call onCompletion.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        drawableAnim?.stop()
        drawableAnim?.selectDrawable(0)
        player?.reset()
        isPrepare = false


        requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_voice).isEnabled = true
        requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_voice).isClickable = true
        return true
    }

    /**
     * Rewinds but stays prepared, so the next tap calls start and replays from the beginning.
     */
    override fun onCompletion(mp: MediaPlayer) {
        drawableAnim?.stop()
        drawableAnim?.selectDrawable(0)
        player?.seekTo(0)
    }

    /**
     * isPrepare stays true, so a tap after returning resumes from the paused position.
     */
    override fun onPause() {
        super.onPause()
        drawableAnim?.stop()
        drawableAnim?.selectDrawable(0)
        player?.pause()
    }


    /**
     * Needs the view to exist, since every step goes through requireView.
     */
    fun setData(bean: AcademyIndexBean) {

        isEmptyClassQrCode = bean.class_qrCode.isNullOrBlank()
        // Without a class QR code, the start step is relabelled as step two and the group step's
        // views are hidden.
        if (bean.class_qrCode.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.tv_academy_guide_start_title).text = "步骤二：开学前观看课程预告，看学习计划"
            requireView().findViewById<TextView>(R.id.tv_academy_guide_start_label).text = "2"
            requireView().findViewById<Group>(R.id.g_academy_two_guide).viewGone()
        }



        // report_status 1, 2 and 3 map to showToStage 0, 1 and 2 and pulse the matching button;
        // other values leave the stage views as they are.
        curState = bean.report_status
        when (bean.report_status) {
            1 -> {
                showToStage(0)

                oneStepBtnAnim()
            }
            2 -> {
                showToStage(1)
                twoStepBtnAnim()
            }
            3 -> {
                showToStage(2)
                threeStepBtnAnim()
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_academy_guide_user_image)
            .load(bean.rector_headimg, 3)

        requireView().findViewById<TextView>(R.id.tv_academy_guide_user_name).text = bean.card.nickname

        requireView().findViewById<TextView>(R.id.tv_academy_guide_welcome_text).text = bean.welcome_text

        requireView().findViewById<TextView>(R.id.tv_academy_guide_voice_time).text =
            "${bean.top_audio.duration}s"
        // The unplayed dot shows only when no remark is stored, that is when the voice has never
        // been tapped.
        requireView().findViewById<ImageView>(R.id.iv_academy_guide_voice_point)
            .viewShow((LocalRemark.getRemark(LocalRemark.KEY_ACADEMY_GUIDE_VOICE) ?: "").isEmpty())


        // For example, studyPart 3 and totalPart 10 give 已学习3/10节.
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_learn).text = "已学习" + bean.studyPart + "/" + bean.totalPart + "节"

        // time_content holds HTML markup, rendered into styled text here.
        requireView().findViewById<TextView>(R.id.tv_academy_guide_content).text = Html.fromHtml(bean.time_content)

        // Clock-in guidance depends on productType from AcademyDataManager, not on
        // bean.product_type: "12" shows the layout, "6" shows the image and loads clock_guide, and
        // any other value hides both.
        requireView().findViewById<LinearLayout>(R.id.ll_academy_guide_clock_in_detail)
            .viewShow(AcademyDataManager.getInstance().productType == "12")
        requireView().findViewById<ImageView>(R.id.iv_multi_academy_guide_clock_in_detail)
            .viewShow(AcademyDataManager.getInstance().productType == "6")
        if (AcademyDataManager.getInstance().productType == "6") {
            requireView().findViewById<ImageView>(R.id.iv_multi_academy_guide_clock_in_detail)
                .loadNormal(bean.clock_guide ?: "")
        }
    }
}
