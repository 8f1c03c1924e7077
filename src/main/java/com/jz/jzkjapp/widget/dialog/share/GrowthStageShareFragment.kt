/*
 * Builds a share card for a growth-stage medal from the bean passed to instance. onViewCreated
 * fills the QR code, nickname, HTML detail and stage-colored texts at once, then calls
 * syncLoadImage. loadImage fetches the avatar, background poster and medal image concurrently,
 * waits for all three, and only then calls initFinished. Any bean that is not a VipMedalShareBean
 * leaves only the QR view's white background set.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.model.VipMedalShareBean
import com.king.zxing.util.CodeUtils
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.views.FixWebView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GrowthStageShareFragment : BaseShareFragment() {
    /**
     * Stays Any? and is cast at each use, so a bean of another type is silently ignored rather
     * than failing.
     */
    var bean: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_share_growth_stage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_dialog_growth_stage_page_code).shapeBg(R.color.white,4)
        (bean as? VipMedalShareBean)?.run {
            requireView().findViewById<ImageView>(R.id.iv_dialog_growth_stage_page_code)
                .load(CodeUtils.createQRCode(qrcode, 90f.dpToPx()), 4)
            requireView().findViewById<TextView>(R.id.tv_dialog_growth_stage_title).text = nickname
            // Stage medals pick one of five consecutive text colors; anything else uses the middle one
            val index = if (medal_type == 1 && stage - 1 in 0..4) stage - 1 else 2
            requireView().findViewById<FixWebView>(R.id.web_dialog_growth_stage_detail)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            requireView().findViewById<FixWebView>(R.id.web_dialog_growth_stage_detail)
                .loadH5Text(requireActivity(), text)
            requireView().findViewById<TextView>(R.id.tv_dialog_growth_stage_text)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_stage + index))
            requireView().findViewById<TextView>(R.id.tv_dialog_growth_stage_text2)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_stage + index))
            syncLoadImage()
        }
    }

    override suspend fun loadImage(scope: CoroutineScope) {
        (bean as? VipMedalShareBean)?.run {
            val avatar = scope.async {
                loadCircle(requireView().findViewById(R.id.iv_dialog_growth_stage_avatar),headimg)
            }
            val bg = scope.async {
                load(requireView().findViewById(R.id.iv_dialog_growth_stage_bg),medal_poster)
            }
            val medal = scope.async {
                load(requireView().findViewById(R.id.iv_dialog_growth_stage_medal),medal_image)
            }
            // Awaiting all three before initFinished means the card is reported ready only when
            // every image load has returned, whichever finishes first.
            avatar.await()
            bg.await()
            medal.await()
            initFinished()
        }
    }

    companion object {
        /**
         * Sets bean right after construction, before the view is created.
         */
        fun instance(bean: Any?): GrowthStageShareFragment {
            return GrowthStageShareFragment().apply {
                this.bean = bean
            }
        }
    }
}
