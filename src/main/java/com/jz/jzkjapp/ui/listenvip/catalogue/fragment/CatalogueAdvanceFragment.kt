/*
 * Shows the introduction page for one lock-in, identified by the id passed in the fragment
 * arguments, and lets the user sign up for it. initViewAndData reads the id, asks the presenter
 * for data and starts the join-button pulse; the presenter later calls initSuccess, which fills
 * the views and wires the click handlers. Sign-up goes back through the presenter, and on success
 * the host CatalogueActivity switches to page 1. A welcome clip plays through a MediaPlayer
 * created on first tap, whose callbacks are this fragment; onDestroyView stops and releases it.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Html
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CatalogueAdvanceBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.widget.dialog.ClassQrcodeDialog
import com.jz.jzkjapp.widget.view.BottomView
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

class CatalogueAdvanceFragment : BaseFragment<CatalogueAdvancePresenter>(), CatalogueAdvanceView, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener
        , MediaPlayer.OnCompletionListener {

    companion object {
        @JvmStatic
        fun newInstance(lockinId: String): CatalogueAdvanceFragment {
            return CatalogueAdvanceFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_info", lockinId)
                }
            }
        }
    }

    // Created on the first tap of the welcome row, reused on later taps, released and nulled in
    // onDestroyView.
    private var player: MediaPlayer? = null
    // The speaker icon's frame animation; it starts on play and stops on completion, error or view
    // destruction.
    private var drawableAnim: AnimationDrawable? = null
    // Fallback id used when the arguments lack the key; the same value is later sent to signUp and
    // startCatalogueFragment.
    private var lockinId = "1"

    override fun getLayout(): Int = R.layout.fragment_catalogue_advance

    override fun loadPresenter(): CatalogueAdvancePresenter = CatalogueAdvancePresenter(this)

    override fun initViewAndData() {
        lockinId = arguments?.getString("intent_info") ?: "1"
        // Asynchronous: the result arrives in initSuccess, or an error message in initFailure.
        mPresenter.getData(lockinId)
        // Runs whether or not the class block is shown later, so the button may pulse inside a
        // layout that stays hidden.
        joinClassBtAnim()
    }

    override fun initSuccess(t: CatalogueAdvanceBean?) {
        // A null result leaves every view as the layout defines it; requireView throws if the view
        // is already gone when the callback arrives.
        t?.let { catalogueBean ->
            (activity as? CatalogueActivity)?.apply {
                this.setCatalogueTitle(catalogueBean.name)
            }
            //头像
            requireView().findViewById<ImageView>(R.id.iv_catalogue_advance_avatar).apply {
                // Avatar and nickname come from locally stored user info, not from the response.
                loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)
            }
            //名字
            requireView().findViewById<TextView>(R.id.tv_catalogue_advance_name).apply {
                this.text = LocalBeanInfo.getUserMainInfo()?.user_info?.nickname
            }
            //标题
            requireView().findViewById<TextView>(R.id.tv_catalogue_advance_detail).apply {
                this.text = "${getString(R.string.catalogue_advance_product_name)}${catalogueBean.name}"
            }
            //说明内容
            requireView().findViewById<TextView>(R.id.tv_catalogue_advance_voice_title).apply {
                this.text = catalogueBean.welcome?.title
            }
            //领取红包规则
            requireView().findViewById<TextView>(R.id.tv_catalogue_advance_get_bonus_title).apply {
                this.text = catalogueBean.rule?.title
            }
            //课程
            if (catalogueBean.day > 0) {
                requireView().findViewById<TextView>(R.id.tv_catalogue_advance_content).apply {
                    this.viewVisible()
                    // The day count is inserted as text into the format string, and the result is
                    // parsed as HTML.
                    this.text = Html.fromHtml(String.format(getString(R.string.catalogue_advance_product_content), catalogueBean.day.toString()))
                }
            }
            //扫一扫
            if (catalogueBean.cls != null && catalogueBean.cls!!.is_show == 1) {
                requireView().findViewById<ConstraintLayout>(R.id.ll_catalogue_advance_class).apply {
                    this.viewVisible()
                }
                requireView().findViewById<TextView>(R.id.tv_catalogue_advance_class_detail).apply {
                    this.text = catalogueBean.cls?.desc
                }
                requireView().findViewById<Button>(R.id.bt_catalogue_advance_class_join).setOnClickListener {
                    ClassQrcodeDialog.newInstance().apply {
                        // A null qrcode becomes an empty string.
                        this.qrcode = catalogueBean.cls?.qrcode.orEmpty()
                        this.des = this@CatalogueAdvanceFragment.activity?.getString(R.string.catalogue_advance_qrcode_des) ?: ""
                        this.title = "保存图片，打开微信扫一扫"
                    }.show(childFragmentManager)
                }
            }
            //领取红包详情
            if (catalogueBean.rule != null) {
                // The rule content is handed to an embedded H5PageFragment;
                // commitAllowingStateLoss lets the commit go through even after state is saved.
                childFragmentManager.beginTransaction()
                        .replace(
                                R.id.fl_catalogue_advance_get_bonus_detail,
                                H5PageFragment.newInstance(catalogueBean.rule?.content.orEmpty())
                        )
                        .commitAllowingStateLoss()
            }
            //签约
            requireView().findViewById<BottomView>(R.id.bt_catalogue_advance_start).apply {
                this.setOnEventListener(object : BottomView.OnEventListener {
                    override fun onBtnClick() {
                        // signUpSuccess dismisses this dialog.
                        showLoadingDialog()
                        mPresenter.signUp(lockinId)
                    }
                })
            }
            //录音
            requireView().findViewById<ImageView>(R.id.iv_catalogue_advance_voice_point).viewShow(LocalRemark.getRemark("remark_catalogue_advance_voice").isNullOrEmpty())
            requireView().findViewById<TextView>(R.id.tv_catalogue_advance_voice_time).apply {
                this.text = catalogueBean.welcome?.media_time
            }
            requireView().findViewById<LinearLayout>(R.id.ll_catalogue_advance).apply {
                this.setOnClickListener {
                    // With no welcome data, tapping does nothing.
                    catalogueBean.welcome?.let { welcomeBean ->
                        drawableAnim = requireView().findViewById<ImageView>(R.id.iv_catalogue_advance_voice).drawable as AnimationDrawable
                        if (drawableAnim?.isRunning == false) drawableAnim?.start()
                        // Pauses the app-wide audio player so the two sounds do not overlap.
                        if (AudioPlayerManager.getInstance().getIsPlaying()) {
                            AudioPlayerManager.getInstance().pause()
                        }
                        requireView().findViewById<ImageView>(R.id.iv_catalogue_advance_voice_point).viewGone()
                        // Records media_url so the remark is non-empty and the dot stays hidden
                        // next time.
                        LocalRemark.remark(welcomeBean.media_url, "remark_catalogue_advance_voice")
                        if (player == null) {
                            player = MediaPlayer().apply {
                                setOnPreparedListener(this@CatalogueAdvanceFragment)
                                setOnErrorListener(this@CatalogueAdvanceFragment)
                                setOnCompletionListener(this@CatalogueAdvanceFragment)
                            }
                        }
                        try {
                            // reset returns the player to idle so a new source can be set after an
                            // earlier play or stop; playback begins in onPrepared.
                            player!!.reset()
                            player!!.setDataSource("${if (welcomeBean.media_url?.startsWith("http") == false) "https:" else ""}${welcomeBean.media_url}")
                            player!!.prepareAsync()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun joinClassBtAnim() {
        // Scales from 1.0 to 1.08 about the centre over 1 s, then back, repeating forever.
        val scaleAnim = ScaleAnimation(1.0f, 1.08f, 1.0f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnim.duration = 1000
        scaleAnim.repeatMode = Animation.REVERSE
        scaleAnim.repeatCount = Animation.INFINITE
        requireView().findViewById<Button>(R.id.bt_catalogue_advance_class_join).startAnimation(scaleAnim)
    }

    override fun signUpSuccess(s: BaseCommonBean) {
        dismissLoadingDialog()
        (activity as? CatalogueActivity)?.apply {
            // Reopens the catalogue on page 1 with the same lock-in id.
            this.startCatalogueFragment(1, this@CatalogueAdvanceFragment.lockinId)
        }
    }

    override fun initFailure(msg: String?) {
        // Shared by both load and sign-up failures.
        showToast(msg)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Called once prepareAsync finishes.
        player?.start()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        drawableAnim?.stop()
        player?.stop()
        // Returning true marks the error as handled, so onCompletion is not called afterwards.
        return true
    }

    override fun onCompletion(mp: MediaPlayer?) {
        drawableAnim?.stop()
        player?.stop()
    }

    override fun onDestroyView() {
        // Nulling the player makes a later view create a fresh one.
        super.onDestroyView()
        if (drawableAnim?.isRunning == true) {
            drawableAnim?.stop()
            drawableAnim = null
        }
        player?.stop()
        player?.release()
        player = null
    }
}
