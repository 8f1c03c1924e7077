/*
 * Shows a title header above the list of free-listening modules. initViewAndData reads datas,
 * title, subTitle and bgImg once, so the owner sets them before the view is created. Clicking a
 * product in any module opens its detail screen through startCommonDetailAct, using its product_id
 * and product_type.
 */
package com.jz.jzkjapp.ui.jzvip.power.free

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.VipUnbuyBean
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.loadX

class PowerFreeListenerFragment: BaseFragment<PowerFreeListenerPresenter>(), PowerFreeListenerView {
    companion object {
        @JvmStatic
        fun newInstance(): PowerFreeListenerFragment {
            return PowerFreeListenerFragment()
        }
    }
    /**
     * Assigned only in initViewAndData, so reading it earlier throws.
     */
    private lateinit var adapter: PowFreeListenerAdapter

    var vipInfo: VipUnbuyBean.VipInfo? = null
    /**
     * Handed to the adapter in initViewAndData. Fill it before then.
     */
    val datas: MutableList<VipUnbuyBean.Module.ModuleData> = mutableListOf()

    var title = ""
    var subTitle = ""
    var btnText = ""
    var bgImg = ""
    override fun getLayout(): Int = R.layout.fragment_power_free_listener
    override fun loadPresenter(): PowerFreeListenerPresenter = PowerFreeListenerPresenter(this)
    override fun initViewAndData() {
        adapter = PowFreeListenerAdapter(datas).apply {
            setDetailClickListener {
                this@PowerFreeListenerFragment.startCommonDetailAct(it.product_id, it.product_type)
            }
        }
        // apply returns the RecyclerView, so addDivider chains onto it after the adapter is
        // attached.
        requireView().findViewById<RecyclerView>(R.id.free_listener_rv).apply {
            adapter = this@PowerFreeListenerFragment.adapter
        }
            .addDivider(resources.getDrawable(R.drawable.divider_power_free), false)

        requireView().findViewById<TextView>(R.id.title_tv).text = title
        requireView().findViewById<TextView>(R.id.sub_title_tv).text = subTitle

        // An empty bgImg skips loading and leaves title_bg_iv as the layout defines it.
        if (bgImg.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.title_bg_iv).loadX(bgImg)
        }
    }
}
