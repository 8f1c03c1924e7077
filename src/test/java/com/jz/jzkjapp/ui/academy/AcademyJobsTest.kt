package com.jz.jzkjapp.ui.academy

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.academy.play.AcademyPlayActivity
import com.jz.jzkjapp.widget.dialog.AcademyPlayContentDialog
import com.jz.jzkjapp.widget.dialog.AcademyPlayListDialog
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.academy.test.detail.TestDetailActivity
import com.jz.jzkjapp.ui.academy.test.result.TestResultActivity
import com.jz.jzkjapp.widget.dialog.InputDialog
import org.robolectric.Shadows.shadowOf
import com.jz.jzkjapp.ui.academy.bonus.rank.AcademyBonusRankActivity
import com.jz.jzkjapp.ui.academy.note.detail.AcademyNoteDetailActivity
import com.jz.stubserver.StubServer
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.widget.dialog.ChangeAcademyDialog
import com.jz.jzkjapp.widget.view.AcademyItemView
import com.jz.jzkjapp.ui.academy.activity.share.AcademyActivityShareActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.bonus.guide.AcademyBonusNewGuideFragment
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.widget.dialog.CheckinRemindDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jz.jzkjapp.ui.academy.note.fragment.AcademyNoteListFragment
import com.jz.jzkjapp.widget.view.RefreshLayout

/** The academy's jobs (书院): its home, chapters, check-in and the weekly test. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class AcademyJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = TestSession.startServer()

        /** The stand-in's id of the user signed in with [phone]. */
        fun userId(phone: String) = TestSession.storedFirst("users", "phone" to phone)!!.getString("id")

        /** Makes [id] the user's academy as MinePresenter.setAcademy does (server, then AcademyDataManager). */
        fun setAcademy(id: String, type: String, studyMode: Int = 1) {
            Http.httpAcademyService.setAcademy(hashMapOf("product_id" to id, "product_type" to type)).blockingFirst()
            AcademyDataManager.getInstance().productId = id
            AcademyDataManager.getInstance().productType = type
            AcademyDataManager.getInstance().studyMode = studyMode
        }
    }

    /** The academy home shows the academy's name and this week's book; a tab academy shows the mine tab. */
    @Test fun academyHomeAndMine() {
        TestSession.logIn()
        setAcademy("651", "6")
        val home = Robolectric.buildActivity(AcademyMainActivity::class.java).setup().get()
        assertTrue(TestSession.waitFor { "坚毅" in TestSession.texts(home) })
        val shown = TestSession.texts(home)
        assertTrue(shown.toString(), "知鸟书院·成长班" in shown)
        val checkins = TestSession.stored("academy_checkins").count { it.getString("user_id") == "1" }
        assertTrue(shown.toString(), shown.any { it.startsWith("$checkins/") && it.endsWith("天") })
        assertEquals(View.GONE, home.findViewById<View>(R.id.rg_academy_main_tab).visibility)

        // Switching to the 亲子班 (type 12) shows the tabs; 我的 shows the user's card.
        setAcademy("652", "12")
        val other = Robolectric.buildActivity(AcademyMainActivity::class.java).setup().get()
        assertTrue(TestSession.waitFor { "知鸟书院·亲子班" in TestSession.texts(other) })
        other.findViewById<View>(R.id.rbt_academy_main_mine).performClick()
        assertTrue(TestSession.waitFor { "林间读书人" in TestSession.texts(other) })
        assertTrue(TestSession.texts(other).toString(), "我的" in TestSession.texts(other))
    }

    /** On a lesson day the type-6 home reads 今日听书; the released lessons are open and 第2课 opens its player, with its 目录 (where 第1课 is tapped to play) and 文稿. */
    @Test fun lessonDayHome() {
        TestSession.logInRefreshed(TestSession.freshPhone("139"))
        setAcademy("651", "6")
        Http.httpAcademyService.setupAcademyGuide(hashMapOf("state" to 2)).blockingFirst()
        val home = TestSession.open(AcademyMainActivity::class.java)
        assertTrue(TestSession.waitFor { home.findViewById<RecyclerView?>(R.id.rlv_academy_opens_week_list)?.findViewHolderForAdapterPosition(2) != null })
        val list = home.findViewById<RecyclerView>(R.id.rlv_academy_opens_week_list)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("今日听书", home.findViewById<TextView>(R.id.tv_academy_opens_week_study_listen).text.toString())
        for (i in 0..2) assertEquals(R.mipmap.icon_plan_nor, list.findViewHolderForAdapterPosition(i)!!.itemView
            .findViewById<android.widget.ImageView>(R.id.iv_item_status).drawable.let { shadowOf(it).createdFromResId })
        while (shadowOf(home).nextStartedActivity != null) Unit
        TestSession.tapText(list, "第2课 兴趣从哪里来")
        val play = TestSession.next(home, AcademyPlayActivity::class.java)
        assertTrue(TestSession.waitFor { "第2课 兴趣从哪里来" in TestSession.texts(play) })
        // 目录 lists the academy's books with the playing book's chapters; 文稿 the chapter's parts.
        fun shown(type: Class<*>) = play.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view
        TestSession.tap(play.findViewById<View>(R.id.lly_audio_play_show_play_list))
        assertTrue(TestSession.waitFor { TestSession.texts(shown(AcademyPlayListDialog::class.java)).let { texts ->
            texts.containsAll(listOf("坚毅", "刻意练习")) && texts.any { it.endsWith("第2课 兴趣从哪里来") } } })
        // A touch on another open chapter's name in 目录 plays that chapter.
        val name = TestSession.views(shown(AcademyPlayListDialog::class.java)).first { (it as? TextView)?.text?.endsWith("第1课 什么是坚毅") == true }
        val at = IntArray(2).also { name.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            name.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + name.width / 2f, at[1] + name.height / 2f, 0))
        assertTrue(TestSession.waitFor { play.findViewById<TextView>(R.id.tv_audio_play_name).text.toString() == "第1课 什么是坚毅" })
        TestSession.tap(play.findViewById<View>(R.id.lly_audio_play_show_text_page))
        assertTrue(TestSession.waitFor { "本课要点" in TestSession.texts(shown(AcademyPlayContentDialog::class.java)) })
    }

    /** A chapter opened as startAcademyAudioAct opens it plays its title; a written 读后感 is stored and listed. */
    @Test fun chapterAndAfterReadingNote() {
        TestSession.logIn("13900000051")
        setAcademy("651", "6")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AcademyPlayActivity::class.java)
            .putExtra("intent_chapter_id", "7013").putExtra("intent_book_id", "701")
        val play = Robolectric.buildActivity(AcademyPlayActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor { "第3课 刻意的练习" in TestSession.texts(play) })
        assertTrue(TestSession.texts(play).toString(), "所属书院：知鸟书院" in TestSession.texts(play))

        TestSession.tap(play.findViewById<View>(R.id.tv_audio_add_note))
        val notes = play.noteListFragment
        assertTrue(TestSession.waitFor(3_000) { notes.childFragmentManager.fragments.any { it is InputDialog } })
        val dialog = notes.childFragmentManager.fragments.first { it is InputDialog } as InputDialog
        val feel = "坚毅是热情和毅力的结合，每天练习一点点。"
        dialog.requireView().findViewById<EditText>(R.id.edt_input_dialog_content).setText(feel)
        dialog.requireView().findViewById<View>(R.id.tv_input_dialog_send).performClick()
        assertTrue(TestSession.waitFor { feel in TestSession.texts(play) })
        assertTrue(TestSession.stored("academy_notes").any { it.optString("chapter_id") == "7013" && it.optString("content") == feel })
    }

    /** Back on a chapter (as from a note's detail), its 读后感 list is read again from the start, so its counts are current. */
    @Test fun afterReadingListCurrentOnReturn() {
        TestSession.logIn(TestSession.freshPhone("139"))
        setAcademy("651", "6")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AcademyPlayActivity::class.java)
            .putExtra("intent_chapter_id", "7011").putExtra("intent_book_id", "701")
        val ctl = Robolectric.buildActivity(AcademyPlayActivity::class.java, intent).setup()
        val notes = ctl.get().noteListFragment
        fun comments() = notes.list.indexOfFirst { it.id == 1 }.takeIf { it >= 0 }?.let { i ->
            notes.requireView().findViewById<RecyclerView>(R.id.rlv_after_reading).findViewHolderForAdapterPosition(i)
                ?.itemView?.findViewById<TextView>(R.id.tv_item_academy_note_comment)?.text?.toString() }
        val before = TestSession.stored("comments", "target" to "academy_note", "target_id" to "1").size
        assertTrue(TestSession.waitFor { comments() == "$before" })

        Http.httpAcademyService.submitComment(hashMapOf("id" to "1", "type" to 1, "comment" to "每天练习一点点，坚持就有收获。")).blockingFirst()
        ctl.pause().resume()
        assertTrue(TestSession.waitFor { comments() == "${before + 1}" })
    }

    /**
     * Today's check-in: 去打卡 stores the check-in, earns 学分, and the button turns to 今日已打卡 and so does Mine's
     * academy card; 补卡倒计时 counts down to the academy's end.
     */
    @Test fun todayCheckIn() {
        TestSession.logIn("13900000052")
        val uid = userId("13900000052")
        setAcademy("652", "12")
        val a = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        val button = a.findViewById<TextView>(R.id.tv_checkin_goto_check)
        assertTrue(TestSession.waitFor { button.text == "去打卡" && button.isEnabled })
        val days = (TestSession.storedFirst("academies", "product_id" to 652)!!.getLong("end_time") - System.currentTimeMillis() / 1000) / 86_400
        val countdown = a.findViewById<TextView>(R.id.tv_checkin_countdown)
        assertTrue(countdown.text.toString(), TestSession.waitFor { countdown.text.startsWith("补卡倒计时：${days}天") })
        TestSession.tap(button)
        assertTrue(TestSession.waitFor { button.text == "今日已打卡" })
        assertEquals(listOf("7013"), TestSession.stored("academy_checkins").filter { it.getString("user_id") == uid }.map { it.getString("chapter_id") })
        assertTrue(TestSession.waitFor { a.findViewById<TextView>(R.id.tv_checkin_school_day).text == "1" })
        assertEquals("今日已打卡", Http.httpUserService.getMineData(hashMapOf()).blockingFirst().data!!.my_academy[0].daka_content)
        // The check-in earns 学分 (the tips say 打卡可获得学分).
        assertEquals(5, TestSession.storedFirst("users", "id" to uid)!!.getInt("credit"))
        // The calendar of another academy counts its own check-ins and credit only.
        setAcademy("651", "6")
        val other = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        assertTrue(TestSession.waitFor { other.findViewById<TextView>(R.id.tv_checkin_school_day).text == "0" })
        assertEquals("0", other.findViewById<TextView>(R.id.tv_checkin_score).text.toString())
    }

    /**
     * The Mine tab's card lists the user's academies; switched to the bonus-mode one (its award), the card
     * has 我的积分, and its 打卡日历 opens the activity clock-in.
     */
    @Test fun mineAcademyCardSwitchesToBonusMode() {
        StubServer.reset()
        TestSession.logIn()
        val main = TestSession.mainActivity()
        TestSession.tap(main.findViewById(R.id.tab_main_mine))
        fun card() = main.findViewById<AcademyItemView?>(R.id.mine_academy_item_view)
        assertTrue(TestSession.waitFor { card()?.isShown == true && TestSession.texts(card()).containsAll(listOf("知鸟书院·成长班", "我的学分")) })
        val card = card()!!
        TestSession.tap(card.findViewById(R.id.academy_change_tv))
        assertTrue(TestSession.waitFor { main.mineFragment.childFragmentManager.fragments.any { it is ChangeAcademyDialog && it.view != null } })
        val dialog = main.mineFragment.childFragmentManager.fragments.first { it is ChangeAcademyDialog }.requireView()
        val bonus = TestSession.storedFirst("academies", "study_type" to 3)!!.getString("name")
        TestSession.tapText(dialog, bonus)
        assertTrue(TestSession.waitFor { TestSession.texts(card).containsAll(listOf(bonus, "我的积分")) })
        while (shadowOf(main).nextStartedActivity != null) Unit
        TestSession.tap(TestSession.rowOf(card, "打卡日历")!!)
        assertTrue(TestSession.waitFor { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(AcademyActivityClockInActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** The weekly test: home -> questions (one answer each) -> submit -> result with the score. */
    @Test fun weeklyTest() {
        TestSession.logIn("13900000053")
        setAcademy("651", "6")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(AcademyTestHomeActivity::class.java, Intent(app, AcademyTestHomeActivity::class.java)
            .putExtra("intent_book_id", "701").putExtra("intent_chapter_id", "7014")).setup().get()
        assertTrue(TestSession.waitFor { "坚毅" in TestSession.texts(home) })
        TestSession.tap(home.findViewById<View>(R.id.tv_test_home_goto_test))
        val detail = Robolectric.buildActivity(TestDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val question = detail.findViewById<TextView>(R.id.tv_test_detail_question)
        val answers = detail.findViewById<RecyclerView>(R.id.rlv_test_detail_answer)
        assertTrue(TestSession.waitFor { question.text.startsWith("1. ") && answers.findViewHolderForAdapterPosition(0) != null })
        val next = detail.findViewById<View>(R.id.tv_test_detail_next)
        // Unanswered: no next question.
        next.performClick()
        assertTrue(question.text.startsWith("1. "))
        // Question 1: A (right); question 2: A (wrong, B is right).
        answers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        next.performClick()
        assertTrue(question.text.toString(), question.text.startsWith("2. "))
        TestSession.waitFor(500) { false }
        answers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        next.performClick()
        var res: Intent? = null
        assertTrue(TestSession.waitFor { shadowOf(detail).nextStartedActivity?.also { res = it } != null })
        val result = Robolectric.buildActivity(TestResultActivity::class.java, res).setup().get()
        assertTrue(TestSession.waitFor { "50分" in TestSession.texts(result) })
        // Ranked by score among the test's takers (the grade) and those of them in the academy (the class).
        val better = TestSession.stored("academy_test_results", "chapter_id" to 7014).filter { it.getDouble("score") > 50 }
        assertEquals("${1 + better.size}", result.findViewById<TextView>(R.id.tv_test_result_grade_rank).text.toString())
        val inClass = better.count { TestSession.storedFirst("academy_members", "user_id" to it.getInt("user_id"), "product_id" to 651) != null }
        assertEquals("${1 + inClass}", result.findViewById<TextView>(R.id.tv_test_result_class_rank).text.toString())
        assertTrue(TestSession.texts(result).toString(), TestSession.waitFor(2_000) { "我的答案：A" in TestSession.texts(result) })
    }

    /** 完成周测即可打卡 on the calendar opens the test with the book only: it takes the book's weekly test, stored on 提交. */
    @Test fun weeklyTestFromCalendar() {
        val uid = TestSession.logInRefreshed(TestSession.freshPhone("137")).user_info.user_id
        setAcademy("651", "6")
        val cal = TestSession.open(CheckInActivity::class.java)
        val button = cal.findViewById<TextView>(R.id.tv_checkin_goto_check)
        assertTrue(TestSession.waitFor { button.text == "完成周测即可打卡" && button.isEnabled })
        TestSession.tap(button)
        val home = TestSession.next(cal, AcademyTestHomeActivity::class.java)
        assertTrue(TestSession.waitFor { "坚毅" in TestSession.texts(home) })
        TestSession.tap(home.findViewById<View>(R.id.tv_test_home_goto_test))
        val detail = TestSession.next(home, TestDetailActivity::class.java)
        val answers = detail.findViewById<RecyclerView>(R.id.rlv_test_detail_answer)
        for (pick in listOf(0, 1)) {
            assertTrue(TestSession.waitFor { answers.findViewHolderForAdapterPosition(pick) != null })
            TestSession.tap(answers.findViewHolderForAdapterPosition(pick)!!.itemView)
            TestSession.tap(detail.findViewById(R.id.tv_test_detail_next))
        }
        assertTrue(TestSession.waitFor { shadowOf(detail).peekNextStartedActivity() != null })
        val result = TestSession.next(detail, TestResultActivity::class.java)
        assertTrue(TestSession.waitFor { "100分" in TestSession.texts(result) })
        assertEquals(100, TestSession.storedFirst("academy_test_results", "user_id" to uid, "chapter_id" to 7014)!!.getInt("score"))
    }

    /** A 读后感 opened as the note list opens it shows its text and source; a comment must have 15 characters, then is stored and listed. */
    @Test fun academyNoteComment() {
        TestSession.logIn("13900000055")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AcademyNoteDetailActivity::class.java)
            .putExtra("intent_id", "1").putExtra("intent_type", 1)
        val a = Robolectric.buildActivity(AcademyNoteDetailActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor { "读完第一课，明白了坚持的意义。" in TestSession.texts(a) })
        assertTrue(TestSession.texts(a).toString(), "来自：坚毅-第1课 什么是坚毅" in TestSession.texts(a))

        TestSession.tap(a.findViewById<View>(R.id.tv_note_comment))
        TestSession.waitFor(1_000) { a.supportFragmentManager.fragments.any { it is InputDialog } }
        val dialog = a.supportFragmentManager.fragments.first { it is InputDialog } as InputDialog
        val input = dialog.requireView().findViewById<EditText>(R.id.edt_input_dialog_content)
        input.setText("写得真好")
        dialog.requireView().findViewById<View>(R.id.tv_input_dialog_send).performClick()
        assertEquals("字数不足，还需输入11个字", TestSession.toast())
        val comment = "坚持的意义在于每天都向前走一小步。"
        input.setText(comment)
        dialog.requireView().findViewById<View>(R.id.tv_input_dialog_send).performClick()
        assertTrue(TestSession.waitFor { comment in TestSession.texts(a) })
        assertTrue(TestSession.stored("comments").any { it.optString("target_id") == "1" && it.optString("detail") == comment })
    }

    /** 每日说一说 read past its first page, then shown again (back from another screen), lists each note once. */
    @Test fun academyNoteListShownAgain() {
        TestSession.logIn(TestSession.freshPhone("139"))
        setAcademy("652", "12")
        repeat(21) { Http.httpAcademyService.submitSaying(hashMapOf("content" to "今天和孩子读了${it + 1}页书。", "mood_type" to 1)).blockingFirst() }
        val home = Robolectric.buildActivity(AcademyMainActivity::class.java).setup()
        TestSession.tap(home.get().findViewById(R.id.rbt_academy_main_note))
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun sayings() = all(home.get().supportFragmentManager).firstOrNull { it is AcademyNoteListFragment && it.type == 2 } as AcademyNoteListFragment?
        assertTrue(TestSession.waitFor { sayings()?.list?.size == 20 })
        sayings()!!.requireView().findViewById<RefreshLayout>(R.id.refresh_academy_note_list).autoLoadMore()
        assertTrue(TestSession.waitFor { sayings()!!.list.size > 20 })
        home.pause().resume()
        assertTrue(TestSession.waitFor { sayings()!!.list.size == 20 })
        assertEquals(20, sayings()!!.list.map { it.id }.distinct().size)
    }

    /** A note's detail reads its author's 班级: a new user's 说一说 一年级 (as its 我的 tab), note 1's author 二年级. */
    @Test fun academyNoteAuthorGrade() {
        val uid = TestSession.logIn(TestSession.freshPhone("139")).user_info!!.user_id.toString()
        Http.httpAcademyService.submitSaying(hashMapOf("content" to "和孩子一起读了三页论语。", "mood_type" to 1)).blockingFirst()
        for ((id, grade) in listOf(TestSession.storedFirst("academy_notes", "user_id" to uid)!!.getString("id") to "一年级", "1" to "二年级")) {
            val a = Robolectric.buildActivity(AcademyNoteDetailActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                AcademyNoteDetailActivity::class.java).putExtra("intent_id", id).putExtra("intent_type", 2)).setup().get()
            assertTrue(grade, TestSession.waitFor { "班级：$grade" in TestSession.texts(a) })
        }
    }

    /**
     * The bonus plan's points rank, opened as AcademyBonusRankActivity.start opens it: the academy's pool and its
     * members by their credit in it (ties share a rank), each with the pool's share their credit earns (whole cents, rounded down), the signer marked.
     */
    @Test fun bonusPointsRank() {
        StubServer.reset()
        TestSession.logIn()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AcademyBonusRankActivity::class.java)
            .putExtra("intent_product_type", "6").putExtra("intent_product_id", "653")
        val a = Robolectric.buildActivity(AcademyBonusRankActivity::class.java, intent).setup().get()
        assertTrue(TestSession.waitFor { "林间读书人（我）" in TestSession.texts(a) })
        val rank = a.findViewById<RecyclerView>(R.id.rv_academy_bonus_rank)
        val members = TestSession.stored("academy_members", "product_id" to 653).sortedByDescending { it.optInt("credit") }
        assertEquals(members.size, rank.adapter!!.itemCount)
        val total = members.sumOf { it.optInt("credit") }
        val pool = TestSession.storedFirst("academies", "product_id" to 653)!!.getString("bonus_amount")
        members.forEachIndexed { i, m ->
            val row = rank.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals("${m.optInt("credit")}积分", row.findViewById<TextView>(R.id.tv_item_academy_bonus_rank_score).text.toString())
            assertEquals("${1 + members.count { it.optInt("credit") > m.optInt("credit") }}", row.findViewById<TextView>(R.id.tv_item_academy_bonus_rank_num).text.toString())
            assertEquals("¥%.2f".format(Math.floor(pool.toDouble() * m.optInt("credit") / total * 100) / 100), row.findViewById<TextView>(R.id.tv_item_academy_bonus_rank_bonus).text.toString())
        }
        assertEquals(pool, a.findViewById<TextView>(R.id.tv_academy_bonus_rank_head).text.toString())
        // The academy's plan is running (its end_time ahead): points are still to be earned.
        assertEquals("做任务攒积分", a.findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).text.toString())
        // The band buttons draw their labels (the button sizes its text once, from the layout's text).
        assertTrue(a.findViewById<TextView>(R.id.academy_bonus_rank_head_1_20).textSize > 0f)

        // The grade of an ended term: the rank's share, among the academy's members, with the user's invitations.
        val grade = Http.httpAcademyService.bonusGrade(hashMapOf("product_type" to "6", "product_id" to "654")).blockingFirst().data!!
        val ended = TestSession.stored("academy_members", "product_id" to 654)
        val mine = ended.first { it.getInt("user_id") == 1 }.getInt("credit")
        assertEquals(ended.size, grade.total_user_num)
        assertEquals("%.2f".format(600.0 * mine / ended.sumOf { it.getInt("credit") }), grade.my_bonus_amount)
        assertEquals(TestSession.stored("academy_invitations", "inviter_id" to 1, "product_id" to 654).size, grade.invite_num)
        assertEquals("0.00", Http.httpAcademyService.bonusGrade(hashMapOf("product_id" to "653")).blockingFirst().data!!.my_bonus_amount)

        // Once the plan has ended, 查看本期成绩单 shows the grade's three lines on a card, the share button under them.
        TestSession.storeSet("academies", 653, "end_time", System.currentTimeMillis() / 1000 - 86_400)
        try {
            val over = Robolectric.buildActivity(AcademyBonusRankActivity::class.java, intent).setup().get()
            assertTrue(TestSession.waitFor { over.findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).text == "查看本期成绩单" })
            TestSession.tap(over.findViewById(R.id.tv_academy_bonus_rank_btn))
            fun gradeDialog() = TestSession.dialog(over, com.jz.jzkjapp.widget.dialog.bonus.AcademyGradeDialog::class.java)
            assertTrue(TestSession.waitFor { gradeDialog()?.findViewById<View>(R.id.dialog_bonus_content3)?.height ?: 0 > 0 })
            assertTrue(gradeDialog()!!.background != null)
            assertTrue(gradeDialog()!!.findViewById<View>(R.id.iv_share_btn).top >= gradeDialog()!!.findViewById<View>(R.id.bonus_result_layout).bottom)
        } finally { StubServer.reset() }
    }

    /** The rank page recreated (a rotation) with the ended term's grade open: the grade comes back with the same lines. */
    @Test fun gradeSurvivesRecreation() {
        TestSession.logIn()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AcademyBonusRankActivity::class.java)
            .putExtra("intent_product_type", "6").putExtra("intent_product_id", "653")
        TestSession.storeSet("academies", 653, "end_time", System.currentTimeMillis() / 1000 - 86_400)
        try {
            val c = Robolectric.buildActivity(AcademyBonusRankActivity::class.java, intent).setup()
            assertTrue(TestSession.waitFor { c.get().findViewById<TextView>(R.id.tv_academy_bonus_rank_btn).text == "查看本期成绩单" })
            TestSession.tap(c.get().findViewById(R.id.tv_academy_bonus_rank_btn))
            fun grade(a: AcademyBonusRankActivity) = TestSession.dialog(a, com.jz.jzkjapp.widget.dialog.bonus.AcademyGradeDialog::class.java)
                ?.findViewById<TextView>(R.id.dialog_bonus_content3)?.text?.toString().orEmpty()
            assertTrue(TestSession.waitFor { grade(c.get()).isNotEmpty() })
            val shown = grade(c.get())
            val state = android.os.Bundle()
            c.pause().stop().saveInstanceState(state).destroy()
            val b = Robolectric.buildActivity(AcademyBonusRankActivity::class.java, intent).setup(state).get()
            assertTrue(TestSession.waitFor { grade(b) == shown })
        } finally { StubServer.reset() }
    }

    /** In the ended bonus term, 恭喜毕业's 查看毕业证书 opens the certificate with its rows. */
    @Test fun graduationCertificate() {
        TestSession.logInRefreshed(TestSession.freshPhone("135"))
        setAcademy("654", "6", 3)
        Http.httpAcademyService.setupAcademyGuide(hashMapOf("state" to 2)).blockingFirst()
        val home = TestSession.open(AcademyBonusActivity::class.java)
        fun cert() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_dialog_academy_graduation)
        assertTrue(TestSession.waitFor { cert() != null })
        // 恭喜毕业 is a card of its own over the page; 654 has no chapters, so it counts no days from 651's.
        assertTrue((cert()!!.parent as View).background != null)
        assertEquals("恭喜你完成0天读书计划", home.findViewById<TextView>(R.id.tv_academy_bonus_opens_graduate_title).text.toString())
        TestSession.tap(cert()!!)
        val detail = TestSession.next(home, com.jz.jzkjapp.ui.academy.home.graduate.GraduateDetailActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(detail).containsAll(listOf("入学", "开启书院学习之旅", "恭喜毕业", "完成打卡：0天，共获学分：0分")) })
        // A new member without credit ranks behind every member of the term with some.
        val rank = 1 + TestSession.stored("academy_members", "product_id" to 654).count { it.optInt("credit") > 0 }
        assertEquals("全年级综合排名第 $rank 名", detail.findViewById<TextView>(R.id.tv_graduate_detail_rank).text.toString())
    }

    /**
     * A new member of the bonus academy: its home shows the new-member guide; a check-in there counts for that
     * academy only, on Mine's academy card too.
     */
    @Test fun bonusAcademyPerMember() {
        StubServer.reset()
        val uid = TestSession.logInRefreshed(TestSession.freshPhone("136")).user_info.user_id
        setAcademy("651", "6")
        setAcademy("653", "6", 3)
        val home = TestSession.open(AcademyBonusActivity::class.java)
        assertTrue(TestSession.waitFor { home.supportFragmentManager.fragments.any { it is AcademyBonusNewGuideFragment } })
        Http.httpAcademyService.checkin(hashMapOf("book_id" to "701", "chapter_id" to "7013")).blockingFirst()
        assertEquals("653", TestSession.storedFirst("academy_checkins", "user_id" to uid)!!.getString("product_id"))
        val cards = Http.httpUserService.getMineData(hashMapOf()).blockingFirst().data!!.my_academy.associateBy { "${it.product_id}" }
        assertEquals("今日已打卡" to "5", cards.getValue("653").let { it.daka_content to it.score })
        assertEquals("今日未打卡" to "0", cards.getValue("651").let { it.daka_content to it.score })
        // 积分中心 and 积分排行榜 rank the same 5 points alike (behind the member with more, ahead of those with less).
        val rank = "${1 + TestSession.stored("academy_members", "product_id" to 653).count { it.optInt("credit") > 5 }}"
        // Opened as on a phone, its first frame before the answer (an earlier answer finds the 积分规则 page not yet made and is lost).
        val points = TestSession.openHeld(com.jz.jzkjapp.ui.academy.activity.points.AcademyPointsActivity::class.java,
            Intent(home, com.jz.jzkjapp.ui.academy.activity.points.AcademyPointsActivity::class.java))
        assertTrue(TestSession.waitFor { points.findViewById<TextView>(R.id.tv_academy_points_number).text == "5" })
        assertEquals(rank, points.findViewById<TextView>(R.id.tv_academy_points_rank).text.toString())
        val board = Robolectric.buildActivity(AcademyBonusRankActivity::class.java, Intent(points, AcademyBonusRankActivity::class.java)
            .putExtra("intent_product_type", "6").putExtra("intent_product_id", "653")).setup().get()
        assertTrue(TestSession.waitFor { board.findViewById<TextView>(R.id.tv_academy_bonus_rank_head_rank2).text == "第${rank}名" })
    }

    /**
     * The task 邀请好友一起学习 opens the invite page, which lists the user's stored invitations and credits an
     * unclaimed reward once (its pop-up, then the points log).
     */
    @Test fun inviteTaskAndPage() {
        StubServer.reset()
        TestSession.logIn()
        setAcademy("653", "6", 3)
        val page = TestSession.open(AcademyActivityClockInActivity::class.java)
        assertTrue(TestSession.waitFor { "去邀请" in TestSession.texts(page) })
        while (shadowOf(page).nextStartedActivity != null) Unit
        TestSession.tapText(page.window.decorView, "去邀请")
        val share = TestSession.next(page, AcademyActivityShareActivity::class.java)
        val friends = TestSession.stored("academy_invitations", "inviter_id" to 1, "product_id" to 653)
            .map { TestSession.storedFirst("users", "id" to it.getInt("user_id"))!!.getString("nickname") }
        assertTrue(TestSession.waitFor { TestSession.texts(share).containsAll(friends) })
        assertTrue(TestSession.waitFor { TestSession.dialog(share, ViewDialog::class.java) != null })
        assertEquals("+10", TestSession.stored("points_log", "user_id" to 1, "product_id" to 653).single { it.getString("title") == "邀请好友夜航船" }.getString("point"))
        val again = TestSession.open(AcademyActivityShareActivity::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(again).containsAll(friends) })
        assertEquals(null, TestSession.dialog(again, ViewDialog::class.java))
    }

    /** 打卡提醒 on the check-in calendar lists the tips in a block as tall as they are, 我知道了 right under them. */
    @Test fun checkInTipsTakeTheirHeight() {
        TestSession.logIn("13900000052")
        setAcademy("652", "12")
        val a = TestSession.open(CheckInActivity::class.java)
        TestSession.tap(a.findViewById(R.id.lly_checkin_goto_remind))
        val tips = Http.httpAcademyService.getCheckinTips(hashMapOf()).blockingFirst().data!!.notice!!
        fun dialog() = TestSession.dialog(a, CheckinRemindDialog::class.java)
        assertTrue(TestSession.waitFor { TestSession.texts(dialog()).containsAll(tips.mapIndexed { i, t -> "${i + 1}. $t" }) })
        val list = dialog()!!.findViewById<RecyclerView>(R.id.rlv_dialog_checkin_remind)
        assertEquals(list.getChildAt(list.childCount - 1).bottom, list.height)
    }
}
