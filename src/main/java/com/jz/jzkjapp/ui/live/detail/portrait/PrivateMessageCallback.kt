package com.jz.jzkjapp.ui.live.detail.portrait

/**
 * The "私信" entry of the portrait room's more menu opens the private conversations; the room forgets the list
 * once it is dismissed, so that messages arriving later no longer reach its destroyed view.
 */
class PrivateMessageCallback(private val activity: LivePortraitActivity) : () -> Unit {

    override fun invoke() {
        activity.livePrivateMessageListDialog = activity.enterPrivateMessage()
            .apply { setDismissDialogListener { this@PrivateMessageCallback.activity.livePrivateMessageListDialog = null } }
    }
}
