/*
 * Shows and updates a draggable floating player control built from R.layout.viewgroup_float, which
 * every method finds by the tag "playerFloat". initFloat() creates it only when the overlay
 * permission and a login are present and no float exists yet. If the permission is missing, it
 * offers a dialog to request the permission or to opt out for good. updateProgress, updateCover,
 * updatePlayBtn and hide act through the tag and do nothing while the float is absent. The
 * exception is updateCover, which keeps a pending cover URL that the creation callback applies
 * once the view exists.
 */
package com.jz.jzkjapp.player

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.extension.loadCircleByApplication
import com.jz.jzkjapp.ui.academy.play.AcademyPlayActivity
import com.jz.jzkjapp.ui.ebook.textpage.EbookTextPageActivity
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.ui.login.LoginActivity
import com.jz.jzkjapp.ui.login.phone.PhoneOperateActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.play.AudioPlayActivity
import com.jz.jzkjapp.ui.play.VideoActivity
import com.jz.jzkjapp.ui.play.ebook.EbookPlayActivity
import com.jz.jzkjapp.ui.radio.RadioActivity
import com.jz.jzkjapp.ui.splash.SplashActivity
import com.jz.jzkjapp.ui.topic.video.detail.VideoTopicDetailActivity
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.view.CircleBarView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.melrenia.des.utils.DensityUtil

class FloatManager {

    /**
     * Cover URL waiting for the float to be created; an empty value means nothing is pending.
     */
    private var imageUrl = ""

    companion object {
        val instance: FloatManager by lazy { FloatManager() }
    }

    fun initFloat(activity: FragmentActivity) {
        if (PermissionUtils.checkPermission(activity)) {
            // Returns if a float with this tag already exists, so repeated calls do not build a
            // second one.
            if (EasyFloat.getFloatView("playerFloat") != null) return
            if (!LocalRemark.isLogin()) return
            initFloatSetting(activity)
        } else {
            // Once the user has chosen the left button, the permission dialog is never shown
            // again.
            if (LocalSetting.isSetting("key_is_never_show_float")) return
            CommonStrongTipsDialog.newInstance().setData(
                title = "温馨提示",
                msg = "开启浮窗权限,方便随时切换播放页面哦~",
                headDrawableResId = R.mipmap.icon_dialog_permission_tip_head,
                leftBtnText = "不再提示", rightBtnText = "去开启",
                leftBtnClickListener = {
                    LocalSetting.settting(true, "key_is_never_show_float")
                },
                rightBtnClickListener = {
                    PermissionUtils.requestPermission(activity, object : OnPermissionResult {
                        // Creation happens only if the user granted the permission and is still
                        // logged in.
                        override fun permissionResult(isOpen: Boolean) {
                            if (isOpen && LocalRemark.isLogin()) {
                                // This path repeats the login check but not the existing-float
                                // check made above.
                                initFloatSetting(activity)
                            }
                        }
                    })
                }
            ).show(activity.supportFragmentManager)
        }
    }

    private fun initFloatSetting(activity: FragmentActivity) {
        // The float is shown only while the app is in the foreground. It sits bottom-right through
        // negative offsets of 15dp and 90dp, and it is kept off the listed activities.
        EasyFloat.with(activity)
            .setLayout(
                R.layout.viewgroup_float
            ) {
                // Tapping the float root calls showPlayAct with the activity that created the
                // float.
                it.setOnClickListener { view ->
                    AudioPlayerManager.getInstance().showPlayAct(activity)
                }
            }
            .setShowPattern(ShowPattern.FOREGROUND)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setTag("playerFloat")
            .setDragEnable(true)
            .setGravity(Gravity.BOTTOM or Gravity.RIGHT, -DensityUtil.dp2px(15F), -DensityUtil.dp2px(90F))
            .setMatchParent(false, false)
            .setAnimator(DefaultAnimator())
            .setFilter(
                MainActivity::class.java, AudioPlayActivity::class.java,
                AcademyPlayActivity::class.java, VideoActivity::class.java,
                LoginActivity::class.java,
                SplashActivity::class.java, PhoneOperateActivity::class.java,
                LiveActivity::class.java,
                LivePortraitActivity::class.java,
                EbookTextPageActivity::class.java,
                EbookPlayActivity::class.java,
                RadioActivity::class.java,
                VideoTopicDetailActivity::class.java
            ).registerCallbacks(object : OnFloatCallbacks {
                override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {

                    // Applies a cover that updateCover received before the view existed.
                    if (imageUrl.length > 0) {
                        updateCover(imageUrl)
                    }
                }

                override fun drag(view: View, motionEvent: MotionEvent) {
                }

                override fun dragEnd(view: View) {

                }

                override fun dismiss() {

                }

                override fun touchEvent(view: View, motionEvent: MotionEvent) {

                }

                override fun show(view: View) {
                }

                override fun hide(view: View) {
                }
            }).show()
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(p: Float) {
        // The CircleBarView inside the float is given p as is, with no range check here.
        EasyFloat.getFloatView("playerFloat")?.apply {
            findViewById<CircleBarView>(R.id.cbv_float_play).setProgressNum(p)
        }
    }

    fun updateCover(url: String) {
        // Without a float the URL is kept for createdResult; with one it is loaded at once and the
        // pending value is cleared.
        if (EasyFloat.getFloatView("playerFloat") == null) {
            imageUrl = url
        }

        EasyFloat.getFloatView("playerFloat")?.apply {
            findViewById<ImageView>(R.id.iv_float_play_cover).loadCircleByApplication(url)
            imageUrl = ""
        }
    }

    fun updatePlayBtn(isPlaying: Boolean) {
        EasyFloat.getFloatView("playerFloat")?.apply {
            if (isPlaying) {
                // Rotation starts only when the button was not already activated, so repeated play
                // updates do not restart the animation.
                if (!findViewById<ImageView>(R.id.cb_float_start_or_stop).isActivated) {
                    AnimatorUtil.rotate(findViewById<ImageView>(R.id.iv_float_play_cover))
                }
            } else {
                // Pausing stops the cover rotation.
                findViewById<ImageView>(R.id.iv_float_play_cover).clearAnimation()
            }
            // The activated state serves as the playing flag that the check above reads on the
            // next call.
            findViewById<ImageView>(R.id.cb_float_start_or_stop).apply {
                isActivated = isPlaying
            }
        }
    }

    fun hide() {
        // Leaves any pending cover URL in place, so the next float that is created picks it up.
        EasyFloat.dismiss("playerFloat")
    }

}
