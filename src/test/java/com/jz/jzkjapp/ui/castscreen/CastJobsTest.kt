package com.jz.jzkjapp.ui.castscreen

import android.app.Activity
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Choosing a TV to cast a video to. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class CastJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** The cast screen as its own starter opens it for the video at [url]. */
    private fun open(url: String?): Activity {
        val intent = TestSession.startedBy { CastScreenSearchActivity.start(it, url) }
        assertEquals(CastScreenSearchActivity::class.java.name, intent.component?.className)
        return TestSession.open(CastScreenSearchActivity::class.java, intent)
    }

    @Test fun castSearchShowsWhatItFinds() {
        TestSession.logIn("13800000028")
        // A video searches the network; with no receiver on it, the screen says none was found.
        val a = open("http://127.0.0.1/static/media/v1.mp4")
        assertTrue("search did not end", TestSession.waitFor(5_000) {
            TestSession.texts(a).contains("未找到可投屏的设备，请确认手机和电视连接在同一 WiFi 下") })
        assertTrue(TestSession.texts(a).containsAll(listOf("投屏", "选择投屏设备")))
        // Without a video address there is nothing to cast: no search.
        val none = open(null)
        assertTrue(TestSession.waitFor(2_000) { TestSession.texts(none).contains("当前视频暂不支持投屏") })
        assertTrue(TestSession.texts(none).none { it.startsWith("正在搜索") || it.startsWith("未找到") })
    }
}
