/*
 * Shows a top-anchored list of navigation tabs and reports the chosen tab's type to a
 * caller-supplied callback. Callers chain newInstance, setData and setItemClickListener before
 * showing the dialog. initView then wraps the shared list in the adapter, so that list is the
 * single state both of them read. A tap goes from the item view's click, through the adapter's
 * child-click dispatch, to the listener in initView. That listener highlights the tapped view,
 * fires the callback and closes the dialog 200 ms later.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.HomeNavigateTabBean
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeTabFilterDialog : BaseDialog() {

    private var adapter: DialogHomeTabFilterAdapter? = null

    /**
     * Backing list shared with the adapter. setData refills it in place and sends no adapter
     * notification, so the entries present when initView runs are the ones rendered.
     */
    private val list: MutableList<HomeNavigateTabBean.Navigation> = mutableListOf()

    private var itemClickListener: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(): HomeTabFilterDialog {
            return HomeTabFilterDialog()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_home_tab_filter
    }

    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.iv_dialog_home_tab_filter_close).onClick {
            dismissAllowingStateLoss()
        }
        // The adapter receives this same list instance, which is why its MutableList cast holds.
        adapter = DialogHomeTabFilterAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.rlv_dialog_home_tab_filter).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rlv_dialog_home_tab_filter).addSpaceDivider(13f,false)
        adapter?.setOnItemChildClickListener { _, view, position ->
            val textView = view as? ShapeTextView
            textView?.setBgColor(ContextCompat.getColor(requireContext(), R.color.color_00C8C8_10a))
            textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00C8C8))
            // The callback gets the item's type, not its list position; position is only used to
            // index into list.
            itemClickListener?.invoke(list[position].type)
            // Let the highlight show briefly before closing
            lifecycleScope.launch {
                delay(200)
                dismissAllowingStateLoss()
            }
        }
    }

    fun setData(list: List<HomeNavigateTabBean.Navigation>):HomeTabFilterDialog {
        this.list.clear()
        this.list.addAll(list)
        return this
    }

    fun setItemClickListener(listener: (Int) -> Unit):HomeTabFilterDialog{
        this.itemClickListener = listener
        return this
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            init()
        }
        val window = dialog?.window
        // Pins the window to the top edge, paired with the top_dialog slide animation.
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.top_dialog)
    }

    class DialogHomeTabFilterAdapter(data: List<HomeNavigateTabBean.Navigation>) :
        BaseQuickAdapter<HomeNavigateTabBean.Navigation,BaseViewHolder>(R.layout.item_dialog_home_tab_filter,
            data as MutableList<HomeNavigateTabBean.Navigation>
        ){
        override fun convert(holder: BaseViewHolder, item: HomeNavigateTabBean.Navigation) {
            val view = holder.getViewOrNull<ShapeTextView>(R.id.stv_item_dialog_home_tab_filter)
            view?.run {
                text = item.name ?: ""
                onClick {
                    // Forwards the click with the holder's current adapter position, so the
                    // child-click listener set in initView resolves the right entry.
                    setOnItemChildClick(it,holder.adapterPosition)
                }
            }
        }
    }
}
