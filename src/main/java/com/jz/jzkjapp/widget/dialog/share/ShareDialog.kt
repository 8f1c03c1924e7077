/*
 * ShareDialog is a bottom-anchored, full-screen dialog fragment for sharing content to WeChat
 * friends or Moments, saving a poster image, or copying a link. Callers configure it with the
 * chained setters (setShareType, setShareLink, setH5Type, setShareBitmap) before it is shown,
 * because initView reads those fields once. initView passes shareType and bean to
 * ShareDialogManager, whose callback delivers the poster bitmap shown in iv_share. Each click
 * handler picks its share path from shareType, link and bean, records statistics through
 * shareEvent and notifies the listeners.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.hjq.permissions.XXPermissions
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.openMimi
import com.jz.jzkjapp.model.H5ShareBean
import com.jz.jzkjapp.model.ShareMiniBean
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.utils.PermissionUtils
import com.jz.jzkjapp.utils.ShareUtil
import com.jz.jzkjapp.utils.UMMananger
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.SystemUtil
import kotlinx.android.synthetic.main.dialog_share.view.*

open class ShareDialog : BaseDialog() {
    // Builds the share fragment for the current type. It also holds shareFragment and the optional
    // shareDialogStatisticBean that shareEvent reads.
    protected var shareDialogManager = ShareDialogManager()

    // When non-null, getShareBitmap renders this view instead of reading the bitmap shown in
    // iv_share.
    private var shareView: View? = null

    /**
     * 分享类型
     */
    @JvmField
    var shareType = 0
    // Payload handed to the manager and the share handlers. For WECHAT_MIMI it is a ShareMiniBean;
    // for an H5 image share it is the base64 value. The image branches require it to be non-null.
    var bean: Any? = null
        //分享数据
    var shareTypeListener: ShareDialogTypeEventListener? = null

    // Notified after a click action succeeds or starts. onCopyLink has an empty default, so
    // implementers only need the other three.
    interface ShareDialogTypeEventListener {
        //分享到微信好友
        fun onShareWeiXing()

        //分享到朋友圈
        fun onShareTrend()

        //保存海报
        fun onSavePostCard()

        //复制链接
        fun onCopyLink() {}
    }

    // Invoked from onDismiss after any loading dialog on the host activity is closed.
    var dismissListener: AcademyShareDialogDismissListener? = null

    interface AcademyShareDialogDismissListener {
        fun onDismiss()
    }

    // 详情页分享的实体
    @JvmField
    var linkName: String? = null
    @JvmField
    var linkDes: String? = null
    @JvmField
    var link: String? = null
    @JvmField
    var linkLogo: String? = null

    //点击微信或者朋友圈分享的回调事件
    var shareClickCallback: (() -> Unit)? = null

    //是否显示保存海报按钮
    var isShowSaveImg: Boolean? = null

    //生成海报时候自动保存
    var isAutoSavePoster: Boolean? = null

    //领先计划签到分享所需要的
    var academyName: String? = ""
    // Kept so that showImgVisible can narrow the visible buttons to the bean's actions list.
    private var h5ShareBean: H5ShareBean? = null

    /**
     * @param bitmapUrl 可以是分享图片地址，subject类型: 对象
     */
    fun setShareType(shareType: Int, bitmapUrl: Any?=null): ShareDialog {
        this.shareType = shareType
        // A null argument keeps the previous bean, so setShareType(LINK_TYPE) alone does not clear
        // an earlier payload.
        if (bitmapUrl!=null){
            bean = bitmapUrl
        }
        return this
    }

    /**
     * 每个字段只有部分场景需要,不需要传递会是null
     *
     * @param linkName  如果是详情分享的话,这个是详情名称
     * @param linkDes   如果是详情分享的话,这个是详情分享的描述
     * @param link      分享的链接:详情/H5的..(linkName\linkDes\linkLogo (选填))
     * @param linkLogo  分享的链接的图标(linkName\linkDes\link(选填))
     */
    fun setShareLink(
        linkName: String? = null,
        linkDes: String? = null,
        link: String? = null,
        linkLogo: String? = null
    ): ShareDialog {
        // All four fields are overwritten, so any omitted argument resets that field to null.
        this.linkName = linkName
        this.linkDes = linkDes
        this.link = link
        this.linkLogo = linkLogo
        return this
    }

    // Maps the H5 type code: 1 sets LINK_TYPE plus title, desc, link and icon; 2 sets
    // IMAGE_SHARE_TYPE with base64 as bean; 3 sets WECHAT_MIMI with a ShareMiniBean. Any other
    // code leaves shareType unchanged. A null argument also clears h5ShareBean.
    fun setH5Type(bean: H5ShareBean?): ShareDialog {
        h5ShareBean = bean
        h5ShareBean?.let {
            when (it.type) {
                1 -> {
                    setShareType(LINK_TYPE)
                    setShareLink(h5ShareBean?.title, h5ShareBean?.desc, h5ShareBean?.h5_link, h5ShareBean?.icon)
                }
                2 -> {
                    setShareType(IMAGE_SHARE_TYPE, h5ShareBean?.base64)
                }
                3 -> {
                    setShareType(WECHAT_MIMI, ShareMiniBean(it.user_name, it.mini_path))
                }
                else -> {}
            }
        }
        return this
    }

    override fun initView(view: View) {
        // A shareType of 0 means it was never set. The method returns before any view setup or
        // listeners are attached. Dev builds print a stack trace from a thrown-and-caught
        // exception, and other builds log an error.
        if (shareType == 0) {
            if (!RunEnvironmentConfig.isDevEnvironment()) {
                LogUtil.e("必须设置setShareType,如果是分享链接类型需要setShareLink")
            } else {
                try {
                    throw NullPointerException("必须设置setShareType,如果是分享链接类型需要setShareLink")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return
        }
        // Runs when the manager has a poster bitmap. The UI work is skipped if the activity is
        // gone, but the loading dialog is dismissed in both cases.
        shareDialogManager.initShareFragment(shareType, this, bean) { bitmap ->
            activity?.takeIf { !it.isDestroyed }?.let {
                initPosterLayoutParams(bitmap)
                requireView().iv_share.setImageBitmap(bitmap)
                shareDialogManager.showPosterInAnim(requireView().iv_share)
                // getShareBitmap prefers shareView when one is set, so the auto-saved image may
                // come from that view rather than the bitmap just delivered.
                autoSavePoster(getShareBitmap())
            }
            (activity as? BaseActivity<*>)?.dismissLoadingDialog()
        }
        // Copy link shows only when link is non-null. Save image shows for IMAGE_SHARE_TYPE or
        // when isShowSaveImg is true, with null treated as false. showImgVisible runs next and
        // overrides both for H5 shares.
        requireView().lly_share_dialog_copy_link.viewShow(link != null)
        requireView().lly_share_dialog_save_image.viewShow(shareType == IMAGE_SHARE_TYPE || isShowSaveImg == true)
        showImgVisible(h5ShareBean)
        addListener()
    }

    // Hides all four buttons, then re-shows them by action code: 1 friend, 2 Moments, 3 save, 4
    // copy. Unknown codes are ignored. For example, actions [2, 4] leave only Moments and copy
    // link visible. A null bean changes nothing.
    private fun showImgVisible(h5ShareBean: H5ShareBean?) {
        h5ShareBean?.let { bean ->
            requireView().ll_share_dialog_friend.viewGone()
            requireView().ll_share_dialog_trend.viewGone()
            requireView().lly_share_dialog_save_image.viewGone()
            requireView().lly_share_dialog_copy_link.viewGone()
            bean.actions?.forEach {
                when (it) {
                    1 -> {
                        requireView().ll_share_dialog_friend.viewVisible()
                    }
                    2 -> {
                        requireView().ll_share_dialog_trend.viewVisible()
                    }
                    3 -> {
                        requireView().lly_share_dialog_save_image.viewVisible()
                    }
                    4 -> {
                        requireView().lly_share_dialog_copy_link.viewVisible()
                    }
                }
            }
            // With no actions to offer, the dialog closes itself after 300 ms.
            if (bean.actions.isNullOrEmpty()) {
                // Posting on a view defers the call to the main thread. dismissAllowingStateLoss
                // avoids the state-loss exception if the host state has already been saved.
                requireView().tv_share_dialog_friend.postDelayed({
                    if (activity?.isDestroyed == true) {
                        return@postDelayed
                    }
                    dismissAllowingStateLoss()
                }, 300)
            }
        }
    }

    // Sets the poster height to the root height minus 60dp, or 400dp when the root is not laid out
    // yet (height 0). Example: a 1800 px root at density 3 gives 1800 − 180 = 1620 px. Subclasses
    // can override this.
    open fun initPosterLayoutParams(bitmap: Bitmap?) {
        requireView().iv_share.layoutParams = requireView().iv_share.layoutParams?.apply {
            height = if (requireView().lly_share_dialog_root.height > 0) requireView().lly_share_dialog_root.height - DensityUtil.dp2px(60f) else DensityUtil.dp2px(400f)
        }
    }

    fun setShareBitmap(shareView: View?) {
        this.shareView = shareView
    }

    val shareFragment: Fragment?
        get() = shareDialogManager.shareFragment

    // Returns a fresh render of shareView if set; otherwise it returns the bitmap currently in
    // iv_share, or null if that drawable is not a BitmapDrawable.
    open fun getShareBitmap(): Bitmap? {
        return if (shareView != null) {
            BitmapUtil.createBitmapFromView(shareView!!)
        } else {
            ((requireView().iv_share?.drawable as? BitmapDrawable))?.bitmap
        }
    }

    protected fun addListener() {
        requireView().tv_dialog_share_close.setOnClickListener {
            dismiss()
        }

        // Does nothing without a bitmap. If storage is granted, it dismisses, saves under "图片"
        // plus a 14-digit timestamp, and notifies. If denied, it shows a tips dialog leading to
        // the permission settings.
        requireView().lly_share_dialog_save_image?.onClick {
            getShareBitmap()?.let { bitmap ->
                PermissionUtils().checkStorage(requireContext(), {
                    dismiss()
                    FileUtils.saveToLocal(requireActivity(), bitmap, "图片" + DateUtil.getCurDateStr("yyyyMMddHHmmss"))
                    shareTypeListener?.onSavePostCard()
                }, {
                    TipsDialog.newInstance().run {
                        tips = "您未打开【存储】权限，请到设置中打开权限"
                        btnConfirmText = "去设置"
                        btnCancelText = "取消"
                        isViewShowCancelBtn = true
                        onClickListener = object : TipsDialog.OnClickListener {
                            override fun onConfirmClick() {
                                this@ShareDialog.context?.let {
                                    // Opens the permission settings page for the Android
                                    // all-files-access permission through XXPermissions.
                                    XXPermissions.startPermissionActivity(it, "android.permission.MANAGE_EXTERNAL_STORAGE")
                                }
                            }

                            override fun onCancelClick() {}
                        }
                        show(this@ShareDialog.context?.getActivity()?.supportFragmentManager)
                    }
                })
                // Recorded after the permission check starts, not inside the granted branch.
                shareEvent("保存图片")
            }
        }

        //复制链接
        requireView().tv_share_dialog_copy_link.setOnClickListener {
            // The dialog closes before the null check, so with no link the click only dismisses.
            // The toast appears only when context is a BaseActivity.
            dismiss()
            if (link == null) return@setOnClickListener
            link?.let { link ->
                SystemUtil.copy(
                    context,
                    link
                )
            }
            if (context is BaseActivity<*>) {
                (context as BaseActivity<*>).showToast("已复制到粘贴板")
            }
            shareEvent("复制链接")
            shareTypeListener?.onCopyLink()
        }

        //微信好友
        requireView().tv_share_dialog_friend.setOnClickListener {
            // The install check comes before the callbacks and statistics, so nothing is reported
            // when WeChat is missing. The toast needs a BaseActivity host.
            if (!WechatLoginUtil.newInstance().isWXAppInstalled(context)) {
                if (activity is BaseActivity<*>) {
                    (activity as BaseActivity<*>).showToast("请先安装微信!")
                }
                return@setOnClickListener
            }
            shareClickCallback?.invoke()
            shareTypeListener?.onShareWeiXing()
            shareEvent("微信好友")
            // The actual share and the dismiss run only inside the tips-dialog callback.
            DialogUtil.showOpenWechatTipsDialog(activity) {
                // Branches are tried in this order: deprecated detail type, mini program, link
                // present, then image. For the detail type, linkName "X" with an empty linkDes
                // gives the title 我在简知学习《X》.
                if (shareType == ShareDialog.DETAIL_TYPE) {
                    ShareUtil.shareWeChatFriend(
                        requireActivity(),
                        if (linkDes.isNullOrEmpty()) "我在简知学习《$linkName》" else linkDes,//标题
                        "我很忙，但依然坚持每天学习25分钟",//描述
                        link
                    )
                } else if (shareType == WECHAT_MIMI) {
                    val bean = bean as? ShareMiniBean
                    bean?.let {
                        // A null origin id is passed on as an empty string; a bean that is not a
                        // ShareMiniBean skips the open.
                        activity?.openMimi(bean.miniOriginId?:"",bean.miniPage)
                    }
                } else {
                    if (link != null) {
                        ShareUtil.shareWeChatFriend(
                            requireActivity(),
                            linkName ?: "",//标题
                            linkDes ?: "",//描述
                            link ?: "",
                            linkLogo
                        )
                    } else {
                        // An image share needs a non-zero type and a non-null bean. The check-in
                        // statistic is recorded even when no bitmap could be produced.
                        if (shareType != 0 && bean != null) {
                            getShareBitmap()?.let { bitmap ->
                                ShareUtil.shareImgWeChatFriend(requireActivity(), bitmap)
                            }
                            StatisticEvent.academyCheckInEvent(
                                shareType,
                                "click_clockInPage_clockIn_wechatshare",
                                academyName
                            )
                        }
                    }
                }
                dismiss()
            }
        }

        //朋友圈
        requireView().tv_share_dialog_trend.setOnClickListener {
            if (!WechatLoginUtil.newInstance().isWXAppInstalled(context)) {
                if (activity is BaseActivity<*>) {
                    (activity as BaseActivity<*>).showToast("请先安装微信!")
                }
                return@setOnClickListener
            }
            shareClickCallback?.invoke()
            shareTypeListener?.onShareTrend()
            shareEvent("微信朋友圈")
            // Mirrors the friend handler but uses the Moments share calls and the momentsshare
            // event name.
            DialogUtil.showOpenWechatTipsDialog(activity) {
                if (shareType == ShareDialog.DETAIL_TYPE) {
                    ShareUtil.shareWeChatTrend(
                        requireActivity(),
                        if (linkDes.isNullOrEmpty()) "我在简知学习《$linkName》" else linkDes,//标题
                        "我很忙，但依然坚持每天学习25分钟",//描述
                        link
                    )
                } else if (shareType == WECHAT_MIMI) {
                    val bean = bean as? ShareMiniBean
                    bean?.let {
                        activity?.openMimi(bean.miniOriginId?:"",bean.miniPage)
                    }
                } else {
                    if (link != null) {
                        ShareUtil.shareWeChatTrend(
                            requireActivity(),
                            linkName ?: "",//标题
                            linkDes ?: "",//描述
                            link ?: "",
                            linkLogo
                        )
                    } else {
                        if (shareType != 0 && bean != null) {
                            getShareBitmap()?.let { bitmap ->
                                ShareUtil.shareImgWeChatTrend(requireActivity(), bitmap)
                            }
                            StatisticEvent.academyCheckInEvent(
                                shareType,
                                "click_clockInPage_clockIn_momentsshare",
                                academyName
                            )
                        }
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * 分享的事件（友盟&神策）
     */
    private fun shareEvent(shareType: String) {
        // When academyName equals this literal, a Umeng event is sent instead. 微信好友 maps to
        // PersonClick, 微信朋友圈 to PYQClick, and every other label, including 复制链接, to SaveClick.
        // Otherwise StatisticEvent.shareEvent gets the statistic bean's ids, or nulls when there
        // is no bean.
        if (academyName == "2022423") {
            UMMananger.onEvent(
                TApplication.getInstance(), when {
                    shareType == "微信好友" -> {
                        "423PosterDialog_PersonClick"
                    }
                    shareType == "微信朋友圈" -> {
                        "423PosterDialog_PYQClick"
                    }
                    else -> {
                        "423PosterDialog_SaveClick"
                    }
                }
            )
        } else {
            if (shareDialogManager.shareDialogStatisticBean == null) {
                StatisticEvent.shareEvent(null, null, null, null, shareType)
            } else {
                shareDialogManager.shareDialogStatisticBean?.let {
                    StatisticEvent.shareEvent(
                        it.productType,
                        it.productID,
                        it.articleID,
                        it.topicID,
                        shareType
                    )
                }

            }
        }
    }


    // Saves only when the flag is exactly true; a null bitmap or a detached fragment skips the
    // save.
    private fun autoSavePoster(bitmap: Bitmap?) {
        if (isAutoSavePoster == true) {
            bitmap?.let {
                activity?.let { activity -> FileUtils.saveToLocal(activity, it, "图片" + DateUtil.getCurDateStr("yyyyMMddHHmmss")) }
            }
        }
    }

    // Closes any loading dialog left by poster generation before notifying dismissListener.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? BaseActivity<*>)?.dismissLoadingDialog()
        dismissListener?.onDismiss()
    }

    // Reapplied on every start: bottom gravity, the slide animation style, and full width and
    // height so the layout controls the visible area.
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    override fun getLayout(): Int {
        return R.layout.dialog_share
    }

    // Type codes are not declared in numeric order. 0 is never assigned a constant, because
    // initView treats it as unset.
    companion object {
        @JvmField
        val DATA_BEAN: String = "data_bean"

        /**
         * Returns an unconfigured dialog with shareType 0, so setShareType or setH5Type must be
         * called before showing it.
         */
        fun newInstance(): ShareDialog {
            return ShareDialog()
        }

        //新用户红包
        const val NEW_USER_RED_PACKAGE_TYPE = 1

        //进阶计划成绩单
        const val TRANSCRIPT_TYPE = 2

        //进阶计划错题本,温故知新
        const val NOTE_LIST_TYPE = 3

        //进阶计划学习
        const val STUDY_TYPE = 4

        //进阶计划 限时秒杀
        const val LIMIT_KILL_TYPE = 5

        //进阶计划 邀请好友领奖
        const val PREFER_TYPE = 6

        //进阶计划 结课证书
        const val CERT_TYPE = 7

        //进阶计划 勋章
        const val MEDAL_TYPE = 8

        //进阶计划 其他人的学习进度
        const val OTHER_LEARN_TYPE = 9

        //进阶计划 周复盘笔记
        const val ACADEMY_NOTE_TYPE = 10

        //进阶计划 小编邀请函弹窗
        const val PARTNER_TASK_TYPE = 11

        //进阶计划 详情页一键分享
        @Deprecated("这个类型不要用了，用{@link #LINK_TYPE}代替")
        const val DETAIL_TYPE = 12

        //分享链接类型
        const val LINK_TYPE = 13

        //进阶计划 结业证书
        const val ACADEMY_GRADUATION_CERT_TYPE = 14

        //每周小测
        const val ACADEMY_WEEK_TEST_TYPE = 15

        //进阶计划 签到广邀弹窗
        const val ACADEMY_CHECK_IN_TYPE = 16

        //我的其他证书
        const val ACADEMY_STUDENT_CERT_TYPE = 17

        //每日签到
        const val ACADEMY_CHECK_IN_BONUS_TYPE = 18
        //签到
        const val PEAS_CHECK_IN = 21
        //签到
        const val PEAS_CHECK_IN_CENTER = 22
        //签到中心
        const val PEAS_CHECK_IN_CENTER_SKIN = 23

        //图片分享
        const val IMAGE_SHARE_TYPE = 24
        //每周小测
        const val ACADEMY_WEEK_TEST_BONUS_TYPE = 19
        //结业证书
        const val ACADEMY_STUDENT_CERT_BONUS_TYPE = 20

        //圈子评论点赞的右下角的动画
        const val COMMUNITY_COMMENT_TYPE = 25

        //加餐的右下角的动画 加餐完成情况
        const val ACADEMY_BONUS_SHARE_TYPE = 26

        //勋章分享
        const val VIP_MEDAL_TYPE = 27

        //H5海报分享
        const val H5_POSTER_TYPE = 28

        //课程分发完成页
        const val COURSE_DISTRIBUTE_TYPE = 29

        //案例课
        const val COURSES_CASE = 32

        //微信小程序
        const val WECHAT_MIMI = 33
    }
}
