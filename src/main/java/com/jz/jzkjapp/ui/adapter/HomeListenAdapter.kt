/*
 * Fills the listening home page's list, where each HomeListenAdapterBean row type selects a layout
 * registered in init and convert fills it from the matching field of the bean. Rows with nested
 * lists keep the adapter already on their RecyclerView and replace its data, so click listeners
 * and dividers are added only once. The editor-recommend row keeps a selected index that this
 * adapter, its nested adapter and an AttachListener share. A tap or a five-second timer moves that
 * index and calls notifyItemChanged, so convert redraws the cover and text for the new book. The
 * timer runs only while the recommend layout is attached, and editorRecommendRemoveAttachListener
 * removes the listener and stops the timer.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.gradientBg
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.HomeListenAdapterBean
import com.jz.jzkjapp.model.HomeListenBean
import com.jz.jzkjapp.ui.product.all.ProductAllActivity
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.CommonHomeTabView
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView
import com.jz.jzkjapp.widget.view.banner.NewBanner
import com.melrenia.des.extension.addSpaceDivider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class HomeListenAdapter(data: MutableList<HomeListenAdapterBean>) :
    JzMultiItemQuickAdapter<HomeListenAdapterBean, BaseViewHolder>(data) {

    /**
     * Index into day_recommend.book_list of the book shown in the large cover area. It is kept in
     * range by the modulo in editorRecommendSelectedBook and read by convert each time the row is
     * bound.
     */
    var editorRecommendSelectedPosition = 0 //当前选中的编辑推荐位置
    /**
     * Created on the first bind of the recommend row only, because convert checks it for null, so
     * rebinds do not stack timers.
     */
    private var editorRecommendAttachListener: AttachListener? = null
    /**
     * Adapter position of the recommend row, set on each bind. While it is -1, removal skips
     * looking up the view.
     */
    private var editorRecommendItemPosition = -1//编辑推荐在列表中的位置

    /**
     * The type numbers here must match the branches in convert. Types 0 and 8 have no branch, so
     * their layouts stay as inflated.
     */
    init {
        addItemType(0, R.layout.viewgroup_empty2)
        addItemType(1, R.layout.item_home_listen_banner)
        addItemType(2, R.layout.item_home_listen_kingkong)
        addItemType(3, R.layout.item_home_listen_editor_recommend)
        addItemType(4, R.layout.item_home_listen_master_list)
        addItemType(5, R.layout.item_home_listen_new_book_list)
        addItemType(6, R.layout.item_home_listen_classify_list)
        addItemType(7, R.layout.item_home_listen_partner_plan)
        addItemType(8, R.layout.item_home_listen_notes)

    }

    override fun convert(holder: BaseViewHolder, item: HomeListenAdapterBean) {
        when (holder.itemViewType) {
            1 -> {
                val bannerList = item.banner_list
                val newBanner = holder.getView<NewBanner>(R.id.banner_home_listen)
                newBanner.setBannerLocationType(3)
                newBanner.addAll(bannerList)
                // Stop then start on every bind; onViewDetachedFromWindow stops this banner again
                // when its view leaves the window.
                newBanner.stop()
                newBanner.start()
            }

            2 -> {
                val kingKong = item.module
                val rvKingKong = holder.getViewOrNull<CommonHomeTabView>(R.id.rv_home_listen_kingkong)
                // getViewOrNull lets a layout without this view skip the whole block.
                if (rvKingKong != null) {
                    rvKingKong.setOnItemClick {
                        // Reported position is the 1-based index of the first module with the same
                        // name, so the third icon sends "3" and a name that is not found sends
                        // "0".
                        val index = item.module.indexOfFirst { search-> search.name == it.name }
                        SensorsAnalyticsEvent.track(
                            "JZ_HomeIconClick",
                            JSONObject().apply {
                                put("page_name", "首页-听书")
                                put("position_id", "${index+1}")
                                put("icon_id", "${it.id}")
                                put("icon_name", it.name)
                            })
                        ProductAllActivity.start(rvKingKong.context,it.module_name,"2")
                    }
                    // Clearing before adding makes a rebind replace the icons instead of appending
                    // to them.
                    rvKingKong.setStyleMode(item.module_page_type)
                    rvKingKong.clean()
                    rvKingKong.addAll(kingKong)
                }
            }

            3 -> {
                // Recorded so editorRecommendRemoveAttachListener can find this row's layout
                // later.
                editorRecommendItemPosition = holder.layoutPosition
                val dayRecommend = item.day_recommend
                if (dayRecommend != null) {
                    val rvEditorRecommend =
                        holder.getView<RecyclerView>(R.id.rv_item_home_listen_editor_recommend)

                    // getOrNull leaves the cover and texts unchanged when the selected index is
                    // past the end of the current list.
                    val dayRecommendBook =
                        dayRecommend.book_list.getOrNull(editorRecommendSelectedPosition)?.book
                    if(dayRecommendBook!=null){
                        holder.getView<BookImageView>(R.id.iv_item_home_listen_editor_recommend_cover)
                            .loadNormal(dayRecommendBook.cover,4)
                        holder.setText(
                            R.id.tv_item_home_listen_editor_recommend_name,
                            dayRecommendBook.name
                        )
                        holder.setText(
                            R.id.tv_item_home_listen_editor_recommend_describe,
                            dayRecommendBook.desc
                        )
                        holder.setText(
                            R.id.tv_item_home_listen_editor_recommend_listen,
                            "${dayRecommendBook.read_count}人听过"
                        )

                        val adapter = rvEditorRecommend.adapter
                        val editorAdapter: HomeListenEditorRecommendAdapter
                        // A reused adapter takes the shared selection and the new list. The
                        // divider and the click listener are added only when a new adapter is
                        // created.
                        if (adapter is HomeListenEditorRecommendAdapter) {
                            editorAdapter = adapter
                            editorAdapter.selectedPosition = editorRecommendSelectedPosition
                            editorAdapter.setList(dayRecommend.book_list.toMutableList())
                        } else {
                            editorAdapter =
                                HomeListenEditorRecommendAdapter(dayRecommend.book_list.toMutableList())

                            rvEditorRecommend.addSpaceDivider(6F, false)

                            // Passes the row's layoutPosition at click time, so notifyItemChanged
                            // redraws this row with the new selection.
                            editorAdapter.setOnItemClickListener { _, _, position ->
                                editorRecommendSelectedBook(editorAdapter, position, holder.layoutPosition)
                            }
                        }
                        rvEditorRecommend.adapter = editorAdapter
                    }

                    if (editorRecommendAttachListener == null) {
                        val recommendLayout = holder.getView<View>(R.id.cl_item_home_listen_editor_recommend_layout)
                        val attachListener = AttachListener()
                        editorRecommendAttachListener = attachListener
                        // The listener keeps the position and nested adapter from this first bind.
                        // Later ticks use them even if the row is rebound.
                        attachListener.layoutPosition = holder.layoutPosition
                        // This is null when no book was found on the first bind, and then timer
                        // ticks do nothing.
                        attachListener.editorAdapter =
                            rvEditorRecommend.adapter as? HomeListenEditorRecommendAdapter
                        recommendLayout.addOnAttachStateChangeListener(attachListener)
                    }
                }
            }

            4 -> {
                val speaker = item.speaker
                holder.getView<View>(R.id.tv_item_home_listen_master_title)
                    .gradientBg(
                        intArrayOf(
                            R.color.white,
                            R.color.color_F5F5F5
                        ), GradientDrawable.Orientation.TOP_BOTTOM
                    )
                val rvMaster = holder.getView<HorizontalRecyclerView>(R.id.rv_item_home_listen_master)
                // The divider is added only when none is present, so a recycled holder does not
                // gain extra spacing.
                if (rvMaster.itemDecorationCount == 0) rvMaster.addSpaceDivider(8F, false)
                val adapter = rvMaster.adapter
                var masterAdapter: HomeListenMasterAdapter? = null
                // Same reuse pattern as the recommend row: replace the data if the adapter is
                // already set, otherwise create one.
                if (adapter is HomeListenMasterAdapter) {
                    masterAdapter = adapter
                    masterAdapter.setList(speaker.toMutableList())
                } else {
                    masterAdapter = HomeListenMasterAdapter(speaker.toMutableList())
                }
                rvMaster.adapter = masterAdapter
            }

            5 -> {
                val newList = item.new_list
                val rvNewBook = holder.getView<RecyclerView>(R.id.rv_item_home_listen_new_book)
                val adapter = rvNewBook.adapter
                val newBookAdapter: HomeListenNewBookAdapter
                if (adapter is HomeListenNewBookAdapter) {
                    newBookAdapter = adapter
                    newBookAdapter.setList(newList.toMutableList())
                } else {
                    newBookAdapter = HomeListenNewBookAdapter(newList.toMutableList())

                    // Set only on a new adapter. Items that are not NewList are ignored.
                    newBookAdapter.setOnItemClickListener { adapter, _, position ->
                        (adapter.data.get(position) as? HomeListenBean.NewList)?.let { data ->
                            if (data.product_type == "1") {
                                // Sets the detail entry source only for product_type "1", before
                                // the detail screen opens.
                                StatisticEventConstants.V3_5_0DetailEntry = "听书频道页"
                            }
                            // The recommendation is marked before the detail screen is started.
                            // Nothing opens if the context does not resolve to an activity.
                            DataMarkManager.recommendMark(data.recommend_type,data.recommend_id,data.product_id,data.product_type)
                            newBookAdapter.context?.getActivity()?.startCommonDetailAct(
                                product_id = data.product_id,
                                product_type = data.product_type,
                                recommend_type = data.recommend_type,
                                recommend_id = data.recommend_id
                            )
                        }
                    }
                }
                rvNewBook.adapter = newBookAdapter
            }

            6 -> {
                val bookRecommend = item.book_recommend
                val recommendList = holder.getView<RecyclerView>(R.id.rv_item_home_listen_classify_list)
                // Same guard as the speaker row, with 36F spacing.
                if (recommendList.itemDecorationCount == 0) recommendList.addSpaceDivider(36F, false)
                val adapter = recommendList.adapter
                var classifyListAdapter: HomeListenClassifyListAdapter? = null
                if (adapter is HomeListenClassifyListAdapter) {
                    classifyListAdapter = adapter
                    classifyListAdapter.setList(bookRecommend.toMutableList())
                }else{
                    classifyListAdapter = HomeListenClassifyListAdapter(bookRecommend.toMutableList())
                }
                recommendList.adapter = classifyListAdapter
            }

            7 -> {
                val planRecommend = item.plan_recommend
                val newBanner = holder.getView<NewBanner>(R.id.banner_item_home_listen_partner_plan)
                val bannerBeans = mutableListOf<BannerInfoBean.Banner>()
                // Only each entry's book goes to the banner, in list order.
                planRecommend.forEach {
                    bannerBeans.add(it.book)
                }
                newBanner.addAll(bannerBeans)
                newBanner.stop()
                newBanner.start()
            }
        }
    }

    /**
     * Wraps the position with a modulo. With 5 books, a timer step from 4 to 5 gives 5 % 5 = 0,
     * back to the first book. Both the shared index and the nested adapter are updated, and then
     * the whole row is redrawn.
     */
    private fun editorRecommendSelectedBook(
        adapter: HomeListenEditorRecommendAdapter,
        position: Int,
        layoutPosition: Int
    ) {
        editorRecommendSelectedPosition = position % adapter.data.size
        adapter.selectedPosition = position % adapter.data.size
        this.notifyItemChanged(layoutPosition)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only the top banner is stopped here; for other row types getViewOrNull returns null and
        // nothing happens.
        holder.getViewOrNull<NewBanner>(R.id.banner_home_listen)?.stop()
    }

    /**
     * 移除编辑推荐的自动轮播监听并停止计时
     */
    fun editorRecommendRemoveAttachListener(){
        if(editorRecommendAttachListener!=null){
            if(editorRecommendItemPosition!=-1){
                // Null when the row is not laid out at the moment; then only the timer is stopped.
                val recommendLayout = getViewByPosition(editorRecommendItemPosition,R.id.cl_item_home_listen_editor_recommend_layout)
                recommendLayout?.removeOnAttachStateChangeListener(editorRecommendAttachListener)
            }
            // The timer is disposed even when the view could not be found, and the field is
            // cleared so the next bind creates a new listener.
            editorRecommendAttachListener?.dispose()
            editorRecommendAttachListener = null
        }
    }

    /**
     * Starts a repeating timer when the recommend layout attaches. Each tick runs on the main
     * thread and moves the selection forward by one.
     */
    inner class AttachListener : View.OnAttachStateChangeListener {
        var layoutPosition = 0
        var editorAdapter: HomeListenEditorRecommendAdapter? = null
        private var mDisposables: Disposable? = null

        override fun onViewAttachedToWindow(v: View) {
            // The null check keeps a second attach without a detach from starting a second timer.
            if (mDisposables == null) {
                // The first tick comes 5 seconds after attach, then one every 5 seconds.
                mDisposables = Observable.interval(5L, 5L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        var adapter = v.findViewById<RecyclerView>(
                            R.id.rv_item_home_listen_editor_recommend
                        )?.adapter
                        // A tick acts only if the RecyclerView in v still holds a recommend
                        // adapter and one was captured. It then advances the captured adapter, not
                        // the one it just found.
                        if (adapter is HomeListenEditorRecommendAdapter && editorAdapter != null) {
                            this@HomeListenAdapter.editorRecommendSelectedBook(
                                editorAdapter!!,
                                editorRecommendSelectedPosition + 1,
                                layoutPosition
                            )
                        }
                    }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Detaching stops the timer and clears it, so the next attach starts a new one.
            dispose()
        }

        /**
         * Can be called repeatedly; once the field is null, later calls do nothing.
         */
        fun dispose() {
            mDisposables?.dispose()
            mDisposables = null
        }
    }
}
