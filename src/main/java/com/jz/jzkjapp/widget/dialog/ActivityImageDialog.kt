/*
 * Shows one remote image as a popup: tapping the image runs listener.doSomething and then
 * dismisses, while the close icon only dismisses.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.dialog_image_activity.*

class ActivityImageDialog : BaseDialog() {

    companion object {
        fun newInstance() = ActivityImageDialog();
    }

    var listener:DialogEventListener?=null
    // Set after newInstance and before the view is built, since initView reads it directly; an
    // empty value dismisses at once.
    var bgUrl = ""
    override fun initView(view: View) {
        if(bgUrl.isEmpty()){
            dismissAllowingStateLoss()
        }
        loadNoCorpNoDef(iv_dialog_image_activity,bgUrl);
        iv_dialog_image_activity_close.onClick {
            dismissAllowingStateLoss();
        }
        iv_dialog_image_activity.onClick {
            listener?.doSomething()
            dismissAllowingStateLoss();
        }
    }

    override fun getLayout()= R.layout.dialog_image_activity;

    interface DialogEventListener {
        fun doSomething()
    }

}
