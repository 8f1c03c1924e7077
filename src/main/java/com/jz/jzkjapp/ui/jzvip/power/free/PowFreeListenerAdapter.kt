/*
 * Renders a list of modules, each row showing the module name above a nested RecyclerView of that
 * module's products. Each outer bind builds a fresh inner adapter and forwards inner item clicks
 * to detailClickListener, which the owner supplies through setDetailClickListener. The inner
 * adapter shows one of three cover layouts per product, chosen by product_type, and cycles the
 * alignment of content_ll by position through start, center and end.
 */
package com.jz.jzkjapp.ui.jzvip.power.free

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.VipUnbuyBean
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadX
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class PowFreeListenerAdapter(data: MutableList<VipUnbuyBean.Module.ModuleData>) :
    BaseQuickAdapter<VipUnbuyBean.Module.ModuleData, BaseViewHolder>(R.layout.item_power_free_listener, data) {
    /**
     * Defaults to a no-op, so clicks made before setDetailClickListener is called do nothing.
     */
    private var detailClickListener: (CommonBookBean) -> Unit = {}

    override fun convert(holder: BaseViewHolder, item: VipUnbuyBean.Module.ModuleData) {
        holder.setText(R.id.module_tv, item.name)
        if (!item.product_data.isNullOrEmpty()) {
            // A new inner adapter is created on every bind, so a recycled row never keeps a
            // previous module's products.
            val adapterListener = InnerPowFreeListenerAdapter(item.product_data!!.toMutableList())
            // The position indexes the inner adapter's list, which is built from product_data, so
            // it points at the same book as long as product_data is unchanged after binding.
            adapterListener.setOnItemClickListener{ _, _, position ->
                detailClickListener.invoke(item.product_data!![position])
            }
            holder.getView<RecyclerView>(R.id.power_free_listener_rv).apply {
                adapter = adapterListener
                // This check keeps a recycled RecyclerView from stacking another 14f spacing
                // decoration each time its row is rebound.
                if (itemDecorationCount == 0) {
                    addSpaceDivider(14f, false)
                }
            }
        } else {
            // Clearing the adapter keeps a recycled row from showing another module's products
            // when this module has none.
            holder.getView<RecyclerView>(R.id.power_free_listener_rv).adapter = null
        }
    }

    fun setDetailClickListener(clickListener: (CommonBookBean) -> Unit) {
        detailClickListener = clickListener
    }

    class InnerPowFreeListenerAdapter(data: MutableList<CommonBookBean>) :
        BaseQuickAdapter<CommonBookBean, BaseViewHolder>(R.layout.item_inner_power_free_listener, data) {
        override fun convert(holder: BaseViewHolder, item: CommonBookBean) {
            holder.setText(R.id.book_title_tv, item.name)
            val rectangleBookContainer = holder.getView<View>(R.id.rectangle_book_container)
            val rectangleBookCoverIv = holder.getView<ImageView>(R.id.rectangle_book_cover_iv)


            val bookListContainer = holder.getView<FrameLayout>(R.id.book_list_container)
            val smallBookCoverIv = holder.getView<ImageView>(R.id.small_book_cover_iv)
            val bigBookCoverIv = holder.getView<ImageView>(R.id.big_book_cover_iv)

            val squareBookContainer = holder.getView<View>(R.id.square_book_container)
            val squareBookCoverIv = holder.getView<ImageView>(R.id.square_book_cover_iv)
            // product_type is a string, so a non-numeric value gives null and falls to the else
            // branch, as any number other than 2, 3 or 4 does. Each branch leaves exactly one of
            // the three containers visible.
            when (item.product_type.toIntOrNull()) {
                3, 4 -> {
                    rectangleBookContainer.viewGone()
                    squareBookContainer.viewVisible()
                    bookListContainer.viewGone()

                    squareBookCoverIv.loadX(item.cover, false, 3.dp)
                }
                2 -> {
                    rectangleBookContainer.viewGone()
                    squareBookContainer.viewGone()
                    bookListContainer.viewVisible()

                    // The first entry goes to the big cover and the second to the small one. A
                    // one-entry list clears the small cover so that a recycled image does not
                    // remain.
                    if (!item.book_list.isNullOrEmpty()) {
                        bigBookCoverIv.loadX(item.book_list!![0], false, 3.dp)
                        if (item.book_list!!.size > 1) {
                            smallBookCoverIv.loadX(item.book_list!![1], false, 3.dp)
                        } else {
                            smallBookCoverIv.setImageDrawable(null)
                        }
                    }
                }
                else -> {
                    rectangleBookContainer.viewVisible()
                    squareBookContainer.viewGone()
                    bookListContainer.viewGone()

                    rectangleBookCoverIv.loadX(item.cover, false, 3.dp)
                }
            }
        }

        /**
         * Gravity is set before super binds the item, and it cycles by position: 0 START, 1
         * CENTER, 2 END, then START again. For example, position 7 gives 7 % 3 = 1, which is
         * CENTER. The as? cast leaves gravity unchanged when the layout params of content_ll are
         * not FrameLayout.LayoutParams.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            when (position % 3) {
                0 -> {
                    (holder.getView<View>(R.id.content_ll).layoutParams as? FrameLayout.LayoutParams)?.gravity =
                        Gravity.START
                }
                1 -> {
                    (holder.getView<View>(R.id.content_ll).layoutParams as? FrameLayout.LayoutParams)?.gravity =
                        Gravity.CENTER
                }
                2 -> {
                    (holder.getView<View>(R.id.content_ll).layoutParams as? FrameLayout.LayoutParams)?.gravity =
                        Gravity.END
                }
            }
            super.onBindViewHolder(holder, position)
        }
    }
}
