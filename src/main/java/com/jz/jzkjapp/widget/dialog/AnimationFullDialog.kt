/*
 * Shows a full-screen dialog that plays a Lottie animation from assets, or an SVGA animation from
 * assets or a URL. Downloaded SVGA files are cached in a private anim/ directory, named by the
 * last path segment of the URL. Callers set animationJson or animationSvga before the view is
 * built, and initView starts the matching player; if neither is set, it hides the loading dialog
 * and dismisses. When either player finishes playing, it sets isAnimationEnd and calls
 * animationFinishCallback. Dismissing cancels the Lottie animation and then calls dismissCallback.
 */
package com.jz.jzkjapp.widget.dialog

import android.animation.Animator
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.widget.view.page.utils.FileUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.viewVisible
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * @description 全屏动画dialog
 *
 */
class AnimationFullDialog : BaseDialog(){

    var animationJson:String? = null               //json动画文件
    var animationSvga:String? = null               //svga动画文件
    /**
     * Set to true by the SVGA and Lottie finish listeners; nothing here resets it.
     */
    var isAnimationEnd = false                      //动画是否结束

    /**
     * Called from onDismiss, after the base class has handled the dismissal.
     */
    var dismissCallback:() -> Unit = {}          //关闭回调
    /**
     * Also called when parsing a cached SVGA file fails, so callers can move on even though
     * nothing played.
     */
    var animationFinishCallback:() -> Unit = {}

    /**
     * For example, a URL ending in /gift.svga is cached at this directory plus gift.svga, so two
     * URLs with the same file name share one cache entry.
     */
    private val svgsDownloadDir = "${Constants.privateDownloadDefDir}anim/"

    override fun getLayout(): Int = R.layout.dialog_animation_full

    companion object{
        fun newInstance(): AnimationFullDialog {
            val dialog = AnimationFullDialog()

            return dialog
        }
    }

    override fun initView(view: View) {
        // If both fields are set, both players are started.
        animationJson?.let { initLottie(it) }
        animationSvga?.let { initSvga(it) }

        // With nothing to play, it hides any loading dialog the host activity shows and closes
        // itself, allowing state loss.
        if (animationJson == null && animationSvga == null) {
            (activity as? BaseActivity<*>)?.dismissLoadingDialog()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Reads the whole response body into memory, writes it to the cache path, and then calls the
     * callback on the caller's dispatcher after the IO block returns. On a non-success code or any
     * exception, it dismisses the dialog, but the callback still runs. The callback in this class
     * checks for the cache file instead of reading the stream.
     */
    private suspend fun loadFile(uri: String, callback: (InputStream?)->Unit){
        var stream:InputStream? = null
        withContext(Dispatchers.IO) {
            val client = OkHttpClient()
            val request = Request.Builder().url(uri).get().build()
            val call = client.newCall(request)

            try {
                val response: Response? = call.execute()
                response?.use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                    stream = it.body?.byteStream()
                    stream?.run {
                        val b = readBytes()
                        //缓存文件
                        FileUtils.writeBytes("$svgsDownloadDir${uri.split("/").last()}", b)
                    }
                }
            }catch (e: Exception){
                (activity as? BaseActivity<*>)?.dismissLoadingDialog()
                dismissAllowingStateLoss()
            }
        }
        callback(stream)
    }

    /**
     * Default of 200dp; it is applied as both the width and the height of the Lottie and SVGA
     * views.
     */
    var lottieSize:Int = 200f.dpToPx()
    private fun initSvga(uri: String){
        //加载动画
        val svgaImageView = this.requireView().findViewById<SVGAImageView>(R.id.view_dialog_animation_full_lottie_svga)
            .apply { viewVisible() }
        // Any value containing "http" is treated as remote; anything else is treated as an asset
        // name.
        if (uri.contains("http")){
            val path = "$svgsDownloadDir${uri.split("/").last()}"
            // A cache entry counts only if the file exists and is non-empty, so an empty file from
            // an earlier failed write is downloaded again.
            if (
                !FileUtils.exist(path) || FileUtils.getLength(path) <= 0
            ){
                //展示loading
                this.requireView().findViewById<SVGAImageView>(R.id.view_dialog_animation_full_lottie_svga).post {
                    (activity as? BaseActivity<*>)?.showLoadingDialog()
                }

                (context as? AppCompatActivity)?.lifecycleScope?.launch {
                    // Playback starts only if the file now exists, so a failed download plays
                    // nothing.
                    loadFile(uri) {
                        if (FileUtils.exist(path)) {
                            svgAnimFromInputStream(uri)
                        }
                    }
                }
            }else{
                //播放缓存
                svgAnimFromInputStream(uri)
            }
        }else{
            // Asset animations get no finish callback, so a parse error here only hides the
            // loading dialog.
            SVGAParser(context).decodeFromAssets(uri,
                SVGCompletionCallback(
                    this.requireView().findViewById(R.id.view_dialog_animation_full_lottie_svga),
                    activity as? BaseActivity<*>, lottieSize)
            )
        }
        // Set after parsing has started; onFinished marks the end of playback.
        svgaImageView?.callback = object : SVGACallback{
            override fun onFinished() {
                isAnimationEnd = true
                animationFinishCallback()
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
    }

    /** 通过缓存流文件播放动画*/
    private fun svgAnimFromInputStream(uri: String){
        val stream = FileInputStream(
            "$svgsDownloadDir${uri.split("/").last()}"
        )
        SVGAParser(context).decodeFromInputStream(
            stream, uri,
            SVGCompletionCallback(this.requireView().findViewById(R.id.view_dialog_animation_full_lottie_svga),
                activity as? BaseActivity<*>, lottieSize, animationFinishCallback)
        )
    }

    /**
     * Holds the view and activity weakly, so a parse that finishes late neither keeps them alive
     * nor touches them once they are collected.
     */
    class SVGCompletionCallback(view: SVGAImageView?,
                                activity: BaseActivity<*>?,
                                lottieSize: Int,
                                val animationFinishCallback:(()->Unit)? = null):
        SVGAParser.ParseCompletion{
        var weakReference: WeakReference<SVGAImageView>? = WeakReference(view)
        var activityWeakReference:WeakReference<BaseActivity<*>>? = WeakReference(activity)
        var lottieSize:Int? = lottieSize

        override fun onComplete(videoItem: SVGAVideoEntity) {
            activityWeakReference?.get()?.dismissLoadingDialog()
            val drawable = SVGADrawable(videoItem)
            weakReference?.get()?.apply {
                //调整view大小
                layoutParams = layoutParams?.apply {
                    // lottieSize is never null when built from this dialog, so the MATCH_PARENT
                    // fallback applies only if the field is later set to null.
                    width = lottieSize ?: ViewGroup.LayoutParams.MATCH_PARENT
                    height = lottieSize ?: ViewGroup.LayoutParams.MATCH_PARENT
                }
                setImageDrawable(drawable)
                // Starts playback from the first frame.
                stepToFrame(frame = 0,andPlay = true)
            }
        }

        /**
         * Hides the loading dialog and reports completion, so callers waiting on
         * animationFinishCallback are not left hanging.
         */
        override fun onError() {
            activityWeakReference?.get()?.dismissLoadingDialog()
            animationFinishCallback?.invoke()
        }
    }

    private fun initLottie(file: String) {
        //加载动画
        val lottieView = this.requireView().findViewById<LottieAnimationView>(R.id.view_dialog_animation_full_lottie)
            .apply { viewVisible() }
        lottieView.layoutParams = lottieView.layoutParams?.apply {
            width = lottieSize
            height = lottieSize
        }
        // The composition loads asynchronously, and playback begins only once the result arrives.
        LottieCompositionFactory.fromAsset(lottieView.context, file).addListener { result ->
            lottieView.setComposition(result)
            lottieView.playAnimation()
        }
        //监听动画结束
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Plays the same role as SVGA onFinished.
            override fun onAnimationEnd(animation: Animator) {
                isAnimationEnd = true
                animationFinishCallback()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    override fun onStart() {
        super.onStart()

        // The window attributes are copied, edited and reassigned, so the dialog fills the screen
        // in both directions.
        val window = dialog?.window
        val params = window?.attributes

        // set width, height
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = params
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancels the Lottie animation before the base dismissal runs and before dismissCallback
        // is called.
        this.requireView().findViewById<LottieAnimationView>(R.id.view_dialog_animation_full_lottie)?.cancelAnimation()
        super.onDismiss(dialog)
        dismissCallback()
    }
}
