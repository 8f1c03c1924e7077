// Host stand-in (stubs/host): on a phone, Android starts the app, runs its activities and shows its windows;
// here Robolectric is the host, and this class does the rest of the host's part: it brings up each activity the
// app starts (as the activity manager would), lets time pass, composes the app's windows into a screenshot, and
// taps views as a user's finger would. Every screen and class it shows is the app's own.
package com.jz.jzkjapp.host

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.Service
import android.content.pm.PackageManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import java.util.WeakHashMap

/**
 * The host around the running app: [launch] starts the manifest's launcher activity (or the activity a link
 * resolves to), [run] lets the app go on by itself and brings up every activity it starts, [tap] clicks a view
 * found by its id name, [screenshot] saves what the screen shows as a PNG under [shotDir].
 */
class Device(private val shotDir: File) {

    /** One activity the host has brought up, and whether it is the resumed one. */
    private class Entry(val controller: ActivityController<out Activity>, var resumed: Boolean) {
        val activity: Activity get() = controller.get()
        var shownAt = System.nanoTime()
        var shot = false
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    init {
        // A display's vsync comes at its own pace: a frame is drawn when the clock reaches the next vsync, as time
        // passes, not at once with the clock pushed on by each frame (Robolectric's default), which never lets the
        // main looper go idle while something animates (a marquee, a list's smooth scroll, a danmaku).
        ShadowChoreographer.setPaused(true)
    }

    private val stack = mutableListOf<Entry>()
    private val services = mutableMapOf<String, Service>()
    private var shotCount = 0

    /** The screenshots saved so far, in order. */
    val screens = mutableListOf<File>()

    /** The activity on top, the one the user sees. */
    val top: Activity? get() = stack.lastOrNull()?.activity

    /**
     * Starts the app as the launcher does (the manifest's MAIN/LAUNCHER activity), or, with [link], as the system
     * does for a link the app declares (ACTION_VIEW with that Uri, resolved through the manifest's intent filters).
     */
    fun launch(link: String? = null): Activity {
        val intent = if (link != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        } else {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        hostServices()
        log("launch $intent")
        return start(intent) ?: error("no activity of ${app.packageName} answers $intent")
    }

    /**
     * Lets the app run by itself for up to [maxMs]: time passes on the main looper in step with real time (so the
     * app's timers, its Rx io() threads and its network calls all go on), each activity the app starts is brought
     * up, and finished ones are taken down. Returns once [until] holds, or once nothing new was started for
     * [settleMs].
     */
    fun run(settleMs: Long, maxMs: Long = 60_000, until: () -> Boolean = { false }) {
        val start = System.nanoTime()
        var quietSince = start
        while (true) {
            pass(STEP_MS)
            var next = shadowOf(app).nextStartedActivity
            while (next != null) {
                if (start(next) != null) quietSince = System.nanoTime()
                next = shadowOf(app).nextStartedActivity
            }
            var service = shadowOf(app).nextStartedService
            while (service != null) {
                startService(service)
                service = shadowOf(app).nextStartedService
            }
            tidy()
            finishPageLoads()
            if (until()) return
            val now = System.nanoTime()
            if ((now - quietSince) / 1_000_000 >= settleMs || (now - start) / 1_000_000 >= maxMs) return
        }
    }

    /** Finds a shown view by its id name (R.id.<name>), in the top-most window first. */
    fun find(idName: String): View? {
        val activity = top ?: return null
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        if (id == 0) return null
        for ((root, _) in windows(activity).asReversed()) {
            val view = root.findViewById<View>(id)
            if (view != null && view.isShown) return view
        }
        return null
    }

    /** Clicks the view named [idName], as a user's tap does; false when no such view is shown. */
    fun tap(idName: String): Boolean {
        val view = find(idName) ?: return false.also { log("tap $idName: no such view on screen") }
        log("tap $idName (${view.javaClass.simpleName}${(view as? TextView)?.text?.let { " \"$it\"" } ?: ""})")
        stack.lastOrNull()?.shot = false
        view.performClick()
        return true
    }

    /** Whether the view named [idName] is shown and can be tapped. */
    fun isEnabled(idName: String): Boolean = find(idName)?.isEnabled == true

    /**
     * Saves what the screen shows: the top activity's window with the windows over it (dialogs, pop-ups), placed by
     * their gravity and dimmed behind as the window manager would.
     */
    fun screenshot(label: String): File {
        val entry = stack.lastOrNull() ?: error("no activity on screen")
        val activity = entry.activity
        val metrics = app.resources.displayMetrics
        val decor = activity.window.decorView
        val width = decor.width.takeIf { it > 0 } ?: metrics.widthPixels
        val height = decor.height.takeIf { it > 0 } ?: metrics.heightPixels
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        for ((root, params) in windows(activity)) {
            if (root !== decor) {
                if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                val frame = Rect()
                val gravity = if (params.gravity == 0) Gravity.TOP or Gravity.START else params.gravity
                Gravity.apply(gravity, root.width, root.height, Rect(0, 0, width, height), params.x, params.y, frame)
                canvas.save()
                canvas.translate(frame.left.toFloat(), frame.top.toFloat())
                drawingTime(root)
                root.draw(canvas)
                canvas.restore()
            } else {
                drawingTime(root)
                root.draw(canvas)
            }
        }
        shotDir.mkdirs()
        val file = File(shotDir, "%02d-%s.png".format(++shotCount, label.replace(Regex("[^A-Za-z0-9_.-]"), "_")))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        entry.shot = true
        screens += file
        log("screenshot ${file.path} (${activity.javaClass.simpleName}, ${width}x$height)")
        return file
    }

    /** Texts of the shown TextViews on screen, top-most window first. */
    fun texts(): List<String> {
        val activity = top ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows(activity).asReversed().forEach { walk(it.first) }
        return out
    }

    /** Takes every activity down, as the system does when the app's task goes away. */
    fun close() {
        while (stack.isNotEmpty()) takeDown(stack.removeAt(stack.lastIndex))
        services.values.forEach { it.onDestroy() }
        services.clear()
        pass(STEP_MS)
    }

    /**
     * Brings up the activity [intent] names, as the activity manager does: a singleTask/singleTop activity already
     * running (or any, with FLAG_ACTIVITY_CLEAR_TOP) gets the intent through onNewIntent; otherwise a new one is
     * created over the current one, which is paused and stopped. An intent for another app is only logged.
     */
    internal fun start(intent: Intent): Activity? {
        val resolved = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        val name = intent.component?.className ?: resolved?.name
        val pkg = intent.component?.packageName ?: resolved?.packageName
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return allow(intent)
        if (intent.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION && intent.data?.schemeSpecificPart == app.packageName) {
            // The system's all-files access page for this app: the user turns the switch on and comes back.
            log("all-files access: allowed")
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
            top?.let { shadowOf(it).receiveResult(intent, Activity.RESULT_CANCELED, null) }
            return null
        }
        if (name == null || pkg != app.packageName) {
            log("not for this app, left to the system: $intent")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val cls = runCatching { Class.forName(name, true, app.classLoader) as Class<out Activity> }.getOrElse {
            error("$name is not built (see tools/excluded-sources.txt): $it")
        }
        val info = runCatching { app.packageManager.getActivityInfo(ComponentName(app, cls), 0) }.getOrNull()
        val launchMode = info?.launchMode ?: ActivityInfo.LAUNCH_MULTIPLE
        val existing = stack.indexOfLast { it.activity.javaClass == cls && !it.activity.isFinishing }
        val reuse = existing >= 0 && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
            launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 ||
            (existing == stack.lastIndex && (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP ||
                intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)))
        leaving()
        if (reuse) {
            while (stack.size > existing + 1) takeDown(stack.removeAt(stack.lastIndex))
            val entry = stack[existing]
            log("new intent for ${cls.simpleName}: $intent")
            if (entry.resumed) {
                entry.controller.pause()
                entry.resumed = false
            }
            entry.controller.newIntent(intent)
            entry.controller.resume()
            entry.resumed = true
            entry.shownAt = System.nanoTime()
            entry.shot = false
            return entry.activity
        }
        log("start ${cls.simpleName}: $intent")
        val below = stack.lastOrNull()
        if (below != null && below.resumed) {
            below.controller.pause()
            below.resumed = false
        }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        firstFrame()
        stack += Entry(controller, true)
        below?.let { if (!it.activity.isFinishing) it.controller.stop() }
        return controller.get()
    }

    /**
     * The system's permission request (ActivityCompat.requestPermissions starts it for a result), answered as a user
     * who allows does: the permissions the manifest declares are granted, others denied as the system does, and the
     * activity that asked gets the answer through onRequestPermissionsResult.
     */
    private fun allow(intent: Intent): Activity? {
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        val asker = stack.asReversed().map { it.activity }
            .firstOrNull { shadowOf(it).lastRequestedPermission?.requestedPermissions?.contentEquals(names) == true } ?: return null
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val allowed = names.filter { it in declared }
        log("permissions ${names.joinToString()}: allowed $allowed")
        shadowOf(app).grantPermissions(*allowed.toTypedArray())
        val results = names.map { if (it in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        val answer = Intent(intent.action).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results.toIntArray())
        shadowOf(asker).internalCallDispatchActivityResult("@android:requestPermissions:",
            shadowOf(asker).lastRequestedPermission.requestCode, Activity.RESULT_OK, answer)
        return null
    }

    /**
     * The manifest's services, as the system runs them: each is created the first time it is needed, and a bind to it
     * gets the binder its onBind returns (with the service's component name).
     */
    private fun hostServices() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES)
        for (s in info.services.orEmpty()) {
            val component = ComponentName(app.packageName, s.name)
            val bind = Intent().setComponent(component)
            val binder = service(s.name)?.onBind(bind) ?: continue
            shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
        }
    }

    private fun service(name: String): Service? = services.getOrPut(name) {
        @Suppress("UNCHECKED_CAST")
        val cls = runCatching { Class.forName(name, true, app.classLoader) as Class<out Service> }.getOrNull() ?: return null
        log("create service ${cls.simpleName}")
        Robolectric.buildService(cls).create().get()
    }

    /** A started service gets the intent through onStartCommand, as the system hands it on. */
    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: return log("service not for this app: $intent")
        val service = service(name) ?: return log("no service $name")
        log("start service ${service.javaClass.simpleName}: $intent")
        service.onStartCommand(intent, 0, 1)
    }

    /** Takes down the activities that finished themselves and resumes the one that comes to the top. */
    private fun tidy() {
        var changed = false
        for (entry in stack.toList()) {
            if (entry.activity.isFinishing) {
                if (entry === stack.last()) leaving()
                stack.remove(entry)
                takeDown(entry)
                changed = true
            }
        }
        val topEntry = stack.lastOrNull()
        if (changed && topEntry != null && !topEntry.resumed) {
            log("back to ${topEntry.activity.javaClass.simpleName}")
            topEntry.controller.restart().resume()
            topEntry.resumed = true
            topEntry.shownAt = System.nanoTime()
            topEntry.shot = false
        }
    }

    /** The screen is about to change: what it showed is kept unless a screenshot of it was just taken. */
    private fun leaving() {
        val entry = stack.lastOrNull() ?: return
        if (!entry.shot && (System.nanoTime() - entry.shownAt) / 1_000_000 >= 300) {
            runCatching { screenshot(entry.activity.javaClass.simpleName) }
                .onFailure { log("screenshot of ${entry.activity.javaClass.simpleName} failed: $it") }
        }
    }

    private fun takeDown(entry: Entry) {
        log("finish ${entry.activity.javaClass.simpleName}")
        if (entry.resumed) entry.controller.pause()
        entry.resumed = false
        val tokens = tokens(entry.activity.window.decorView)
        entry.controller.stop().destroy()
        // As the system does once an activity is destroyed: the windows it left open (a dialog never dismissed, a
        // pop-up) are closed with it.
        tokens.forEach { WindowManagerGlobal.getInstance().closeAll(it, null, null) }
    }

    /** The tokens of an activity's windows: its own (which its dialogs carry) and its decor's (its pop-ups'). */
    private fun tokens(decor: View) = listOfNotNull((decor.layoutParams as? WindowManager.LayoutParams)?.token, decor.windowToken)

    /** Lets one display frame pass on the main looper: a window just shown is laid out and drawn, as on a phone. */
    private fun firstFrame() = shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())

    /** The real time (System.nanoTime) up to which the main looper's clock has been moved on. */
    private var clockAt = System.nanoTime()

    /**
     * Lets [ms] of real time pass, then moves the main looper's clock on by the real time passed since it was last
     * moved (the app's own work included, at most [MAX_STEP_MS]), running what falls due and drawing the frames due.
     */
    private fun pass(ms: Long) {
        Thread.sleep(ms)
        val now = System.nanoTime()
        val step = (now - clockAt) / 1_000_000
        clockAt = if (step > MAX_STEP_MS) now else clockAt + step * 1_000_000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step.coerceAtMost(MAX_STEP_MS)))
        redraw()
    }

    /**
     * A display's frame runs the pre-draw listeners of a window whose views changed and draws it (CoordinatorLayout
     * moves the views that depend on a header in its pre-draw listener). Robolectric's frames draw nothing, and in
     * software a change outside the window (a header scrolled away) asks for no frame at all: here each changed window
     * of the screen gets that pass.
     */
    private fun redraw() {
        for ((root, _) in top?.let { windows(it) }.orEmpty()) {
            if (!root.isDirty || root.width <= 0 || root.height <= 0 || root.viewTreeObserver.dispatchOnPreDraw()) continue
            val bitmap = frameBitmap?.takeIf { it.width >= root.width && it.height >= root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frameBitmap = it }
            drawingTime(root)
            root.draw(Canvas(bitmap))
        }
    }

    /**
     * A display's frame is drawn at its frame time (ViewRootImpl sets the window's drawing time from the
     * choreographer), and a view animation (View.startAnimation) takes each step from that time and asks for the
     * next frame while it runs. Robolectric's ViewRootImpl draws nothing and leaves that time as it was, so an
     * animation never passes its first step (a fade-in stays invisible): here each window is drawn at the main
     * looper's clock.
     */
    private fun drawingTime(root: View) {
        val info = ReflectionHelpers.getField<Any?>(root, "mAttachInfo") ?: return
        ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis())
    }

    /** What each WebView was last seen loading (its page loads, data and reloads), so that each load is finished once. */
    private val pages = WeakHashMap<WebView, List<Any?>>()

    /**
     * A browser starts and finishes each page a WebView is asked to load (the WebViewClient hears onPageStarted and
     * onPageFinished, the WebChromeClient the progress up to 100); Robolectric's WebView loads nothing and calls
     * neither. Here each new load (a url other than javascript:, data, a reload) of a WebView on screen ends as a
     * successful page load of the WebView's page (its url, which a javascript: url run after it leaves) does.
     */
    private fun finishPageLoads() {
        val views = top?.let { windows(it) }.orEmpty().map { it.first }.toMutableList()
        while (views.isNotEmpty()) {
            val view = views.removeAt(views.lastIndex)
            if (view is ViewGroup) for (i in 0 until view.childCount) views += view.getChildAt(i)
            if (view !is WebView) continue
            val web = shadowOf(view)
            val seen = listOf((web as? ShadowPageWebView)?.pageLoads ?: web.lastLoadedUrl, web.lastLoadData,
                web.lastLoadDataWithBaseURL, web.reloadInvocations)
            val before = pages.put(view, seen) ?: listOf(0, null, null, 0)
            val url = when {
                seen[0] != before[0] -> view.url?.takeUnless { it.startsWith("javascript:") }
                seen[2] !== before[2] -> web.lastLoadDataWithBaseURL.baseUrl ?: "about:blank"
                seen[1] !== before[1] -> "about:blank"
                seen[3] != before[3] -> view.url
                else -> null
            } ?: continue
            log("page loaded in ${view.javaClass.simpleName}: $url")
            if (web is ShadowPageWebView && url.startsWith("http")) web.pageTitle = title(url)
            // A browser calls back no page whose screen has been closed in the meantime.
            android.os.Handler(Looper.getMainLooper()).post {
                if (view.isAttachedToWindow && top?.let { windows(it) }.orEmpty().any { it.first === view.rootView }) pageLoad.invoke(web, url)
            }
        }
    }

    /** The page's title (its <title>), as a browser reads it from the page; null when the page cannot be had. */
    private fun title(url: String): String? = runCatching {
        val connection = java.net.URL(url).openConnection().apply { connectTimeout = 1_000; readTimeout = 2_000 }
        val html = connection.getInputStream().use { it.readBytes().toString(Charsets.UTF_8) }
        Regex("<title>(.*?)</title>", RegexOption.DOT_MATCHES_ALL).find(html)?.groupValues?.get(1)?.trim()
    }.getOrNull()

    /** Robolectric's successful page load (the client callbacks, posted to the main looper as a browser's come). */
    private val pageLoad = ShadowWebView::class.java.getDeclaredMethod("performSuccessfulPageLoad", String::class.java)
        .apply { isAccessible = true }

    /** What the frames are drawn into. */
    private var frameBitmap: Bitmap? = null

    /**
     * The windows on screen over [activity], bottom first: its own decor view, then the dialogs and pop-ups of
     * this activity that are shown (the window manager's list of root views).
     */
    private fun windows(activity: Activity): List<Pair<View, WindowManager.LayoutParams>> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        fun field(name: String): List<*> =
            global.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(global) as List<*>
        val views = field("mViews").toList()
        val params = field("mParams").toList()
        val decor = activity.window.decorView
        val others = stack.map { it.activity }.filter { it !== activity }
        val otherDecors = others.map { it.window.decorView }
        val otherTokens = otherDecors.mapNotNull { d -> views.indexOf(d).takeIf { it >= 0 }?.let { (params[it] as WindowManager.LayoutParams).token } } +
            otherDecors.mapNotNull { it.windowToken }
        val out = mutableListOf<Pair<View, WindowManager.LayoutParams>>()
        out += decor to (decor.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams())
        for (i in views.indices) {
            val view = views[i] as? View ?: continue
            val lp = params.getOrNull(i) as? WindowManager.LayoutParams ?: continue
            if (view === decor || view in otherDecors) continue
            if (lp.token != null && lp.token in otherTokens) continue
            if (lp.type == WindowManager.LayoutParams.TYPE_TOAST) continue
            if (view.visibility != View.VISIBLE || view.width <= 0 || view.height <= 0) continue
            out += view to lp
        }
        return out
    }

    private fun log(msg: String) = println("host: $msg")

    private companion object {
        const val STEP_MS = 50L
        const val MAX_STEP_MS = 1_000L
    }
}
