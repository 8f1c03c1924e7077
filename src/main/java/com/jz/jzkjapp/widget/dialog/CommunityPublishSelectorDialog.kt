/*
 * A bottom sheet with two choices, article or question, plus a close button. The caller registers
 * both callbacks through setSelectCallBack, which returns the dialog so the call can be chained
 * after newInstance. Tapping a choice runs its callback and then dismisses the dialog, while close
 * only dismisses it. Both callbacks are nullable, so if none were set, a tap simply dismisses the
 * dialog.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick

class CommunityPublishSelectorDialog : BaseDialog() {

    private var selectArticleCallback: (() -> Unit)? = null
    private var selectQuestionCallback: (() -> Unit)? = null

    /**
     * Both callbacks are replaced together. Call this before the user can tap, since initView only
     * reads the fields when a click happens.
     */
    fun setSelectCallBack(selectArticleCallback: () -> Unit, selectQuestionCallback: () -> Unit): CommunityPublishSelectorDialog {
        this.selectArticleCallback = selectArticleCallback
        this.selectQuestionCallback = selectQuestionCallback
        return this
    }


    override fun initView(view: View) {

        requireView().findViewById<ImageView>(R.id.iv_dialog_community_publish_article).onClick {
            // The callback runs before the dismiss, while the dialog is still attached.
            selectArticleCallback?.invoke()
            // dismissAllowingStateLoss avoids an exception when the host's state has already been
            // saved.
            dismissAllowingStateLoss()
        }

        requireView().findViewById<ImageView>(R.id.iv_dialog_community_publish_question).onClick {
            selectQuestionCallback?.invoke()
            dismissAllowingStateLoss()
        }

        requireView().findViewById<ImageView>(R.id.iv_dialog_community_publish_close).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val mWindow = dialog?.window
        // The window can be null, so each call is skipped rather than throwing.
        mWindow?.setGravity(Gravity.BOTTOM)
        mWindow?.setWindowAnimations(R.style.bottom_dialog)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_community_publish_selector
    }

    companion object {
        fun newInstance(): CommunityPublishSelectorDialog {
            return CommunityPublishSelectorDialog()
        }
    }
}
