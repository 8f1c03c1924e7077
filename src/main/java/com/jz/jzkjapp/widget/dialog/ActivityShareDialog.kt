/*
 * Builds a bottom share sheet whose rows and previews depend on which content fields are non-null
 * when initView runs: a link, a link without a copy row, a poster bitmap, a poster view or a
 * topic-discussion comment. Callers fill these fields and the two listeners on an instance from
 * newInstance before its view is created. Each action then works through every non-null field in
 * turn, so setting more than one field produces one share or save per field. onStart stretches the
 * window to fill the screen, so the root layout also serves as the tap-outside area.
 */
package com.jz.jzkjapp.widget.dialog

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.ShareDetailBean
import com.jz.jzkjapp.model.TopicDiscussCommentBean
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.utils.ShareUtil
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.SystemUtil

@Deprecated("ShareDialog 替代")
class ActivityShareDialog : BaseDialog() {

    /**
     * Controls the copy-link row and feeds both WeChat actions. shareLinkWithoutCopyBean is shared
     * the same way but never shows the copy row.
     */
    var shareLinkBean: ShareDetailBean? = null
    var topicDiscussCommentShareBean: TopicDiscussCommentBean.CommentListBean? = null
    var shareLinkWithoutCopyBean: ShareDetailBean? = null
    /**
     * Added as a child of the root layout, so it must not already have a parent, or Android's
     * addView throws.
     */
    var sharePostView: View? = null
    var sharePostBitmap: Bitmap? = null
    /**
     * Not read anywhere in this class.
     */
    var um = ""

    /**
     * Called before the share calls run, and only when WeChat is installed.
     */
    var listener: ShareDialogEventListener? = null

    /**
     * Fired only by the close button and the root tap. Dismissals after copy, save or share skip
     * it.
     */
    var dismissListener: ShareDialogDismissListener? = null

    companion object {
        fun newInstance(): ActivityShareDialog {
            return ActivityShareDialog()
        }
    }

    /**
     * Reads every content field once, so values set after the view is built do not change which
     * rows or previews appear.
     */
    override fun initView(view: View) {

        view.findViewById<LinearLayout>(R.id.lly_share_dialog_copy_link)
            .viewShow(shareLinkBean != null)

        // Shown for a bitmap or a comment card only. A poster supplied as sharePostView alone gets
        // no save row.
        view.findViewById<LinearLayout>(R.id.lly_share_dialog_save_image)
            .viewShow(sharePostBitmap != null || topicDiscussCommentShareBean != null)

        // The bitmap is shown inside a card. The WeChat actions share that card, not the raw
        // bitmap.
        sharePostBitmap?.run {

            view.findViewById<CardView>(R.id.cv_dialog_activity_share_post)
                .viewVisible()

            view.findViewById<ImageView>(R.id.iv_dialog_activity_share_post)
                .setImageBitmap(this)

        }

        sharePostView?.run {

            view.findViewById<RelativeLayout>(R.id.lly_share_dialog_root)
                .addView(this)

        }

        // Null strings become empty text, so missing fields leave views blank instead of printing
        // null.
        topicDiscussCommentShareBean?.run {
            LogUtil.i("share_img_bg -- " + share_img_bg)

            view.findViewById<CardView>(R.id.cv_share_topic_discuss_comment).viewVisible()
            view.findViewById<ImageView>(R.id.iv_share_topic_discuss_comment_bg)
                .loadNormalNoDef(share_img_bg ?: "")
            view.findViewById<ImageView>(R.id.iv_share_topic_discuss_comment_userlogo)
                .loadCircle(user_avatar ?: "", R.mipmap.icon_def_avatar)
            view.findViewById<TextView>(R.id.tv_share_topic_discuss_comment_username)
                .text = username ?: ""
            view.findViewById<TextView>(R.id.tv_share_topic_discuss_comment_des)
                .text = comment ?: ""
            view.findViewById<TextView>(R.id.tv_share_topic_discuss_comment_from_title)
                .text = "引自：简知 X 姐姐的第二课堂"
            view.findViewById<TextView>(R.id.tv_share_topic_discuss_comment_from_des)
                .text = "话题讨论 #$share_topic_title#"
        }

        view.findViewById<TextView>(R.id.tv_dialog_share_close).setOnClickListener {
            dismissListener?.onDismiss()
            dismiss()
        }

        // Copies shareLinkBean's link and then shows a confirmation toast. The toast runs even
        // when shareLinkBean is null.
        view.findViewById<TextView>(R.id.tv_share_dialog_copy_link).onClick {
            dismiss()
            shareLinkBean?.run {
                SystemUtil.copy(context, link)
            }
            (context as BaseActivity<*>).showToast("已复制到粘贴板")
        }

        // When a bitmap and a comment are both set, both posters are saved.
        view.findViewById<LinearLayout>(R.id.lly_share_dialog_save_image).onClick {
            sharePostBitmap?.run {
                FileUtils.saveToLocal(requireActivity(), this, "三周年活动海报")
            }
            topicDiscussCommentShareBean?.run {
                // the dialog stays open when the poster bitmap can't be created
                val bitmap = BitmapUtil.createBitmapFromView(view.findViewById<CardView>(R.id.cv_share_topic_discuss_comment))
                    ?: return@onClick
                FileUtils.saveToLocal(requireActivity(), bitmap, "专题话题评论海报")
            }
            dismiss()
        }

        // Without WeChat installed, this shows a toast and returns early, so the dialog stays
        // open. Otherwise every non-null content field is shared in field order, then the dialog
        // closes.
        view.findViewById<TextView>(R.id.tv_share_dialog_friend).onClick {
            if (WechatLoginUtil.newInstance().isWXAppInstalled(context))
                listener?.onShareFriend()
            else {
                (activity as BaseActivity<*>).showToast("请先安装微信!")
                return@onClick
            }
            shareLinkBean?.run {

                ShareUtil.shareWeChatFriend(requireActivity(), name, des, link, logo)
            }

            shareLinkWithoutCopyBean?.run {

                ShareUtil.shareWeChatFriend(requireActivity(), name, des, link, logo)
            }

            sharePostBitmap?.run {
                ShareUtil.shareImgWeChatFriend(
                    requireActivity(),
                    view.findViewById<CardView>(R.id.cv_dialog_activity_share_post)
                )
            }

            sharePostView?.run {
                ShareUtil.shareImgWeChatFriend(requireActivity(),this)
            }

            topicDiscussCommentShareBean?.run {
                ShareUtil.shareImgWeChatFriend(
                    requireActivity(),
                    view.findViewById<CardView>(R.id.cv_share_topic_discuss_comment)
                )
            }

            dismiss()
        }

        // Same flow as the friend action, but each item goes to WeChat Moments through the trend
        // variants.
        view.findViewById<TextView>(R.id.tv_share_dialog_trend).onClick {
            if (WechatLoginUtil.newInstance().isWXAppInstalled(context))
                listener?.onShareTrend()
            else {
                (activity as BaseActivity<*>).showToast("请先安装微信!")
                return@onClick
            }
            shareLinkBean?.run {
                ShareUtil.shareWeChatTrend(requireActivity(), name, des, link, logo)
            }
            shareLinkWithoutCopyBean?.run {

                ShareUtil.shareWeChatTrend(requireActivity(), name, des, link, logo)
            }
            sharePostBitmap?.run {
                ShareUtil.shareImgWeChatTrend(
                    requireActivity(),
                    view.findViewById<CardView>(R.id.cv_dialog_activity_share_post)
                )
            }

            sharePostView?.run {
                ShareUtil.shareImgWeChatTrend(requireActivity(), this)
            }

            topicDiscussCommentShareBean?.run {
                ShareUtil.shareImgWeChatTrend(
                    requireActivity(),
                    view.findViewById<CardView>(R.id.cv_share_topic_discuss_comment)
                )
            }

            dismiss()
        }

        // This root covers the whole screen, so a tap that lands on it and not on a clickable
        // child closes the sheet.
        view.findViewById<RelativeLayout>(R.id.lly_share_dialog_root).onClick {
            dismissListener?.onDismiss()
            dismiss()
        }

    }

    override fun getLayout(): Int {
        return R.layout.dialog_activity_share
    }

    /**
     * Window changes are made in onStart, where the dialog's window is used. Matching the parent
     * in both directions lets the root layout fill the screen while content sits at the bottom.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(attributes)
    }

    interface ShareDialogEventListener {
        fun onShareFriend()
        fun onShareTrend()
    }

    interface ShareDialogDismissListener {
        fun onDismiss()
    }
}
