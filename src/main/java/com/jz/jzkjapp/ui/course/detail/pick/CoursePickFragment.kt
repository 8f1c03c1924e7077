/*
 * Fills a course summary view from a CourseDetailBean passed to newInstance: cover image, tag
 * labels, price, listen and learn counts, and the course name. The bean is stored in a field when
 * the fragment is created, and initViewAndData reads it once to fill views in the layout returned
 * by getLayout. An empty presenter satisfies the base class.
 */
package com.jz.jzkjapp.ui.course.detail.pick

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.widget.view.LabelListView
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.loadNoCorp

class CoursePickFragment : BaseFragment<BasePresenter>() {

    private var courseDetailBean: CourseDetailBean? = null

    override fun getLayout(): Int = R.layout.fragment_course_pick_fragment

    companion object {

        @JvmStatic
        fun newInstance(t: CourseDetailBean?) = CoursePickFragment().apply {
            // Sets the field on the new instance. initViewAndData reads it later, after the view
            // exists.
            courseDetailBean = t
        }
    }

    override fun loadPresenter(): BasePresenter {
        // An anonymous presenter with no overrides. This screen makes no presenter calls.
        return object : BasePresenter() {}
    }

    override fun initViewAndData() {
        // A null bean skips every step, so the views keep their layout defaults.
        courseDetailBean?.let {
            requireView().findViewById<ImageView>(R.id.iv_course_cover)
                .loadNoCorp(it.cover)
            requireView().findViewById<LabelListView>(R.id.rlv_course_unpurchased_labels)
                .addAll(it.tag)
            // Called after addAll, once every tag from it.tag has been added.
            requireView().findViewById<LabelListView>(R.id.rlv_course_unpurchased_labels).update()
            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price).text =
                "¥" + it.price.toPrice()
            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_had_learn_count).text =
                "${it.read_count}人听过"
            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_had_learn_count).text =
                "共${it.books_count}学过"
            // Type 2 is a video course, which gets an icon before its name.
            if (it.course_type == 2) {
                //显示视频课程标志
                val builder = SpannableStringBuilder("  " + it.name)
                // The span covers index 0 to 1, so the icon replaces the first leading space. The
                // second space keeps a gap, so "  Intro" shows as icon, space, Intro.
                builder.setSpan(
                    ImageSpan(requireContext(), R.mipmap.icon_video_tag, ImageSpan.ALIGN_CENTER),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_name).text = builder

            } else {
                // Any other course_type shows the name with no icon.
                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_name).text =
                    it.name
            }
        }

    }
}
