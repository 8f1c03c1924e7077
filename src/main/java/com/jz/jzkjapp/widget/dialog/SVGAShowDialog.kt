/*
 * Plays an SVGA animation from the app assets in a dialog that closes itself. The asset is decoded
 * asynchronously. On success, the view is sized to the animation's intrinsic size and playback
 * starts; the onStep callback then dismisses the dialog and invokes onFinishCallback when progress
 * reaches 1.0. If decoding fails, onError dismisses the dialog and invokes the same callback, so
 * callers are notified on both paths.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.melrenia.des.utils.LogUtil

/**
 * @Description: SVGA动画展示弹窗
 */
class SVGAShowDialog : BaseDialog() {
    /**
     * Asset name read once in initView, so change it before the dialog is shown.
     */
    var svgaFileName = "vote_battle.svga"
    /**
     * Invoked after dismissal on both the finished path and the error path.
     */
    var onFinishCallback: (() -> Unit)? = null
    override fun getLayout(): Int = R.layout.dialog_svga_anim

    override fun initView(view: View) {

        // Back presses and outside taps are ignored, so only the animation end or a decode error
        // closes the dialog.
        isCancelable = false

        SVGAParser(context).decodeFromAssets(svgaFileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                // The view is looked up through the nullable view property because decoding can
                // finish after the dialog's view is gone; in that case nothing is applied.
                this@SVGAShowDialog.view?.findViewById<SVGAImageView>(R.id.svga_view)?.apply {
                    layoutParams =
                        layoutParams.also {
                            it.width = drawable.intrinsicWidth
                            it.height = drawable.intrinsicHeight
                        }

                    setImageDrawable(drawable)
                    // Starts playback from the first frame.
                    stepToFrame(0, true)
                }
            }

            override fun onError() {
                LogUtil.i("onError")
                dismissAllowingStateLoss()
                onFinishCallback?.invoke()
            }
        })

        requireView().findViewById<SVGAImageView>(R.id.svga_view)?.setCallback(object :
            SVGACallback {
            override fun onFinished() {

            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {
                // close once the animation has reached its end
                if (percentage == 1.0) {
                    dismissAllowingStateLoss()
                    onFinishCallback?.invoke()
                }
            }
        })
    }

    companion object {
        fun newInstance(): SVGAShowDialog {
            return SVGAShowDialog()
        }
    }

    interface Callback {
        fun onFinish()
    }
}
