/*
 * Shows a limit-kill share dialog whose title and description depend on the item's isFirst flag.
 * instance stores the item in limitkillbean before the fragment is shown, and onViewCreated reads
 * it to pick the text and then call initFinished.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeLimitKillBean

class LimitKillShareFragment : BaseShareFragment() {

    var limitkillbean:HomeLimitKillBean.ListBean?=null
        companion object{
        fun instance(bean: HomeLimitKillBean.ListBean?):LimitKillShareFragment{
            val fragment=LimitKillShareFragment()
         fragment.limitkillbean=bean
            return fragment
        }

        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share_limit_kill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an item the layout's own text stays and initFinished is never called.
        if (limitkillbean!=null) {
            // isFirst true gives a success message inviting a share for one more copy; false says
            // sharing completes the purchase.
            if(limitkillbean!!.isFirst){
               requireView().findViewById<TextView>(R.id.tv_share_limit_kill_des).text="分享好友，可再抢一本哦～"
                requireView().findViewById<TextView>(R.id.tv_share_limit_kill_title).text="恭喜抢购成功"
            }else{
                requireView().findViewById<TextView>(R.id.tv_share_limit_kill_des).text="好书一起读，分享给好友吧～"
                requireView().findViewById<TextView>(R.id.tv_share_limit_kill_title).text="分享即可抢购成功"
            }
            initFinished()
        }
    }
}
