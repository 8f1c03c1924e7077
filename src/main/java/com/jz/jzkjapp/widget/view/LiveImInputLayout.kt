/*
 * Builds a one-row chat input bar for a live room, with a text box, send and cancel buttons, an
 * ask check box and a picture button that opens a single-photo picker. Every send path reports
 * through one host-set callback that takes the content, the ask flag, the @ user id string, a
 * picture flag and a size value. Text sends pass false and 0, while picture sends pass the picked
 * path, false, null, true and the picker's selectPosition. atUserList mirrors the @ spans in the
 * edit text: addAtUser adds to both, span deletion removes from the list, and the send button
 * clears both. Callbacks left unset are skipped through safe calls, so the host should register
 * them before the user interacts.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.utils.PhotoPickDialogUtil
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.layout_live_im_input.view.*

class LiveImInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var sendCallBack: ((content: String, isAsk: Boolean, atUsers: String?, isPicture: Boolean, imgSize: Int) -> Unit)? =
        null
    private var cancelCallBack: ((isAsk: Boolean) -> Unit)? = null
    private var isAskCallback: ((isAsk: Boolean) -> Unit)? = null
    // Kept free of duplicate userIds by addAtUser. Entries leave when their span is deleted or
    // after a send-button tap.
    private val atUserList: MutableList<AtUserInfo> = mutableListOf()
    // Remembered so the ask box can restore the picture button. Unchecking shows the button only
    // when this is true, and checking always hides it.
    private var sendPictureBtnVisible: Boolean = false
    private var onInputAtCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_im_input, this, true)
        background = ContextCompat.getDrawable(context, R.color.white)
        setPadding(0, dpToPx(7f), 0, dpToPx(7f))
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM

        ll_dialog_live_input_root.viewTreeObserver.addOnGlobalLayoutListener(
            OnViewGlobalLayoutListener(ll_dialog_live_input_root, dpToPx(75f))
        )

        edt_dialog_live_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Recomputed from the whole text on every change, so "" disables send and any
                // single character enables it.
                tv_dialog_live_input_send.isEnabled = edt_dialog_live_input.text.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Only IME_ACTION_SEND is consumed by returning true; other actions return false so
        // default editor handling runs.
        edt_dialog_live_input.setOnEditorActionListener { _, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    // On empty text a toast is shown, but only when the context is a
                    // BaseLiveActivity; otherwise nothing happens. This path leaves the text and
                    // atUserList as they are.
                    if (edt_dialog_live_input.text.toString().isNotEmpty()) {
                        sendCallBack?.invoke(
                            edt_dialog_live_input.text.toString(), cb_dialog_live_input_ask.isChecked,
                            edt_dialog_live_input.userIdString,
                            false, 0
                        )
                    } else {
                        (context as? BaseLiveActivity<*>)?.showToast("请输入想说的话~")
                    }
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        // Emptiness is not checked here; the watcher above keeps this button disabled while the
        // text is empty.
        tv_dialog_live_input_send.onClick {
            sendCallBack?.invoke(
                edt_dialog_live_input.text.toString(), cb_dialog_live_input_ask.isChecked,
                edt_dialog_live_input.userIdString,
                false, 0
            )
            // Clearing happens after the invoke, so the callback still receives the text and @
            // ids. setText also fires the watcher, which disables the button.
            edt_dialog_live_input.setText("")
            atUserList.clear()
        }
        tv_dialog_live_input_cancel.onClick {
            cancelCallBack?.invoke(cb_dialog_live_input_ask.isChecked)
        }
        iv_dialog_live_input_send_picture.onClick {
            // Only one photo can be picked and only the first path is used. An empty result sends
            // nothing, and the ask flag is always false for pictures.
            val pickDialog = PhotoPickDialogUtil.newInstance()
            pickDialog.setSelectCount(1)
                .setOnPickListener(object : PhotoPickDialogUtil.OnPickListener {
                    override fun onSelected(uriPath: List<String>) {
                        if (uriPath.isNotEmpty()) {
                            sendCallBack?.invoke(
                                uriPath[0], false, null,
                                true, pickDialog.selectPosition
                            )
                        }
                    }
                })
                .show(context.getActivity() as FragmentActivity)
        }
        // For example, with sendPictureBtnVisible true, checking hides the picture button and
        // unchecking shows it again. The ask state is then forwarded to the host.
        cb_dialog_live_input_ask.setOnCheckedChangeListener { buttonView, isChecked ->
            iv_dialog_live_input_send_picture.viewShow(!isChecked && sendPictureBtnVisible)
            isAskCallback?.invoke(isChecked)
        }
        // Keeps the list in step when the edit text drops an @ span; ids not in the list are
        // ignored.
        edt_dialog_live_input.setOnAtSpanDelCallback { userId ->
            atUserList.find { user -> user.userId == userId }?.let {
                atUserList.remove(it)
            }
        }
        edt_dialog_live_input.setOnAtCallback { onInputAtCallback?.invoke() }
    }

    data class AtUserInfo(val userName: String, val userId: String)

    // Focus is taken at once, but the keyboard request is posted 150 ms later on the calling
    // thread's looper. Any exception from it is printed and dropped.
    fun requestInputFocus(isShowSoftInput: Boolean = true) {
        edt_dialog_live_input.requestFocus()
        if (isShowSoftInput) {
            // 延时弹出软键盘
            Handler().postDelayed({
                try {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        edt_dialog_live_input,
                        0
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 150)
        }
    }

    fun addAtUser(atUserInfo: AtUserInfo, isNeedMask: Boolean = true) {
        // The ask box is hidden whenever this is called, even for a duplicate user. setIsManager
        // keeps it hidden while the list is non-empty.
        cb_dialog_live_input_ask.viewGone()
        // A repeated userId adds neither an entry nor a span. With isNeedMask false, an empty
        // prefix is passed instead of MASK_STR.
        if (atUserList.find { user -> user.userId == atUserInfo.userId } == null) {
            atUserList.add(atUserInfo)
            edt_dialog_live_input.addAtSpan(
                if (isNeedMask) MASK_STR else "",
                atUserInfo.userName,
                atUserInfo.userId
            )
        }
    }

    fun setIsManager(isManager: Boolean) {
        // For example, a non-manager with one pending @ user still keeps the box hidden.
        cb_dialog_live_input_ask.viewShow(!isManager && atUserList.isEmpty())
    }

    fun setIsAsk(isAsk: Boolean) {
        // A changed value fires the check listener set in init, so this also updates the picture
        // button and calls isAskCallback.
        cb_dialog_live_input_ask.isChecked = isAsk
    }

    // 设置发送图片进度条的显示
    fun sendPictureProgressVisible(visible: Boolean) {
        // Progress bar and picture icon are always set to opposite visibility, so exactly one of
        // them shows.
        pb_dialog_live_input_send_picture?.viewShow(visible)
        iv_dialog_live_input_send_picture?.viewShow(!visible)
    }


    // 设置发送图片的icon
    fun setPictureIcon(iconRes: Int) {
        iv_dialog_live_input_send_picture.setImageResource(iconRes)
    }

    // 设置发送图片按钮的显示状态
    fun sendPictureBtnVisible(visible: Boolean) {
        // This shows or hides the icon directly, regardless of the current ask state; later ask
        // changes consult the stored flag.
        sendPictureBtnVisible = visible
        iv_dialog_live_input_send_picture?.viewShow(visible)
    }


    // Attached in init to the input root with a 75dp cap, and re-evaluated on every global layout
    // pass of the tree.
    private class OnViewGlobalLayoutListener(
        private val view: View,
        private val maxHeight: Int,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Above the cap the height is pinned to maxHeight (75dp, which is 150px at density 2).
            // Otherwise it wraps content, so the box can grow with the text and shrink after it is
            // cleared.
            // The content's own height is measured at the box's width (0 while it is gone: then
            // it wraps), since a pinned box is never taller than the cap.
            val contentHeight = if (view.width > 0) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                view.measuredHeight
            } else 0
            if (contentHeight > maxHeight) {
                view.layoutParams.height = maxHeight
            } else {
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    companion object {
        /**
         * Prefix passed to addAtSpan when isNeedMask is true.
         */
        const val MASK_STR = "@"
    }

    // Replaces any earlier callback, since only one is held; the other setters below behave the
    // same way.
    fun setOnSendCallback(sendCallBack: ((content: String, isAsk: Boolean, atUsers: String?, isPicture: Boolean, imgSize: Int) -> Unit)) {
        this.sendCallBack = sendCallBack
    }

    fun setOnCancelCallback(cancelCallBack: ((isAsk: Boolean) -> Unit)) {
        this.cancelCallBack = cancelCallBack
    }

    fun setIsAskCallback(isAskCallback: (isAsk: Boolean) -> Unit) {
        this.isAskCallback = isAskCallback
    }

    fun setOnInputAtCallback(callBack: () -> Unit) {
        onInputAtCallback = callBack
    }
}
