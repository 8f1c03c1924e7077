/*
 * Collects feedback text, an optional contact phone and a picture list capped through maxSeletced
 * at 4, then submits them through FeedbackPresenter, which reports back through the FeedbackView
 * callbacks. On submit, the pictures are uploaded first, and the returned file paths go to one of
 * two presenter calls, chosen by the id read from the launching intent. Success closes the screen
 * and opens a result page, while failures are shown as toasts. The tips text also carries a
 * tappable hotline number that starts a phone call.
 */
package com.jz.jzkjapp.ui.main.mine.feedback

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startResultAct
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.widget.view.BottomView
import com.jz.jzkjapp.widget.view.PickPicListView
import com.melrenia.des.utils.SystemUtil
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseActivity<FeedbackPresenter>(),FeedbackView {

    // Category id from the intent extra "intent_id". The default of -1 means none was passed, and
    // it routes the submission to submit instead of submitAcademy.
    var listId = -1

    override fun loadPresenter(): FeedbackPresenter {
        return FeedbackPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_feedback
    }

    override fun initViewAndData() {
        setNavBarTitle("帮助与反馈", lly_feedback_bottom)
        val bar = ImmersionBar.with(this,false)
        bar.keyboardEnable(true)
        bar.init()
        listId = intent.getIntExtra("intent_id", -1)
        edt_feedback_input_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Shows the current length against 200; for example, 37 typed characters display
                // as "37/200".
                tv_feedback_input_length.text = "${s.length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        this.rlv_feedback_pick_pic.maxSeletced = 4
        this.rlv_feedback_pick_pic.callback = object : PickPicListView.Callback {
            override fun onDataChanged(size: Int) {
                // Keeps the picture counter in step with the picker; for example, two picked
                // pictures show "2/4".
                this@FeedbackActivity.tv_feedback_pic_length.text = "$size/4"
            }
        }
        lly_feedback_bottom.setText("提交")
        lly_feedback_bottom.setOnEventListener(object : BottomView.OnEventListener {
            override fun onBtnClick() {
                // The content is trimmed, so input of only spaces counts as empty. In that case
                // the field's hint is reused as the toast prompt, and no loading dialog or upload
                // starts.
                val s = edt_feedback_input_content.text.toString().trim()
                if (s.isEmpty()) {
                    showToast(this@FeedbackActivity.edt_feedback_input_content.hint.toString())
                    return
                }
                showLoadingDialog(false)
                // The pictures are uploaded before anything else. Only when the upload succeeds
                // are their file_path values sent along with the trimmed text and the phone field.
                mPresenter.uploads(this@FeedbackActivity.rlv_feedback_pick_pic.getList(), object : UpLoadPhotoUtil.OnUploadListListener {
                    override fun uploadSuccess(results: MutableList<UpLoadResultBean>) {
                        if (listId != -1) {
                            mPresenter.submitAcademy(s, this@FeedbackActivity.edt_feedback_input_tel.text.toString(), results.map { it.file_path }, listId)
                        } else {
                            mPresenter.submit(s, this@FeedbackActivity.edt_feedback_input_tel.text.toString(), results.map { it.file_path })
                        }

                    }

                    override fun uploadFailure(msg: String?) {
                        showToast("图片上传失败!")
                    }
                })
            }
        })
        tv_feedback_tips.text = "您也可以到『示例帮助台』公众号联系我们，或者直接拨打4001234567，我们将竭诚为您服务。\n服务时间：周一到周五 09:00-22:00"
        val builder = SpannableStringBuilder(tv_feedback_tips.text)
        val i = builder.indexOf("4001234567")
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                SystemUtil.callPhone(this@FeedbackActivity, "4001234567")
            }

            override fun updateDrawState(ds: TextPaint) {//去掉下划线
                // Because super is not called, the default link colour is not applied either, so
                // the visible colour comes from the ForegroundColorSpan set below.
                ds.isLinearText = true
                ds.bgColor = resources.getColor(R.color.transparent)
            }
        }
        // Both spans start at the index found for the number and cover exactly its characters.
        builder.setSpan(clickSpan, i, i + "4001234567".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_5A6EA0)),
                i, i + "4001234567".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tv_feedback_tips.text = builder
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        tv_feedback_tips.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun submitSuccess(t: Any) {
        dismissLoadingDialog()
        // This screen is finished before the result page is started, so leaving the result page
        // does not come back to the feedback form.
        finish()
        startResultAct(this, "帮助与反馈", "反馈成功", "谢谢反馈，请您耐心等待，我们会尽快处理，给你带来的不便敬请谅解")
    }
}
