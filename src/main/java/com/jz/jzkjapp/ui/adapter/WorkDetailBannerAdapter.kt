/*
 * Feeds the work-detail banner with one image page per mission. Whether pages get side padding is
 * read from needPadding on each bind.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.work.model.MissionListBean
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadNormal
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * 作品详情的题目轮播（youth Banner）：每页一道题的示例图；有多道题时（[setNeedPadding]）每页左右留白，
 * 露出相邻的题目。
 */
class WorkDetailBannerAdapter(data: List<MissionListBean>) :
    BannerAdapter<MissionListBean, WorkDetailBannerAdapter.ImageHolder>(data) {

    private var needPadding = false

    /**
     * Does not refresh, so set it before the banner binds its pages.
     */
    fun setNeedPadding(needPadding: Boolean) {
        this.needPadding = needPadding
    }

    /**
     * The layout's root must be an ImageView, or the cast fails.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(BannerUtils.getView(parent, R.layout.item_banner_one_image) as ImageView)

    override fun onBindView(holder: ImageHolder, data: MissionListBean, position: Int, size: Int) {
        // Uses 12 dp on both sides, or 0 so that recycled pages lose any earlier padding.
        val padding = if (needPadding) dpToPx(12f) else 0
        holder.image.setPadding(padding, 0, padding, 0)
        holder.image.loadNormal(data.image, 6)
    }

    /** The page's image view. */
    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
