/*
 * A live-room prompt card that shows a teacher's avatar and question text and reports taps to two
 * callbacks. Click listeners are bound in onFinishInflate, so the view is meant to be inflated
 * from a layout that contains its child ids. initData can then be called for each incoming
 * questionnaire message to refresh the content.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick

class LiveQuestionnaireView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Read at click time, so it may be set after inflation; while it is null, a button tap does
     * nothing.
     */
    var clickCallback: (() -> Unit)? = null

    var closeCallback: (() -> Unit)? = null

    private var questionnaireEventBean: IMCustomMsgBean? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        addListener()
    }

    private fun addListener() {
        findViewById<TextView>(R.id.btn_live_im_questionnaire)?.apply {
            onClick {
                clickCallback?.invoke()
            }
        }

        findViewById<ImageView>(R.id.iv_live_im_questionnaire_close).apply {
            onClick {
                closeCallback?.invoke()
            }
        }
    }

    fun initData(questionnaireEventBean: IMCustomMsgBean) {
        this.questionnaireEventBean = questionnaireEventBean

        findViewById<ImageView>(R.id.iv_live_im_questionnaire_avatar)?.apply {
            loadCircle(questionnaireEventBean.teacher_avatar.orEmpty())
        }

        findViewById<TextView>(R.id.tv_live_im_questionnaire_content)?.apply {
            text = "${questionnaireEventBean.teacher_name}向您提问"
        }

        // The ring and avatar animations start only when that view has no Animation attached, so
        // calling again while one is attached does not restart it.
        if (findViewById<ImageView>(R.id.ring_live_im_questionnaire).animation == null) {
            AnimatorUtil.liveQuestionnaireRingAnim(findViewById<ImageView>(R.id.ring_live_im_questionnaire))
        }

        if (findViewById<ImageView>(R.id.iv_live_im_questionnaire_avatar).animation == null) {
            AnimatorUtil.liveQuestionnaireTeacherAvatarAnim(findViewById<ImageView>(R.id.iv_live_im_questionnaire_avatar))
        }
    }
}
