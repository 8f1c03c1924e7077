// Stand-in for Tencent COS (com.tencent.qcloud.core.auth): credentials and their providers.
package com.tencent.qcloud.core.auth

/** Gives the credentials an upload signs with. */
interface QCloudCredentialProvider {
    fun getCredentials(): QCloudLifecycleCredentials
}

/** Credentials valid from [startTime] to [expiredTime] (seconds since the epoch). */
interface QCloudLifecycleCredentials {
    val secretId: String?
    val startTime: Long
    val expiredTime: Long
}

/** Temporary credentials: a secret id/key pair with the session token that goes with them. */
class SessionQCloudCredentials(
    override val secretId: String?,
    val secretKey: String?,
    val token: String?,
    override val startTime: Long,
    override val expiredTime: Long
) : QCloudLifecycleCredentials

/**
 * Fetches credentials with [fetchNewCredentials] and reuses them until they expire.
 */
abstract class BasicLifecycleCredentialProvider : QCloudCredentialProvider {

    private var cached: QCloudLifecycleCredentials? = null

    protected abstract fun fetchNewCredentials(): QCloudLifecycleCredentials

    @Synchronized
    override fun getCredentials(): QCloudLifecycleCredentials {
        val now = System.currentTimeMillis() / 1000
        val current = cached
        if (current != null && now < current.expiredTime) return current
        return fetchNewCredentials().also { cached = it }
    }
}
