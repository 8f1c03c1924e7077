package com.jz.jzkjapp.ui.msg

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.msg.list.MsgListActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** #75: the message centre (categories with unread counts) and a category's message list. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class MsgJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun setUp() = TestSession.agree()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("no screen started", intent)
        assertEquals(cls.name, intent.component?.className)
        return open(cls, intent)
    }

    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    @Test
    fun messageCentreAndCommentList() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        val centre = open(MsgNewMainActivity::class.java)
        val head = centre.findViewById<RecyclerView>(R.id.rlv_msg_head)
        val body = centre.findViewById<RecyclerView>(R.id.rlv_msg_body)
        assertTrue(TestSession.waitFor { (head.adapter?.itemCount ?: 0) == 3 })
        assertTrue(texts(laidOut(head)).toString(), texts(head).containsAll(listOf("赞", "评论", "投票")))
        // One unread like and one unread comment; votes have none, so their count is hidden.
        assertEquals(listOf("1", "1"), views(head).filter { it.id == R.id.tv_item_msg_head_count && it.isShown }
            .map { (it as TextView).text.toString() })
        assertTrue(texts(laidOut(body)).toString(), texts(body).contains("知鸟学堂新版上线，欢迎体验。"))

        tap(head.findViewHolderForAdapterPosition(1)!!.itemView)
        val list = next(centre, MsgListActivity::class.java)
        assertEquals(2, list.intent.getIntExtra("intent_id", 0))
        val rows = list.findViewById<RecyclerView>(R.id.rlv_msg_list)
        assertTrue(TestSession.waitFor { (rows.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        laidOut(rows)
        assertTrue(texts(rows).toString(), texts(rows).containsAll(listOf("晨读小鹿", "晨读小鹿：写得真好！")))

        // The commenter's avatar opens their home page.
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_item_msg_list_comment_avatar))
        val ta = shadowOf(list).nextStartedActivity
        assertEquals(TAHomePageActivity::class.java.name, ta.component?.className)
        assertEquals("3", ta.getStringExtra("intent_user_id"))
    }
}
