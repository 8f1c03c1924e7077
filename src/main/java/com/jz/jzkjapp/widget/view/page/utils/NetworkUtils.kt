/*
 * Reads the active network's capabilities through ConnectivityManager and reports whether it
 * offers internet or which transport it uses. Both public checks share one private lookup that
 * yields null when there is no context, service, active network or capabilities; they map that
 * null to false and "NONE".
 */
package com.jz.jzkjapp.widget.view.page.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Connectivity checks.
 */
object NetworkUtils {

    /** True when the active network can reach the internet. */
    fun isAvailable(context: Context?): Boolean {
        val capabilities = capabilities(context) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" without a network. */
    fun getNetworkType(context: Context?): String {
        val capabilities = capabilities(context) ?: return "NONE"
        // Transports are tested in order, so a network with both Wi-Fi and cellular reports
        // "WIFI".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }
}
