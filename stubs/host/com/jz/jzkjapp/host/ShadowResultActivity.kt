// Host stand-in (stubs/host): on a phone, the activity manager hands the result of an activity started for a result
// (startActivityForResult, also from a fragment) to the activity that asked for it once the started one finishes.
// Robolectric only records the start; this shadow of Activity (HostRunner adds it, for the start command and the
// tests alike) keeps who asked, and hands the result over as the system does.
package com.jz.jzkjapp.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.util.WeakHashMap

/**
 * Activity with result delivery: when an activity started for a result finishes, its caller's onActivityResult gets
 * (requestCode, resultCode, data): at once when the caller is the resumed one, otherwise just before it resumes.
 */
@Implements(Activity::class)
class ShadowResultActivity : ShadowActivity() {

    @Implementation
    protected fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (requestCode >= 0) {
            asked[Intent.FilterComparison(intent)] = realActivity to requestCode
            watch(realActivity.application)
        }
        reflector(ActivityDirect::class.java, realActivity).startActivityForResult(intent, requestCode, options)
    }

    @Implementation
    override fun finish() {
        super.finish()
        val (caller, requestCode) = asked.remove(Intent.FilterComparison(realActivity.intent ?: return)) ?: return
        if (caller.application !== realActivity.application || caller.isDestroyed) return
        val result = Result(requestCode, resultCode, resultIntent)
        if (caller.isResumed) Handler(Looper.getMainLooper()).post { result.to(caller) }
        else pending.getOrPut(caller) { mutableListOf() } += result
    }

    private class Result(val requestCode: Int, val resultCode: Int, val data: Intent?) {
        fun to(caller: Activity) = shadowOf(caller).internalCallDispatchActivityResult(null, requestCode, resultCode, data)
    }

    @ForType(Activity::class)
    interface ActivityDirect {
        @Direct fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?)
    }

    private companion object {
        /** The start asked for a result, by its intent: the activity that asked and its request code. */
        val asked = mutableMapOf<Intent.FilterComparison, Pair<Activity, Int>>()

        /** Results for callers that were not resumed when they came: handed over just before each resumes. */
        val pending = WeakHashMap<Activity, MutableList<Result>>()

        val watched = WeakHashMap<Application, Boolean>()

        fun watch(app: Application) {
            if (watched.put(app, true) != null) return
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPreResumed(activity: Activity) {
                    pending.remove(activity)?.forEach { it.to(activity) }
                }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
    }
}
