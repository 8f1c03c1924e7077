/*
 * Shows the missions of one chapter, lets the user pick exactly one, and then opens a photo
 * picker. The chosen image, the mission id and the chapter info are forwarded to
 * SubmitWriteActivity. Data arrives through WritePresenter into initSuccess, which fills wordList;
 * the adapter renders that same list, and chapterBean is stored. Submitting does nothing until
 * chapterBean is set. The activity closes itself when SubmitWriteActivity returns RESULT_OK for
 * OPT_FINISH. Most clicks and the picker outcome are also reported through SensorsAnalyticsEvent,
 * using the intent_page extra.
 */
package com.jz.jzkjapp.ui.work

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startActForResult
import com.jz.jzkjapp.ui.work.adapter.WriteWordAdapter
import com.jz.jzkjapp.ui.work.model.MissionListBean
import com.jz.jzkjapp.ui.work.model.WriteInfoBean
import com.jz.jzkjapp.ui.work.submit.SubmitWriteActivity
import com.jz.jzkjapp.utils.picselector.PhotoMulitPickDialogUtil
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadGif
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_write.*

class WriteActivity : BaseActivity<WritePresenter>(), WriteView {

    // Built in initAdapter, so initAdapter must run before addListener, or the click-listener
    // setup throws UninitializedPropertyAccessException.
    private lateinit var wordAdapter: WriteWordAdapter

    private var chapterId = ""
    private var work_id = ""
    private var mWorkType: Int = 0
    // The adapter holds this same list instance, so it is changed in place and then followed by
    // notifyDataSetChanged.
    private val wordList = mutableListOf<MissionListBean>()
    // Stays null until the first successful load, so analytics sent earlier pass a null
    // chapter_info.
    private var detailBean: WriteInfoBean? = null
    // Gates submission: both the submit click and onSelected do nothing while this is null.
    private var chapterBean: WriteInfoBean.ChapterInfoBean? = null

    // Request code that onActivityResult matches to close this screen after a successful submit.
    private val OPT_FINISH = 1001

    override fun loadPresenter(): WritePresenter {
        return WritePresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("提交作品")
        // A missing extra becomes "", so the request is still sent, with an empty chapter_id.
        chapterId = intent.getStringExtra("intent_chapter_id") ?: ""
        work_id = intent.getStringExtra("intent_work_id") ?: ""
        mWorkType = intent.getIntExtra("intent_work_type", 0)
        initAdapter()
        addListener()
        mPresenter.getWriteInfo(chapterId)
        // The picker can open before the load finishes; a selection made then is dropped, because
        // onSelected needs a checked mission and a non-null chapterBean.
        if (work_id.isNotEmpty()) pickPicture(work_id)//work_id存在时  进入相册/拍摄选择框
    }

    private fun initAdapter() {
        wordAdapter = WriteWordAdapter(wordList)
        rlv_write_words.adapter = wordAdapter
        rlv_write_words.addSpaceDivider(14f, true)
    }

    //监听
    private fun addListener() {
        navigationBar.setNavBarBackListener { onBackPressed() }

        // Keeps single selection: tapping the checked item does nothing. For example, with item 0
        // checked, tapping item 2 clears all items and then checks item 2.
        wordAdapter.setOnItemClickListener { _, _, position ->
            if (!wordList[position].isCheck) {
                wordList.iterator().run {
                    forEach { it.isCheck = false }
                }
                wordList[position].isCheck = true

                wordAdapter.notifyDataSetChanged()
                tv_write_word_des.text = wordList[position].desc
                iv_write_word_image.loadGif(wordList[position].image, false)
                SensorsAnalyticsEvent.statisticsHandingPageClick(
                    detailBean?.chapter_info,
                    intent.getStringExtra("intent_page"),
                    "题目"
                )
            }
        }


        cly_write_submit.setOnClickListener {
            //课程到期了，不能提交了
            chapterBean?.apply {
                if (is_expire == 1) {
                    showToast("您的课程已到期，请联系老师处理哦～")
                    // Returns from the click lambda, so the picker is not shown for an expired
                    // course.
                    return@setOnClickListener
                }


                pickPicture(work_id)
                SensorsAnalyticsEvent.statisticsHandingPageClick(
                    detailBean?.chapter_info,
                    intent.getStringExtra("intent_page"),
                    "提交作品"
                )
            }
        }
    }

    override fun onBackPressed() {
        // Analytics still fires after super has started finishing the activity.
        super.onBackPressed()
        SensorsAnalyticsEvent.statisticsHandingPageClick(
            detailBean?.chapter_info,
            intent.getStringExtra("intent_page"),
            "返回"
        )
    }

    /**
     * 选择图片
     */
    private fun pickPicture(workId: String) {
        PhotoMulitPickDialogUtil.newInstance()
            .show(this, 1, listener = object : PhotoMulitPickDialogUtil.OnPickListener {
                override fun onSelected(paths: List<String>) {
                    // Only the first checked mission and the first returned path are used; with no
                    // checked mission nothing is forwarded.
                    wordList.firstOrNull { it.isCheck }?.apply {
                        if (chapterBean != null) {
                            startActForResult(
                                SubmitWriteActivity::class.java,
                                OPT_FINISH,
                                Bundle().apply {
                                    putString("intent_id", id.toString())
                                    putString("intent_url", paths.firstOrNull() ?: "")
                                    putString("intent_work_id", workId)
                                    putInt("intent_work_type", mWorkType)
                                    putSerializable("intent_info", chapterBean)
                                }
                            )
                        }
                    }
                }

                // Dismissing the picker only records analytics; the selection state stays
                // unchanged.
                override fun onCancel() {
                    SensorsAnalyticsEvent.statisticsHandingPageClick(
                        detailBean?.chapter_info,
                        intent.getStringExtra("intent_page"),
                        "取消"
                    )
                }
            }) { index ->
                SensorsAnalyticsEvent.statisticsHandingPageClick(
                    detailBean?.chapter_info,
                    intent.getStringExtra("intent_page"),
                    if (index == 0) "拍照" else "从相册选择"
                )
            }
    }

    // Each load replaces the list entirely, so earlier selections are discarded and the first item
    // is checked again.
    override fun initSuccess(t: WriteInfoBean) {
        detailBean = t
        wordList.clear()
        wordList.addAll(t.mission_list)
        // The first mission is preselected so the description, the image and the submit flow
        // have a checked item after a load whenever the list is not empty.
        wordList.firstOrNull()?.isCheck = true

        wordAdapter.notifyDataSetChanged()
        // On an empty list the description and image keep whatever they showed before.
        wordList.firstOrNull()?.let {
            tv_write_word_des.text = it.desc
            iv_write_word_image.loadGif(it.image, false)
        }
        // Assigned after the list is filled; from here on, submit and onSelected can proceed.
        chapterBean = t.chapter_info
        //lanting_type 为 "2" 时隐藏题目列表
        if (t.lanting_type == "2") {
            cl_write_words.viewGone()
            tv_write_word_title.text = "拍摄要点"
        } else {
            cl_write_words.viewVisible()
            tv_write_word_title.text = "书写要点"
        }
        SensorsAnalyticsEvent.statisticsHandingPageView(
            detailBean?.chapter_info,
            intent.getStringExtra("intent_page")
        )
    }

    // Load errors are ignored, so the screen keeps its previous content.
    override fun initFailure(msg: String) {
    }

    // Calls the same fetch again; a success resets the selection through initSuccess.
    fun onReload() {
        mPresenter.getWriteInfo(chapterId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //作品提交成功
        if (RESULT_OK == resultCode) {
            // Any other result, for example a cancelled submit, leaves this screen open.
            if (requestCode == OPT_FINISH) {
                finish()
            }
        }
    }

    override fun getLayout() = R.layout.activity_write

    companion object {
        fun start(
            context: Context?,
            chapterId: String? = null,
            workId: String? = null,
            last_page: String? = null,
            workType: Int? = null
        ) {
            // A null context starts nothing. A null workType is stored as 0, and null strings are
            // read back as "" in initViewAndData.
            context?.startAct(WriteActivity::class.java, Bundle().apply {
                putString("intent_chapter_id", chapterId)
                putString("intent_work_id", workId)
                putInt("intent_work_type", workType ?: 0)
                putString("intent_page", last_page)
            })
        }
    }
}
