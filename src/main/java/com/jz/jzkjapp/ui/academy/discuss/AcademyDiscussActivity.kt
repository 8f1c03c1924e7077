/*
 * Shows a topic detail page with its cover, title, guide audio and clock-in state. It reloads that
 * info through the presenter on every onResume and sends taps to clock-in, replenish, share or a
 * class-group QR dialog. A lazily created MediaPlayer plays the guide audio. The tap handler and
 * the onPrepared, onError and onCompletion callbacks keep isPrepare, the audio row's enabled state
 * and the frame animation in step. onPause pauses playback and onDestroy releases the player.
 */
package com.jz.jzkjapp.ui.academy.discuss

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.AcademyDiscussInfoBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.academy.mine.checkin.replenish.ReplenishActivity
import com.jz.jzkjapp.widget.dialog.TeacherQrcodeDialog
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_academy_discuss.*

/**
 * 青训营话题讨论、签到
 */
class AcademyDiscussActivity : BaseActivity<AcademyDiscussPresenter>(), AcademyDiscussView,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    //课程详情接口回调的参数
    private var bean: AcademyDiscussInfoBean? = null

    //话题ID
    var chapterId: String = ""

    //用于播放指导音频
    private var player: MediaPlayer? = null

    //播放音频控件
    private var drawableAnim: AnimationDrawable? = null

    //音频是否已经准备好
    private var isPrepare: Boolean = false

    //打卡状态对应的图片
    private val clockStatusImageRes = listOf(
        R.mipmap.icon_unclocked,//未打卡
        R.mipmap.icon_clocked,//已打卡
        R.mipmap.icon_to_clock_not_today//补卡
    )

    override fun getLayout(): Int {
        return R.layout.activity_academy_discuss
    }

    override fun loadPresenter(): AcademyDiscussPresenter {
        return AcademyDiscussPresenter(this)
    }

    override fun initViewAndData() {
        //获取  话题id
        chapterId = intent.getStringExtra("intent_chapter_id") ?: ""

        setNavBarTitle("")
        navigationBar?.setRightBtnIcon(R.mipmap.icon_nav_share)
        // The cast requires the guide icon's drawable to be an AnimationDrawable; every play and
        // stop path reuses this one instance.
        drawableAnim = (iv_academy_guide_voice.drawable) as AnimationDrawable
        initListener()
    }

    private fun initListener() {

        // Sharing does nothing until initSuccess has stored bean.
        navigationBar?.setNavBarRightBtnListener({
            bean?.let {
                //分享话题详情
                mPresenter.shareAcademyDetail(this, it.chapter_id.toString())
            }
        })

        iv_academy_discuss_clock.onClick {//点击打卡
            bean?.let {
                // clock_status 2 opens ReplenishActivity with the book and chapter ids. Any other
                // status opens AcademyActivityClockInActivity when productType is "6" and
                // studyMode is above 1, and CheckInActivity otherwise.
                if (it.clock_status == 2) {
                    val bundle = Bundle()
                    bundle.putString("intent_book_id", it.book_id.toString())
                    bundle.putString("intent_chapter_id", it.chapter_id.toString())
                    startAct(ReplenishActivity::class.java, bundle)
                } else {
                    //判断是否是时长打卡，时长打卡跳转 时长打卡页
                    if (AcademyDataManager.instance.productType == "6" && AcademyDataManager.instance.studyMode > 1) {
                        startAct(AcademyActivityClockInActivity::class.java)
                    } else {
                        startAct(CheckInActivity::class.java)
                    }
                }
            }
        }

        tv_academy_discuss_btn.onClick {//参与话题讨论
            bean?.let {
                //判断是否已打卡
                if (it.clock_status == 0) {
                    //自动打卡
                    mPresenter.checkIn(it.book_id.toString(), it.chapter_id.toString())
                    // The status is set to 1 locally without waiting for the checkIn response, so
                    // a second tap does not check in again. The clock icon keeps its old image
                    // until the next initSuccess.
                    it.clock_status = 1
                }
                TeacherQrcodeDialog.newInstance().apply {
                    // A null class_qrCode is passed to the dialog as an empty string.
                    qrcode = it.class_qrCode ?: ""
                    title = "加入班群"
                    desc = "参与话题讨论"
                    btnText = "保存二维码并去微信扫码进入班群"
                }.show(supportFragmentManager)
            }
        }

        //判断首次点击该控件后，隐藏掉小红点
        iv_academy_guide_voice_point.viewShow(
            LocalRemark.getRemark(LocalRemark.KEY_ACADEMY_GUIDE_VOICE).isNullOrEmpty()
        )
        // Pauses the shared AudioPlayerManager first so two audio sources do not play at once. The
        // first tap prepares the player asynchronously; once prepared, later taps toggle between
        // pause and resume.
        ll_academy_guide_voice.onClick {//点击播放或停止播放
            bean?.let { bean ->
                if (AudioPlayerManager.instance.isPlaying) {
                    AudioPlayerManager.instance.pause()
                }
                //设置  指导音频的点击标志后，隐藏掉小圆点(持久化)
                iv_academy_guide_voice_point.viewGone()
                // The stored value is the audio URL; the red-dot check above only tests whether
                // anything non-empty is stored under this key.
                LocalRemark.remark(bean.audio.audio_url, LocalRemark.KEY_ACADEMY_GUIDE_VOICE)
                if (!isPrepare) {
                    // Disabled until onPrepared, onError or a failed setup re-enables it, so a
                    // second tap cannot start another prepareAsync.
                    ll_academy_guide_voice.isEnabled = false
                    ll_academy_guide_voice.isClickable = false
                    // The player and its listeners are created only once. After onError or
                    // onCompletion resets it, the same instance is prepared again.
                    if (player == null) {
                        player = MediaPlayer()
                        player?.setOnPreparedListener(this)
                        player?.setOnErrorListener(this)
                        player?.setOnCompletionListener(this)
                    }
                    try {
                        //补充上https:前缀
                        player?.setDataSource("${if (bean.audio.audio_url != null && !bean.audio.audio_url!!.startsWith("http")) "https:" else ""}${bean.audio.audio_url}")
                        player?.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // reset returns the player to its idle state so the next tap can set the
                        // data source again, and re-enabling the row lets the user retry.
                        player?.reset()
                        ll_academy_guide_voice.isEnabled = true
                        ll_academy_guide_voice.isClickable = true
                    }
                } else {
                    // selectDrawable(0) puts the icon back on its first frame so it looks idle
                    // while paused.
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

    //填充页面数据
    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up status changes made on the clock-in or replenish
        // screens.
        mPresenter.initData(chapterId)
    }

    override fun initSuccess(t: AcademyDiscussInfoBean?) {
        // A null response leaves the previous bean and views unchanged.
        if (t == null) return
        bean = t
        setNavBarTitle(t.special_title)
        //封面图
        iv_academy_discuss_avatar.loadNormal(t.cover)
        //标题
        tv_academy_discuss_title.text = t.name.toString()
        //指导音频  时长
        tv_academy_guide_voice_time.text = "${t.audio.duration}s"
        //话题描述
        tv_academy_discuss_desc.text = t.audio.remark ?: ""
        //打卡 规则
        iv_academy_discuss_rule.loadNormalNoDef(t.guide)
        // clock_status indexes clockStatusImageRes: 0 is unclocked, 1 is clocked and 2 is
        // replenish. Any other value hides the icon and leaves its image as it was.
        if (t.clock_status in 0..2) {
            //打卡状态
            iv_academy_discuss_clock.setImageResource(clockStatusImageRes[t.clock_status])
        }
        //是否显示  打卡按钮，true 显示  false 隐藏
        iv_academy_discuss_clock.viewShow(t.clock_status in 0..2)
    }

    override fun initFailure(msg: String?) {
        showToast(msg)
    }

    /**
     * 停止音频播放
     */
    override fun onDestroy() {
        // The player is stopped, released and set to null, so any later callback's player?. calls
        // do nothing.
        super.onDestroy()
        //进行内存回收处理
        if (drawableAnim != null && drawableAnim!!.isRunning) {
            drawableAnim!!.stop()
            drawableAnim = null
        }
        player?.stop()
        player?.release()
        player = null
    }

    //音频转换为流媒体  准备完成
    override fun onPrepared(mp: MediaPlayer?) {
        // With isPrepare true, later taps toggle playback instead of preparing again. Re-enabling
        // the row undoes the disable done before prepareAsync.
        isPrepare = true
        drawableAnim?.start()
        player?.start()

        ll_academy_guide_voice.isEnabled = true
        ll_academy_guide_voice.isClickable = true
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        drawableAnim?.stop()
        drawableAnim?.selectDrawable(0)
        // reset and isPrepare false make the next tap prepare from scratch. Returning true marks
        // the error as handled, so MediaPlayer does not follow it with onCompletion.
        player?.reset()
        isPrepare = false

        ll_academy_guide_voice.isEnabled = true
        ll_academy_guide_voice.isClickable = true
        return true
    }

    override fun onCompletion(mp: MediaPlayer?) {
        drawableAnim?.stop()
        drawableAnim?.selectDrawable(0)
        player?.stop()
        // Because the player is reset and isPrepare is cleared, the next tap sets the data source
        // again and plays from the start rather than resuming.
        player?.reset()
        isPrepare = false
    }

    /**
     * 暂停音频播放
     */
    override fun onPause() {
        super.onPause()
        drawableAnim?.stop()
        drawableAnim?.selectDrawable(0)
        // isPrepare stays true here, so after returning to the page a tap resumes from the paused
        // position.
        player?.pause()

    }

}
