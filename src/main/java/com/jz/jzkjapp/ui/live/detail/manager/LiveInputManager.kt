/*
 * Connects a live-room chat input layout and its bottom bar to the IM sender. initLayout wires the
 * layout's send, cancel, @-mention and ask callbacks, and every send goes through the private
 * send, which picks a LiveIMManager call from the manager flag, mention ids, ask flag and picture
 * flag. showInput and hideInput swap which of the two views is visible. The manager flag stays
 * false until initManager is called, so earlier sends take the non-manager paths. Picture sends
 * switch a loading callback on before sending and off when the send or upload finishes.
 */
package com.jz.jzkjapp.ui.live.detail.manager

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.utils.PhotoPickDialogUtil
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.jz.jzkjapp.widget.view.LiveImInputLayout
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.FileSizeUtil

class LiveInputManager(private val activity: AppCompatActivity) {
    private var inputLayout: com.jz.jzkjapp.widget.view.LiveImInputLayout? = null
    private var bottomLayout: View? = null
    /**
     * Chooses the manager message paths in send and lets the @ callback open the user-management
     * dialog.
     */
    private var mIsManager = false
    private var mIsPortrait = false
    /**
     * Receives the layout's ask toggle, which initLayout forwards when this is set.
     */
    var isAskCallback: ((Boolean) -> Unit)? = null

    fun initLayout(
            inputLayout: com.jz.jzkjapp.widget.view.LiveImInputLayout,
            bottomLayout: View,
            isPortrait: Boolean
    ) {
        this.inputLayout = inputLayout
        this.bottomLayout = bottomLayout
        mIsPortrait = isPortrait
        // Non-picture sends call showInput, which keeps the input visible and requests focus
        // again; input must be non-null, or the !! below throws a NullPointerException.
        inputLayout.setOnSendCallback { input, isAsk, userId, isPicture, selectPictureType ->
            if (!isPicture) {
                showInput()
            }
            // Click and comment statistics are recorded only when the host is a BaseLiveActivity.
            if (activity is BaseLiveActivity<*>) {
                activity.sensorsClickEvent("评论")
                activity.statisticComment()
            }
            // The loading flag drives the layout's picture-progress indicator.
            send(isPicture, input!!, userId, isAsk, selectPictureType) { visible ->
                inputLayout.sendPictureProgressVisible(
                        visible
                )
            }
        }
        inputLayout.setOnCancelCallback { _ ->
            hideInput()
        }
        // For non-managers the @ tap does nothing; managers get the user-management dialog, and
        // the keyboard is closed.
        inputLayout.setOnInputAtCallback {
            if (mIsManager) {
                if (activity is BaseLiveActivity<*>) activity.showUserManageDialog(
                        true
                )
                if (activity is BaseLiveActivity<*>) activity.closeLiveKeyboard()
            }
        }
        inputLayout.setIsAskCallback { isAsk ->
            if (isAskCallback != null) isAskCallback!!.invoke(
                    isAsk
            )
        }
    }

    /**
     * Opens a picker limited to one image; an empty selection sends nothing, and otherwise the
     * first path is sent as a picture with no mention ids and no ask flag.
     */
    fun sendPicture(loadingVisibleCallback: (Boolean) -> Unit) {
        val photoPickDialogUtil = PhotoPickDialogUtil.newInstance()
        photoPickDialogUtil
                .setSelectCount(1)
                .setOnPickListener(object : PhotoPickDialogUtil.OnPickListener {
                    override fun onSelected(paths: List<String>) {
                        if (paths.isNotEmpty()) {
                            // A size of 10 or more, as FileSizeUtil reports it for unit argument
                            // 3, is rejected with the 10M toast before any upload starts.
                            if (FileSizeUtil.getFileOrFilesSize(
                                            paths[0],
                                            3
                                    ) >= 10
                            ) {
                                if (activity is BaseLiveActivity<*>) activity.showToast(
                                        "图片大小不能超过10M"
                                )
                                return
                            }
                            send(
                                    true,
                                    paths[0], null, false, photoPickDialogUtil.selectPosition, loadingVisibleCallback
                            )
                        }
                    }
                })
                .show(activity)
    }

    /**
     * Managers send pictures by uploading first and then sending type 32 with the uploaded
     * file_path, and send text as type 1, passing userId as notify_users. For non-managers the
     * order is: mention ids, then ask, then picture, then plain text.
     */
    private fun send(
            isPicture: Boolean,
            input: String,
            userId: String? = null,
            isAsk: Boolean = false,
            selectPictureType: Int = 0,
            loadingVisibleCallback: (isVisible: Boolean) -> Unit
    ) {
        if (mIsManager) {
            if (isPicture) {
                // Loading turns on before the upload and turns off in sendCallback after success,
                // or in uploadFailure.
                loadingVisibleCallback.invoke(true)
                if (activity is BaseLiveActivity<*>) activity.upload(
                        input,
                        null,
                        object : TencentUploadManager.OnUploadListener {
                            override fun uploadSuccess(
                                    path: String,
                                    bean: UpLoadResultBean
                            ) {
                                LiveIMManager.getInstance()
                                        .sendManagerMessage(
                                                (if (activity is BaseLiveActivity<*>) activity.liveId else null) ?: "",
                                                32,
                                                bean.file_path!!,
                                                notify_users = userId,
                                                sendCallback = { loadingVisibleCallback.invoke(false) }
                                        )
                            }

                            override fun uploadFailure(
                                    targetPath: String,
                                    msg: String?
                            ) {
                                loadingVisibleCallback.invoke(false)
                            }

                            override fun uploadProgress(
                                    progress: Long,
                                    totalSize: Long,
                                    targetPath: String
                            ) {
                            }
                        }
                )
            } else {
                LiveIMManager.getInstance()
                        .sendManagerMessage(
                                (if (activity is BaseLiveActivity<*>) activity.liveId else null) ?: "",
                                1,
                                input,
                                notify_users = userId
                        )
            }
        } else {
            // Non-empty mention ids take priority over the ask and picture flags; for example
            // "12,34" is sent as an @ message to ["12", "34"].
            if (!userId.isNullOrEmpty()) {
                LiveIMManager.getInstance()
                        .sendAtMessage(input, userId.split(",").toList())
            } else if (isAsk) {
                LiveIMManager.getInstance().sendCustomMessage(input)
            } else if (isPicture) {
                loadingVisibleCallback.invoke(true)
                LiveIMManager.getInstance()
                        .sendPictureInTencent(
                                input,
                                selectPictureType
                        ) { loadingVisibleCallback.invoke(false) }
            } else {
                LiveIMManager.getInstance().sendSimpleMessage(input)
            }
        }
    }

    /**
     * Hides the bottom bar and shows the input; the flag decides whether requestInputFocus also
     * raises the soft keyboard.
     */
    fun showInput(isShowSoftInput: Boolean = true) {
        bottomLayout?.viewGone()
        inputLayout?.viewVisible()
        inputLayout?.requestInputFocus(isShowSoftInput)
    }

    fun hideInput() {
        bottomLayout?.viewVisible()
        inputLayout?.viewGone()
        if (activity is BaseLiveActivity<*>) activity.closeLiveKeyboard()
    }

    /**
     * If this is called before initLayout, only the field is set and the layout never receives the
     * flag.
     */
    fun initManager(isManager: Boolean) {
        mIsManager = isManager
        inputLayout?.setIsManager(isManager)
    }

    fun addAtUser(
            userName: String,
            userId: String,
            isNeedMask: Boolean = true
    ) {
        inputLayout?.addAtUser(
                com.jz.jzkjapp.widget.view.LiveImInputLayout.AtUserInfo(
                        userName,
                        userId
                ), isNeedMask
        )
    }

    fun setIsAsk(isAsk: Boolean) {
        inputLayout?.setIsAsk(isAsk)
    }

    fun sendPictureBtnVisible(visible: Boolean) {
        inputLayout?.sendPictureBtnVisible(visible)
    }

    /**
     * Drops both view references so that later show, hide and forwarding calls do nothing; the
     * activity reference is kept.
     */
    fun destroy() {
        inputLayout = null
        bottomLayout = null
    }

    companion object {

        fun newInstance(activity: AppCompatActivity): LiveInputManager {
            return LiveInputManager(activity)
        }
    }


}
