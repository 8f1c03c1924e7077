/*
 * Hosts the whole check-in share card. onViewCreated loads the QR code image, puts the ranked or
 * unranked child fragment into the card's container, and then starts image loading through
 * BaseShareFragment. The loadImage override loads the user's avatar as a circle inside an async
 * block on the given scope, waits for that block, and then calls initFinished.
 */
package com.jz.jzkjapp.widget.dialog.share.checkinctener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.model.CheckInRankShareBean
import com.jz.jzkjapp.widget.dialog.share.BaseShareFragment
import com.melrenia.des.extension.loadNormal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CheckInCenterShareFragment : BaseShareFragment() {
    /**
     * Passed unchanged to whichever child fragment is chosen.
     */
    var peasBean: Any? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_check_in_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (peasBean is CheckInRankShareBean) {
            val bean = peasBean as CheckInRankShareBean
            requireView().findViewById<ImageView>(R.id.iv_dialog_share_check_in_center_qrcord)
                .loadNormal(bean.qrcode_image)
            // An on_rank of "1" picks the ranked card; any other value picks the unranked one.
            if (bean.on_rank == "1") {
                replaceFrag(
                    R.id.fl_dialog_share_check_in_center,
                    CheckInCenterRankShareFragment.instance(bean)
                )
            } else {
                replaceFrag(
                    R.id.fl_dialog_share_check_in_center,
                    CheckInCenterNoneShareFragment.instance(bean)
                )
            }
            // Called after the child fragment is swapped in, and only when peasBean is a
            // CheckInRankShareBean.
            syncLoadImage()
        }
    }


    override suspend fun loadImage(coroutineScope: CoroutineScope) {
        if (peasBean is CheckInRankShareBean) {
            // If no user info is cached, the let block is skipped and no avatar loads, but the
            // await still returns.
            val async = coroutineScope.async {
                LocalBeanInfo.getUserMainInfo()?.user_info?.let { user ->
                    loadCircle(
                        requireView().findViewById<ImageView>(R.id.iv_dialog_share_check_in_center_avatar),
                        user.avatarurl
                    )
                }
            }
            async.await()
            // Reached after the avatar block finishes, whether or not an avatar was loaded. When
            // peasBean is not a bean, initFinished is not called here.
            initFinished()
        }
    }

    companion object {
        fun instance(bean: Any?): CheckInCenterShareFragment {
            val fragment = CheckInCenterShareFragment()
            fragment.peasBean = bean
            return fragment
        }
    }
}
