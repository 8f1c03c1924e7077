package com.jz.jzkjapp.ui.live.detail.portrait

import com.jz.jzkjapp.ui.live.detail.manager.LiveConstants

/**
 * A definition chosen in the portrait room's more menu switches the live player to that stream.
 */
class ResolutionCheckedCallback(private val activity: LivePortraitActivity) : (LiveConstants.LiveDefinitionType) -> Unit {

    override fun invoke(type: LiveConstants.LiveDefinitionType) {
        activity.livePortraitFragment?.changeDefinition(type)
    }
}
