// Stand-in for Tencent COS (com.tencent.cos.xml.transfer): one file upload, sent to the app's
// backend with a plain HTTP PUT.
package com.tencent.cos.xml.transfer

import android.os.Handler
import android.os.Looper
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import java.io.File
import java.io.IOException

/**
 * Sends the file as `PUT <host>/cos/<bucket>/<cosPath>` (host = RunEnvironmentConfig.getHost(),
 * body = the file's bytes, header x-cos-security-token = the session token of the credentials).
 * The backend stores it and serves it back at the same URL with GET. Progress is reported while the
 * body is written; the result and the state changes follow the response. Listeners are called on
 * the upload thread.
 */
class COSXMLUploadTask internal constructor(
    private val service: CosXmlService,
    private val bucket: String?,
    private val cosPath: String?,
    private val srcPath: String?
) {
    @Volatile private var progressListener: CosXmlProgressListener? = null
    @Volatile private var resultListener: CosXmlResultListener? = null
    @Volatile private var stateListener: TransferStateListener? = null
    @Volatile private var call: Call? = null
    @Volatile private var cancelled = false
    private val request = CosXmlRequest(bucket, cosPath)

    init {
        // Started from the main looper, so the listeners set right after upload() are in place.
        MAIN.post { start() }
    }

    fun setCosXmlProgressListener(listener: CosXmlProgressListener?) {
        progressListener = listener
    }

    fun setCosXmlResultListener(listener: CosXmlResultListener?) {
        resultListener = listener
    }

    fun setTransferStateListener(listener: TransferStateListener?) {
        stateListener = listener
    }

    /** Stops the upload; no result is reported after this. */
    fun cancel() {
        if (cancelled) return
        cancelled = true
        call?.cancel()
        stateListener?.onStateChanged(TransferState.CANCELED)
    }

    private fun start() {
        if (cancelled) return
        stateListener?.onStateChanged(TransferState.WAITING)
        val file = srcPath?.let { File(it) }
        if (file == null || !file.isFile) {
            fail(CosXmlClientException(CLIENT_INVALID_SOURCE, "source file not found: $srcPath", null), null)
            return
        }
        Thread({ send(file) }, "cos-upload").start()
    }

    private fun send(file: File) {
        val token = try {
            (service.credentialProvider.getCredentials() as? SessionQCloudCredentials)?.token
        } catch (e: Exception) {
            fail(CosXmlClientException(CLIENT_CREDENTIALS, "credentials unavailable", e), null)
            return
        }
        val url = "${RunEnvironmentConfig.getHost().trimEnd('/')}/cos/${bucket.orEmpty()}/${cosPath.orEmpty().trimStart('/')}"
        val builder = Request.Builder().url(url).put(ProgressBody(file))
        if (!token.isNullOrEmpty()) builder.header("x-cos-security-token", token)
        if (cancelled) return
        stateListener?.onStateChanged(TransferState.IN_PROGRESS)
        val newCall = CLIENT.newCall(builder.build())
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!cancelled) fail(CosXmlClientException(CLIENT_IO, e.message, e), null)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (cancelled) return
                    if (it.isSuccessful) {
                        stateListener?.onStateChanged(TransferState.COMPLETED)
                        resultListener?.onSuccess(request, CosXmlResult(it.code))
                    } else {
                        fail(null, CosXmlServiceException(it.code, it.body?.string()))
                    }
                }
            }
        })
    }

    private fun fail(client: CosXmlClientException?, server: CosXmlServiceException?) {
        stateListener?.onStateChanged(TransferState.FAILED)
        resultListener?.onFail(request, client, server)
    }

    /** The file as the request body, reporting each chunk written. */
    private inner class ProgressBody(private val file: File) : RequestBody() {
        override fun contentType() = "application/octet-stream".toMediaType()

        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = file.length()
            var sent = 0L
            val buffer = ByteArray(64 * 1024)
            file.inputStream().use { input ->
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    sink.write(buffer, 0, n)
                    sent += n
                    progressListener?.onProgress(sent, total)
                }
            }
        }
    }

    private companion object {
        const val CLIENT_INVALID_SOURCE = 10000
        const val CLIENT_CREDENTIALS = 10001
        const val CLIENT_IO = 10002
        val MAIN = Handler(Looper.getMainLooper())
        val CLIENT = OkHttpClient()
    }
}
