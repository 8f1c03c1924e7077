/*
 * A base fragment that forwards its hidden, pause, resume, view-created and user-visible-hint
 * events to Sensors Analytics' FragmentTrackHelper. Each override calls super first, so subclasses
 * keep this tracking.
 */
package com.jz.jzkjapp.widget.dialog.homework

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

open class HomeworkPostRecordBaseFragment : Fragment() {

    /**
     * An optional hook that nothing in this class invokes. It stays null unless another class
     * assigns it.
     */
    var nextCallback: (() -> Unit)? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()

        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()

        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
