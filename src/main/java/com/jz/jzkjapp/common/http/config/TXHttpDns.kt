/*
 * Implements OkHttp's Dns by asking MSDKDnsResolver for a semicolon-separated address string and
 * parsing each entry into an InetAddress. When nothing usable remains, it falls back to the system
 * resolver.
 */
package com.jz.jzkjapp.common.http.config

import com.tencent.msdk.dns.MSDKDnsResolver
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Collections
import okhttp3.Dns

class TXHttpDns: Dns{

    override fun lookup(hostname: String): MutableList<InetAddress> {
        if (hostname.isEmpty())
            return Collections.emptyList()

        val dnsResultStr = MSDKDnsResolver.getInstance().getAddrByName(hostname)

        dnsResultStr.split(";").let {
            if (it.isEmpty())
                return Collections.emptyList()

            // "0" 表示解析失败，跳过
            return it.filter { it != "0" }.mapNotNull {
                try {
                    val address = InetAddress.getByName(it)
                    return@mapNotNull address
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    null
                }
            }.toMutableList().ifEmpty { Dns.SYSTEM.lookup(hostname).toMutableList() }
        }
    }
}
