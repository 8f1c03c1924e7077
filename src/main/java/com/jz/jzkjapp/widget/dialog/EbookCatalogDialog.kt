/*
 * Shows a full-screen dialog anchored at the bottom that hosts EbookCatalogFragment for one book
 * and forwards chapter clicks to `callback`. Create it with newInstance(pid), which stores the
 * product id in the arguments. Assign ebookDetailBean before the view is created, because initView
 * adds the catalog fragment only when that property is initialized. Without it, the dialog shows
 * only its background. Tapping that background dismisses the dialog, and onStart sets the window's
 * bars, animation and size each time it starts.
 */
package com.jz.jzkjapp.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.ui.ebook.textpage.tab.list.EbookCatalogFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EbookCatalogDialog : BaseDialog() {

    lateinit var ebookDetailBean: EbookDetailBean
    var pid = ""

    companion object {
        fun newInstance(pid: String): EbookCatalogDialog {
            return EbookCatalogDialog().apply {
                arguments = Bundle().apply {
                    putString("intent_product_id", pid)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_ebook_catalog
    }

    override fun initView(view: View) {
        // If the argument is missing, getString returns null and toString turns it into the text
        // "null", not an empty string.
        pid = requireArguments().getString("intent_product_id").toString()

        val llyDialogEbookCatalogBg = requireView().findViewById<RelativeLayout>(R.id.rly_dialog_ebook_catalog_bg)
        llyDialogEbookCatalogBg.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The block runs only when arguments exist, which newInstance always provides.
        arguments?.apply {
            // Skips adding the fragment when the caller never assigned the book, which avoids an
            // UninitializedPropertyAccessException.
            if (!::ebookDetailBean.isInitialized)
                return@apply
            // commitAllowingStateLoss lets the add go through even after the state has been saved.
            // The fragment is added into fl_dialog_ebook_catalog under the tag "ebook_catalog".
            childFragmentManager.beginTransaction().add(R.id.fl_dialog_ebook_catalog, EbookCatalogFragment.newInstance(ebookDetailBean).also {
                it.listener = object : EbookCatalogFragment.EbookCatalogEventListener {
                    override fun onItemClick(chapter_id: String, path: String) {
                        // When no callback has been set, the click is ignored.
                        callback?.onCatalogItemClick(chapter_id, path)
                    }
                }
            }, "ebook_catalog").commitAllowingStateLoss()
        }

    }

    override fun onStart() {
        super.onStart()
        // Hides the navigation bar and makes the status bar transparent for the full-screen sheet.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentStatusBar().init()
        val window = dialog?.window
        val attr = window?.attributes
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_no_bg_dialog)
        attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Writing the attributes back is what applies the width and height changes.
        window?.attributes = attr
    }

    var callback: Callback? = null

    interface Callback {
        fun onCatalogItemClick(chapter_id: String, path: String)
    }

}
