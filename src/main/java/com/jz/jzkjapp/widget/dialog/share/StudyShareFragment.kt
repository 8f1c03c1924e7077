package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The study-report poster (dialog_share_study): the user's avatar and name with the report's QR
 * code picture ([qrcode] is its url).
 */
class StudyShareFragment : BaseShareFragment() {

    private var qrcode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_share_study, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocalBeanInfo.getUserMainInfo()?.user_info?.let {
            view.findViewById<TextView>(R.id.tv_share_study_username).text = it.nickname
        }
        syncLoadImage()
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val avatar = coroutineScope.async {
            loadCircle(requireView().findViewById(R.id.iv_share_study_userlogo),
                LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)
        }
        val code = coroutineScope.async {
            load(requireView().findViewById<ImageView>(R.id.iv_share_study_qrcode), qrcode)
        }
        avatar.await()
        code.await()
        initFinished()
    }

    companion object {
        fun instance(qrcode: String?): StudyShareFragment =
            StudyShareFragment().apply { this.qrcode = qrcode }
    }
}
