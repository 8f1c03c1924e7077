// Host stand-in (stubs/host): on a phone, Android starts the app; here Robolectric is the host. This runner is
// Robolectric's test runner with one change: the backend stand-in (com.jz.stubserver) runs outside the Android
// sandbox, on the plain JVM, like a server on another machine, so the sandbox's fake clock and instrumentation
// never touch it and one server serves every test of the run. As on a device, the manifest's content providers
// (OkDownload's, which hands the library the app context) are created when the app starts, external storage has
// its primary volume and free space, the display draws a frame when its clock reaches the next vsync (as Device sets it), and an
// activity's result reaches the activity that started it for that result (ShadowResultActivity), and a WebView's url
// and title are those of its page, not of a javascript: url run in it (ShadowPageWebView). As a phone's player plays any
// sound it is given, Robolectric's MediaPlayer takes every data source (HostMedia): its media lasts as long as the
// file's WAV header says (the backend stand-in serves each sound as silent WAV of the duration its item states); it
// keeps the playback params the app sets and plays at their speed (ShadowSpeedMediaPlayer).
package com.jz.jzkjapp.host

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.lang.reflect.Method
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Path

/**
 * Robolectric's runner, with the backend stand-in's classes loaded by the JVM's own class loader
 * instead of the sandbox's.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.jz.stubserver")
            .build()

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        super.getExtraShadows(method) + ShadowResultActivity::class.java + ShadowPageWebView::class.java +
            ShadowSpeedMediaPlayer::class.java

    private var loader: ClassLoader? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        loader = sandbox.robolectricClassLoader
        // A new start of the app's process has none of the last test's pending work: what its threads posted to the
        // main looper after it ended (a late network answer that shows a dialog) is dropped, so that none of it runs
        // while this test sets up its display, before its application exists (a new sandbox has no main looper yet).
        if (loader!!.loadClass("android.os.Looper").getMethod("getMainLooper").invoke(null) != null)
            loader!!.loadClass("org.robolectric.shadows.ShadowPausedLooper").getMethod("resetLoopers").invoke(null)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // The primary volume at the external storage directory (Environment's volume list, read by e.g. the all-files
        // access check; Robolectric starts with none), holding the public folders (Download...) as on a device.
        val loader = sandbox.robolectricClassLoader
        val storage = loader.loadClass("android.os.Environment").getMethod("getExternalStorageDirectory").invoke(null) as File
        val shadowEnvironment = loader.loadClass("org.robolectric.shadows.ShadowEnvironment")
        shadowEnvironment.getMethod("addExternalDir", String::class.java).invoke(null, storage.path)
        shadowEnvironment.getMethod("setExternalStoragePublicDirectory", Path::class.java).invoke(null, storage.toPath())
        // Storage with free space, as on a phone (Robolectric's StatFs reports none): OkDownload checks it first.
        val int = Int::class.javaPrimitiveType
        loader.loadClass("org.robolectric.shadows.ShadowStatFs").getMethod("registerStats", String::class.java, int, int, int)
            .invoke(null, "/", 4_000_000, 2_000_000, 2_000_000)
        // Each test is a new start of the app's process: FileProvider's roots, kept in a static cache, are taken anew
        // from this test's folders.
        (loader.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Frames come at the display's pace: Robolectric's default pushes the clock on with each frame, so a screen
        // that animates without end never lets the main looper go idle.
        loader.loadClass("org.robolectric.shadows.ShadowChoreographer")
            .getMethod("setPaused", Boolean::class.javaPrimitiveType).invoke(null, true)
        // The device decodes the sound it is given (Robolectric's MediaPlayer has media only for sources a test adds).
        loader.loadClass(HostMedia::class.java.name).getMethod("install").invoke(null)
    }

    // A new start of the app's process has none of the last test's windows: they are taken down, so that none is laid
    // out again at the next test's start (its display set up anew), before that test's application exists.
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val global = loader!!.loadClass("android.view.WindowManagerGlobal")
        val windows = global.getMethod("getInstance").invoke(null)
        val remove = global.getMethod("removeView", loader!!.loadClass("android.view.View"), Boolean::class.javaPrimitiveType)
        for (view in (global.getDeclaredField("mViews").apply { isAccessible = true }.get(windows) as List<*>).toList())
            remove.invoke(windows, view, true)
        super.afterTest(method, bootstrappedMethod)
    }
}

/**
 * The device's decoder: a data source (a url or a file) has the media its WAV header states, read from the file's
 * first 44 bytes (a url's by a range request, as a streaming player reads the header first); a source that cannot
 * be read or is not WAV has none, so setDataSource fails as before.
 */
object HostMedia {
    @JvmStatic fun install() = ShadowMediaPlayer.setMediaInfoProvider { source ->
        val name = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
        runCatching {
            val url = if (name.startsWith("/")) File(name).toURI().toURL() else URL(name)
            val head = url.openConnection().apply { setRequestProperty("Range", "bytes=0-43") }.getInputStream().use { it.readNBytes(44) }
            val wav = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN)   // RIFF....WAVEfmt ...: byte rate at 28, data length at 40
            if (String(head, 0, 4) != "RIFF" || String(head, 8, 4) != "WAVE") null
            else ShadowMediaPlayer.MediaInfo((wav.getInt(40) * 1000L / wav.getInt(28)).toInt(), 0)
        }.getOrNull()
    }
}
