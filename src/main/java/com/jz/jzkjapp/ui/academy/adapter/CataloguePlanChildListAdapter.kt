/*
 * Binds one week of a catalogue plan. It shows the cover, the name and a learned/total progress
 * line, plus an expand or collapse header driven by isCheck. Each bind refills the nested
 * CatalogueStudyChildListView with the week's chapters. Before refilling, it marks the chapter
 * whose book_id matches the book selected in the CatalogueFragment hosted in fl_catalogue.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.model.CatalogueBean
import com.jz.jzkjapp.ui.listenvip.catalogue.fragment.CatalogueFragment
import com.jz.jzkjapp.widget.view.CatalogueStudyChildListView
import com.melrenia.des.extension.load

class CataloguePlanChildListAdapter(data: MutableList<CatalogueBean.WeekList>) :
    BaseQuickAdapter<CatalogueBean.WeekList, BaseViewHolder>(R.layout.item_catalogue_plan_child, data) {

    override fun convert(helper: BaseViewHolder, item: CatalogueBean.WeekList) {
        load(helper.getView(R.id.iv_item_study_plan_study_image), (if (item.cover?.startsWith("http") == false) "https:" else "") + item.cover, 10)
        helper.setText(R.id.tv_item_study_plan_study_name, item.name)
        helper.setText(
            R.id.tv_item_study_plan_progress,
            String.format(TApplication.instance.getString(R.string.catalogue_learned4), item.learn_count, item.book_count)
        )
        // isCheck drives the header label text and flips the arrow by 180 degrees. The same flag
        // also shows or hides the divider and the child list below.
        if (item.isCheck) {
            helper.setText(R.id.tv_item_study_plan_more, "收起")
            helper.getView<ImageView>(R.id.iv_item_study_plan_more).rotation = 180F
        } else {
            helper.setText(R.id.tv_item_study_plan_more, "展开")
            helper.getView<ImageView>(R.id.iv_item_study_plan_more).rotation = 0F
        }

        helper.setGone(R.id.line_item_study_plan, !item.isCheck)
        helper.setGone(R.id.rlv_item_study_plan, !item.isCheck)


        // The result is null when the context is not an AppCompatActivity or when fl_catalogue
        // does not hold a CatalogueFragment.
        val selectBookId = (context as? AppCompatActivity)?.supportFragmentManager?.findFragmentById(R.id.fl_catalogue)?.let { it as? CatalogueFragment }?.selectBookId

        val view: CatalogueStudyChildListView = helper.getView(R.id.rlv_item_study_plan)
        val dataListTemp = item.chapters
        // A null chapters list skips this block, so the recycled child view keeps its previous
        // contents.
        dataListTemp?.let { dataList ->
            if (dataList.isNotEmpty()) {
                // The child view is cleared first so that a recycled row does not append this
                // week's chapters to another week's.
                view.clean()
                dataList.forEach {
                    // Selection is recomputed on every bind, so exactly the chapters whose book_id
                    // equals selectBookId are marked.
                    it.isSelected = it.book_id == selectBookId
                }
                view.addAll(dataList)
                view.update()
            } else {
                view.clean()
                view.update()
            }
        }

    }
}
