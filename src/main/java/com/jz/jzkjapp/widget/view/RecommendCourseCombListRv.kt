/*
 * Shows a vertical list of recommended course groups, where each row shows a group's title, its
 * first course as a large header image, and up to three of its remaining courses in a
 * RecommendCourseCombSubView. loadData stores the listener and refills the backing list that the
 * inner adapter was built on, then redraws every row. The header and "more" clicks read
 * clickListener when tapped. Sub views instead receive the listener that is current when the row
 * is bound.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.HomeNewRecommendBean
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class RecommendCourseCombListRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The adapter holds this same list instance, so it must be changed in place rather than
     * reassigned, or the adapter stops seeing new data.
     */
    private val _datas = mutableListOf<HomeNewRecommendBean.RecommendcourseBean>()
    private val _adapter: RecommendCourseCombAdapter


    /**
     * Stays null until loadData runs, so taps before that do nothing.
     */
    private var clickListener: IClickListener? = null

    interface IClickListener {
        fun onClickAll(id: Int)

        fun onClickDetail(bean: HomeNewRecommendBean.RecommendcourseBean.ListBeanX)
    }

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        val manager = LinearLayoutManager(context)
        manager.isAutoMeasureEnabled = true
        layoutManager = manager
        isNestedScrollingEnabled = false
        // Built from _datas, so the clear and addAll in loadData reach the adapter without handing
        // it a new list.
        _adapter = RecommendCourseCombAdapter(_datas)
        adapter = _adapter
        addSpaceDivider(30f, false)
    }

    /**
     * Replaces both the listener and the whole data set on each call. An empty list leaves the
     * view with no rows.
     */
    fun loadData(data: List<HomeNewRecommendBean.RecommendcourseBean>, listener: IClickListener) {
        this.clickListener = listener
        _datas.clear()
        _datas.addAll(data)
        // A full refresh is used because any row may differ after the list is replaced.
        adapter?.notifyDataSetChanged()
    }

    inner class RecommendCourseCombAdapter(data: MutableList<HomeNewRecommendBean.RecommendcourseBean>) :
        BaseQuickAdapter<HomeNewRecommendBean.RecommendcourseBean, BaseViewHolder>(
            R.layout.item_reco_course,
            data
        ) {

        override fun convert(holder: BaseViewHolder, item: HomeNewRecommendBean.RecommendcourseBean) {
            holder.setText(R.id.course_comb_title_tv,item.title)

            // The "more" button reports the group's id, not a course.
            holder.getView<View>(R.id.tv_home_recommend_product_more).onClick{
                clickListener?.onClickAll(item.id)
            }
            // A group with a null or empty list shows only its title, so its row clears the
            // header, labels and sub view bound before.
            if (item.list.isNullOrEmpty()) {
                holder.getView<ImageView>(R.id.header_iv).setImageDrawable(null)
                holder.getView<ImageView>(R.id.header_iv).setOnClickListener(null)
                holder.setGone(R.id.iv_item_reco_course_label, true)
                holder.setGone(R.id.iv_item_reco_course_vip_label, true)
                holder.getView<View>(R.id.detail_container_sub).viewShow(false)
                return
            }
            // The list is known to be non-empty here, so the first course is always present and
            // fills the header image.
            item.list.firstOrNull()?.let { firstBean ->
                with(holder.getView<ImageView>(R.id.header_iv)) {
                    loadNoCorp(firstBean.thumb_cover, 10)
                    onClick { clickListener?.onClickDetail(firstBean) }

                    //限时特惠
                    val view = holder.getView(R.id.iv_item_reco_course_label) as ImageView
                    view.loadNormal(LocalBeanInfo.userMainInfo?.activity_tags?.tag_large ?: "")
                    // The limited-offer label shows only for join_activity 1 with is_buy 0. For
                    // example, join_activity 1 with is_buy 1 hides it.
                    view.viewShow(firstBean.join_activity == 1 && firstBean.is_buy == 0)
                    //会员折扣
                    holder.setGone(R.id.iv_item_reco_course_vip_label,firstBean.is_vip_discount == 0)
                    if(firstBean.is_vip_discount == 1){
                        holder.getViewOrNull<ImageView>(R.id.iv_item_reco_course_vip_label)?.loadNormalNoDef(LocalBeanInfo.userMainInfo?.product_vip_tags?.discount_icon1 ?: "")
                    }
                }
                with(holder.getView<RecommendCourseCombSubView>(R.id.detail_container_sub)) {
                    // The header already shows the first course, so only the rest go to the sub
                    // view. For example, a list of 5 passes 4, of which the sub view shows 3. A
                    // list of 1 passes none and the sub view is hidden.
                    val datas = item.list.drop(1)
                    loadData(datas, clickListener)
                    viewShow(datas.isNotEmpty())
                }
            }
        }

    }
}
