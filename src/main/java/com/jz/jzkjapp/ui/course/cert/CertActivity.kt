/*
 * Shows a certificate screen. It reads the diploma_spm and intent_product_id extras, using empty
 * strings when they are missing, and asks CertPresenter for the CertBean. When initSuccess
 * arrives, it fills the text and image views. The bean is stored so the share button can hand it
 * to a ShareDialog. A failed fetch shows the message and closes the activity.
 */
package com.jz.jzkjapp.ui.course.cert

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.model.CertBean
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.loadNormalNoDef
import kotlinx.android.synthetic.main.activity_cert.*

class CertActivity : BaseActivity<CertPresenter>(), CertView {

    // Stays null until initSuccess runs, so a share tap before a successful fetch does nothing.
    var bean: CertBean? =null
    var id: String = ""
    var diploma_spm: String =""

    override fun loadPresenter(): CertPresenter {
        return CertPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("毕业会考")
        diploma_spm = intent.getStringExtra("diploma_spm") ?: ""
        id = intent.getStringExtra("intent_product_id") ?: ""
        // The request starts before the click listeners are set, but its result arrives later
        // through initSuccess or initFailure.
        mPresenter.initData(id, diploma_spm)

        tv_cert_back.setOnClickListener {
            finish()
        }

        tv_cert_share.setOnClickListener {
            bean?.let {
                val dialog = ShareDialog.newInstance().setShareType(7)
                dialog.bean = it
                dialog.show(supportFragmentManager)
            }
        }

    }


    override fun initFailure(msg: String?) {
        showToastAndFinish(msg)
    }

    override fun initSuccess(t: CertBean) {
        bean = t
        dismissLoadingDialog()
        tv_cert_camp_name.setText(t.name)
        tv_cert_des.setText(t.content)
        iv_cert_userlogo.loadAvatar(t.avatarurl)
        iv_cert_school_sign.loadNormal(t.principal)
        iv_cert_qrcode.load(t.qrcode)
        iv_cert_bg.loadNormalNoDef(t.image)

        tv_cert_qrcode.setText(t.qrcode_desc)
        tv_cert_sign_date.setText(t.time)
        tv_cert_username.setText(t.nickname)
    }

    override fun getLayout(): Int {
        return R.layout.activity_cert
    }

}
