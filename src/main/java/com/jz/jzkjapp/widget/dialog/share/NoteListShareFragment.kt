/*
 * Renders a note into a share card, showing the nickname, text, source title and up to three
 * picture URLs, then loads the avatar and QR code images before calling initFinished. instance
 * sets the bean as a plain property, not through arguments. When the bean is null, onViewCreated
 * fills nothing and never starts syncLoadImage. loadImage runs the avatar load, a one-second delay
 * and the QR code load concurrently in the given scope, and calls initFinished only after all
 * three are awaited.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.ui.adapter.NoteSharePicListAdapter
import com.melrenia.des.extension.viewShow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class NoteListShareFragment : BaseShareFragment() {
    companion object {
        fun instance(bean: NoteListBean?): NoteListShareFragment {
            return NoteListShareFragment().apply {
                this.noteListBean = bean
            }
        }
    }

    var noteListBean: NoteListBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_trend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noteListBean?.let { bean ->
            with(requireView()) {
                findViewById<TextView>(R.id.tv_shart_trend_username).text = bean.nickname
                findViewById<TextView>(R.id.tv_share_trend_from_title).text = "引自：简知APP"
                // Pictures take space on the card, so the text is capped at 4 lines when the list
                // has any entries and 8 lines when it is empty.
                if (bean.image_list.isEmpty()) {
                    findViewById<TextView>(R.id.tv_share_trend_des).maxLines = 8
                } else {
                    findViewById<TextView>(R.id.tv_share_trend_des).maxLines = 4
                }
                findViewById<TextView>(R.id.tv_share_trend_des).text = bean.detail

                // The source text is the product name when a product object exists. Otherwise,
                // product_type "1" shows the book name. Any other type shows product_name joined
                // to the book name with "-" (e.g. "A-B"), or only the book name when product_name
                // is null.
                if (bean.product != null) {
                    findViewById<TextView>(R.id.tv_share_trend_from_des).text = bean.product.name.toString()
                } else {
                    if (bean.product_type=="1"){
                        findViewById<TextView>(R.id.tv_share_trend_from_des).text = bean.book?.name.toString()
                    }else{
                        if (bean.product_name!=null){
                            findViewById<TextView>(R.id.tv_share_trend_from_des).text = bean.product_name+"-"+bean.book.name
                        }else{
                            findViewById<TextView>(R.id.tv_share_trend_from_des).text = bean.book.name.toString()
                        }
                    }
                }

                findViewById<RecyclerView>(R.id.rlv_share_dialog_trend_pics).viewShow(!bean.image_list.isNullOrEmpty())
                bean.image_list?.let {
                    with(findViewById<RecyclerView>(R.id.rlv_share_dialog_trend_pics)) {
                        // Blank URLs are dropped before the cap, so five URLs with one empty among
                        // the first three still yield three non-empty pictures.
                        adapter = NoteSharePicListAdapter(it.filter { url -> !url.isNullOrEmpty() }.take(3).toMutableList())
                    }
                }
            }
            syncLoadImage()
        }
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        // Without a bean nothing is loaded and initFinished is not reached.
        val bean = noteListBean ?: return
        val imageJob = coroutineScope.async {
            requireView().findViewById<ImageView>(R.id.iv_share_trend_userlogo).loadCircle(bean.avatarurl)
        }
        // Holds initFinished back for at least one second
        val threadJob = coroutineScope.async {
            delay(1000)
        }
        val qrCodeJob = coroutineScope.async {
            // Falls back to the app-download QR code when the note's own code is null or empty.
            val qrImageUrl = if (bean.qrCode.isNullOrEmpty()) {
                RunEnvironmentConfig.downloadAppQrcode
            } else {
                bean.qrCode
            }
            requireView().findViewById<ImageView>(R.id.iv_share_trend_qrcode).load(qrImageUrl)
        }
        imageJob.await()
        threadJob.await()
        qrCodeJob.await()
        initFinished()
    }
}
