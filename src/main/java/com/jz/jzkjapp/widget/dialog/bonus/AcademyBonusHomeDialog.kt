/*
 * Runs a two-stage bonus dialog: an intro screen with a bobbing, spinning ring, then a result
 * screen filled from grade data. Tapping the ring asks BonusHomePresenter for data on the product
 * in beanData. onSuccess stores the data, swaps the intro layout for the result layout and fills
 * three HTML text lines, while onFailed only shows a toast. The share button works only after data
 * has arrived, and it hands the graduate callback over to the share dialog's dismissal; on any
 * other close, onDestroyView fires that callback itself.
 */
package com.jz.jzkjapp.widget.dialog.bonus

import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.AcademyBonusGrade
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

class AcademyBonusHomeDialog(private var beanData: AcademyIndexBean? = null) : BaseDialog(),BonusHomeView {

    private val mPresenter = BonusHomePresenter(this)

    var showGraduateDialogCallback: (() -> Unit)? = null
    /**
     * Set only in onSuccess; the share handler checks isInitialized, so a tap before any data has
     * loaded does nothing.
     */
    private lateinit var bonusGradeData: AcademyBonusGrade
    /**
     * Becomes true only on the share path, so that onDestroyView does not invoke
     * showGraduateDialogCallback as well.
     */
    private var isClickBtn = false

    override fun initView(view: View) {
        val animatorSet = getScaleAnimation()
        val dialogBgAnimatorY = view.findViewById<RelativeLayout>(R.id.dialog_bg_layout)
        dialogBgAnimatorY.startAnimation(animatorSet)
        // Passing false lets the rotation and the translation keep their own interpolators and
        // repeat settings, so the ring spins and bobs at the same time.
        val animatorSetRing = AnimationSet(false)
        animatorSetRing.addAnimation(getRotateAnimation())
        animatorSetRing.addAnimation(getTransAnimation())
        view.findViewById<ImageView>(R.id.iv_dialog_bonus_bg).startAnimation(getTransAnimation())
        view.findViewById<ImageView>(R.id.iv_ring_bg).startAnimation(animatorSetRing)

        view.findViewById<ImageView>(R.id.iv_ring_bg).setOnClickListener{
            // Without a bean there is no product to ask about, so the tap is ignored; each
            // repeated tap sends a new request.
            if (beanData != null) {
                mPresenter.getBonusGradeData(
                    beanData?.product_type.toString(),
                    beanData?.product_id.toString(), null)
            }
        }

        view.findViewById<ImageView>(R.id.iv_share_btn).onClick {
            if (::bonusGradeData.isInitialized) {
                val shareDialog = ShareDialog.newInstance()
                    .setShareType(26)
                shareDialog.bean = bonusGradeData
                shareDialog.dismissListener = object :
                    ShareDialog.AcademyShareDialogDismissListener {
                    override fun onDismiss() {
                        showGraduateDialogCallback?.invoke()
                    }
                }
                shareDialog.show(parentFragmentManager)
                // Set before dismiss so that the onDestroyView caused by the dismissal skips the
                // callback.
                isClickBtn = true
                dismiss()
            }
        }

        // These empty handlers make the views consume their taps, so a tap on the content does not
        // reach the root listener and close the dialog.
        view.findViewById<RelativeLayout>(R.id.bonus_result_content_layout).onClick {
        }


        view.findViewById<ImageView>(R.id.iv_dialog_bonus_bg).onClick {
        }

        view.onClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Grows the view from half to full size around its centre over 400 ms; fillAfter keeps the
     * full size once the animation ends.
     */
    fun getScaleAnimation(): ScaleAnimation {
        val animatorSet = ScaleAnimation(
            0.5f,
            1.0f,
            0.5f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f, //中心点Y
        )
        animatorSet.duration = 400
        animatorSet.fillAfter = true
        animatorSet.startNow()
        return animatorSet
    }

    fun getResultScaleAnimation(): ScaleAnimation {
        val animatorSet = ScaleAnimation(
            0.5f,
            1.0f,
            0.5f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f, //中心点Y
        )
        animatorSet.duration = 400
        animatorSet.fillAfter = true
        animatorSet.startNow()
        return animatorSet
    }

    /**
     * Moves the view vertically from -30 to +30 pixels of its position over 800 ms and back again,
     * forever, so one full up-and-down cycle takes 1600 ms.
     */
    fun getTransAnimation(): TranslateAnimation {
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,
            0.0f,
            Animation.ABSOLUTE,
            0.0f,
            Animation.ABSOLUTE,
            -30.0f,
            Animation.ABSOLUTE,
            30.0f
        )
        animation.duration = 800
        animation.interpolator = LinearInterpolator()
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        return animation
    }

    /**
     * One turn every 1200 ms with a linear interpolator gives a steady 300 degrees per second.
     */
    fun getRotateAnimation(): RotateAnimation {
        //从0到360度,图片旋转，中心点是自身中心点
        val animation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.duration = 1200
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        return animation
    }

    override fun getLayout() = R.layout.dialog_academy_bonus_home

    override fun onSuccess(bean: AcademyBonusGrade) {
        bonusGradeData = bean
        loadDataSuccess()
        showBonusGradeData(bean)
    }

    override fun onFailed(msg: String) {
        ToastUtils.show(msg)
    }

    private fun loadDataSuccess(){
        // The infinite ring and intro animations are cleared first, so they no longer apply to
        // those views once the result screen replaces them.
        requireView().findViewById<ImageView>(R.id.iv_ring_bg).clearAnimation()
        //销毁非结果页动画
        requireView().findViewById<RelativeLayout>(R.id.dialog_bg_layout).clearAnimation()

        AnimatorUtil.scaleHide(requireView().findViewById<RelativeLayout>(R.id.dialog_bg_layout),null)
        requireView().findViewById<RelativeLayout>(R.id.dialog_bg_layout).viewGone()
        //显示结果页
        requireView().findViewById<RelativeLayout>(R.id.bonus_result_layout).viewShow(true)

        requireView().findViewById<RelativeLayout>(R.id.bonus_result_layout).startAnimation(getScaleAnimation())
    }

    private fun showBonusGradeData(bean: AcademyBonusGrade) {
        // The text is set inside a post on the result layout, so it runs after the current
        // main-thread work, once that layout has been made visible.
        requireView().findViewById<RelativeLayout>(R.id.bonus_result_layout).post {
            // Numeric fields are turned into strings before formatting, and Html.fromHtml then
            // turns any markup in the string resource into styled text.
            requireView().findViewById<TextView>(R.id.dialog_bonus_content1).text =
                Html.fromHtml(String.format(
                    getString(R.string.academy_bonus_dialog_content1),
                    bean.total_user_num.toString(),
                    bean.bonus_user_num,
                    bean.bonus_user_name,
                    bean.bonus_user_amount.toString()
                ))

            requireView().findViewById<TextView>(R.id.dialog_bonus_content2).text =
                Html.fromHtml(String.format(
                    getString(R.string.academy_bonus_dialog_content2),
                    bean.course_days.toString(),
                    bean.task_num.toString(),
                    bean.invite_num.toString(),
                ))

            requireView().findViewById<TextView>(R.id.dialog_bonus_content3).text =
                Html.fromHtml(String.format(
                    getString(R.string.academy_bonus_dialog_content3),
                    bean.my_bonus_amount.toString(),
                    bean.product_name
                ))
        }
    }

    /**
     * Runs on every close except the share path, where the share dialog's dismiss listener invokes
     * the callback instead.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!isClickBtn) {
            showGraduateDialogCallback?.invoke()
        }
    }

    companion object {
        fun newInstance(bean: AcademyIndexBean?): AcademyBonusHomeDialog {
            return AcademyBonusHomeDialog(bean)
        }
    }
}
