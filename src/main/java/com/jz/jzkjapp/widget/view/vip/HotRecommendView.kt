/*
 * Shows a titled list of recommended items with a cover, a single-line name, a description, a
 * group of avatars and a read count. The views and the adapter are set up in init once the layout
 * is inflated. The adapter is built over datas, so setData refreshes the rows by changing that
 * list in place and calling notifyDataSetChanged.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.JzVipHotBean
import com.jz.jzkjapp.widget.view.AvatarGroup
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewVisible

class HotRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These non-null views and the adapter below get their values in init, after the inflate.
     */
    private val hotRecommendTitleTv: TextView
    private val hotRecommendContentRv: RecyclerView
    private val datas = mutableListOf<JzVipHotBean.JzVipHotInner>()

    private val adapter: HotRecommendAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.view_hot_recommend, this, true)

        hotRecommendTitleTv = findViewById(R.id.hot_recommend_title_tv)
        hotRecommendContentRv = findViewById(R.id.hot_recommend_content_rv)
        adapter = HotRecommendAdapter(datas)
        hotRecommendContentRv.adapter = adapter
        // Space of 22f between items; the second argument is false here, unlike the true used by
        // the rank lists.
        hotRecommendContentRv.addSpaceDivider(22f, false)
    }

    fun setData(result: JzVipHotBean) {
        hotRecommendTitleTv.text = result.title
        // result.list must be non-null, or this throws a NullPointerException. New items replace
        // any existing ones.
        datas.clear()
        datas.addAll(result.list!!)
        adapter.notifyDataSetChanged()
    }

    class HotRecommendAdapter(data: MutableList<JzVipHotBean.JzVipHotInner>) :
        BaseQuickAdapter<JzVipHotBean.JzVipHotInner, BaseViewHolder>(R.layout.item_vip_recommend_vertical, data) {
        override fun convert(helper: BaseViewHolder, item: JzVipHotBean.JzVipHotInner) {
            val tv = helper.getView<TextView>(R.id.vip_recommend_vertical_title_tv)
            // Single-line mode is set again on every bind, so each recycled row gets it whatever
            // its layout had.
            tv.isSingleLine = true
            tv.text = item.name
            helper.setText(R.id.vip_recommend_vertical_des_tv, item.desc)
            // The cover is loaded with a 3dp corner radius.
            helper.getView<ImageView>(R.id.vip_recommend_vertical_cover_iv).load(item.cover, 3.dp)
            val avatarGroup = helper.getView<AvatarGroup>(R.id.vip_recommend_vertical_avatar_group)
            // The group is made visible on every bind. When avatar is null, setData is not called
            // for this row and the group is hidden.
            avatarGroup.viewVisible()
            if (item.avatar == null) avatarGroup.visibility = View.GONE
            item.avatar?.let { avatars ->
                val avatarList = mutableListOf<String>()
                avatars.forEach {
                    // A null entry or a null avatarurl still adds one element, so the list has as
                    // many entries as avatars.
                    avatarList.add(it?.avatarurl ?: "")
                }
                avatarGroup.setData(avatarList)
            }
            // The read count is followed by the same fixed suffix that the rank list uses.
            helper.setText(R.id.vip_recommend_vertical_num_tv, item.read_count.toString() + "人已学")
        }

    }

}
