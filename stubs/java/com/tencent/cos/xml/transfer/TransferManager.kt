// Stand-in for Tencent COS (com.tencent.cos.xml.transfer): starts uploads.
package com.tencent.cos.xml.transfer

import com.tencent.cos.xml.CosXmlService

/** Transfer settings (none are needed here). */
class TransferConfig private constructor() {
    class Builder {
        fun build(): TransferConfig = TransferConfig()
    }
}

/** States an upload goes through. */
enum class TransferState {
    WAITING, IN_PROGRESS, COMPLETED, FAILED, CANCELED
}

/** Told of each state change of an upload. */
fun interface TransferStateListener {
    fun onStateChanged(state: TransferState)
}

/** Creates upload tasks on a service (the SDK's Java constructor takes it unchecked; null fails here). */
class TransferManager(service: CosXmlService?, private val config: TransferConfig) {

    private val service: CosXmlService = checkNotNull(service) { "CosXmlService is null" }

    /**
     * Uploads the file at [srcPath] to [cosPath] in [bucket]. The task starts once the calling
     * (main) thread has set its listeners; [uploadId] (resuming a multipart upload) is not used.
     */
    fun upload(bucket: String?, cosPath: String?, srcPath: String?, uploadId: String?): COSXMLUploadTask =
        COSXMLUploadTask(service, bucket, cosPath, srcPath).also { service.track(it) }
}
