package com.jz.jzkjapp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.melrenia.des.utils.LogUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Sharing to WeChat through the OpenSDK: a picture (from a bitmap or drawn from a view), a web
 * link with title, description and cover, or a mini program, either to a chat ("Friend") or to
 * Moments ("Trend"). Nothing is sent without an activity; WeChat itself reports the outcome.
 */
object ShareUtil {

    private const val THUMB_SIZE = 150
    private const val THUMB_LIMIT = 32 * 1024
    private const val MINI_THUMB_LIMIT = 128 * 1024

    fun shareImgWeChatFriend(activity: Activity?, bitmap: Bitmap?) =
        shareImage(activity, bitmap, SendMessageToWX.Req.WXSceneSession)

    fun shareImgWeChatTrend(activity: Activity?, bitmap: Bitmap?) =
        shareImage(activity, bitmap, SendMessageToWX.Req.WXSceneTimeline)

    /** Shares [view] as drawn now (a poster card) to a chat. */
    fun shareImgWeChatFriend(activity: Activity?, view: View?) =
        shareImage(activity, view?.let { BitmapUtil.createBitmapFromView(it) }, SendMessageToWX.Req.WXSceneSession)

    fun shareImgWeChatTrend(activity: Activity?, view: View?) =
        shareImage(activity, view?.let { BitmapUtil.createBitmapFromView(it) }, SendMessageToWX.Req.WXSceneTimeline)

    /** Shares [view] drawn at [width] x [height] px (a long poster; null: its own size) to a chat. */
    fun shareImgWeChatFriend(activity: Activity?, view: View?, width: Int?, height: Int?) =
        shareImage(activity, view?.let { BitmapUtil.createBitmapFromView(it, width, height) }, SendMessageToWX.Req.WXSceneSession)

    fun shareImgWeChatTrend(activity: Activity?, view: View?, width: Int?, height: Int?) =
        shareImage(activity, view?.let { BitmapUtil.createBitmapFromView(it, width, height) }, SendMessageToWX.Req.WXSceneTimeline)

    /** Shares a link card to a chat; the cover is loaded from [logo] first when there is one. */
    fun shareWeChatFriend(activity: Activity?, title: String?, desc: String?, link: String?, logo: String? = null) =
        shareLink(activity, title, desc, link, logo, SendMessageToWX.Req.WXSceneSession)

    /** Shares a link card to Moments. */
    fun shareWeChatTrend(activity: Activity?, title: String?, desc: String?, link: String?, logo: String? = null) =
        shareLink(activity, title, desc, link, logo, SendMessageToWX.Req.WXSceneTimeline)

    /**
     * Shares a mini program card to a chat: [userName] is its original id, [path] the page,
     * [webPageUrl] the fallback page for old WeChat versions, [bitmap] the cover.
     */
    fun shareMiniProgram(
        activity: Activity?, title: String?, desc: String?, webPageUrl: String?,
        path: String?, bitmap: Bitmap?, userName: String?
    ) {
        activity ?: return
        val mini = WXMiniProgramObject().apply {
            this.webpageUrl = webPageUrl ?: ""
            this.userName = userName ?: ""
            this.path = path ?: ""
            miniprogramType = if (RunEnvironmentConfig.isDevEnvironment()) {
                WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
            } else {
                WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            }
        }
        val message = WXMediaMessage(mini).apply {
            this.title = title ?: ""
            description = desc ?: ""
            bitmap?.let { thumbData = compress(it, 500, MINI_THUMB_LIMIT) }
        }
        send(activity, message, SendMessageToWX.Req.WXSceneSession, "miniProgram")
    }

    private fun shareImage(activity: Activity?, bitmap: Bitmap?, scene: Int) {
        if (activity == null || bitmap == null) return
        val message = WXMediaMessage(WXImageObject(bitmap)).apply {
            thumbData = compress(bitmap, THUMB_SIZE, THUMB_LIMIT)
        }
        send(activity, message, scene, "img")
    }

    private fun shareLink(activity: Activity?, title: String?, desc: String?, link: String?, logo: String?, scene: Int) {
        activity ?: return
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = link ?: "" }).apply {
            this.title = title ?: ""
            description = desc ?: ""
        }
        if (logo.isNullOrEmpty()) {
            send(activity, message, scene, "webpage")
            return
        }
        val context = activity.applicationContext
        Glide.with(context).asBitmap().load(logo).override(THUMB_SIZE, THUMB_SIZE).centerCrop()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    message.thumbData = compress(resource, THUMB_SIZE, THUMB_LIMIT)
                    send(context, message, scene, "webpage")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    send(context, message, scene, "webpage")
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun send(context: Context, message: WXMediaMessage, scene: Int, type: String) {
        val appId = RunEnvironmentConfig.getWechatAppId()
        val api = WXAPIFactory.createWXAPI(context.applicationContext, appId, false)
        api.registerApp(appId)
        val req = SendMessageToWX.Req().apply {
            transaction = type + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        }
        if (!api.sendReq(req)) LogUtil.d("ShareUtil", "WeChat did not take the share ($type)")
    }

    /** A JPEG of [bitmap] no larger than [maxSide] px and [limit] bytes, for thumbnails. */
    private fun compress(bitmap: Bitmap, maxSide: Int, limit: Int): ByteArray {
        val scale = minOf(1f, maxSide.toFloat() / maxOf(bitmap.width, bitmap.height, 1))
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        } else bitmap
        var quality = 90
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 15
        } while (bytes.size > limit && quality > 10)
        return bytes
    }
}
