// Stand-in for Tencent COS (com.tencent.cos.xml.exception): upload failures.
package com.tencent.cos.xml.exception

/** The request could not be made (e.g. unreadable file, network error). */
class CosXmlClientException(val errorCode: Int, message: String?, cause: Throwable?) : Exception(message, cause)

/** The storage service answered with an error status. */
class CosXmlServiceException(val statusCode: Int, message: String?) : Exception(message)
