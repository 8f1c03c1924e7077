/*
 * Builds a stamp-period share poster inside a fragment, using a bean passed in at construction.
 * Once the view exists, a non-null bean fills the MineStampPeriodView and starts loadImage. A null
 * bean leaves the layout unfilled, and initFinished is never called. loadImage loads the
 * background image and a QR code of bean.qrcode alongside a fixed wait, and reports readiness
 * through initFinished only after all three are done.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MineStampPeriodBean
import com.jz.jzkjapp.widget.view.MineStampPeriodView
import com.jz.jzkjapp.widget.view.shape.ShapeImageView
import com.king.zxing.util.CodeUtils
import com.melrenia.des.extension.load
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineStampPeriodShareFragment(private val bean: MineStampPeriodBean?) :
    BaseShareFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_mine_stamp_period_share,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bean?.let {
            requireView().findViewById<MineStampPeriodView>(R.id.view_mine_stamp_period_share)
                .setData(it)
            loadImage()
        }
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled when the fragment is destroyed and
     * initFinished is then never reached. For example, if both images finish in 200 ms,
     * initFinished runs at about 500 ms; if they take 800 ms, it runs at about 800 ms.
     */
    fun loadImage(): Job = lifecycleScope.launch {
        val async1 = async {
            load(
                requireView().findViewById<ImageView>(R.id.iv_mine_stamp_period_share_bg),
                bean?.share_poster,
                15
            )
        }
        val async2 = async {
            requireView().findViewById<ShapeImageView>(R.id.iv_dialog_mine_study_daily_page_code)
                .load(CodeUtils.createQRCode(bean?.qrcode, 200))
        }
        val async3 = async {
            delay(500)
        }
        // Poster is ready once the background, the QR code and a minimum delay have all finished
        async1.await()
        async2.await()
        async3.await()
        initFinished()
    }

    companion object {
        fun instance(
            bean: MineStampPeriodBean?
        ) = MineStampPeriodShareFragment(bean)
    }
}
