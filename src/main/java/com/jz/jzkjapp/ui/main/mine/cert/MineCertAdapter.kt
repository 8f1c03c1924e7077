/*
 * Binds each month of the certificate list to a row with its date and a nested two-column grid.
 * The grid's CertPictureAdapter builds plain ImageViews in code and sends taps to the outer
 * adapter's onCertClick, so one callback set by the activity covers every month.
 */
package com.jz.jzkjapp.ui.main.mine.cert

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MineCertListBean
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadNormal

/**
 * The certificates of 学习证书: one row per month with its date and a grid of the month's
 * certificate pictures; a tap on a picture goes to [onCertClick].
 */
class MineCertAdapter(data: MutableList<MineCertListBean.MonthBean>) :
    BaseQuickAdapter<MineCertListBean.MonthBean, BaseViewHolder>(R.layout.item_mine_cert, data) {

    /**
     * While this is null, tapping a picture does nothing; MineCertActivity sets it only on the
     * user's own page.
     */
    var onCertClick: ((MineCertListBean.CertItem) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MineCertListBean.MonthBean) {
        holder.getView<TextView>(R.id.tv_item_mine_cert_date).text = item.date
        holder.getView<RecyclerView>(R.id.rlv_item_mine_cert).apply {
            isNestedScrollingEnabled = false
            // A new GridLayoutManager and inner adapter are made on every bind, so a recycled row
            // shows its new month's certificates rather than the old ones.
            layoutManager = GridLayoutManager(context, 2)
            adapter = CertPictureAdapter(item.list)
        }
    }

    /** The pictures of one month, two a row. */
    private inner class CertPictureAdapter(private val certs: List<MineCertListBean.CertItem>) :
        RecyclerView.Adapter<CertPictureAdapter.Holder>() {

        inner class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val image = ImageView(parent.context).apply {
                // Each picture fills the width of its grid cell at a fixed height of 110dp, with a
                // 5dp margin on every side, and is cropped to fill that box.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 110f.dpToPx()).apply {
                    val margin = 5f.dpToPx()
                    setMargins(margin, margin, margin, margin)
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return Holder(image)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val cert = certs[position]
            holder.image.loadNormal(cert.image)
            holder.image.contentDescription = cert.name
            // The listener is set again on each bind, so a recycled view opens the certificate now
            // at its position.
            holder.image.setOnClickListener { onCertClick?.invoke(cert) }
        }

        override fun getItemCount(): Int = certs.size
    }
}
