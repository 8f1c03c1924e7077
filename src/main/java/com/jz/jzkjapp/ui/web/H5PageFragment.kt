/*
 * Renders an HTML string, not a URL, in a WebView inside a scroll view, via loadH5Text with the
 * isUserH5Space flag. A loading overlay becomes fully visible on each page start, then fades out
 * over 600 ms when the page finishes and is hidden. The first content comes from the "intent_info"
 * argument set by newInstance, and refreshH5 replaces it later. isUserH5Space and
 * isNotBottomPadding affect the first render only if set before initViewAndData runs.
 */
package com.jz.jzkjapp.ui.web

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.fragment_h5_page.view.*

class H5PageFragment : BaseFragment<H5PagePresenter>(),H5PageView {

    //是否使用H5withoutSpace
    var isUserH5Space:Boolean = false

    // Returns this so the call can be chained after newInstance.
    fun isUserH5Space(isUser:Boolean):H5PageFragment{
        isUserH5Space = isUser
        return this
    }

    var  isNotBottomPadding:Boolean = false

    override fun getLayout(): Int = R.layout.fragment_h5_page

    override fun loadPresenter(): H5PagePresenter = H5PagePresenter(this)

    override fun initViewAndData() {
        val intro = arguments?.getString("intent_info") ?: ""

        requireView().wb_h5_page.initCommonSetting()
        requireView().wb_h5_page.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Uses getView rather than requireView, so a callback that arrives after the view
                // is destroyed returns quietly instead of throwing.
                val loading = getView()?.rly_h5_page_loading ?: return
                ViewCompat.animate(loading)
                        .alpha(0f)
                        .setDuration(600)
                        .setListener(object : ViewPropertyAnimatorListener {
                            override fun onAnimationEnd(view: View) {
                                view.viewGone()
                            }

                            override fun onAnimationCancel(view: View) { }

                            override fun onAnimationStart(view: View) { }
                        }).start()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Stops any fade still running before resetting alpha to 1 and showing the overlay
                // again.
                requireView().rly_h5_page_loading?.let { ViewCompat.animate(it).cancel() }
                requireView().rly_h5_page_loading?.alpha = 1f
                requireView().rly_h5_page_loading?.viewVisible()
            }
        }
        requireView().wb_h5_page.loadH5Text(requireActivity(),intro,isUserH5Space)
        if (isNotBottomPadding){
            // Clears every side's padding on nsv_h5, not just the bottom.
            requireView().nsv_h5.setPadding(0,0,0,0)
        }
        // A transparent WebView lets the fragment background set by setLayoutBackgroundColor show
        // through.
        requireView().wb_h5_page.setBackgroundColor(resources.getColor(R.color.transparent))
    }

    fun refreshH5(content:String){
        requireView().wb_h5_page.loadH5Text(requireActivity(),content,isUserH5Space)
    }

    companion object {
        fun newInstance(content:String): H5PageFragment =
                H5PageFragment().apply {
                    arguments = Bundle().apply {
                        putString("intent_info", content)
                    }
                }
    }

    fun setLayoutBackgroundColor(colorRes:Int){
        //先延时切换回来
        Handler(Looper.getMainLooper()).postDelayed({
            view?.setBackgroundColor(resources.getColor(colorRes))
        },300)
    }
}
