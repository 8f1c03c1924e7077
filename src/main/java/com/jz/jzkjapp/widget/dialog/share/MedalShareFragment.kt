/*
 * Shows a medal poster for sharing: the card, the current user's nickname and avatar, and the
 * medal's poster image. The fragment is built through instance, which stores the medal entry.
 * onViewCreated fills in the card and nickname, then asks for the images. loadImage loads the
 * avatar and the poster at the same time in the given scope, waits for both, then calls
 * initFinished. With no medal entry, none of this happens.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.MedalDetailBean
import com.melrenia.des.extension.viewVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MedalShareFragment : BaseShareFragment() {

    /**
     * This is set only by instance. When it is null, the card stays as inflated and no image is
     * loaded.
     */
    var medalDetailBean: MedalDetailBean.GradeListBean? = null

    companion object {
        fun instance(medalDetailBean: MedalDetailBean.GradeListBean?) =
            MedalShareFragment().apply {
                this.medalDetailBean = medalDetailBean
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_medal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        medalDetailBean?.run {
            requireView().findViewById<CardView>(R.id.cv_share_medal).viewVisible()
            LocalBeanInfo.getUserMainInfo()?.user_info?.run {
                requireView().findViewById<TextView>(R.id.tv_share_medal_username).text = nickname
            }
            syncLoadImage()
        }
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        // If the medal entry is null, this block is skipped and initFinished is never reached.
        medalDetailBean?.run detailRun@{
            val avatarJob = coroutineScope.async {
                val userMainInfoBean = LocalBeanInfo.getUserMainInfo()
                // With no user info the avatar is skipped, but avatarJob still completes with null,
                // so the awaits below don't hang.
                val userInfo = userMainInfoBean?.user_info ?: return@async null
                loadCircle(
                    requireView().findViewById<ImageView>(R.id.iv_share_mdeal_userlogo),
                    userInfo.avatarurl
                )
            }

            val posterJob = coroutineScope.async {
                load(
                    requireView().findViewById<ImageView>(R.id.iv_share_medal_bg),
                    this@detailRun.poster
                )
            }

            // Both jobs are awaited before initFinished, so it runs only after the avatar and
            // poster loads have both returned, whichever ends last.
            avatarJob.await()
            posterJob.await()

            initFinished()
        }
    }
}
