/*
 * A single test builds the debug page and checks that its environment spinner opens at position 0.
 * It then selects position 2 and waits up to two seconds for LocalRemark's environment key to read
 * "2". The terms are accepted before each test, and the server starts once for the class.
 */
package com.jz.jzkjapp.ui.debug

import android.widget.Spinner
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The debug page of the dev environment: picking another environment stores it for Http, which rebuilds its services. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class DebugJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun server() = TestSession.startServer()
    }

    /**
     * agree runs before every test, ahead of building any activity.
     */
    @Before fun agree() = TestSession.agree()

    @Test fun switchEnvironment() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val spinner = debug.findViewById<Spinner>(R.id.environment_click)
        assertEquals("the page opens on the running environment (test)", 0, spinner.selectedItemPosition)

        // The page stores the choice in response to the spinner's selection; the wait below covers
        // any delay before the write.
        spinner.setSelection(2)
        // The wait's result is ignored; the next assertEquals then fails and shows the actual
        // stored value if the key never changed.
        TestSession.waitFor(2_000) { LocalRemark.getRemark(LocalRemark.KEY_ENVIRONMENT) == "2" }
        assertEquals("2", LocalRemark.getRemark(LocalRemark.KEY_ENVIRONMENT))
    }
}
