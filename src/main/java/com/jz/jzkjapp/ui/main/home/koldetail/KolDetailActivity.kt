/*
 * Shows one detail screen: it reads an id from the launching intent, asks the presenter for that
 * record, and fills the header views and the book list when the presenter calls getDetailSuccess
 * back. The loaded bean is kept in a field so the "more" button can open an H5Dialog with its
 * detail text, and any failure only shows a toast.
 */
package com.jz.jzkjapp.ui.main.home.koldetail

import android.annotation.SuppressLint
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.KolDetailBean
import com.jz.jzkjapp.widget.dialog.H5Dialog
import com.melrenia.des.extension.formatNumEnglish
import com.melrenia.des.extension.load
import kotlinx.android.synthetic.main.activity_kol_detail.*

class KolDetailActivity : BaseActivity<KolDetailPresenter>(), KolDetailView {

    override fun getLayout(): Int = R.layout.activity_kol_detail
    override fun loadPresenter(): KolDetailPresenter = KolDetailPresenter(this)

    private var id = ""
    private var bean: KolDetailBean? = null

    @SuppressLint("SetTextI18n")
    override fun initViewAndData() {
        setNavBarTitle("大咖详情")
        // A missing extra becomes an empty string, and that value is still sent to the presenter.
        id = intent.getStringExtra("intent_id") ?: ""

        iv_kol_detail_image.load("", 3)

        tv_kol_detail_more.setOnClickListener {
            // The bean stays null until getDetailSuccess runs, so taps before the first successful
            // load do nothing.
            bean?.let {
                H5Dialog.newInstance().addData(it.detail).show(supportFragmentManager)
            }

        }
        // The request is sent last, after the click listener is in place.
        mPresenter.getDetail(id)
    }

    @SuppressLint("SetTextI18n")
    override fun getDetailSuccess(bean: KolDetailBean) {
        this.bean = bean

        iv_kol_detail_image.load(bean.avatar, 3)
        tv_kol_detail_name.text = bean.name
        tv_kol_detail_read_count.text = bean.read_count.formatNumEnglish()
        tv_kol_detail_book_count.text = bean.book_count.toString()
        tv_kol_detail_description.text = bean.desc

        // Clearing before addAll replaces the books instead of appending them, so a second
        // successful load does not show duplicates.
        bl_kol_detail.clear()
        bl_kol_detail.addAll(bean.book_list)
        bl_kol_detail.update()
        bl_kol_detail.isNestedScrollingEnabled = false
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

}
