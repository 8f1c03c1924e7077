/*
 * Shows a user's study page inside the fragment_base_lazy_load layout. It puts a
 * CommunityHandpickListFragment into fl_content and adds a TAHomePageStudyHeadView as its header.
 * It then asks the presenter for that user's recent learning list. The user id comes from the
 * fragment arguments. When the result arrives, the header is filled, an empty view is set whose
 * action opens MainActivity, and the list scrolls back to its head.
 */
package com.jz.jzkjapp.ui.main.community.homepage.study

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.ui.adapter.fragment.CommunityHandpickListFragment
import com.jz.jzkjapp.ui.main.MainActivity

class TAHomePageStudyFragment : BaseFragment<TAHomePageStudyPresenter>(), TAHomePageStudyView {

    private var communityHandpickListFragment: CommunityHandpickListFragment? = null

    private var taHomePageStudyHeadView: TAHomePageStudyHeadView? = null

    companion object {

        /**
         * Stores the id under "intent_user_id". initViewAndData and getLastLearnSuccess both read
         * that same key, so renaming it in only one place breaks the others.
         */
        @JvmStatic
        fun newInstance(user_id: String) =
            TAHomePageStudyFragment().apply {
                val arg = Bundle()
                arg.putString("intent_user_id", user_id)
                this.arguments = arg
            }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_base_lazy_load
    }

    override fun loadPresenter(): TAHomePageStudyPresenter {
        return TAHomePageStudyPresenter(this)
    }

    override fun initViewAndData() {
        // If the arguments or the key are absent, the id becomes an empty string, and that empty
        // string is still passed to the list fragment and the request.
        val user_id = arguments?.getString("intent_user_id") ?: ""

        //采用原有的社区首页
        communityHandpickListFragment = CommunityHandpickListFragment.newInstance(
            null, 2, "0", null, null, null, user_id
        ).apply {
            clickMode = 2
            shareMode = 1
            paddingTop = 20f
            headerWithEmptyEnable = true
        }
        // The list fragment must exist before initHandView, because the header is added to it
        // there. If either field is still null later, the safe calls in getLastLearnSuccess
        // silently do nothing.
        replaceFrag(R.id.fl_content, communityHandpickListFragment!!)
        initHandView()

        // The request is started only after the header has been attached, so the success callback
        // has a header to fill.
        mPresenter.getLastLearn(user_id = user_id)

    }

    private fun initHandView() {

        taHomePageStudyHeadView = TAHomePageStudyHeadView(requireContext())
        communityHandpickListFragment?.addHeadView(taHomePageStudyHeadView!!)
        communityHandpickListFragment?.notifyDataSetChanged()
    }

    override fun getLastLearnSuccess(list: List<PurchasedListBean>) {

        // The header gets the raw, possibly null, argument and compares it with the logged-in
        // user's id.
        taHomePageStudyHeadView?.initView(list, arguments?.getString("intent_user_id"))
        communityHandpickListFragment?.setEmptyView(
            requireContext(),
            "\u53bb\u6210\u957f\u5899\u53d1\u5e03\u7b2c\u4e00\u7bc7\u6587\u7ae0\n\u79cd\u4e0b\u4e00\u7c92\u79cd\u5b50\uff0c\u5b88\u5019\u5b83\u6210\u957f~",
            "\u524d\u5f80\u6210\u957f\u5899"
        ) {
            // The empty view's action restarts MainActivity with isGotoCommunity set to true.
            requireContext().startAct(
                MainActivity::class.java,
                Bundle().apply { putBoolean("isGotoCommunity", true) },
                false
            )
        }
        communityHandpickListFragment?.scrollToHead()
    }


    override fun toast(msg: String) {
        showToast(msg)
    }

}
