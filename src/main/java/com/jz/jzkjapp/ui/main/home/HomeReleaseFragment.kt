/*
 * Shows the recommended feed as the whole home tab: the fragment pads its container below the
 * status bar and places a NewHomeFragment in it as a child, and its presenter does no work.
 */
package com.jz.jzkjapp.ui.main.home

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.newhome.NewHomeFragment
import kotlinx.android.synthetic.main.fragment_home_training.*

/**
 * 首页 of the store-review build (MainActivity.isXiaomiShenhe): the recommended feed alone,
 * without the columns, search and campaign entries of [HomeFragment].
 */
class HomeReleaseFragment : BaseFragment<BasePresenter>() {

    companion object {
        @JvmStatic
        fun newInstance() = HomeReleaseFragment()
    }

    override fun getLayout(): Int = R.layout.fragment_home_training

    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}

    override fun initViewAndData() {
        // The top padding is MainActivity's mStatusBarHeight, or 0 when the host activity is of
        // another class.
        fl_home_training.setPadding(0, (activity as? MainActivity)?.mStatusBarHeight ?: 0, 0, 0)
        // After a recreation the child fragment manager restores the earlier NewHomeFragment, so a
        // new one is added only when the container is empty; replacing it anyway would throw away
        // the restored one.
        if (childFragmentManager.findFragmentById(R.id.fl_home_training) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_home_training, NewHomeFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }
}
