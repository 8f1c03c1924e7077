/*
 * Shows medal grades in a banner. Each page loads the grade image in color when is_receive is 1
 * and in gray otherwise, and flags new grades. curP marks the current grade, and only that page
 * gets the background highlight, and only if the grade is received. onBindView reads curP, so
 * pages change only when rebound after curP is updated.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MedalDetailBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.loadNormalGray
import com.melrenia.des.extension.viewShow

class MedalBannerBigAdapter(mDatas: List<MedalDetailBean.GradeListBean>) :
    BannerAdapter<MedalDetailBean.GradeListBean, MedalBannerBigAdapter.BannerViewHolder>(mDatas) {

    // 当前展示的徽章
    var curP = 0

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(BannerUtils.getView(parent, R.layout.item_medal_banner_big))
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: MedalDetailBean.GradeListBean,
        position: Int,
        size: Int
    ) {
        if (data.is_receive == 1) {
            holder.medalLogo.loadNormal(data.image)
        } else {
            holder.medalLogo.loadNormalGray(data.image)
        }
        holder.tvIsNew.viewShow(data.is_new == 1)
        // Unreceived grades never show the highlight, even at curP.
        holder.bgView.viewShow(position == curP && data.is_receive == 1)
    }

    /**
     * Looks up the three views once per created page, so each bind reuses them.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvIsNew: TextView = view.findViewById(R.id.tv_item_is_new)
        var medalLogo: ImageView = view.findViewById(R.id.iv_item_logo)
        var bgView: ImageView = view.findViewById(R.id.iv_item_bg)
    }
}
