/*
 * Fills a note share card from an academy note bean, then loads its avatar and QR code images. The
 * instance factory sets the bean. onViewCreated reads it to set the name, content, source line and
 * up to three pictures, then calls syncLoadImage. loadImage starts the avatar and QR loads
 * together in the given scope, waits for both, and only then calls initFinished. With no bean, the
 * inflated layout is left unfilled and syncLoadImage is not called.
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
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.ui.adapter.NoteSharePicListAdapter
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// 学院笔记分享
class AcademyNoteShareFragment : BaseShareFragment() {

    /**
     * Null means nothing is rendered and loadImage returns at once.
     */
    var academyNoteBean: AcademyNoteListBean.ListBean? = null

    companion object {
        /**
         * Sets the bean directly on the new fragment rather than passing it through arguments.
         */
        fun instance(academyNoteBean: AcademyNoteListBean.ListBean?): AcademyNoteShareFragment {
            val fragment = AcademyNoteShareFragment()
            fragment.academyNoteBean = academyNoteBean
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_share_trend, container, false)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        academyNoteBean?.run {
            requireView().findViewById<CardView>(R.id.cv_share_trend).viewVisible()

            requireView().findViewById<TextView>(R.id.tv_shart_trend_username).text = this.nickname

            // Content gets 8 lines when there are no pictures and 4 when the picture row is shown,
            // so the text and images share the card.
            if (this.img_list.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_share_trend_des).maxLines = 8
            } else {
                requireView().findViewById<TextView>(R.id.tv_share_trend_des).maxLines = 4
            }

            requireView().findViewById<TextView>(R.id.tv_share_trend_des).text = this.content

            // Type 1 shows from, or book_name when from is null or empty, followed by the chapter.
            // Type 2 shows from alone, and any other type shows from with the chapter. A null
            // value prints as "null" through the string template.
            when (this.type) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.tv_share_trend_from_title).text =
                        "引自：示例APP"
                    if (this.from.isNullOrEmpty()) {
                        requireView().findViewById<TextView>(R.id.tv_share_trend_from_des).text =
                            "${this.book_name}-${this.chapter_name}"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_share_trend_from_des).text =
                            "${this.from}-${this.chapter_name}"
                    }
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.tv_share_trend_from_title).text =
                        "引自：示例APP"
                    requireView().findViewById<TextView>(R.id.tv_share_trend_from_des).text =
                        "${this.from}"
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.tv_share_trend_from_title).text =
                        "引自：示例APP"
                    requireView().findViewById<TextView>(R.id.tv_share_trend_from_des).text =
                        "${this.from}-${this.chapter_name}"
                }
            }

            // The picture list is hidden when img_list is null or empty.
            requireView().findViewById<RecyclerView>(R.id.rlv_share_dialog_trend_pics)
                .viewShow(!this.img_list.isNullOrEmpty())

            // Empty entries are dropped before taking three, so a list like ["", a, b, c, d] shows
            // a, b and c.
            this.img_list?.let {
                requireView().findViewById<RecyclerView>(R.id.rlv_share_dialog_trend_pics).adapter =
                    NoteSharePicListAdapter(it.filter { !it.isNullOrEmpty() }.take(3)
                        .toMutableList())
            }

            // Called last so image loading starts only after every text field is set.
            syncLoadImage()
        }
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val data = academyNoteBean ?: return

        // Both async blocks start before either is awaited, so the two loads overlap.
        val loadLogoDeferred = coroutineScope.async {
            loadCircle(
                requireView().findViewById<ImageView>(R.id.iv_share_trend_userlogo),
                data.headimgurl
            )
        }

        val loadQrCodeDeferred = coroutineScope.async {
            load(
                requireView().findViewById<ImageView>(R.id.iv_share_trend_qrcode),
                if (data.qrcode.isNullOrEmpty()) {
                    // When the note has no QR code, type 1 uses sy_dhg_share and every other type
                    // uses sy_sys_share from the cached user info.
                    val url = when (data.type) {
                        1 -> {
                            LocalBeanInfo.userMainInfo?.share_app?.sy_dhg_share
                        }
                        else -> {
                            LocalBeanInfo.userMainInfo?.share_app?.sy_sys_share
                        }
                    }
                    // Falls back to the environment's download QR code when the user info,
                    // share_app or the chosen link is null.
                    url ?: RunEnvironmentConfig.getDownloadAppQrcode()
                } else {
                    data.qrcode
                }
            )
        }

        // Awaiting both loads makes initFinished run only after each has ended. An exception from
        // either load is rethrown here, so initFinished is skipped.
        loadLogoDeferred.await()
        loadQrCodeDeferred.await()

        initFinished()
    }
}
