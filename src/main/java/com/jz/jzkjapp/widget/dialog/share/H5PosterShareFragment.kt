/*
 * Shows a share poster built from a SharePosterBean. onViewCreated sets the nickname, fires two
 * analytics calls and starts loadImage. loadImage fills the poster, QR code and avatar views in
 * parallel coroutines. initFinished runs only after all three loads finish, so the base class
 * hears of it once the images are settled. With no bean, nothing loads and initFinished is never
 * reached.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.SharePosterBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class H5PosterShareFragment : BaseShareFragment() {

    /** Kept in the arguments, so a fragment the system recreates with its share dialog still has it. */
    private val bean by lazy { arguments?.getSerializable("data_bean") as? SharePosterBean }

    companion object {
        fun instance(bean: SharePosterBean?): H5PosterShareFragment {
            return H5PosterShareFragment().apply {
                arguments = Bundle().apply { putSerializable("data_bean", bean) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_h5_poster, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bean, from a missing or non-SharePosterBean argument, leaves the view blank and
        // never calls initFinished.
        if (null != bean) {
            loadImage()
            //注意这里的name应该是昵称
            requireView().findViewById<TextView>(R.id.itv_dialog_share_h5_poster_name).text =
                bean?.nickname
            StatisticEvent.ShareH5PosterEvent(
                true,
                "",
                bean
            )
            SensorsAnalyticsEvent.trackH5PostView(true, "", bean)
        }
    }

    /**
     * Returns the launched Job; it runs in lifecycleScope, so leaving that lifecycle cancels any
     * pending loads.
     */
    fun loadImage(): Job = lifecycleScope.launch {
        //加载海报
        val deferred1 = async {
            load(
                requireView().findViewById(R.id.iv_dialog_share_h5_poster),
                bean?.poster,
                8
            )
        }

        val deferred2 = async {
            load(
                requireView().findViewById(R.id.iv_dialog_share_h5_poster_qr_code),
                bean?.qrcode,
                8
            )
        }
        // With no stored user info this returns null at once, so the avatar stays unset but the
        // await below still completes.
        val deferred3 = async {
            val userInfo =
                LocalBeanInfo.getUserMainInfo()?.user_info ?: return@async null
            loadCircle(
                requireView().findViewById(R.id.iv_dialog_share_h5_poster_avatar),
                userInfo.avatarurl
            )
        }
        // Awaiting all three keeps initFinished behind the slowest load; an exception in any async
        // surfaces here and skips it.
        deferred1.await()
        deferred2.await()
        deferred3.await()
        initFinished()
    }
}
