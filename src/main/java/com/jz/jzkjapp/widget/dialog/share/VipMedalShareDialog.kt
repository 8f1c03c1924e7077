/*
 * Shows a full-screen VIP medal dialog with an endlessly spinning medal image. If the object
 * passed to instance is a VipMedalPopupBean, its theme and content are displayed and a Lottie
 * composition is chosen from its medal type and stage. The share button then sends the
 * medal_grade_id through medalShare: on success a ShareDialog with share type 27 opens with the
 * response and this dialog closes, and on error a toast shows the message. onDestroyView disposes
 * the pending request and detaches the Lottie listener.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.VipMedalPopupBean
import com.jz.jzkjapp.model.VipMedalShareBean
import com.melrenia.des.extension.onClick

import io.reactivex.disposables.Disposable

import java.util.HashMap

class VipMedalShareDialog : BaseDialog() {

    /**
     * Typed as Any. Only a VipMedalPopupBean fills the title, detail and animation and wires the
     * share button; any other value leaves those untouched, while the spin and the close button
     * still work.
     */
    var bean: Any? = null

    override fun getLayout(): Int {
        return R.layout.dialog_vip_medal_share
    }

    override fun initView(view: View?) {
        requireView().findViewById<TextView>(R.id.tv_dialog_share_kelly).shapeBg(
            R.color.color_FFDDAA, 44
        )
        // Turns a full circle around the view's own center. A repeatCount of -1 repeats it without
        // end, RESTART begins each cycle from 0°, and the linear interpolator keeps the 5000 ms
        // loop at a constant speed.
        val rotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.repeatCount = -1
        rotateAnimation.repeatMode = Animation.RESTART

        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 5000
        requireView().findViewById<ImageView>(R.id.iv_vip_medal)
            .startAnimation(rotateAnimation)

        val medalPopupBean = bean as? VipMedalPopupBean
        medalPopupBean?.let {
            // Medal type 1 uses stage directly, and any other type adds 5, so stage 2 of another
            // type gives 7. Any result outside 1..10, such as stage 0 with type 1 or stage 6 with
            // another type giving 11, falls back to 1.
            var assetsId = if (it.medal_type == 1) {
                it.stage
            } else {
                5 + it.stage
            }
            if (assetsId !in 1..10) {
                assetsId = 1
            }
            // Only a non-empty theme replaces the title; a null or empty theme keeps the layout's
            // own text.
            it.theme?.let { theme ->
                if (theme.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_vip_medal_title).text =
                        it.theme
                }
            }
            requireView().findViewById<TextView>(R.id.tv_vip_medal_detail).text =
                it.content
            // the Lottie asset names are consecutive string resources, one per index
            lottieTask = LottieCompositionFactory.fromAsset(
                context,
                getString(assetsId + R.string.lottie_vip_medal_01 - 1)
            ).addListener(lottieListener)

            requireView().findViewById<TextView>(R.id.tv_dialog_share_kelly).onClick { _ ->
                medalShare(it.medal_grade_id)
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_dialog_share_kelly_close).onClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Holds only the most recent medalShare subscription, which is the one disposed in
     * onDestroyView.
     */
    private var job: Disposable? = null

    private var lottieTask: LottieTask<LottieComposition>? = null

    /**
     * Looks the animation view up when the composition arrives, through the nullable view, so a
     * composition delivered after the view is gone is dropped rather than throwing.
     */
    private val lottieListener = LottieListener<LottieComposition> { comp ->
        view?.findViewById<LottieAnimationView>(R.id.lottie_vip_medal)?.setComposition(comp)
    }

    fun medalShare(medal_grade_id: String) {
        val params = HashMap<String, Any>()
        params["medal_grade_id"] = medal_grade_id
        job = Http.getHttpNewContentService().medalshare(params).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<VipMedalShareBean>() {
                override fun onSuccess(t: VipMedalShareBean) {
                    // The response goes to a new ShareDialog with image saving enabled, shown on
                    // the activity's fragment manager before this dialog is dismissed;
                    // dismissAllowingStateLoss does not throw if the state has already been saved.
                    ShareDialog
                        .newInstance()
                        .setShareType(27)
                        .also { shareDialog ->
                            shareDialog.bean = t
                            shareDialog.isShowSaveImg = true
                            shareDialog.show(requireActivity().supportFragmentManager)
                        }
                    dismissAllowingStateLoss()
                }

                override fun onError(e: ApiException) {
                    this@VipMedalShareDialog.showToast(e.msg)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops a pending share request from calling back into requireActivity after the
        // view is destroyed.
        job?.dispose()
        lottieTask?.removeListener(lottieListener)
        lottieTask = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window is set again to match the parent in both width and
        // height whenever the dialog becomes visible.
        dialog?.window?.also {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

    companion object {
        fun instance(data: Any?) = VipMedalShareDialog().also {
            it.bean = data
        }
    }
}
