/*
 * Shows the books related to one product. newInstance stores the product id and type in the
 * fragment arguments, and initViewAndData reads them back, sets up the list and asks
 * PreferListPresenter to load. The presenter replies through getPreferSuccess or failure. Each
 * success replaces the list contents rather than appending, and the container is hidden when the
 * result is empty.
 */
package com.jz.jzkjapp.ui.prefer

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.BookListBean
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_prefer_list.*

class PreferListFragment : BaseFragment<PreferListPresenter>(), PreferListView {

    private var product_type = ""

    override fun loadPresenter(): PreferListPresenter {
        return PreferListPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_prefer_list
    }

    override fun initViewAndData() {
        // A missing type becomes an empty string, which makes the presenter report failure instead
        // of sending a request.
        product_type = arguments?.getString("intent_product_type") ?: ""
        // Only type "1" turns on book-detail mode; any other value, including an empty one, turns
        // it off.
        rlv_prefer_list.setIsFromBookDetail(product_type == "1")
        rlv_prefer_list.setIsNestedScrollingEnabled(false)
        mPresenter.getPreferList(arguments?.getString("intent_product_id").orEmpty(), product_type)
    }

    override fun getPreferSuccess(list: List<BookListBean>) {
        // An empty result hides the whole block; the list below is still cleared, so old items
        // never linger.
        ll_prefer_list.viewShow(list.isNotEmpty())
        rlv_prefer_list.clear()
        rlv_prefer_list.addAll(list)
        rlv_prefer_list.update()
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }

    companion object {

        @JvmStatic
        fun newInstance(product_id: String, product_type: String): PreferListFragment {
            val bundle = Bundle()
            bundle.putString("intent_product_id", product_id)
            bundle.putString("intent_product_type", product_type)
            val fragment = PreferListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
