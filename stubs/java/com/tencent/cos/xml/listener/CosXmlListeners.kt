// Stand-in for Tencent COS (com.tencent.cos.xml.listener): upload callbacks.
package com.tencent.cos.xml.listener

import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult

/** Success or failure of a request; exactly one exception is non-null on failure. */
interface CosXmlResultListener {
    fun onSuccess(request: CosXmlRequest, result: CosXmlResult)
    fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?)
}

/** Bytes sent so far ([complete]) of [target]. Called on the upload thread. */
fun interface CosXmlProgressListener {
    fun onProgress(complete: Long, target: Long)
}
