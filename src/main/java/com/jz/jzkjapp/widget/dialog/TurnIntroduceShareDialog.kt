/*
 * A bottom dialog that shows one of several marketing texts. The user can cycle through the texts,
 * copy the current one, and share an image to WeChat friends or moments. newInstance stores the
 * texts, the share type and alliance_spm in the arguments, and keeps the bitmap in a field. The
 * exit button shares according to the type, dismisses, reports the action through turnRecord and
 * then calls clickBtnCallback. The next button copies the shown text and then clicks the exit
 * button, so it takes the same share-and-report path. In landscape, onStart also hides the system
 * bars.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.view.ShapeTextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.utils.ShareUtil
import com.melrenia.des.extension.viewShowOrInvisible
import com.melrenia.des.utils.SystemUtil

// 营销内容分享页面
class TurnIntroduceShareDialog : BaseDialog() {

    private lateinit var msgList:List<String>
    /**
     * Set only by newInstance. If it is null, the exit button shares nothing but still dismisses
     * and reports.
     */
    private var shareBitmap: Bitmap? = null
    private var shareType: Int = TYPE_FRIEND
    private var alliance_spm: String? = null
    /**
     * Counts presses of the change button. It only grows, and the modulo in the click handler maps
     * it to a valid index.
     */
    private var position: Int = 0
    /**
     * Called last in the exit click, after the dismiss and the report request have started.
     */
    var clickBtnCallback :(()->Unit)? =null

    /**
     * msgList always has at least one entry because newInstance adds one, so index 0 never throws.
     * The messages, type and alliance_spm are read back from the arguments, so a dialog the system
     * recreates still has them; the bitmap is not kept there, so a recreated dialog shares nothing.
     */
    override fun initView(view: View) {
        msgList = requireArguments().getStringArrayList("msg_list")!!
        shareType = requireArguments().getInt("share_type", TYPE_FRIEND)
        alliance_spm = requireArguments().getString("alliance_spm")
        requireView().findViewById<TextView>(R.id.tv_dialog_teacher_detail_content)
            .setText(msgList[0])
        requireView().findViewById<ShapeTextView>(R.id.tv_dialog_turn_introduce_share_exit)
            .setOnClickListener {
                // TYPE_SAVE skips sharing entirely. Any value other than TYPE_FRIEND falls through
                // to sharing to moments.
                if(shareType!= TYPE_SAVE) {
                    shareBitmap?.let { bitmap ->
                        if (shareType == TYPE_FRIEND) {
                            ShareUtil.shareImgWeChatFriend(requireActivity(), bitmap)
                        } else {
                            ShareUtil.shareImgWeChatTrend(requireActivity(), bitmap)
                        }
                    }
                }
                dismissAllowingStateLoss()
                turnRecord()
                clickBtnCallback?.invoke()
            }
        requireView().findViewById<TextView>(R.id.tv_dialog_turn_introduce_share_change)
            .viewShowOrInvisible(msgList.size>1)
        requireView().findViewById<TextView>(R.id.tv_dialog_turn_introduce_share_change)
            .setOnClickListener {
                // For example, with 3 messages, after 4 presses position is 4, and 4 % 3 = 1 shows
                // the second text.
                position ++
                requireView().findViewById<TextView>(R.id.tv_dialog_teacher_detail_content)
                    .setText(msgList[position % msgList.size])
            }
        requireView().findViewById<ShapeTextView>(R.id.tv_dialog_turn_introduce_share_next)
            .setOnClickListener {
                SystemUtil.copy(context, requireView().findViewById<TextView>(R.id.tv_dialog_teacher_detail_content).text.toString())
                showToast("复制成功")
                // Reuses the exit handler, so copying also shares, dismisses, reports and calls
                // clickBtnCallback.
                requireView().findViewById<ShapeTextView>(R.id.tv_dialog_turn_introduce_share_exit).performClick()
            }
    }

    private fun turnRecord(){
        // The type sent is fixed at 2. alliance_spm is added only when it is non-null.
        val map = hashMapOf<String, Any>(
            "type" to 2
        )
        alliance_spm?.let{
            map["alliance_spm"] = it
        }
        Http.httpMarketingService
            .turnRecord(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object:CommonSubscriber<Any>(){
                // Both failure and success are ignored, and the subscription is not kept anywhere.
                override fun onError(e: ApiException) {}
                override fun onSuccess(t: Any) {
                }
            })
            .isDisposed
    }

    override fun onStart() {
        super.onStart()
        var window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        // In landscape, the navigation bar and the status bar are hidden while the dialog is
        // shown.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }

    override fun getLayout() = R.layout.dialog_turn_introduce_share

    companion object{

        /**
         * TYPE_FRIEND, TYPE_TREND and TYPE_SAVE are the share_type values that the exit handler
         * checks.
         */
        const val TYPE_FRIEND = 0
        const val TYPE_TREND = 1
        const val TYPE_SAVE = 2

        fun newInstance(
            msgList: MutableList<String>,
            shareBitmap: Bitmap?,
            type: Int = TYPE_FRIEND,
            alliance_spm: String? = null
        ): TurnIntroduceShareDialog {
            val dialog = TurnIntroduceShareDialog()
            // This adds to the caller's own list, so the caller sees the extra entry too.
            if(msgList.isEmpty()){
                msgList.add("")
            }
            dialog.arguments = Bundle().apply {
                // Copied into an ArrayList because putStringArrayList requires that type.
                putStringArrayList("msg_list", ArrayList(msgList))
                putString("alliance_spm", alliance_spm)
                putInt("share_type", type)
            }
            // Held only in this field, outside the arguments.
            dialog.shareBitmap = shareBitmap
            return dialog
        }
    }

}
