/*
 * Shows the radio home screen. At start a default cover is blurred into the header, and the
 * presenter fetches the index. getIndexSuccess stores the result in mBean, replaces the cover and
 * blur, and fills in the texts. The subscribe button depends on both mBean.subscribe and whether
 * notifications are enabled, so it is recomputed on load and again in onResume to pick up settings
 * changed outside the app. A subscribe tap passes a notification check and then the presenter, and
 * subscribeSuccess marks mBean as subscribed. A tab bar and pager host two fragments.
 */
package com.jz.jzkjapp.ui.radio.home

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.getStatusBarHeight
import com.hjq.xtoast.XToast
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.loadBitmapWithCallback
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.model.FMIndexBean
import com.jz.jzkjapp.ui.radio.home.note.RadioNoteFragment
import com.jz.jzkjapp.ui.radio.home.program.RadioProgramFragment
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import jp.wasabeef.blurry.Blurry
import kotlinx.android.synthetic.main.activity_radio_home.*
import kotlinx.android.synthetic.main.layout_toast_complete.view.*
import kotlin.math.abs

/**
 * 电台首页
 */
class RadioHomeActivity : BaseActivity<RadioHomePresenter>(), RadioHomeView {

    override fun getLayout(): Int = R.layout.activity_radio_home

    override fun loadPresenter() = RadioHomePresenter(this)

    /**
     * Set only by getIndexSuccess and null until then, so share and subscribe taps do nothing
     * before the index arrives.
     */
    var mBean: FMIndexBean? = null

    override fun initViewAndData() {
        initBar()
        initHeadBg()
        initBody()

        // Fired after the views are set up because its callbacks write straight into them.
        mPresenter.getFMIndex()
    }

    // 顶部背景色及封面
    private fun initHeadBg() {
        // The default cover is decoded at only 100x100 to feed the cover and the blur. The real
        // cover from getIndexSuccess replaces both.
        Glide.with(this)
            .asBitmap()
            .load(R.mipmap.bg_radio_def_cover)
            .override(100, 100)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The Glide callback is asynchronous, so it stops here if the activity was
                    // destroyed before the bitmap arrived.
                    if (isDestroyed) return
                    iv_radio_home_cover.load(resource, 3)
                    Blurry.with(this@RadioHomeActivity)
                        .radius(50)
                        .color(ContextCompat.getColor(this@RadioHomeActivity, R.color.black_40a))
                        .from(resource)
                        .into(iv_radio_home_bg)
                }
            })
    }

    private fun initBody() {
        tab_radio_home.setData(listOf("节目", "互动"))
        tab_radio_home.setTabIsAdjustMode(true)
        tab_radio_home.setTextSize(16f)

        vp_radio_home.addPages(
            listOf(
                RadioProgramFragment.newInstance(),
                RadioNoteFragment.newInstance()
            )
        )
        vp_radio_home.update()

        // Bound after the pages are added and updated, so the tabs map in order: "节目" to the
        // program fragment and "互动" to the note fragment.
        tab_radio_home.bindViewpager(vp_radio_home)
    }

    /**
     * 导航栏样式设置
     */
    private fun initBar() {
        // 设置沉浸式状态栏
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(false)
            statusBarColor(R.color.transparent) // 状态栏颜色
            // Posted so it runs after layout. The status bar is transparent and windows are not
            // fitted, so the bar is pushed down by the status bar height.
            fl_radio_home_bar.post {
                fl_radio_home_bar.setMargin(
                    0, this@RadioHomeActivity.getStatusBarHeight(), 0, 0
                )
            }
            init()
        }

        // verticalOffset goes negative as the app bar collapses. Past 30dp in magnitude the title
        // shows the fixed station name, otherwise it is blank. This replaces the title set in
        // getIndexSuccess on the next offset change.
        appbar_radio_home.addOnOffsetChangedListener { _, verticalOffset ->
            tv_navbar_title.text =
                if (abs(verticalOffset) > 30f.dpToPx()) "晨光电台" else ""
        }

        tv_navbar_back.onClick {
            finish()
        }

        iv_navbar_share.onClick {
            mBean?.share?.run {
                ShareDialog.newInstance()
                    .setShareType(ShareDialog.LINK_TYPE)
                    .setShareLink(title, desc, link, logo)
                    .show(supportFragmentManager)
            }
        }

        btn_radio_home_subscribe.onClick {
            // The request goes out only from the check's callback and only while mBean says
            // unsubscribed, so taps after a success send nothing.
            PushNotificationUtils.checkLivePushNotification(this) {
                if (mBean?.subscribe == 0)
                    mPresenter.subscribeFM()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: subscribe 1 with notifications on gives a disabled "已订阅" button. Subscribe 1
        // with notifications off gives an enabled "立即订阅" button, which reruns the notification
        // check but never resends the request.
        mBean?.let {
            btn_radio_home_subscribe.isEnabled =
                it.subscribe == 0 || !PushNotificationUtils.isNotificationEnabled(
                    this
                )
            setSubscribeSuccessStatus(
                it.subscribe == 1 && PushNotificationUtils.isNotificationEnabled(
                    this
                )
            )
        }
    }

    override fun getIndexSuccess(bean: FMIndexBean) {
        mBean = bean
        // The cover is fetched at 180x180, and that one bitmap becomes both the cover and the
        // dark-tinted radius-50 blurred background.
        loadBitmapWithCallback(this, bean.cover, 180, 180) {
            iv_radio_home_cover.load(it, 4)
            Blurry.with(this)
                .radius(50)
                .color(ContextCompat.getColor(this, R.color.black_40a))
                .from(it)
                .into(iv_radio_home_bg)
        }

        tv_navbar_title.text = bean.title ?: ""
        tv_radio_home_title.text = bean.title ?: ""
        tv_radio_home_desc.text = bean.desc ?: ""
        // For example, read_count 120 shows as "120播放".
        tv_radio_home_play_count.text = "${bean.read_count}播放"

        // Same rule as in onResume, applied to the fresh bean.
        btn_radio_home_subscribe.isEnabled =
            bean.subscribe == 0 || !PushNotificationUtils.isNotificationEnabled(this)
        setSubscribeSuccessStatus(
            bean.subscribe == 1 && PushNotificationUtils.isNotificationEnabled(
                this
            )
        )
    }

    override fun subscribeSuccess() {
        // Updated locally with no refetch, so later onResume calls keep showing the subscribed
        // state while notifications stay on.
        mBean?.subscribe = 1
        setSubscribeSuccessStatus(true)
        XToast<Any>(this)
            .setDuration(3000)
            .setAnimStyle(android.R.style.Animation_Toast)
            .setView(
                layoutInflater.inflate(
                    R.layout.layout_toast_complete,
                    null
                ).apply {
                    tv_toast_complete_content.text = "订阅成功！晨光早晚安电台一旦更新，我们将第一时间通知你！"
                }
            ).show()
    }

    override fun failure(msg: String) {
        // Both presenter requests report their errors here.
        showToast(msg)
    }

    /**
     * 设置订阅成功状态展示
     */
    private fun setSubscribeSuccessStatus(isSubscribe: Boolean) {
        // The text, icon and colours are chosen only here. Each branch sets isEnabled, so it
        // overrides any assignment made just before the call.
        if (isSubscribe) {
            btn_radio_home_subscribe.isEnabled = false
            btn_radio_home_subscribe.text = "已订阅"
            btn_radio_home_subscribe.setLeftDrawables(R.mipmap.icon_radio_home_subscribe_success)
            btn_radio_home_subscribe.setBgColor(ContextCompat.getColor(this, R.color.white_10a))
            btn_radio_home_subscribe.setTextColor(ContextCompat.getColor(this, R.color.white_80a))
        } else {
            btn_radio_home_subscribe.isEnabled = true
            btn_radio_home_subscribe.text = "立即订阅"
            btn_radio_home_subscribe.setLeftDrawables(R.mipmap.icon_radio_home_subscribe)
            btn_radio_home_subscribe.setBgColor(ContextCompat.getColor(this, R.color.white))
            btn_radio_home_subscribe.setTextColor(ContextCompat.getColor(this, R.color.black_80a))
        }
    }

}
