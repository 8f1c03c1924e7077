/*
 * Plays one video full screen in landscape inside a VideoFragment. start packs the url, cover and
 * start progress into the intent, and initViewAndData reads them back and adds the fragment. A
 * one-shot lifecycle callback seeks to the progress once the fragment's view exists. Closing fades
 * the activity out.
 */
package com.jz.jzkjapp.ui.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.ui.play.video.VideoFragment
import com.melrenia.des.extension.onClick

/**
 * 全屏看一段视频（如课程详情轮播里的视频）：横屏、隐藏状态栏，从传入的进度接着播放，
 * 点关闭返回。
 */
class FullVideoActivity : BaseActivity<BasePresenter>() {

    override fun getLayout(): Int = R.layout.dialog_video_preview

    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}

    override fun initViewAndData() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_BAR).init()

        // Missing extras fall back to an empty url and cover and a progress of 0, so the video
        // starts from the beginning.
        val url = intent.getStringExtra(KEY_URL) ?: ""
        val cover = intent.getStringExtra(KEY_COVER) ?: ""
        val progress = intent.getLongExtra(KEY_PROGRESS, 0L)

        findViewById<ImageView>(R.id.iv_video_preview_close)?.onClick {
            finish()
        }

        val fragment = VideoFragment.newInstance(url, cover, autoPlay = false)
        // 视频视图建好后再从传入的进度开始播放
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?
                ) {
                    // Registered non-recursively, the callback sees every fragment of this manager
                    // but not their children. It therefore acts only for this instance, and it
                    // unregisters itself first so that a later view creation does not seek again.
                    if (f === fragment) {
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        fragment.setIsShowHead(false)
                        fragment.seekTo(progress)
                    }
                }
            }, false
        )
        // The callback is registered before this commit, so it is in place when the fragment's
        // view is created.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layVideoPlay, fragment)
            .commitAllowingStateLoss()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that closing uses the fade-out animation, with no enter
        // animation for the screen underneath.
        overridePendingTransition(0, R.anim.fade_out)
    }

    companion object {
        private const val KEY_URL = "intent_url"
        private const val KEY_COVER = "intent_info"
        private const val KEY_PROGRESS = "intent_progress"

        /**
         * 打开全屏播放：[url] 视频地址，[cover] 封面，[progress] 起始进度（毫秒）。
         */
        @JvmStatic
        fun start(context: Context, url: String, cover: String, progress: Long) {
            val intent = Intent(context, FullVideoActivity::class.java).apply {
                putExtra(KEY_URL, url)
                putExtra(KEY_COVER, cover)
                putExtra(KEY_PROGRESS, progress)
                // A non-activity context has no task to start into, so the new-task flag is added.
                // From an activity, the video opens in the current task.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
