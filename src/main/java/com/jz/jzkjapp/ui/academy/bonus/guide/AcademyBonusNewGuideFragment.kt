/*
 * Builds a three-step bonus guide screen from the AcademyIndexBean given to newInstance: step
 * buttons, bonus amounts, a progress bar with ripple, a countdown and an embedded rule page.
 * curState starts as the bean's report_status (1 to 3) and decides what each step button does.
 * showToStage enables the reachable steps, and the three StepBtnAnim helpers make the current
 * step's button pulse. Clicks send setupGuide with a 0-based stage, and setupSuccess advances
 * curState, skipping the QR group step when the bean has no class QR code. The guide ends through
 * the listener's finishGuide, either when stage 2 succeeds or when the countdown runs out.
 */
package com.jz.jzkjapp.ui.academy.bonus.guide

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.btnScaleAnim
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.ui.academy.activity.share.AcademyActivityShareActivity
import com.jz.jzkjapp.ui.academy.home.HomeFragmentEventListener
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.widget.dialog.ClassQrcodeDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.AcademyGuideProgressRippleView
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.RxCountDownUtils

class AcademyBonusNewGuideFragment : BaseFragment<AcademyBonusGuidePresenter>(),
    AcademyBonusGuideView {

    companion object {
        @JvmStatic
        fun newInstance(bean: AcademyIndexBean?): AcademyBonusNewGuideFragment {
            val fragment = AcademyBonusNewGuideFragment()
            fragment.bean = bean
            return fragment
        }
    }

    override fun loadPresenter(): AcademyBonusGuidePresenter {
        return AcademyBonusGuidePresenter(this)
    }

    private var bean: AcademyIndexBean? = null
    /**
     * Holds report_status: 1 means the card step is current, 2 the group step, 3 the start step;
     * the click handlers compare against these values, and it stays 0 without a bean.
     */
    private var curState = 0
    /**
     * Cached once in initViewAndData so that setupSuccess can later skip the group step without
     * reading the bean again.
     */
    private var isEmptyClassQrCode = false
    /**
     * Host callback, set through setHomeFragmentEventListener; while it is null, reaching the end
     * of the guide or of the countdown closes nothing.
     */
    private var mListener: HomeFragmentEventListener? = null
    private val rxCountDownUtils = RxCountDownUtils()
    override fun getLayout() = R.layout.fragment_academy_bonus_new_guide

    fun setHomeFragmentEventListener(listener: HomeFragmentEventListener) {
        this.mListener = listener
    }

    override fun initViewAndData() {
        // Listeners are wired even when bean is null; curState then stays 0, so the card and group
        // buttons take their non-update branches.
        initListener()
        bean?.apply {
            // 判断班级二维码是否存在
            if (class_qrCode.isNullOrBlank()) {
                // Without a QR code the group step is hidden, so the start step is retitled as
                // step 2 and the barrier is pointed at the start title alone.
                requireView().findViewById<TextView>(R.id.tv_academy_guide_start_title).text =
                    "第 2 步"
                requireView().findViewById<Barrier>(R.id.barrier_step_2_3).referencedIds =
                    intArrayOf(R.id.tv_academy_guide_start_title)
                val gAcademyTwoGuide = requireView().findViewById<Group>(R.id.g_academy_two_guide)
                gAcademyTwoGuide.viewGone()
            }
            isEmptyClassQrCode = class_qrCode.isNullOrBlank()
            curState = report_status
            // report_status is shifted down by one into a stage: for example, 2 gives
            // showToStage(1) and a pulsing group button. Any other value skips showToStage,
            // leaving the steps as the layout defines them and no button animated.
            when (report_status) {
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

            // The welcome string acts as a format pattern, with jz_app_name filling its
            // placeholder.
            requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus_title).text =
                String.format("${getString(R.string.academy_bonus_welcome)}", jz_app_name)
            requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus_x_day).text =
                Html.fromHtml(time_content)
            requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus).text = bonus_amount
            requireView().findViewById<TextView>(R.id.tv_academy_new_guide_more_bonus).text =
                "¥" + next_bonus_amount
            requireView().findViewById<TextView>(R.id.tv_academy_new_guide_progress).text =
                bonus_ratio + "%"
            val shareBtn = requireView().findViewById<ImageView>(R.id.iv_academy_new_guide_bonus_share)
            shareBtn.btnScaleAnim()
            // 倒计时
            initCountDown(this)
            // If bonus_ratio is not a plain integer, parseInt throws and the empty catch skips the
            // progress bar, the ripple weights and the icon background, while the texts set above
            // stay in place.
            try {
                // 更新view
                val ratio = Integer.parseInt(bonus_ratio)
                requireView().findViewById<ProgressBar>(R.id.pb_academy_new_guide_bonus).progress = ratio
                // The weights ratio and 100 - ratio split the row, so the ripple spans bonus_ratio
                // percent of it; for example, 30 gives weights 30 and 70.
                requireView().findViewById<AcademyGuideProgressRippleView>(R.id.view_academy_new_guide_ripple)
                    .layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ratio.toFloat()
                )
                requireView().findViewById<View>(R.id.space_academy_new_guide_ripple).layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (100 - ratio).toFloat()
                    )
                // Redraws the ripple after its weight has been replaced.
                requireView().findViewById<AcademyGuideProgressRippleView>(R.id.view_academy_new_guide_ripple).invalidate()
                // The icon background changes only at the full mark: 99 keeps oval_feb87a, and 100
                // or more gives oval_ff7004.
                if (ratio < 100) {
                    requireView().findViewById<ImageView>(R.id.iv_academy_new_guide_bonus).setBackgroundResource(
                        R.drawable.oval_feb87a
                    )
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_academy_new_guide_bonus).setBackgroundResource(
                        R.drawable.oval_ff7004
                    )
                }
            } catch (e: Exception) {
            }
            // 分红规则
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_academy_guide,
                    H5PageFragment.newInstance(bonus_rule ?: "").apply {
                        setLayoutBackgroundColor(
                            R.color.transparent
                        )
                    }
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Counts down from bonus_count_down, which the arithmetic below treats as seconds; when it is
     * zero or negative no timer starts and the timer views keep their layout text.
     */
    private fun initCountDown(bean: AcademyIndexBean) {
        with(bean) {
            if (bonus_count_down > 0) {
                // 倒计时
                rxCountDownUtils.countdown(bonus_count_down, object : RxCountDownUtils.RxCountdownFinishedListener {
                    override fun onExecute(aLong: Long) {
                        // Ticks can still arrive after the view is destroyed; returning early
                        // keeps requireView from throwing.
                        if (view == null) return
                        // Remaining seconds: for example, time = 90061 gives day 1, hour 3661 /
                        // 3600 = 1, minute 61 / 60 = 1 and second 1.
                        val time = bonus_count_down - aLong.toInt()
                        // 天
                        val day: Int = (time / 24 / 60 / 60)
                        // The day label and its spacer are visible only while at least one whole
                        // day remains; day goes through keepInt with 1, and hour, minute and
                        // second with 2.
                        if (day > 0) requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus_day)?.apply {
                            text = keepInt(day, 1) + "天"
                            viewVisible()
                        }
                        else requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus_day)?.apply {
                            viewGone()
                        }
                        // 小时
                        val hour: Int = (time % (24 * 3600) / 60 / 60)
                        requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus_hour)?.apply {
                            text = keepInt(hour, 2)
                        }
                        // 分
                        val minute = (time % 3600 / 60)
                        requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus_minute)?.apply {
                            text = keepInt(minute, 2)
                        }
                        // 秒
                        val second = (time % 60)
                        requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus_second)?.apply {
                            text = keepInt(second, 2)
                        }
                        if (day > 0) requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus_day_space)?.apply {
                            viewVisible()
                        }
                        else requireView().findViewById<TextView>(R.id.tv_academy_new_guide_bonus_day_space)?.apply {
                            viewGone()
                        }
                    }

                    // Ends the guide the same way a successful stage 2 does, after stopping the
                    // timer.
                    override fun onFinished() {
                        rxCountDownUtils.cancel()
                        mListener?.finishGuide()
                    }
                })
            }
        }
    }

    /**
     * Only the start button pulses; the card and group buttons lose any running animation.
     */
    private fun threeStepBtnAnim() {
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).btnScaleAnim()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_card_btn).clearAnimation()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).clearAnimation()
    }

    /**
     * Only the group button pulses; the other two step buttons lose any running animation.
     */
    private fun twoStepBtnAnim() {
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).btnScaleAnim()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_card_btn).clearAnimation()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).clearAnimation()
    }

    /**
     * Only the card button pulses; the other two step buttons lose any running animation.
     */
    private fun oneStepBtnAnim() {
        requireView().findViewById<TextView>(R.id.tv_academy_guide_card_btn).btnScaleAnim()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).clearAnimation()
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).clearAnimation()
    }

    private fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_academy_guide_card_btn).setOnClickListener {
            // On the current card step the click only reports stage 0, and the share poster
            // request comes later from setupSuccess; in any other state the poster is requested
            // directly.
            if (curState == 1) {
                // 更新状态
                showLoadingDialog()
                mPresenter.setupGuide(0)
            } else {
                mPresenter.getSharePost(requireActivity() as BaseActivity<*>, ShareDialog.ACADEMY_STUDENT_CERT_BONUS_TYPE, "student_card", "1")
            }
        }
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).setOnClickListener {
            // On the current group step the click reports stage 1 and setupSuccess opens the QR
            // dialog; otherwise the QR dialog opens directly, and with no bean nothing happens.
            if (curState == 2) {
                // 更新状态
                showLoadingDialog()
                mPresenter.setupGuide(1)
            } else {
                bean?.apply {
                    ClassQrcodeDialog.newInstance()
                        .apply {
                            qrcode = class_qrCode
                            des = activity?.getString(R.string.catalogue_advance_qrcode_des) ?: ""
                        }.show(childFragmentManager)

                }
            }
        }
        // This handler has no state check: every click reports stage 2, whose success ends the
        // guide.
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).setOnClickListener {
            // 更新状态
            showLoadingDialog()
            mPresenter.setupGuide(2)
        }
        requireView().findViewById<ImageView>(R.id.iv_academy_new_guide_bonus_share).onClick {
            startAct(AcademyActivityShareActivity::class.java)
        }
    }

    /**
     * Disables the group and start views first, so a lower stage never keeps an earlier enabled
     * state, then enables cumulatively: 0 leaves both later steps disabled, 1 adds the group step
     * and its step-2 image, and 2 adds the start step as well.
     */
    private fun showToStage(state: Int) {
        // 默认不可用
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_title).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_title).isEnabled = false
        requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).isEnabled = false
        if (state > 0) {
            requireView().findViewById<TextView>(R.id.tv_academy_guide_group_title).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_academy_guide_group_btn).isEnabled = true
            requireView().findViewById<ImageView>(R.id.iv_academy_new_guide_bonus_step2).isEnabled = true
        }
        if (state > 1) {
            requireView().findViewById<TextView>(R.id.tv_academy_guide_start_title).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_academy_guide_start_btn).isEnabled = true
        }
    }

    /**
     * stage is the value that setupGuide sent, so each case follows the click that caused it.
     */
    override fun setupSuccess(stage: Int) {
        dismissLoadingDialog()
        when (stage) {
            0 -> {
                // Both branches set curState to 2, but with no class QR code the display jumps
                // straight to the start step.
                if (isEmptyClassQrCode) {
                    // 第二步不存在
                    showToStage(2)
                    threeStepBtnAnim()
                } else {
                    showToStage(1)
                    twoStepBtnAnim()
                }
                curState = 2
                // After the card step is recorded, the same student-card share poster is requested
                // as on a repeated card click.
                mPresenter.getSharePost(requireActivity() as BaseActivity<*>, ShareDialog.ACADEMY_STUDENT_CERT_BONUS_TYPE, "student_card", "1")
            }
            1 -> {
                showToStage(2)
                threeStepBtnAnim()
                curState = 3
                // 弹出二维码
                bean?.apply {
                    ClassQrcodeDialog.newInstance()
                        .apply {
                            qrcode = class_qrCode
                            des = activity?.getString(R.string.catalogue_advance_qrcode_des) ?: ""
                        }.show(childFragmentManager)

                }
            }
            2 -> {
                // Stage 2 is final: nothing here changes the view, and the host is left to close
                // the guide.
                mListener?.finishGuide()
            }
        }
    }

    /**
     * Closes the loading dialog opened by the click handler; curState and the step views stay
     * unchanged, so the same step can be retried.
     */
    override fun failure(msg: String?) {
        dismissLoadingDialog()
        showToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that no ticks are scheduled once the fragment is destroyed.
        rxCountDownUtils.cancel()
    }
}
