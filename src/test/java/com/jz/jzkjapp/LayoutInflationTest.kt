package com.jz.jzkjapp

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.jz.jzkjapp.widget.view.page.App
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser
import java.io.File

/** Every layout in R.layout inflates with the app theme: the views, attributes and resources it names all resolve. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    /** The start-up steps TApplication.onCreate takes after consent that views rely on (the e-book PageView, BigImageView). */
    @Before
    fun startUp() {
        val app = RuntimeEnvironment.getApplication()
        App().initEBookApp(app)
        BigImageViewer.initialize(GlideImageLoader.with(app))
    }

    @Test
    fun everyLayoutInflates() {
        val app = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        // the app's own layouts: R.layout also lists the libraries' (inflated by their components, under their own theme overlays)
        val own = File("src/main/res/layout").list().orEmpty().map { it.removeSuffix(".xml") }.toSet()
        val layouts = R.layout::class.java.fields.filter { it.name in own }.sortedBy { it.name }
        assertTrue("no layouts found", layouts.isNotEmpty())
        for (field in layouts) {
            val id = field.getInt(null)
            try {
                inflater.inflate(id, FrameLayout(context), isMerge(context, id))
            } catch (t: Throwable) {
                var root = t
                while (root.cause != null && root.cause !== root) root = root.cause!!
                failures += "${field.name}: ${root.javaClass.simpleName}: ${root.message?.lineSequence()?.first()} [${t.message?.lineSequence()?.first()}]"
            }
        }
        failures.forEach { println("LAYOUT FAIL $it") }
        println("layouts: ${layouts.size}, inflate: ${layouts.size - failures.size}, fail: ${failures.size}")
        assertTrue("${failures.size} of ${layouts.size} layouts fail to inflate:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /** A `<merge>` root can only be inflated into its parent (attachToRoot = true). */
    private fun isMerge(context: Context, id: Int): Boolean {
        val parser = context.resources.getLayout(id)
        try {
            while (parser.next() != XmlPullParser.START_TAG) Unit
            return parser.name == "merge"
        } finally {
            parser.close()
        }
    }
}
