/*
 * Ebook audio player screen. It reads product, type and chapter ids from the launching intent,
 * connects to the shared AudioPlayerManager, gives the page a random background colour, hosts a
 * note list and asks the presenter for the chapter's audio info. Clicks go either to the
 * presenter, whose results come back through the EbookPlayView methods, or straight to the player.
 * Player state comes back through the EbookPlayerCallbackImp methods, which update the seek bar,
 * titles and the play toggle or loading indicator. The field bean holds the current chapter, and
 * both exits compare it with the chapter the screen was opened with.
 */
package com.jz.jzkjapp.ui.play.ebook

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.core.view.ViewPropertyAnimatorListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.EbookAudioBean
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.EbookPlayerCallbackImp
import com.jz.jzkjapp.ui.note.NoteListFragment
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.BottomListDialog
import com.jz.jzkjapp.widget.dialog.EbookCatalogDialog
import com.jz.jzkjapp.widget.dialog.InputDialog
import com.jz.jzkjapp.widget.view.IndicatorSeekBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.listeners.AppBarStateChangeListener
import com.melrenia.des.utils.SystemUtil
import kotlinx.android.synthetic.main.activity_ebook_play.*

@Deprecated("EBookPLay is abandoned")
class EbookPlayActivity : BaseActivity<EbookPlayPresenter>(), EbookPlayView, EbookPlayerCallbackImp,
    View.OnClickListener {
    // Assigned in initPlayManager, which initViewAndData runs before any listener is attached, so
    // clicks and player callbacks can rely on it.
    private lateinit var playerManager: AudioPlayerManager
    // Current chapter, null until getAudioInfoSuccess or onPreStart fills it. While it is null,
    // the exits finish without setting a result.
    private var bean: EbookAudioBean? = null
    lateinit var noteListFragment: NoteListFragment
    // These are colour resource ids, not ARGB values. initNavBg resolves one for the root view but
    // passes the raw id to the status bar.
    val bg_colors = listOf<Int>(
        R.color.color_736978, R.color.color_968C8C, R.color.color_828C82,
        R.color.color_A07D7D, R.color.color_8291A0
    )
    // The speed dialog compares these strings with the speed label text. onPlaying writes that
    // label from Float.toString, so a speed of 1.5f shows as "1.5" and matches its entry.
    private val playSpeeds = listOf("0.5", "0.75", "1.0", "1.25", "1.5", "1.75", "2.0")
    private var product_id = ""
    private var product_type = ""
    // Keeps the chapter the screen was opened with and is never reassigned later. A missing extra
    // leaves it empty, which turns off the result in both exits.
    private var chapter_id: String = ""

    override fun getLayout(): Int = R.layout.activity_ebook_play
    override fun loadPresenter(): EbookPlayPresenter = EbookPlayPresenter(this)
    // The ids must be read first, because initNotesFragment uses product_id and the final audio
    // request uses chapter_id.
    override fun initViewAndData() {
        product_id = intent.getStringExtra("intent_product_id") ?: ""
        product_type = intent.getStringExtra("intent_product_type") ?: ""
        chapter_id = intent.getStringExtra("intent_chapter_id") ?: ""

        initPlayManager()
        initListener()
        initNavBg()
        initNotesFragment()

        SystemUtil.requestIgnoreBatteryOptimizations(this)

        // The reply arrives in getAudioInfoSuccess, or in failure, which closes the screen.
        mPresenter.getAudioInfo(chapter_id)
    }

    private fun initPlayManager() {
        playerManager = AudioPlayerManager.getInstance()
        // When no user info is stored, the avatar is not loaded and the layout's own image stays.
        LocalBeanInfo?.userMainInfo?.user_info?.apply {
            iv_ebook_user_logo.loadAvatar(this.avatarurl)
        }
    }

    private fun initNavBg() {
        // random() picks one of the five resource ids, and getColor turns it into the colour value
        // for the root view.
        val idx = bg_colors.random()
        val color = resources.getColor(idx)

        rly_ebook_play_root.setBackgroundColor(color)

        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(idx)
            statusBarDarkFont(true)
            init()
        }

        appbar_ebook_play.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                // Collapsed hides the controls header, expanded shows it and hides the small
                // title, and IDLE covers the states between them, where the title is shown.
                when (state) {
                    State.COLLAPSED -> {
                        AnimatorUtil.alphaGone(iv_ebook_play_play_or_stop_bg, null)
                        line_ebook_play.viewGone()
                        tv_ebook_play_list_label.viewGone()
                        tv_ebook_play_text_page_label.viewGone()
                    }
                    State.EXPANDED -> {
                        AnimatorUtil.scaleShow(tv_ebook_play_list_label,null)
                        AnimatorUtil.scaleShow(tv_ebook_play_text_page_label,null)
                        // The divider is shown when the fade-in starts, not when it ends, so it
                        // appears together with the play background.
                        AnimatorUtil.alphaShow(iv_ebook_play_play_or_stop_bg,object :ViewPropertyAnimatorListener{
                            override fun onAnimationStart(view: View?) {
                                line_ebook_play.viewVisible()
                            }

                            override fun onAnimationEnd(view: View?) {
                            }

                            override fun onAnimationCancel(view: View?) {
                            }
                        })
                        tv_ebook_play_title.viewGone()
                    }
                    State.IDLE -> {
                        tv_ebook_play_title.viewVisible()
                    }
                }
            }
        })

        iv_ebook_play_back.onClick{
            bean?.let {
                // Example: opened with "12" and now playing chapter 15, so "15" != "12" and the
                // result carries bean.path under the same key. If the chapter is unchanged, no
                // result is set.
                if(chapter_id.isNotEmpty() && chapter_id != it.chapter_id.toString()){
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("intent_chapter_id",it.path)
                    })
                }
            }
            finish()
        }

        iv_ebook_play_share.onClick {
        }


    }

    private fun initNotesFragment() {
        // onPreStart calls this each time a chapter starts. The guard keeps the same fragment
        // while the product is the same and replaces it only when the product changes.
        if (::noteListFragment.isInitialized && product_id == noteListFragment.productId) return
        noteListFragment = NoteListFragment.newInstance("读者书评", product_id, product_type, "", null, true)
        // commitAllowingStateLoss lets this run from a player callback after the state has been
        // saved, without throwing.
        supportFragmentManager.beginTransaction().replace(R.id.fly_ebook_play_notes, noteListFragment)
            .commitAllowingStateLoss()
    }

    private fun initListener() {
        lly_ebook_play_show_play_list.onClick(this)
        tv_ebook_play_speed_btn.onClick(this)
        rly_ebook_play_play_or_stop.onClick(this)
        iv_ebook_play_last.onClick(this)
        iv_ebook_play_next.onClick(this)
        lly_ebook_play_show_text_page.onClick(this)
        iv_ebook_play_logo.onClick(this)
        // Empty text stops with a toast. Otherwise the pictures are uploaded first, and the note
        // is added with their returned file paths. The result reaches addNoteSuccess or
        // addNoteFailure.
        tv_ebook_add_note.onClick {
            InputDialog.newInstance().apply {
                hint = "优质的书评内容将会优先展示喔~"
                title = "写书评"
                isShowPicsList = true
            }.setCallBack(object : InputDialog.CallBack{
                override fun onSend(inputContent: String,pics: List<String>) {
                    if(inputContent.isEmpty()){
                        showToast("请输入书评内容")
                        return
                    }

                    showLoadingDialog()
                    mPresenter.uploads(pics, object : UpLoadPhotoUtil.OnUploadListListener {
                        override fun uploadSuccess(results: MutableList<UpLoadResultBean>) {
                            // product_id is passed for both the second and third parameters.
                            mPresenter.add(
                                product_type,
                                product_id,
                                product_id,
                                inputContent,
                                results.map { it.file_path })
                        }

                        override fun uploadFailure(msg: String?) {
                            showToast("上传图片失败!")
                        }

                    })
                }

            }).show(supportFragmentManager)

        }

        seek_bar_ebook_play.setOnSeekBarChangeListener(object : IndicatorSeekBar.OnIndicatorSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int) {
            }

            // The player seeks only when the drag ends, and only to the final progress. Progress
            // uses the same units as the max that onPlaying sets from duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    playerManager.setCurPlayPosition(it.progress)
                }
            }
        })

    }

    // The click is reported to SensorsData after any branch runs, including for ids not handled
    // here.
    override fun onClick(v: View?) {
        when (v?.id) {
            // The book detail reply arrives in initSuccess, which opens the catalog.
            R.id.lly_ebook_play_show_play_list -> mPresenter.getDetail(product_id)
            R.id.tv_ebook_play_speed_btn -> {
                val text = tv_ebook_play_speed_label.text
                BottomListDialog.newInstance().apply {
                    title = "播放速度"
                    for (speed in playSpeeds) {
                        // The entry whose text matches the current label is marked as selected.
                        addData(speed, text == speed)
                    }
                    setCallBack(object : BottomListDialog.CallBack {
                        override fun onItemClick(postion: Int, title: String) {
                            tv_ebook_play_speed_label.text = title
                            // The position indexes playSpeeds, so position 4 gives "1.5" and a
                            // speed of 1.5f.
                            playerManager.speed = playSpeeds[postion].toFloat()
                        }
                    })
                }.show(supportFragmentManager)
            }
            R.id.rly_ebook_play_play_or_stop -> {
                if (playerManager.isPlaying) {
                    playerManager.pause()
                } else {
                    playerManager.resume()
                }
                // This reads isPlaying after the pause or resume, so the toggle shows the new
                // state.
                cb_ebook_play_play_or_stop.isChecked = playerManager.isPlaying
            }
            R.id.iv_ebook_play_last -> {
                // The toggle is swapped for the loading indicator while the chapter changes.
                // onPlaying, onPreStart and the stop callbacks hide it again.
                cb_ebook_play_play_or_stop.viewGone()
                iv_ebook_play_loading.viewVisible()
                playerManager.last()
            }
            R.id.iv_ebook_play_next ->{
                cb_ebook_play_play_or_stop.viewGone()
                iv_ebook_play_loading.viewVisible()
                playerManager.next()
            }

            // Leaves the screen the same way as the back button, returning the new chapter path
            // when the chapter changed.
            R.id.lly_ebook_play_show_text_page -> {
                bean?.let {
                    if(chapter_id.isNotEmpty() && chapter_id != it.chapter_id.toString()){
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("intent_chapter_id",it.path)
                        })
                    }
                }
                finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // A null detail shows nothing. Picking a catalog entry reloads the audio info for that
    // chapter, and its path argument is not used.
    override fun initSuccess(t: EbookDetailBean?) {
        if (t != null) {
            EbookCatalogDialog.newInstance(t.book.product_id.toString()).apply {
                ebookDetailBean = t
                callback = object : EbookCatalogDialog.Callback {
                    override fun onCatalogItemClick(chapter_id: String, path: String) {
                        mPresenter.getAudioInfo(chapter_id)
                    }
                }
            }.show(supportFragmentManager)
        }
    }

    override fun initFailure(msg: String?) {
        showToast(msg)
    }

    override fun addNoteSuccess(bean: NoteListBean) {
        showToast("发送成功!")
        // The refresh runs only when the fragment exists and is attached.
        if (::noteListFragment.isInitialized && noteListFragment.isAdded) {
            noteListFragment.refresh()
        }
    }

    override fun addNoteFailure(s: String) {
        showToast(s)
    }

    override fun getAudioInfoSuccess(t: EbookAudioBean) {
        bean = t
        tv_ebook_play_title.text = t.name
        tv_ebook_play_name.text = t.name
        iv_ebook_play_logo.loadNoCorpNoDef(t.book_cover)
        play(t)
    }

    // This does not start playback. It only syncs the toggle with the player's current state.
    private fun play(t: EbookAudioBean) {
        cb_ebook_play_play_or_stop.isChecked = playerManager.isPlaying
    }

    override fun failure(msg: String) {
        showToastAndFinish(msg)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onPlaying(bean: EbookAudioBean) {
        // The seek bar is not updated while the user holds it, so a playback tick does not move
        // the thumb out from under the finger.
        if (!seek_bar_ebook_play.isPressed) {
            seek_bar_ebook_play.max = bean.duration.toInt()
            // A null or empty position shows as 0. Otherwise the position string is parsed as an
            // Int.
            if (bean.position.isNullOrEmpty()) {
                seek_bar_ebook_play.setProgress(0)
            } else
                seek_bar_ebook_play.setProgress(bean.position!!.toInt())
            tv_ebook_play_speed_label.text = playerManager.speed.toString()
        }
        // This ends the swap that the last and next buttons started.
        if (iv_ebook_play_loading.isShown) {
            iv_ebook_play_loading.viewGone()
            cb_ebook_play_play_or_stop.viewVisible()
        }
        // Only an unchecked toggle is changed here. A checked one is left for onPlayPause or the
        // stop callbacks to clear.
        if (!cb_ebook_play_play_or_stop.isChecked) {
            cb_ebook_play_play_or_stop.isChecked = playerManager.isPlaying
        }

    }

    // Runs when a chapter starts, including one reached through last, next or the catalog. It
    // re-enables the seek bar that onPlayReset disabled and replaces bean, so the exits see the
    // new chapter.
    override fun onPreStart(bean: EbookAudioBean) {
        seek_bar_ebook_play.isEnabled = true
        iv_ebook_play_loading.viewGone()
        cb_ebook_play_play_or_stop.isChecked = playerManager.isPlaying
        cb_ebook_play_play_or_stop.viewVisible()
        this.bean = bean
        tv_ebook_play_title.text = bean.name
        tv_ebook_play_name.text = bean.name
        iv_ebook_play_logo.loadNoCorpNoDef(bean.book_cover)
        initNotesFragment()
    }

    override fun onPlayReset() {
        // The seek bar stays disabled until onPreStart turns it back on.
        seek_bar_ebook_play.isEnabled = false

    }

    override fun onPlayPause(bean: EbookAudioBean) {
        iv_ebook_play_loading.viewGone()
        cb_ebook_play_play_or_stop.isChecked = false
        cb_ebook_play_play_or_stop.viewVisible()
    }

    override fun onPlayError() {
        showToast("播放出现了点小意外，请重新打开播放页面！")
        iv_ebook_play_loading.viewGone()
        cb_ebook_play_play_or_stop.isChecked = false
        cb_ebook_play_play_or_stop.viewVisible()
    }

    override fun onPlayFinish() {
        // Moves the bar to its end, so a finished chapter shows full progress.
        seek_bar_ebook_play.setProgress(seek_bar_ebook_play.max)
        iv_ebook_play_loading.viewGone()
        cb_ebook_play_play_or_stop.isChecked = false
        cb_ebook_play_play_or_stop.viewVisible()
    }

    override fun onPlayStop() {
        iv_ebook_play_loading.viewGone()
        cb_ebook_play_play_or_stop.isChecked = false
        cb_ebook_play_play_or_stop.viewVisible()
    }

    // Every finish of this screen, including the two exits, slides it out at the bottom with no
    // enter animation.
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }
}
