package com.jz.jzkjapp.utils

import android.app.Activity

/**
 * Wraps rich text from the server into a page a WebView shows well on a phone: a mobile
 * viewport, pictures and videos no wider than the screen, readable line spacing and, on request,
 * the app's side margins.
 */
object JsoupUtil {

    /**
     * [content] (an HTML fragment or a whole document) ready for loadDataWithBaseURL. With
     * [isUserH5Space] the page keeps its own spacing; otherwise 15px side margins are added.
     */
    fun getNewData(activity: Activity?, content: String?, isUserH5Space: Boolean): String {
        val html = content ?: ""
        val body = Regex("(?is)<body[^>]*>(.*)</body>").find(html)?.groupValues?.get(1) ?: html
        val padding = if (isUserH5Space) "0" else "0 15px"
        val textZoom = activity?.resources?.configuration?.fontScale ?: 1f
        return """<!DOCTYPE html><html><head><meta charset="utf-8">
<meta name="viewport" content="width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no">
<style>
html,body{margin:0;padding:0;word-wrap:break-word;}
body{padding:$padding;font-size:${(15 * textZoom).toInt()}px;line-height:1.7;color:#333333;}
img,video{max-width:100% !important;height:auto !important;}
table{max-width:100%;}
</style></head><body>$body</body></html>"""
    }
}
