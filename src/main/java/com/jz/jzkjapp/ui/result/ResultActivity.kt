/*
 * Shows a result screen whose title, description and message come from intent extras, with a close
 * button that finishes the activity.
 */
package com.jz.jzkjapp.ui.result

import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.melrenia.des.extension.viewShow

class ResultActivity : BaseActivity<ResultPresenter>(), ResultView {

    override fun loadPresenter(): ResultPresenter = ResultPresenter(this)

    override fun getLayout(): Int = R.layout.activity_result

    override fun initViewAndData() {
        setNavBarTitle(intent.getStringExtra("intent_title") ?: "")
        findViewById<TextView>(R.id.tv_result_des).text = intent.getStringExtra("des")
        findViewById<TextView>(R.id.tv_result_msg).text = intent.getStringExtra("msg")
        // The description's visibility depends on its text being non-empty, so a missing des extra
        // counts as empty.
        findViewById<TextView>(R.id.tv_result_des).viewShow(findViewById<TextView>(R.id.tv_result_des).text.isNullOrEmpty().not())
        findViewById<TextView>(R.id.tv_result_close).setOnClickListener {
            finish()
        }
    }
}
