/*
 * Shows a course catalogue footer with a header row that expands and collapses a child section,
 * plus an exam entry and a certificate entry. setInfoBean supplies the data, sets lock icons and
 * text colours, and toggles the section once by calling the header's click listener. The exam and
 * certificate clicks read the lateinit bean, so setInfoBean must be called before either row can
 * be tapped. Taps open an activity or a dialog only when the course is bought and its exam info is
 * readable.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.model.CoursesCatalogBean
import com.jz.jzkjapp.ui.course.cert.CertActivity
import com.jz.jzkjapp.ui.test.TestHomeActivity
import com.jz.jzkjapp.widget.dialog.WorkCourseUrlDialog
import com.jz.jzkjapp.widget.view.page.utils.getActivity
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

class CatalogFooterView : LinearLayout {
    /**
     * Assigned only in setInfoBean; both click handlers read it, so a tap before that call throws.
     */
    private lateinit var bean: CoursesCatalogBean
    private var leadBean: CourseDetailBean.LeadBean? = null
    /**
     * When 1, a certificate tap shows a dialog built from leadBean instead of opening
     * CertActivity.
     */
    var show_lead = 0
    private lateinit var iv_catalog_footer_cert_lock: ImageView
    private lateinit var iv_catalog_footer_exam_lock: ImageView
    private lateinit var tv_catalog_footer_cert: TextView
    private lateinit var tv_catalog_footer_exam: TextView
    private lateinit var llyExamInfo: LinearLayout
    private lateinit var llyCertInfo: LinearLayout
    private lateinit var mainView: LinearLayout
    var id: String = ""

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Inflating with this as root attaches the layout to this view, so rootView is this view
        // and all lookups below search its children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.viewgroup_catalog_footer, this)
        mainView = rootView.findViewById<LinearLayout>(R.id.lly_catalog_footer)
        val ischecked = rootView.findViewById<ImageView>(R.id.iv_catalog_footer_ischecked)
        val lly_catalog_footer_child = rootView.findViewById<LinearLayout>(R.id.lly_catalog_footer_child)

        llyExamInfo = rootView.findViewById<LinearLayout>(R.id.lly_catalog_footer_exam)
        llyCertInfo = rootView.findViewById<LinearLayout>(R.id.lly_catalog_footer_cert)

        iv_catalog_footer_cert_lock = rootView.findViewById<ImageView>(R.id.iv_catalog_footer_cert_lock)
        iv_catalog_footer_exam_lock = rootView.findViewById<ImageView>(R.id.iv_catalog_footer_exam_lock)
        tv_catalog_footer_cert = rootView.findViewById<TextView>(R.id.tv_catalog_footer_cert_name)
        tv_catalog_footer_exam = rootView.findViewById<TextView>(R.id.tv_catalog_footer_exam_name)

        // The header's activated flag holds the expanded state: each tap flips it, shows or hides
        // the child section, and turns the arrow to 180 degrees when expanded or 0 when collapsed.
        mainView.setOnClickListener {
            it.isActivated = !it.isActivated
            // Started before the visibility change so the change slides in or out from the top.
            TransitionManager.beginDelayedTransition(mainView, Slide(Gravity.TOP))
            lly_catalog_footer_child.viewShow(it.isActivated)
            if (it.isActivated) {
                ischecked.rotation = 180f
            } else {
                ischecked.rotation = 0f
            }
        }

        // Does nothing unless is_buy is 1 and is_readabled is 1; the product id is passed to
        // TestHomeActivity as a string.
        llyExamInfo.setOnClickListener {
            if (bean.is_buy == 1 && bean.exam_info.is_readabled == 1) {
                val bundle = Bundle()
                bundle.putString("intent_product_id", bean.id.toString())
                (context as Activity).startAct(TestHomeActivity::class.java, bundle)
            }
        }
        llyCertInfo.setOnClickListener {
            if (bean.is_buy == 1 && bean.exam_info.is_readabled == 1) {
                // With show_lead 1 but a null leadBean, the tap does nothing.
                if (show_lead == 1) {
                    leadBean?.let {
                        val dialog = WorkCourseUrlDialog.newInstance()
                        dialog.title = it.title
                        dialog.desc = it.desc
                        dialog.img = it.img
                        dialog.link = it.link
                        dialog.show(getActivity()?.supportFragmentManager)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("intent_product_id", bean.id.toString())
                    // A null diploma_spm is sent as an empty string.
                    bundle.putString("diploma_spm", bean.exam_info.diploma_spm ?: "")
                    (context as Activity).startAct(CertActivity::class.java, bundle)
                }
            }
        }
    }


    /**
     * Stores the course data and lead settings, then updates locks, colours and names. For
     * example, is_buy 1 with is_readabled 0 hides nothing: both locks show and both names turn
     * grey.
     */
    fun setInfoBean(t: CoursesCatalogBean, leadBean: CourseDetailBean.LeadBean?, show_lead: Int) {
        bean = t
        this.leadBean = leadBean
        this.show_lead = show_lead
        // The exam row is shown only when exam_type is 1.
        llyExamInfo.viewShow(t.exam_info.exam_type == 1)
        // Not bought: both locks are shown whatever is_readabled holds, and the text colours are
        // left as they were.
        if (t.is_buy == 0) {
            iv_catalog_footer_cert_lock.viewVisible()
            iv_catalog_footer_exam_lock.viewVisible()
        } else {
            // Bought: each lock shows only when is_readabled is 0, with grey text; any other value
            // hides it and uses the dark colour.
            iv_catalog_footer_exam_lock.viewShow(t.exam_info.is_readabled == 0)
            if (t.exam_info.is_readabled == 0) {
                tv_catalog_footer_exam.setTextColor(context.resources.getColor(R.color.color_8A8E8E))
            } else {
                tv_catalog_footer_exam.setTextColor(context.resources.getColor(R.color.color_243030))
            }
            iv_catalog_footer_cert_lock.viewShow(t.exam_info.is_readabled == 0)
            if (t.exam_info.is_readabled == 0) {
                tv_catalog_footer_cert.setTextColor(context.resources.getColor(R.color.color_8A8E8E))
            } else {
                tv_catalog_footer_cert.setTextColor(context.resources.getColor(R.color.color_243030))
            }
        }
        tv_catalog_footer_exam.text = t.exam_info.exam_name ?: ""
        tv_catalog_footer_cert.text = t.exam_info.diploma_name ?: ""
        // Runs the header listener, which flips the expanded state, so the first call expands the
        // section and a second call collapses it.
        mainView.callOnClick()
    }

}
