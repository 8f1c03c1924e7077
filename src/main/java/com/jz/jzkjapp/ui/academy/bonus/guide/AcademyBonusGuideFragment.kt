/*
 * Runs a step-by-step academy guide (student card, class group, start learning) and plays an intro
 * voice clip, all driven by an AcademyIndexBean. initViewAndData reads the bean's report_status
 * into curState, enables the matching stage with showToStage and pulses one button. A button tap
 * either asks the presenter to record its step (setupGuide) or repeats that step's action, and
 * setupSuccess then moves the stage forward. A lazily created MediaPlayer shares player, isPrepare
 * and drawableAnim between the voice click handler, the MediaPlayer callbacks and the lifecycle
 * methods.
 */
package com.jz.jzkjapp.ui.academy.bonus.guide

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.text.Html

import androidx.core.content.ContextCompat

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.btnScaleAnim
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.home.HomeFragmentEventListener
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.widget.dialog.ClassQrcodeDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_academy_bonus_guide.*

class AcademyBonusGuideFragment : BaseFragment<AcademyBonusGuidePresenter>(), AcademyBonusGuideView,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    companion object {
        @JvmStatic
        fun newInstance(bean: AcademyIndexBean?) = AcademyBonusGuideFragment().apply {
            // bean is read only in initViewAndData and the click handlers. When it is null, no
            // guide content is filled in and the step buttons keep their layout state.
            this.bean = bean
        }
    }

    private var bean: AcademyIndexBean? = null
    // Holds the pending step: 1 is card, 2 is group, 3 is start. A click handler records the step
    // when it matches and repeats that step's action otherwise.
    private var curState: Int = 0
    // When there is no class QR code, the group step is hidden, the start step is shown as step 2,
    // and setupSuccess(0) jumps straight to the start stage.
    private var isEmptyClassQrCode: Boolean = false

    override fun getLayout(): Int = R.layout.fragment_academy_bonus_guide

    override fun loadPresenter(): AcademyBonusGuidePresenter = AcademyBonusGuidePresenter(this)


    // Used only to call finishGuide once the start step succeeds.
    private var mListener: HomeFragmentEventListener? = null

    fun setHomeFragmentEventListener(listener: HomeFragmentEventListener) {
        mListener = listener
    }

    override fun initViewAndData() {
        initListener()
        bean?.also {
            isEmptyClassQrCode = it.class_qrCode.isNullOrBlank()
            if (isEmptyClassQrCode) {
                // Renumbers the start step to "2" because the group step below is hidden.
                tv_academy_guide_start_title.setText(R.string.academy_guide_step_three2)
                tv_academy_guide_start_label.text = "2"
                g_academy_two_guide.viewGone()
            }

            curState = it.report_status
            // report_status 1..3 maps to stage 0..2. Any other value leaves every control in its
            // layout state and no button pulses.
            when (it.report_status) {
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

            iv_academy_guide_user_image.load(it.rector_headimg, 3)
            tv_academy_guide_user_name.text = it.card.nickname
            tv_academy_guide_welcome_text.text = it.welcome_text
            tv_academy_guide_voice_time.text = "${it.top_audio.duration}s"
            // The dot shows only while no remark is stored under the voice key. The voice click
            // stores one, so the dot disappears after the first tap and stays hidden.
            iv_academy_guide_voice_point.viewShow(LocalRemark.getRemark(
                LocalRemark.KEY_ACADEMY_GUIDE_VOICE
            ).isNullOrEmpty())
            // Shows studied and total parts, e.g. studyPart 3 and totalPart 10 give 3/10.
            tv_academy_guide_start_learn.text = "已学习${it.studyPart}/${it.totalPart}节"

            tv_academy_guide_content.text = Html.fromHtml(it.time_content)

            // Replacing keeps a single H5 page in the container. commitAllowingStateLoss avoids an
            // exception if state was already saved. A null bonus_rule loads an empty URL.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_academy_guide, H5PageFragment.newInstance(it.bonus_rule ?: ""))
                .commitAllowingStateLoss()
        }

        // Runs even when bean is null. The voice image must hold an AnimationDrawable or this cast
        // throws.
        drawableAnim = iv_academy_guide_voice.drawable as AnimationDrawable
    }

    // Each of the three helpers pulses one step button and clears the other two, so only one of
    // them pulses at a time.
    private fun threeStepBtnAnim() {
        tv_academy_guide_start_btn.btnScaleAnim()
        tv_academy_guide_card_btn.clearAnimation()
        tv_academy_guide_group_btn.clearAnimation()
    }

    private fun twoStepBtnAnim() {
        tv_academy_guide_group_btn.btnScaleAnim()
        tv_academy_guide_card_btn.clearAnimation()
        tv_academy_guide_start_btn.clearAnimation()
    }

    private fun oneStepBtnAnim() {
        tv_academy_guide_card_btn.btnScaleAnim()
        tv_academy_guide_group_btn.clearAnimation()
        tv_academy_guide_start_btn.clearAnimation()
    }

    private fun initListener() {
        // While the card step is pending, the tap records it. After that, the tap reopens the
        // student-card share poster.
        tv_academy_guide_card_btn.setOnClickListener {
            if (curState == 1) {
                mPresenter.setupGuide(0)
            } else {
                mPresenter.getSharePost(requireActivity() as BaseActivity<*>, ShareDialog.ACADEMY_STUDENT_CERT_BONUS_TYPE, "student_card", "1")
            }
        }

        tv_academy_guide_group_btn.setOnClickListener {
            // While the group step is pending, the tap records it. After that, the tap shows the
            // class QR dialog again.
            if (curState == 2) {
                mPresenter.setupGuide(1)
            } else {
                bean?.also {
                    val dialog = ClassQrcodeDialog.newInstance()
                    dialog.qrcode = it.class_qrCode
                    dialog.des =
                        activity?.getString(R.string.catalogue_advance_qrcode_des).orEmpty()
                    dialog.show(childFragmentManager)
                }
            }
        }

        tv_academy_guide_start_btn.setOnClickListener {
            // Always records the start step. Until stage 2 this button is disabled by showToStage.
            mPresenter.setupGuide(2)
        }

        ll_academy_guide_voice.setOnClickListener {
            bean?.also {
                // Pauses the shared audio player so its sound does not overlap the voice clip.
                if (AudioPlayerManager.getInstance().getIsPlaying()) {
                    AudioPlayerManager.getInstance().pause()
                }
                iv_academy_guide_voice_point.viewGone()
                // Stores the audio URL as the remark value, so the non-empty check hides the dot
                // on later loads.
                LocalRemark.remark(it.top_audio.url, LocalRemark.KEY_ACADEMY_GUIDE_VOICE)
                // The first tap only prepares. The row stays disabled until onPrepared, onError or
                // a failed setup re-enables it, so taps cannot queue more prepares.
                if (isPrepare.not()) {
                    ll_academy_guide_voice.isEnabled = false
                    ll_academy_guide_voice.isClickable = false
                    if (player == null) {
                        player = MediaPlayer().also { p ->
                            p.setOnPreparedListener(this)
                            p.setOnErrorListener(this)
                            p.setOnCompletionListener(this)
                        }
                    }
                    try {
                        // Scheme-less audio URLs get an "https:" prefix
                        player!!.setDataSource(
                            "${
                                if (it.top_audio.url?.startsWith("http") != false) {
                                    ""
                                } else "https:"
                            }${it.top_audio.url}"
                        )
                        player!!.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // reset returns the player to idle so a later tap can set the data source
                        // again.
                        player?.reset()
                        ll_academy_guide_voice.isEnabled = true
                        ll_academy_guide_voice.isClickable = true
                    }
                } else {
                    // Once prepared, taps toggle pause and resume. On pause the animation goes
                    // back to its first frame.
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

    // Disables the group and start controls, then re-enables them cumulatively: stage 0 leaves
    // only the card step, stage 1 adds group, stage 2 adds start. The card controls are never
    // changed here.
    private fun showToStage(state: Int) {
        tv_academy_guide_group_label.isEnabled = false
        tv_academy_guide_group_title.isEnabled = false
        tv_academy_guide_group_btn.isEnabled = false
        tv_academy_guide_start_label.isEnabled = false
        tv_academy_guide_start_title.isEnabled = false
        tv_academy_guide_start_btn.isEnabled = false
        tv_academy_guide_start_learn.isEnabled = false

        if (state > 0) {
            tv_academy_guide_group_label.isEnabled = true
            tv_academy_guide_group_title.isEnabled = true
            tv_academy_guide_group_btn.isEnabled = true
            line_academy_guide_group.setBgColor(ContextCompat.getColor(requireContext(), R.color.color_29CCCC))
        }

        if (state > 1) {
            tv_academy_guide_start_label.isEnabled = true
            tv_academy_guide_start_title.isEnabled = true
            tv_academy_guide_start_btn.isEnabled = true
            tv_academy_guide_start_learn.isEnabled = true
        }
    }

    // The branches match the setupGuide arguments used above: 0 is card, 1 is group, 2 is start.
    override fun setupSuccess(state: Int) {
        when (state) {
            1 -> {
                // Group recorded: move to the start stage, set curState to 3 and show the class QR
                // dialog.
                showToStage(2)
                threeStepBtnAnim()
                curState = 3
                bean?.also {
                    val dialog = ClassQrcodeDialog.newInstance()
                    dialog.qrcode = it.class_qrCode
                    dialog.des = activity?.getString(R.string.catalogue_advance_qrcode_des).orEmpty()
                    dialog.show(childFragmentManager)
                }
            }
            0 -> {
                // With no QR code the group stage is skipped.
                if (isEmptyClassQrCode) {
                    showToStage(2)
                    threeStepBtnAnim()
                } else {
                    showToStage(1)
                    twoStepBtnAnim()
                }

                // curState is set to 2 even when the group step is hidden. In that case its button
                // is gone, so only the start button still acts.
                curState = 2

                // After recording the card step, the share poster opens at once.
                mPresenter.getSharePost(requireActivity() as BaseActivity<*>, ShareDialog.ACADEMY_STUDENT_CERT_BONUS_TYPE, "student_card", "1")
            }
            2 -> {
                // Completing the last step hands control back to the home fragment.
                mListener?.finishGuide()
            }
        }
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }

    private var drawableAnim: AnimationDrawable? = null

    private var player: MediaPlayer? = null

    // True from onPrepared until onCompletion or onError. It decides whether a voice tap prepares
    // or toggles playback.
    private var isPrepare: Boolean = false

    // Releases the player so a later use must create a new one. drawableAnim is cleared only if
    // the animation was running.
    override fun onDestroy() {
        super.onDestroy()
        drawableAnim?.also {
            if (it.isRunning) {
                it.stop()
                drawableAnim = null
            }
        }
        player?.stop()
        player?.release()
        player = null
    }

    // Starts playback as soon as preparation finishes and re-enables the voice row disabled by the
    // click handler.
    override fun onPrepared(mp: MediaPlayer?) {
        isPrepare = true
        drawableAnim?.start()
        player?.start()

        ll_academy_guide_voice.isEnabled = true
        ll_academy_guide_voice.isClickable = true
    }

    // Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
    // Reset and isPrepare false make the next tap prepare again.
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        drawableAnim?.stop()
        drawableAnim?.selectDrawable(0)
        player?.reset()
        isPrepare = false

        ll_academy_guide_voice.isEnabled = true
        ll_academy_guide_voice.isClickable = true
        return true
    }

    // Reset returns the reused player to idle and clears isPrepare, so the next tap sets the data
    // source and prepares again.
    override fun onCompletion(mp: MediaPlayer?) {
        drawableAnim?.stop()
        drawableAnim?.selectDrawable(0)
        player?.stop()
        player?.reset()
        isPrepare = false
    }

    // isPrepare stays true, so the next tap resumes from the paused position.
    override fun onPause() {
        super.onPause()
        drawableAnim?.stop()
        drawableAnim?.selectDrawable(0)
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback when the view goes away. Releasing the player is left to onDestroy.
        player?.stop()
    }
}
