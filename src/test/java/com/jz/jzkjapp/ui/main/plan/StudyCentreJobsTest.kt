package com.jz.jzkjapp.ui.main.plan

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.service.AudioService
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.plan.studyplan.first.StudyPlanFirstStepFragment
import com.jz.jzkjapp.ui.main.plan.studyplan.home.StudyPlanHomeFragment
import com.jz.jzkjapp.ui.main.purchased.list.PurchasedListFragment
import com.jz.stubserver.StubServer
import org.json.JSONObject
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

/** Study-centre tab jobs: recent learning and purchased items (#68), the study plan (#69). */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class StudyCentreJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Before fun setUp() = TestSession.agree()

    private fun freshPhone(prefix: String) = prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /** MainActivity as the splash screen starts it, with the app's music service bound as the host binds it. */
    private fun main(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        val component = ComponentName(app, AudioService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent().setComponent(component)))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun tapText(root: View, text: String) {
        var v: View? = views(root).firstOrNull { (it as? TextView)?.text?.toString() == text }
        assertNotNull("no \"$text\" in ${texts(root)}", v)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v!!)
    }

    /** Every fragment added under [fm], depth first. */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    private inline fun <reified T : Fragment> MainActivity.find(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    private fun rows(coll: String, vararg eq: Pair<String, Any>): List<JSONObject> {
        val store = StubServer::class.java.getMethod("store").invoke(null)
        val list = store.javaClass.getMethod("where", String::class.java, Map::class.java).invoke(store, coll, mapOf(*eq)) as List<*>
        return list.map { JSONObject(it.toString()) }
    }

    /** #68: the study-centre tab has the pages 最近学习 / 我的已购; 我的已购 lists the purchases, newest first. */
    @Test
    fun studyCentreTabListsPurchases() {
        StubServer.reset()
        TestSession.logIn("13800000001")
        val main = main()
        tap(main.findViewById(R.id.tab_main_purchased))
        assertTrue(TestSession.waitFor { main.find<StudyPLanMainFragment>() != null })
        val tabs = main.findViewById<View>(R.id.tab_study_plan_main)
        assertTrue(texts(tabs).toString(), texts(tabs).containsAll(listOf("最近学习", "我的已购")))

        tapText(tabs, "我的已购")
        assertEquals(1, main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_study_plan_main).currentItem)
        assertTrue(TestSession.waitFor { main.find<PurchasedListFragment>()?.list?.isNotEmpty() == true })
        val bought = main.find<PurchasedListFragment>()!!
        assertEquals(listOf("小王子", "非暴力沟通", "高效学习方法20讲"), bought.list.map { it.name })
        val list = bought.requireView().findViewById<RecyclerView>(R.id.rlv_purchased)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val shown = views(list).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("小王子", "非暴力沟通", "高效学习方法20讲")))
    }

    /** #69: a user without a plan gets the first-step page; "generate" creates the plan, after which the plan's home page shows. */
    @Test
    fun studyPlanIsCreatedThenShown() {
        val uid = TestSession.logIn(freshPhone("135")).user_info.user_id.toString()
        val main = main()
        tap(main.findViewById(R.id.tab_main_purchased))
        assertTrue(TestSession.waitFor { main.find<StudyPlanFirstStepFragment>() != null })
        val first = main.find<StudyPlanFirstStepFragment>()!!
        tap(first.requireView().findViewById(R.id.btn_study_plan_first_step_next))
        assertTrue(TestSession.waitFor { rows("study_plans", "user_id" to uid).isNotEmpty() })
        assertTrue(TestSession.waitFor(3_000) {
            first.requireView().findViewById<View>(R.id.anim_study_first_step_loading).visibility == View.VISIBLE })

        // Back on the tab later, the plan's index says the plan exists: its home page shows.
        val again = main()
        tap(again.findViewById(R.id.tab_main_purchased))
        assertTrue(TestSession.waitFor { again.find<StudyPlanHomeFragment>() != null })
        val home = again.find<StudyPlanHomeFragment>()!!.requireView()
        assertTrue(TestSession.waitFor { home.findViewById<TextView>(R.id.tv_study_plan_home_title).text.isNotEmpty() })
        assertEquals("第0天", home.findViewById<TextView>(R.id.tv_study_plan_home_title).text.toString())
    }
}
