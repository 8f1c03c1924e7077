/*
 * Builds a share dialog page for a new-user red package. The layout is inflated, onViewCreated
 * starts syncLoadImage, and the loadImage override puts the app-download QR code into its
 * ImageView before calling initFinished. The companion factory creates the fragment and stores the
 * caller's string in its arguments bundle under "data_bean".
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class NewUserRedPackageShareFragment : BaseShareFragment() {
    companion object {
        fun instance(shareInviteNewbee: String?): NewUserRedPackageShareFragment {
            return NewUserRedPackageShareFragment().apply {
                arguments = Bundle().apply {
                    putString("data_bean", shareInviteNewbee)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_new_user_red_package, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncLoadImage()
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        coroutineScope.async {
            val qrCodeView = requireView().findViewById<ImageView>(R.id.iv_share_newbee_redpackage_qrcode)
            qrCodeView.load(RunEnvironmentConfig.downloadAppQrcode)
        }.await()
        // This runs only after the load call inside the awaited block has returned, so
        // initFinished always comes after the QR image request.
        initFinished()
    }
}
