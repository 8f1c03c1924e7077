/*
 * Shows a paged list of system notifications and opens a screen for each tapped notice based on
 * its numeric type. Resuming the fragment or pulling to refresh asks the presenter for page 1, and
 * loadInitListSuccess replaces list with the result. Load-more asks for page+1, and loadListMore
 * appends the result and advances page. The adapter is built from list and redrawn with
 * notifyDataSetChanged after each change. initViewAndData must run before any presenter callback,
 * because those callbacks use the lateinit adapter.
 */
package com.jz.jzkjapp.ui.msg.system

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.NotifyListBean
import com.jz.jzkjapp.ui.academy.note.detail.AcademyNoteDetailActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.adapter.SystemNotifyListAdapter
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.fragment_system_notify.*

class SystemNotifyFragment : BaseFragment<SystemNotifyPresenter>(),SystemNotifyView {

    // The factory takes no arguments, so the fragment is created without an arguments bundle.
    companion object {
        @JvmStatic
        fun newInstance(
        ) = SystemNotifyFragment()
    }
    // The presenter gets this fragment as its view, and that is how the list callbacks below reach
    // it.
    override fun loadPresenter(): SystemNotifyPresenter {
        return SystemNotifyPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_system_notify
    }
    // Set in initViewAndData; a list callback that arrives before that throws
    // UninitializedPropertyAccessException.
    private lateinit var systemNotifyListAdapter:SystemNotifyListAdapter

    override fun initViewAndData() {
        systemNotifyListAdapter = SystemNotifyListAdapter(list)
        rlv_system_notify.adapter = systemNotifyListAdapter
        // context!! throws if the fragment is not attached when this runs.
        systemNotifyListAdapter.setEmptyView(EmptyView(context!!).apply { setMsg("你目前还没有收到消息噢") })
        rlv_system_notify.addDivider(R.color.color_EDEDED,true)
        refresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always requests page 1; the page field is reset only when the result
                // arrives in loadInitListSuccess.
                mPresenter.loadList(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page counter is not advanced here; loadListMore increments it only on
                // success, so a failed load-more retries the same page. After page 2 loads, page
                // is 2 and the next request asks for 3.
                mPresenter.loadMoreList(page+1)
            }
        })
        systemNotifyListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = list[position]
            // Only unread items send a read request; the local is_read is left unchanged, so
            // tapping again before a reload sends another request.
            if(item.is_read == 0){
                mPresenter.read(item.id.toString())
            }
            val bundle = Bundle()
            // A type not matched below opens nothing, though the read request above has already
            // been sent.
            when (item.type) {
                11, 27, 28 -> {
                    // When ext is null, nothing is opened for these types.
                    item.ext?.apply {
                        //这里所有的产品都是一样的处理
                        this@SystemNotifyFragment.startCommonDetailAct(this.product_id,this.product_type)
                    }
                }
                31, 33, 34, 36 -> {
                    item.ext?.apply {
                        // Navigation waits on setAcademy: success opens the shop screen with
                        // intent_position 1, and failure only shows the message.
                        mPresenter.setAcademy(this.product_id,this.product_type,object :BaseSubmitView<BaseCommonBean>{
                            override fun submitSuccess(t: BaseCommonBean) {
                                bundle.apply {
                                    putInt("intent_position",1)
                                }
                                this@SystemNotifyFragment.startAct(PeasShopMainActivity::class.java,bundle)
                            }

                            override fun submitFailure(msg: String) {
                                showToast(msg)
                            }

                        })
                    }
                }
                //课程
               12 -> {
                   item.ext?.apply {
                       mPresenter.setAcademy(this.product_id,this.product_type,object :BaseSubmitView<BaseCommonBean>{
                           override fun submitSuccess(t: BaseCommonBean) {
                               val chapter_id = item.ext.chapter_id
                               // A chapter_id that is null, empty or "0" counts as no chapter and
                               // opens the test home for the book. For example, "0" opens
                               // AcademyTestHomeActivity, while "15" opens the audio screen for
                               // chapter 15.
                               if((chapter_id==null|| chapter_id.isEmpty()) || ( item.ext.chapter_id ==  "0")){
                                   bundle.apply {
                                       putString("intent_book_id",item.ext.book_id.toString())
                                   }
                                   this@SystemNotifyFragment.startAct(AcademyTestHomeActivity::class.java,bundle)
                                   return
                               }
                               this@SystemNotifyFragment.startAcademyAudioAct(item.ext.book_id.toString(),item.ext.chapter_id)
                           }

                           override fun submitFailure(msg: String) {
                               showToast(msg)
                           }

                       })
                   }
                }
                //笔记
               21, 22 -> {
                   //这里所有的笔记都是一样的处理
                   item.ext?.apply {
                       // Notes pass intent_type 1 to the same detail activity that essays open
                       // with intent_type 2.
                       mPresenter.setAcademy(this.product_id,this.product_type,object :BaseSubmitView<BaseCommonBean>{
                           override fun submitSuccess(t: BaseCommonBean) {
                               bundle.apply {
                                   putString("intent_id", item.target_id.toString())
                                   putInt("intent_type", 1)
                               }
                               this@SystemNotifyFragment.startAct(AcademyNoteDetailActivity::class.java, bundle)
                           }

                           override fun submitFailure(msg: String) {
                               showToast(msg)
                           }

                       })
                   }
                }
                23, 24 -> {
                    //这里所有的随笔都是一样的处理
                    if(item!=null){
                        item.ext?.apply {
                            mPresenter.setAcademy(this.product_id,this.product_type,object :BaseSubmitView<BaseCommonBean>{
                                override fun submitSuccess(t: BaseCommonBean) {
                                    bundle.apply {
                                        putString("intent_id", item.target_id.toString())
                                        putInt("intent_type", 2)
                                    }
                                    this@SystemNotifyFragment.startAct(AcademyNoteDetailActivity::class.java, bundle)
                                }

                                override fun submitFailure(msg: String) {
                                    showToast(msg)
                                }

                            })
                        }
                    }else{
                        return@setOnItemClickListener
                    }
               }
               25, 26 -> {
                   // Types 25 and 26 open directly, with no setAcademy call and no need for ext.
                   this@SystemNotifyFragment.startAct(NoteDetailActivity::class.java, bundle.apply {
                       putString("intent_id", item.target_id.toString())
                   })
               }
                //直播
                40 -> {
                    item.ext?.apply {
                        this@SystemNotifyFragment.startAct(LiveActivity::class.java, bundle.apply {
                            // The live screen is keyed by broadcast_id from ext, not by target_id.
                            putString("intent_id",broadcast_id)
                        })
                    }
                }
                //广告跳转 跳转到广告位置 或者链接等等
                37, 38 -> {
                    item.ext?.apply {
                        // Ad notices pass their name and link through to startAdAct.
                        this@SystemNotifyFragment.startAdAct(this.name,this.link)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This reloads from page 1 each time the fragment resumes, including when a detail screen
        // opened from here closes.
        mPresenter.loadList(1)
    }
    //下拉的page
    var page:Int = 1
    // Shared by the adapter and the click handler, which looks up the tapped item by its adapter
    // position in this list.
    val list:MutableList<NotifyListBean> = mutableListOf()

    override fun loadListMore(t: List<NotifyListBean>) {
        // The counter moves only after a page has arrived, which keeps it equal to the last page
        // loaded.
        page++
        list.apply {
            addAll(t)
        }
        systemNotifyListAdapter.notifyDataSetChanged()
        refresh.finishLoadMore()
        // An empty page turns off further load-more until a refresh returns items.
        refresh.setEnableLoadMore(t.isNotEmpty())
    }

    override fun loadInitListSuccess(t: List<NotifyListBean>) {
        // Resetting to 1 makes the next load-more request page 2.
        page = 1
        list.apply {
            clear()
            addAll(t)
        }
        systemNotifyListAdapter.notifyDataSetChanged()
        refresh.finishRefresh()
        refresh.setEnableLoadMore(t.isNotEmpty())

    }

    // On failure only the indicators stop; list and page stay as they were, and msg is not shown.
    override fun loadListFailure(msg: String) {
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    // The list keeps its current contents; only the indicators stop and load-more is turned off.
    override fun emptyList() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        refresh.setEnableLoadMore(false)
    }

}
