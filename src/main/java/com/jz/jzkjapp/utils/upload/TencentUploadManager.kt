/*
 * Uploads a local file to object storage in two stages. First it asks the app's backend for a
 * temporary upload token, then it builds a storage service from that token's credentials and hands
 * the file to a transfer manager. All per-upload state is kept in concurrent maps keyed by the
 * local file path: the token request's Disposable, the upload task and the caller's listener.
 * Upload progress, success and failure are posted to the main thread before they reach the
 * listener. Cancelling a path disposes its token request, cancels its task and removes all three
 * entries.
 */
package com.jz.jzkjapp.utils.upload

import android.os.Handler
import android.os.Looper

import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.model.UploadTokenBean
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.melrenia.des.utils.LogUtil

import io.reactivex.disposables.Disposable

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * @describe 腾讯云 上传工具
 */
class TencentUploadManager {

    /**
     * One shared instance, created on first access under a lock.
     */
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TencentUploadManager()
        }
    }

    internal val LOG_TAG = "上传模块"

    // 腾讯云Service
    private var cosXmlService: CosXmlService? = null

    // 接口调用管理器
    private val disposableMap = ConcurrentHashMap<String, Disposable>()

    // 腾讯云上传调度
    private val cOSXMLUploadTaskMap = ConcurrentHashMap<String, COSXMLUploadTask>()

    // 上传回调
    private val onUploadListenerMap = ConcurrentHashMap<String, TencentUploadListener>()

    // 主线程
    internal var handler = Handler(Looper.getMainLooper())

    /**
     * 启动上传项
     *
     * filePath 文件路径
     * dir 上传目录
     * */
    fun start(filePath: String, dir: String? = null, uploadListener: TencentUploadListener) {
        //置入上传回调
        onUploadListenerMap[filePath] = uploadListener
        // The listener is stored before the token request starts, so even a token failure can find
        // it by path.
        initToken(filePath, dir, {
            val cosXmlServiceConfig =
                CosXmlServiceConfig.Builder().setRegion(it.region).setDebuggable(true)
                    .isHttps(true).builder()
            LogUtil.d(LOG_TAG,"获取上传token成功,启动上传服务")
            // Each successful token replaces the single shared service field, so later uploads and
            // cancelByKeys use the newest service.
            cosXmlService = CosXmlService(TApplication.instance.applicationContext,
                cosXmlServiceConfig,
                object : BasicLifecycleCredentialProvider() {
                    /**
                     * 回调通过服务器临时密钥计算出来的 QCloudLifecycleCredentials 临时凭证
                     */
                    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
                        // Hands back the credentials from this one token response each time the
                        // provider asks; it makes no new backend request.
                        return SessionQCloudCredentials(
                            it.credentials.tmpSecretId,
                            it.credentials.tmpSecretKey,
                            it.credentials.sessionToken,
                            it.startTime,
                            it.expiredTime
                        )
                    }
                })
            // This must run after cosXmlService is assigned, because upload builds its
            // TransferManager from that field.
            upload(it, filePath)
        }, {
            LogUtil.d(LOG_TAG, "获取上传token失败")
            // Unlike the upload callbacks, this error is delivered without handler.post.
            onUploadListenerMap[filePath]?.onError(it, filePath)
        })
    }

    /**
     * 上传获取token
     * */
    private fun initToken(
        targetPath: String,
        dir: String?,
        onCallbackSuccess: ((UploadTokenBean) -> Unit),
        onCallbackError: (ApiException) -> Unit
    ) {
        // The backend gets only the file name, never the full path; dir is sent only when it is
        // non-null.
        val mapParams = hashMapOf<String, Any>()
        mapParams["file_name"] = File(targetPath).name
        if (dir != null) mapParams["dir"] = dir
        //请求获取token接口
        val disposable = Http.getHttpBaseService().getUploadSdkToken(mapParams)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<UploadTokenBean>() {
                override fun onSuccess(result: UploadTokenBean) {
                    // 获取上传token
                    onCallbackSuccess.invoke(result)
                }

                override fun onError(e: ApiException) {
                    // 获取接口数据失败
                    onCallbackError.invoke(e)
                }
            })
        // This is stored so cancelByKey can stop a pending token request; a later start with the
        // same path overwrites the entry.
        disposableMap[targetPath] = disposable
    }

    /**
     * 上传文件到腾讯云
     * */
    private fun upload(uploadTokenBean: UploadTokenBean, targetPath: String) {
        val transferConfig =
            TransferConfig.Builder().build()
        // A new TransferManager with the default config is built for every upload, wrapping
        // whichever service is current.
        val transferManager = TransferManager(cosXmlService, transferConfig)
        val cOSXMLUploadTask = transferManager.upload(
            uploadTokenBean.bucket,
            uploadTokenBean.key,
            targetPath,
            null
        )
        // The task is stored so cancelByKey can cancel it.
        cOSXMLUploadTaskMap[targetPath] = cOSXMLUploadTask
        cOSXMLUploadTask.setCosXmlProgressListener { complete, target ->
            LogUtil.d(LOG_TAG, "当前进度:" + complete + ",总长度" + target)
            // The listener is looked up when the post runs, so a path cancelled in the meantime
            // gets no further progress.
            handler.post {
                onUploadListenerMap[targetPath]?.onUploading(complete, target, targetPath)
            }
        }
        cOSXMLUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, cosXMLResult: CosXmlResult) {
                // The result URL is the token's domain and key joined by a slash: domain "d" and
                // key "k/x.png" give "d/k/x.png".
                val url = "${uploadTokenBean.domain}/${uploadTokenBean.key}"
                LogUtil.d(LOG_TAG, "上传结果$url")
                handler.post {
                    callbackOnSuccess(url, targetPath)
                }
            }

            override fun onFail(
                request: CosXmlRequest,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                handler.post {
                    // A client-side exception takes precedence; otherwise the service exception is
                    // passed on, and it may be null.
                    if (clientException != null) {
                        clientException.printStackTrace()
                        callbackOnError(clientException, targetPath)
                    } else {
                        serviceException?.printStackTrace()
                        callbackOnError(serviceException, targetPath)
                    }
                }
            }
        })
        //设置任务状态回调, 可以查看任务过程
        cOSXMLUploadTask.setTransferStateListener {
            // This only logs state changes; no listener is told about them.
            LogUtil.d(LOG_TAG, "上传状态回调:${it.name}")
        }
    }

    /**
     * 上传文件成功
     * */
    fun callbackOnSuccess(url: String, filePath: String) {
        // The listener entry is left in the map after success; only cancelByKey removes it.
        onUploadListenerMap[filePath]?.onSuccess(url, filePath)
    }

    /**
     * 上传文件失败
     * */
    fun callbackOnError(e: Exception?, targetPath: String) {
        // Here too the entry stays in the map, so a later start with the same path overwrites it.
        onUploadListenerMap[targetPath]?.onError(e, targetPath)
    }

    /**
     * 取消上传
     * */
    fun cancelByKeys(keys: ArrayList<String>) {
        // Each path is cleaned up first, then everything still running on the current shared
        // service is cancelled.
        for (item in keys) {
            cancelByKey(item)
        }
        //取消上传服务
        cosXmlService?.cancelAll()
    }

    /**
     * 取消上传
     * */
    fun cancelByKey(key: String?) {
        // A null key is ignored.
        if (key == null) return
        //停止回调接口
        disposableMap[key]?.dispose()
        //取消上传
        cOSXMLUploadTaskMap[key]?.cancel()
        // The entries are removed only after the dispose and cancel calls have been made on them.
        onUploadListenerMap.remove(key)
        disposableMap.remove(key)
        cOSXMLUploadTaskMap.remove(key)
    }



    interface OnUploadListener {

        fun uploadProgress(uploadedSize: Long, totalSize: Long, targetPath: String)

        fun uploadSuccess(path: String, result: UpLoadResultBean)

        fun uploadFailure(key: String, msg: String?)
    }

    interface OnUploadsListener {

        fun uploadProgress(uploadedSize: Long, totalSize: Long, targetPath: String)

        fun uploadSuccess(path: String, results: List<String>)

        fun uploadFailure(path: String, msg: String?)
    }

}
