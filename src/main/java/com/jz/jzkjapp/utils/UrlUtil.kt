package com.jz.jzkjapp.utils

import android.net.Uri

/**
 * Query parameters of H5 urls.
 */
object UrlUtil {

    /**
     * [url] with key=value added to its query (before any #fragment), e.g.
     * addParam("a.html?x=1", "v", "2") gives "a.html?x=1&v=2". A null value adds "".
     */
    fun addParam(url: String?, key: String, value: Any?): String {
        val base = url ?: ""
        val hashIndex = base.indexOf('#')
        val main = if (hashIndex >= 0) base.substring(0, hashIndex) else base
        val fragment = if (hashIndex >= 0) base.substring(hashIndex) else ""
        val separator = when {
            !main.contains('?') -> "?"
            main.endsWith("?") || main.endsWith("&") -> ""
            else -> "&"
        }
        return main + separator + key + "=" + Uri.encode(value?.toString() ?: "") + fragment
    }

    /** The query parameters of [url] by name (decoded); empty when there are none. */
    fun urlSplit(url: String?): Map<String, String> {
        val query = url?.substringAfter('?', "")?.substringBefore('#') ?: return emptyMap()
        if (query.isEmpty()) return emptyMap()
        val result = LinkedHashMap<String, String>()
        for (pair in query.split('&')) {
            if (pair.isEmpty()) continue
            val key = Uri.decode(pair.substringBefore('='))
            val value = if (pair.contains('=')) Uri.decode(pair.substringAfter('=')) else ""
            result[key] = value
        }
        return result
    }
}
