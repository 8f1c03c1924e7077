/*
 * Empty view contract that the private message presenter receives.
 */
package com.jz.jzkjapp.ui.live.detail.privatemessage

interface LivePrivateMessageView
