/*
 * Lists VideoDetailBean items with a close button and passes item taps and close presses to its
 * owner through two callbacks. newInstance must supply the list before the view is built, because
 * initList reads it when initViewAndData runs. The presenter is created, but nothing here calls
 * it.
 */
package com.jz.jzkjapp.ui.play.fragment

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.ui.adapter.VideoStageListAdapter
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.fragment_video_stage.view.*

class VideoStageFragment : BaseFragment<VideoStagePresenter>(), VideoStageView {
    // This is null when the fragment is built without newInstance, and it goes to the adapter as
    // it is.
    private var list: List<VideoDetailBean>? = null
    var clickCallBack: ((VideoDetailBean) -> Unit)? = null
    var closeCallback: (() -> Unit)? = null
    override fun getLayout(): Int = R.layout.fragment_video_stage
    override fun loadPresenter(): VideoStagePresenter = VideoStagePresenter(this)
    override fun initViewAndData() {
        initList()
        // view!! throws if the view is not yet created.
        view!!.iv_fragment_video_stage_close.onClick {
            closeCallback?.invoke()
        }
    }

    private fun initList() {

        view!!.rv_fragment_video_stage.apply {
            val adapter = VideoStageListAdapter(list)
            // The callback gets the tapped item, not its position; the cast assumes
            // VideoDetailBean data.
            adapter.setOnItemClickListener { adapter, _, position -> clickCallBack?.invoke(adapter.data[position] as VideoDetailBean) }
            this.adapter = adapter
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(list: List<VideoDetailBean>) =
                VideoStageFragment().apply {
                    this.list = list
                }
    }
}
