/*
 * Adapter that inflates an item_play_multi_list row for each AudioInfoBean.AudioListBean in the
 * list it is given, using BaseQuickAdapter's single-layout setup.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AudioInfoBean

/**
 * @Description 多集播放列表
 */
class PlayMultiListAdapter(data: MutableList<AudioInfoBean.AudioListBean>) :BaseQuickAdapter<AudioInfoBean.AudioListBean, BaseViewHolder>(
    R.layout.item_play_multi_list, data) {

        override fun convert(holder: BaseViewHolder, item: AudioInfoBean.AudioListBean) {
    }
}
