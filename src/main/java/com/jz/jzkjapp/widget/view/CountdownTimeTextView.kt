/*
 * Text view that shows a fixed prefix followed by a remaining-time readout. setTextContent stores
 * the prefix, and setTime starts RxCountDownUtils, whose onExecute callback rewrites the text on
 * each tick until cancel or finish. Because the prefix is read on every tick, a new prefix also
 * takes effect mid-countdown.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melrenia.des.extension.keepInt
import com.melrenia.des.utils.RxCountDownUtils
import io.reactivex.disposables.Disposable

class CountdownTimeTextView : AppCompatTextView{
    constructor(context: Context):super(context)
    constructor(context: Context,attrs:AttributeSet?):super(context,attrs)
    constructor(context: Context,attrs:AttributeSet?,defStyle:Int):super(context,attrs,defStyle)

    private val countdown = RxCountDownUtils()

    private var content = ""

    fun setTextContent(text:String){
        this.content = text
    }

    fun setTime(time:Int){
        countdown.countdown(time,object :RxCountDownUtils.RxCountdownFinishedListener{
            override fun onFinished() {
                countdown?.cancel()
            }

            override fun onExecute(elapsed: Long?) {
                // Remaining seconds are time minus the elapsed count, with a null elapsed read as
                // zero. For example, 90061 gives 1天 followed by hours 1, minutes 1 and seconds 1,
                // each passed through keepInt(2). The day part is left out below 86400.
                val second = time - (elapsed?.toInt() ?: 0)
                val day = StringBuilder().append(if (second / 86400 > 0) "${second / 86400}天" else "")
                        .append((second / 3600 % 24).keepInt(2)).append(":")
                        .append((second / 60 % 60).keepInt(2)).append(":")
                        .append((second % 60).keepInt(2)).toString()
                this@CountdownTimeTextView.text = content + day
            }
        })
    }

    fun cancel(){
        countdown.cancel()
    }

    fun getDisposable(): Disposable? {
        return countdown.disposables
    }
}
