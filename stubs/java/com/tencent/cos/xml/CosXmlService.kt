// Stand-in for Tencent COS (com.tencent.cos.xml): the storage service client and its settings.
// Uploads go to the app's own backend (see COSXMLUploadTask), not to Tencent Cloud.
package com.tencent.cos.xml

import android.content.Context
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import java.util.Collections
import java.util.WeakHashMap

/** Region and scheme of the service. */
class CosXmlServiceConfig private constructor(val region: String?, val isHttps: Boolean, val isDebuggable: Boolean) {

    class Builder {
        private var region: String? = null
        private var https = true
        private var debuggable = false

        fun setRegion(region: String?): Builder {
            this.region = region
            return this
        }

        fun isHttps(https: Boolean): Builder {
            this.https = https
            return this
        }

        fun setDebuggable(debuggable: Boolean): Builder {
            this.debuggable = debuggable
            return this
        }

        fun builder(): CosXmlServiceConfig = CosXmlServiceConfig(region, https, debuggable)
    }
}

/** A client bound to a config and a credential provider; it tracks its running tasks. */
class CosXmlService(
    context: Context,
    val config: CosXmlServiceConfig,
    val credentialProvider: QCloudCredentialProvider
) {
    private val tasks: MutableSet<COSXMLUploadTask> = Collections.newSetFromMap(WeakHashMap())

    internal fun track(task: COSXMLUploadTask) {
        synchronized(tasks) { tasks.add(task) }
    }

    /** Cancels every task started through this service. */
    fun cancelAll() {
        val running = synchronized(tasks) { tasks.toList() }
        running.forEach { it.cancel() }
    }
}
