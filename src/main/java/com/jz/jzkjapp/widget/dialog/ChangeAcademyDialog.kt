/*
 * Bottom sheet that lets the user pick one academy and stores that choice. setData fills the
 * shared list, and ChangeAcademyAdapter draws each entry as an AcademyItemView marked by its
 * isCheck flag. An item click moves the single checked flag to that entry and dismisses. The
 * choice is committed in onDismiss, which runs however the dialog closes, so the close views also
 * commit the checked entry. That happens when the entry's product_id differs from
 * LocalSetting.mineAcademyProductId, and only then is the listener given the index.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.local.LocalSetting
import com.jz.jzkjapp.model.MineDataBean.MineAcademyBean
import com.jz.jzkjapp.widget.view.AcademyItemView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.dialog_change_academy.*
import kotlin.math.max

class ChangeAcademyDialog : BaseDialog() {

    companion object {
        @JvmStatic
        fun newInstance() = ChangeAcademyDialog()
    }

    override fun getLayout() = R.layout.dialog_change_academy

    var onChangeListener: OnChangeListener? = null

    interface OnChangeListener {
        fun onChange(pos: Int)
    }

    private lateinit var adapter: ChangeAcademyAdapter

    private val list = mutableListOf<MineAcademyBean>()

    override fun initView(view: View) {
        initAdapter()
        initListener()
    }

    private fun initListener() {
        change_academy_close_tv.onClick {
            dismissAllowingStateLoss()
        }
        change_academy_fl.onClick {
            dismissAllowingStateLoss()
        }
    }

    private fun initAdapter() {
        adapter = ChangeAcademyAdapter(list)
        change_academy_rv.adapter = adapter
        change_academy_rv.addSpaceDivider(15f, true)
    }

    /**
     * Can be called before or after the view exists. Before initView the adapter does not exist
     * yet and is later built over the filled list; afterwards it is refreshed with
     * notifyDataSetChanged.
     */
    fun setData(source: List<MineAcademyBean>) {
        list.clear()
        list.addAll(source)
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (list.isEmpty()) return
        // With no checked item, indexOfFirst gives -1, which is clamped to 0, so the first academy
        // is taken. An empty list commits nothing.
        val pos = max(0, list.indexOfFirst {
            it.isCheck == true
        })
        // Comparing as strings against the stored id means that reselecting the current academy
        // neither writes again nor notifies.
        if (list[pos].product_id.toString() != LocalSetting.mineAcademyProductId) {
            LocalSetting.putMineAcademyProductId(list[pos].product_id.toString())
            onChangeListener?.onChange(pos)
        }
    }

    inner class ChangeAcademyAdapter(data: MutableList<MineAcademyBean>) :
        BaseQuickAdapter<MineAcademyBean, BaseViewHolder>(R.layout.item_change_academy, data) {
        override fun convert(holder: BaseViewHolder, item: MineAcademyBean) {
            val academyItemViewItemView = holder.getView<AcademyItemView>(R.id.academy_item_view)
            academyItemViewItemView.setData(item)
            academyItemViewItemView.setSelect(item.isCheck)
        }

        /**
         * The click listener is reattached on every bind and reads holder.adapterPosition at click
         * time, not the position this bind was made for.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.getView<AcademyItemView>(R.id.academy_item_view).setOnAcademyClickListener(
                        object : AcademyItemView.OnAcademyClickListener {
                            override fun onAcademyItemClick() {
                                for (datum in data) {//修正本地data选中状态
                                    datum.isCheck = false
                                }
                                // Clearing every flag first leaves exactly one checked entry for
                                // onDismiss to find.
                                data[holder.adapterPosition].isCheck = true
                                dismiss()
                            }
                        }
                    )
        }
    }

}
