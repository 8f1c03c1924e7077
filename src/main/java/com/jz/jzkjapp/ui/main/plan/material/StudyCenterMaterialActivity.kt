/*
 * Shows a paged list of study materials for one product, whose type and id arrive as intent
 * extras. Each refresh or load-more passes a page number to the presenter, which answers through
 * either the success or the failure callback. The page field links these steps: it is set before
 * every request, decides on success whether the list is replaced or extended, and is stepped back
 * on a failed load-more. Tapping an item's map, manuscript or audio area opens an image preview, a
 * full-screen content screen or the audio player.
 */
package com.jz.jzkjapp.ui.main.plan.material

import android.content.Context
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.model.StudyCenterMaterialBean
import com.jz.jzkjapp.ui.adapter.StudyCenterMaterialAdapter
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.widget.dialog.PicPreviewDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.melrenia.des.extension.addSpaceDivider
import kotlinx.android.synthetic.main.activity_study_center_material.*

/**
 * 学习中心--学习资料
 * */
class StudyCenterMaterialActivity : BaseActivity<StudyCenterMaterialPresenter>(), StudyCenterMaterialView {
    override fun getLayout(): Int = R.layout.activity_study_center_material

    // Page number of the most recent request; 1 means a first load or a refresh.
    private var page = 1

    override fun initViewAndData() {
        setNavBarTitle("学习资料")
        initListView()
        loadList()
        initListener()
    }

    private fun initListener() {
        // Pre-increments so the request asks for the next page, e.g. 2 becomes 3; failure() undoes
        // this if the request fails.
        rl_activity_study_center_material.setOnLoadMoreListener { loadList(++page) }
        // Uses the default page of 1, so the result replaces the whole list.
        rl_activity_study_center_material.setOnRefreshListener { loadList() }
    }

    // Stores the page before the request because studyCenterMaterialListSuccess reads it to choose
    // between replacing and appending.
    private fun loadList(page: Int = 1) {
        this.page = page
        // Either extra may be null here; the presenter turns null into an empty string.
        mPresenter.studyCenterMaterialList(intent.getStringExtra("intent_product_type"), intent.getStringExtra("intent_product_id"), this.page)
    }

    private fun initListView() {
        rv_activity_study_center_material.addSpaceDivider(40f, true)
        rv_activity_study_center_material.adapter = StudyCenterMaterialAdapter(arrayListOf()).apply {
            setEmptyView(EmptyView(this@StudyCenterMaterialActivity))
            // Only these three child views are registered for clicks, so the listener below sees
            // taps on nothing else.
            addChildClickViewIds(R.id.ll_item_study_center_material_map,
                R.id.ll_item_study_center_material_manuscript,
                R.id.ll_item_study_center_material_audio)
            setOnItemChildClickListener { _, view, position ->
                val bean = data[position]
                when (view.id) {
                    R.id.ll_item_study_center_material_map -> {
                        PicPreviewDialog.newInstance().apply {
                            // A missing mind-map URL is passed on as an empty string.
                            picUrl = bean.mind_mapping ?: ""
                            mode = 1
                        }.show(supportFragmentManager)
                    }
                    R.id.ll_item_study_center_material_manuscript -> {
                        // 打开全屏课程内容听课
                        AudioContentActivity.start(this@StudyCenterMaterialActivity,
                            bean.chapter_id,
                            intent.getStringExtra("intent_product_type") ?: "",
                            intent.getStringExtra("intent_product_id") ?: ""
                        )
                    }
                    R.id.ll_item_study_center_material_audio -> {
                        // startAudioAct takes the product id first and the type second, the
                        // reverse of AudioContentActivity.start above.
                        startAudioAct(intent.getStringExtra("intent_product_id") ?: "", intent.getStringExtra("intent_product_type") ?: "", bean.task_id)
                    }
                }
            }
        }
    }

    override fun loadPresenter(): StudyCenterMaterialPresenter = StudyCenterMaterialPresenter(this)

    override fun failure(msg: String?) {
        // Only a load-more (page above 1) is rolled back, so the next swipe retries the same page:
        // a failed request for page 3 leaves page at 2.
        if (page > 1) page--
        rl_activity_study_center_material.finishLoadMore()
        // Both indicators are finished because the callback cannot tell whether a refresh or a
        // load-more started the request.
        rl_activity_study_center_material.finishRefresh()
        showToast(msg)
    }

    override fun studyCenterMaterialListSuccess(it: StudyCenterMaterialBean) {
        rl_activity_study_center_material.finishLoadMore()
        rl_activity_study_center_material.finishRefresh()
        rv_activity_study_center_material.adapter!!.apply {
            // Page 1 replaces the adapter's data; any later page is appended to it.
            if (page == 1)
                (this as StudyCenterMaterialAdapter).setList(it.list)
            else
                (this as StudyCenterMaterialAdapter).addData(it.list)
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, product_type: String, product_id: String) {
            // With a null context nothing is started.
            context?.startAct(StudyCenterMaterialActivity::class.java, Bundle().apply {
                // These keys must match the ones that loadList and the click handlers read back.
                putString("intent_product_type", product_type)
                putString("intent_product_id", product_id)
            })
        }
    }
}
