/*
 * Binds each BindBean to an item_bind_phone row showing its avatar and nickname. The row's
 * activated state mirrors isCheck.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.BindBean

internal class BindPhoneAdapter(datas: MutableList<BindBean>) :
    BaseQuickAdapter<BindBean, BaseViewHolder>(R.layout.item_bind_phone, datas) {
    override fun convert(holder: BaseViewHolder, item: BindBean) {
        holder.getView<ImageView>(R.id.account_cliam_wechat_avatar).loadAvatar(item.avatarurl)
        holder.setText(R.id.account_cliam_wechat_name_tv, item.nickname)
        // Flipping isCheck shows on screen only once the row is bound again.
        holder.getView<View>(R.id.root).isActivated = item.isCheck
    }
}
