/*
 * Binds each CommonBookBean to a list row that holds three alternative cover layouts and shows
 * only one, chosen by the numeric product_type. The cover container, the description line and the
 * count label differ per layout, while the name and the PlayStatusView state are set the same way
 * for every row. Because rows are recycled, every branch sets the visibility of all three
 * containers and of the description. That way no layout from a previous item stays on the current
 * row. AllReadFragment keeps the isPlay flag read here up to date.
 */
package com.jz.jzkjapp.ui.jzvip.allread

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.ui.jzvip.PlayStatusView
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.melrenia.des.extension.loadX
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class AllReadAdapter(
    data: MutableList<CommonBookBean>
) :
    BaseQuickAdapter<CommonBookBean, BaseViewHolder>(R.layout.item_all_read_inner, data) {
    /**
     * Called for each bound row. The holder's views may still carry state from another item, which
     * is why everything below is set on every call.
     */
    override fun convert(holder: BaseViewHolder, item: CommonBookBean) {
        // The three VIP-free tags are shown for every item, whatever layout is chosen.
        viewVisible(holder.getView(R.id.vip_free_tag_tv))
        viewVisible(holder.getView(R.id.book_list_vip_free_tag_tv))
        viewVisible(holder.getView(R.id.square_vip_free_tag_tv))
        val rectangleContainer = holder.getView<View>(R.id.rectangle_book_container)
        val rectangleBookCoverIv = holder.getView<ImageView>(R.id.rectangle_book_cover_iv)
        val bookListContainer = holder.getView<FrameLayout>(R.id.book_list_container)
        val smallBookCoverIv = holder.getView<ImageView>(R.id.small_book_cover_iv)
        val bigBookCoverIv = holder.getView<ImageView>(R.id.big_book_cover_iv)
        val squareContainer = holder.getView<View>(R.id.square_book_container)
        val squareCoverIv = holder.getView<ImageView>(R.id.square_book_cover_iv)
        val allReadDescTv = holder.getView<TextView>(R.id.all_read_desc_tv)


        // Types 3 and 4 use the square cover, type 2 is a book list, the rest use the rectangle cover
        when (item.product_type.toIntOrNull()) {
            3,
            4,
            -> {
                viewGone(rectangleContainer)
                viewVisible(squareContainer)
                viewGone(bookListContainer)
                // The square layout hides the description, so only the cover, name and count show.
                viewGone(allReadDescTv)
                squareCoverIv.loadX(
                    item.cover,
                    radius = 3.getDp(),
                )
                holder.setText(R.id.all_read_count_tv, "${item.read_count}人已学")
            }

            2 -> {
                viewGone(rectangleContainer)
                viewGone(squareContainer)
                viewVisible(bookListContainer)
                viewVisible(allReadDescTv)
                // Only the first two entries are used: it[0] goes on the big cover and it[1] on
                // the small one. A cover with no entry is left blank.
                bigBookCoverIv.setImageDrawable(null)
                smallBookCoverIv.setImageDrawable(null)
                // A null book_list leaves both covers blank, the same as an empty list.
                item.book_list?.let {
                    if (it.isNotEmpty()) {
                        bigBookCoverIv.loadX(
                            it[0],
                            radius = 3.getDp(),
                        )
                        if (it.size > 1) {
                            smallBookCoverIv.loadX(
                                it[1],
                                radius = 3.getDp(),
                            )
                        }
                    }
                }
                // A book list gets one description line against two in the rectangle layout.
                // maxLines must be set in both branches because the TextView is reused across
                // rows.
                allReadDescTv.maxLines = 1
                allReadDescTv.text = item.desc
                holder.setText(R.id.all_read_count_tv, "${item.read_count}人听过")
            }

            else -> {
                // Reached for any other type, including a non-numeric product_type, which
                // toIntOrNull turns into null.
                viewVisible(rectangleContainer)
                viewGone(squareContainer)
                viewGone(bookListContainer)
                viewVisible(allReadDescTv)
                rectangleBookCoverIv.loadX(
                    item.cover,
                    radius = 3.getDp(),
                )
                allReadDescTv.maxLines = 2
                allReadDescTv.text = item.desc
                holder.setText(R.id.all_read_count_tv, "${item.read_count}人已学")
            }
        }

        holder.setText(R.id.all_read_name_tv, item.name)
        val playStatusView =
            holder.getView<PlayStatusView>(R.id.all_read_play_status_view)
        // Both states are set explicitly, so a recycled row that showed PLAYING is reset.
        if (item.isPlay) {
            playStatusView.setStatus(PlayStatusView.PlayStatus.PLAYING)
        } else {
            playStatusView.setStatus(PlayStatusView.PlayStatus.STOP)
        }
    }
}
