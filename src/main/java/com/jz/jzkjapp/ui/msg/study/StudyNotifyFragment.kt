/*
 * Shows study notifications in a pull-to-refresh list with paging, and opens a screen chosen by
 * each entry's numeric type when the entry is tapped. The presenter loads pages and reports back
 * through loadInitListSuccess, loadListMore, loadListFailure and emptyList. Each of these edits
 * the shared list in place, then stops the refresh or load-more indicator. The page field tracks
 * the last page added. A tap first marks an unread entry as read. For most types it then calls
 * setAcademy and only opens the next screen from that call's success callback.
 */
package com.jz.jzkjapp.ui.msg.study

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
import com.jz.jzkjapp.ui.adapter.StudyNotifyListAdapter
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.fragment_study_notify.*

class StudyNotifyFragment: BaseFragment<StudyNotifyPresenter>(), StudyNotifyView {
    companion object {
        /**
         * Attaches an empty Bundle as the arguments, so arguments is non-null from creation.
         */
        fun newInstance() = StudyNotifyFragment().apply {
            arguments = Bundle()
        }
    }

    override fun loadPresenter(): StudyNotifyPresenter = StudyNotifyPresenter(this)

    // Last page added to the list: set to 1 on a refresh result and raised only when a load-more
    // result arrives, so a failed load-more asks for the same page again.
    var page = 1
    override fun getLayout(): Int = R.layout.fragment_study_notify

    private lateinit var studyNotifyListAdapter: StudyNotifyListAdapter
    // The adapter wraps this same list object, so result handlers must change it in place and then
    // call notifyDataSetChanged rather than assign a new list.
    val list = mutableListOf<NotifyListBean>()
    override fun initViewAndData() {
        studyNotifyListAdapter = StudyNotifyListAdapter(list)
        rlv_study_notify.adapter = studyNotifyListAdapter
        // context!! throws if this runs while the fragment is detached; the adapter shows this
        // view whenever the list is empty.
        studyNotifyListAdapter.setEmptyView(EmptyView(context!!).apply {
            setMsg("你目前还没有收到消息噢")
        })
        rlv_study_notify.addDivider(R.color.color_EDEDED,true)

        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Asks for the page after the last one added, e.g. page 2 after a refresh; page
                // itself only changes in loadListMore.
                mPresenter.loadMoreList(page+1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.loadList(1)
            }
        })
        studyNotifyListAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = list[position]
            bean.apply {
                // Only entries with is_read 0 send a read call, and navigation goes ahead without
                // waiting for its result.
                if(is_read==0){
                    mPresenter.read(id.toString())
                }

                val bundle = Bundle()

                // Types not listed here do nothing beyond the read call; in the ext-based branches
                // a null ext also does nothing.
                when(type){
                    11,27,28->{
                        bean.ext?.apply{
                            startCommonDetailAct(product_id,product_type)
                        }
                    }
                    12->{
                        bean.ext?.apply{
                            // Navigation waits for setAcademy to succeed; on failure only the
                            // message is toasted.
                            mPresenter.setAcademy(product_id,product_type,object : BaseSubmitView<BaseCommonBean>{
                                override fun submitSuccess(t: BaseCommonBean) {
                                    // A chapter_id that is non-null and neither "" nor "0" opens
                                    // the audio screen for that book and chapter; otherwise the
                                    // book's test home opens.
                                    if(chapter_id!=null && !chapter_id.equals("") &&!chapter_id.equals("0")){
                                        //听课
                                        startAcademyAudioAct(book_id.toString(),chapter_id!!)
                                    }else{
                                        startAct(AcademyTestHomeActivity::class.java,Bundle().apply {
                                            putString("intent_book_id",book_id.toString())
                                        })
                                    }
                                }

                                override fun submitFailure(msg: String) {
                                   showToast(msg)
                                }

                            })
                        }
                    }
                    31,33,34,36->{
                        bean.ext?.apply {
                            mPresenter.setAcademy(product_id,product_type,object : BaseSubmitView<BaseCommonBean>{
                                override fun submitSuccess(t: BaseCommonBean) {
                                    startAct(PeasShopMainActivity::class.java,Bundle().apply {
                                        putInt("intent_position",1)
                                    })
                                }
                                override fun submitFailure(msg: String) {
                                    showToast(msg)
                                }

                            })
                        }
                    }
                    21,22 ->{
                        bean.ext?.apply {
                            mPresenter.setAcademy(product_id,product_type,object : BaseSubmitView<BaseCommonBean>{
                                override fun submitSuccess(t: BaseCommonBean) {
                                    // Fills the bundle created for this tap; types 21 and 22 pass
                                    // intent_type 1, while 23 and 24 pass 2 to the same activity.
                                    bundle.putString("intent_id",target_id.toString())
                                    bundle.putInt("intent_type",1)
                                    startAct(AcademyNoteDetailActivity::class.java,bundle)
                                }
                                override fun submitFailure(msg: String) {
                                    showToast(msg)
                                }
                            })
                        }
                    }
                    23,24->{
                        bean.ext?.apply {
                            mPresenter.setAcademy(product_id,product_type,object : BaseSubmitView<BaseCommonBean>{
                                override fun submitSuccess(t: BaseCommonBean) {
                                    bundle.putString("intent_id",target_id.toString())
                                    bundle.putInt("intent_type",2)
                                    startAct(AcademyNoteDetailActivity::class.java,bundle)
                                }

                                override fun submitFailure(msg: String) {
                                    showToast(msg)
                                }
                            })
                        }
                    }
                    25,26->{
                        // Needs neither ext nor setAcademy: target_id is read from the bean
                        // itself.
                        bundle.putString("intent_id",target_id.toString())
                        startAct(NoteDetailActivity::class.java,bundle)
                    }

                    37,38->{
                        bean.ext?.apply {
                            startAdAct(name,link)
                        }
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page every time the fragment resumes, e.g. after coming back from a
        // detail screen.
        mPresenter.loadList(1)
    }

    override fun loadListMore(t: List<NotifyListBean>) {
        // page is raised as results arrive: after a refresh page is 1, load-more requests 2, and
        // this success sets page to 2.
        page++
        list.addAll(t)
        studyNotifyListAdapter.notifyDataSetChanged()
        refresh.finishLoadMore()
        // An empty page turns off further load-more until a later result turns it back on.
        refresh.setEnableLoadMore(!t.isNullOrEmpty())
    }

    override fun loadInitListSuccess(t: List<NotifyListBean>) {
        // A refresh result replaces the whole contents and resets paging to the first page.
        page = 1
        list.clear()
        list.addAll(t)
        studyNotifyListAdapter.notifyDataSetChanged()
        refresh.finishRefresh()
        refresh.setEnableLoadMore(!t.isNullOrEmpty())
    }

    override fun loadListFailure(msg: String) {
       // Stops both indicators, since the failed request could be either kind, and leaves the list
       // and page unchanged.
       refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    override fun emptyList() {
        refresh.finishLoadMore()
        refresh.finishRefresh()
        // Besides stopping both indicators, turns off load-more; the list and page are left as
        // they were.
        refresh.setEnableLoadMore(false)
    }

}
