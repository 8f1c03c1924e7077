package com.jz.jzkjapp.model

/**
 * 腾讯云 COS 上传凭证：地域、存储桶、对象 key、访问域名 domain，以及临时密钥 credentials 与其有效期（秒）。
 */
data class UploadTokenBean(
    val region: String = "",
    val bucket: String = "",
    val key: String = "",
    val domain: String = "",
    val startTime: Long = 0,
    val expiredTime: Long = 0,
    val credentials: Credentials = Credentials()
) {
    /**
     * 临时密钥
     */
    data class Credentials(
        val tmpSecretId: String = "",
        val tmpSecretKey: String = "",
        val sessionToken: String = ""
    )
}
