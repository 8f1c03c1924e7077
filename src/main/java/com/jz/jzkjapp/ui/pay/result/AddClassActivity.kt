/*
 * Shows a course name and a QR image taken from intent extras, and lets the user save the framed
 * share area as a picture. The title is blank, and the course name gets a fixed prefix.
 */
package com.jz.jzkjapp.ui.pay.result

import androidx.core.view.drawToBitmap

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.utils.FileUtils
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.DateUtil

import kotlinx.android.synthetic.main.activity_add_class.*

class AddClassActivity : BaseActivity<AddClassPresenter>(), AddClassView {


    override fun loadPresenter(): AddClassPresenter {
        return AddClassPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("")
        val url = intent.getStringExtra("intent_url")
        val info = intent.getStringExtra("intent_info")
        tv_add_class_course_name.text = "训练营：$info"
        iv_add_class_qrcode.load(url)

        // Renders rl_add_class_share as it currently looks. The file name ends in a timestamp to
        // the second, so saves made in different seconds get distinct names.
        tv_add_class_save_picture.onClick {
            FileUtils.saveToLocal(
                this,
                rl_add_class_share.drawToBitmap(),
                "图片" + DateUtil.getCurDateStr("yyyyMMddHHmmss")
            )
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_add_class
    }
}
