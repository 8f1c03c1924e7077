/*
 * Shows one poster at a time inside a FrameLayout it creates itself. `variants` derives the poster
 * list from the bean, and `index` picks one entry. `show()` either hosts the sales poster as a
 * child fragment or builds an image view with a QR-code image view over its corner. `change()`
 * only moves `index` forward and calls `show()` again. `show()` needs both the created view and a
 * bean passed to `instance()`; without either it does nothing. `initFinished()` runs when the
 * sales fragment reports ready, or after the picture and QR code are set.
 */
package com.jz.jzkjapp.widget.dialog.share.distribute

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.jz.jzkjapp.model.DistributePosterBean
import com.jz.jzkjapp.widget.dialog.share.BaseShareFragment
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext

/**
 * The course-distribution posters the user can switch through ([change]): the course's sales
 * poster (CourseDistributeShareFragment) and each picture of the bean's poster list with the
 * user's QR code in its corner. When the share is a "turn introduce" one only the poster pictures
 * are offered. Each time a poster is ready it is handed to the share dialog.
 */
class CourseDistributeGroupShareFragment : BaseShareFragment() {

    /**
     * Set only through instance(). While it is null, show() does nothing and variants is empty.
     */
    private var bean: DistributePosterBean? = null
    /**
     * Position in variants. It is not clamped when variants changes; show() copes through
     * getOrNull.
     */
    private var index = 0
    /**
     * Generated per instance so that the child-fragment transaction in show() can target this
     * fragment's own container.
     */
    private val containerId = View.generateViewId()

    /** Poster variants: null for the sales poster, else a poster picture url. */
    private val variants: List<String?>
        get() {
            val bean = bean ?: return emptyList()
            val posters = bean.poster.filter { it.isNotEmpty() }
            // Example: poster ["a", "", "b"] with is_turn_introduce 1 gives ["a", "b"], otherwise
            // [null, "a", "b"]. With no non-empty pictures it always gives [null].
            return if (bean.is_turn_introduce == 1 && posters.isNotEmpty()) posters else listOf<String?>(null) + posters
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // The container needs this id so that replace(containerId, ...) can find it.
            id = containerId
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show()
    }

    /** Switches to the next poster. */
    fun change() {
        val count = variants.size
        // variants is recomputed on each call. With zero or one variant there is nothing to switch
        // to.
        if (count <= 1) return
        // Wraps around. Example: with count 3, index 2 becomes 0.
        index = (index + 1) % count
        show()
    }

    private fun show() {
        val bean = bean ?: return
        val container = view as? FrameLayout ?: return
        // An index past the end gives null, so the sales poster is shown.
        val url = variants.getOrNull(index)
        if (url == null) {
            container.removeAllViews()
            val sales = CourseDistributeShareFragment.instance(bean)
            // The sales fragment reports readiness through this callback, not through the
            // coroutine below.
            sales.initFinish = { initFinished() }
            childFragmentManager.beginTransaction().replace(containerId, sales).commitAllowingStateLoss()
        } else {
            // Removes any hosted child fragment synchronously, so its views are gone before the
            // container is cleared and the poster views are added.
            childFragmentManager.fragments.forEach {
                childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
            container.removeAllViews()
            val poster = ImageView(requireContext()).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            container.addView(poster, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // 80dp in pixels, used for the code view and the generated QR bitmap. Example: density
            // 3 gives 240px.
            val size = (80 * resources.displayMetrics.density).toInt()
            val code = ImageView(requireContext()).apply { setBackgroundColor(Color.WHITE) }
            container.addView(code, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.BOTTOM).apply {
                val margin = (12 * resources.displayMetrics.density).toInt()
                setMargins(margin, margin, margin, margin)
            })
            // Scoped to the view's lifecycle, so the work is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                poster.load(url)
                // Falls back to share_link when the bean has no qrcode.
                val qrcode = bean.qrcode ?: bean.share_link
                if (qrcode.isNotEmpty()) {
                    // The bitmap is built on the Default dispatcher and set back on the main
                    // thread.
                    code.setImageBitmap(withContext(Dispatchers.Default) { CodeUtils.createQRCode(qrcode, size) })
                } else {
                    code.visibility = View.GONE
                }
                initFinished()
            }
        }
    }

    companion object {
        fun instance(bean: DistributePosterBean?): CourseDistributeGroupShareFragment =
            CourseDistributeGroupShareFragment().apply { this.bean = bean }
    }
}
