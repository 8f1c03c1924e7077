/*
 * Shows the check-in centre skins as square tiles, roughly a third of the screen wide. Each tile
 * has a poster, a hot badge, an in-use overlay for the selected position, and a usage count.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CheckInCenterSkinBean
import com.lzf.easyfloat.utils.DisplayUtils
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.utils.DensityUtil

/**
 * @description 签到中心 皮肤挑选adapter
 */
class CheckInCenterSkinAdapter(data: MutableList<CheckInCenterSkinBean.SkinList>) :
    BaseQuickAdapter<CheckInCenterSkinBean.SkinList, BaseViewHolder>(
        R.layout.item_check_in_center_skin, data
    ) {
    /**
     * Layout position of the skin marked as in use. Callers must rebind items for a change to
     * show.
     */
    var selectedItem = 0
    /**
     * Fallback tile size in pixels, used until the adapter is attached to a RecyclerView.
     */
    var itemWidth = 220

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Three tiles per screen width, minus 18dp each. Example: a 1080px screen at density 3
        // gives 360 - 54 = 306px.
        itemWidth = DisplayUtils.getScreenWidth(context) / 3 - DensityUtil.dp2px(18f)
    }

    override fun convert(helper: BaseViewHolder, item: CheckInCenterSkinBean.SkinList) {
        // Width and height are both set to `itemWidth`, so every tile is square.
        helper.itemView.layoutParams = helper.itemView.layoutParams.apply {
            width = itemWidth
            height = itemWidth
        }

        helper.getView<ImageView>(R.id.iv_item_check_in_skin_poster).loadNormal(item.img, 10)
        // The hot badge shows only when `is_hot()` returns exactly "1".
        helper.setVisible(R.id.iv_item_check_in_skin_hot, item.is_hot() == "1")
        // The overlay view and the icon use the same test, so they always appear together on the
        // selected position.
        helper.setVisible(
            R.id.v_item_check_in_skin_hot_used,
            selectedItem == helper.layoutPosition,
        )
        helper.setVisible(
            R.id.iv_item_check_in_skin_hot_used,
            selectedItem == helper.layoutPosition
        )
        helper.setText(
            R.id.tv_item_check_in_skin_people,
            context.getString(R.string.check_in_skin_used_amount).format(item.used_nums)
        )
    }
}
