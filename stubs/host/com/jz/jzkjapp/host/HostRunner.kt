// Host stand-in (stubs/host): on a phone, Android starts the app; here Robolectric is the host. This runner is
// Robolectric's test runner with one change: the backend stand-in (com.jz.stubserver) runs outside the Android
// sandbox, on the plain JVM, like a server on another machine, so the sandbox's fake clock and instrumentation
// never touch it and one server serves every test of the run. As on a device, the manifest's content providers
// (OkDownload's, which hands the library the app context) are created when the app starts, external storage has
// its primary volume and free space, the display draws a frame when its clock reaches the next vsync (as Device sets it), and an
// activity's result reaches the activity that started it for that result (ShadowResultActivity), and a WebView's url
// and title are those of its page, not of a javascript: url run in it (ShadowPageWebView).
package com.jz.jzkjapp.host

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.io.File
import java.lang.reflect.Method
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
        super.getExtraShadows(method) + ShadowResultActivity::class.java + ShadowPageWebView::class.java

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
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
    }
}
