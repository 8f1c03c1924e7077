/*
 * Renders a share card for a community comment that has no pictures. The factory sets the bean,
 * onCreateView inflates the layout, and onViewCreated fills the card's text from the bean before
 * calling syncLoadImage. The loadImage override fills the avatar and the QR code in two async jobs
 * in the given scope, then calls initFinished once both have finished.
 */
package com.jz.jzkjapp.widget.dialog.share.community

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.dialog.share.BaseShareFragment
import com.jz.jzkjapp.widget.view.shape.ShapeImageView
import com.king.zxing.util.CodeUtils
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewVisible
import com.jz.jzkjapp.extension.shapeBg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CommunityCommentNoPicShareFragment: BaseShareFragment() {
    companion object {
        /**
         * The bean is set as a plain property after construction, not placed in the fragment's
         * arguments Bundle.
         */
        fun instance(otherLearnShareBean: CommunityHandpickRecommendBean.DataList.Item?): CommunityCommentNoPicShareFragment {
            return CommunityCommentNoPicShareFragment().apply {
                bean = otherLearnShareBean
            }
        }
    }

    /**
     * When this is null, onViewCreated fills nothing and loadImage returns before initFinished is
     * called.
     */
    var bean: CommunityHandpickRecommendBean.DataList.Item? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_share_community_no_pic, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card container is made visible only when a bean is present.
        bean?.let { bean->
            requireView().findViewById<ConstraintLayout>(R.id.cv_share_trend).viewVisible()

            // A logged-in user shares under their own name, otherwise the author's name is shown
            val username = if (LocalRemark.isLogin()) {
                // A logged-in user whose info has not been loaded gets an empty name in the "来自 …
                // 的分享" line.
                LocalBeanInfo.userMainInfo?.user_info?.nickname ?: ""
            } else {
                bean.nickname
            }
            requireView().findViewById<TextView>(R.id.tv_shart_trend_username).text = "来自 $username 的分享"
            requireView().findViewById<TextView>(R.id.tv_share_trend_from_title).text = "引自 ${bean.nickname}"
            requireView().findViewById<TextView>(R.id.tv_share_trend_des).let {
                // Newlines are turned into br tags before HTML parsing so line breaks survive; a
                // null or empty detail is assigned unchanged.
                it.text  = if (!bean.detail.isNullOrEmpty()) { Html.fromHtml(TextUtils.replaceNToBrTag(bean.detail)) } else { bean.detail }
            }
            // The book name wins when there is a book; with no book and a topic_name of "x", this
            // shows " · #x".
            requireView().findViewById<TextView>(R.id.tv_share_trend_from_des).text = " · #${ bean.book?.name ?: bean.topic_name}"

            syncLoadImage()

        }
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val bean = bean ?: return
        // Both jobs start before either is awaited, so the avatar and QR loads run concurrently in
        // the scope.
        val avatarJob = coroutineScope.async {
            if (LocalRemark.isLogin()) {
                requireView().findViewById<ShapeImageView>(R.id.iv_share_trend_userlogo).loadCircle(LocalBeanInfo.userMainInfo?.user_info?.avatarurl ?: "")
            } else {
                requireView().findViewById<ShapeImageView>(R.id.iv_share_trend_userlogo).loadCircle(bean.avatar)
            }
        }

        val qrJob = coroutineScope.async {
            requireView().findViewById<ShapeImageView>(R.id.iv_share_trend_qrcode).shapeBg(R.color.white, 5)
            // The QR code encodes share_link at 120 dp, converted to pixels.
            requireView().findViewById<ShapeImageView>(R.id.iv_share_trend_qrcode).load(CodeUtils.createQRCode(bean.share_link, 120f.dpToPx()))
        }

        // An exception in either job is rethrown at its await, so initFinished runs only after
        // both loads complete.
        avatarJob.await()
        qrJob.await()
        initFinished()
    }
}
