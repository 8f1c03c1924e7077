/*
 * Two tests drive a camp's pages for product 501 against the server that TestSession starts once
 * for the class, and each test logs in with its own phone number first. The first test builds the
 * study centre from an intent carrying the product type and id, and waits for the camp title and
 * day text to load. It then taps the survey tile and the material tile, takes each intent the tap
 * started from the shadow activity, and builds that target activity from it. The second test opens
 * the camp page through the activity's own static starter and checks the level tabs and camp
 * names.
 */
package com.jz.jzkjapp.ui.course

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.course.training.detail.HomeTrainingDetailActivity
import com.jz.jzkjapp.ui.main.plan.form.StudyCenterFormActivity
import com.jz.jzkjapp.ui.main.plan.material.StudyCenterMaterialActivity
import com.jz.jzkjapp.ui.main.plan.studycenter.StudyCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A camp's study centre with its day calendar, today's lesson, survey forms and materials. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class StudyCenterJobsTest {
    /**
     * startServer runs once, before any test in the class, and every test then logs in against
     * that server.
     */
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    @Test
    fun openStudyCentreThenFormsAndMaterials() {
        TestSession.logIn("13900023001")
        val a = Robolectric.buildActivity(StudyCenterActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StudyCenterActivity::class.java)
                .putExtra("intent_product_type", "5").putExtra("intent_product_id", "501")).setup().get()
        // waitFor reports whether its condition came true in time, so assertTrue fails when the
        // loaded texts never appear.
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("21天写作训练营", "Day1 找到你的写作主题")) })
        // For this camp's data the day calendar's adapter holds six entries.
        assertEquals(6, a.findViewById<RecyclerView>(R.id.rv_activity_study_center_calendar).adapter!!.itemCount)

        TestSession.tap(a.findViewById<View>(R.id.fl_activity_study_center_survey))
        // nextStartedActivity takes the intent off the shadow's queue, so the material tap below
        // reads its own intent rather than this one.
        val formIntent = shadowOf(a).nextStartedActivity
        assertEquals(StudyCenterFormActivity::class.java.name, formIntent?.component?.className)
        val form = Robolectric.buildActivity(StudyCenterFormActivity::class.java, formIntent).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(form).contains("学习反馈表") })

        // The tap goes to the study centre again: the form was built as a separate activity and
        // does not replace it.
        TestSession.tap(a.findViewById<View>(R.id.fl_activity_study_center_material))
        val materialIntent = shadowOf(a).nextStartedActivity
        assertEquals(StudyCenterMaterialActivity::class.java.name, materialIntent?.component?.className)
        val material = Robolectric.buildActivity(StudyCenterMaterialActivity::class.java, materialIntent).setup().get()
        assertTrue(TestSession.waitFor { TestSession.texts(material).contains("Day2 列提纲") })
    }

    /** A camp's page has a tab for each level with courses (入门课, 进阶课, 高阶课) and lists each level's camps. */
    @Test
    fun campPageListsItsLevels() {
        TestSession.logIn("13900023002")
        val a = TestSession.open(HomeTrainingDetailActivity::class.java,
            TestSession.startedBy { HomeTrainingDetailActivity.start(it, "训练营", "501") })
        assertTrue(TestSession.waitFor { TestSession.texts(a).containsAll(listOf("入门课", "进阶课", "高阶课")) })
        // The message argument is the whole text list, so a failure shows what the page did show.
        assertTrue(TestSession.texts(a).toString(), TestSession.texts(a).containsAll(listOf("21天写作训练营", "写作进阶营：故事的力量")))
    }
}
