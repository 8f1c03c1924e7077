/*
 * Text view that splits touches into tap and long-press callbacks for a registered listener when
 * its text holds clickable spans. On press, onTouchEvent stamps mTime and posts a delayed message,
 * which the handler turns into onLongClick. On release, it either swallows the event after a long
 * press or cancels the message and falls through to onClick plus the default handling.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class ControlClickSpanTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private var listener: TouchEventListener? = null

    /**
     * Time of the last ACTION_DOWN seen while the text held clickable spans. On ACTION_UP it is
     * compared against the same 500 ms limit as the delayed message.
     */
    private var mTime: Long = 0

    // Reports a long click when the press lasts 500 ms
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                listener?.onLongClick(this@ControlClickSpanTextView)
            }
        }
    }

    /**
     * Long-press handling only applies when the text holds ClickableSpans; otherwise the touch goes
     * through the default handling. A tap reports onClick once, on ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The text is copied into a local so the Spannable check below can smart-cast it; the text
        // property itself cannot be smart-cast.
        val text = text
        if (text == null) {
            listener?.onClick(this)
            return super.onTouchEvent(event)
        }
        try {
            if (text is Spannable) {
                val start = 0
                val end = text.length
                val spans = text.getSpans(start, end, ClickableSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        mTime = System.currentTimeMillis()
                        handler.sendEmptyMessageDelayed(0, 500)
                    } else if (event?.action == MotionEvent.ACTION_UP) {
                        // A release more than 500 ms after the press counts as a long press, so it
                        // returns true and skips both onClick and the default handling. For
                        // example, a 700 ms press ends here.
                        if (System.currentTimeMillis() - mTime > 500) {
                            return true
                        }
                        // A shorter release cancels the pending long-click message and falls
                        // through to onClick and the default handling below.
                        handler.removeMessages(0)
                    } else if (event?.action == MotionEvent.ACTION_CANCEL) {
                        handler.removeMessages(0)
                    }
                } else {
                    if (event?.action == MotionEvent.ACTION_UP) listener?.onClick(this)
                    return super.onTouchEvent(event)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while reading spans still reports a click, whatever the action was.
            listener?.onClick(this)
            return super.onTouchEvent(event)
        }
        // Also reached when the text is not Spannable, so plain text gets onClick on release and
        // the default handling.
        if (event?.action == MotionEvent.ACTION_UP) listener?.onClick(this)
        return super.onTouchEvent(event)
    }

    fun setOnTouchEventListener(listener: TouchEventListener) {
        this.listener = listener
    }

    interface TouchEventListener {
        fun onClick(view: View)
        fun onLongClick(view: View)
    }
}
