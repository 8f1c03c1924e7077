/*
 * Vertical, non-scrolling list of study-plan chapters whose click handler opens the matching
 * learning screen. The adapter is built on the public list itself, so add, addAll and clean change
 * what the adapter holds, but the screen changes only after update() calls notifyDataSetChanged;
 * mutate first, then call update. On a click, chapters with status 0 are ignored. The rest go to
 * the test screen, one of four special screens or the audio player, depending on the product type
 * from AcademyDataManager and the chapter's fields.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.ui.academy.adapter.StudyPlanBookChildListAdapter
import com.jz.jzkjapp.ui.academy.discuss.AcademyDiscussActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.play.AcademyVideoActivity
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toJson
import com.melrenia.des.utils.LogUtil

class StudyPlanBookChildListView : RecyclerView {

    /**
     * Assigned in initView, which both constructors call, so it is set before any public method
     * can run.
     */
    lateinit var listAdapter: StudyPlanBookChildListAdapter

    /**
     * Shared with listAdapter as its data, so positions in the click callback index it directly.
     */
    val list = mutableListOf<AcademyStudyPlanChapterBean>()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Children and padding areas are not clipped, so item content can draw outside the bounds.
        clipChildren = false
        clipToPadding = false
        isFocusable = false
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // a parent.
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context)
            .apply { orientation = RecyclerView.VERTICAL }
        overScrollMode = View.OVER_SCROLL_NEVER

        listAdapter = StudyPlanBookChildListAdapter(list)
        // Only taps on this child view of an item reach the listener below.
        listAdapter.addChildClickViewIds(R.id.layout_item_study_plan_book_child)
        adapter = listAdapter
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = list[position]
            LogUtil.i(bean.toJson().toString())
             // Chapters with status 0 do nothing on tap. For example, with productType "6" and
             // type 1 the test home opens with the book and chapter ids; with productType "12" the
             // same happens only when week equals "周六".
             if (bean.status != 0) {
                 //测验
                if ((AcademyDataManager.getInstance().productType == "12" && bean.week == "周六") ||
                    (AcademyDataManager.getInstance().productType == "6" && bean.type == 1)) {
                    val bundle = Bundle()
                    bundle.putString(
                        "intent_book_id",
                        bean.book_id.toString()
                    )
                    bundle.putString(
                        "intent_chapter_id",
                        bean.id.toString()
                    )
                    (context as? Activity)?.startAct(AcademyTestHomeActivity::class.java, bundle)
                } else {
                    // Outside the test case, is_special 1 picks a screen by special_type, and any
                    // special_type other than 1 to 4 opens nothing; a non-special chapter opens
                    // the audio player.
                    if (bean.is_special == 1) {
                         when (bean.special_type) {
                             //音频
                             1 -> {
                                 (context as? Activity)?.let {
                                     // Every launch goes through context as? Activity, so if the
                                     // view's context is not an Activity, no screen opens.
                                     it.startAcademyAudioAct(bean.book_id.toString(),bean.id)
                                 }
                             }
                             //直播
                             2 -> {
                                 // This event is sent before the Activity check, so it is recorded
                                 // even when no screen can be started.
                                 SensorsAnalyticsEvent.loginStartEvent("直播间")

                                 (context as? Activity)?.let {
                                     val bundle = Bundle()
                                     bundle.putString(
                                         "intent_id",
                                         bean.live_id.toString()
                                     )
                                     bundle.putString(
                                         "intent_chapter_id",
                                         bean.id.toString()
                                     )
                                     // The live screen receives live_id under intent_id plus the
                                     // chapter id, both as strings.
                                     it.startAct(SwitchLiveActivity::class.java, bundle)
                                 }
                             }
                             //录播
                             3 -> {
                                 (context as? Activity)?.let {
                                     val bundle = Bundle()
                                     bundle.putString(
                                         "intent_chapter_id",
                                         bean.id.toString()
                                     )
                                     bundle.putString(
                                         "intent_book_id",
                                         bean.book_id.toString()
                                     )
                                     // For example, a chapter with is_special 1 and special_type 3
                                     // opens the recorded video player with its chapter and book
                                     // ids.
                                     it.startAct(AcademyVideoActivity::class.java, bundle)
                                 }
                             }
                             //直播间互动
                             4 -> {
                                 (context as? Activity)?.let {
                                     val bundle = Bundle()
                                     bundle.putString(
                                         "intent_chapter_id",
                                         bean.id.toString()
                                     )
                                     // The discussion screen gets only the chapter id.
                                     it.startAct(AcademyDiscussActivity::class.java, bundle)
                                 }
                             }
                         }
                     } else {
                        //音频
                         (context as? Activity)?.let {
                             it.startAcademyAudioAct(bean.book_id.toString(),bean.id)
                         }
                     }
                }
            }
        }
    }

    /**
     * Rebinds all rows; this is needed after add, addAll or clean, which change the data without
     * notifying the adapter.
     */
    fun update() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Only appends to the shared list; nothing redraws until update().
     */
    fun add(bean: AcademyStudyPlanChapterBean) {
        list.add(bean)
    }

    fun addAll(bean: List<AcademyStudyPlanChapterBean>) {
        list.addAll(bean)
    }

    /**
     * Empties the shared list, but the rows on screen stay until update() is called.
     */
    fun clean() {
        list.clear()
    }
}
