/*
 * Shows a list of guide entries for one product id taken from the launching intent. start() puts
 * the id into a bundle, and initViewAndData() reads it back, sets up the list with a fixed header
 * and asks the presenter to fetch. The fetch answers asynchronously: getGuideSuccess() replaces
 * the list contents, and failure() shows the message as a toast.
 */
package com.jz.jzkjapp.ui.course.result

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.FamilyEducationResultGuideBean
import com.jz.jzkjapp.ui.adapter.CoursesHomeResultAdapter
import com.melrenia.des.extension.viewGone

class CoursesHomeResultActivity : BaseActivity<CoursesHomeResultPresenter>(), CoursesHomeResultView {
    override fun getLayout(): Int =
        R.layout.activity_courses_home_result

    override fun loadPresenter(): CoursesHomeResultPresenter {
        return CoursesHomeResultPresenter(this)
    }

    /**
     * Stays empty when the extra is absent, and the empty string is still passed on to the
     * presenter.
     */
    private var pId = ""
    private lateinit var adapter: CoursesHomeResultAdapter

    /**
     * The adapter is built on this same list object, so results must be copied into it in place
     * rather than by assigning a new list.
     */
    private val list: MutableList<FamilyEducationResultGuideBean> = mutableListOf()

    override fun initViewAndData() {

        setNavBarTitle("成绩查询指引")
        navigationBar.setNavBarBg(R.color.color_EDEDED)

        with(ImmersionBar.with(this, false)) {
            statusBarColor(R.color.color_EDEDED)
            init()
        }

        // This key must match the one written in start().
        pId = intent.getStringExtra("intent_product_id") ?: ""

        // The adapter has to be assigned before getGuide is called, because getGuideSuccess
        // dereferences this lateinit field.
        adapter = CoursesHomeResultAdapter(list)
        findViewById<RecyclerView>(R.id.rlv_courses_home_result).adapter = adapter

        val headerView =
            layoutInflater.inflate(R.layout.viewgroup_test_list_header, null).apply {
                findViewById<TextView>(R.id.test_header_course_tv).text = "请按照下方指引去查询考试成绩"
                findViewById<View>(R.id.test_header_chapter_tv).viewGone()
            }

        adapter.addHeaderView(headerView)

        // The answer comes back through either getGuideSuccess or failure.
        mPresenter.getGuide(pId)
    }

    override fun getGuideSuccess(list: List<FamilyEducationResultGuideBean>) {
        // Clearing first makes a repeated fetch replace the rows instead of appending to them.
        this.list.clear()
        this.list.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    companion object {
        fun start(context: Context?, productId: String) {
            // A null context starts nothing.
            context?.run {
                val bundle = Bundle()
                bundle.putString("intent_product_id", productId)
                startAct(CoursesHomeResultActivity::class.java, bundle)
            }
        }
    }
}
