/*
 * Builds a share card for one community recommendation item: the author or current user, the
 * quoted text, its source and up to three pictures, plus an avatar and an app QR code. The item is
 * passed through instance and kept in bean. onViewCreated fills the text views and picture list
 * from it, then calls syncLoadImage. loadImage, overridden from BaseShareFragment, loads both
 * images and a one-second delay side by side and calls initFinished once all three are done. With
 * a null bean nothing is filled and loadImage returns before initFinished.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.ui.adapter.NoteSharePicListAdapter
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class CommunityCommentShareFragment :BaseShareFragment(){
    companion object{
        fun instance(otherLearnShareBean: CommunityHandpickRecommendBean.DataList.Item?):CommunityCommentShareFragment{
            return CommunityCommentShareFragment().apply {
                this.bean = otherLearnShareBean
            }
        }
    }
    /**
     * Set only through instance; when null, onViewCreated skips all filling.
     */
    var bean:CommunityHandpickRecommendBean.DataList.Item? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_trend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bean?.let {
            requireView().findViewById<CardView>(R.id.cv_share_trend).viewVisible()
            // A logged-in user sees their own nickname, or an empty string if no user info is
            // cached; otherwise the item author's nickname is shown.
            if(LocalRemark.isLogin()){
                requireView().findViewById<TextView>(R.id.tv_shart_trend_username).text= LocalBeanInfo.getUserMainInfo()?.user_info?.nickname ?: ""
            }else{
                requireView().findViewById<TextView>(R.id.tv_shart_trend_username).text = it.nickname
            }

            requireView().findViewById<TextView>(R.id.tv_share_trend_from_title).text="引自：示例APP"

            // Text gets eight lines when there are no pictures and four when the picture row takes
            // space.
            if (it.image_list.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_share_trend_des).maxLines = 8
            } else requireView().findViewById<TextView>(R.id.tv_share_trend_des).maxLines = 4

            // Only non-empty detail is parsed as HTML; null or empty detail is set unchanged.
            requireView().findViewById<TextView>(R.id.tv_share_trend_des).text =
                if (!it.detail.isNullOrEmpty()) Html.fromHtml(
                    it.detail
                ) else it.detail

            // Uses the book name, falling back to topic_name when the book or its name is null.
            requireView().findViewById<TextView>(R.id.tv_share_trend_from_des).text =
                it.book?.name ?: it.topic_name


            // The picture list is hidden when image_list is null or empty.
            requireView().findViewById<RecyclerView>(R.id.rlv_share_dialog_trend_pics)
                .viewShow(!it.image_list.isNullOrEmpty())

            // Keeps every picture while the list is non-empty, then shows at most three
            val picsAdapter =
                NoteSharePicListAdapter(it.image_list.filter { _ -> !it.image_list.isNullOrEmpty() }
                    .take(3).toMutableList())
            requireView().findViewById<RecyclerView>(R.id.rlv_share_dialog_trend_pics).adapter =
                picsAdapter
            syncLoadImage()
        }
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val data = bean ?: return
        val avatar = coroutineScope.async {
            if (LocalRemark.isLogin()) {
                loadCircle(
                    requireView().findViewById(R.id.iv_share_trend_userlogo),
                    LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl ?: ""
                )
            } else loadCircle(requireView().findViewById(R.id.iv_share_trend_userlogo), data.avatar)
        }

        val sleep = coroutineScope.async {
            delay(1000)
        }
        val qrCode = coroutineScope.async {
            load(
                requireView().findViewById(R.id.iv_share_trend_qrcode),
                RunEnvironmentConfig.downloadAppQrcode
            )
        }

        // Awaiting all three makes initFinished wait for the slower load and at least one second:
        // with an avatar at 300 ms and a QR code at 1500 ms, it runs at about 1500 ms.
        avatar.await()
        sleep.await()
        qrCode.await()
        initFinished()
    }
}
