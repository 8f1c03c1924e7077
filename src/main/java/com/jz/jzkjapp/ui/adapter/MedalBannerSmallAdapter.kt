/*
 * Feeds the medal gallery banner with one page per medal, built from item_medal_banner_small. Each
 * page loads the medal image. The background ring shows only on the page whose position equals
 * curP, so the caller moves curP and refreshes to make the ring follow the current page.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MedalNotifyBean
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.viewShow
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * 获得新勋章弹窗里的勋章轮播（画廊）：每页一枚勋章图，当前页（[curP]）带光圈背景。
 */
class MedalBannerSmallAdapter(data: List<MedalNotifyBean.ListBean>) :
    BannerAdapter<MedalNotifyBean.ListBean, MedalBannerSmallAdapter.BannerViewHolder>(data) {

    /** 当前展示的勋章；改变后调用 notifyDataSetChanged */
    var curP = 0

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(BannerUtils.getView(parent, R.layout.item_medal_banner_small))

    override fun onBindView(holder: BannerViewHolder, data: MedalNotifyBean.ListBean, position: Int, size: Int) {
        holder.medalLogo.loadNormal(data.image)
        // With curP 2, only the third medal gets the ring. Every other page hides it, which also
        // clears the ring from recycled holders.
        holder.bgView.viewShow(position == curP)
    }

    /** Views are looked up once per holder. */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val medalLogo: ImageView = view.findViewById(R.id.iv_item_logo)
        val bgView: ImageView = view.findViewById(R.id.iv_item_bg)
    }
}
