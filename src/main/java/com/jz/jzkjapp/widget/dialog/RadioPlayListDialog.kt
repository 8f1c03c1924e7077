/*
 * A bottom dialog that pages through a radio program list, highlights the entry the audio player
 * is on, and lets the user switch programs or cycle the play mode. Callers pass the request inputs
 * through setData and attach listeners before showing it. initView then wires the views and loads
 * page 1, and each load-more asks for the next page. Tapping a row moves the playing flag, reports
 * the row's product id and closes the dialog. refreshCurPlayInfo and refreshCurPlayStatus let
 * outside code resync the highlight and its animation.
 */
package com.jz.jzkjapp.widget.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.model.RadioProgramListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.RadioPlayerCallbackImp
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.dialog_radio_play_list.view.*

/**
 * 电台 列表
 */
class RadioPlayListDialog : BaseDialog(), RadioPlayerCallbackImp {

    // Holds the most recent list request; each call to getProgramList overwrites it, so dismiss
    // can cancel only the latest one.
    private var disposable: Disposable? = null
    var adapter: RadioPlayListDialogAdapter? = null
    private var itemClickListener: ((id: String) -> Unit)? = null
    private var mId: String = ""
    // Starts at 1. Page 1 replaces the adapter's list and any later page is appended to it.
    private var page: Int = 1
    private var mFrom = 0
    private var mListType: Int = 0
    private var onPlayModeClickListener: (() -> Unit)? = null
    // A position in this list is the value stored in AudioPlayerManager.curPlayMode, and
    // playModeIcons is read with the same position, so the two lists must stay the same length and
    // order.
    private val playModes = listOf("循环播放", "顺序播放", "单曲循环")
    private val playModeIcons = listOf(
        R.mipmap.icon_radio_play_mode1,
        R.mipmap.icon_radio_play_mode2,
        R.mipmap.icon_radio_play_mode3,
    )

    override fun initView(view: View) {

        view.btn_dialog_radio_play_list_close.onClick {
            dismissAllowingStateLoss()
        }

        view.btn_dialog_radio_play_list_mode.let {
            // curPlayMode is used directly as an index, so it must stay within 0 to 2.
            it.text = playModes[AudioPlayerManager.instance.curPlayMode]
            it.setLeftDrawables(
                playModeIcons[AudioPlayerManager.instance.curPlayMode]
            )
        }
        view.btn_dialog_radio_play_list_mode.onClick {
            // The listener runs before the mode advances, so it still sees the old curPlayMode.
            onPlayModeClickListener?.invoke()

            // The current mode is read back from the button text, and text that matches no entry
            // leaves everything unchanged. Example: the text at index 2 gives (2 + 1) % 3 = 0,
            // which wraps to the first mode.
            playModes.firstOrNull {
                it == view.btn_dialog_radio_play_list_mode.text.toString()
            }?.let { curPlayMode ->
                val index = (playModes.indexOf(curPlayMode) + 1) % playModes.size
                view.btn_dialog_radio_play_list_mode.let {
                    it.text = playModes[index]
                    it.setLeftDrawables(
                        playModeIcons[index]
                    )
                }
                AudioPlayerManager.instance.curPlayMode = index
            }
        }
        adapter = RadioPlayListDialogAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                data[position].also {
                    // Tapping the row that is already playing does nothing and leaves the dialog
                    // open.
                    if (!it.isPlaying) {
                        // Clears only the first other row that is marked playing, meaning one that
                        // differs in product_id or id, before the tapped row is marked.
                        this.data.firstOrNull { adapterItem ->
                            adapterItem.isPlaying && (adapterItem.product_id != it.product_id || adapterItem.id != it.id)
                        }?.apply { isPlaying = false }
                        this.data[position].isPlaying = true
                        notifyDataSetChanged()
                        itemClickListener?.invoke(it.product_id.toString())
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        view.rlv_dialog_radio_play_list.adapter = adapter
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        view.rlv_dialog_radio_play_list.itemAnimator = null
        view.refresh_dialog_radio_play_list.setOnLoadMoreListener {
            page++
            getProgramList(mId, mFrom, mListType, page)
        }
        // The first load uses the values given to setData, so setData has to be called before the
        // view is created. Otherwise the id is empty and from and type are 0.
        getProgramList(mId, mFrom, mListType, page)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }

    private fun getProgramList(productId: String, from: Int, programListType: Int, page: Int) {
        // Each request asks for Constants.PAGE_SIZE rows and always sends product_type 15
        // alongside the values given to setData.
        disposable = Http.httpHomeService.getFMHomeProgramList(HashMap<String, Any>().apply {
            put("type", programListType)
            put("page", page)
            put("limit", Constants.PAGE_SIZE)
            put("product_type", 15)
            put("product_id", productId)
            put("from", from)
        }).compose(RxAsyncTransformer()).subscribeWith(object :
            CommonSubscriber<RadioProgramListBean>() {
            override fun onSuccess(t: RadioProgramListBean) {
                (AudioPlayerManager.instance.audioPlayerFactory.curPLayAudioBean as? RadioPlayInfoBean)?.also { bean ->
                    t.list.firstOrNull {
                        it.product_id.toString() == bean.product_id && it.id == bean.id
                    }?.apply { isPlaying = true }
                }
                if (page == 1) {
                    adapter?.setList(t.list)
                } else {
                    adapter?.addData(t.list)
                }
                view?.refresh_dialog_radio_play_list?.finishLoadMore()
                // Load-more turns off only after an empty page; a short but non-empty page leaves
                // it on.
                view?.refresh_dialog_radio_play_list?.setEnableLoadMore(t.list.isNotEmpty())
            }

            override fun onError(e: ApiException) {
                showToast(e.msg)
                // A failed later page steps the counter back, so the next load-more asks for it
                // again.
                if (page > 1) this@RadioPlayListDialog.page--
                view?.refresh_dialog_radio_play_list?.finishLoadMore(false)
            }
        })
    }

    override fun getLayout() = R.layout.dialog_radio_play_list

    override fun dismiss() {
        // Cancels the latest list request so its callbacks do not run after the dialog is gone.
        disposable?.dispose()
        disposable = null
        super.dismiss()
    }

    fun setData(
        productId: String,
        from: Int,
        programListType: Int = 0,
    ): RadioPlayListDialog {
        // Stores the inputs read by initView and by each load-more, then returns the dialog so
        // calls can be chained.
        this.let {
            it.mId = productId
            it.mFrom = from
            it.mListType = programListType
        }
        return this
    }

    // Works in two passes: first it clears a playing row that differs from the bean, then it marks
    // the row that matches. If the bean is not among the loaded pages, no row ends up highlighted.
    fun refreshCurPlayInfo(bean: RadioPlayInfoBean) {
        adapter?.also {
            it.data.firstOrNull {
                it.isPlaying && (it.product_id.toString() != bean.product_id || it.id != bean.id)
            }?.apply { isPlaying = false }
            it.data.firstOrNull {
                it.product_id.toString() == bean.product_id && it.id == bean.id
            }?.apply { isPlaying = true }
            it.notifyDataSetChanged()
        }
    }

    // Rebinds only the playing row so convert reads AudioPlayerManager.isPlaying again and
    // switches between the static icon and the animation. It does nothing when no row is playing.
    fun refreshCurPlayStatus() {
        adapter?.also { adapter ->
            adapter.data.firstOrNull {
                it.isPlaying
            }?.also {
                adapter.notifyItemChanged(adapter.data.indexOf(it))
            }
        }
    }

    fun setOnItemClickListener(listener: (id: String) -> Unit): RadioPlayListDialog {
        itemClickListener = listener
        return this
    }

    fun setOnPlayModeClickListener(listener: () -> Unit): RadioPlayListDialog {
        onPlayModeClickListener = listener
        return this
    }

    // These player callbacks are empty; the list changes only through refreshCurPlayInfo and
    // refreshCurPlayStatus.
    override fun onPreStart(bean: RadioPlayInfoBean) {

    }

    override fun onPlaying(bean: RadioPlayInfoBean) {

    }

    override fun onPlayPause(bean: RadioPlayInfoBean) {

    }

    override fun onPlayStop() {

    }

    override fun onPlayReset() {

    }

    override fun onPlayFinish() {

    }

    override fun onPlayError() {

    }

    companion object {
        fun newInstance() = RadioPlayListDialog()
    }

    class RadioPlayListDialogAdapter(data: MutableList<RadioProgramListBean.ListBean> = ArrayList()) :
        BaseQuickAdapter<RadioProgramListBean.ListBean, BaseViewHolder>(
            R.layout.item_radio_play_list,
            data
        ) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: RadioProgramListBean.ListBean) {
            val title = item.name
            // A null sort shows an empty label.
            val positionLabel = item.sort?.toString() ?: ""
            holder.apply {
                setText(R.id.tv_item_radio_list_title, title ?: "")
                setText(R.id.tv_item_radio_list_position_label, positionLabel)
                // A row that is not current shows its position label. The current row shows the
                // static icon when the player is paused and the animation when it is playing.
                setGone(R.id.tv_item_radio_list_position_label, item.isPlaying)
                setGone(
                    R.id.iv_item_radio_list_playing_label,
                    !item.isPlaying || AudioPlayerManager.instance.isPlaying)
                getViewOrNull<LottieAnimationView>(R.id.anim_item_radio_list_playing_label)
                    ?.also {
                        it.viewShow(item.isPlaying && AudioPlayerManager.instance.isPlaying)
                        if (item.isPlaying) {
                            // The animation is loaded from the asset each time the current row is
                            // bound, and it starts once loading completes.
                            LottieCompositionFactory.fromAsset(context, "anim_radio_list_playing.json")
                                .addListener { comp ->
                                    it.setComposition(comp)
                                    it.playAnimation()
                                }
                        } else {
                            it.cancelAnimation()
                            it.progress = 0f//重置进度
                        }
                    }
                setTextColorRes(
                    R.id.tv_item_radio_list_title,
                    if (item.isPlaying) R.color.color_00C8C8 else R.color.color_333333
                )
            }
        }
    }
}
