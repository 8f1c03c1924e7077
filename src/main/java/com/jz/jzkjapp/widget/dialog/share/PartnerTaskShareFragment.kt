/*
 * Fills a share card with one partner task summary and then loads its images before marking the
 * share view ready. A companion factory stores the summary in a field, and onViewCreated copies
 * its nickname, detail text, product name and up to three picture URLs into the inflated layout.
 * It then calls the base class's syncLoadImage. The loadImage override loads the avatar and the
 * download QR code together with a one-second wait, and calls initFinished only after all three
 * are done.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.model.PartnerPlanTaskSummaryListBean
import com.jz.jzkjapp.ui.adapter.NoteSharePicListAdapter
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class PartnerTaskShareFragment : BaseShareFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_trend, container, false)
    }

    /**
     * instance assigns this; while it is null, onViewCreated leaves the card untouched and
     * loadImage returns without calling initFinished.
     */
    var summaryListBean: PartnerPlanTaskSummaryListBean.SummaryListBean? = null


    companion object {
        /**
         * Stores the summary directly on the new fragment, which may be null.
         */
        fun instance(summaryListBean: PartnerPlanTaskSummaryListBean.SummaryListBean?): PartnerTaskShareFragment {
            val fragment = PartnerTaskShareFragment()
            fragment.summaryListBean = summaryListBean
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = summaryListBean

        data?.let {

            requireView().findViewById<CardView>(R.id.cv_share_trend).viewVisible()
            requireView().findViewById<TextView>(R.id.tv_shart_trend_username).text =
                it.nickname
            requireView().findViewById<TextView>(R.id.tv_share_trend_from_title).text =
                "引自：示例APP"


            // The description gets 8 lines when there are no pictures and 4 when the picture row
            // takes space under it.
            if (it.image_list.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_share_trend_des).maxLines = 8
            } else {
                requireView().findViewById<TextView>(R.id.tv_share_trend_des).maxLines = 4
            }
            requireView().findViewById<TextView>(R.id.tv_share_trend_des).text = it.detail
            requireView().findViewById<TextView>(R.id.tv_share_trend_from_des).text =
                it.product?.name ?: ""
            // The picture list is hidden when image_list is null or empty.
            requireView().findViewById<RecyclerView>(R.id.rlv_share_dialog_trend_pics)
                .viewShow(!it.image_list.isNullOrEmpty())

            // show at most the first three pictures
            it.image_list?.let { imgUrls ->

                if (imgUrls.size > 3) {
                    // With five URLs, subList(0, 3) passes a view of indices 0 to 2 to the
                    // adapter.
                    requireView().findViewById<RecyclerView>(R.id.rlv_share_dialog_trend_pics).adapter =
                        NoteSharePicListAdapter(imgUrls.subList(0, 3))
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rlv_share_dialog_trend_pics).adapter =
                        NoteSharePicListAdapter(imgUrls)

                }
            }
            // Runs only after all text and the picture adapter are set.
            syncLoadImage()
        }
    }

    override suspend fun loadImage(coroutine: CoroutineScope) {

        summaryListBean?.let { it ->
            val loadavatar = coroutine.async {
                requireView().findViewById<ImageView>(R.id.iv_share_trend_userlogo)
                    .loadCircle(it.avatarurl)
            }
            // Gives the share view a minimum of one second before initFinished, even when both
            // images load faster.
            val waitTime = coroutine.async { delay(1000) }
            val qrcode = coroutine.async {
                requireView().findViewById<ImageView>(R.id.iv_share_trend_qrcode)
                    .load(RunEnvironmentConfig.downloadAppQrcode)
            }

            // Awaiting all three jobs means initFinished waits for the slowest of the avatar, the
            // QR code and the delay.
            loadavatar.await()
            waitTime.await()
            qrcode.await()
            initFinished()
        }
    }


}
