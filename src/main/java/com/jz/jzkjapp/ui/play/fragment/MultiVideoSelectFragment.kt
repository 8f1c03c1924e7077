/*
 * Lists alternative videos for a course task, highlights the selected one, and reports close and
 * select events through a host callback. newInstance copies the list, the selected id and the
 * callback into the fragment before display, and initViewAndData builds the adapter from them. A
 * row tap stores the new id on the adapter, redraws every row and passes the id to onSelect, so
 * the fragment and the host both track the selection by video_id.
 */
package com.jz.jzkjapp.ui.play.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.model.CourseTaskListBean
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.onClick

class MultiVideoSelectFragment : BaseFragment<BasePresenter>() {

    companion object {
        @JvmStatic
        fun newInstance(data: List<CourseTaskListBean.MultiVideoBean>, selVideoId: String, callback: MultiVideoSelectEventCallback): MultiVideoSelectFragment {
            val dlg = MultiVideoSelectFragment()
            // The elements are copied into the fragment's own list, so later changes to the
            // caller's list do not change the rows.
            dlg.mData.clear()
            dlg.mData.addAll(data)
            dlg.mSelVideoId = selVideoId
            dlg.mEventCallback = callback
            return dlg
        }
    }

    /**
     * Set only by newInstance; while it is null, close and select events are dropped.
     */
    private var mEventCallback: MultiVideoSelectEventCallback? = null
    private var mData = mutableListOf<CourseTaskListBean.MultiVideoBean>()
    private var mSelVideoId = ""

    override fun getLayout() = R.layout.fragment_multi_video_select

    override fun loadPresenter() = object : BasePresenter() {}

    override fun initViewAndData() {
        view!!.findViewById<ImageView>(R.id.iv_multi_video_select_close).onClick {
            mEventCallback?.onClose(this)
        }

        val adapter = MultiVideoSelectAdapter().apply {
            selVideoId = mSelVideoId
            setList(mData)
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selVideoId = adapter.data[position].video_id
            // Every row is rebound, so the previous row loses its highlight and its playing
            // indicator.
            adapter.notifyDataSetChanged()
            // This fires even when the tapped row was already selected.
            mEventCallback?.onSelect(adapter.data[position].video_id)
        }
        view!!.findViewById<RecyclerView>(R.id.rlv_multi_video_select).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.rlv_multi_video_select).addDivider(R.color.black_5a, false)
    }

    class MultiVideoSelectAdapter(data: MutableList<CourseTaskListBean.MultiVideoBean> = arrayListOf()) :
        BaseQuickAdapter<CourseTaskListBean.MultiVideoBean, BaseViewHolder>(R.layout.item_multi_video_select, data) {

        var selVideoId = ""

        /**
         * The selected row gets accent text and a visible playing animation, other rows get dark
         * text with the animation gone, and a null title shows as empty text.
         */
        override fun convert(holder: BaseViewHolder, item: CourseTaskListBean.MultiVideoBean) {
            holder.getViewOrNull<TextView>(R.id.tv_item_multi_video_select_title)?.also {
                it.text = item.title ?: ""
                it.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.video_id == selVideoId) {
                            R.color.color_00C8C8
                        } else {
                            R.color.color_333333
                        }
                    )
                )
            }

            holder.setGone(R.id.anim_item_multi_video_select_playing, item.video_id != selVideoId)
        }
    }


    /**
     * Implemented by the host; onClose passes this fragment instance back, and onSelect receives
     * the tapped row's video_id.
     */
    interface MultiVideoSelectEventCallback {
        fun onClose(fragment: MultiVideoSelectFragment)
        fun onSelect(videoId: String)
    }
}
