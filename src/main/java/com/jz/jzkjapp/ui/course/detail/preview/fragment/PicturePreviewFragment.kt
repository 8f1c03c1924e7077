/*
 * Shows one image, whose URL comes from the fragment arguments, in a zoomable PhotoView;
 * newInstance stores the URL and initViewAndData reads it back and loads it.
 */
package com.jz.jzkjapp.ui.course.detail.preview.fragment

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.luck.picture.lib.photoview.PhotoView
import com.melrenia.des.extension.loadBigImage

class PicturePreviewFragment : BaseFragment<BasePresenter>() {

    private var picUrl = ""

    override fun getLayout(): Int = R.layout.fragment_picture_preview

    override fun loadPresenter() = object : BasePresenter() {}

    override fun initViewAndData() {
        arguments?.let {
            // The "" default covers a missing key, so picUrl is never null.
            picUrl = it.getString(INTENT_URL, "")
        }
        requireView().findViewById<PhotoView>(R.id.iv_pic_preview).loadBigImage(picUrl)
    }

    fun reset() {

    }

    companion object {

        private const val INTENT_URL = "intent_url"

        @JvmStatic
        fun newInstance(url: String?): PicturePreviewFragment {
            val fragment = PicturePreviewFragment()
            val args = Bundle()
            // A null URL is stored as "", so loadBigImage always gets a String.
            args.putString(INTENT_URL, url ?: "")
            fragment.arguments = args
            return fragment
        }
    }
}
