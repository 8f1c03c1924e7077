/*
 * Shows a detail page for one id passed in the intent. It asks KolDetailPresenter for the data,
 * fills the header texts and book list from the reply, and keeps the bean so the more button can
 * open its detail text in an H5Dialog.
 */
package com.jz.jzkjapp.ui.listenvip.koldetail

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.KolDetailBean
import com.jz.jzkjapp.widget.dialog.H5Dialog
import com.melrenia.des.extension.load
import kotlinx.android.synthetic.main.activity_kol_detail.*

class KolDetailActivity : BaseActivity<KolDetailPresenter>(), KolDetailView {

    private var id = ""
    override fun getLayout() = R.layout.activity_kol_detail

    override fun loadPresenter() = KolDetailPresenter(this)

    private var bean: KolDetailBean? = null

    override fun initViewAndData() {
        setNavBarTitle("大咖详情")
        // A missing extra becomes an empty id, which is still sent to the presenter.
        id = intent.getStringExtra("intent_id") ?: ""
        iv_kol_detail_image.load("", 3)
        tv_kol_detail_more.setOnClickListener {
            // bean is null until a reply arrives, so earlier taps do nothing.
            bean?.let {
                H5Dialog.newInstance().addData(it.detail).show(supportFragmentManager)
            }
        }
        mPresenter.getDetail(id)
    }

    override fun getDetailSuccess(bean: KolDetailBean) {

        this.bean = bean

        iv_kol_detail_image.load(bean.avatar, 3)
        tv_kol_detail_name.text = bean.name
        tv_kol_detail_read_count.text = bean.read_count.toString()
        tv_kol_detail_book_count.text = bean.book_count.toString()
        tv_kol_detail_description.text = bean.desc

        // Clearing first keeps a repeated reply from appending the same books twice.
        bl_kol_detail.clear()
        bl_kol_detail.addAll(bean.book_list)
        bl_kol_detail.update()
        bl_kol_detail.isNestedScrollingEnabled = false
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }
}
