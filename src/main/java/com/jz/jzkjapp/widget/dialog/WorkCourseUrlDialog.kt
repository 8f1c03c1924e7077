/*
 * Shows a course link in a dialog anchored to the bottom of the screen, with an image, title and
 * description. It puts the link on the clipboard both when the view is built and when the link
 * text is tapped. The four public fields are read once in initView, so they must be set before the
 * dialog is shown.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.SystemUtil

class WorkCourseUrlDialog: BaseDialog() {

    var title = ""
    var desc = ""
    var link = ""
    var img = ""

    override fun initView(view: View) {
        view.findViewById<ImageView>(R.id.iv_dialog_work_course_url_image).loadNoCorpNoDef(img)
        view.findViewById<TextView>(R.id.tv_dialog_work_course_url_title).text = title
        view.findViewById<TextView>(R.id.tv_dialog_work_course_url_des).text = desc
        view.findViewById<TextView>(R.id.tv_dialog_work_course_url).text = link

        // The copy runs without any tap, each time the view is created. The toast only appears
        // when the host context is a BaseActivity; otherwise the copy is silent.
        SystemUtil.copy(context, link)
        if (context is BaseActivity<*>) {
            (context as BaseActivity<*>).showToast("网址已复制到粘贴板")
        }

        view.findViewById<TextView>(R.id.tv_dialog_work_course_url).onClick {
            SystemUtil.copy(context, link)
            if (context is BaseActivity<*>) {
                (context as BaseActivity<*>).showToast("网址已复制到粘贴板")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_work_course_url
    }

    companion object {
        fun newInstance(): WorkCourseUrlDialog {
            return WorkCourseUrlDialog()
        }
    }
}
