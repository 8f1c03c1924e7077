// Stand-in for Tencent COS (com.tencent.cos.xml.model): a request and its result.
package com.tencent.cos.xml.model

/** The upload request a result belongs to. */
class CosXmlRequest internal constructor(val bucket: String?, val cosPath: String?)

/** A successful upload. */
class CosXmlResult internal constructor(val httpCode: Int)
