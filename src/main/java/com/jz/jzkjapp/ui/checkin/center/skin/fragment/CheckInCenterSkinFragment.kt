/*
 * A share-poster fragment that inflates the check-in center skin layout, adjusts its avatar group
 * once the view exists, and can load a poster picture and then re-render the poster. Build it
 * through instance, which stores peasBean on the inherited share fragment. Call setPoster only
 * after the view is created, because it uses requireView.
 */
package com.jz.jzkjapp.ui.checkin.center.skin.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.dialog.share.CheckInCenterSkinShareFragment
import com.jz.jzkjapp.widget.view.AvatarGroup
import com.jz.jzkjapp.widget.view.page.utils.getDp
import kotlinx.coroutines.launch

class CheckInCenterSkinFragment : CheckInCenterSkinShareFragment() {
    companion object {
        fun instance(peasBean: Any?) = CheckInCenterSkinFragment().apply {
            this.peasBean = peasBean
        }
    }

    /**
     * Corner radius handed to load for the poster picture in setPoster.
     */
    override var posterRadius: Int = 5

    init {
        setLayoutRes(R.layout.fragment_check_in_center_skin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AvatarGroup>(R.id.ag_check_in_center).setAppearance(getDp(13), getDp(7))
    }

    /** Shows the poster picture at [url] (corners rounded by [posterRadius]) and renders the poster again. */
    fun setPoster(url: String?) {
        // The coroutine is tied to the fragment's lifecycle, and initFinished runs only after load
        // returns.
        lifecycleScope.launch {
            load(requireView().findViewById(R.id.iv_check_in_center_poster), url, posterRadius)
            initFinished()
        }
    }

}
