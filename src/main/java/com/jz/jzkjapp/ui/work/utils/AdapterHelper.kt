/*
 * Builds a BaseQuickAdapter from a layout id and a ViewHolderConverter, so callers supply only the
 * per-item binding instead of subclassing. convert hands every item to the converter, and
 * getAdapter defaults the data to a new empty ArrayList.
 */
package com.jz.jzkjapp.ui.work.utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * adapter快速创建工具
 */

object AdapterHelper{

    class Adapter<ITEM>(private val layout:Int,private val converter:ViewHolderConverter<ITEM>,val list:MutableList<ITEM>) : BaseQuickAdapter<ITEM, BaseViewHolder>(layout,list){
        override fun convert(helper: BaseViewHolder, item: ITEM) {
            converter.convert(helper,item)
        }
    }

    fun<ITEM> getAdapter(itemLayout:Int,converter:ViewHolderConverter<ITEM>,data:MutableList<ITEM> =ArrayList()): Adapter<ITEM> = Adapter<ITEM>(itemLayout,converter,list = data)

    interface ViewHolderConverter<ITEM>{
        fun convert(helper: BaseViewHolder, item: ITEM)
    }
}
