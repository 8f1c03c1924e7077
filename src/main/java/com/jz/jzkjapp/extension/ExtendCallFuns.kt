package com.jz.jzkjapp.extension

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.ui.play.ebook.EbookPlayActivity
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.onClick as debouncedClick

/**
 * Click listener that ignores a second tap within 500 ms (shared with the library's onClick).
 */
fun <T : View> T.onClick(block: (T) -> Unit) = debouncedClick(block)

/** Plain-call form: onClick(view) { ... }; a null view is skipped. */
@JvmName("onClickOf")
fun <T : View> onClick(view: T?, block: (T) -> Unit) {
    view?.debouncedClick(block)
}

/** The activity behind this context, or null (application, service, no context). */
val Context?.activity: AppCompatActivity?
    get() = this?.getActivity()

/** Opens the listen-to-e-book player on one chapter. */
fun Activity.startEbookAudioAct(productId: String, productType: String, chapterId: String) {
    if (!LocalRemark.isLogin()) {
        startLoginAct(false)
        return
    }
    val bundle = Bundle().apply {
        putString("intent_product_id", productId)
        putString("intent_product_type", productType)
        putString("intent_chapter_id", chapterId)
    }
    startAct(EbookPlayActivity::class.java, bundle, false)
    overridePendingTransition(R.anim.slide_bottom_in_act, R.anim.fade_out)
}

/** Opens the home screen on the purchased (已购) list. */
fun startMainActPurchased(context: Context?) = context.startMainToPurchased()
