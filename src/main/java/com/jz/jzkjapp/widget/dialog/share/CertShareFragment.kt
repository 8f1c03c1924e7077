/*
 * Shows a certificate share card built from a CertBean. onViewCreated makes the card visible,
 * fills its text fields and calls the base class's syncLoadImage, but only when certBean is set.
 * loadImage loads the background first, then loads the avatar, signature and QR code concurrently
 * in the given scope. It calls initFinished only after all three have completed.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CertBean
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.dialog_share_cert.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CertShareFragment : BaseShareFragment() {

    /**
     * Must be set before the view is created; when null, the card is never made visible and no
     * text or images are filled.
     */
    var certBean: CertBean? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_cert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        certBean?.let {
            requireView().cv_share_cert.viewVisible()

            requireView().tv_cert_camp_name.text = it.name
            requireView().tv_cert_des.text = it.content
            requireView().tv_cert_qrcode.text = it.qrcode_desc
            requireView().tv_cert_sign_date.text = it.time
            requireView().tv_cert_username.text = it.nickname

            syncLoadImage()
        }
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        certBean?.let { certBean ->
            // Background first, then the remaining images in parallel
            requireView().iv_cert_bg.load(certBean.image)

            val avatar = coroutineScope.async {
                requireView().iv_cert_userlogo.loadCircle(certBean.avatarurl)
            }

            val sign = coroutineScope.async {
                requireView().iv_cert_school_sign.load(certBean.principal)
            }

            val qrcode = coroutineScope.async {
                requireView().iv_cert_qrcode.load(certBean.qrcode)
            }

            // Waiting on all three loads ensures initFinished runs only after every image load has
            // returned.
            avatar.await()
            sign.await()
            qrcode.await()

            initFinished()
        }
    }

    companion object {

        /**
         * A null bean yields a fragment whose card is left unfilled.
         */
        fun instance(certBean: CertBean?): CertShareFragment{
            return CertShareFragment().apply {
                this.certBean = certBean
            }
        }
    }
}
