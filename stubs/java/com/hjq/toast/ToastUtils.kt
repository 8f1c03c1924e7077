// Stand-in for Toast (com.hjq.toast): shows the app's toasts with android.widget.Toast.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.hjq.toast.config.IToastStyle

/**
 * Shows a text toast on the main thread, in a view built by the style given to [init] (or the
 * request's own style). Text longer than 20 characters stays up for the long duration. Before
 * [init] nothing can be shown and the call is ignored.
 */
object ToastUtils {

    private var application: Application? = null
    private var defaultStyle: IToastStyle<*>? = null
    private val handler = Handler(Looper.getMainLooper())
    private var current: Toast? = null

    /** Remembers the application and the default view style. */
    @JvmStatic
    fun init(application: Application, style: IToastStyle<*>) {
        this.application = application
        this.defaultStyle = style
    }

    /** The default style given to [init]. */
    @JvmStatic
    fun getStyle(): IToastStyle<*>? = defaultStyle

    /** Shows [text] with the default style; empty text shows nothing. */
    @JvmStatic
    fun show(text: CharSequence?) {
        show(ToastParams().also { it.text = text })
    }

    /** Shows [obj]'s string form ("null" for null), as the library does. */
    @JvmStatic
    fun show(obj: Any?) {
        show(obj?.toString() ?: "null")
    }

    /** Shows [params.text] with [params.style], or the default style when it is null. */
    @JvmStatic
    fun show(params: ToastParams) {
        val text = params.text
        val app = application ?: return
        val style = params.style ?: defaultStyle
        if (text.isNullOrEmpty()) return
        val work = Runnable {
            current?.cancel()
            val toast = Toast(app)
            if (style != null) {
                val view = style.createView(app)
                val textView: TextView? = view as? TextView ?: view.findViewById<View>(android.R.id.message) as? TextView
                textView?.text = text
                @Suppress("DEPRECATION")
                toast.view = view
                toast.setGravity(style.gravity, style.xOffset, style.yOffset)
                toast.setMargin(style.horizontalMargin, style.verticalMargin)
            } else {
                @Suppress("DEPRECATION")
                toast.view = TextView(app).also { it.text = text }
            }
            toast.duration = if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            current = toast
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) work.run() else handler.post(work)
    }
}
