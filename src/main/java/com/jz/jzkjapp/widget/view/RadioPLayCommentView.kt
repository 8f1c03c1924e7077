/*
 * Shows radio play comments in a vertical list that grows one comment at a time with a scale-in
 * animation and then scrolls to the newest entry. Taps on a comment's text go from each row
 * through the adapter's child-click callback to the single listener held by the view, which
 * receives the bean at that position. The RecyclerView item animator is removed, so only the
 * adapter's own entry animation runs.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.RadioPlayCommentListBean
import com.jz.jzkjapp.utils.animation.ScaleInFromLeftBottomAnim
import com.jz.jzkjapp.utils.rlv.ScrollSpeedLinearLayoutManger
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick

class RadioPLayCommentView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : RecyclerView(context, attr) {
    private lateinit var mAdapter: RadioPlayCommentAdapter
    private var itemClickListener : ((commendItem : RadioPlayCommentListBean.ListBean)->Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        // The 0.8f factor is handed to this manager, which carries out the smooth scroll that
        // addData triggers.
        val manger = ScrollSpeedLinearLayoutManger(
            context, 0.8f
        )
        manger.apply {
            orientation = RecyclerView.VERTICAL
            reverseLayout = false
        }
        layoutManager = manger
        // With clipToPadding turned off, rows can still draw into this 12dp bottom gap while
        // scrolling.
        setPadding(0,0,0,12f.dpToPx())
        mAdapter = RadioPlayCommentAdapter()
        mAdapter.adapterAnimation = ScaleInFromLeftBottomAnim()
        mAdapter.setHasStableIds(true)
        mAdapter.animationEnable = true
        // Each row plays the scale-in animation only the first time it appears, so rows scrolled
        // back into view do not animate again.
        mAdapter.isAnimationFirstOnly = true
        adapter = mAdapter
        // The position comes from the row's layoutPosition set in convert and indexes straight
        // into the adapter's current data.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
          itemClickListener?.invoke(mAdapter.data[position])
        }
        // Removing the item animator stops RecyclerView's insert and change animations from
        // running on top of the adapter's own animation.
        itemAnimator = null
    }
    fun addData(commendItem : RadioPlayCommentListBean.ListBean){
        mAdapter.addData(commendItem)
        // Scroll to the newest comment once it has been laid out
        postDelayed({
            if (mAdapter.data.isNotEmpty()){
                if (mAdapter.data.size-1>=0) smoothScrollToPosition(mAdapter.data.size-1)
            }
        },200)
    }
    fun clearData(){
        // Passing null empties the adapter's list and refreshes the list.
        mAdapter.setList(null)
    }
    fun setOnItemClickListener(listener : (radioPlayCommentListBean: RadioPlayCommentListBean.ListBean)->Unit){
        this.itemClickListener = listener
    }

    class RadioPlayCommentAdapter(data :MutableList<RadioPlayCommentListBean.ListBean> = mutableListOf())
        :BaseQuickAdapter<RadioPlayCommentListBean.ListBean,BaseViewHolder>(R.layout.item_radio_play_comment,data){
        override fun convert(holder: BaseViewHolder, item: RadioPlayCommentListBean.ListBean) {
            holder.getViewOrNull<ImageView>(R.id.iv_item_radio_play_comment_avatar)?.loadCircle(item.avatar?:"")
           holder.setText(R.id.tv_item_radio_play_comment_content,item.detail)
            holder.getViewOrNull<TextView>(R.id.tv_item_radio_play_comment_content)?.let {tv_item_radio_play_comment_content->
                tv_item_radio_play_comment_content.text = item.detail
                // Forwards the tap to the adapter's child-click callback, which the enclosing view
                // turns into an itemClickListener call.
                tv_item_radio_play_comment_content.onClick {
                    setOnItemChildClick(tv_item_radio_play_comment_content,holder.layoutPosition)
                }
            }
        }

    }
}
