package com.jz.jzkjapp.ui.live.detail.portrait

/**
 * The "私信" entry of the portrait room's more menu opens the private conversations.
 */
class PrivateMessageCallback(private val activity: LivePortraitActivity) : () -> Unit {

    override fun invoke() {
        activity.livePrivateMessageListDialog = activity.enterPrivateMessage()
    }
}
