package com.jz.jzkjapp.common.base.basepresenter

import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.AcademyVideoInfoBean
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.LivePushNoticeBean
import com.jz.jzkjapp.model.PeasAssignmentListBean
import com.jz.jzkjapp.model.SharePosterBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.utils.upload.TencentUploadListener
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.melrenia.des.utils.LogUtil
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the app's presenters. Keeps the requests a presenter starts, so the screen's
 * [unsubscribe] cancels them, and holds the requests every screen can make through its presenter:
 * academy access, audio info, 知豆 tasks, 打卡 reminders, operation popups, share posters and the
 * teacher's qrcode.
 */
abstract class BasePresenter {

    private var compositeDisposable = CompositeDisposable()

    /** Files handed to the cloud upload by [upload], cancelled by [unsubscribe]. */
    private val uploadPaths = mutableSetOf<String>()

    /**
     * Called by the screen once the presenter is created. A presenter that was unsubscribed
     * before starts keeping requests again.
     */
    open fun subscribe() {
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
    }

    /**
     * Called when the screen goes away: every running request is cancelled, and requests added
     * afterwards are cancelled at once.
     */
    open fun unsubscribe() {
        compositeDisposable.dispose()
        if (uploadPaths.isNotEmpty()) {
            TencentUploadManager.instance.cancelByKeys(ArrayList(uploadPaths))
            uploadPaths.clear()
        }
    }

    /** Keeps a running request so [unsubscribe] can cancel it; null is ignored. */
    fun addCompositeDisposable(disposable: Disposable?) {
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Runs a request, unwraps its result and hands the data to [success] or the error to
     * [failure] on the main thread.
     */
    protected fun <T> load(
        flowable: Flowable<BaseResult<T>>,
        success: (T) -> Unit,
        failure: (ApiException) -> Unit
    ) {
        addCompositeDisposable(
            flowable.compose(RxAsyncTransformer<T>())
                .subscribeWith(object : CommonSubscriber<T>() {
                    override fun onSuccess(t: T) {
                        success(t)
                    }

                    override fun onError(e: ApiException) {
                        failure(e)
                    }
                })
        )
    }

    /**
     * Sends a report whose answer the screen does not wait for; a failure is only logged.
     */
    private fun <T> report(name: String, flowable: Flowable<BaseResult<T>>) {
        load(flowable, {}, { LogUtil.e(TAG, "$name failed: ${it.code} ${it.msg}") })
    }

    /**
     * 设置课程权限: makes the product the user's current academy before its pages open.
     */
    fun setAcademy(product_id: String, product_type: String, callback: BaseSubmitView<BaseCommonBean>) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        addCompositeDisposable(
            Http.httpAcademyService.setAcademy(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        callback.submitSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        callback.submitFailure(e.msg)
                    }
                })
        )
    }

    /** Sets the academy, then hands [callback] the academy's QR code link (the H5 pages show it). */
    @JvmName("setAcademyForQrcode")
    fun setAcademy(product_id: String, product_type: String, callback: BaseSubmitView<String>) {
        setAcademy(product_id, product_type, object : BaseSubmitView<BaseCommonBean> {
            override fun submitSuccess(t: BaseCommonBean) {
                load(Http.httpAcademyService.getAcademyQrcode(hashMapOf("product_id" to product_id)),
                    { callback.submitSuccess(it) }, { callback.submitFailure(it.msg) })
            }

            override fun submitFailure(msg: String) {
                callback.submitFailure(msg)
            }
        })
    }

    fun setAcademy(product_id: Int, product_type: Int, callback: BaseSubmitView<BaseCommonBean>) {
        setAcademy(product_id.toString(), product_type.toString(), callback)
    }

    /**
     * 统一获取播放信息. A null is_free, recommend_id or recommend_type is sent as "0".
     */
    fun getAudioInfo(
        product_id: Int,
        product_type: Int,
        book_id: String,
        is_free: String?,
        recommend_id: String?,
        recommend_type: String?,
        success: (AudioInfoBean) -> Unit,
        failure: (ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        map["book_id"] = book_id
        map["is_free"] = is_free ?: "0"
        map["recommend_id"] = recommend_id ?: "0"
        map["recommend_type"] = recommend_type ?: "0"
        addCompositeDisposable(
            Http.httpMainService.getAudioInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AudioInfoBean>() {
                    override fun onSuccess(t: AudioInfoBean) {
                        success(t)
                    }

                    override fun onError(e: ApiException) {
                        failure(e)
                    }
                })
        )
    }

    /**
     * 知豆任务: reports the task with this serial number as done.
     */
    fun peasDoTask(serial_number: String) {
        val map = HashMap<String, Any>()
        map["serial_number"] = serial_number
        report("peasDoTask", Http.httpAcademyService.peasDoTask(map))
    }

    /**
     * 知豆任务详情: looks the task up in the task list (its task_type is the serial number) and
     * passes the serial number, the task's name and its 知豆 reward to [callback]. A task missing
     * from the list, or a failed request, calls nothing.
     */
    fun peasTaskDetail(
        serial_number: String,
        callback: ((serial_number: String, name: String, award_num: String) -> Unit)?
    ) {
        addCompositeDisposable(
            Http.httpAcademyService.getPeasTaskList(hashMapOf())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PeasAssignmentListBean>() {
                    override fun onSuccess(t: PeasAssignmentListBean) {
                        val task = t.list?.firstOrNull { it.task_type == serial_number } ?: return
                        callback?.invoke(serial_number, task.name ?: "", task.award_num?.toString() ?: "")
                    }

                    override fun onError(e: ApiException) {
                        LogUtil.e(TAG, "peasTaskDetail failed: ${e.code} ${e.msg}")
                    }
                })
        )
    }

    /**
     * 打卡提醒: asks whether the page of [page_type] (1 书院视频, 2 书院首页, 3 打卡日历) should show
     * a clock-in reminder for the current chapter; the answer carries chapter_id, clock_layout and
     * clock_layout_text.
     */
    fun checkAcademyNotificationInfo(page_type: Int, success: (AcademyVideoInfoBean) -> Unit) {
        checkAcademyNotificationInfo(page_type, success, null)
    }

    /** As above; a failed request goes to [failure]. */
    fun checkAcademyNotificationInfo(
        page_type: Int,
        success: (AcademyVideoInfoBean) -> Unit,
        failure: ((ApiException) -> Unit)?
    ) {
        val map = HashMap<String, Any>()
        map["page_type"] = page_type
        addCompositeDisposable(
            Http.httpAcademyService.checkAcademyNotificationInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyVideoInfoBean>() {
                    override fun onSuccess(t: AcademyVideoInfoBean) {
                        success(t)
                    }

                    override fun onError(e: ApiException) {
                        failure?.invoke(e)
                    }
                })
        )
    }

    /**
     * Records that the user answered the reminder of this chapter with this layout, so it is not
     * shown again.
     */
    fun submitAcademyNotificationStatus(chapter_id: String, clock_layout: Int) {
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapter_id
        map["clock_layout"] = clock_layout
        report("submitAcademyNotificationStatus", Http.httpAcademyService.submitAcademyNotificationStatus(map))
    }

    /**
     * The live room's push notice; its school_clock tells whether to show the academy clock-in
     * reminder (type 1) and with which text.
     */
    fun getLivePushMessage(
        liveId: String,
        success: (LivePushNoticeBean?) -> Unit,
        failure: (ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map["broadcast_id"] = liveId
        addCompositeDisposable(
            Http.httpLiveService.getLiveNotice(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LivePushNoticeBean>() {
                    override fun onSuccess(t: LivePushNoticeBean) {
                        success(t)
                    }

                    override fun onError(e: ApiException) {
                        failure(e)
                    }
                })
        )
    }

    /**
     * Closes the live room's clock-in reminder for the user.
     */
    fun submitMultiAcademyLiveNotificationLog(liveId: String, clock_layout: Int) {
        val map = HashMap<String, Any>()
        map["broadcast_id"] = liveId
        map["type"] = clock_layout
        report("submitMultiAcademyLiveNotificationLog", Http.httpLiveService.submitMultiAcademyLiveNotificationLog(map))
    }

    /**
     * 运营弹窗: the popup ads; each names in its position list the pages it shows on.
     */
    fun checkDialogInfo(dialogCallback: (List<AdvBean>) -> Unit) {
        loadAdList(AD_TYPE_DIALOG, dialogCallback)
    }

    /**
     * 运营弹窗 and 悬浮窗: the popup ads go to [dialogCallback], the floating ads to
     * [suspendCallback].
     */
    fun checkDialogSuspendInfo(
        dialogCallback: (List<AdvBean>) -> Unit,
        suspendCallback: (List<AdvBean>) -> Unit
    ) {
        loadAdList(AD_TYPE_DIALOG, dialogCallback)
        loadAdList(AD_TYPE_SUSPEND, suspendCallback)
    }

    /**
     * 悬浮窗 only: the floating ads go to [suspendCallback].
     */
    fun checkSuspendInfo(suspendCallback: (List<AdvBean>) -> Unit) {
        loadAdList(AD_TYPE_SUSPEND, suspendCallback)
    }

    /** A failed request shows nothing: the page simply has no popup or floating ad. */
    private fun loadAdList(type: Int, callback: (List<AdvBean>) -> Unit) {
        val map = HashMap<String, Any>()
        map["type"] = type
        addCompositeDisposable(
            Http.httpBaseService.getAdList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<AdvBean>>() {
                    override fun onSuccess(t: List<AdvBean>) {
                        callback(t)
                    }

                    override fun onError(e: ApiException) {
                        LogUtil.e(TAG, "getAdList($type) failed: ${e.code} ${e.msg}")
                    }
                })
        )
    }

    /**
     * 分享海报 of the poster scene [type], shown in a ShareDialog over [activity]. Scenes 14..20
     * are the academy posters (graduation and student certificates, weekly test, clock-in), built
     * from the academy share info; any other scene is an H5 poster. [key] = [value] names the
     * subject of the poster (e.g. "exam_id" to the exam). [academyName] defaults to the academy
     * the server names; [listener] runs when the poster is closed.
     */
    fun getSharePost(
        activity: BaseActivity<*>,
        type: Int,
        key: String? = null,
        value: String? = null,
        academyName: String? = null,
        listener: ShareDialog.AcademyShareDialogDismissListener? = null
    ) {
        val map = HashMap<String, Any>()
        map["type"] = type
        if (!key.isNullOrEmpty() && value != null) {
            map[key] = value
        }
        activity.showLoadingDialog()
        if (type in ShareDialog.ACADEMY_GRADUATION_CERT_TYPE..ShareDialog.ACADEMY_STUDENT_CERT_BONUS_TYPE) {
            addCompositeDisposable(
                Http.httpAcademyService.getShareInfo(map)
                    .compose(RxAsyncTransformer())
                    .subscribeWith(object : CommonSubscriber<AcademyShareBean>() {
                        override fun onSuccess(t: AcademyShareBean) {
                            showSharePost(activity, type, t, academyName ?: t.jz_app_name, listener)
                        }

                        override fun onError(e: ApiException) {
                            activity.showToast(e.msg)
                        }
                    })
            )
        } else {
            addCompositeDisposable(
                Http.httpMarketingService.getShareData(map)
                    .compose(RxAsyncTransformer())
                    .subscribeWith(object : CommonSubscriber<SharePosterBean>() {
                        override fun onSuccess(t: SharePosterBean) {
                            showSharePost(activity, ShareDialog.H5_POSTER_TYPE, t, academyName, listener)
                        }

                        override fun onError(e: ApiException) {
                            activity.showToast(e.msg)
                        }
                    })
            )
        }
    }

    private fun showSharePost(
        activity: BaseActivity<*>,
        shareType: Int,
        bean: Any,
        academyName: String?,
        listener: ShareDialog.AcademyShareDialogDismissListener?
    ) {
        if (activity.isFinishing || activity.isDestroyed) return
        // The dialog's poster fragment shows the loading dialog again until the poster is drawn.
        activity.dismissLoadingDialog()
        val dialog = ShareDialog.newInstance().setShareType(shareType, bean)
        dialog.academyName = academyName
        dialog.dismissListener = listener
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * 分享话题详情: the link of the chapter's discussion page, in a ShareDialog over [activity].
     */
    fun shareAcademyDetail(activity: BaseActivity<*>, chapter_id: String) {
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapter_id
        activity.showLoadingDialog()
        addCompositeDisposable(
            Http.httpAcademyService.getShareInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AcademyShareBean>() {
                    override fun onSuccess(t: AcademyShareBean) {
                        if (activity.isFinishing || activity.isDestroyed) return
                        activity.dismissLoadingDialog()
                        ShareDialog.newInstance()
                            .setShareType(ShareDialog.LINK_TYPE)
                            .setShareLink(t.jz_app_name, link = t.share_h5_link)
                            .show(activity.supportFragmentManager)
                    }

                    override fun onError(e: ApiException) {
                        activity.showToast(e.msg)
                    }
                })
        )
    }

    /**
     * Uploads the local pictures with the app's picture uploader and reports their remote paths to
     * [listener]; the upload stops with the screen.
     */
    fun uploads(paths: List<String>, listener: UpLoadPhotoUtil.OnUploadListListener) {
        addCompositeDisposable(
            UpLoadPhotoUtil.newInstance()
                .setOnUploadListListener(listener)
                .upLoadFile(paths)
        )
    }

    /** Uploads one local file to the cloud store; see the overload with a directory. */
    fun upload(path: String, listener: TencentUploadManager.OnUploadListener) {
        upload(path, null, listener)
    }

    /**
     * Uploads one local file to the cloud store, into [dir] when given. [listener] gets the
     * progress, then the remote path (as UpLoadResultBean.file_path) or the error, each with the
     * local path.
     */
    fun upload(path: String, dir: String?, listener: TencentUploadManager.OnUploadListener) {
        uploadPaths.add(path)
        TencentUploadManager.instance.start(path, dir, object : TencentUploadListener {
            override fun onSuccess(url: String, targetPath: String) {
                uploadPaths.remove(targetPath)
                val result = UpLoadResultBean()
                result.file_path = url
                listener.uploadSuccess(targetPath, result)
            }

            override fun onUploading(uploadedSize: Long, totalSize: Long, targetPath: String) {
                listener.uploadProgress(uploadedSize, totalSize, targetPath)
            }

            override fun onError(e: Exception?, targetPath: String) {
                uploadPaths.remove(targetPath)
                listener.uploadFailure(targetPath, e?.message ?: "上传失败")
            }
        })
    }

    /**
     * 加老师: the teacher's qrcode entry of a detail page ([page_name] names the page, e.g.
     * "视频详情页"). [success] gets the entry image and the mini program to open; a failed request
     * leaves the entry hidden.
     */
    fun getTeacherQrcode(
        product_id: String?,
        product_type: String?,
        page_name: String?,
        success: (AfterBuyAddClassBean) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id ?: ""
        map["product_type"] = product_type ?: ""
        if (!page_name.isNullOrEmpty()) {
            map["page_name"] = page_name
        }
        addCompositeDisposable(
            Http.httpMainService.getClassQrcodeInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AfterBuyAddClassBean>() {
                    override fun onSuccess(t: AfterBuyAddClassBean) {
                        success(t)
                    }

                    override fun onError(e: ApiException) {
                        LogUtil.e(TAG, "getTeacherQrcode failed: ${e.code} ${e.msg}")
                    }
                })
        )
    }

    companion object {
        private const val TAG = "BasePresenter"

        /** type of the ad list request: 运营弹窗. */
        private const val AD_TYPE_DIALOG = 3

        /** type of the ad list request: 悬浮窗. */
        private const val AD_TYPE_SUSPEND = 4
    }
}
