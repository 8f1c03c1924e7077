/*
 * A fragment that shows an activity's detail HTML in a web view. newInstance stores the HTML under
 * "intent_info". initViewAndData reads it back from the arguments and loads it with loadH5Text. If
 * the key is missing, an empty string is loaded instead.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail.fragment

import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.loadH5Text
import com.melrenia.des.views.FixWebView

class CatalogueActivityDetailFragment : BaseFragment<CatalogueActivityDetailPresenter>(),
    CatalogueActivityDetailView {

    companion object {
        @JvmStatic
        fun newInstance(html: String): CatalogueActivityDetailFragment {
            val fragment = CatalogueActivityDetailFragment()
            val bundle = Bundle()
            bundle.putString("intent_info", html)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int = R.layout.fragment_catalogue_activity_detail

    override fun loadPresenter(): CatalogueActivityDetailPresenter =
        CatalogueActivityDetailPresenter(this)

    override fun initViewAndData() {
        // Skips loading entirely when the fragment is not attached to an activity.
        val context = this.activity ?: return
        requireView().findViewById<FixWebView>(R.id.web_catalogue_activity_detail)
            .loadH5Text(
                context,
                this.arguments?.getString("intent_info") ?: ""
            )
    }
}
