package com.jz.jzkjapp.widget.dialog.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.AcademyShareBean
import com.king.zxing.util.CodeUtils
import com.melrenia.des.utils.DensityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Base of the academy posters (check-in, student card, week test, diploma). Each one is a card of
 * dialog_share_academy, taken out on its own; the user's avatar and name come from the signed-in
 * account. The QR code is the app download code, or for the bonus versions ([isBonus]) the
 * user's own share link, so friends who scan it count for the user's bonus.
 */
abstract class AcademyPosterShareFragment : BaseShareFragment() {

    protected var bean: AcademyShareBean? = null

    /** The card of dialog_share_academy this poster shows. */
    protected abstract val cardId: Int

    /** The card's QR code view. */
    protected abstract val qrcodeId: Int

    /** The card's avatar view. */
    protected abstract val avatarId: Int

    /** Bonus posters carry the share link as QR code. */
    protected open val isBonus: Boolean = false

    /** Fills the card's texts (and starts no loading). */
    protected abstract fun fill(card: View, bean: AcademyShareBean, nickname: String)

    /** Loads the card's own pictures besides avatar and QR code. */
    protected open suspend fun loadExtra(card: View, bean: AcademyShareBean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheet = inflater.inflate(R.layout.dialog_share_academy, container, false)
        val card = sheet.findViewById<View>(cardId)
        (card.parent as? ViewGroup)?.removeView(card)
        card.visibility = View.VISIBLE
        return FrameLayout(inflater.context).apply {
            addView(card, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = bean ?: return
        fill(view, data, LocalBeanInfo.getUserMainInfo()?.user_info?.nickname.orEmpty())
        syncLoadImage()
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val data = bean ?: return
        val view = requireView()
        val avatar = coroutineScope.async {
            loadCircle(view.findViewById(avatarId), LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)
        }
        val qrcode = coroutineScope.async {
            val qrView = view.findViewById<ImageView>(qrcodeId)
            if (isBonus && data.share_h5_link.isNotEmpty()) {
                val size = DensityUtil.dp2px(80f)
                val bitmap: Bitmap? = withContext(Dispatchers.Default) { CodeUtils.createQRCode(data.share_h5_link, size) }
                bitmap?.let { qrView.setImageBitmap(it) }
            } else {
                load(qrView, RunEnvironmentConfig.downloadAppQrcode)
            }
        }
        val extra = coroutineScope.async { loadExtra(view, data) }
        avatar.await()
        qrcode.await()
        extra.await()
        initFinished()
    }

    protected fun View.text(id: Int, value: CharSequence) {
        findViewById<TextView>(id)?.text = value
    }
}
