/*
 * Manages one draggable floating playback widget, found everywhere by the tag "playerFloat".
 * initFloat checks overlay permission first. Without permission it shows a prompt, unless the user
 * chose never to see it, and creates the float only if permission is then granted and the user is
 * logged in. With permission it creates the float only when none exists yet. updateProgress,
 * updateCover and updatePlayBtn look the float up by tag and change its child views, doing nothing
 * when it is absent, except that updateCover keeps the URL for createdResult to apply later; hide
 * dismisses the float by the same tag.
 */
package com.jz.jzkjapp.player.tools

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.loadCircleByApplication
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.play.AcademyPlayActivity
import com.jz.jzkjapp.ui.ebook.textpage.EbookTextPageActivity
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.ui.login.LoginActivity
import com.jz.jzkjapp.ui.login.phone.PhoneOperateActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.play.AudioPlayActivity
import com.jz.jzkjapp.ui.play.VideoActivity
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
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

    companion object {

        @get:JvmName("sharedInstance")
        val instance by lazy {
            FloatManager()
        }

        /** 同 [instance]。 */
        @JvmStatic
        fun getInstance(): FloatManager = instance

    }

    /**
     * Cover URL waiting for the float view to exist; set by updateCover only while there is no
     * float, and reset to empty once a cover is loaded. Empty means nothing is pending.
     */
    private var imageUrl: String = ""

    fun initFloat(activity: FragmentActivity) {
        if (!PermissionUtils.checkPermission(activity)) {
            // Once the user taps the left button this flag is stored, and every later call without
            // permission returns here with no prompt and no float.
            val isNeverShowFloat = LocalSetting.isSetting("key_is_never_show_float")
            if (isNeverShowFloat) {
                return
            }
            CommonStrongTipsDialog.newInstance().setData(
                    "温馨提示",
                    "开启浮窗权限,方便随时切换播放页面哦~",
                    headDrawableResId = R.mipmap.icon_dialog_permission_tip_head,
                    leftBtnText = "不再提示",
                    rightBtnText = "去开启",
                    leftBtnClickListener = {
                        LocalSetting.settting(true, "key_is_never_show_float")
                    },
                    rightBtnClickListener = {
                        PermissionUtils.requestPermission(activity, object : OnPermissionResult {
                            override fun permissionResult(isOpen: Boolean) {
                                // A denied request, or a logged-out user, gets no float. Calling
                                // again later shows the prompt again.
                                if (isOpen && LocalRemark.isLogin()) {
                                    initFloatSetting(activity)
                                }
                            }
                        })
                    }
            ).show(activity.supportFragmentManager)
        } else {
            // The tag lookup keeps repeated calls from building a second float, and logged-out
            // users get none.
            if (EasyFloat.getFloatView("playerFloat") == null && LocalRemark.isLogin()) {
                initFloatSetting(activity)
            }
        }
    }


    private fun initFloatSetting(activity: FragmentActivity) {
        // Tapping anywhere on the inflated layout records an analytics event and opens the player
        // screen. The float is shown only while the app is in the foreground and snaps to a
        // horizontal side after dragging. It starts from the bottom-right corner, shifted by -15dp
        // horizontally and -90dp vertically. The listed activities are passed to setFilter, which
        // in EasyFloat marks pages on which the float is not shown.
        EasyFloat.with(activity).setLayout(R.layout.viewgroup_float) {
            it.setOnClickListener {
                SensorsAnalyticsEvent.track("JZ_PlayIconClick")
                AudioPlayerManager.getInstance().showPlayAct(activity)
            }
        }.setShowPattern(ShowPattern.FOREGROUND).setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag("playerFloat").setDragEnable(true).setGravity(
                        Gravity.BOTTOM or Gravity.RIGHT, -DensityUtil.dp2px(15f), -DensityUtil.dp2px(90f))
                .setMatchParent(false, false).setAnimator(DefaultAnimator()).setFilter(
                        MainActivity::class.java,
                        AudioPlayActivity::class.java,
                        AcademyPlayActivity::class.java,
                        VideoActivity::class.java, LoginActivity::class.java,
                        SplashActivity::class.java, PhoneOperateActivity::class.java,
                        LiveActivity::class.java, LivePortraitActivity::class.java,
                        EbookTextPageActivity::class.java, NewRadioPlayActivity::class.java,
                        VideoTopicDetailActivity::class.java
                ).registerCallbacks(object : OnFloatCallbacks {
                    override fun dismiss() {
                    }

                    override fun hide(view: View) {
                    }

                    override fun show(view: View) {
                    }

                    override fun touchEvent(view: View, event: MotionEvent) {
                    }

                    // Applies a cover that arrived before the view existed: updateCover now finds
                    // the float, loads the image and clears imageUrl.
                    override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {
                        if (imageUrl.isNotEmpty()) {
                            updateCover(imageUrl)
                        }
                    }

                    override fun drag(view: View, event: MotionEvent) {
                    }

                    override fun dragEnd(view: View) {
                    }
                }).show()
    }

    /**
     * p goes straight to the progress ring with no scaling or clamping; with no float this does
     * nothing.
     */
    fun updateProgress(p: Float) {
        val view = EasyFloat.getFloatView("playerFloat")
        view?.run {
            findViewById<CircleBarView>(R.id.cbv_float_play).progressNum = p
        }
    }

    fun updateCover(url: String) {
        // Example: updateCover("u") before creation stores "u" and the lookup below finds nothing;
        // after creation, createdResult calls updateCover("u"), which loads it and resets imageUrl
        // to "".
        if (EasyFloat.getFloatView("playerFloat") == null) {
            imageUrl = url
        }
        val view = EasyFloat.getFloatView("playerFloat")
        view?.run {
            findViewById<ImageView>(R.id.iv_float_play_cover).run {
                loadCircleByApplication(this, url)
                imageUrl = ""
            }
        }
    }

    /**
     * The button's activated state remembers the last value passed in, so the cover starts
     * rotating only on a change from not playing to playing, and repeated true calls do not
     * restart the animation. False stops the rotation.
     */
    fun updatePlayBtn(isPlaying: Boolean) {
        val view = EasyFloat.getFloatView("playerFloat")
        view?.run {
            if (isPlaying) {
                if (findViewById<ImageView>(R.id.cb_float_start_or_stop).isActivated) {
                } else {
                    AnimatorUtil.rotate(findViewById<ImageView>(R.id.iv_float_play_cover))
                }
            } else {
                var id = findViewById<ImageView>(R.id.iv_float_play_cover)
                id.clearAnimation()
            }
            // Written after the checks above, because those checks must read the previous state.
            findViewById<ImageView>(R.id.cb_float_start_or_stop).isActivated = isPlaying
        }
    }

    /**
     * After dismissal the tag lookup finds no float, so later updates do nothing until initFloat
     * builds a new one.
     */
    fun hide() {
        EasyFloat.dismiss("playerFloat")
    }

}
