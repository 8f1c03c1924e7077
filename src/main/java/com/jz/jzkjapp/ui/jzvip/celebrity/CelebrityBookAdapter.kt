/*
 * Binds each reading group to a row with a section title, an avatar view, a description and a
 * nested list of books. onBindViewHolder sets the parts that depend on position: the title appears
 * only at position 0, and the avatar side follows the parity of the position. It then hands over
 * to the base class, which calls convert for the item's own content. convert builds a fresh inner
 * adapter for each item's books and sends taps on them to the listener the activity sets.
 */
package com.jz.jzkjapp.ui.jzvip.celebrity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.KolReadBean
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.jz.jzkjapp.widget.view.vip.BigBrotherAvatarView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadX
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible

class CelebrityBookAdapter(data: MutableList<KolReadBean.KolReadInner>):
        BaseQuickAdapter<KolReadBean.KolReadInner, BaseViewHolder>(R.layout.item_big_brother, data) {

    /**
     * A no-op by default, so a tap before setOnClickDetailListener is called does nothing.
     */
    private var onClickDetailListener = {comic: CommonBookBean -> }

    fun setOnClickDetailListener(l: (CommonBookBean) -> Unit) {
        onClickDetailListener = l
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Only the first item shows the section title
        if (position > 0) {
            // Both branches set the visibility explicitly, because a recycled holder may still
            // carry the state from another position.
            holder.getView<View>(R.id.title_secondary_tv).viewInvisible()
        } else {
            holder.getView<View>(R.id.title_secondary_tv).viewVisible()
            holder.setText(R.id.title_secondary_tv, data[position].title)
        }

        // Avatars alternate sides
        if (position % 2 == 0) {
            holder.getView<BigBrotherAvatarView>(R.id.big_brother_avatar_view).loadImg(
                    data[position].avatar,
                    data[position].name,
                    data[position].subtitle,
                    BigBrotherAvatarView.LocalType.RIGHT)
        } else if (position % 2 == 1) {
            holder.getView<BigBrotherAvatarView>(R.id.big_brother_avatar_view).loadImg(
                    data[position].avatar,
                    data[position].name,
                    data[position].subtitle,
                    BigBrotherAvatarView.LocalType.LEFT)
        }

        // Runs after the position-based setup. The base binding then calls convert for the item's
        // content.
        super.onBindViewHolder(holder, position)
    }

    override fun convert(holder: BaseViewHolder, item: KolReadBean.KolReadInner) {
        holder.setText(R.id.introduce_tv, item.desc)

        // A null or empty book_list clears the inner list.
        if (!item.book_list.isNullOrEmpty()) {
            // Copied into a new list in the same order, so an inner position also indexes
            // item.book_list in the click handler below.
            val comics = item.book_list!!.toMutableList()
            val innerAdapter = InnerCelebrityBookAdapter(comics)
            innerAdapter.setOnItemClickListener { _, _, position ->
                onClickDetailListener(item.book_list!![position])
            }
            holder.getView<RecyclerView>(R.id.inner_big_brother_rv).adapter = innerAdapter
            // Recycled RecyclerViews keep their decorations, so the divider is added only when
            // there is none. Otherwise each rebind would stack more spacing.
            if (holder.getView<RecyclerView>(R.id.inner_big_brother_rv).itemDecorationCount == 0) {
                holder.getView<RecyclerView>(R.id.inner_big_brother_rv).addSpaceDivider(6.0f, false)
            }
        } else {
            // Clearing the adapter stops a recycled row from showing the previous item's books.
            holder.getView<RecyclerView>(R.id.inner_big_brother_rv).adapter = null
        }
    }

    class InnerCelebrityBookAdapter(data: MutableList<CommonBookBean>):
            BaseQuickAdapter<CommonBookBean, BaseViewHolder>(R.layout.item_big_brother_inner, data) {

        override fun convert(holder: BaseViewHolder, item: CommonBookBean) {
            holder.getView<ImageView>(R.id.book_cover_iv).loadX(item.cover, false, 3.dp)
            holder.setText(R.id.title_tv, item.name)
            holder.setText(R.id.desc_tv, item.desc)
            holder.setText(R.id.num_tv, "${item.read_count}人已学")
        }
    }
}
