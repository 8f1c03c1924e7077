/*
 * Shows the detail of a submitted work: its image and chapter name, plus a selectable list of
 * mission words whose description and GIF appear below the list. The work id arrives in the start
 * bundle. onResume asks the presenter for the detail, and the presenter answers through
 * getWorkDetailSuccess or getWorkDetailFail. wordList is shared by reference with the adapter, so
 * it is changed in place and each change is followed by notifyDataSetChanged. On reload, the
 * previously selected word is kept when its index still exists.
 */
package com.jz.jzkjapp.ui.work.detail

import android.content.Context
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.loadBitmapWithCallback
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.ui.work.adapter.WriteWordAdapter
import com.jz.jzkjapp.ui.work.model.MissionListBean
import com.jz.jzkjapp.ui.work.model.WorkDetailBean
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadGif
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.ScreenUtils
import kotlinx.android.synthetic.main.activity_check_work_detail.*

class CheckWorkDetailActivity : BaseActivity<WorkDetailPresenter>(), WorkDetailView {
    override fun getLayout(): Int = R.layout.activity_check_work_detail
    override fun loadPresenter(): WorkDetailPresenter = WorkDetailPresenter(this)

    private lateinit var wordAdapter: WriteWordAdapter
    private val wordList = mutableListOf<MissionListBean>()
    private var workDetail: WorkDetailBean? = null

    companion object {
        /**
         * Returns without starting anything when the context is null. A null workId is still put
         * into the bundle, and onResume then skips the request.
         */
        fun start(ctx: Context?, workId: String?=null) {
            if (ctx==null){
                return
            }
            val bundle=Bundle()
            bundle.putString("intent_work_id",workId)
            ctx.startAct(CheckWorkDetailActivity::class.java, bundle)
        }
    }

    override fun initViewAndData() {
        setNavBarTitle("提交作品")
        initAdapter()
        addListener()
    }

    override fun onResume() {
        super.onResume()
        // The request runs in onResume rather than once at setup, so the detail is fetched again
        // each time the screen returns to the front.
        val workId = intent.getStringExtra("intent_work_id")
        workId?.let { mPresenter.getWriteDetailInfo(it) }
    }

    private fun initAdapter() {
        wordAdapter = WriteWordAdapter(wordList)
        rlv_check_work_detail_words.adapter = wordAdapter
        rlv_check_work_detail_words.addSpaceDivider(14f, true)
    }

    private fun addListener() {
        // Tapping the word that is already selected does nothing. Otherwise the selection moves so
        // that exactly one word is checked, and the description and GIF follow it.
        wordAdapter.setOnItemClickListener { _, _, position ->
            if (!wordList[position].isCheck) {
                wordList.forEach {
                    it.isCheck = false
                }
                wordList[position].isCheck = true
                wordAdapter.notifyDataSetChanged()
                tv_check_work_detail_word_des.text = wordList[position].desc
                iv_check_work_detail_word_image.loadGif(wordList[position].image, false)
            }
        }

        iv_check_work_detail_image.onClick {
            // Opens the full detail only after a detail has loaded, but it passes the id from the
            // intent rather than one taken from workDetail.
            workDetail?.let {
                WorkDetailActivity.start(this,intent.getStringExtra("intent_work_id"),"章节详情页")
            }
        }
    }

    override fun getWorkDetailSuccess(info: WorkDetailBean) {
        workDetail=info
        // The old selection index must be read before clear(), because afterwards the list holds
        // only the new items.
        val checkIndex=wordList.indexOfFirst {
            it.isCheck
        }
        wordList.clear()
        wordList.addAll(info.mission_list)
        // Index 0 and out-of-range indices fall back to the first word. An empty mission_list
        // leaves nothing selected.
        if(checkIndex>0&& wordList.size>checkIndex){
            wordList[checkIndex].isCheck=true
            tv_check_work_detail_word_des.text = wordList[checkIndex].desc
            iv_check_work_detail_word_image.loadGif(wordList[checkIndex].image, false)
        }else if (wordList.isNotEmpty()){
            wordList.first().isCheck=true
            tv_check_work_detail_word_des.text = wordList.first().desc
            iv_check_work_detail_word_image.loadGif(wordList.first().image, false)
        }

        wordAdapter.notifyDataSetChanged()
        // If the bitmap fits the card, the view takes the bitmap's own size. Otherwise the width
        // becomes the screen width and the height keeps the aspect ratio; for example, 2000x1000
        // on a 1080 px screen gives 1080x540.
        loadBitmapWithCallback(info.works_info.image, 0) {
            // The callback checks isDestroyed so that views are not touched after the activity has
            // finished.
            if (!isDestroyed) {
                // Use the bitmap's size, or scale to screen width when it is wider than the card
                if (iv_check_work_detail_image != null) {
                    val layoutParams = iv_check_work_detail_image?.layoutParams
                    if (layoutParams != null) {
                        if (cv_check_work_detail_image.width >= it.width) {
                            layoutParams.width = it.width
                            layoutParams.height = it.height
                        } else {
                            layoutParams.width = ScreenUtils.getScreenWidth(this)
                            layoutParams.height =
                                layoutParams.width * it.height / it.width
                        }
                    }
                    iv_check_work_detail_image?.layoutParams = layoutParams
                }
                iv_check_work_detail_image?.run {
                    setImageBitmap(it)
                }
                tv_check_work_detail_image?.run {
                    viewVisible()
                }
                tv_check_work_detail_name.text = info.works_info.chapter_name
            }
        }

        // lanting_type 2 hides the word list and uses the other section title. Any other value
        // shows the list.
        if (info.works_info.lanting_type == 2) {
            cl_check_work_detail_words.viewGone()
            tv_check_work_detail_word_title.text = "拍摄要点"
        } else {
            cl_check_work_detail_words.viewVisible()
            tv_check_work_detail_word_title.text = "书写要点"
        }
    }

    // A failure only shows the message, and the views keep whatever the last successful load put
    // there.
    override fun getWorkDetailFail(msg: String) {
        showToast(msg)
    }
}
