/*
 * Shows the header of a live detail screen for a LiveInfoBean passed in through newInstance under
 * the "intent_info" key: the cover image, a back button, a share button and a start countdown or
 * an ended overlay. initViewAndData reads the bean once and picks the starting state from
 * live_status and start_time. After that, the countdown text is driven from outside through the
 * LiveCountDownListener callbacks onExecute and onFinish. The host must be a LiveActivity, because
 * onDetach casts the activity to it to unregister this fragment.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.normalhead

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.extension.onClick
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveCountDownListener
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class LiveDetailNormalHeadFragment : BaseFragment<BasePresenter>(), LiveCountDownListener, LiveEventListener {
    /**
     * Filled from the arguments in initViewAndData. Stays null if the fragment was built without
     * arguments, and then the banner, countdown and share steps are skipped.
     */
    private var bean: LiveInfoBean? = null

    override fun loadPresenter() = object : BasePresenter() {}

    override fun getLayout() = R.layout.fragment_live_detail_normal_head

    override fun initViewAndData() {
        // reset clears any earlier bar settings before the light status bar with dark icons is
        // applied, so a previous screen's style does not leak in.
        ImmersionBar.with(this).run {
            reset()
            fitsSystemWindows(true)
            keyboardEnable(true)
            statusBarColor(R.color.color_EDEDED)
            statusBarDarkFont(true)
            init()
        }
        arguments?.run {
            bean = getSerializable("intent_info") as LiveInfoBean
        }
        bean?.let { liveInfo ->
            requireView().findViewById<ImageView>(R.id.iv_live_detail_banner).run {
                loadNoCorpNoDef(liveInfo.cover)
            }

            // Status 0 shows the countdown only while the start is still ahead. Any other status
            // shows the ended overlay and hides the countdown.
            if (liveInfo.live_status == 0) {
                // start_time is in seconds and the clock is in milliseconds, so it is scaled
                // first: a start_time of 100 becomes 100000 ms.
                val startTime = liveInfo.start_time * 1000
                val currentTime = System.currentTimeMillis()
                if (startTime > currentTime) {
                    requireView().findViewById<TextView>(R.id.tv_live_detail_count_down).run {
                        viewVisible()
                    }
                }
            }else{
                requireView().findViewById<TextView>(R.id.tv_live_detail_end_shadow).run {
                    viewVisible()
                }
                requireView().findViewById<TextView>(R.id.tv_live_detail_count_down).run {
                    viewGone()
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_live_detail_back).run {
            onClick {
                activity?.finish()
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_live_detail_share).run {
            onClick {
                // Share does nothing when no bean was loaded. Otherwise it shares the bean's link
                // fields through a dialog tied to this fragment's child manager.
                bean?.run {
                    ShareDialog.newInstance()
                        .setShareType(ShareDialog.LINK_TYPE)
                        .setShareLink(share_title, share_desc, share_link, share_image)
                        .show(childFragmentManager)
                }
            }
        }
    }

    companion object {
        /**
         * 实例化
         */
        @JvmStatic
        fun newInstance(bean: LiveInfoBean): LiveDetailNormalHeadFragment {
            val fragment = LiveDetailNormalHeadFragment()
            val bundle = Bundle()
            bundle.putSerializable("intent_info", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * remainTime is in seconds. Each call makes the countdown visible again, even if
     * initViewAndData left it hidden.
     */
    override fun onExecute(remainTime: Long) {
        requireView().findViewById<TextView>(R.id.tv_live_detail_count_down)?.run {
            viewVisible()
        }
        requireView().findViewById<TextView>(R.id.tv_live_detail_count_down)?.run {
            // Worked example: remainTime 90061 gives day 1, hour 3661/3600 = 1, minute 61/60 = 1
            // and second 1.
            val day: Int = (remainTime / 24 / 60 / 60).toInt()
            val hour: Int = (remainTime % 86400 / 60 / 60).toInt()
            val minute: Int = (remainTime % 3600 / 60).toInt()
            val second: Int = (remainTime % 60).toInt()

            text = "开播倒计时：${day.keepInt(2)}天${hour.keepInt(2)}时${minute.keepInt(2)}分${second.keepInt(2)}秒"
        }
    }

    override fun onFinish() {
        requireView().findViewById<TextView>(R.id.tv_live_detail_count_down)?.run {
            viewGone()
        }
    }

    /**
     * Info and product refreshes from LiveEventListener are ignored here.
     */
    override fun refreshInfo(bean: LiveInfoBean) {
    }

    override fun refreshProductList(list: List<LiveInfoBean.GoodsListBean>, isRefresh: Boolean) {
    }

    /**
     * A back press closes the whole hosting activity, not only this fragment.
     */
    override fun onClickBackPressed() {
        activity?.finish()
    }

    /**
     * This assumes the host is a LiveActivity; any other host fails the cast when the fragment
     * detaches.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as LiveActivity).detachFragment(this)
    }
}
