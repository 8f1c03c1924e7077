/*
 * Binds one e-book table-of-contents row and nests its children in an embedded chapter list, so a
 * chapter tree is drawn as rows inside rows. Each bind refills that list, hands it level + 1,
 * styles the title by level, and shows the children only while isEditable is true. If a listener
 * was set beforehand, taps on child rows become open or locked callbacks, and taps on a child's
 * expand icon flip that child's flag.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.EbookDetailBean
import com.jz.jzkjapp.widget.view.EBookChapterListView
import com.melrenia.des.extension.viewShow

/**
 * 电子书详情目录适配器
 */
class EbookCatalogAdapter(data: MutableList<EbookDetailBean.CatalogBean.ListBean>) :
    BaseQuickAdapter<EbookDetailBean.CatalogBean.ListBean, BaseViewHolder>(
        R.layout.item_ebook_catalog, data
    ) {

    /**
     * Level 1 gives a dark bold title and any other value gives grey regular text; the parent row
     * sets its embedded adapter to its own level plus one.
     */
    var level: Int = 1      //默认是一级目录
    private var listener: OnEbookCatalogItemClick? = null

    /**
     * Set it before rows bind: convert only attaches the child click handler when a listener
     * exists at that time.
     */
    fun setListener(listener: OnEbookCatalogItemClick) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: EbookDetailBean.CatalogBean.ListBean) {
        item.let {item_ ->
            //章节名称
            helper.setText(R.id.tv_item_ebook_catalog, item_.chapter_name)
            //锁
            if (item_.is_can_reading == 1) {
                //可阅读
                helper.setGone(R.id.iv_item_is_lock, true)
                //试读
                helper.setGone(R.id.tv_item_is_try_read, item_.is_try_reading == 0)
            } else {
                // An unreadable chapter shows the lock and never the trial tag, whatever
                // is_try_reading holds.
                helper.setGone(R.id.tv_item_is_try_read, true)
                helper.setGone(R.id.iv_item_is_lock, false)
            }
            //是否展开目录图标
            helper.setGone(R.id.iv_item_isexpand, item_.child.isEmpty())
            //二级目录
            val rvChilds = helper.getView<EBookChapterListView>(R.id.rlv_item_childs)
            rvChilds.clean()

            //设置二级目录的layoutLevel
            if (item_.child.isNotEmpty()) {
                // Example: a level 1 row gives its children level 2, so they render grey and not
                // bold.
                rvChilds.ebookCatalogAdapter.level = level + 1
            }
            rvChilds.addAll(item_.child)
            rvChilds.update()
            //设置不同字体
            if (level == 1) {
                helper.setTextColor(R.id.tv_item_ebook_catalog, context.resources.getColor(R.color.color_404856))
            } else {
                helper.setTextColor(R.id.tv_item_ebook_catalog, context.resources.getColor(R.color.color_5E6262))
            }
            //字体加粗
            helper.getView<TextView>(R.id.tv_item_ebook_catalog).paint.isFakeBoldText = level == 1

            //设置展开图标旋转方向向下
            rvChilds.viewShow(item_.isEditable)
            val itemExpand = helper.getView<ImageView>(R.id.iv_item_isexpand)
            if (item_.isEditable) {
                itemExpand.rotation = 90f
            } else {
                itemExpand.rotation = 0f
            }

            //监听
            listener?.let {listener_ ->
                rvChilds.ebookCatalogAdapter.setOnItemChildClickListener { _, view, position ->
                    val childData = rvChilds.ebookCatalogAdapter.data[position]
                    when (view.id) {
                        R.id.tv_item_ebook_catalog -> {
                            //可以试读
                            if (childData.is_try_reading == 1) {
                                // Trial chapters open even when is_can_reading is not 1; only
                                // chapters that are neither trial nor readable reach onItemLock.
                                listener_.onItemClick(childData.chapter_id.toString(), childData.path)
                            } else {
                                if (childData.is_can_reading == 1) {
                                    listener_.onItemClick(childData.chapter_id.toString(), childData.path)
                                } else {
                                    //未购买
                                    listener_.onItemLock()
                                }
                            }
                        }
                        R.id.iv_item_isexpand -> {
                            // position indexes the embedded adapter's data, so only the tapped
                            // child's flag flips before the list redraws.
                            val isEditable = rvChilds.ebookCatalogAdapter.data[position].isEditable
                            rvChilds.ebookCatalogAdapter.data[position].isEditable = !isEditable
                            rvChilds.update()
                        }
                    }
                }
            }
        }
    }

    interface OnEbookCatalogItemClick {
        fun onItemClick(chapter_id: String, path: String)
        fun onItemLock()
    }
}
