/*
 * Runs the handwriting hand-in as a Robolectric test with native graphics, so bitmap pixels can be
 * read back. A fresh user opens the writing page, and a one-colour PNG is passed to the framing
 * screen along with the chapter bean taken from that page. The test then drags the brightness bar
 * with synthetic touches and checks three things: the bar's progress, the percent label and the
 * redrawn pixel. Last, it hands the work in and downloads the stored image from the stub server to
 * confirm the brightened picture was sent.
 */
package com.jz.jzkjapp.ui.work

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.ui.work.submit.SubmitWriteActivity
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.Serializable
import java.net.URL

/** The photo of a handwriting work brightened on the framing screen, and the brightened picture handed in. */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class SubmitWriteJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /** Drags [bar] from its middle to [to] of its width, as a finger does. */
    private fun drag(bar: SeekBar, to: Float) {
        // All four events share one down time, and each comes 50 ms after the one before it.
        val t = SystemClock.uptimeMillis()
        val y = bar.height / 2f
        // The finger goes down at the middle, moves halfway, reaches the target and lifts there;
        // for to = 0.8 the x positions are 0.5, 0.65, 0.8 and 0.8 of the width.
        val steps = listOf(MotionEvent.ACTION_DOWN to 0.5f, MotionEvent.ACTION_MOVE to (0.5f + to) / 2, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
        steps.forEachIndexed { i, (action, at) -> bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50L, action, bar.width * at, y, 0)) }
        // The predicate is never true, so the call only serves as a wait bounded by 300 for the
        // bar to settle.
        TestSession.waitFor(300) { false }
    }

    @Test
    fun brightenPhotoAndHandItIn() {
        // The id is kept as a string so it matches the stored work's user_id column in the lookup
        // below.
        val uid = TestSession.logIn(TestSession.freshPhone("139")).user_info.user_id.toString()
        val write = TestSession.open(WriteActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WriteActivity::class.java).putExtra("intent_chapter_id", "5011"))
        // Two word rows mean the chapter has loaded, so chapterBean is filled before it is read.
        assertTrue(TestSession.waitFor { (write.findViewById<RecyclerView>(R.id.rlv_write_words).adapter?.itemCount ?: 0) == 2 })

        // A grey photo (100, 100, 100), handed on as WriteActivity hands the picked photo to the framing screen.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "grey.png")
        // Every pixel is (100, 100, 100), so any pixel's red channel starts at 100.
        photo.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(100, 100, 100)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val chapter = WriteActivity::class.java.getDeclaredField("chapterBean").apply { isAccessible = true }.get(write) as Serializable
        val submit = TestSession.open(SubmitWriteActivity::class.java,
            Intent(write, SubmitWriteActivity::class.java).putExtra("intent_id", "1").putExtra("intent_url", photo.path)
                .putExtra("intent_work_id", "").putExtra("intent_work_type", 0).putExtra("intent_info", chapter))
        val shown = submit.findViewById<ImageView>(R.id.iv_work_image_fg)
        assertTrue(TestSession.waitFor { (submit.findViewById<RecyclerView>(R.id.rlv_submit_write_bgs).adapter?.itemCount ?: 0) == 2 && shown.drawable != null })

        // The brightness tab, then the bar dragged right: the photo is redrawn lighter by (position - 127).
        TestSession.tap(submit.findViewById(R.id.rbt_submit_write_reset_brightness))
        val bar = submit.findViewById<SeekBar>(R.id.sk_submit_write_brightness)
        // drag turns a fraction into x = width × fraction, so the bar must be laid out with a
        // nonzero width.
        assertTrue(TestSession.waitFor { bar.isShown && bar.width > 0 })
        drag(bar, 0.8f)
        val level = bar.progress
        // The bar's range is taken as 0..255, so 0.8 of the width lands near 204; the range allows
        // for the bar's padding.
        assertTrue("bar at $level", level in 180..230)
        // The label shows whole percent of 255, e.g. 204 × 100 / 255 = 80.
        assertEquals((level * 100 / 255).toString(), submit.findViewById<TextView>(R.id.tv_submit_write_brightness_indicator).text.toString())
        // For 204 this gives 100 + 204 − 127 = 177.
        val lighter = 100 + level - 127
        // (30, 30) is the centre of the 60×60 picture.
        assertEquals(lighter, Color.red((shown.drawable as BitmapDrawable).bitmap.getPixel(30, 30)))

        // Handing in uploads the redrawn picture, not the photo as taken.
        TestSession.tap(submit.findViewById(R.id.btn_submit_write))
        assertTrue(TestSession.waitFor { submit.isFinishing })
        val work = TestSession.storedFirst("works", "user_id" to uid, "chapter_id" to "5011")!!
        // The stored path carries a {host} placeholder, which is swapped for the stub server's
        // base before downloading.
        val sent = URL(work.getString("image").replace("{host}", StubServer.url())).openStream().use { BitmapFactory.decodeStream(it) }
        val mid = sent.getPixel(sent.width / 2, sent.height / 2)
        // A tolerance of 3 is allowed rather than exact equality.
        assertTrue("sent ${Color.red(mid)}, want $lighter", Math.abs(Color.red(mid) - lighter) <= 3)
    }
}
