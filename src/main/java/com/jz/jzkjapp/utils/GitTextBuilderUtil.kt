/*
 * Builds text for a TextView that starts with an animated GIF read from a raw resource. The GIF
 * becomes an AnimatedGifDrawable placed as an AnimatedImageSpan ahead of content. If loading fails
 * before the span is attached, the result is just content.
 */
package com.jz.jzkjapp.utils

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.jz.jzkjapp.utils.git.AnimatedGifDrawable
import com.jz.jzkjapp.utils.git.AnimatedImageSpan
import java.io.InputStream

object GitTextBuilderUtil {
    fun handler(context: Resources, gifTextView: TextView, gitName:Int, content: String): SpannableStringBuilder {

        // The leading "p" is a one-character placeholder that the GIF span at [0, 1) draws over.
        // Without a span it is removed again.
        val spannableStringBuilder = SpannableStringBuilder("p${content}")
       try {
            //从raw文件夹中获取gif,获取资源id
            var ra: InputStream = context.openRawResource(gitName)
            val animatedGifDrawable: AnimatedGifDrawable =
                AnimatedGifDrawable(ra) {gifTextView.postInvalidate()}
            val span = AnimatedImageSpan(animatedGifDrawable)
            //最后一行应用到spannableStringBuilder
            spannableStringBuilder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ra.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Checked instead of deleting outright: if only close() threw, the span is already
            // attached and its placeholder must stay.
            if (spannableStringBuilder.getSpans(0, 1, AnimatedImageSpan::class.java).isEmpty()) {
                spannableStringBuilder.delete(0, 1)
            }
        }
        return spannableStringBuilder
    }

}
