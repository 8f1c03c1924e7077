/*
 * Shows a course distribution poster share dialog. When the bound DistributePosterBean has
 * is_turn_introduce equal to 1, it also reports a turn record to the marketing service and sets
 * its own handlers on the friend, trend and save-image buttons. Each of those handlers gets the
 * bitmap from getShareBitmap and opens a TurnIntroduceShareDialog with type 0, 1 or 2. That
 * dialog's button callback then dismisses this one. The change button passes the tap on to every
 * CourseDistributeGroupShareFragment child. bean is read once in initView, so it must be set
 * before the view is created.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.permissions.XXPermissions
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.DistributePosterBean
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.utils.PermissionUtils
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.TurnIntroduceShareDialog
import com.jz.jzkjapp.widget.dialog.share.distribute.CourseDistributeGroupShareFragment
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DateUtil

class CourseDistributePosterDialog : ShareDialog() {

    companion object {
        fun newInstance(): CourseDistributePosterDialog {
            return CourseDistributePosterDialog()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_share_course_distribute_poster
    }

    override fun initView(view: View) {
        super.initView(view)
        val bean = this.bean as? DistributePosterBean
        // The change button is hidden only when a bean exists, is_turn_introduce is 1 and poster
        // has at most one entry. For example, a turn-introduce bean with 1 poster hides it, with 2
        // posters shows it, and a null bean shows it.
        val showChange = bean == null || bean.is_turn_introduce != 1 || bean.poster.size > 1
        val llSwitchChange = view.findViewById<ShapeLinearLayout>(R.id.sll_dialog_share_sales_poster_change)
        llSwitchChange.viewShow(showChange)
        llSwitchChange.onClick {
            // Every matching child fragment is told to change, so if several group-share pages are
            // attached they all switch together.
            for (fragment in childFragmentManager.fragments) {
                if (fragment is CourseDistributeGroupShareFragment) {
                    fragment.change()
                }
            }
        }
        // These handlers are set only in turn-introduce mode, and they are set after
        // super.initView, so they replace any listener the base put on the same views.
        if (bean != null && bean.is_turn_introduce == 1) {
            // The record request is sent each time initView runs in this mode.
            turnRecord(bean.alliance_spm)
            view.findViewById<TextView>(R.id.tv_share_dialog_friend).onClick {
                if (!WechatLoginUtil.newInstance().isWXAppInstalled(context)) {
                    (activity as? BaseActivity<*>)?.showToast("请先安装微信!")
                } else {
                    // If getShareBitmap returns null the tap does nothing, and no follow-up dialog
                    // opens.
                    getShareBitmap()?.let { bitmap ->
                        showTurnIntroduceShareDialog(bean, bitmap, 0)
                    }
                }
            }
            view.findViewById<TextView>(R.id.tv_share_dialog_trend).onClick {
                if (!WechatLoginUtil.newInstance().isWXAppInstalled(context)) {
                    (activity as? BaseActivity<*>)?.showToast("请先安装微信!")
                } else {
                    getShareBitmap()?.let { bitmap ->
                        showTurnIntroduceShareDialog(bean, bitmap, 1)
                    }
                }
            }
            // The save view is looked up with a safe call, so a layout without it simply gets no
            // handler.
            view.findViewById<LinearLayout>(R.id.lly_share_dialog_save_image)?.onClick {
                getShareBitmap()?.let { bitmap ->
                    PermissionUtils().checkStorage(requireContext(), {
                        // The saved file name is the literal prefix followed by the current time
                        // formatted down to the second.
                        FileUtils.saveToLocal(
                            requireActivity(), bitmap, "图片" + DateUtil.getCurDateStr("yyyyMMddHHmmss")
                        )
                        // The follow-up dialog with type 2 opens only after the save, on the
                        // permission-granted path.
                        showTurnIntroduceShareDialog(bean, bitmap, 2)
                    }, {
                        // When storage permission is denied, a tips dialog offers a way to the
                        // permission settings; cancel just closes it.
                        TipsDialog.newInstance().apply {
                            tips = "您未打开【存储】权限，请到设置中打开权限"
                            btnConfirmText = "去设置"
                            btnCancelText = "取消"
                            isViewShowCancelBtn = true
                            onClickListener = object : TipsDialog.OnClickListener {
                                override fun onConfirmClick() {
                                    // context is null once this dialog is detached, and then the
                                    // confirm button does nothing.
                                    this@CourseDistributePosterDialog.context?.let { context ->
                                        XXPermissions.startPermissionActivity(context, "android.permission.MANAGE_EXTERNAL_STORAGE")
                                    }
                                }

                                override fun onCancelClick() {
                                }
                            }
                        }.show(context?.getActivity()?.supportFragmentManager)
                    })
                }
            }
        }
    }

    /**
     * Sends type 1 and adds alliance_spm only when it is non-null. Both success and error are
     * ignored, so a failed record never reaches the user.
     */
    private fun turnRecord(alliance_spm: String?) {
        Http.httpMarketingService
            .turnRecord(HashMap<String, Any>().apply {
                put("type", 1)
                alliance_spm?.let {
                    put("alliance_spm", it)
                }
            })
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onSuccess(t: Any) {}
                override fun onError(e: ApiException) {}
            })
    }

    fun showTurnIntroduceShareDialog(posterBean: DistributePosterBean?, it: Bitmap, type: Int) {
        // A missing bean or share_desc becomes an empty list. The callback uses
        // dismissAllowingStateLoss so the dismiss does not throw if state was already saved.
        TurnIntroduceShareDialog.newInstance(posterBean?.share_desc?.toMutableList() ?: mutableListOf(), it, type, posterBean?.alliance_spm).apply {
            clickBtnCallback = { this@CourseDistributePosterDialog.dismissAllowingStateLoss() }
        }.show(parentFragmentManager)
    }
}
