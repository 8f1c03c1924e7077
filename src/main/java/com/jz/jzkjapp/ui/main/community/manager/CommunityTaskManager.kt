package com.jz.jzkjapp.ui.main.community.manager

import com.jz.jzkjapp.ui.main.community.CommunityFragment

/**
 * The growth wall's timed 知豆 task while MainActivity runs: it pauses when the user leaves the
 * growth wall tab and resumes when they come back; [destroy] ends it.
 */
class CommunityTaskManager {

    private var fragment: CommunityFragment? = null

    /** The growth wall tab whose task view counts down. */
    fun initFragment(fragment: CommunityFragment) {
        this.fragment = fragment
    }

    /** [isPause] true while another tab is shown. */
    fun switchTaskStatus(isPause: Boolean) {
        fragment?.switchTaskStatus(isPause)
    }

    fun destroy() {
        fragment?.stopCommunityTask()
        fragment = null
    }
}
