/*
 * Builds a vertical stack of course rows, each inflated from item_reco_course_sub and filled with
 * a cover, title, learner avatars, read count, course count with price, and limited-offer and VIP
 * labels. Each call to loadData discards the previous rows and shows at most the first three
 * items. Tapping a row forwards that course to the listener passed in, if there is one.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.HomeNewRecommendBean
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewShow

class RecommendCourseCombSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    fun loadData(
        datas: List<HomeNewRecommendBean.RecommendcourseBean.ListBeanX>,
        listener: RecommendCourseCombListRv.IClickListener? = null
    ) {
        // Without this, a recycled parent row binding again would append rows to the old ones.
        this.removeAllViews()
        // Caps the count at three. For example, size 5 builds indices 0 to 2, size 2 builds 0 to
        // 1, and an empty list builds nothing.
        for (index in 0 until if (datas.size > 3) 3 else datas.size) {
            val item = datas[index]
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_reco_course_sub, this, false)
            itemView.findViewById<ImageView>(R.id.cover_iv).load(item.cover, 10)
            itemView.findViewById<TextView>(R.id.title_tv).text = item.name
            itemView.findViewById<AvatarGroup>(R.id.avatar_group).run {
                setAppearance(15.getDp(), 10.getDp())
                setData(item.avatar.map { it.avatarurl }, 3)
            }
            itemView.findViewById<TextView>(R.id.study_people_tv).text =
            itemView.context.getString(R.string.study_people_num, item.read_count.toString())

            // The price line combines book_count with the price formatted by toPrice.
            itemView.findViewById<TextView>(R.id.price_tv).text =
            itemView.context.getString(
                R.string.course_num_prices,
                item.book_count.toString(),
                item.price.toPrice()
            )

            // With a null listener the tap is ignored.
            itemView.onClick { listener?.onClickDetail(item) }

            //限时特惠
            val view = itemView.findViewById(R.id.iv_item_reco_course_sub_label) as ImageView
            // Shown only when the course is unbought and in the activity, matching the header
            // label in the list view.
            view.viewShow(item.is_buy == 0 && item.join_activity == 1)
            itemView.findViewById<ImageView>(R.id.iv_item_reco_course_sub_label).load( LocalBeanInfo.userMainInfo?.activity_tags?.tag_mini ?: "")
            //会员折扣
            itemView.findViewById<ImageView>(R.id.iv_item_reco_course_sub_vip_label)?.let {
                it.viewShow(item.is_vip_discount == 1)
            }
            if(item.is_vip_discount == 1){
                itemView.findViewById<ImageView>(R.id.iv_item_reco_course_sub_vip_label)?.loadNormalNoDef(LocalBeanInfo.userMainInfo?.product_vip_tags?.discount_icon1 ?: "")
            }

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the width, with a
            // 15dp gap below it.
            addView(itemView, LinearLayout.LayoutParams(-1, -2).apply {
                bottomMargin = 15.getDp()
            })
        }
    }

}
