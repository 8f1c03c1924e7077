/*
 * Builds a check-in share poster from a bean that the factory stores on the fragment.
 * onViewCreated fills four text fields from that bean and then calls syncLoadImage. loadImage
 * starts the avatar, poster and QR-code loads at the same time in the given scope, waits for all
 * three, and then calls initFinished. If the bean is not a PeasPosterBean, both steps return early
 * and leave the layout unfilled.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.PeasPosterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PeasCheckInShareFragment : BaseShareFragment() {

    /**
     * Typed as Any so callers can pass any object, but only a PeasPosterBean is used; null or any
     * other type fills nothing.
     */
    var peasBean: Any? = null

    companion object {
        fun instance(
            bean: Any?
        ): PeasCheckInShareFragment {
            val fragment = PeasCheckInShareFragment()
            fragment.peasBean = bean
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_share_peas_check_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = peasBean as? PeasPosterBean ?: return
        requireView().findViewById<TextView>(R.id.tv_dialog_share_peas_check_in_day).text = bean.continue_days
        requireView().findViewById<TextView>(R.id.tv_dialog_share_peas_check_in_time).text = bean.hour_minute
        requireView().findViewById<TextView>(R.id.tv_dialog_share_peas_check_in_calendar).text = bean.day
        requireView().findViewById<TextView>(R.id.tv_dialog_share_peas_check_in_calendar2).text = bean.year_month
        syncLoadImage()
    }

    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        val bean = peasBean as? PeasPosterBean ?: return

        val avatarJob = coroutineScope.async {
            // If there is no stored user or user_info, this job finishes with null without
            // loading, so the poster and QR-code jobs and initFinished still go ahead.
            val userMainInfo = LocalBeanInfo.getUserMainInfo() ?: return@async null
            val userInfo = userMainInfo.user_info ?: return@async null
            val view = requireView().findViewById<ImageView>(R.id.iv_dialog_share_peas_check_in_avatar)
            loadCircle(view, userInfo.avatarurl)
        }

        val posterJob = coroutineScope.async {
            val view = requireView().findViewById<ImageView>(R.id.iv_dialog_share_peas_check_in_poster)
            load(view, bean.background_image, 10)
        }

        val qrCodeJob = coroutineScope.async {
            val view = requireView().findViewById<ImageView>(R.id.iv_dialog_share_peas_check_in_qrcord)
            load(view, bean.qrcode_image)
        }

        // Awaiting all three means initFinished runs only after every load has returned; if a job
        // throws, its await rethrows and initFinished is not reached.
        avatarJob.await()
        posterJob.await()
        qrCodeJob.await()
        initFinished()
    }

}
